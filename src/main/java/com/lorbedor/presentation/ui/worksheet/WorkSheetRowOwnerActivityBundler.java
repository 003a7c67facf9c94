/*
 * Packs and unpacks the seven launch arguments of WorkSheetRowOwnerActivity. A Builder collects
 * values, and bundle() writes only the non-null ones under the Keys names. intent() attaches them
 * with the accumulated flags, and start() launches and then, from an Activity, applies the
 * transition animations. A Parser reads the same names back, and into copies each value that is
 * present onto the matching activity field. saveState and restoreState carry no activity state.
 */
package com.lorbedor.presentation.ui.worksheet;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.lorbedor.data.model.local.Contact;
import com.lorbedor.data.model.net.worksheet.WorkSheetDetail;

public class WorkSheetRowOwnerActivityBundler {

    public static final String TAG = "WorkSheetRowOwnerActivityBundler";

    /**
     * Returns the incoming state, or a new empty Bundle when it is null; no activity field is
     * written into it.
     */
    public static Bundle saveState(WorkSheetRowOwnerActivity workSheetRowOwnerActivity, Bundle state) {
        if (state == null) {
            state = new Bundle();
        }
        return state;
    }

    /**
     * Reads nothing, matching saveState, which stores nothing.
     */
    public static void restoreState(WorkSheetRowOwnerActivity workSheetRowOwnerActivity, Bundle state) {

    }


    public static Builder build() {
        return new Builder();
    }

    public static Parser parse(Bundle bundle) {
        return new Parser(bundle);
    }

    public static Parser parse(Intent intent) {
        // A null intent gives a parser over a null bundle, and so does an intent without extras,
        // since getExtras then returns null. Either way every has method returns false and every
        // getter returns null or its default instead of throwing.
        return intent == null ? new Parser(null) : parse(intent.getExtras());
    }

    public static class Parser {
        private Bundle bundle;

        private Parser(Bundle bundle) {
            this.bundle = bundle;
        }

        /**
         * @return true if underlying bundle for this parser object is null.
         */
        public boolean isNull() {
            return bundle == null;
        }

        public boolean hasMOwnAccount() {
            return !isNull() && bundle.containsKey(Keys.M_OWN_ACCOUNT);
        }

        public Contact mOwnAccount() {
            // getParcelable yields null for a missing key; the cast throws ClassCastException if
            // the key holds a different Parcelable type.
            return isNull() ? null : (Contact) bundle.getParcelable(Keys.M_OWN_ACCOUNT);
        }

        public boolean hasMWorkSheetDetail() {
            return !isNull() && bundle.containsKey(Keys.M_WORK_SHEET_DETAIL);
        }

        public WorkSheetDetail mWorkSheetDetail() {
            return isNull() ? null : (WorkSheetDetail) bundle.getParcelable(Keys.M_WORK_SHEET_DETAIL);
        }

        public boolean hasMRowId() {
            return !isNull() && bundle.containsKey(Keys.M_ROW_ID);
        }

        public String mRowId() {
            return isNull() ? null : bundle.getString(Keys.M_ROW_ID);
        }

        public boolean hasMActionUser() {
            return !isNull() && bundle.containsKey(Keys.M_ACTION_USER);
        }

        public Contact mActionUser() {
            return isNull() ? null : (Contact) bundle.getParcelable(Keys.M_ACTION_USER);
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

        public boolean hasMFromBin() {
            return !isNull() && bundle.containsKey(Keys.M_FROM_BIN);
        }

        public boolean mFromBin(boolean defaultValue) {
            // Returns defaultValue when the bundle is null or the key is absent, because
            // getBoolean(key, default) falls back to the default for a missing key.
            return !isNull() ? bundle.getBoolean(Keys.M_FROM_BIN, defaultValue) : defaultValue;
        }


        /**
         * Only keys present in the bundle overwrite fields. For example, a bundle holding just
         * m_row_id sets mRowId and leaves the other six fields as they were.
         */
        public void into(WorkSheetRowOwnerActivity workSheetRowOwnerActivity) {
            if (hasMOwnAccount()) {
                workSheetRowOwnerActivity.mOwnAccount = mOwnAccount();
            }
            if (hasMWorkSheetDetail()) {
                workSheetRowOwnerActivity.mWorkSheetDetail = mWorkSheetDetail();
            }
            if (hasMRowId()) {
                workSheetRowOwnerActivity.mRowId = mRowId();
            }
            if (hasMActionUser()) {
                workSheetRowOwnerActivity.mActionUser = mActionUser();
            }
            if (hasMAppId()) {
                workSheetRowOwnerActivity.mAppId = mAppId();
            }
            if (hasMViewId()) {
                workSheetRowOwnerActivity.mViewId = mViewId();
            }
            if (hasMFromBin()) {
                workSheetRowOwnerActivity.mFromBin = mFromBin(workSheetRowOwnerActivity.mFromBin);
            }
        }
    }


