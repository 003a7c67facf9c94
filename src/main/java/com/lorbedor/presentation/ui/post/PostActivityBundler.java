/*
 * Builds the launch intent for PostActivity and reads its arguments back. A Builder keeps three
 * optional values plus intent flags, transition animations and start options. It writes only the
 * values that were set into a Bundle under the Keys names, then starts the activity. On the
 * receiving side, a Parser wraps a Bundle or an Intent's extras and copies the values that are
 * present into the activity's fields. saveState and restoreState move no fields, so only the
 * launch extras reach the activity.
 */
package com.lorbedor.presentation.ui.post;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

/**
 * 写动态的 activity 的 Bundler, Parser 以及 Builder
 */
public class PostActivityBundler {
    public static final String TAG = "PostActivityBundler";

    /**
     * Hands back the given bundle, or a fresh empty one when it is null, without writing anything
     * into it.
     */
    public static Bundle saveState(PostActivity target, Bundle bundle) {
        if (bundle == null) {
            bundle = new Bundle();
        }

        return bundle;
    }

    public static void restoreState(PostActivity target, Bundle bundle) {
    }

    public interface Keys {
        String M_POST_TYE = "m_post_tye";
        String M_SOURCE_ID = "m_source_id";
        String M_SOURCE_TITLE = "m_source_title";
    }

    public static class Builder {
        /**
         * This is an Integer rather than an int so that an unset value is left out of the bundle
         * instead of being written as 0.
         */
        private Integer mPostTye;
        private String mSourceId;
        private String mSourceTitle;
        private int flags;
        private int enterAnimRes;
        private int exitAnimRes;
        private Bundle options;

        private Builder() {
        }

        public Builder mPostTye(int mPostTye) {
            this.mPostTye = mPostTye;
            return this;
        }

        public Builder mSourceId(String mSourceId) {
            this.mSourceId = mSourceId;
            return this;
        }

        public Builder mSourceTitle(String mSourceTitle) {
            this.mSourceTitle = mSourceTitle;
            return this;
        }

        /**
         * Flags are ORed together, so repeated calls add up: adding 1 and then 4 leaves 5.
         */
        public Builder addFlag(int flag) {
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

            // A value that was never set stays null, so its key is skipped and the Parser's has
            // methods report it as absent.
            if (mPostTye != null) {
                bundle.putInt(Keys.M_POST_TYE, mPostTye);
            }
            if (mSourceId != null) {
                bundle.putString(Keys.M_SOURCE_ID, mSourceId);
            }
            if (mSourceTitle != null) {
                bundle.putString(Keys.M_SOURCE_TITLE, mSourceTitle);
            }

            return bundle;
        }

        public Intent intent(Context context) {
            Intent intent = new Intent(context, PostActivity.class);

            Bundle extras = bundle();
            intent.putExtras(extras);

            // setFlags replaces any flags on the intent with the value built up by addFlag. That
            // value is 0 if addFlag was never called.
            intent.setFlags(flags);

            return intent;
        }

        public void start(Context context) {
            if (options == null) {
                context.startActivity(intent(context));
            } else {
                context.startActivity(intent(context), options);
            }

            // Only an Activity context can change the pending transition. Other contexts start the
            // activity with the default animation. When both resources are left at 0, the call
            // requests no animation.
            if (context instanceof Activity) {
                ((Activity) context).overridePendingTransition(enterAnimRes, exitAnimRes);
            }
        }

    }

    public static Builder build() {
        return new Builder();
    }

    /**
     * A null bundle is tolerated: every has method returns false, and every getter returns the
     * default or null.
     */
    public static class Parser {
        private Bundle bundle;

        private Parser(Bundle bundle) {
            this.bundle = bundle;
        }

        public boolean isNull() {
            return this.bundle == null;
        }

        public boolean hasMPostTye() {
            return !isNull() && this.bundle.containsKey(Keys.M_POST_TYE);
        }

        public int mPostTye(int defaultVal) {
            return !isNull() ? this.bundle.getInt(Keys.M_POST_TYE, defaultVal) : defaultVal;
        }

        public boolean hasMSourceId() {
            return !isNull() && this.bundle.containsKey(Keys.M_SOURCE_ID);
        }

        public String mSourceId() {
            return isNull() ? null : this.bundle.getString(Keys.M_SOURCE_ID);
        }

        public boolean hasMSourceTitle() {
            return !isNull() && this.bundle.containsKey(Keys.M_SOURCE_TITLE);
        }

        public String mSourceTitle() {
            return isNull() ? null : this.bundle.getString(Keys.M_SOURCE_TITLE);
        }

        /**
         * Fields are overwritten only when their key is present. Absent keys leave whatever values
         * the activity already holds.
         */
        public void into(PostActivity target) {
            if (hasMPostTye()) {
                target.mPostTye = mPostTye(target.mPostTye);
            }
            if (hasMSourceId()) {
                target.mSourceId = mSourceId();
            }
            if (hasMSourceTitle()) {
                target.mSourceTitle = mSourceTitle();
            }
        }
    }

    public static Parser parse(Bundle state) {
        return new Parser(state);
    }

    /**
     * A null intent gives a Parser over a null bundle. An intent with no extras behaves the same
     * way.
     */
    public static Parser parse(Intent intent) {
        if (intent == null) {
            return new Parser(null);
        }
        return parse(intent.getExtras());
    }

}
