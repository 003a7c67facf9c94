/*
 * Launches FileTransferDetailActivity and parses its arguments. Builder gathers flags, enter and
 * exit animations and start options, then builds an Intent with an empty extras bundle and starts
 * it. Parser wraps a Bundle or an Intent's extras. The activity takes no arguments, so the state
 * methods and Parser.into move no values.
 */
package com.lorbedor.presentation.ui.chat;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

public class FileTransferDetailActivityBundler {
    public static final String TAG = "FileTransferDetailActivityBundler";

    public static Bundle saveState(FileTransferDetailActivity yourActivity, Bundle inState) {
        // A null bundle is swapped for a new one, so the result is never null.
        if(null==inState) {
            inState=new Bundle();
        }
        return inState;
    }

    public static void restoreState(FileTransferDetailActivity yourActivity, Bundle savedInstanceState) {
    }

    public static interface Keys {
    }

    public static Builder build() {
        return new Builder();
    }

    public static Parser parse(Bundle bundle) {
        return new Parser(bundle);
    }

    public static Parser parse(Intent intent) {
        // A null intent gives a Parser whose isNull is true, instead of failing on getExtras.
        if (intent == null) return new Parser(null);

        return parse(intent.getExtras());
    }

    public static class Builder {
        private int flags;
        private int enterAnimRes;
        private int exitAnimRes;

        private Bundle options;

        public Builder addFlag(int flag) {
            // Repeated calls OR their flags together, so 2 and then 8 give 10.
            flags |= flag;
            return this;
        }

        private Builder() {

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

        public Intent intent(Context context) {
            Intent intent = new Intent(context, FileTransferDetailActivity.class);
            intent.putExtras(bundle());
            // The accumulated flags overwrite any already on the intent.
            intent.setFlags(flags);
            return intent;
        }

        public void start(Context context) {
            // Options go to startActivity only when they were set.
            if (options == null) {
                context.startActivity(intent(context));
            } else {
                context.startActivity(intent(context), options);
            }

            // The animation override needs an Activity context and is skipped otherwise. Ids of 0
            // mean no animation.
            if(context instanceof Activity) {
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
            // This is true when parse got a null Bundle, or an Intent that was null or had no
            // extras.
            return bundle == null;
        }

        /**
         * This does nothing, because there are no arguments to copy onto the activity.
         */
        public void into(FileTransferDetailActivity activity) {
        }
    }
}
