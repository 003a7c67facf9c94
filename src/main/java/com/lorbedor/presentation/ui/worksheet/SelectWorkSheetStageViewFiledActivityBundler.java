/*
 * Carries the eight launch arguments of the stage-field picker from the caller to the activity.
 * Builder collects the values, and bundle() writes each non-null one under its key. intent and
 * start then launch the activity with the accumulated flags, optional start options and transition
 * animations. Parser reads the same keys back, and into copies only the keys that are present, so
 * absent fields keep their current values. saveState and restoreState keep no state.
 */
package com.lorbedor.presentation.ui.worksheet;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.lorbedor.data.model.net.worksheet.WorksheetTemplateEntity;

import in.workarounds.bundler.annotations.Utils;

public class SelectWorkSheetStageViewFiledActivityBundler {
    public static final String TAG = "SelectWorkSheetStageViewFiledActivityBundler";

    /**
     * No field is saved: this returns the given Bundle unchanged, or a new empty one when state is
     * null.
     */
    public static Bundle saveState(SelectWorkSheetStageViewFiledActivity target, Bundle state) {
        Bundle bundle = state;
        if (bundle == null) {
            bundle = new Bundle();
        }

        return bundle;
    }

    public static void restoreState(SelectWorkSheetStageViewFiledActivity target, Bundle state) {
        
    }

    @SuppressWarnings("unused")
    public static Builder build() {
        return new Builder();
    }

    @SuppressWarnings("unused")
    public static Parser parse(Bundle bundle) {
        return new Parser(bundle);
    }

    @SuppressWarnings("unused")
    public static Parser parse(Intent intent) {
        // A null Intent gives a Parser over a null Bundle, so isNull is true and every getter
        // returns null or the given default.
        return intent == null ? new Parser(null) : parse(intent.getExtras());
    }

    @SuppressWarnings("unused")
    public static class Builder {
        private WorksheetTemplateEntity mWorksheetTemplateEntity;
        private String mSelectedControlId;
        /**
         * The value is boxed so that bundle() can tell "never set" (null, key left out) apart from
         * false.
         */
        private Boolean mIsAdd;
        private String mProjectId;
        private String mAppId;
        private String mWorkSheetId;
        private String mId;
        private Class mClass;
        private Bundle options;
        /**
         * Flags are accumulated with OR: addFlag(A) then addFlag(B) gives A|B.
         */
        private int flags;
        /**
         * Both animation ids default to 0, and passing 0 to overridePendingTransition means no
         * animation.
         */
        private int enterAnimRes;
        private int exitAnimRes;

        private Builder() {
            // prevent instantiation from outside
        }

        @SuppressWarnings("all")
        public Builder mWorksheetTemplateEntity(WorksheetTemplateEntity mWorksheetTemplateEntity) {
            this.mWorksheetTemplateEntity = mWorksheetTemplateEntity;
            return this;
        }

        @SuppressWarnings("all")
        public Builder mSelectedControlId(String mSelectedControlId) {
            this.mSelectedControlId = mSelectedControlId;
            return this;
        }

        @SuppressWarnings("all")
        public Builder mIsAdd(boolean mIsAdd) {
            this.mIsAdd = mIsAdd;
            return this;
        }

        @SuppressWarnings("all")
        public Builder mProjectId(String mProjectId) {
            this.mProjectId = mProjectId;
            return this;
        }

        @SuppressWarnings("all")
        public Builder mAppId(String mAppId) {
            this.mAppId = mAppId;
            return this;
        }

        @SuppressWarnings("all")
        public Builder mWorkSheetId(String mWorkSheetId) {
            this.mWorkSheetId = mWorkSheetId;
            return this;
        }

        @SuppressWarnings("all")
        public Builder mId(String mId) {
            this.mId = mId;
            return this;
        }

        @SuppressWarnings("all")
        public Builder mClass(Class mClass) {
            this.mClass = mClass;
            return this;
        }

        @SuppressWarnings("all")
        public Builder addFlag(int flag) {
            this.flags |= flag;
            return this;
        }

        @SuppressWarnings("all")
        public Builder enterAnimRes(int enterAnimRes) {
            this.enterAnimRes = enterAnimRes;
            return this;
        }

        @SuppressWarnings("all")
        public Builder exitAnimRes(int exitAnimRes) {
            this.exitAnimRes = exitAnimRes;
            return this;
        }

        public Builder options(Bundle options) {
            this.options = options;
            return this;
        }

        /**
         * Null values are skipped, so their keys are absent and Parser.into leaves those target
         * fields untouched. The template goes in as a Parcelable and mClass as a Serializable, and
         * the key strings here must match the Parser getters.
         */
        public Bundle bundle() {
            Bundle bundle = new Bundle();
            if (mWorksheetTemplateEntity != null) {
                bundle.putParcelable("m_worksheet_template_entity", mWorksheetTemplateEntity);
            }
            if (mSelectedControlId != null) {
                bundle.putString("m_selected_control_id", mSelectedControlId);
            }
            if (mIsAdd != null) {
                bundle.putBoolean("m_is_add", mIsAdd);
            }
            if (mProjectId != null) {
                bundle.putString("m_project_id", mProjectId);
            }
            if (mAppId != null) {
                bundle.putString("m_app_id", mAppId);
            }
            if (mWorkSheetId != null) {
                bundle.putString("m_work_sheet_id", mWorkSheetId);
            }
            if (mId != null) {
                bundle.putString("m_id", mId);
            }
            if (mClass != null) {
                bundle.putSerializable("m_class", mClass);
            }
            return bundle;
        }

