/*
 * Carries the activity's launch arguments through an Intent. Builder collects values, bundle()
 * writes each non-null one under a Keys string, and intent() and start() launch the activity with
 * that bundle. Parser reads the same keys back. into() copies only the keys that are present onto
 * the activity's @Arg fields, so a missing key leaves that field as it was. saveState and
 * restoreState keep no fields across recreation.
 */
package com.lorbedor.presentation.ui.worksheet;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.lorbedor.data.model.local.Contact;

import in.workarounds.bundler.annotations.Utils;

public class SelectWorkSheetRowOwnerActivityBundler {

    /**
     * Passed to silentCast when reading mClass.
     */
    public static final String TAG = "SelectWorkSheetRowOwnerActivityBundler";

    /**
     * Only guarantees a non-null Bundle. No activity fields are written into it.
     */
    public static Bundle saveState(SelectWorkSheetRowOwnerActivity target, Bundle state) {
        if(state == null) {
            state = new Bundle();
        }
        return state;
    }

    public static void restoreState(SelectWorkSheetRowOwnerActivity target, Bundle state) {
    }

    public static Builder build() {
        return new Builder();
    }

    public static Parser parse(Bundle bundle) {
        return new Parser(bundle);
    }

    public static Parser parse(Intent intent) {
        // A null intent yields a Parser over a null bundle, whose getters return null or the given
        // default.
        return intent == null ? new Parser(null) : parse(intent.getExtras());
    }

    public static class Builder {

        private Contact mOwnAccount;
        private String mWorkSheetId;
        private String mRowId;
        /**
         * Boxed so that "never set" can be told apart from false. An unset value is left out of
         * the bundle.
         */
        private Boolean mAssociateAll;
        private Class mClass;
        private String mAppId;
        private String mViewId;
        private Contact mWaitRemoveContact;

        /**
         * Accumulated by OR in addFlag. For example, adding 0x1 and then 0x4 gives 0x5.
         */
        private int flags;
        private int enterAnimRes;
        private int exitAnimRes;
        private Bundle options;

        private Builder() {
        }

        public Builder mOwnAccount(Contact mOwnAccount) {
            this.mOwnAccount = mOwnAccount;
            return this;
        }

        public Builder mWorkSheetId(String mWorkSheetId) {
            this.mWorkSheetId = mWorkSheetId;
            return this;
        }

        public Builder mRowId(String mRowId) {
            this.mRowId = mRowId;
            return this;
        }

        public Builder mAssociateAll(boolean mAssociateAll) {
            this.mAssociateAll = mAssociateAll;
            return this;
        }

        public Builder mClass(Class mClass) {
            this.mClass = mClass;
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

        public Builder mWaitRemoveContact(Contact mWaitRemoveContact) {
            this.mWaitRemoveContact = mWaitRemoveContact;
            return this;
        }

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
         * Null values are skipped, so their keys are absent and Parser.into leaves those fields
         * untouched. mClass is stored as a Serializable.
         */
        public Bundle bundle() {

            Bundle bundle = new Bundle();

            if (mOwnAccount != null) {
                bundle.putParcelable(Keys.M_OWN_ACCOUNT, mOwnAccount);
            }

            if (mWorkSheetId != null) {
                bundle.putString(Keys.M_WORK_SHEET_ID, mWorkSheetId);
            }

            if (mRowId != null) {
                bundle.putString(Keys.M_ROW_ID, mRowId);
            }

            if (mAssociateAll != null) {
                bundle.putBoolean(Keys.M_ASSOCIATE_ALL, mAssociateAll);
            }

            if (mClass != null) {
                bundle.putSerializable(Keys.M_CLASS, mClass);
            }

            if (mAppId != null) {
                bundle.putString(Keys.M_APP_ID, mAppId);
            }

            if (mViewId != null) {
                bundle.putString(Keys.M_VIEW_ID, mViewId);
            }

            if (mWaitRemoveContact != null) {
                bundle.putParcelable(Keys.M_WAIT_REMOVE_CONTACT, mWaitRemoveContact);
            }

            return bundle;
        }

        public Intent intent(Context context) {
            Intent intent = new Intent(context, SelectWorkSheetRowOwnerActivity.class);
            intent.putExtras(bundle());
            // setFlags replaces any flags already on the intent with the accumulated set.
            intent.setFlags(flags);
            return intent;
        }

        public void start(Context context) {
            if (options == null) {
                context.startActivity(intent(context));
            } else {
                // The options bundle is passed only when one was supplied.
                context.startActivity(intent(context), options);
            }
            // Transitions apply only when the context is an Activity. If no ids were set, both
            // stay 0, which requests no animation.
            if (context instanceof Activity) {
                ((Activity) context).overridePendingTransition(enterAnimRes, exitAnimRes);
            }
        }
    }

