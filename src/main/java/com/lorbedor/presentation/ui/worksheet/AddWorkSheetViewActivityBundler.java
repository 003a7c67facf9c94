/*
 * Carries seven optional launch values for AddWorkSheetViewActivity: two Parcelable models, four
 * Strings and one int. The values are written into an explicit Intent or Bundle on the sending
 * side and copied back into the activity on the receiving side. Builder collects the values, and
 * bundle(), intent() and start() write only the ones that were set, under the Keys names. Parser
 * wraps the received extras and exposes per-key presence checks and getters. Its into() method
 * copies each present key onto the activity's fields, and for the int it uses the field's current
 * value as the fallback.
 */
package com.lorbedor.presentation.ui.worksheet;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.lorbedor.data.model.net.worksheet.WorksheetTemplateEntity;
import com.lorbedor.data.model.net.worksheet.appworksheet.WorkSheetView;

public class AddWorkSheetViewActivityBundler {
    public static final String TAG = "AddWorkSheetViewActivityBundler";

    /**
     * Stores nothing and returns the given bundle, or a fresh empty one when it is null, so the
     * result is never null.
     */
    public static Bundle saveState(AddWorkSheetViewActivity target, Bundle state) {
        if (state == null) {
            state = new Bundle();
        }
        return state;
    }

    /**
     * Restores nothing, in step with saveState.
     */
    public static void restoreState(AddWorkSheetViewActivity target, Bundle state) {
    }

    public static Builder build() {
        return new Builder();
    }

    public static Parser parse(Bundle data) {
        return new Parser(data);
    }


    /**
     * A null intent becomes a Parser with no bundle: the has methods report false, the object
     * getters return null and mAddViewType returns its default.
     */
    public static Parser parse(Intent intent) {
        if (intent == null) {
            return new Parser(null);
        }
        return parse(intent.getExtras());
    }

    /**
     * These names are the contract between Builder.bundle and Parser; both sides must use the same
     * constant for each value.
     */
    public interface Keys {
        String M_WORK_SHEET_VIEW = "m_work_sheet_view";
        String M_WORKSHEET_TEMPLATE_ENTITY = "m_worksheet_template_entity";
        String M_PROJECT_ID = "m_project_id";
        String M_APP_ID = "m_app_id";
        String M_WORK_SHEET_ID = "m_work_sheet_id";
        String M_ADD_VIEW_TYPE = "m_add_view_type";
        String M_VIEW_CONTROL_ID = "m_view_control_id";
    }

    public static class Parser {
        private Bundle bundle;

        private Parser(Bundle bundle) {
            this.bundle = bundle;
        }

        public boolean isNull() {
            return this.bundle == null;
        }


        public boolean hasMWorkSheetView() {
            return !isNull() && bundle.containsKey(Keys.M_WORK_SHEET_VIEW);
        }

        public WorkSheetView mWorkSheetView() {
            // Bundle.getParcelable returns null when the key is absent. The stored object must be
            // of the declared model type for the assignment to succeed.
            return isNull() ? null : bundle.getParcelable(Keys.M_WORK_SHEET_VIEW);
        }


        public boolean hasMWorksheetTemplateEntity() {
            return !isNull() && bundle.containsKey(Keys.M_WORKSHEET_TEMPLATE_ENTITY);
        }

        public WorksheetTemplateEntity mWorksheetTemplateEntity() {
            return isNull() ? null : bundle.getParcelable(Keys.M_WORKSHEET_TEMPLATE_ENTITY);
        }


        public boolean hasMProjectId() {
            return !isNull() && bundle.containsKey(Keys.M_PROJECT_ID);
        }

        public String mProjectId() {
            return isNull() ? null : bundle.getString(Keys.M_PROJECT_ID);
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


        public boolean hasMAddViewType() {
            return !isNull() && bundle.containsKey(Keys.M_ADD_VIEW_TYPE);
        }

        /**
         * The caller's default comes back both when there is no bundle and when the key is
         * missing; for example, mAddViewType(-1) on empty extras returns -1.
         */
        public int mAddViewType(int defaultVal) {
            return isNull() ? defaultVal : bundle.getInt(Keys.M_ADD_VIEW_TYPE, defaultVal);
        }


        public boolean hasMViewControlId() {
            return !isNull() && bundle.containsKey(Keys.M_VIEW_CONTROL_ID);
        }

        public String mViewControlId() {
            return isNull() ? null : bundle.getString(Keys.M_VIEW_CONTROL_ID);
        }


        /**
         * Each field is overwritten only when its key is present, so anything the sender left out
         * keeps the value the activity already had.
         */
        public void into(AddWorkSheetViewActivity target) {
            if (hasMWorkSheetView()) {
                target.mWorkSheetView = mWorkSheetView();
            }
            if (hasMWorksheetTemplateEntity()) {
                target.mWorksheetTemplateEntity = mWorksheetTemplateEntity();
            }
            if (hasMProjectId()) {
                target.mProjectId = mProjectId();
            }
            if (hasMAppId()) {
                target.mAppId = mAppId();
            }
            if (hasMWorkSheetId()) {
                target.mWorkSheetId = mWorkSheetId();
            }
            if (hasMAddViewType()) {
                // The field's current value is passed as the fallback, so it stays the same if
                // Bundle.getInt cannot read the stored entry as an int.
                target.mAddViewType = mAddViewType(target.mAddViewType);
            }
            if (hasMViewControlId()) {
                target.mViewControlId = mViewControlId();
            }
        }
    }

