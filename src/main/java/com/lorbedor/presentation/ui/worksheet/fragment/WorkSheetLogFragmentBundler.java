/*
 * Passes a work sheet id and a row id to a WorkSheetLogFragment through its arguments Bundle.
 * Builder collects the two strings, and create() returns a new fragment with them as arguments.
 * Parser reads the same Keys back, and into() copies them into the fragment's mWorkSheetId and
 * mRowId fields. saveState and restoreState keep no instance state of their own.
 */
package com.lorbedor.presentation.ui.worksheet.fragment;

import android.os.Bundle;

public class WorkSheetLogFragmentBundler {
    public static final String TAG = "WorkSheetLogFragmentBundler";

    /**
     * Stores nothing; it only makes sure a non-null Bundle is returned, creating an empty one when
     * state is null.
     */
    public static Bundle saveState(WorkSheetLogFragment injectionTarget, Bundle state) {
        if (state == null) {
            state = new Bundle();
        }
        return state;
    }

    public static void restoreState(WorkSheetLogFragment injectionTarget, Bundle state) {
    }

    /**
     * Builder and Parser both use these keys, so changing a key here changes both sides together.
     */
    public interface Keys {
        String M_WORK_SHEET_ID = "m_work_sheet_id";
        String M_ROW_ID = "m_row_id";
    }

    public static Builder build() {
        return new Builder();
    }

    public static Parser parse(Bundle bundle) {
        return new Parser(bundle);
    }

    public static class Parser {
        private Bundle bundle;

        private Parser(Bundle bundle) {
            this.bundle = bundle;
        }

        public boolean isNull() {
            return bundle == null ? true : false;
        }

        public boolean hasMWorkSheetId() {
            return !isNull() && bundle.containsKey(Keys.M_WORK_SHEET_ID);
        }

        /**
         * Returns null both for a null bundle and for an absent key, so use hasMWorkSheetId to
         * tell an absent value apart.
         */
        public String mWorkSheetId() {
            return isNull() ? null : bundle.getString(Keys.M_WORK_SHEET_ID);
        }

        public boolean hasMRowId() {
            return !isNull() && bundle.containsKey(Keys.M_ROW_ID);
        }

        public String mRowId() {
            return isNull() ? null : bundle.getString(Keys.M_ROW_ID);
        }

        /**
         * Copies only values whose key is present, so an absent key or a null bundle leaves the
         * field's current value untouched.
         */
        public void into(WorkSheetLogFragment injectionTarget) {
            if (hasMWorkSheetId()) {
                injectionTarget.mWorkSheetId = mWorkSheetId();
            }
            if (hasMRowId()) {
                injectionTarget.mRowId = mRowId();
            }
        }
    }

    public static class Builder {
        private String mWorkSheetId;
        private String mRowId;

        private Builder() {
        }

        public Builder mWorkSheetId(String mWorkSheetId) {
            this.mWorkSheetId = mWorkSheetId;
            return this;
        }

        public Builder mRowId(String mRowId) {
            this.mRowId = mRowId;
            return this;
        }

        /**
         * Null values are left out rather than stored, so Parser sees the key as absent. For
         * example, mWorkSheetId("7") alone yields a bundle holding only m_work_sheet_id.
         */
        public Bundle bundle() {
            Bundle bundle = new Bundle();
            if (mWorkSheetId != null) {
                bundle.putString(Keys.M_WORK_SHEET_ID, mWorkSheetId);
            }
            if (mRowId != null) {
                bundle.putString(Keys.M_ROW_ID, mRowId);
            }
            return bundle;
        }

        public WorkSheetLogFragment create() {
            WorkSheetLogFragment fragment = new WorkSheetLogFragment();
            fragment.setArguments(bundle());
            return fragment;
        }
    }
}