        public Intent intent(Context context) {
            Intent intent = new Intent(context, SelectWorkSheetStageViewFiledActivity.class);
            intent.putExtras(bundle());
            // setFlags replaces any flags already on the Intent, so only the value built by
            // addFlag remains.
            intent.setFlags(flags);
            return intent;
        }

        /**
         * The options overload of startActivity is used only when options is set. The transition
         * override runs only when context is an Activity, since a plain Context has no such
         * method.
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

    @SuppressWarnings("unused")
    public static class Parser {
        private Bundle bundle;

        private Parser(Bundle bundle) {
            this.bundle = bundle;
        }

        public boolean isNull() {
            // This is true when the Parser was built from a null Bundle, such as a null Intent or
            // one with no extras.
            return bundle == null;
        }

        public boolean hasMWorksheetTemplateEntity() {
            // Each has* check tells a missing key apart from a present one, and into relies on
            // these checks to decide what to overwrite.
            return !isNull()
                    && bundle.containsKey("m_worksheet_template_entity");
        }

        public WorksheetTemplateEntity mWorksheetTemplateEntity() {
            // Returns null when the bundle is null or the key is missing; otherwise the Parcelable
            // is cast to WorksheetTemplateEntity.
            return isNull() ? null : (WorksheetTemplateEntity) bundle.getParcelable("m_worksheet_template_entity");
        }

        public boolean hasMSelectedControlId() {
            return !isNull()
                    && bundle.containsKey("m_selected_control_id");
        }

        public String mSelectedControlId() {
            return isNull() ? null : bundle.getString("m_selected_control_id");
        }

        public boolean hasMIsAdd() {
            return !isNull()
                    && bundle.containsKey("m_is_add");
        }

        public boolean mIsAdd(boolean defaultVal) {
            // Returns defaultVal both when the bundle is null and when the key is missing.
            return !isNull() ? bundle.getBoolean("m_is_add", defaultVal) : defaultVal;
        }

        public boolean hasMProjectId() {
            return !isNull()
                    && bundle.containsKey("m_project_id");
        }

        public String mProjectId() {
            return isNull() ? null : bundle.getString("m_project_id");
        }

        public boolean hasMAppId() {
            return !isNull()
                    && bundle.containsKey("m_app_id");
        }

        public String mAppId() {
            return isNull() ? null : bundle.getString("m_app_id");
        }

        public boolean hasMWorkSheetId() {
            return !isNull()
                    && bundle.containsKey("m_work_sheet_id");
        }

        public String mWorkSheetId() {
            return isNull() ? null : bundle.getString("m_work_sheet_id");
        }

        public boolean hasMId() {
            return !isNull()
                    && bundle.containsKey("m_id");
        }

        public String mId() {
            return isNull() ? null : bundle.getString("m_id");
        }

        public boolean hasMClass() {
            return !isNull()
                    && bundle.containsKey("m_class");
        }

        public Class mClass() {
            // Unlike the other getters, this one checks the key first and returns null when it is
            // absent. Otherwise the Serializable is handed to Utils.silentCast along with the
            // field name, the expected type name, a null fallback and this class's name.
            return hasMClass() ? in.workarounds.bundler.annotations.Utils.silentCast("mClass", bundle.getSerializable("m_class"), "java.lang.Class", null, "SelectWorkSheetStageViewFiledActivityBundler") : null;
        }

        public void into(SelectWorkSheetStageViewFiledActivity target) {
            // Each field is overwritten only when its key exists. mIsAdd uses the target's current
            // value as its default, so if the target holds false and the key is absent, it stays
            // false.
            if (hasMWorksheetTemplateEntity()) {
                target.mWorksheetTemplateEntity = mWorksheetTemplateEntity();
            }
            if (hasMSelectedControlId()) {
                target.mSelectedControlId = mSelectedControlId();
            }
            if (hasMIsAdd()) {
                target.mIsAdd = mIsAdd(target.mIsAdd);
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
            if (hasMId()) {
                target.mId = mId();
            }
            if (hasMClass()) {
                target.mClass = mClass();
            }
        }
    }

    @SuppressWarnings("unused")
    public interface Keys {
        /**
         * These strings repeat the literals used in bundle() and the Parser getters, which do not
         * refer to these constants, so renaming a key means changing every place.
         */
        String M_WORKSHEET_TEMPLATE_ENTITY = "m_worksheet_template_entity";
        String M_SELECTED_CONTROL_ID = "m_selected_control_id";
        String M_IS_ADD = "m_is_add";
        String M_PROJECT_ID = "m_project_id";
        String M_APP_ID = "m_app_id";
        String M_WORK_SHEET_ID = "m_work_sheet_id";
        String M_ID = "m_id";
        String M_CLASS = "m_class";
    }
}
