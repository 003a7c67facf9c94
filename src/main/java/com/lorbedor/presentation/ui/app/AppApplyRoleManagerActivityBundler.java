/*
 * Moves three values between a launcher and AppApplyRoleManagerActivity through Intent extras: the
 * app id string, a list of AppApprovalRole, and a list of AppRole. The two lists travel as
 * parcelable array lists, so both element types implement Parcelable. Builder stores the values
 * and launch settings, writes them into a Bundle and Intent, and starts the activity. Parser reads
 * the Intent's extras and copies each present value into the activity's @Arg fields. Keys holds
 * the names both sides must agree on.
 */
package com.lorbedor.presentation.ui.app;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.lorbedor.data.model.net.app.AppApprovalRole;
import com.lorbedor.data.model.net.app.AppRole;

import java.util.ArrayList;

public class AppApplyRoleManagerActivityBundler {

    public static final String TAG = "AppApplyRoleManagerActivityBundler";

    /**
     * Nothing is stored in the state, so this returns the given bundle as is, or a fresh empty one
     * when state is null.
     */
    public static Bundle saveState(AppApplyRoleManagerActivity target, Bundle state) {
        Bundle bundle = state;
        if (bundle == null) {
            bundle = new Bundle();
        }
        return bundle;
    }

    public static void restoreState(AppApplyRoleManagerActivity target, Bundle state) {
    }

    public static Builder build() {
        return new Builder();
    }

    public static Parser parse(Bundle savedInstanceState) {
        return new Parser(savedInstanceState);
    }

    /**
     * A null intent or null extras both end in a Parser with a null bundle, whose has-methods all
     * return false.
     */
    public static Parser parse(Intent intent) {
        if (intent == null) {
            return new Parser(null);
        }
        return AppApplyRoleManagerActivityBundler.parse(intent.getExtras());
    }

    public static class Parser {
        private Bundle bundle;

        private Parser(Bundle bundle) {
            this.bundle = bundle;
        }

        public boolean isNull() {
            return bundle == null;
        }

        public boolean hasMAppId() {
            return !isNull() && bundle.containsKey(Keys.M_APP_ID);
        }

        public String mAppId() {
            return isNull() ? null : bundle.getString(Keys.M_APP_ID);
        }

        public boolean hasMDataList() {
            return !isNull() && bundle.containsKey(Keys.M_DATA_LIST);
        }

        /**
         * This returns null both when the parser has no bundle and when the key is missing, so
         * hasMDataList() is the way to tell an absent list from a stored one.
         */
        public ArrayList<AppApprovalRole> mDataList() {
            return isNull() ? null : bundle.<AppApprovalRole>getParcelableArrayList(Keys.M_DATA_LIST);
        }

        public boolean hasMAllRoles() {
            return !isNull() && bundle.containsKey(Keys.M_ALL_ROLES);
        }

        public ArrayList<AppRole> mAllRoles() {
            return isNull() ? null : bundle.<AppRole>getParcelableArrayList(Keys.M_ALL_ROLES);
        }


        /**
         * Each field is written only when its key exists. With extras that hold just m_app_id,
         * mDataList and mAllRoles keep their empty-list initializers.
         */
        public void into(AppApplyRoleManagerActivity target) {
            if (hasMAppId()) {
                target.mAppId = mAppId();
            }
            if (hasMDataList()) {
                target.mDataList = mDataList();
            }
            if (hasMAllRoles()) {
                target.mAllRoles = mAllRoles();
            }
        }

    }

    public static class Builder {
        private String mAppId;
        private ArrayList<AppApprovalRole> mDataList;
        private ArrayList<AppRole> mAllRoles;
        private int flags;
        private int enterAnimRes;
        private int exitAnimRes;
        private Bundle options;

        private Builder() {
        }

        public Builder mAppId(String mAppId) {
            this.mAppId = mAppId;
            return this;
        }

        public Builder mDataList(ArrayList<AppApprovalRole> mDataList) {
            this.mDataList = mDataList;
            return this;
        }

        public Builder mAllRoles(ArrayList<AppRole> mAllRoles) {
            this.mAllRoles = mAllRoles;
            return this;
        }
        /**
         * Flags are ORed together, so repeated calls add bits and can never clear one.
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
         * Null values are skipped rather than stored. A list left unset therefore has no key in
         * the Bundle, and the receiving activity keeps its default.
         */
        public Bundle bundle() {
            Bundle bundle = new Bundle();
            if (mAppId != null) {
                bundle.putString(Keys.M_APP_ID, mAppId);
            }
            if (mDataList != null) {
                bundle.putParcelableArrayList(Keys.M_DATA_LIST, mDataList);
            }
            if (mAllRoles != null) {
                bundle.putParcelableArrayList(Keys.M_ALL_ROLES, mAllRoles);
            }

            return bundle;
        }

        public Intent intent(Context context) {
            Intent intent = new Intent(context, AppApplyRoleManagerActivity.class);
            intent.putExtras(bundle());
            intent.setFlags(flags);
            return intent;
        }

        /**
         * Launch options are used only when set. The enter and exit animations apply only when
         * context is an Activity, and their default of 0 means no animation.
         */
        public void start(Context context) {
            if (options == null) {
                context.startActivity(intent(context));
            } else {
                context.startActivity(intent(context), options);
            }
            if (context instanceof Activity) {
                ((Activity)context).overridePendingTransition(enterAnimRes, exitAnimRes);
            }
        }

    }

    /**
     * These names link Builder.bundle() to the Parser getters, and changing one makes the Parser
     * stop finding values written under the old name.
     */
    public interface Keys {

        String M_APP_ID = "m_app_id";

        String M_DATA_LIST = "m_data_list";

        String M_ALL_ROLES = "m_all_roles";
    }

}
