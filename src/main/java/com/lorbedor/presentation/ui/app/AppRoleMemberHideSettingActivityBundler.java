/*
 * Packs the launch arguments of AppRoleMemberHideSettingActivity into an Intent and reads them
 * back on the receiving side. A caller chains setters on Builder, then calls bundle(), intent() or
 * start(), which write each non-null value under a name from Keys. The started activity wraps its
 * Intent or Bundle in a Parser, and into() copies only the keys that are present into its fields.
 * Builder and Parser share nothing but the Keys strings, so both must use the same entries.
 * saveState and restoreState carry no fields, so nothing extra survives recreation through them.
 */
package com.lorbedor.presentation.ui.app;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.lorbedor.data.model.net.app.AppDetailData;

public class AppRoleMemberHideSettingActivityBundler {

    public static final String TAG = "AppRoleMemberHideSettingActivityBundler";

    /**
     * Always returns a bundle, creating one when given null, but writes nothing into it.
     */
    public static Bundle saveState(AppRoleMemberHideSettingActivity target, Bundle bundle) {
        if (bundle == null) {
            bundle = new Bundle();
        }
        return bundle;
    }

    public static void restoreState(AppRoleMemberHideSettingActivity target, Bundle savedState) {
    }

    public static Builder build() {
        return new Builder();
    }

    public static Parser parse(Bundle bundle) {
        return new Parser(bundle);
    }

    public static Parser parse(Intent intent) {
        return intent == null ? new Parser(null) : parse(intent.getExtras());
    }

    public static class Builder {

        private String mAppId;

        /**
         * Boxed so that bundle() can tell a value that was never set (null, key left out) from an
         * explicit false.
         */
        private Boolean mHideMember;

        private AppDetailData mAppDetailData;

        private int flags;

        private int enterAnimRes;

        private int exitAnimRes;

        private Bundle options;

        private Builder() {
        }

        public Builder mAppId(String value) {
            mAppId = value;
            return this;
        }

        public Builder mHideMember(boolean value) {
            mHideMember = value;
            return this;
        }

        public Builder mAppDetailData(AppDetailData value) {
            mAppDetailData = value;
            return this;
        }

        /**
         * Flags accumulate with OR, so calling this twice with different flags leaves both set;
         * there is no way to clear one.
         */
        public Builder addFlag(int addFlag) {
            flags |= addFlag;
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
          options = config;
          return this;
        }

        public Bundle bundle() {
            Bundle bundle = new Bundle();
            if (mAppId != null) {
                bundle.putString(Keys.M_APP_ID, mAppId);
            }
            if (mHideMember != null) {
              bundle.putBoolean(Keys.M_HIDE_MEMBER, mHideMember);
            }
            if (mAppDetailData != null) {
                bundle.putParcelable(Keys.M_APP_DETAIL_DATA, mAppDetailData);
            }
            return bundle;
        }

        public Intent intent(Context context) {
            Intent intent = new Intent(context, AppRoleMemberHideSettingActivity.class);
            intent.putExtras(bundle());
            // setFlags replaces whatever flags the new Intent had with the accumulated value,
            // which is zero when addFlag was never called.
            intent.setFlags(flags);
            return intent;
        }

        /**
         * The options Bundle is passed only when one was set. The transition override runs only
         * when the context is an Activity, and the anim ids default to 0.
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

        public boolean hasMAppId() {
            return !isNull() && bundle.containsKey(Keys.M_APP_ID);
        }

        public String mAppId() {
            return isNull() ? null : bundle.getString(Keys.M_APP_ID);
        }

        public boolean hasMHideMember() {
          return !isNull() && bundle.containsKey(Keys.M_HIDE_MEMBER);
        }

        /**
         * The caller's default comes back both when there is no bundle and when the key is absent.
         */
        public boolean mHideMember(boolean defValue) {
          return isNull() ? defValue : bundle.getBoolean(Keys.M_HIDE_MEMBER, defValue);
        }

        public boolean hasMAppDetailData() {
            return !isNull() && bundle.containsKey(Keys.M_APP_DETAIL_DATA);
        }

        public AppDetailData mAppDetailData() {
            return isNull() ? null : (AppDetailData) bundle.getParcelable(Keys.M_APP_DETAIL_DATA);
        }

        /**
         * Fields whose key is absent keep their current values, so defaults already in the target
         * survive a partial Intent. For mHideMember, the target's current value also serves as the
         * fallback passed to getBoolean.
         */
        public void into(AppRoleMemberHideSettingActivity target) {
            if (hasMAppId()) {
                target.mAppId = mAppId();
            }
            if (hasMHideMember()) {
              target.mHideMember = mHideMember(target.mHideMember);
            }
            if (hasMAppDetailData()) {
                target.mAppDetailData = mAppDetailData();
            }
        }
    }

    /**
     * Names shared by Builder and Parser; renaming one breaks the reading of Intents built under
     * the old name.
     */
    public interface Keys {

        String M_APP_ID = "m_app_id";

        String M_HIDE_MEMBER = "m_hide_member";

        String M_APP_DETAIL_DATA = "m_app_detail_data";
    }
}
