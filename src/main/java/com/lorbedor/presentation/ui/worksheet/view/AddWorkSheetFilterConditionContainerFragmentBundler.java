/*
 * Creates the argument Bundle for AddWorkSheetFilterConditionContainerFragment and reads it back
 * into that fragment's fields. Builder collects the values, and bundle() writes each non-null one
 * under a name from Keys. create() builds the fragment and sets that Bundle as its arguments.
 * Parser wraps a Bundle that may be null and pairs a has-check with a getter for each key. Its
 * into() copies only the keys that are present onto the target. saveState and restoreState move no
 * fields at all.
 */
package com.lorbedor.presentation.ui.worksheet.view;

import android.os.Bundle;

import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;
import com.lorbedor.data.model.net.worksheet.filter.WorkSheetFilterItem;

import java.util.ArrayList;

public class AddWorkSheetFilterConditionContainerFragmentBundler {
    public static final String TAG = "AddWorkSheetFilterConditionContainerFragmentBundler";

    /**
     * Builder writes and Parser reads under these same strings, so renaming one constant changes
     * both sides together.
     */
    public interface Keys {
        String M_ADD_FILTER_TYPE = "m_add_filter_type";
        String M_SOURCE_ID = "m_source_id";
        String M_CAN_SELECT_CONTROLS = "m_can_select_controls";
        String M_APP_ID = "m_app_id";
        String M_WORK_SHEET_ID = "m_work_sheet_id";
        String M_CURRENT_CONTROL = "m_current_control";
        String M_WORK_SHEET_FILTER_ITEM = "m_work_sheet_filter_item";
        String M_PROJECT_ID = "m_project_id";
    }

    /**
     * Returns the given bundle, or a new empty Bundle when it is null, so the result is never
     * null; no fragment field is written into it.
     */
    public static Bundle saveState(AddWorkSheetFilterConditionContainerFragment target, Bundle state) {
        Bundle bundle = state;
        if (bundle == null) {
            bundle = new Bundle();
        }
        return bundle;
    }

    /**
     * Reads nothing from state and leaves target unchanged.
     */
    public static void restoreState(AddWorkSheetFilterConditionContainerFragment target,
                                    Bundle state) {
    }

    public static Builder build() {
        return new Builder();
    }

    public static Parser parse(Bundle bundle) {
        return new Parser(bundle);
    }

    /**
     * Every accessor checks isNull first, so parsing a null Bundle gives defaults or null instead
     * of throwing.
     */
    public static class Parser {
        private Bundle bundle;

        private Parser(Bundle bundle) {
            this.bundle = bundle;
        }

        public boolean isNull() {
            return bundle == null;
        }

        public boolean hasMAddFilterType() {
            return !isNull() && bundle.containsKey(Keys.M_ADD_FILTER_TYPE);
        }

        /**
         * Bundle.getInt falls back to defaultVal when the key is missing, so a bundle without it
         * and a call of mAddFilterType(3) returns 3.
         */
        public int mAddFilterType(int defaultVal) {
            return isNull() ? defaultVal : bundle.getInt(Keys.M_ADD_FILTER_TYPE, defaultVal);
        }

        public boolean hasMSourceId() {
            return !isNull() && bundle.containsKey(Keys.M_SOURCE_ID);
        }

        /**
         * Bundle.getString returns null when the key is absent, so a null result does not tell
         * absent from stored-null; use hasMSourceId for that.
         */
        public String mSourceId() {
            return isNull() ? null : bundle.getString(Keys.M_SOURCE_ID);
        }

        public boolean hasMCanSelectControls() {
            return !isNull() && bundle.containsKey(Keys.M_CAN_SELECT_CONTROLS);
        }

        public ArrayList<WorksheetTemplateControl> mCanSelectControls() {
            return isNull() ? null : bundle.getParcelableArrayList(Keys.M_CAN_SELECT_CONTROLS);
        }

        public boolean hasMAppId() {
            return !isNull() && bundle.containsKey(Keys.M_APP_ID);
        }

        public String mAppId() {
            return isNull() ? null : bundle.getString(Keys.M_APP_ID);
        }

        public boolean hasMWorkSheetId() {
            return !isNull() && bundle.containsKey(Keys.M_WORK_SHEET_ID);
        }

        public String mWorkSheetId() {
            return isNull() ? null : bundle.getString(Keys.M_WORK_SHEET_ID);
        }

        public boolean hasMCurrentControl() {
            return !isNull() && bundle.containsKey(Keys.M_CURRENT_CONTROL);
        }

        /**
         * The cast expects a WorksheetTemplateControl under this key; any other Parcelable stored
         * there would throw ClassCastException here.
         */
        public WorksheetTemplateControl mCurrentControl() {
            return isNull() ? null : (WorksheetTemplateControl) bundle.getParcelable(Keys.M_CURRENT_CONTROL);
        }

