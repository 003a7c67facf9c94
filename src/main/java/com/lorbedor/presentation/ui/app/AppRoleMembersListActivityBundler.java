/*
 * Carries the arguments for AppRoleMembersListActivity: the app detail, the role being opened, the
 * full role list and an optional companion role. Builder stores values from its chained setters,
 * and bundle() writes only the non-null ones as Parcelables. intent() and start() wrap that bundle
 * in an explicit Intent together with the collected flags, options and transition animations. On
 * the receiving side, parse() wraps the extras, and Parser.into() assigns only the keys actually
 * present, leaving the target's other fields untouched. Keys holds the names both sides must agree
 * on, and state saving carries no fields.
 */
package com.lorbedor.presentation.ui.app;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.lorbedor.data.model.net.app.AppDetailData;
import com.lorbedor.data.model.net.app.AppRole;

import java.util.ArrayList;

public class AppRoleMembersListActivityBundler {
    
    public static final String TAG = "AppRoleMembersListActivityBundler";
    
    public static Bundle saveState(AppRoleMembersListActivity target, Bundle bundle) {
        if(bundle == null) {
            bundle = new Bundle();
        }
        return bundle;
    }
    
    public static void restoreState(AppRoleMembersListActivity target, Bundle savedState) {
    }

    public static Builder build() {
        return new Builder();
    }

    public static Parser parse(Bundle bundle) {
        return new Parser(bundle);
    }

    public static Parser parse(Intent intent) {
        // A null Intent yields a Parser whose isNull() is true, so every accessor returns null or
        // false instead of throwing.
        return intent == null? new Parser(null): parse(intent.getExtras());
    }

    public static class Builder {
    
        private AppDetailData mAppDetailData;
    
        private AppRole mCurrentAppRole;
    
        /**
         * Declared as ArrayList because putParcelableArrayList and getParcelableArrayList work
         * with that concrete type.
         */
        private ArrayList<AppRole> mAllRoleList;
    
        /**
         * AppRolesActivity fills this with the type-50 role when a type-100 role is opened, and
         * the reverse; for other roles it stays null and the key is left out.
         */
        private AppRole mOtherAppRole;
    
        private int flags;

        private int enterAnimRes;

        private int exitAnimRes;

        private Bundle options;
    
        private Builder() {
        }
    
        public Builder mAppDetailData(AppDetailData value) {
            this.mAppDetailData = value;
            return this;
        }
    
        public Builder mCurrentAppRole(AppRole value) {
            this.mCurrentAppRole = value;
            return this;
        }
    
        public Builder mAllRoleList(ArrayList<AppRole> value) {
            this.mAllRoleList = value;
            return this;
        }
    
        public Builder mOtherAppRole(AppRole value) {
            this.mOtherAppRole = value;
            return this;
        }
    
        public Builder addFlag(int flag) {
            this.flags |= flag;
            return this;
        }

        public Builder enterAnimRes(int res) {
            enterAnimRes = res;
            return this;
        }

        public Builder exitAnimRes(int res) {
            exitAnimRes = res;
            return this;
        }

        public Builder options(Bundle config) {
            this.options = config;
            return this;
        }
    
        /**
         * Null fields are skipped entirely, so the matching hasM...() check on the receiving side
         * reports false for them rather than finding a stored null.
         */
        public Bundle bundle() {
            Bundle bundle = new Bundle();
            if(mAppDetailData != null) {
                bundle.putParcelable(Keys.M_APP_DETAIL_DATA, mAppDetailData);
            }
            if(mCurrentAppRole != null) {
                bundle.putParcelable(Keys.M_CURRENT_APP_ROLE, mCurrentAppRole);
            }
            if(mAllRoleList != null) {
                bundle.putParcelableArrayList(Keys.M_ALL_ROLE_LIST, mAllRoleList);
            }
            if(mOtherAppRole != null) {
                bundle.putParcelable(Keys.M_OTHER_APP_ROLE, mOtherAppRole);
            }
            return bundle;
        }

        public Intent intent(Context context) {
            Intent intent = new Intent(context, AppRoleMembersListActivity.class);
            intent.putExtras(bundle());
            // setFlags, not addFlags, so the Intent carries exactly the OR of every addFlag call.
            intent.setFlags(flags);
        return intent;
        }

        /**
         * The animations are applied right after startActivity, the point at which
         * overridePendingTransition affects that transition; a non-Activity context skips them.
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

        public boolean isNull() {
            return bundle == null;
        }
    
        public boolean hasMAppDetailData() {
            return !isNull() && bundle.containsKey(Keys.M_APP_DETAIL_DATA);
        }
    
        public AppDetailData mAppDetailData() {
            return isNull()? null : (AppDetailData) bundle.getParcelable(Keys.M_APP_DETAIL_DATA);
        }
    
        public boolean hasMCurrentAppRole() {
            return !isNull() && bundle.containsKey(Keys.M_CURRENT_APP_ROLE);
        }
    
        public AppRole mCurrentAppRole() {
            return isNull()? null : (AppRole) bundle.getParcelable(Keys.M_CURRENT_APP_ROLE);
        }
    
        public boolean hasMAllRoleList() {
            return !isNull() && bundle.containsKey(Keys.M_ALL_ROLE_LIST);
        }
    
        /**
         * Returns the list stored under the key; the element type comes from the declared return
         * type, with no per-element check.
         */
        public ArrayList<AppRole> mAllRoleList() {
            return isNull()? null : bundle.getParcelableArrayList(Keys.M_ALL_ROLE_LIST);
        }
    
        public boolean hasMOtherAppRole() {
            return !isNull() && bundle.containsKey(Keys.M_OTHER_APP_ROLE);
        }
    
        public AppRole mOtherAppRole() {
            return isNull()? null : (AppRole) bundle.getParcelable(Keys.M_OTHER_APP_ROLE);
        }
    
    
        /**
         * Each assignment is guarded by containsKey, so a target field keeps its value whenever
         * the Intent lacked that key. For example, mOtherAppRole is left as it was when the opened
         * role is neither type 100 nor type 50.
         */
        public void into(AppRoleMembersListActivity target) {
            if(hasMAppDetailData()) {
                target.mAppDetailData =  mAppDetailData();
            }
            if(hasMCurrentAppRole()) {
                target.mCurrentAppRole =  mCurrentAppRole();
            }
            if(hasMAllRoleList()) {
                target.mAllRoleList =  mAllRoleList();
            }
            if(hasMOtherAppRole()) {
                target.mOtherAppRole =  mOtherAppRole();
            }
        }
    }

    
    public interface Keys{
    
        String M_APP_DETAIL_DATA = "m_app_detail_data";
    
        String M_CURRENT_APP_ROLE = "m_current_app_role";
    
        String M_ALL_ROLE_LIST = "m_all_role_list";
    
        String M_OTHER_APP_ROLE = "m_other_app_role";
    
    }
}
