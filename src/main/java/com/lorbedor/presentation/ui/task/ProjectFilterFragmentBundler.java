/*
 * Builds and reads the argument Bundle for ProjectFilterFragment, which has a single optional
 * project id. Builder puts that key only when the id is non-null, and create() attaches the bundle
 * to a new fragment. Parser.into() copies the id into the fragment only when the key is present.
 * saveState and restoreState carry no state.
 */
package com.lorbedor.presentation.ui.task;

import android.os.Bundle;

@SuppressWarnings({"SameParameterValue", "unused"})
public class ProjectFilterFragmentBundler {

    public static final String TAG = "ProjectFilterFragmentBundler";

    // This key is shared by Builder and Parser and matches the key used by
    // ProjectFilterContainerFragmentBundler.
    public interface Keys {
        String M_PROJECT_ID = "m_project_id";
    }

    public static Bundle saveState(ProjectFilterFragment object, Bundle bundle) {
        if (bundle == null) {
            bundle = new Bundle();
        }
        return bundle;
    }

    public static void restoreState(ProjectFilterFragment object, Bundle savedState) {
        if (savedState == null) {
            return;
        }
    }

    @SuppressWarnings("WeakerAccess")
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


        /**
         * A null id gives an empty bundle, so hasMProjectId() later returns false and the
         * fragment's field keeps its own value.
         */
        public Bundle bundle() {
            Bundle bundle = new Bundle();
            if (mProjectId != null) {
                bundle.putString(Keys.M_PROJECT_ID, mProjectId);
            }
            return bundle;
        }

        public ProjectFilterFragment create() {
            ProjectFilterFragment object = new ProjectFilterFragment();
            Bundle bundle = bundle();
            object.setArguments(bundle);
            return object;
        }

    }

    public static class Parser {

        private Bundle bundle;

        private Parser(Bundle bundle) {
            this.bundle = bundle;
        }

        public boolean isNull() {
            return bundle == null;
        }

        public boolean hasMProjectId() {
            return !isNull() && bundle.containsKey(Keys.M_PROJECT_ID);
        }

        public String mProjectId() {
            return isNull() ? null : bundle.getString(Keys.M_PROJECT_ID);
        }

        /**
         * Assigns mProjectId only when the key exists; a null bundle or a missing key leaves the
         * field untouched.
         */
        public void into(ProjectFilterFragment object) {
            if (hasMProjectId()) {
                object.mProjectId = mProjectId();
            }
        }
    }
}
