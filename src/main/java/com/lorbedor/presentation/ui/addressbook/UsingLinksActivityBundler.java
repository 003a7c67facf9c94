/*
 * Builds and reads the launch data for UsingLinksActivity, which is a single string stored under
 * Keys.M_SOURCE_ID. A caller gets a Builder from build(), sets values through chained calls, then
 * calls intent or start. The receiving side calls parse on its intent or bundle, then into(target)
 * to copy the value onto the activity's mSourceId field. saveState and restoreState move no
 * fields; saveState only makes sure a non-null bundle comes back.
 */
package com.lorbedor.presentation.ui.addressbook;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

public class UsingLinksActivityBundler {

    public static final String TAG = "UsingLinksActivityBundler";

    public interface Keys {
        String M_SOURCE_ID = "m_source_id";
    }

    /**
     * Returns the given bundle, or a new empty one when state is null, so callers can always write
     * into the result; nothing is read from target.
     */
    public static Bundle saveState(UsingLinksActivity target, Bundle state) {
        Bundle bundle = state;
        if (bundle == null) {
            bundle = new Bundle();
        }


        return bundle;
    }

    /**
     * Leaves target unchanged; no field is read back from state.
     */
    public static void restoreState(UsingLinksActivity target, Bundle state) {

    }

    /**
     * Holds launch values until intent or start runs; unset fields stay null or 0, so unset
     * animations pass 0 to overridePendingTransition.
     */
    public static class Builder {
        private String mSourceId;

        private int flags;
        private int enterAnimRes;
        private int exitAnimRes;
        private Bundle options;

        private Builder() {
        }

        public Builder mSourceId(String mSourceId) {
            this.mSourceId = mSourceId;
            return this;
        }

        /**
         * ORs the flag into the running set so repeated calls accumulate, e.g. 0x1 then 0x4 give
         * 0x5.
         */
        public Builder addFlag(int flag) {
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
            // Only a non-null id is written, so an unset id leaves the key absent and
            // Parser.hasMSourceId reports false.
            if (mSourceId != null) bundle.putString(Keys.M_SOURCE_ID, mSourceId);
            return bundle;
        }

        public Intent intent(Context context) {
            Intent intent = new Intent(context, UsingLinksActivity.class);
            intent.putExtras(bundle());

            // setFlags replaces any flags on the intent with the accumulated set, which is 0 if
            // addFlag was never called.
            intent.setFlags(flags);

            return intent;
        }

        public void start(Context context) {
            if (options == null) context.startActivity(intent(context));
            else context.startActivity(intent(context), options);

            // The animation values are applied only when context is an Activity; for other
            // contexts they are ignored.
            if (context instanceof Activity) {
                ((Activity) context).overridePendingTransition(enterAnimRes, exitAnimRes);
            }
        }
    }

    /**
     * Wraps a bundle that may be null; each accessor checks isNull first, so a missing intent or
     * missing extras yields false or null instead of a dereference.
     */
    public static class Parser {
        private Bundle bundle;

        private Parser(Bundle bundle) {
            this.bundle = bundle;
        }

        public boolean isNull() {
            return bundle == null;
        }

        public boolean hasMSourceId() {
            return !isNull() && bundle.containsKey(Keys.M_SOURCE_ID);
        }

        public String mSourceId() {
            return isNull() ? null : bundle.getString(Keys.M_SOURCE_ID);
        }

        /**
         * Copies only when the key is present, so target keeps its current mSourceId otherwise; a
         * key stored with a null value still overwrites it with null.
         */
        public void into(UsingLinksActivity target) {
            if (hasMSourceId()) {
                target.mSourceId = mSourceId();
            }
        }
    }

    public static Builder build() {
        return new Builder();
    }

    public static Parser parse(Bundle bundle) {
        return new Parser(bundle);
    }

    public static Parser parse(Intent intent) {
        // A null intent gives a Parser over null; extras that are null are handled the same way by
        // Parser.
        return intent == null ? new Parser(null) : parse(intent.getExtras());
    }
}
