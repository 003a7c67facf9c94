/*
 * Carries ForceUpdateActivity's single launch argument, a VersionInfo, in an Intent or Bundle
 * under one fixed key. Builder collects the argument, intent flags, start options and transition
 * animations, then builds the Intent or starts the activity. Parser reads the argument back from a
 * Bundle or Intent and copies it onto an activity instance. saveState and restoreState keep no
 * fields of their own.
 */
package com.lorbedor.presentation.ui.app;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.lorbedor.presentation.util.upgrade.VersionInfo;

public class ForceUpdateActivityBundler {
    public static final String TAG = "ForceUpdateActivityBundler";

    public interface Keys {
        String M_VERSION_INFO = "m_version_info";
    }

    /**
     * Returns the given bundle, or a new empty one when it is null, without adding any entries.
     */
    public static Bundle saveState(ForceUpdateActivity inst, Bundle state) {
        if (state == null) {
            state = new Bundle();
        }

        return state;
    }

    public static void restoreState(ForceUpdateActivity inst, Bundle state) {
    }

    public static Builder build() {
        return new Builder();
    }

    public static class Builder {
        private VersionInfo mVersionInfo;

        /**
         * Built up with bitwise OR by addFlag and starts at 0.
         */
        private int flags;
        private Bundle options;
        /**
         * Both animation ids default to 0, which overridePendingTransition treats as no animation.
         */
        private int enterAnimRes;
        private int exitAnimRes;

        private Builder() {
        }

        public Builder mVersionInfo(VersionInfo mVersionInfo) {
            this.mVersionInfo = mVersionInfo;
            return this;
        }

        public Builder addFlag(int flag) {
            // Example: addFlag(0x1) then addFlag(0x4) leaves 0x5. intent applies it with setFlags,
            // which replaces any flags the Intent had.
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
            // A null VersionInfo leaves the key out entirely, so hasMVersionInfo later reports
            // false.
            if (mVersionInfo != null) {
                bundle.putParcelable(Keys.M_VERSION_INFO, mVersionInfo);
            }

            return bundle;
        }

        public Intent intent(Context context) {
            Intent intent = new Intent(context, ForceUpdateActivity.class);
            intent.putExtras(bundle());
            intent.setFlags(flags);

            return intent;
        }

        public void start(Context context) {
            if (options == null) {
                context.startActivity(intent(context));
            } else {
                context.startActivity(intent(context), options);
            }
            // The transition override applies only when started from an Activity; other contexts
            // start the activity without it.
            if (context instanceof Activity) {
                ((Activity) context).overridePendingTransition(this.enterAnimRes, this.exitAnimRes);
            }
        }
    }

    public static Parser parse(Bundle bundle) {
        return new Parser(bundle);
    }

    public static Parser parse(Intent intent) {
        // A null intent gives a Parser over a null bundle. Its isNull is then true,
        // hasMVersionInfo is false and mVersionInfo is null.
        return intent == null ? parse((Bundle) null) : parse(intent.getExtras());
    }

    public static class Parser {
        private Bundle bundle;

        private Parser(Bundle bundle) {
            this.bundle = bundle;
        }

        public boolean isNull() {
            return bundle == null;
        }

        public boolean hasMVersionInfo() {
            return !isNull() && bundle.containsKey(Keys.M_VERSION_INFO);
        }

        public VersionInfo mVersionInfo() {
            return isNull() ? null : (VersionInfo) bundle.getParcelable(Keys.M_VERSION_INFO);
        }

        public void into(ForceUpdateActivity inst) {
            // Only a present key overwrites the field, so a missing argument leaves the activity's
            // current value untouched.
            if (this.hasMVersionInfo()) {
                inst.mVersionInfo = this.mVersionInfo();
            }

        }

    }
}
