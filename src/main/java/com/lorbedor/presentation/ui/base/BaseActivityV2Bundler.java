/*
 * Handles launch intents and instance state for BaseActivityV2 through a Builder and a Parser.
 * saveState only guarantees a non-null Bundle, while restoreState, Parser.into and Keys are empty,
 * so no values move through state or extras. Builder collects flags, options and transition
 * animations and turns them into an Intent aimed at BaseActivityV2 with an empty extras bundle.
 */
package com.lorbedor.presentation.ui.base;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

/**
 * This utility class is used for state restore/save and building the intent for starting
 * a particular activity with one or more required/optional parameters
 */
public class BaseActivityV2Bundler {

    /** Keys used while saving/restoring instance state */
    public interface Keys {
        
    }

    public static final String TAG = "BaseActivityV2Bundler";

    /**
     * Bundles the instance variables of the activity
     */
    public static Bundle saveState(BaseActivityV2 target, Bundle state) {
        // A null state is replaced with a new Bundle, so callers always get a bundle back even
        // though nothing is written.
        if(state == null) {
            state = new Bundle();
        }
        return state;
    }

    /**
     * Restores the instance variables of the activity
     */
    public static void restoreState(BaseActivityV2 target, Bundle state) {
    }

    /** Returns a builder class for composing the starting intent */
    public static Builder build() {
        return new Builder();
    }

    /** Returns a parser class for decomposing the incoming intent extras */
    public static Parser parse(Bundle extras) {
        return new Parser(extras);
    }

    /** Returns a parser class for decomposing the incoming intent */
    public static Parser parse(Intent intent) {
        // A null intent yields a Parser over null, so isNull reports true instead of the call
        // failing.
        return intent == null ? new Parser(null) : parse(intent.getExtras());
    }

    /** Builder class for creating the intent to start the activity */
    public static class Builder {
        private int flags;
        private int enterAnimRes;
        private int exitAnimRes;
        private Bundle options;

        private Builder() {
        	
        }

        /**
         * Add flags for the intent
         */
        public Builder addFlag(int flags) {
            // Flags are OR-ed together, so repeated calls add up: addFlag(FLAG_ACTIVITY_NEW_TASK)
            // followed by addFlag(FLAG_ACTIVITY_CLEAR_TOP) sets both.
            this.flags |= flags;
            return this;
        }

        /**
         * Sets enter animation res for the transition after starting the intent
         */
        public Builder enterAnimRes(int resId) {
            this.enterAnimRes = resId;
            return this;
        }

        /**
         * Sets exit animation res for the transition after starting the intent
         */
        public Builder exitAnimRes(int resId) {
            this.exitAnimRes = resId;
            return this;
        }

        /**
         * Sets the options that need to be passed when starting the activity
         */
        public Builder options(Bundle options) {
            this.options = options;
            return this;
        }

        /**
         * Returns the bundle for supplying the instance variables of the target
         */
        public Bundle bundle() {
            Bundle bundle = new Bundle();
            return bundle;
        }

        /**
         * Returns the intent to be used to start the activity
         */
        public Intent intent(Context context) {
            Intent intent = new Intent(context, BaseActivityV2.class);
            intent.putExtras(bundle());
            // Replaces any flags on the intent with the accumulated set, which is 0 when addFlag
            // was never called.
            intent.setFlags(flags);
            return intent;
        }

        /**
         * Starts the activity using the context supplied
         */
        public void start(Context context) {
            // The options overload of startActivity is used only when options were set.
            if(options == null) {
                context.startActivity(intent(context));
            } else {
                context.startActivity(intent(context), options);
            }
            // Animations apply only for Activity contexts. Both ids default to 0, which disables
            // the transition animation.
            if(context instanceof Activity) {
                ((Activity) context).overridePendingTransition(enterAnimRes, exitAnimRes);
            }
        }
    }

    /** Parser class to decompose the incoming intent extras into fields */
    public static class Parser {
        private Bundle bundle;

        private Parser(Bundle extras) {
            // Keeps the extras as given, including null.
            bundle = extras;
        }

        /**
         * Returns true if the bundle is null
         */
        public boolean isNull() {
            return bundle == null;
        }

        /** Values from the intent extra are set in the instance variables of the target */
        public void into(BaseActivityV2 target) {
        }
    }
}
