/*
 * Carries the launch arguments of WorksheetRecordBatchOperationActivity through an Intent and back
 * onto the activity's fields. A caller gets a Builder from build(), sets any of the optional
 * values, then calls intent() or start(). bundle() writes each non-null value under its Keys
 * string. On the receiving side, parse() wraps the Intent's extras, and Parser.into() copies only
 * the keys that are present onto the activity. Builder and Parser share nothing but the Keys
 * strings, so both sides must use the same key for each value. saveState and restoreState keep no
 * fields: the first hands back a Bundle untouched and the second does nothing.
 */
package com.lorbedor.presentation.ui.worksheet;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.lorbedor.data.model.net.worksheet.WorkSheetControlPermission;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateEntity;
import com.lorbedor.data.model.net.worksheet.appworksheet.WorkSheetView;
import com.lorbedor.domain.viewdata.worksheet.util.WorksheetRecordFilter;

import in.workarounds.bundler.annotations.Utils;

import java.util.ArrayList;

public class WorksheetRecordBatchOperationActivityBundler {
    /**
     * Log tag handed to Utils.silentCast when the Class extra is read back.
     */
    public static final String TAG = "WorksheetRecordBatchOperationActivityBundler";

    /**
     * Returns the given state as is, or a new empty Bundle when state is null, so callers never
     * get null back.
     */
    public static Bundle saveState(WorksheetRecordBatchOperationActivity target, Bundle state) {
        Bundle bundle = state == null ? new Bundle() : state;

        return bundle;
    }

    public static void restoreState(WorksheetRecordBatchOperationActivity target, Bundle state) {
    }

    /**
     * Key strings shared by Builder.bundle() and the Parser getters; changing one value breaks the
     * round trip for that argument.
     */
    public static interface Keys {
        String M_WORKSHEET_ID = "m_worksheet_id";
        String M_CLASS = "m_class";
        String M_ID = "m_id";
        String M_FILTER = "m_filter";
        String M_GET_TYPE = "m_get_type";
        String M_APP_ID = "m_app_id";
        String M_VIEW_ID = "m_view_id";
        String M_TEMPLATE_ENTITY = "m_template_entity";
        String M_ENTITYNAME = "m_entityname";
        String M_WORK_SHEET_VIEW = "m_work_sheet_view";
        String M_CONTROL_PERMISSIONS = "m_control_permissions";
        String M_PROJECT_ID = "m_project_id";
        String M_CAN_EDIT = "m_can_edit";
        String M_CAN_REMOVE = "m_can_remove";
    }

    public static Builder build() {
        return new Builder();
    }

    /**
     * Every argument field starts as null and is written to the Bundle only if a setter was
     * called, so an unset argument and an explicit false or 0 stay distinguishable.
     */
    public static class Builder {
        private String mWorksheetId;

        private Class mClass;

        private String mId;

        private WorksheetRecordFilter mFilter;

        /**
         * Boxed so that null means "never set"; the setter takes an int, so after any call, even
         * mGetType(0), the key is written.
         */
        private Integer mGetType;

        private String mAppId;

        private String mViewId;

        private WorksheetTemplateEntity mTemplateEntity;

        private String mEntityname;

        private WorkSheetView mWorkSheetView;

        private ArrayList<WorkSheetControlPermission> mControlPermissions;

        private String mProjectId;

        /**
         * Boolean rather than boolean for the same reason: null keeps M_CAN_EDIT out of the
         * Bundle, so into() leaves the activity's own default alone.
         */
        private Boolean mCanEdit;

        private Boolean mCanRemove;

        /**
         * Intent flags are accumulated by addFlag and applied in intent(); they stay 0 if addFlag
         * is never called.
         */
        private int flags;

        /**
         * Animation resource IDs default to 0 and are passed to overridePendingTransition even
         * when never set.
         */
        private int enterAnimRes;

        private int exitAnimRes;

        /**
         * Activity options; start() uses the two-argument startActivity only when this is
         * non-null.
         */
        private Bundle options;

        private Builder() {
        }

        public Builder mWorksheetId(String mWorksheetId) {
            this.mWorksheetId = mWorksheetId;
            return this;
        }

