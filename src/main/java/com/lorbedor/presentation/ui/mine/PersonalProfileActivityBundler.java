package com.lorbedor.presentation.ui.mine;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

/**
 * Builds launch intents and reads extras for PersonalProfileActivity; it declares no extras, so no
 * keys are defined and saved state is passed through unchanged.
 */
public class PersonalProfileActivityBundler {
    public static final String TAG = "PersonalProfileActivityBundler";
    public interface Keys {
    }

    /**
     * Saves the state of activity/ fragment/ object in the given bundle.
     * The values of all the fields annotated with {@link State} will be added to
     * the corresponding bundle.
     * @param target is the Activity instance to be saved.
     * @param bundle is the bundle in which the states are to be saved.
     */
    public static Bundle saveState(PersonalProfileActivity target, Bundle bundle) {
      // A null bundle is replaced so callers always get a non-null Bundle back, even though
      // nothing is written into it.
      if(bundle == null) bundle = new Bundle();
        return bundle;
    }

    /**
     * Restores the state of the activity/ fragment/ object from the given bundle.
     * The values of all the fields annotated with {@link State} will be restored from
     * the given bundle.
     * @param target is the Activity instance to be restore.
     * @param savedInstanceState is the bundle from which the states are to be retrieved.
     */
    public static void restoreState(PersonalProfileActivity target, Bundle savedInstanceState) {
    }

    /**
     * Instantiates a new builder
     */
    public static Builder build() {
        return new Builder();
    }

    public static Parser parse(final Bundle bundle) {
        return new Parser(bundle);
    }
    public static Parser parse(final Intent intent) {
        // A null intent yields a Parser over a null bundle, so isNull() reports true instead of a
        // NullPointerException being thrown.
        return intent == null ? new Parser(null) : parse(intent.getExtras());
    }

    /**
     * Class to help generate intent and bundle based on values provided.
     */
    public static class Builder {
        private Bundle options;
        private int flags;
        private int enterAnimRes, exitAnimRes;

        private Builder() {
        }

        public Builder addFlag(int flag) {
            // Flags are ORed together, so repeated calls accumulate; intent() then replaces any
            // flags on the intent with this combined set.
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

        /**
         * @param options is options passed to the startActivity
         * @return Builder
         */
        public Builder options(Bundle options) {
            this.options = options;
            return this;
        }

        public Bundle bundle() {
            Bundle bundle = new Bundle();
            return bundle;
        }

        public Intent intent(Context context) {
            Intent intent = new Intent(context, PersonalProfileActivity.class);
            // The bundle is always empty, so this adds no extras but keeps the intent shape the
            // same as for bundlers that have extras.
            intent.putExtras(bundle());
            intent.setFlags(flags);
            return intent;
        }

        public void start(Context context) {
            if (options == null) context.startActivity(intent(context));
            else context.startActivity(intent(context), options);
            // The transition is applied only when the context is an Activity; with both resources
            // left at 0 the default animation is suppressed.
            if (context instanceof Activity) ((Activity) context).overridePendingTransition(enterAnimRes, exitAnimRes);
        }
    }

    public static class Parser {
        private Bundle bundle;

        private Parser(final Bundle bundle) {
            this.bundle = bundle;
        }

        /**
         * Returns if no values found in the bundle
         * @return boolean
         */
        public boolean isNull() {
            // True only when no bundle was given, including a null intent or one without extras;
            // an empty bundle counts as not null.
            return bundle == null;
        }

        public void into(final PersonalProfileActivity target) {
        }
    }
}