        public boolean hasMWorkSheetFilterItem() {
            return !isNull() && bundle.containsKey(Keys.M_WORK_SHEET_FILTER_ITEM);
        }

        public WorkSheetFilterItem mWorkSheetFilterItem() {
            return isNull() ? null : (WorkSheetFilterItem) bundle.getParcelable(Keys.M_WORK_SHEET_FILTER_ITEM);
        }

        public boolean hasMProjectId() {
            return !isNull() && bundle.containsKey(Keys.M_PROJECT_ID);
        }

        public String mProjectId() {
            return isNull() ? null : bundle.getString(Keys.M_PROJECT_ID);
        }

        /**
         * Copies only keys present in the bundle, so fields with no matching key keep the values
         * the fragment already holds. mAddFilterType passes the current field as its default for
         * the same reason.
         */
        public void into(AddWorkSheetFilterConditionContainerFragment target) {
            if (hasMAddFilterType()) {
                target.mAddFilterType = mAddFilterType(target.mAddFilterType);
            }
            if (hasMSourceId()) {
                target.mSourceId = mSourceId();
            }
            if (hasMCanSelectControls()) {
                target.mCanSelectControls = mCanSelectControls();
            }
            if (hasMAppId()) {
                target.mAppId = mAppId();
            }
            if (hasMWorkSheetId()) {
                target.mWorkSheetId = mWorkSheetId();
            }
            if (hasMCurrentControl()) {
                target.mCurrentControl = mCurrentControl();
            }
            if (hasMWorkSheetFilterItem()) {
                target.mWorkSheetFilterItem = mWorkSheetFilterItem();
            }
            if (hasMProjectId()) {
                target.mProjectId = mProjectId();
            }
        }
    }

    /**
     * Each field stays null until its setter runs; mAddFilterType is a boxed Integer so that an
     * unset value differs from an explicit 0.
     */
    public static class Builder {
        private Integer mAddFilterType;
        private String mSourceId;
        private ArrayList<WorksheetTemplateControl> mCanSelectControls;
        private String mAppId;
        private String mWorkSheetId;
        private WorksheetTemplateControl mCurrentControl;
        private WorkSheetFilterItem mWorkSheetFilterItem;
        private String mProjectId;

        private Builder() { }

        public Builder mAddFilterType(int value) {
            mAddFilterType = value;
            return this;
        }

        public Builder mSourceId(String value) {
            mSourceId = value;
            return this;
        }

        public Builder mCanSelectControls(ArrayList<WorksheetTemplateControl> value) {
            mCanSelectControls = value;
            return this;
        }

        public Builder mAppId(String value) {
            mAppId = value;
            return this;
        }

        public Builder mWorkSheetId(String value) {
            mWorkSheetId = value;
            return this;
        }

        public Builder mCurrentControl(WorksheetTemplateControl value) {
            mCurrentControl = value;
            return this;
        }

        public Builder mWorkSheetFilterItem(WorkSheetFilterItem value) {
            mWorkSheetFilterItem = value;
            return this;
        }

        public Builder mProjectId(String value) {
            mProjectId = value;
            return this;
        }

        /**
         * Builds a new Bundle on each call and skips null fields, so unset values leave no key.
         * The Parser's has-checks then return false for them and into leaves those target fields
         * alone.
         */
        public Bundle bundle() {
            Bundle bundle = new Bundle();
            if (mAddFilterType != null) {
                bundle.putInt(Keys.M_ADD_FILTER_TYPE, mAddFilterType);
            }
            if (mSourceId != null) {
                bundle.putString(Keys.M_SOURCE_ID, mSourceId);
            }
            if (mCanSelectControls != null) {
                bundle.putParcelableArrayList(Keys.M_CAN_SELECT_CONTROLS, mCanSelectControls);
            }
            if (mAppId != null) {
                bundle.putString(Keys.M_APP_ID, mAppId);
            }
            if (mWorkSheetId != null) {
                bundle.putString(Keys.M_WORK_SHEET_ID, mWorkSheetId);
            }
            if (mCurrentControl != null) {
                bundle.putParcelable(Keys.M_CURRENT_CONTROL, mCurrentControl);
            }
            if (mWorkSheetFilterItem != null) {
                bundle.putParcelable(Keys.M_WORK_SHEET_FILTER_ITEM, mWorkSheetFilterItem);
            }
            if (mProjectId != null) {
                bundle.putString(Keys.M_PROJECT_ID, mProjectId);
            }
            return bundle;
        }

        /**
         * Only sets the arguments; the fragment's fields stay untouched until a Parser copies
         * these arguments into them.
         */
        public AddWorkSheetFilterConditionContainerFragment create() {
            AddWorkSheetFilterConditionContainerFragment fragment = new AddWorkSheetFilterConditionContainerFragment();
            fragment.setArguments(bundle());
            return fragment;
        }
    }
}