    public static class Builder {
        private Contact mOwnAccount;
        private WorkSheetDetail mWorkSheetDetail;
        private String mRowId;
        private Contact mActionUser;
        private String mAppId;
        private String mViewId;
        /**
         * Boxed so that unset differs from false: if mFromBin(...) is never called, bundle() omits
         * m_from_bin and the activity's field keeps its own default of false.
         */
        private Boolean mFromBin;

        /**
         * Accumulates addFlag calls; intent() sets exactly this value, and it stays 0 when no flag
         * was added.
         */
        private int flags;
        private int enterAnimRes;
        private int exitAnimRes;
        /**
         * When this is null, start uses the single-argument startActivity.
         */
        private Bundle options;

        private Builder() {
        }

        public Builder mOwnAccount(Contact mOwnAccount) {
            this.mOwnAccount = mOwnAccount;
            return this;
        }

        public Builder mWorkSheetDetail(WorkSheetDetail mWorkSheetDetail) {
            this.mWorkSheetDetail = mWorkSheetDetail;
            return this;
        }

        public Builder mRowId(String mRowId) {
            this.mRowId = mRowId;
            return this;
        }

        public Builder mActionUser(Contact mActionUser) {
            this.mActionUser = mActionUser;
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

        public Builder mFromBin(boolean mFromBin) {
            this.mFromBin = mFromBin;
            return this;
        }

        public Builder addFlag(int flag) {
            // Flags combine by OR, so adding 0x1 then 0x4 gives 0x5, and adding the same flag
            // twice changes nothing.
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

        public Builder options(Bundle bundle) {
            this.options = bundle;
            return this;
        }

        public Bundle bundle() {
            Bundle bundler = new Bundle();
            // A null value leaves its key out rather than storing null, so the Parser's has
            // methods report it as absent.
            if (mOwnAccount != null) {
                bundler.putParcelable(Keys.M_OWN_ACCOUNT, mOwnAccount);
            }
            if (mWorkSheetDetail != null) {
                bundler.putParcelable(Keys.M_WORK_SHEET_DETAIL, mWorkSheetDetail);
            }
            if (mRowId != null) {
                bundler.putString(Keys.M_ROW_ID, mRowId);
            }
            if (mActionUser != null) {
                bundler.putParcelable(Keys.M_ACTION_USER, mActionUser);
            }
            if (mAppId != null) {
                bundler.putString(Keys.M_APP_ID, mAppId);
            }
            if (mViewId != null) {
                bundler.putString(Keys.M_VIEW_ID, mViewId);
            }
            if (mFromBin != null) {
                bundler.putBoolean(Keys.M_FROM_BIN, mFromBin);
            }
            return bundler;
        }

        public Intent intent(Context context) {
            Intent intent = new Intent(context, WorkSheetRowOwnerActivity.class);
            intent.putExtras(bundle());
            // setFlags replaces any flags the intent had with the accumulated value.
            intent.setFlags(flags);
            return intent;
        }

        public void start(Context context) {
            if (options == null) {
                context.startActivity(intent(context));
            } else {
                context.startActivity(intent(context), options);
            }
            // Only an Activity can override its transition. If neither animation was set, both ids
            // stay 0, which Android treats as no animation, so such a start from an Activity runs
            // without the default transition.
            if (context instanceof Activity) {
                ((Activity) context).overridePendingTransition(enterAnimRes, exitAnimRes);
            }
        }

    }

    /**
     * Builder writes and Parser reads these same strings, so a value is found only under the key
     * it was stored with. m_work_sheet_detail and m_app_id also appear in
     * WorkSheetSettingActivityBundler's keys.
     */
    public interface Keys {
        String M_OWN_ACCOUNT = "m_own_account";
        String M_WORK_SHEET_DETAIL = "m_work_sheet_detail";
        String M_ROW_ID = "m_row_id";
        String M_ACTION_USER = "m_action_user";
        String M_APP_ID = "m_app_id";
        String M_VIEW_ID = "m_view_id";
        String M_FROM_BIN = "m_from_bin";
    }
}
