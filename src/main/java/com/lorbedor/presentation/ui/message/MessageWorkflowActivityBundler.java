package com.lorbedor.presentation.ui.message;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

/**
 * Launch and state helper for MessageWorkflowActivity; the activity takes no extras, so every
 * bundle stays empty.
 */
public class MessageWorkflowActivityBundler {

    public static final String TAG = MessageWorkflowActivityBundler.class.getSimpleName();

    /**
     * Empty, since there are no extra keys to name.
     */
    public interface Keys {
    }

    /**
     * Static method to save all the state present in {@link MessageWorkflowActivity}
     *
     * @param state      The Bundle object to which the state has to be written.
     *                   If null, the method will create a Bundle object.
     * @param targetObj The object whose state has to be saved.
     *                   Usually {@code this} is passed.
     * @return The Bundle object containing all the saved state.
     */
    public static Bundle saveState(MessageWorkflowActivity targetObj, Bundle state) {
        // A new Bundle is made when none is given, so callers never get null back.
        if (state == null) state = new Bundle();

        return state;
    }

    /**
     * Static method to restore the state that was saved earlier.
     *
     * @param state      The Bundle containing saved state
     * @param targetObj The object whose state has to be restored.
     */
    public static void restoreState(MessageWorkflowActivity targetObj, Bundle state) {
    }

    public static Builder build() {
        return new Builder();
    }

    public static Parser parse(Bundle bundle) {
        return new Parser(bundle);
    }

    public static Parser parse(Intent intent) {
        // A null intent gives a Parser over a null bundle, so isNull() reports it instead of
        // throwing.
        return intent == null ? new Parser(null) : parse(intent.getExtras());
    }

    public static class Parser {
        private Bundle bundle;

        private Parser(Bundle bundle) {
            this.bundle = bundle;
        }

        public boolean isNull() {
            return bundle == null;
        }

        public void into(MessageWorkflowActivity targetObject) {
            // With no bundle there is nothing to copy; otherwise nothing is read either, as no
            // fields exist.
            if (bundle == null) return;
        }
    }

    public static class Builder {
        private int flags;
        private Bundle options;
        private int enterAnimRes;
        private int exitAnimRes;

        private Builder() {
        }

        public Builder addFlag(int flag) {
            // Flags are OR-ed together, so repeated calls add to each other rather than replace.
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
            Bundle bundle = new Bundle();
            return bundle;
        }

        public Intent intent(Context context) {
            Intent intent = new Intent(context, MessageWorkflowActivity.class);
            intent.putExtras(bundle());
            // setFlags replaces any flags on the intent with the ones collected here.
            intent.setFlags(flags);
            return intent;
        }

        public void start(Context context) {
            // Options are passed only when set, picking the matching startActivity overload.
            if (options != null) {
                context.startActivity(intent(context), options);
            } else {
                context.startActivity(intent(context));
            }
            // Transitions can be overridden only from an Activity context; for other contexts the
            // animation values are ignored.
            if (context instanceof Activity) {
                Activity activity = (Activity) context;
                // When neither animation is set, both values are 0.
                activity.overridePendingTransition(enterAnimRes, exitAnimRes);
            }
        }

    }
}
