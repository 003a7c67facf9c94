/*
 * Passes the two launch arguments of SelectCoverShowModeActivity, a string id and an int cover
 * type, through an Intent. Builder writes whichever were set into a Bundle under the Keys strings
 * and starts the activity. Parser reads them back, and into() assigns only the keys that are
 * present, so the activity's existing values survive for missing ones.
 */
package com.lorbedor.presentation.ui.worksheet;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

public class SelectCoverShowModeActivityBundler {
    public static final String TAG = "SelectCoverShowModeActivityBundler";

    /**
     * Save the state of fields of target into saved instance state.

     * @param target Target activity
     * @param state Bundle to save state
     * @return Saved state
     */
    public static Bundle saveState(SelectCoverShowModeActivity target, Bundle state) {
        if(state == null) {
            state = new Bundle();
        }

        return state;
    }

    /**
     * Restore the state of fields of target from saved instance state.

     * @param target Target activity
     * @param state Bundle to save state
     */
    public static void restoreState(SelectCoverShowModeActivity target, Bundle state) {

    }

    public static Builder build() {
        return new Builder();
    }

    public static Parser parse(Bundle bundle) {
        return new Parser(bundle);
    }

    /**
     * A null intent falls back to a Parser over null; a non-null intent without extras also gives
     * a null bundle through getExtras().
     */
    public static Parser parse(Intent intent) {
        if(intent == null) {
            return new Parser(null);
        }

        return parse(intent.getExtras());
    }

    public interface Keys {
        public static final String M_CONVER_TYPE = "m_conver_type";
        public static final String M_ID = "m_id";
    }

    public static class Builder {
        private String mId;
        /**
         * The field is boxed so that "never set" (null) can be told apart from a real 0; bundle()
         * writes it only once it has been set.
         */
        private Integer mConverType;
        private Bundle options;
        private int enterAnimRes;
        private int exitAnimRes;
        private int flags;

        private Builder() {}

        public Builder mId(final String mId) {
            this.mId = mId;
            return this;
        }

        public Builder mConverType(final int mConverType) {
            this.mConverType = mConverType;
            return this;
        }

        public Builder addFlag(int flag) {
            flags |= flag;
            return this;
        }

        public Builder enterAnimRes(int animRes) {
            this.enterAnimRes = animRes;
            return this;
        }

        public Builder exitAnimRes(int animRes) {
            this.exitAnimRes = animRes;
            return this;
        }

        public Builder options(Bundle options) {
            this.options = options;
            return this;
        }

        public Bundle bundle() {
            Bundle bundler = new Bundle();

            if(mId != null) {
                bundler.putString(Keys.M_ID, mId);
            }

            // The Integer is unboxed here; reaching this line means it was set through
            // mConverType(int).
            if(mConverType != null) {
                bundler.putInt(Keys.M_CONVER_TYPE, mConverType);
            }

            return bundler;
        }

        public Intent intent(Context context) {
            Intent intent = new Intent(context, SelectCoverShowModeActivity.class);
            intent.putExtras(bundle());
            intent.setFlags(flags);

            return intent;
        }

        public void start(Context context) {
            if(options == null) {
                context.startActivity(intent(context));
            } else {
                context.startActivity(intent(context), options);
            }

            // Transition resources left unset stay 0, which Android treats as no animation; the
            // call happens only for an Activity context.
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
            return bundle == null;
        }

        public boolean hasMId() {
            return !isNull() && bundle.containsKey(Keys.M_ID);
        }

        public String mId() {
            return isNull() ? null : bundle.getString(Keys.M_ID);
        }

        public boolean hasMConverType() {
            return !isNull() && bundle.containsKey(Keys.M_CONVER_TYPE);
        }

        /**
         * Returns def when the bundle is null or lacks the key; e.g. with m_conver_type=1 stored,
         * it returns 1 whatever def is.
         */
        public int mConverType(int def) {
            return isNull() ? def : bundle.getInt(Keys.M_CONVER_TYPE, def);
        }

        public void into(SelectCoverShowModeActivity target) {
            if(hasMId()) {
                target.mId = mId();
            }

            if(hasMConverType()) {
                // Passing the current field as the default means a stored int overwrites it and
                // anything else leaves it as it was. hasMConverType has already checked the key,
                // so the default matters only if the stored value is not an int.
                target.mConverType = mConverType(target.mConverType);
            }
        }
    }
}
