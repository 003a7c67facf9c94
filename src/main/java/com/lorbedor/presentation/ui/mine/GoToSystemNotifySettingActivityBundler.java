/*
 * Launch helper for GoToSystemNotifySettingActivity, which takes no arguments. Keys is empty, the
 * state methods store and restore nothing, and Parser.into leaves the activity untouched. The
 * Builder still carries launch settings (OR-ed flags, start options and transition animations),
 * which intent and start apply.
 */
package com.lorbedor.presentation.ui.mine;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

public class GoToSystemNotifySettingActivityBundler {

    public static final String TAG = GoToSystemNotifySettingActivityBundler.class.getSimpleName();

    public interface Keys {
    }

    /**
     * Returns the passed bundle unchanged, or a new empty one when state is null.
     */
    public static Bundle saveState(GoToSystemNotifySettingActivity target, Bundle state) {
        Bundle bundle = (state == null) ? new Bundle() : state;
        return bundle;
    }

    public static void restoreState(GoToSystemNotifySettingActivity target, Bundle state) {
        if (state == null) {
            return;
        }
    }

    public static Builder build() {
        return new Builder();
    }

    public static Parser parse(Bundle bundle) {
        return new Parser(bundle);
    }

    public static Parser parse(Intent intent) {
        return (intent == null) ? new Parser(null) : parse(intent.getExtras());
    }

    public static class Parser {
        private Bundle bundle;

        private Parser(Bundle bundle) {
            this.bundle = bundle;
        }

        public boolean isNull() {
            return bundle == null;
        }

        /**
         * There are no fields to copy, so a null bundle and a full one have the same effect.
         */
        public void into(GoToSystemNotifySettingActivity target) {
        }
    }

    public static class Builder {
        private Bundle options;
        private int enterAnimRes;
        private int exitAnimRes;
        private int flags;

        private Builder() {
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
            return bundle;
        }

        /**
         * The extras added are always empty; only the OR-ed flags from addFlag reach the Intent,
         * replacing any it had.
         */
        public Intent intent(Context context) {
            Intent intent = new Intent(context, GoToSystemNotifySettingActivity.class);
            intent.putExtras(bundle());
            intent.setFlags(flags);
            return intent;
        }

        /**
         * Uses the start options when set, and applies the enter and exit animations, 0 unless
         * set, only when context is an Activity.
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
}