        public Builder mClass(Class mClass) {
            this.mClass = mClass;
            return this;
        }

        public Builder mId(String mId) {
            this.mId = mId;
            return this;
        }

        public Builder mFilter(WorksheetRecordFilter mFilter) {
            this.mFilter = mFilter;
            return this;
        }

        public Builder mGetType(int mGetType) {
            this.mGetType = mGetType;
            return this;
        }

        public Builder mAppId(String mAppId) {
            this.mAppId = mAppId;
            return this;
        }

        public Builder mViewId(String mViewId) {
            this.mViewId = mViewId;
            return this;
        }

        public Builder mTemplateEntity(WorksheetTemplateEntity mTemplateEntity) {
            this.mTemplateEntity = mTemplateEntity;
            return this;
        }

        public Builder mEntityname(String mEntityname) {
            this.mEntityname = mEntityname;
            return this;
        }

        public Builder mWorkSheetView(WorkSheetView mWorkSheetView) {
            this.mWorkSheetView = mWorkSheetView;
            return this;
        }

        /**
         * The list reference is stored as given, not copied; later changes to it before bundle()
         * runs are what gets written.
         */
        public Builder mControlPermissions(ArrayList<WorkSheetControlPermission> mControlPermissions) {
            this.mControlPermissions = mControlPermissions;
            return this;
        }

        public Builder mProjectId(String mProjectId) {
            this.mProjectId = mProjectId;
            return this;
        }

        public Builder mCanEdit(boolean mCanEdit) {
            this.mCanEdit = mCanEdit;
            return this;
        }

        public Builder mCanRemove(boolean mCanRemove) {
            this.mCanRemove = mCanRemove;
            return this;
        }

        /**
         * ORs the flag into the running set, so calls add up: addFlag(1) then addFlag(4) leaves
         * flags at 5. No method removes a flag.
         */
        public Builder addFlag(int flag) {
            flags |= flag;
            return this;
        }

        public Builder enterAnimRes(int enterAnimRes) {
            this.enterAnimRes = enterAnimRes;
            return this;
        }

        public Builder exitAnimRes(int exitAnimRes) {
            this.exitAnimRes = exitAnimRes;
            return this;
        }

        public Builder options(Bundle options) {
            this.options = options;
            return this;
        }

        /**
         * Builds a fresh Bundle on every call. Null fields are skipped, so the Parser's has* check
         * fails for them. The Class goes in as a Serializable, the filter, template and view as
         * Parcelables, the permissions as a parcelable list, and the number and flags as int and
         * boolean.
         */
        public Bundle bundle() {
            Bundle bundle = new Bundle();
            if (mWorksheetId != null) {
                bundle.putString(WorksheetRecordBatchOperationActivityBundler.Keys.M_WORKSHEET_ID, mWorksheetId);
            }
            if (mClass != null) {
                bundle.putSerializable(WorksheetRecordBatchOperationActivityBundler.Keys.M_CLASS, mClass);
            }
            if (mId != null) {
                bundle.putString(WorksheetRecordBatchOperationActivityBundler.Keys.M_ID, mId);
            }
            if (mFilter != null) {
                bundle.putParcelable(WorksheetRecordBatchOperationActivityBundler.Keys.M_FILTER, mFilter);
            }
            if (mGetType != null) {
                bundle.putInt(WorksheetRecordBatchOperationActivityBundler.Keys.M_GET_TYPE, mGetType);
            }
            if (mAppId != null) {
                bundle.putString(WorksheetRecordBatchOperationActivityBundler.Keys.M_APP_ID, mAppId);
            }
            if (mViewId != null) {
                bundle.putString(WorksheetRecordBatchOperationActivityBundler.Keys.M_VIEW_ID, mViewId);
            }
            if (mTemplateEntity != null) {
                bundle.putParcelable(WorksheetRecordBatchOperationActivityBundler.Keys.M_TEMPLATE_ENTITY, mTemplateEntity);
            }
            if (mEntityname != null) {
                bundle.putString(WorksheetRecordBatchOperationActivityBundler.Keys.M_ENTITYNAME, mEntityname);
            }
            if (mWorkSheetView != null) {
                bundle.putParcelable(WorksheetRecordBatchOperationActivityBundler.Keys.M_WORK_SHEET_VIEW, mWorkSheetView);
            }
            if (mControlPermissions != null) {
                bundle.putParcelableArrayList(WorksheetRecordBatchOperationActivityBundler.Keys.M_CONTROL_PERMISSIONS, mControlPermissions);
            }
            if (mProjectId != null) {
                bundle.putString(WorksheetRecordBatchOperationActivityBundler.Keys.M_PROJECT_ID, mProjectId);
            }
            if (mCanEdit != null) {
                bundle.putBoolean(WorksheetRecordBatchOperationActivityBundler.Keys.M_CAN_EDIT, mCanEdit);
            }
            if (mCanRemove != null) {
                bundle.putBoolean(WorksheetRecordBatchOperationActivityBundler.Keys.M_CAN_REMOVE, mCanRemove);
            }
            return bundle;
        }

