/*
 * Builds launch intents for the chat history screen and reads its session back out of them. A
 * Builder collects the session, intent flags, start options and transition animations, and start
 * launches the activity. A Parser wraps the extras bundle and copies the session into the
 * activity's mSession field. Both sides use the single key in Keys.
 */
package com.lorbedor.presentation.ui.chat;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.lorbedor.data.model.local.chat.Session;

public class ChatHistoryActivityBundler {
    public static final String TAG = "ChatHistoryActivityBundler";

    /**
     * Returns the given bundle, or a new empty one when it is null, without writing any of the
     * activity's state into it.
     */
    public static Bundle saveState(ChatHistoryActivity target, Bundle bundle) {
        if (bundle == null) {
            bundle = new Bundle();
        }

        return bundle;
    }

    public static void restoreState(ChatHistoryActivity target, Bundle savedState) {
        if (savedState == null) {
            return;
        }

    }

    public static Builder build() {
        return new Builder();
    }

    public interface Keys {
        /**
         * Key under which the Session parcelable travels in the extras; Builder.bundle and Parser
         * must both use it.
         */
        String M_SESSION = "m_session";
    }

    public static Parser parse(Bundle bundle) {
        return new Parser(bundle);

    }

    public static Parser parse(Intent intent) {
        // A null intent gives a Parser over no bundle, whose isNull is true and whose reads return
        // null or false instead of throwing.
        if (intent == null) {
            return new Parser(null);
        }
        return parse(intent.getExtras());
    }

    public static class Builder {
        private Session mSession;

        private int flags;
        private Bundle options;
        private int enterAnimRes;
        private int exitAnimRes;

        private Builder() {
        }

        public Builder mSession(Session value) {
            mSession = value;
            return this;
        }

        public Builder addFlag(int flag) {
            // Flags are ORed together, so addFlag(FLAG_ACTIVITY_NEW_TASK) then
            // addFlag(FLAG_ACTIVITY_CLEAR_TOP) keeps both. intent() then applies them with
            // setFlags, which replaces whatever flags the new intent had.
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
            // A null session leaves the key out entirely, so Parser.hasMSession later reports
            // false.
            if (mSession != null) {
                bundle.putParcelable(Keys.M_SESSION, mSession);
            }

            return bundle;
        }


        public Intent intent(Context context) {
            Intent intent = new Intent(context, ChatHistoryActivity.class);
            intent.putExtras(bundle());
            intent.setFlags(flags);
            return intent;
        }

        public void start(Context context) {
            if (options == null) {
                context.startActivity(intent(context));
            }
            else {
                context.startActivity(intent(context), options);
            }
            // Only an Activity context can override the transition. The animation fields default
            // to 0, and 0 for both ids means no transition animation.
            if (context instanceof Activity) {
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

        public boolean hasMSession() {
            return !isNull() && bundle.containsKey(Keys.M_SESSION);
        }


        public Session mSession() {
            return isNull() ? null : (Session) bundle.getParcelable(Keys.M_SESSION);

        }


        public void into(ChatHistoryActivity target) {

            // When the key is absent, the target's current mSession is kept as it is.
            if (hasMSession()) {
                target.mSession = mSession();
            }

        }

    }

}
