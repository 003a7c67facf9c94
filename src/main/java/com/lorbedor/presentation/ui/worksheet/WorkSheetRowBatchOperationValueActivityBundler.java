/*
 * Packs the launch arguments for WorkSheetRowBatchOperationValueActivity into a Bundle and reads
 * them back out. A caller gets a Builder from build(), sets any of eight values, then takes the
 * Bundle, wraps it in an Intent, or starts the activity directly. On the receiving side, parse()
 * wraps the Intent's extras in a Parser, and its into() copies each value that is present onto the
 * activity's fields. The two sides share only the key strings in Keys, so both always use the same
 * constant for a value. saveState and restoreState keep no instance state.
 */
package com.lorbedor.presentation.ui.worksheet;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.lorbedor.data.model.net.worksheet.WorkSheetControlPermission;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateEntity;

import java.util.ArrayList;

public class WorkSheetRowBatchOperationValueActivityBundler {
    public static final String TAG = "WorkSheetRowBatchOperationValueActivityBundler";

    /**
     * Key strings that Builder writes and Parser reads. Each side refers only to these constants,
     * so changing one value here changes both sides together.
     */
    @SuppressWarnings("UnnecessaryInterfaceModifier")
    public static interface Keys {
        public static final String M_WORK_SHEET_ID = "m_work_sheet_id";
            
        public static final String M_VIEW_ID = "m_view_id";
            
        public static final String M_HIDE_CONTROL_IDS = "m_hide_control_ids";
            
        public static final String M_APP_ID = "m_app_id";
            
        public static final String M_TEMPLATE_ENTITY = "m_template_entity";
            
        public static final String M_CONTROL_PERMISSIONS = "m_control_permissions";
            
        public static final String M_PROJECT_ID = "m_project_id";
            
        public static final String M_ROW_IDS = "m_row_ids";
                }

    /**
     * Writes nothing to the Bundle. It only makes sure a Bundle exists, creating an empty one when
     * given null, and returns it.
     */
    public static Bundle saveState(WorkSheetRowBatchOperationValueActivity workSheetRowBatchOperationValueActivity, Bundle bundle) {
        if (bundle == null) {
            bundle = new Bundle();
        }
        return bundle;
    }

    /**
     * Does nothing, so none of the activity's fields are restored from savedInstanceState here.
     */
    public static void restoreState(WorkSheetRowBatchOperationValueActivity workSheetRowBatchOperationValueActivity, Bundle savedInstanceState) {
            }

    public static Builder build() {
        return new Builder();
    }

    /**
     * Collects launch values before the Intent exists. Each setter stores the caller's reference
     * as given and returns the same Builder, so calls can be chained. Fields that are never set
     * stay null.
     */
    public static class Builder {
        private String mWorkSheetId;
        private String mViewId;
        private ArrayList<String> mHideControlIds;
        private String mAppId;
        private WorksheetTemplateEntity mTemplateEntity;
        private ArrayList<WorkSheetControlPermission> mControlPermissions;
        private String mProjectId;
        private ArrayList<String> mRowIds;
                /**
                 * Flags start at 0 and only grow through addFlag. The animation ids also default
                 * to 0, and options defaults to null, which start() treats as no options.
                 */
                private int flags;
        private int enterAnimRes;
        private int exitAnimRes;
        private Bundle options;

        private Builder() {
        }

        public Builder mWorkSheetId(String mWorkSheetId) {
            this.mWorkSheetId = mWorkSheetId;
            return this;
        }
            
        public Builder mViewId(String mViewId) {
            this.mViewId = mViewId;
            return this;
        }
            
        public Builder mHideControlIds(ArrayList<String> mHideControlIds) {
            this.mHideControlIds = mHideControlIds;
            return this;
        }
            
        public Builder mAppId(String mAppId) {
            this.mAppId = mAppId;
            return this;
        }
            
        public Builder mTemplateEntity(WorksheetTemplateEntity mTemplateEntity) {
            this.mTemplateEntity = mTemplateEntity;
            return this;
        }
            
        public Builder mControlPermissions(ArrayList<WorkSheetControlPermission> mControlPermissions) {
            this.mControlPermissions = mControlPermissions;
            return this;
        }
            
        public Builder mProjectId(String mProjectId) {
            this.mProjectId = mProjectId;
            return this;
        }
            
