/*
 * Carries the launch arguments of WorkSheetTableViewFullActivity in Intent extras. A caller chains
 * Builder setters, then calls intent or start; bundle writes only the values that were set, under
 * the names held in Keys. On the receiving side, parse wraps the extras in a Parser, and its into
 * method copies each value that is present onto the activity's fields. saveState and restoreState
 * fit the instance-state path but store and read nothing.
 */
package com.lorbedor.presentation.ui.worksheet;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.lorbedor.data.model.net.app.AppWorkSheet;
import com.lorbedor.data.model.net.worksheet.appworksheet.WorkSheetView;

public class WorkSheetTableViewFullActivityBundler {

    public static final String TAG = "WorkSheetTableViewFullActivityBundler";

    /**
     * Used for store/restore state of Android OS
     */
    public static Bundle saveState(WorkSheetTableViewFullActivity injectionTarget, Bundle state) {
        // Falls back to a fresh Bundle when state is null, so the method never returns null; no
        // field of injectionTarget is written into it.
        Bundle bundle = state;
        if (state == null) {
            bundle = new Bundle();
        }

        return bundle;
    }

    /**
     * Reads nothing from state and leaves injectionTarget unchanged, so a null or empty state is
     * accepted.
     */
    public static void restoreState(WorkSheetTableViewFullActivity injectionTarget, Bundle state) {

    }
    /**
     * Extra names shared by Builder.bundle and the Parser methods; renaming one on only one side
     * makes the matching has check return false, and the activity silently keeps its own value.
     */
    public interface Keys {
        public static final String M_APP_ID = "m_app_id";
        public static final String M_APP_WORK_SHEET = "m_app_work_sheet";
        public static final String M_WORK_SHEET_VIEW = "m_work_sheet_view";
        public static final String M_CAN_ADD_RECORD = "m_can_add_record";
        public static final String IS_APP_EXPIRE = "is_app_expire";
    }

    public static Builder build() {
        return new Builder();
    }

    /**
     * The Bundle may be null; the Parser then reports isNull and every getter yields null or the
     * supplied default.
     */
    public static Parser parse(Bundle bundle) {
        return new Parser(bundle);
    }

    /**
     * A null intent, or one whose getExtras returns null, both end in a Parser with no bundle.
     */
    public static Parser parse(Intent intent) {
        if (intent == null) return new Parser(null);
        return parse(intent.getExtras());
    }

    public static class Builder {

        private String mAppId;
        private AppWorkSheet mAppWorkSheet;
        private WorkSheetView mWorkSheetView;
        /**
         * Boxed so that null means the setter was never called, which lets bundle leave the key
         * out instead of writing false.
         */
        private Boolean mCanAddRecord;
        private Boolean isAppExpire;

        /**
         * Starts at 0, is built up by addFlag and is applied by intent.
         */
        private int flags;

        /**
         * Both animation resources default to 0, which overridePendingTransition takes as no
         * animation.
         */
        private int enterAnimRes;

        private int exitAnimRes;

        /**
         * When non-null, passed to startActivity as the options Bundle.
         */
        private Bundle options;

        private Builder() {}

        public Builder mAppId(String mAppId) {
            this.mAppId = mAppId;
            return this;
        }

        public Builder mAppWorkSheet(AppWorkSheet mAppWorkSheet) {
            this.mAppWorkSheet = mAppWorkSheet;
            return this;
        }

        public Builder mWorkSheetView(WorkSheetView mWorkSheetView) {
            this.mWorkSheetView = mWorkSheetView;
            return this;
        }

        public Builder mCanAddRecord(boolean mCanAddRecord) {
            this.mCanAddRecord = mCanAddRecord;
            return this;
        }

        public Builder isAppExpire(boolean isAppExpire) {
            this.isAppExpire = isAppExpire;
            return this;
        }

        public Builder addFlag(int flag)
        {
            // Bitwise OR keeps earlier flags: addFlag(0x1) then addFlag(0x4) leaves flags at 0x5.
            this.flags |= flag;
            return this;
        }

        public Builder enterAnimRes(int res) {
            this.enterAnimRes = res;
            return this;
        }

        public Builder exitAnimRes(int res) {
            this.exitAnimRes = res;
            return this;
        }

        public Builder options(Bundle options) {
            this.options = options;
            return this;
        }

