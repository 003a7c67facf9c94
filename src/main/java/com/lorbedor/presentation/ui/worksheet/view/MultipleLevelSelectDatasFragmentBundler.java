/*
 * Moves the fragment's five arguments between a Bundle and its fields under the string keys in
 * Keys. Builder collects values, bundle() writes only the non-null ones, and create() attaches
 * that Bundle to a new fragment as its arguments. Parser reads a Bundle back, and into() copies
 * each key that is present onto the fragment, leaving the fields for absent keys as they were.
 * saveState and restoreState carry no fields; saveState only makes sure a non-null Bundle is
 * returned.
 */
package com.lorbedor.presentation.ui.worksheet.view;

import android.os.Bundle;

import com.lorbedor.data.model.net.worksheet.WorksheetRecordListEntity;

/**
 * Helper methods to create, read and save MultipleLevelSelectDatasFragment arguments
 */
public class MultipleLevelSelectDatasFragmentBundler {
    public static final String TAG = "MultipleLevelSelectDatasFragmentBundler";

    public static Bundle saveState(MultipleLevelSelectDatasFragment fragment, Bundle inState) {
        // Returns the given Bundle unchanged, or a new empty one when it is null.
        Bundle outState = inState;
        if (outState == null) {
            outState = new Bundle();
        }

        return outState;
    }

    /**
     * No field state is restored; the arguments are read through Parser instead.
     */
    public static void restoreState(MultipleLevelSelectDatasFragment inst, Bundle savedState) {
    }

    public static Builder build() {
        return new Builder();
    }

    public static Parser parse(Bundle bundle) {
        return new Parser(bundle);
    }

    /**
     * Builder writes and Parser reads under these names, so renaming one key makes arguments
     * written under the old name unreadable.
     */
    public interface Keys {
        String M_APP_ID = "m_app_id";
        String M_WORK_SHEET_ID = "m_work_sheet_id";
        String M_CONTROL_ID = "m_control_id";
        String MORE_ENTITY = "more_entity";
        String M_SELECT_ROW_ID = "m_select_row_id";

    }

    public static class Parser {
        private Bundle bundle;

        /**
         * A null Bundle is accepted; every has method then returns false and every getter returns
         * null.
         */
        private Parser(Bundle bundle) {
            this.bundle = bundle;
        }

        public boolean isNull() {
            if (bundle == null) {
                return true;
            }

            return false;
        }

        public boolean hasMAppId() {
            if (isNull()) {
                return false;
            }

            return bundle.containsKey(Keys.M_APP_ID);
        }

        public String mAppId() {
            // Bundle.getString returns null for a missing key, so the has method is the only way
            // to tell a missing key from a stored null.
            return isNull() ? null : bundle.getString(Keys.M_APP_ID);
        }

        public boolean hasMWorkSheetId() {
            if (isNull()) {
                return false;
            }

            return bundle.containsKey(Keys.M_WORK_SHEET_ID);
        }

        public String mWorkSheetId() {
            return isNull() ? null : bundle.getString(Keys.M_WORK_SHEET_ID);
        }

        public boolean hasMControlId() {
            if (isNull()) {
                return false;
            }

            return bundle.containsKey(Keys.M_CONTROL_ID);
        }

        public String mControlId() {
            return isNull() ? null : bundle.getString(Keys.M_CONTROL_ID);
        }

        public boolean hasMoreEntity() {
            if (isNull()) {
                return false;
            }

            return bundle.containsKey(Keys.MORE_ENTITY);
        }

        public WorksheetRecordListEntity moreEntity() {
            // The stored Parcelable is cast, so a different type under this key throws
            // ClassCastException.
            return isNull() ? null : (WorksheetRecordListEntity) bundle.getParcelable(Keys.MORE_ENTITY);
        }

        public boolean hasMSelectRowId() {
            if (isNull()) {
                return false;
            }

            return bundle.containsKey(Keys.M_SELECT_ROW_ID);
        }

        public String mSelectRowId() {
            return isNull() ? null : bundle.getString(Keys.M_SELECT_ROW_ID);
        }


        /**
         * Only keys present in the Bundle are copied. Because bundle() skips null values, a value
         * left unset on the Builder leaves the matching field at its default of null.
         */
        public void into(MultipleLevelSelectDatasFragment inst) {
            if (hasMAppId()) {
                inst.mAppId = mAppId();
            }

            if (hasMWorkSheetId()) {
                inst.mWorkSheetId = mWorkSheetId();
            }

            if (hasMControlId()) {
                inst.mControlId = mControlId();
            }

            if (hasMoreEntity()) {
                inst.moreEntity = moreEntity();
            }

            if (hasMSelectRowId()) {
                inst.mSelectRowId = mSelectRowId();
            }

        }
    }

    public static class Builder {
        private String mAppId;
        private String mWorkSheetId;
        private String mControlId;
        private WorksheetRecordListEntity moreEntity;
        private String mSelectRowId;


        private Builder() {
        }

        public Builder mAppId(String mAppId) {
            this.mAppId = mAppId;
            return this;
        }

        public Builder mWorkSheetId(String mWorkSheetId) {
            this.mWorkSheetId = mWorkSheetId;
            return this;
        }

        public Builder mControlId(String mControlId) {
            this.mControlId = mControlId;
            return this;
        }

        public Builder moreEntity(WorksheetRecordListEntity moreEntity) {
            this.moreEntity = moreEntity;
            return this;
        }

        public Builder mSelectRowId(String mSelectRowId) {
            this.mSelectRowId = mSelectRowId;
            return this;
        }


        /**
         * Null values are never written, so Parser reports those keys as absent.
         */
        public Bundle bundle() {
            Bundle bundle = new Bundle();
            if (mAppId != null) {
                bundle.putString(Keys.M_APP_ID, mAppId);
            }

            if (mWorkSheetId != null) {
                bundle.putString(Keys.M_WORK_SHEET_ID, mWorkSheetId);
            }

            if (mControlId != null) {
                bundle.putString(Keys.M_CONTROL_ID, mControlId);
            }

            if (moreEntity != null) {
                bundle.putParcelable(Keys.MORE_ENTITY, moreEntity);
            }

            if (mSelectRowId != null) {
                bundle.putString(Keys.M_SELECT_ROW_ID, mSelectRowId);
            }

            return bundle;
        }

        public MultipleLevelSelectDatasFragment create() {
            MultipleLevelSelectDatasFragment fragment = new MultipleLevelSelectDatasFragment();
            // Uses the fragment's arguments so the values travel with the fragment and are read by
            // Bundler.inject in initInjector.
            fragment.setArguments(bundle());
            return fragment;
        }
    }
}
