/*
 * Carries the project id into SelectJobsActivity through intent extras. Builder collects the id,
 * intent flags, transition animations and launch options. It writes the id into a Bundle only when
 * the id is non-null, aims the Intent at SelectJobsActivity and starts it. Parser reads the same
 * key back and tolerates a null bundle or intent. Its into copies the id to the activity only when
 * the key exists. saveState and restoreState keep no fields: saveState returns the given bundle,
 * or a new empty one when it is null.
 */
package com.lorbedor.presentation.ui.mine;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

public class SelectJobsActivityBundler {

    public static final String TAG = SelectJobsActivityBundler.class.getSimpleName();

    public static interface Keys {

        /**
         * This key is shared by Builder.bundle() for writing and by Parser for reading, so both
         * sides must use the same string.
         */
        String M_PROJECT_ID = "m_project_id";
    }

    public static Bundle saveState(final SelectJobsActivity target, Bundle state) {
        Bundle bundle = state;
        if (bundle == null) {
            bundle = new Bundle();
        }
        return bundle;
    }

    public static void restoreState(final SelectJobsActivity target, Bundle savedState) {

    }

    public static SelectJobsActivityBundler.Builder build() {
        return new SelectJobsActivityBundler.Builder();
    }

    public static SelectJobsActivityBundler.Parser parse(Bundle extra) {
        return new SelectJobsActivityBundler.Parser(extra);
    }

    public static SelectJobsActivityBundler.Parser parse(Intent data) {
        // A null intent yields a Parser whose isNull() is true, so every getter returns false or
        // null instead of throwing.
        return data == null ?
                new SelectJobsActivityBundler.Parser(null) :
                SelectJobsActivityBundler.parse(data.getExtras());
    }

    public static class Parser {

        private Bundle bundle;

        private Parser(Bundle bundle) {
            this.bundle = bundle;
        }

        public boolean isNull() {
            return bundle == null;
        }

        public boolean hasMProjectId() {
            return !isNull() && bundle.containsKey(Keys.M_PROJECT_ID);
        }

        public String mProjectId() {
            // getString also returns null when the bundle exists but lacks the key.
            return !isNull() ? bundle.getString(Keys.M_PROJECT_ID) : null;
        }

        public void into(SelectJobsActivity target) {
            // When the key is absent the target's current mProjectId is left untouched rather than
            // cleared.
            if (hasMProjectId()) {
                target.mProjectId = mProjectId();
            }
        }

    }

    public static class Builder {

        private int flags;

        private int enterAnimRes;
        private int exitAnimRes;
        private Bundle options;

        private String mProjectId;

        private Builder() {

        }

        public Builder mProjectId(String mProjectId) {
            this.mProjectId = mProjectId;
            return this;
        }

        public SelectJobsActivityBundler.Builder addFlag(int flagInt) {
            // Flags accumulate bitwise, so adding 0x1 and then 0x2 leaves 0x3.
            flags |= flagInt;
            return this;
        }

        public SelectJobsActivityBundler.Builder enterAnimRes(int enterAnimRes) {
            this.enterAnimRes = enterAnimRes;
            return this;
        }

        public SelectJobsActivityBundler.Builder exitAnimRes(int exitAnimRes) {
            this.exitAnimRes = exitAnimRes;
            return this;
        }

        public SelectJobsActivityBundler.Builder options(Bundle options) {
            this.options = options;
            return this;
        }

        public Bundle bundle() {
            Bundle bundle = new Bundle();
            // A null id is left out entirely, so the receiving Parser reports hasMProjectId() as
            // false.
            if (mProjectId != null) {
                bundle.putString(Keys.M_PROJECT_ID, mProjectId);
            }

            return bundle;
        }

        public Intent intent(Context context) {
            Intent intent = new Intent(context, SelectJobsActivity.class);
            intent.putExtras(bundle());
            // setFlags replaces any flags on the intent with the accumulated set, which is 0 when
            // addFlag was never called.
            intent.setFlags(flags);
            return intent;
        }

        public void start(Context context) {
            if (options == null) {
                context.startActivity(intent(context));
            } else {
                context.startActivity(intent(context), options);
            }
            // The transition override only applies when launched from an Activity. Unset animation
            // resources stay 0.
            if (context instanceof Activity) {
                ((Activity) context).overridePendingTransition(enterAnimRes, exitAnimRes);
            }
        }

    }

}
