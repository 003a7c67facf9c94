/*
 * Carries the launch arguments for WorkSheetReportDetailViewPagerActivity through an Intent's
 * extras Bundle. A caller gets a Builder from build() and sets the worksheet id, personal flag,
 * project id, template entity, loaded size and current index. It can also set intent flags, launch
 * options and transition animations, then calls intent() or start(). On arrival, parse() wraps the
 * Intent or Bundle in a Parser, and into() copies each value found in the bundle onto the
 * activity's fields. Builder and Parser agree only through the strings in Keys.
 */
package com.lorbedor.presentation.ui.worksheet;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.lorbedor.data.model.net.worksheet.WorksheetTemplateEntity;

public class WorkSheetReportDetailViewPagerActivityBundler {
    public static final String TAG = "WorkSheetReportDetailViewPagerActivityBundler";

    /**
     * Key strings written by Builder.bundle() and looked up by Parser, so both sides read and
     * write the same entries.
     */
    public interface Keys {
        String M_WORK_SHEET_ID = "m_work_sheet_id";
        String M_IS_PERSONAL = "m_is_personal";
        String M_PROJECT_ID = "m_project_id";
        String M_WORKSHEET_TEMPLATE_ENTITY = "m_worksheet_template_entity";
        String M_LOADED_SIZE = "m_loaded_size";
        String M_CURRENT_INDEX = "m_current_index";
    }

    public static WorkSheetReportDetailViewPagerActivityBundler.Builder build() {
        return new Builder();
    }

    public static WorkSheetReportDetailViewPagerActivityBundler.Parser parse(Bundle bundle) {
        return new Parser(bundle);
    }

    public static WorkSheetReportDetailViewPagerActivityBundler.Parser parse(Intent intent) {
        // A null Intent, or one whose getExtras() returns null, gives a Parser over a null bundle.
        // On that Parser every has method returns false and every getter returns null or its
        // default.
        return intent == null ? new Parser(null) : parse(intent.getExtras());
    }

    /**
     * Writes no activity fields into the state. It only turns a null state into a new empty
     * Bundle, so the result is never null.
     */
    public static Bundle saveState(WorkSheetReportDetailViewPagerActivity object, Bundle state) {
        return state == null ? new Bundle() : state;
    }

    public static void restoreState(WorkSheetReportDetailViewPagerActivity object, Bundle state) {
    }

    /**
     * Collects arguments through chained setters. bundle() creates a fresh Bundle on each call, so
     * one Builder can produce several Intents.
     */
    public static class Builder {
        private int flags;

        private Bundle options;

        private int enterAnimRes;

        private int exitAnimRes;

        private String mWorkSheetId;

        /**
         * Boxed so that null means the value was never set. bundle() then leaves the key out
         * instead of writing false, and the receiving activity keeps its own field value.
         */
        private Boolean mIsPersonal;

        private String mProjectId;

        private WorksheetTemplateEntity mWorksheetTemplateEntity;

        /**
         * Boxed like mIsPersonal, so an unset size is left out of the bundle instead of being sent
         * as 0.
         */
        private Integer mLoadedSize;

        private Integer mCurrentIndex;

        private Builder() {
        }

        public WorkSheetReportDetailViewPagerActivityBundler.Builder mWorkSheetId(String mWorkSheetId) {
            this.mWorkSheetId = mWorkSheetId;
            return this;
        }

        public WorkSheetReportDetailViewPagerActivityBundler.Builder mIsPersonal(boolean mIsPersonal) {
            this.mIsPersonal = mIsPersonal;
            return this;
        }

        public WorkSheetReportDetailViewPagerActivityBundler.Builder mProjectId(String mProjectId) {
            this.mProjectId = mProjectId;
            return this;
        }

        public WorkSheetReportDetailViewPagerActivityBundler.Builder mWorksheetTemplateEntity(
                WorksheetTemplateEntity mWorksheetTemplateEntity) {
            this.mWorksheetTemplateEntity = mWorksheetTemplateEntity;
            return this;
        }

        public WorkSheetReportDetailViewPagerActivityBundler.Builder mLoadedSize(int mLoadedSize) {
            this.mLoadedSize = mLoadedSize;
            return this;
        }

        public WorkSheetReportDetailViewPagerActivityBundler.Builder mCurrentIndex(int mCurrentIndex) {
            this.mCurrentIndex = mCurrentIndex;
            return this;
        }

        public WorkSheetReportDetailViewPagerActivityBundler.Builder addFlag(int flag) {
            // Flags accumulate by bitwise OR, so addFlag(A).addFlag(B) gives A|B. Repeating the
            // same flag changes nothing.
            this.flags |= flag;
            return this;
        }

        public WorkSheetReportDetailViewPagerActivityBundler.Builder enterAnimRes(int res) {
            this.enterAnimRes = res;
            return this;
        }

        public WorkSheetReportDetailViewPagerActivityBundler.Builder exitAnimRes(int res) {
            this.exitAnimRes = res;
            return this;
        }

        public WorkSheetReportDetailViewPagerActivityBundler.Builder options(Bundle options) {
            this.options = options;
            return this;
        }

