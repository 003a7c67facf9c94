/*
 * Passes one parcelable HomeApp object to AppDetailActivity through Intent extras. Builder puts it
 * in a Bundle under Keys.M_HOME_APP, wraps that in an Intent aimed at AppDetailActivity with the
 * collected flags, and starts it with optional options and transition animations. Parser reads the
 * object back from a Bundle or Intent and assigns it to the activity's mHomeApp field. State
 * saving and restoring keep nothing.
 */
package com.lorbedor.presentation.ui.app;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.lorbedor.data.model.net.apk.HomeApp;

public class AppDetailActivityBundler {

    public static final String TAG = "AppDetailActivityBundler";

    public static Bundle saveState(AppDetailActivity target, Bundle state) {
        Bundle bundle = state;
        if (bundle == null) {
            bundle = new Bundle();
        }
        return bundle;
    }

    public static void restoreState(AppDetailActivity target, Bundle state) {
    }

    public static Builder build() {
        return new Builder();
    }

    public static Parser parse(Bundle savedInstanceState) {
        return new Parser(savedInstanceState);
    }

    /**
     * Missing intents and intents without extras are both turned into a Parser over null, so
     * callers never need their own null check.
     */
    public static Parser parse(Intent intent) {
        if (intent == null) {
            return new Parser(null);
        }
        return AppDetailActivityBundler.parse(intent.getExtras());
    }

    public static class Parser {
        private Bundle bundle;

        private Parser(Bundle bundle) {
            this.bundle = bundle;
        }

        public boolean isNull() {
            return bundle == null;
        }

        public boolean hasMHomeApp() {
            return !isNull() && bundle.containsKey(Keys.M_HOME_APP);
        }

        /**
         * For a null bundle or a missing key the result is null. getParcelable rebuilds the
         * HomeApp from the parceled data.
         */
        public HomeApp mHomeApp() {
            return isNull() ? null : bundle.<HomeApp>getParcelable(Keys.M_HOME_APP);
        }


        /**
         * mHomeApp is assigned only when the key exists, so an intent without it leaves the
         * activity's field as it was.
         */
        public void into(AppDetailActivity target) {
            if (hasMHomeApp()) {
                target.mHomeApp = mHomeApp();
            }
        }

    }

    public static class Builder {
        private HomeApp mHomeApp;
        private int flags;
        private int enterAnimRes;
        private int exitAnimRes;
        private Bundle options;

        private Builder() {
        }

        public Builder mHomeApp(HomeApp mHomeApp) {
            this.mHomeApp = mHomeApp;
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
         * A null HomeApp is left out of the Bundle entirely, so the Parser then reports
         * hasMHomeApp() as false.
         */
        public Bundle bundle() {
            Bundle bundle = new Bundle();
            if (mHomeApp != null) {
                bundle.putParcelable(Keys.M_HOME_APP, mHomeApp);
            }

            return bundle;
        }

        public Intent intent(Context context) {
            Intent intent = new Intent(context, AppDetailActivity.class);
            intent.putExtras(bundle());
            intent.setFlags(flags);
            return intent;
        }

        /**
         * The options overload is used only when options were set. The animation override needs an
         * Activity context, and with both values at their default of 0 the transition runs without
         * animation.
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

    public interface Keys {

        String M_HOME_APP = "m_home_app";
    }

}
