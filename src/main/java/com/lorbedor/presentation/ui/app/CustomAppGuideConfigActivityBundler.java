/*
 * Builds and parses the launch extras for CustomAppGuideConfigActivity: an app id string and an
 * int mode. Builder records only the values a caller actually sets. bundle() writes just those,
 * and Parser.into later copies just the keys it finds onto the activity. Omitting either value
 * leaves the activity's field at its own default, null or 0.
 */
package com.lorbedor.presentation.ui.app;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

public class CustomAppGuideConfigActivityBundler {
    public static final String TAG = "CustomAppGuideConfigActivityBundler";

    public interface Keys {
        /**
         * Key strings must match between bundle() and Parser. Changing one without the other
         * silently drops that argument.
         */
        String M_APP_ID = "m_app_id";
        String M_CURRENT_MODE = "m_current_mode";
    }

    /**
     * Passes the given bundle through, or creates an empty one for null, without adding the
     * activity's fields.
     */
    public static Bundle saveState(CustomAppGuideConfigActivity target, Bundle state) {
        Bundle bundle = state;
        if (bundle == null) {
            bundle = new Bundle();
        }
        return bundle;
    }

    public static void restoreState(CustomAppGuideConfigActivity target, Bundle state) {
    }

    public static Builder build() {
        return new Builder();
    }

    public static Parser parse(Bundle bundle) {
        return new Parser(bundle);
    }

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

        public boolean hasMAppId() {
            return !isNull() && this.bundle.containsKey(Keys.M_APP_ID);
        }

        /**
         * Bundle.getString returns null for a missing key, so a present bundle without the id also
         * yields null.
         */
        public String mAppId() {
            return isNull() ? null : this.bundle.getString(Keys.M_APP_ID);
        }

        public boolean hasMCurrentMode() {
            return !isNull() && this.bundle.containsKey(Keys.M_CURRENT_MODE);
        }

        /**
         * The caller supplies the fallback. A null bundle or missing key returns it, for example
         * mCurrentMode(0) on empty extras gives 0.
         */
        public int mCurrentMode(int defaultValue) {
            return isNull() ? defaultValue : this.bundle.getInt(Keys.M_CURRENT_MODE, defaultValue);
        }

        public void into(CustomAppGuideConfigActivity target) {
            if (hasMAppId()) {
                target.mAppId = mAppId();
            }
            if (hasMCurrentMode()) {
                // The target's current value is passed as the fallback, so reading the mode can
                // never overwrite the field with an unrelated default.
                target.mCurrentMode = mCurrentMode(target.mCurrentMode);
            }
        }
    }

    public static class Builder  {
        private String mAppId;
        /**
         * Boxed so that "never set" (null) differs from an explicit 0. Without that, list mode
         * could not be told apart from an omitted argument.
         */
        private Integer mCurrentMode;

        /**
         * Combined by OR in addFlag and applied in intent() with setFlags.
         */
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

        public Builder mCurrentMode(int mCurrentMode) {
            this.mCurrentMode = mCurrentMode;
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

        public Bundle bundle() {
            Bundle bundle = new Bundle();
            if (mAppId != null) {
                bundle.putString(Keys.M_APP_ID, mAppId);
            }
            // Only an explicitly set mode is written. For example, build().mAppId(id) alone
            // produces no mode key, and the activity keeps 0. mCurrentMode(2) stores 2, which into
            // copies over.
            if (mCurrentMode != null) {
                bundle.putInt(Keys.M_CURRENT_MODE, mCurrentMode);
            }
            return bundle;
        }

        /**
         * Extras are added before flags are set, and each call builds a new Bundle from the
         * Builder's current values.
         */
        public Intent intent(Context context) {
            Intent intent = new Intent(context, CustomAppGuideConfigActivity.class);
            intent.putExtras(bundle());
            intent.setFlags(flags);
            return intent;
        }

        /**
         * Options pick the startActivity overload. The animation override applies only when the
         * context is an Activity, using 0 for any unset resource.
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