        /**
         * A key is written only when its value is non-null, so its presence tells Parser the
         * caller set it. mIsPersonal(false) still writes the key, because the boolean is boxed to
         * a non-null FALSE.
         */
        public Bundle bundle() {
            Bundle bundle = new Bundle();
            if (mWorkSheetId != null) {
                bundle.putString(Keys.M_WORK_SHEET_ID, mWorkSheetId);
            }
            if (mIsPersonal != null) {
                bundle.putBoolean(Keys.M_IS_PERSONAL, mIsPersonal);
            }
            if (mProjectId != null) {
                bundle.putString(Keys.M_PROJECT_ID, mProjectId);
            }
            if (mWorksheetTemplateEntity != null) {
                bundle.putParcelable(Keys.M_WORKSHEET_TEMPLATE_ENTITY, mWorksheetTemplateEntity);
            }
            if (mLoadedSize != null) {
                bundle.putInt(Keys.M_LOADED_SIZE, mLoadedSize);
            }
            if (mCurrentIndex != null) {
                bundle.putInt(Keys.M_CURRENT_INDEX, mCurrentIndex);
            }
            return bundle;
        }

        public Intent intent(Context context) {
            Intent intent = new Intent(context, WorkSheetReportDetailViewPagerActivity.class);
            intent.putExtras(bundle());
            // setFlags replaces the intent's flags rather than adding to them, so the value built
            // up by addFlag is the complete set. With no addFlag calls it is 0.
            intent.setFlags(this.flags);
            return intent;
        }

        /**
         * When options are given they go to the two-argument startActivity. The transition
         * override runs only for an Activity context, after the start call, and uses 0 for any
         * animation that was not set.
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

    /**
     * Read-only view over a possibly null Bundle. Every accessor checks isNull() first, so a null
     * bundle never reaches a Bundle call.
     */
    public static class Parser {
        private Bundle bundle;

        private Parser(Bundle bundle) {
            this.bundle = bundle;
        }

        public boolean isNull() {
            return bundle == null;
        }

        public boolean hasMWorkSheetId() {
            return !isNull() && bundle.containsKey(Keys.M_WORK_SHEET_ID);
        }

        public String mWorkSheetId() {
            return isNull() ? null : bundle.getString(Keys.M_WORK_SHEET_ID);
        }

        public boolean hasMIsPersonal() {
            return !isNull() && bundle.containsKey(Keys.M_IS_PERSONAL);
        }

        /**
         * Returns defaultValue both when the bundle is null and when the key is absent. For
         * example, mIsPersonal(true) on an empty bundle returns true.
         */
        public boolean mIsPersonal(boolean defaultValue) {
            return !isNull() ? bundle.getBoolean(Keys.M_IS_PERSONAL, defaultValue) : defaultValue;
        }

        public boolean hasMProjectId() {
            return !isNull() && bundle.containsKey(Keys.M_PROJECT_ID);
        }

        public String mProjectId() {
            return isNull() ? null : bundle.getString(Keys.M_PROJECT_ID);
        }

        public boolean hasMWorksheetTemplateEntity() {
            return !isNull() && bundle.containsKey(Keys.M_WORKSHEET_TEMPLATE_ENTITY);
        }

        public WorksheetTemplateEntity mWorksheetTemplateEntity() {
            return isNull() ? null : (WorksheetTemplateEntity) bundle.getParcelable(Keys.M_WORKSHEET_TEMPLATE_ENTITY);
        }

        public boolean hasMLoadedSize() {
            return !isNull() && bundle.containsKey(Keys.M_LOADED_SIZE);
        }

        public int mLoadedSize(int defaultValue) {
            return !isNull() ? bundle.getInt(Keys.M_LOADED_SIZE, defaultValue) : defaultValue;
        }

        public boolean hasMCurrentIndex() {
            return !isNull() && bundle.containsKey(Keys.M_CURRENT_INDEX);
        }

        public int mCurrentIndex(int defaultValue) {
            return !isNull() ? bundle.getInt(Keys.M_CURRENT_INDEX, defaultValue) : defaultValue;
        }

        /**
         * Assigns only the fields whose keys are present, so a missing value leaves the activity's
         * existing field untouched. The primitive getters receive the target's current value as
         * their default. The target must be non-null.
         */
        public void into(WorkSheetReportDetailViewPagerActivity target) {
            if (hasMWorkSheetId()) {
                target.mWorkSheetId = mWorkSheetId();
            }
            if (hasMIsPersonal()) {
                target.mIsPersonal = mIsPersonal(target.mIsPersonal);
            }
            if (hasMProjectId()) {
                target.mProjectId = mProjectId();
            }
            if (hasMWorksheetTemplateEntity()) {
                target.mWorksheetTemplateEntity = mWorksheetTemplateEntity();
            }
            if (hasMLoadedSize()) {
                target.mLoadedSize = mLoadedSize(target.mLoadedSize);
            }
            if (hasMCurrentIndex()) {
                target.mCurrentIndex = mCurrentIndex(target.mCurrentIndex);
            }
        }
    }
}