        /**
         * Creates a new Bundle on each call and puts only the non-null fields, so an unset value
         * produces no key and the receiver's has check stays false for it.
         */
        public Bundle bundle() {
            Bundle bundle = new Bundle();

            if (mAppId != null) {
                bundle.putString(Keys.M_APP_ID, mAppId);
            }

            if (mAppWorkSheet != null) {
                bundle.putParcelable(Keys.M_APP_WORK_SHEET, mAppWorkSheet);
            }

            if (mWorkSheetView != null) {
                bundle.putParcelable(Keys.M_WORK_SHEET_VIEW, mWorkSheetView);
            }

            if (mCanAddRecord != null) {
                bundle.putBoolean(Keys.M_CAN_ADD_RECORD, mCanAddRecord);
            }

            if (isAppExpire != null) {
                bundle.putBoolean(Keys.IS_APP_EXPIRE, isAppExpire);
            }

            return bundle;
        }

        public Intent intent(Context context) {
            Intent intents = new Intent(context, WorkSheetTableViewFullActivity.class);
            intents.putExtras(bundle());
            // setFlags replaces the Intent's flags with the value gathered by addFlag rather than
            // adding to them.
            intents.setFlags(flags);
            return intents;
        }

        /**
         * Launches the activity and then, only when context is an Activity, applies the
         * transition; overridePendingTransition must run right after startActivity to affect this
         * launch.
         */
        public void start(Context context) {
            if (options == null) {
                context.startActivity(intent(context));
            } else {
                context.startActivity(intent(context), options);
            }

            if (context instanceof Activity) {
                Activity activity = (Activity) context;
                activity.overridePendingTransition(enterAnimRes, exitAnimRes);
            }
        }
    }

    public static class Parser {

        private Bundle bundle;

        private Parser(Bundle bundle) {
            this.bundle = bundle;
        }

        /**
         * True when parse was given a null Bundle, a null Intent or an Intent without extras;
         * every other method checks this first.
         */
        public boolean isNull() {
            return bundle == null;
        }

        public boolean hasMAppId() {
            return !isNull() && bundle.containsKey(Keys.M_APP_ID);
        }

        public String mAppId() {
            return isNull() ? null : bundle.getString(Keys.M_APP_ID);
        }

        public boolean hasMAppWorkSheet() {
            return !isNull() && bundle.containsKey(Keys.M_APP_WORK_SHEET);
        }

        public AppWorkSheet mAppWorkSheet() {
            return isNull() ? null : (AppWorkSheet) bundle.getParcelable(Keys.M_APP_WORK_SHEET);
        }

        public boolean hasMWorkSheetView() {
            return !isNull() && bundle.containsKey(Keys.M_WORK_SHEET_VIEW);
        }

        public WorkSheetView mWorkSheetView() {
            return isNull() ? null : (WorkSheetView) bundle.getParcelable(Keys.M_WORK_SHEET_VIEW);
        }

        public boolean hasMCanAddRecord() {
            return !isNull() && bundle.containsKey(Keys.M_CAN_ADD_RECORD);
        }

        /**
         * Returns defaultValue when the key is absent: on extras without it, mCanAddRecord(true)
         * returns true.
         */
        public boolean mCanAddRecord(boolean defaultValue) {
            return !isNull() ? bundle.getBoolean(Keys.M_CAN_ADD_RECORD, defaultValue) : defaultValue;
        }

        public boolean hasIsAppExpire() {
            return !isNull() && bundle.containsKey(Keys.IS_APP_EXPIRE);
        }

        public boolean isAppExpire(boolean defaultValue) {
            return !isNull() ? bundle.getBoolean(Keys.IS_APP_EXPIRE, defaultValue) : defaultValue;
        }

        /**
         * Copies only the keys that are present, so the activity keeps its current values for the
         * missing ones. Each boolean field passes its own current value as the default. The fields
         * are assigned directly, so they must stay reachable from this package.
         */
        public void into(WorkSheetTableViewFullActivity injectionTarget) {
            if (hasMAppId()) {
                injectionTarget.mAppId = mAppId();
            }
            if (hasMAppWorkSheet()) {
                injectionTarget.mAppWorkSheet = mAppWorkSheet();
            }
            if (hasMWorkSheetView()) {
                injectionTarget.mWorkSheetView = mWorkSheetView();
            }
            if (hasMCanAddRecord()) {
                injectionTarget.mCanAddRecord = mCanAddRecord(injectionTarget.mCanAddRecord);
            }
            if (hasIsAppExpire()) {
                injectionTarget.isAppExpire = isAppExpire(injectionTarget.isAppExpire);
            }
        }
    }
}
