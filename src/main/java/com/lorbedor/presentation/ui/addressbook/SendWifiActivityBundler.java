/*
 * Carries SendWifiActivity's single argument, uniqueId, under Keys.UNIQUE_ID. Builder puts it into
 * a Bundle or Intent, together with intent flags, transition animations and launch options, and
 * start launches the activity. Parser wraps a bundle that may be null and reads the value back;
 * into copies it onto the activity. saveState and restoreState carry no fields.
 */
package com.lorbedor.presentation.ui.addressbook;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

public class SendWifiActivityBundler {

    public static final String TAG = SendWifiActivityBundler.class.getSimpleName();

    public interface Keys {
        String UNIQUE_ID = "unique_id";
    }

    /**
     * Only makes sure a bundle exists: a null argument yields a new empty Bundle, and a given
     * bundle comes back unchanged.
     */
    public static Bundle saveState(SendWifiActivity objectToSave, Bundle bundle) {
        if (bundle == null) {
            bundle = new Bundle();
        }

        return bundle;
    }

    public static void restoreState(SendWifiActivity objectToRestore, Bundle bundle) {

    }

    public static Builder build() {
        return new Builder();
    }

    public static SendWifiActivityBundler.Parser parse(Bundle bundle) {
        return new SendWifiActivityBundler.Parser(bundle);
    }

    public static SendWifiActivityBundler.Parser parse(Intent intent) {
        // A null intent gives a Parser over a null bundle, so hasUniqueId is false and uniqueId
        // returns null.
        return intent == null ?
                new SendWifiActivityBundler.Parser(null) :
                parse(intent.getExtras());
    }

    public static class Builder {
        private String uniqueId;
        private int flags;
        private int enterAnimRes;
        private int exitAnimRes;
        private Bundle options;

        private Builder() {

        }

        public Builder uniqueId(String uniqueId) {
            this.uniqueId = uniqueId;
            return this;
        }

        public Builder addFlag(int flag) {
            // Flags accumulate with OR, so
            // addFlag(FLAG_ACTIVITY_NEW_TASK).addFlag(FLAG_ACTIVITY_CLEAR_TOP) keeps both.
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

            // A null uniqueId is left out entirely, so a parser reading this bundle reports
            // hasUniqueId false.
            if (uniqueId != null) {
                bundle.putString(Keys.UNIQUE_ID, uniqueId);
            }

            return bundle;
        }

        public Intent intent(Context context) {
            Intent intent = new Intent(context, SendWifiActivity.class);
            intent.putExtras(bundle());
            // setFlags replaces any flags on the intent with the accumulated value, which is 0 if
            // addFlag was never called.
            intent.setFlags(flags);
            return intent;
        }

        public void start(Context context) {
            if (options != null) {
                context.startActivity(intent(context), options);
            } else {
                context.startActivity(intent(context));
            }

            // Transition animations apply only when launching from an Activity; unset resource ids
            // stay 0.
            if (context instanceof Activity)
                ((Activity) context).overridePendingTransition(enterAnimRes, exitAnimRes);
        }
    }

    public static class Parser {

        private Bundle bundle;

        private Parser(Bundle bundle) {
            this.bundle = bundle;
        }

        public boolean isNull() {
            return bundle == null;
        }

        public boolean hasUniqueId() {
            return !isNull() && bundle.containsKey(Keys.UNIQUE_ID);
        }

        public String uniqueId() {
            return isNull() ? null : bundle.getString(Keys.UNIQUE_ID);
        }

        public void into(SendWifiActivity activity) {
            // When the key is absent, the activity's existing uniqueId is left untouched.
            if (hasUniqueId()) {
                activity.uniqueId = uniqueId();
            }
        }
    }
}