    public static class Builder {
        private WorkSheetView mWorkSheetView;
        private WorksheetTemplateEntity mWorksheetTemplateEntity;
        private String mProjectId;
        private String mAppId;
        private String mWorkSheetId;
        /**
         * Kept as a boxed Integer so that "never set" (null) can be told apart from an explicit 0,
         * which still gets written.
         */
        private Integer mAddViewType;
        private String mViewControlId;

        private int flags;
        private int enterAnimRes;
        private int exitAnimRes;
        private Bundle options;


        private Builder() {
        }

        public Builder mWorkSheetView(WorkSheetView value) {
            this.mWorkSheetView = value;
            return this;
        }

        public Builder mWorksheetTemplateEntity(WorksheetTemplateEntity value) {
            this.mWorksheetTemplateEntity = value;
            return this;
        }

        public Builder mProjectId(String value) {
            this.mProjectId = value;
            return this;
        }

        public Builder mAppId(String value) {
            this.mAppId = value;
            return this;
        }

        public Builder mWorkSheetId(String value) {
            this.mWorkSheetId = value;
            return this;
        }

        /**
         * Autoboxes the int, so after any call, including mAddViewType(0), the value counts as
         * set.
         */
        public Builder mAddViewType(int value) {
            this.mAddViewType = value;
            return this;
        }

        public Builder mViewControlId(String value) {
            this.mViewControlId = value;
            return this;
        }

        /**
         * Combines flags with a bitwise OR; calling it twice with the same flag has no further
         * effect.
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
         * Only values that were set are written, so on the receiving side a missing key means that
         * value was never given.
         */
        public Bundle bundle() {
            Bundle bundle = new Bundle();
            if (mWorkSheetView != null) {
                bundle.putParcelable(Keys.M_WORK_SHEET_VIEW, mWorkSheetView);
            }

            if (mWorksheetTemplateEntity != null) {
                bundle.putParcelable(Keys.M_WORKSHEET_TEMPLATE_ENTITY, mWorksheetTemplateEntity);
            }

            if (mProjectId != null) {
                bundle.putString(Keys.M_PROJECT_ID, mProjectId);
            }

            if (mAppId != null) {
                bundle.putString(Keys.M_APP_ID, mAppId);
            }

            if (mWorkSheetId != null) {
                bundle.putString(Keys.M_WORK_SHEET_ID, mWorkSheetId);
            }

            // Unboxed by putInt; the null check above rules out an unboxing failure.
            if (mAddViewType != null) {
                bundle.putInt(Keys.M_ADD_VIEW_TYPE, mAddViewType);
            }

            if (mViewControlId != null) {
                bundle.putString(Keys.M_VIEW_CONTROL_ID, mViewControlId);
            }

            return bundle;
        }

        /**
         * The intent names AddWorkSheetViewActivity explicitly. Its extras are a fresh bundle()
         * copy, and its flags are replaced by the accumulated value.
         */
        public Intent intent(Context context) {
            Intent intent = new Intent(context, AddWorkSheetViewActivity.class);

            intent.putExtras(this.bundle());
            intent.setFlags(this.flags);

            return intent;
        }

        /**
         * When options were set they go to the two-argument startActivity; otherwise the plain
         * call is used.
         */
        public void start(Context context) {
            if (options == null) {
                context.startActivity(intent(context));
            } else {
                context.startActivity(intent(context), options);
            }

            // Only an Activity context can override the transition; if no animation resources were
            // set, both values are 0.
            if (context instanceof Activity) {
                ((Activity)context).overridePendingTransition(this.enterAnimRes, this.exitAnimRes);
            }
        }
    }
}