        /**
         * Explicit Intent for the batch-operation activity. setFlags replaces any flags on the
         * Intent with the accumulated set.
         */
        public Intent intent(Context context) {
            Intent intent = new Intent(context, WorksheetRecordBatchOperationActivity.class);
            intent.putExtras(bundle());
            intent.setFlags(flags);
            return intent;
        }

        /**
         * Launches the activity, then applies the enter and exit animations. That call only
         * happens when the context is an Activity, so a non-Activity context starts the screen
         * without it.
         */
        public void start(Context context) {
            if (options == null) {
                context.startActivity(intent(context));
            } else {
                context.startActivity(intent(context), options);
            }
            if (context instanceof Activity) {
                ((Activity) context).overridePendingTransition(enterAnimRes, exitAnimRes);
            }
        }
    }

    public static Parser parse(Bundle bundle) {
        return new Parser(bundle);
    }

    /**
     * A null Intent, or one whose getExtras() is null, yields a Parser over a null Bundle. Every
     * getter on it then returns null or the caller's default.
     */
    public static Parser parse(Intent intent) {
        return intent == null ? new Parser(null) : parse(intent.getExtras());
    }

    public static class Parser {
        private Bundle bundle;

        private Parser(Bundle bundle) {
            this.bundle = bundle;
        }

        /**
         * Guard used by every getter and has* check, so a Parser over no extras never throws.
         */
        public boolean isNull() {
            return bundle == null;
        }

        public boolean hasMWorksheetId() {
            return !isNull() && bundle.containsKey(Keys.M_WORKSHEET_ID);
        }

        public String mWorksheetId() {
            return isNull() ? null : bundle.getString(Keys.M_WORKSHEET_ID);
        }

        public boolean hasMClass() {
            return !isNull() && bundle.containsKey(Keys.M_CLASS);
        }

        /**
         * Checks for the key first and returns null when absent. Otherwise the stored Serializable
         * goes through Utils.silentCast with the field name, the expected type name, a null
         * fallback and TAG.
         */
        public Class mClass() {
            return hasMClass() ? Utils.<Class>silentCast("mClass", bundle.getSerializable(Keys.M_CLASS), "java.lang.Class", null, TAG) : null;
        }

        public boolean hasMId() {
            return !isNull() && bundle.containsKey(Keys.M_ID);
        }

        public String mId() {
            return isNull() ? null : bundle.getString(Keys.M_ID);
        }

        public boolean hasMFilter() {
            return !isNull() && bundle.containsKey(Keys.M_FILTER);
        }

        /**
         * The Parcelable's type is inferred from the return type; no check is made that the stored
         * object is a WorksheetRecordFilter.
         */
        public WorksheetRecordFilter mFilter() {
            return isNull() ? null : bundle.getParcelable(Keys.M_FILTER);
        }

        public boolean hasMGetType() {
            return !isNull() && bundle.containsKey(Keys.M_GET_TYPE);
        }

        /**
         * Returns def when there are no extras or the key is absent. For example, with no
         * M_GET_TYPE extra, mGetType(3) returns 3.
         */
        public int mGetType(int def) {
            return !isNull() ? bundle.getInt(Keys.M_GET_TYPE, def) : def;
        }