        public Builder mRowIds(ArrayList<String> mRowIds) {
            this.mRowIds = mRowIds;
            return this;
        }
                /**
                 * Combines flags with bitwise OR, so calls accumulate. For example, addFlag(1)
                 * then addFlag(4) leaves flags at 5. This builder offers no way to clear a flag
                 * once it is added.
                 */
                public Builder addFlag(int flag) {
            this.flags |= flag;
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
         * Only non-null values get a key. On the reading side, an unset argument therefore shows
         * up as a missing key, not as a stored null, and Parser.into leaves the matching activity
         * field untouched.
         */
        public Bundle bundle() {
            Bundle bundle = new Bundle();
                            if(mWorkSheetId != null) {
                    bundle.putString(Keys.M_WORK_SHEET_ID, mWorkSheetId);
                }
                    if(mViewId != null) {
                    bundle.putString(Keys.M_VIEW_ID, mViewId);
                }
                    if(mHideControlIds != null) {
                    bundle.putStringArrayList(Keys.M_HIDE_CONTROL_IDS, mHideControlIds);
                }
                    if(mAppId != null) {
                    bundle.putString(Keys.M_APP_ID, mAppId);
                }
                    if(mTemplateEntity != null) {
                    bundle.putParcelable(Keys.M_TEMPLATE_ENTITY, mTemplateEntity);
                }
                    if(mControlPermissions != null) {
                    bundle.putParcelableArrayList(Keys.M_CONTROL_PERMISSIONS, mControlPermissions);
                }
                    if(mProjectId != null) {
                    bundle.putString(Keys.M_PROJECT_ID, mProjectId);
                }
                    if(mRowIds != null) {
                    bundle.putStringArrayList(Keys.M_ROW_IDS, mRowIds);
                }
                        return bundle;
        }

        /**
         * setFlags replaces the flags on this new Intent with the accumulated value, which is 0 if
         * addFlag was never called.
         */
        public Intent intent(Context context) {
            Intent intent = new Intent(context, WorkSheetRowBatchOperationValueActivity.class);
            intent.putExtras(bundle());
            intent.setFlags(flags);
            return intent;
        }

        /**
         * Calls the two-argument startActivity only when an options Bundle was supplied.
         */
        public void start(Context context) {
            if(options == null) {
                context.startActivity(intent(context));
            } else {
                context.startActivity(intent(context), options);
            }

            // Only an Activity can override its transition, so a plain Context skips this step.
            // The override still runs when no animation ids were set, passing 0 for both, which
            // Android treats as no animation.
            if (context instanceof Activity) {
                ((Activity) context).overridePendingTransition(enterAnimRes, exitAnimRes);
            }
        }
    }

    public static Parser parse(Bundle bundle) {
        return new Parser(bundle);
    }

    /**
     * A null Intent, or one without extras, gives a Parser over null. Its getters then all return
     * null and its has-methods all return false.
     */
    public static Parser parse(Intent intent) {
        return intent == null ? new Parser(null) : parse(intent.getExtras());
    }

    @SuppressWarnings("WeakerAccess")
    public static class Parser{

        /**
         * May be null. Every accessor checks isNull first, so a Parser built from missing extras
         * can still be used safely.
         */
        private Bundle bundle;

        private Parser(Bundle bundle) {
            this.bundle = bundle;
        }

        public boolean isNull(){
            return bundle == null;
        }

            
        public boolean hasMWorkSheetId() {
            return !isNull() && bundle.containsKey(Keys.M_WORK_SHEET_ID);
        }

        public String mWorkSheetId() {
            return isNull() ? null : bundle.getString(Keys.M_WORK_SHEET_ID);
        }
            
        public boolean hasMViewId() {
            return !isNull() && bundle.containsKey(Keys.M_VIEW_ID);
        }

        public String mViewId() {
            return isNull() ? null : bundle.getString(Keys.M_VIEW_ID);
        }
            
        public boolean hasMHideControlIds() {
            return !isNull() && bundle.containsKey(Keys.M_HIDE_CONTROL_IDS);
        }

        public ArrayList<String> mHideControlIds() {
            return isNull() ? null : bundle.getStringArrayList(Keys.M_HIDE_CONTROL_IDS);
        }
            
        public boolean hasMAppId() {
            return !isNull() && bundle.containsKey(Keys.M_APP_ID);
        }

        public String mAppId() {
            return isNull() ? null : bundle.getString(Keys.M_APP_ID);
        }
            
        public boolean hasMTemplateEntity() {
            return !isNull() && bundle.containsKey(Keys.M_TEMPLATE_ENTITY);
        }

        public WorksheetTemplateEntity mTemplateEntity() {
            return isNull() ? null : bundle.getParcelable(Keys.M_TEMPLATE_ENTITY);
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
            
        public boolean hasMRowIds() {
            return !isNull() && bundle.containsKey(Keys.M_ROW_IDS);
        }

        public ArrayList<String> mRowIds() {
            return isNull() ? null : bundle.getStringArrayList(Keys.M_ROW_IDS);
        }
                
        /**
         * Assigns only the arguments whose key is present, so fields for missing keys keep
         * whatever the activity already held. It writes the fields directly, so they must be
         * reachable from this package.
         */
        public void into(WorkSheetRowBatchOperationValueActivity workSheetRowBatchOperationValueActivity){
                            if(hasMWorkSheetId()) workSheetRowBatchOperationValueActivity.mWorkSheetId = mWorkSheetId();
                    if(hasMViewId()) workSheetRowBatchOperationValueActivity.mViewId = mViewId();
                    if(hasMHideControlIds()) workSheetRowBatchOperationValueActivity.mHideControlIds = mHideControlIds();
                    if(hasMAppId()) workSheetRowBatchOperationValueActivity.mAppId = mAppId();
                    if(hasMTemplateEntity()) workSheetRowBatchOperationValueActivity.mTemplateEntity = mTemplateEntity();
                    if(hasMControlPermissions()) workSheetRowBatchOperationValueActivity.mControlPermissions = mControlPermissions();
                    if(hasMProjectId()) workSheetRowBatchOperationValueActivity.mProjectId = mProjectId();
                    if(hasMRowIds()) workSheetRowBatchOperationValueActivity.mRowIds = mRowIds();
                    }

    }
}
