/*
 * Builds the Intent that starts the notification settings activity, carrying optional flags, enter
 * and exit animations and start options. The activity takes no extras, so bundle() is always
 * empty. Parser.into, restoreState and saveState likewise move no data. A caller chains Builder
 * setters after build() and ends with intent() or start().
 */
package com.lorbedor.push;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

public class NewMessageNotificationSettingActivityBundler {
    public static final String TAG = "NewMessageNotificationSettingActivityBundler";

    public static class Builder {
        private Bundle options;
        private int flags;
        private int enterAnimRes;
        private int exitAnimRes;

        private Builder() {

        }

        public Builder addFlag(int flag) {
            // Flags accumulate by OR, so addFlag(FLAG_ACTIVITY_NEW_TASK) followed by
            // addFlag(FLAG_ACTIVITY_CLEAR_TOP) sets both.
            flags |= flag;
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
            Bundle bundler = new Bundle();


            return bundler;
        }

        public Intent intent(Context context) {
            Intent intent = new Intent(context, NewMessageNotificationSettingActivity.class);
            intent.putExtras(bundle());
            // setFlags replaces the intent's flags with the accumulated value, which is 0 when no
            // flag was added.
            intent.setFlags(flags);
            return intent;
        }

        public void start(Context context) {
            if (options == null)
                context.startActivity(intent(context));
            else
                context.startActivity(intent(context), options);
            // The transition is only overridden for Activity contexts. With both animation fields
            // left at 0, Android plays no transition animation.
            if (context instanceof Activity)
                ((Activity) context).overridePendingTransition(enterAnimRes, exitAnimRes);
        }
    }

    public static Builder build() {
        return new Builder();
    }

    public interface Keys {

    }

    public static class Parser {
        private Bundle bundle;

        private Parser(Bundle bundle) {
            this.bundle = bundle;
        }

        /**
         * True when parse(Intent) received a null intent, or when the bundle itself was null, for
         * example an intent carrying no extras.
         */
        public boolean isNull() {
            return bundle == null;
        }

        public void into(NewMessageNotificationSettingActivity activity) {
        }
    }

    public static Parser parse(Bundle bundle) {
        return new Parser(bundle);
    }

    public static Parser parse(Intent intent) {
        if (intent == null) {
            return new Parser(null);
        } else {
            return parse(intent.getExtras());
        }
    }

    public static void restoreState(NewMessageNotificationSettingActivity target, Bundle savedInstanceState) {

    }

    public static Bundle saveState(NewMessageNotificationSettingActivity target, Bundle bundle) {
        // A null bundle is replaced so callers always get a non-null Bundle back.
        if (bundle == null) bundle = new Bundle();

        return bundle;
    }
}
