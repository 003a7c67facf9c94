/*
 * Packs and unpacks the intent extras that launch AppWorkSheetSectionSortActivity, which needs one
 * AppDetailData argument. Builder gathers the argument, intent flags, animations and launch
 * options, then turns them into a Bundle, an Intent or a started activity. Parser reads a Bundle
 * or Intent back and, through into(), writes the argument onto the activity. The state hooks keep
 * nothing of their own.
 */
package com.lorbedor.presentation.ui.app;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.lorbedor.data.model.net.app.AppDetailData;

public class AppWorkSheetSectionSortActivityBundler {
    public static final String TAG = "AppWorkSheetSectionSortActivityBundler";

    public interface Keys {
        /**
         * Uses the same key string as AppRolesActivityBundler, so an AppDetailData extra built for
         * either screen is readable by the other's Parser.
         */
        String M_APP_DETAIL_DATA = "m_app_detail_data";
    }

    /**
     * Hands back the incoming bundle, or a fresh one for a null input, unchanged. restoreState
     * below reads nothing.
     */
    public static Bundle saveState(AppWorkSheetSectionSortActivity target, Bundle state) {
        Bundle bundle = state;
        if (bundle == null) {
            bundle = new Bundle();
        }
        return bundle;
    }

    public static void restoreState(AppWorkSheetSectionSortActivity target, Bundle state) {
    }

    public static Builder build() {
        return new Builder();
    }

    public static Parser parse(Bundle bundle) {
        return new Parser(bundle);
    }

    /**
     * Falls back to a Parser over null for a null intent. getExtras() also gives null when the
     * intent has no extras, which leads to the same empty Parser.
     */
    public static Parser parse(Intent intent) {
        if (intent == null) {
            return new Parser(null);
        }
        return parse(intent.getExtras());
    }

    public static class Parser  {
        private Bundle bundle;

        private Parser(Bundle bundle) {
            this.bundle = bundle;
        }

        public boolean isNull() {
            return this.bundle == null;
        }

        /**
         * Checks key presence only. A key stored with a null value would still count as present.
         */
        public boolean hasMAppDetailData() {
            return !isNull() && this.bundle.containsKey(Keys.M_APP_DETAIL_DATA);
        }

        public AppDetailData mAppDetailData() {
            return isNull() ? null : (AppDetailData) this.bundle.getParcelable(Keys.M_APP_DETAIL_DATA);
        }

        /**
         * Writes the field only when the extra exists. A launch without it leaves mAppDetailData
         * null, and setView in the activity then dereferences it.
         */
        public void into(AppWorkSheetSectionSortActivity target) {
            if (hasMAppDetailData()) {
                target.mAppDetailData = mAppDetailData();
            }
        }
    }

    public static class Builder  {
        private AppDetailData mAppDetailData;

        /**
         * ORed together by addFlag, so repeated calls combine bits rather than replace them.
         */
        private int flags;

        private int enterAnimRes;
        private int exitAnimRes;

        private Bundle options;

        private Builder() {
        }

        public Builder mAppDetailData(AppDetailData mAppDetailData) {
            this.mAppDetailData = mAppDetailData;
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
         * Omits the key when no data was supplied, so hasMAppDetailData() is false on the
         * receiving side.
         */
        public Bundle bundle() {
            Bundle bundle = new Bundle();
            if (mAppDetailData != null) {
                bundle.putParcelable(Keys.M_APP_DETAIL_DATA, mAppDetailData);
            }
            return bundle;
        }

        /**
         * Targets the activity class explicitly. setFlags overwrites any flags putExtras or the
         * constructor might have left.
         */
        public Intent intent(Context context) {
            Intent intent = new Intent(context, AppWorkSheetSectionSortActivity.class);
            intent.putExtras(bundle());
            intent.setFlags(flags);
            return intent;
        }

        /**
         * Uses the options overload only when options were supplied. The pending-transition
         * override runs only for Activity contexts, with 0 for any animation that was not set.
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
}
