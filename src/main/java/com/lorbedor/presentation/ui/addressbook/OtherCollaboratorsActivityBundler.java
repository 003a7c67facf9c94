/*
 * Creates launch intents for OtherCollaboratorsActivity and reads them back. No extras are
 * defined: Keys has no entries, bundle() returns an empty Bundle, saveState hands back the given
 * Bundle or a new one, and restoreState and Parser.into are no-ops. Builder stores flags, launch
 * options and enter and exit animations, which start uses together.
 */
package com.lorbedor.presentation.ui.addressbook;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

public class OtherCollaboratorsActivityBundler {
    public static final String TAG = "OtherCollaboratorsActivityBundler";

    public interface Keys {

    }

    public static Bundle saveState(OtherCollaboratorsActivity target, Bundle state) {
        final Bundle bundle = state != null ? state : new Bundle();
        return bundle;
    }

    public static void restoreState(OtherCollaboratorsActivity target, Bundle state) {

    }

    public static Builder build() {
        return new Builder();
    }

    public static Parser parse(Bundle state) {
        return new Parser(state);
    }

    public static Parser parse(Intent intent) {
        // Parser.isNull reports true both for a null intent and for an intent without extras,
        // since getExtras returns null then.
        return intent == null ?
                new Parser(null) :
                parse(intent.getExtras());
    }

    public static class Parser {

        private Bundle bundle;

        private Parser(Bundle bundle) {
            this.bundle = bundle;
        }

        public boolean isNull() {
            return bundle == null;
        }

        public void into(OtherCollaboratorsActivity target) {

        }
    }

    public static class Builder {
        private Bundle options;
        private int flags;
        private int enterAnimRes, exitAnimRes;

        private Builder() {
        }

        public Builder addFlag(int flag) {
            // Each flag is OR-ed into the total, so calling with 0x2 and then 0x8 leaves 0xA.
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
            final Bundle bundle = new Bundle();

            return bundle;
        }

        public Intent intent(Context context) {
            final Intent intent = new Intent(context, OtherCollaboratorsActivity.class);
            intent.putExtras(bundle());
            // The collected flags overwrite whatever the new intent had; with no addFlag calls
            // this is 0.
            intent.setFlags(flags);
            return intent;
        }

        public void start(Context context) {
            // Without options the plain startActivity overload is used; otherwise the options
            // Bundle is passed along.
            if (options == null) {
                context.startActivity(intent(context));
            } else {
                context.startActivity(intent(context), options);
            }
            // Animations are overridden only for an Activity context; unset ids stay 0, meaning no
            // animation.
            if (context instanceof Activity) {
                ((Activity) context).overridePendingTransition(enterAnimRes, exitAnimRes);
            }
        }
    }
}
