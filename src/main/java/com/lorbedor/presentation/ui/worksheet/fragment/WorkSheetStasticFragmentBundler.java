/*
 * Carries a single worksheet id string into a WorkSheetStasticFragment through its arguments
 * Bundle. build().mWorksheetId(id).create() writes the id under m_worksheet_id, and
 * parse(arguments).into(fragment) reads it back into the fragment's mWorksheetId field.
 */
package com.lorbedor.presentation.ui.worksheet.fragment;

import android.os.Bundle;

public class WorkSheetStasticFragmentBundler {
    public static final String TAG = "WorkSheetStasticFragmentBundler";

    public interface Keys {
        String M_WORKSHEET_ID = "m_worksheet_id";
    }

    /**
     * Returns the given Bundle, or a new one when given null, without adding any entries.
     */
    public static Bundle saveState(WorkSheetStasticFragment injectionTarget, Bundle state) {
        if (state == null) {
            state = new Bundle();
        }
        return state;
    }

    public static void restoreState(WorkSheetStasticFragment injectionTarget, Bundle state) {
    }

    public static Builder build() {
        return new Builder();
    }

    public static WorkSheetStasticFragmentBundler.Parser parse(Bundle bundle) {
        return new WorkSheetStasticFragmentBundler.Parser(bundle);
    }

    @SuppressWarnings("all")
    public static class Builder {
        private String mWorksheetId;

        private Builder() {
        }

        public Builder mWorksheetId(String mWorksheetId) {
            this.mWorksheetId = mWorksheetId;
            return this;
        }

        /**
         * Writes the key only for a non-null id, so build().create() without calling the setter
         * gives an empty arguments Bundle.
         */
        public Bundle bundle() {
            Bundle bundle = new Bundle();
            if (mWorksheetId != null) {
                bundle.putString(Keys.M_WORKSHEET_ID, mWorksheetId);
            }
            return bundle;
        }

        public WorkSheetStasticFragment create() {
            WorkSheetStasticFragment fragment = new WorkSheetStasticFragment();
            fragment.setArguments(bundle());
            return fragment;
        }
    }

    @SuppressWarnings("all")
    public static class Parser {
        private Bundle bundle;

        private Parser(Bundle bundle) {
            this.bundle = bundle;
        }

        public boolean isNull() {
            return bundle == null;
        }

        public boolean hasMWorksheetId() {
            return !isNull() && bundle.containsKey(Keys.M_WORKSHEET_ID);
        }

        /**
         * Returns null when the Bundle is null or lacks the key; hasMWorksheetId tells whether the
         * entry is missing.
         */
        public String mWorksheetId() {
            return isNull() ? null : bundle.getString(Keys.M_WORKSHEET_ID);
        }

        /**
         * Leaves the fragment's mWorksheetId untouched when the entry is absent, so a default set
         * by the fragment survives.
         */
        public void into(WorkSheetStasticFragment injectionTarget) {
            if (hasMWorksheetId()) {
                injectionTarget.mWorksheetId = mWorksheetId();
            }
        }
    }
}