    public static class Parser {

        private Bundle bundle;

        private Parser(Bundle bundle) {
            this.bundle = bundle;
        }

        public boolean isNull() {
            return bundle == null;
        }

        public boolean hasMOwnAccount() {
            return !isNull() && bundle.containsKey(Keys.M_OWN_ACCOUNT);
        }

        public Contact mOwnAccount() {
            return isNull() ? null : (Contact) bundle.getParcelable(Keys.M_OWN_ACCOUNT);
        }

        public boolean hasMWorkSheetId() {
            return !isNull() && bundle.containsKey(Keys.M_WORK_SHEET_ID);
        }

        public String mWorkSheetId() {
            return isNull() ? null : bundle.getString(Keys.M_WORK_SHEET_ID);
        }

        public boolean hasMRowId() {
            return !isNull() && bundle.containsKey(Keys.M_ROW_ID);
        }

        public String mRowId() {
            return isNull() ? null : bundle.getString(Keys.M_ROW_ID);
        }

        public boolean hasMAssociateAll() {
            return !isNull() && bundle.containsKey(Keys.M_ASSOCIATE_ALL);
        }

        public boolean mAssociateAll(boolean defVal) {
            // defVal is returned both when the bundle is null and when the key is missing.
            return isNull() ? defVal : bundle.getBoolean(Keys.M_ASSOCIATE_ALL, defVal);
        }

        public boolean hasMClass() {
            return !isNull() && bundle.containsKey(Keys.M_CLASS);
        }

        public Class mClass() {
            // This guards with hasMClass rather than isNull, so a missing key returns null before
            // any cast is attempted.
            return !hasMClass() ? null : Utils.silentCast("mClass", bundle.getSerializable(Keys.M_CLASS), "java.lang.Class", null, TAG);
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

        public boolean hasMWaitRemoveContact() {
            return !isNull() && bundle.containsKey(Keys.M_WAIT_REMOVE_CONTACT);
        }

        public Contact mWaitRemoveContact() {
            return isNull() ? null : (Contact) bundle.getParcelable(Keys.M_WAIT_REMOVE_CONTACT);
        }

        /**
         * Example: a bundle holding only M_ROW_ID sets mRowId and leaves the other seven fields
         * unchanged.
         */
        public void into(SelectWorkSheetRowOwnerActivity target) {
            if (hasMOwnAccount()) {
                target.mOwnAccount = mOwnAccount();
            }
            if (hasMWorkSheetId()) {
                target.mWorkSheetId = mWorkSheetId();
            }
            if (hasMRowId()) {
                target.mRowId = mRowId();
            }
            if (hasMAssociateAll()) {
                // The field's current value is passed as the default, so the guard above already
                // ensures it is replaced only by a stored value.
                target.mAssociateAll = mAssociateAll(target.mAssociateAll);
            }
            if (hasMClass()) {
                target.mClass = mClass();
            }
            if (hasMAppId()) {
                target.mAppId = mAppId();
            }
            if (hasMViewId()) {
                target.mViewId = mViewId();
            }
            if (hasMWaitRemoveContact()) {
                target.mWaitRemoveContact = mWaitRemoveContact();
            }
        }
    }

    /**
     * Builder and Parser share these strings. Changing one breaks the reading of intents built
     * with the old key.
     */
    public interface Keys {
        String M_OWN_ACCOUNT = "m_own_account";
        String M_WORK_SHEET_ID = "m_work_sheet_id";
        String M_ROW_ID = "m_row_id";
        String M_ASSOCIATE_ALL = "m_associate_all";
        String M_CLASS = "m_class";
        String M_APP_ID = "m_app_id";
        String M_VIEW_ID = "m_view_id";
        String M_WAIT_REMOVE_CONTACT = "m_wait_remove_contact";
    }
}
