/*
 * Builds argument bundles for the company fragment and reads them back. Builder.create stores the
 * project id under Keys.M_PROJECT_ID and sets that bundle as the new fragment's arguments.
 * Parser.into copies the id into the fragment's mProjectId only when the key is present.
 */
package com.lorbedor.presentation.ui.worksheet.fragment;

import android.os.Bundle;

public class SelectCompanyFragmentBundler {
    public static final String TAG = "SelectCompanyFragmentBundler";

    public interface Keys {
        String M_PROJECT_ID = "m_project_id";
    }

    public static Bundle saveState(SelectCompanyFragment target, Bundle state) {
        // Returns the given bundle, or a new one when it is null, without adding any entries.
        Bundle bundle = state == null ? new Bundle() : state;

        return bundle;
    }

    public static void restoreState(SelectCompanyFragment target, Bundle state) {
    }

    public static Builder build() {
        return new Builder();
    }

    public static Parser parse(Bundle bundle) {
        return new Parser(bundle);
    }

    public static class Builder {
        private String mProjectId;

        private Builder() {
        }

        public Builder mProjectId(String mProjectId) {
            this.mProjectId = mProjectId;
            return this;
        }

        public Bundle bundle() {
            Bundle bundle = new Bundle();
            // A null id is left out, so the parser finds no key and the fragment field keeps its
            // default.
            if (this.mProjectId != null) {
                bundle.putString(Keys.M_PROJECT_ID, this.mProjectId);
            }
            return bundle;
        }

        public SelectCompanyFragment create() {
            SelectCompanyFragment fragment = new SelectCompanyFragment();
            fragment.setArguments(bundle());
            return fragment;
        }
    }

    public static class Parser {
        private Bundle bundle;

        private Parser(Bundle bundle) {
            this.bundle = bundle;
        }

        /**
         * A null bundle is accepted, and every accessor checks this first.
         */
        public boolean isNull() {
            return bundle == null;
        }

        public boolean hasMProjectId() {
            return !isNull() && bundle.containsKey(Keys.M_PROJECT_ID);
        }

        public String mProjectId() {
            return isNull() ? null : bundle.getString(Keys.M_PROJECT_ID);
        }

        public void into(SelectCompanyFragment target) {
            // Without the key, the target keeps whatever value it already had.
            if (hasMProjectId()) {
                target.mProjectId = mProjectId();
            }
        }
    }
}
