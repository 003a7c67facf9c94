/*
 * Builds and parses Intents that start BaseActivityNoShadowV2; the class declares no extras, so
 * bundles and saved state carry nothing of its own. build() returns a Builder that collects flags,
 * transition animations and start options; intent() targets BaseActivityNoShadowV2 with those
 * flags, and start() launches it and applies the animations when the context is an Activity.
 * parse() wraps an Intent's extras or a saved Bundle in a Parser, and saveState and restoreState
 * are the counterparts of the activity's own state callbacks.
 */
package com.lorbedor.presentation.ui.base;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

/**
 * Bundler class for {@link BaseActivityNoShadowV2}
 */
public class BaseActivityNoShadowV2Bundler {
    public static final String TAG = "BaseActivityNoShadowV2Bundler";

	/**
     * Start building the Bundle
     *
     * @return the builder
     */
    public static Builder build() {
        return new Builder();
    }

    /**
     * Save your instance state
     * @param target the target
     * @param state the state
     * @return the bundle to be used for saving the state
     */
    public static Bundle saveState(BaseActivityNoShadowV2 target, Bundle state) {
        // A null state is replaced by a new empty Bundle, so callers always get a non-null result;
        // no keys are written.
        if (state == null) {
            state = new Bundle();
        }
        return state;
    }

    /**
     * Parse an Intent's extras and return the Parser
     * @param intent the intent to parse
     * @return the parser
     */
    public static Parser parse(Intent intent) {
        // A null intent gives a Parser whose isNull() is true, and so does an intent without
        // extras, because getExtras then returns null.
        if (intent == null) {
            return new Parser(null);
        }
        return parse(intent.getExtras());
    }

    /**
     * Parse a savedInstanceState and return the Parser
     * @param savedInstanceState the bundle to parse
     * @return the parser
     */
    public static Parser parse(Bundle savedInstanceState) {
        return new Parser(savedInstanceState);
    }

    /**
     * Restore your instance state
     * @param target the target
     * @param state to restore from
     */
    public static void restoreState(BaseActivityNoShadowV2 target, Bundle state) {
      	
    }

    /**
     * Builder helps you build up the extras that need to be packed into the Bundle
     */
    public static class Builder {

		/**
		 * An animation id left unset stays 0, and start() still passes both ids to
		 * overridePendingTransition.
		 */
		private int enterAnimRes;
		private int exitAnimRes;
		private int flags;
		private Bundle options;

        private Builder() {
        }

        /**
         * Add some flags
         *
         * @param flags the flags to add
         * @return the builder
         */
        public Builder addFlag(int flags) {
            // Flags accumulate by bitwise OR: addFlag(FLAG_ACTIVITY_NEW_TASK) and then
            // addFlag(FLAG_ACTIVITY_CLEAR_TOP) keeps both bits.
            this.flags |= flags;
            return this;
        }

		/**
		 * {@link android.app.Activity#overridePendingTransition(int, int)} enterAnim
		 *
		 * @param enterAnimRes resource ID of the animation resource to use for the incoming activity
		 * @see android.app.Activity#overridePendingTransition(int, int)
		 */
		public Builder enterAnimRes(
				int enterAnimRes) {
			this.enterAnimRes = enterAnimRes;
			return this;
		}

		/**
		 * {@link android.app.Activity#overridePendingTransition(int, int)} exitAnim
		 *
		 * @param exitAnimRes resource ID of the animation resource to use for the outgoing activity
		 * @see android.app.Activity#overridePendingTransition(int, int)
		 */
		public Builder exitAnimRes(
				int exitAnimRes) {
			this.exitAnimRes = exitAnimRes;
			return this;
		}

		/**
		 * Options passed to {@link android.content.Context#startActivity(Intent, Bundle)}
		 *
		 * @param options The desired ActivityOptions to modify the standard
		 */
		public Builder options(
				Bundle options) {
			this.options = options;
			return this;
		}

        /**
         * Build the Bundle
         *
         * @return the built bundle
         */
        public Bundle bundle() {
            Bundle extras = new Bundle();

            return extras;
        }

        /**
         * Build an intent to start your activity
         *
         * @param context the context
         * @return the intent
         */
        public Intent intent(Context context) {
            Intent intent = new Intent(context, BaseActivityNoShadowV2.class);
            intent.putExtras(bundle());
            // setFlags writes the whole accumulated set onto the new intent, which is 0 if addFlag
            // was never called.
            intent.setFlags(flags);
            return intent;
        }

        /**
         * Start your activity
         *
         * @param context the context to start the activity with
         */
        public void start(Context context) {
            // Options are passed only when set, so null options use the single-argument
            // startActivity.
            if (options == null) {
                context.startActivity(intent(context));
            } else {
                context.startActivity(intent(context), options);
            }
            // Transitions can only be overridden on an Activity; other contexts start the screen
            // without them.
            if (context instanceof Activity)
                ((Activity) context).overridePendingTransition(enterAnimRes, exitAnimRes);
        }
    }

    /**
     * Constants used for putting and retrieving objects from extras
     */
    public interface Keys {

	}

    /**
     * Parser helps you parse out the extras put inside the bundle
     */
    public static class Parser {
        private Bundle bundle;

        /**
         * Private, so Parsers come only from parse(), which may pass null.
         */
        private Parser(Bundle bundle) {
            this.bundle = bundle;
        }

        /**
         * True after parse got a null intent, an intent without extras, or a null bundle.
         */
        public boolean isNull() {
            return bundle == null;
        }

        /**
         * Parse the goods from the bundle
         *
         * @param target the target to put the contents into
         */
        public void into(BaseActivityNoShadowV2 target) {

        }
    }
}