        public boolean hasMAppId() {
            return !isNull() && bundle.containsKey(Keys.M_APP_ID);
        }

        public String mAppId() {
            return isNull() ? null : bundle.getString(Keys.M_APP_ID);
        }

        public boolean hasMViewId() {
            return !isNull() && bundle.containsKey(Keys.M_VIEW_ID);
        }

        public String mViewId() {
            return isNull() ? null : bundle.getString(Keys.M_VIEW_ID);
        }

        public boolean hasMTemplateEntity() {
            return !isNull() && bundle.containsKey(Keys.M_TEMPLATE_ENTITY);
        }

        public WorksheetTemplateEntity mTemplateEntity() {
            return isNull() ? null : bundle.getParcelable(Keys.M_TEMPLATE_ENTITY);
        }

        public boolean hasMEntityname() {
            return !isNull() && bundle.containsKey(Keys.M_ENTITYNAME);
        }

        public String mEntityname() {
            return isNull() ? null : bundle.getString(Keys.M_ENTITYNAME);
        }

        public boolean hasMWorkSheetView() {
            return !isNull() && bundle.containsKey(Keys.M_WORK_SHEET_VIEW);
        }

        public WorkSheetView mWorkSheetView() {
            return isNull() ? null : bundle.getParcelable(Keys.M_WORK_SHEET_VIEW);
        }

        public boolean hasMControlPermissions() {
            return !isNull() && bundle.containsKey(Keys.M_CONTROL_PERMISSIONS);
        }

        public ArrayList<WorkSheetControlPermission> mControlPermissions() {
            return isNull() ? null : bundle.getParcelableArrayList(Keys.M_CONTROL_PERMISSIONS);
        }

        public boolean hasMProjectId() {
            return !isNull() && bundle.containsKey(Keys.M_PROJECT_ID);
        }

        public String mProjectId() {
            return isNull() ? null : bundle.getString(Keys.M_PROJECT_ID);
        }

        public boolean hasMCanEdit() {
            return !isNull() && bundle.containsKey(Keys.M_CAN_EDIT);
        }

        /**
         * Same default rule as mGetType: def comes back when there are no extras or M_CAN_EDIT is
         * missing.
         */
        public boolean mCanEdit(boolean def) {
            return !isNull() ? bundle.getBoolean(Keys.M_CAN_EDIT, def) : def;
        }

        public boolean hasMCanRemove() {
            return !isNull() && bundle.containsKey(Keys.M_CAN_REMOVE);
        }

        public boolean mCanRemove(boolean def) {
            return !isNull() ? bundle.getBoolean(Keys.M_CAN_REMOVE, def) : def;
        }

        /**
         * Copies each present extra onto the activity. Every assignment is guarded by its has*
         * check, so an absent key keeps the field's current value instead of setting it to null.
         * The three primitive fields pass their current value as the default.
         */
        public void into(WorksheetRecordBatchOperationActivity target) {
            if (hasMWorksheetId()) target.mWorksheetId = mWorksheetId();
            if (hasMClass()) target.mClass = mClass();
            if (hasMId()) target.mId = mId();
            if (hasMFilter()) target.mFilter = mFilter();
            // hasMGetType() is already true here, so the current mGetType only serves as getInt's
            // fallback.
            if (hasMGetType()) target.mGetType = mGetType(target.mGetType);
            if (hasMAppId()) target.mAppId = mAppId();
            if (hasMViewId()) target.mViewId = mViewId();
            if (hasMTemplateEntity()) target.mTemplateEntity = mTemplateEntity();
            if (hasMEntityname()) target.mEntityname = mEntityname();
            if (hasMWorkSheetView()) target.mWorkSheetView = mWorkSheetView();
            if (hasMControlPermissions()) target.mControlPermissions = mControlPermissions();
            if (hasMProjectId()) target.mProjectId = mProjectId();
            if (hasMCanEdit()) target.mCanEdit = mCanEdit(target.mCanEdit);
            if (hasMCanRemove()) target.mCanRemove = mCanRemove(target.mCanRemove);
        }
    }
}
