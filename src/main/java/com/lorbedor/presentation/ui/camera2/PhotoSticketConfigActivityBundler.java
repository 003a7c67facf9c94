/*
 * Builds the Intent that launches the sticker config activity and parses the extras it was started
 * with. The activity declares no bundled fields, so saveState, restoreState, Keys and Parser.into
 * carry no data, and bundle() always yields an empty Bundle. Builder gathers intent flags,
 * transition animations and launch options; start turns them into an Intent, launches it and
 * applies the transition when the context is an Activity.
 */
package com.lorbedor.presentation.ui.camera2;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

public class PhotoSticketConfigActivityBundler {
    public static final String TAG = "PhotoSticketConfigActivityBundler";

    public static Bundle saveState(final PhotoSticketConfigActivity target, Bundle state) {
        // A null state is replaced by a fresh Bundle, so callers always get a non-null result.
        if (state == null) {
            state = new Bundle();
        }
        return state;
    }

    public static void restoreState(final PhotoSticketConfigActivity target, Bundle inState) {
    }

    public static Builder build() {
        return new Builder();
    }

    public static Parser parse(final Bundle bundle) {
        return new Parser(bundle);
    }

    public static Parser parse(final Intent intent) {
        // A null intent yields a Parser whose isNull() returns true, not an exception.
        if(intent == null)
            return new Parser(null);
        return parse(intent.getExtras());
    }

    public interface Keys {
    }

    public static class Parser {
        private Bundle bundle;

        private Parser(final Bundle bundle) {
            this.bundle = bundle;
        }

        public void into(final PhotoSticketConfigActivity target) {
        }

        /**
         * True when the intent or its extras were missing.
         */
        public boolean isNull() {
            return bundle == null;
        }
    }

    public static class Builder {
        private int enterAnimRes;
        private int exitAnimRes;
        private int flags;
        private Bundle options;


        private Builder() {
        }

        public Builder addFlag(final int flag) {
            // Flags are ORed, so repeated calls add up; for example, addFlag(1) then addFlag(4)
            // leaves 5.
            this.flags |= flag;
            return this;
        }

        public Builder enterAnimRes(final int enterAnimRes) {
            this.enterAnimRes = enterAnimRes;
            return this;
        }

        public Builder exitAnimRes(final int exitAnimRes) {
            this.exitAnimRes = exitAnimRes;
            return this;
        }

        public Builder options(final Bundle options) {
            this.options = options;
            return this;
        }

        public Bundle bundle() {
            final Bundle bundle = new Bundle();
            return bundle;
        }

        public Intent intent(final Context context) {
            final Intent intent = new Intent(context, PhotoSticketConfigActivity.class);
            intent.putExtras(bundle());
            // setFlags replaces the intent's flags with exactly the set gathered by addFlag; with
            // no calls it is 0.
            intent.setFlags(flags);
            return intent;
        }

        public void start(final Context context) {
            // The options overload is used only when options were supplied.
            if(options == null) {
                context.startActivity(intent(context));
            } else {
                context.startActivity(intent(context), options);
            }
            // Only an Activity can override its transition; with both resources left at 0 the call
            // asks for no animation.
            if(context instanceof Activity) {
                ((Activity)context).overridePendingTransition(enterAnimRes, exitAnimRes);
            }
        }
    }
}
