/*
 * Packs the arguments for opening ChatActivity into a Bundle and reads them back. Builder collects
 * a session, an initial message list, intent flags, transition animations and launch options, then
 * builds the intent or starts the activity. Parser wraps a received Bundle or Intent and copies
 * the values that are present into the activity's fields through into. Both sides use the same key
 * strings, which match the Keys constants.
 */
package com.lorbedor.presentation.ui.chat;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.lorbedor.data.model.local.chat.Session;
import com.lorbedor.data.model.local.chat.SessionMsgEntity;

import java.util.ArrayList;

public class ChatActivityBundler {

    public static final String TAG = "ChatActivityBundler";

    public static void restoreState(ChatActivity target, Bundle bundle) {
    }

    /**
     * Saving adds no state. It only guarantees a non-null Bundle, creating one when given null.
     */
    public static Bundle saveState(ChatActivity target, Bundle bundle) {
        return bundle == null ? new Bundle() : bundle;
    }

    public static Builder build() {
        return new Builder();
    }

    public static Parser parse(Bundle bundle) {
        return new Parser(bundle);
    }

    public static Parser parse(Intent intent) {
        // A null intent gives a Parser over null, so every has-check returns false and every
        // getter returns null instead of throwing.
        if (intent == null) {
            return new Parser(null);
        }
        return parse(intent.getExtras());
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
            if (isNull()) {
                return null;
            }
            return bundle.getParcelable("m_session");
        }

        public boolean hasInitialData() {
            return !isNull() && bundle.containsKey(Keys.INITIAL_DATA);
        }

        public ArrayList<SessionMsgEntity> initialData() {
            if (isNull()) {
                return null;
            }
            return bundle.getParcelableArrayList("initial_data");
        }

        /**
         * A field is only overwritten when its key is present, so a missing value leaves the
         * activity's existing field as it was.
         */
        public void into(ChatActivity target) {
            if (hasMSession()) {
                target.mSession = mSession();
            }
            if (hasInitialData()) {
                target.initialData = initialData();
            }
        }
    }

    public static class Builder {
        private Session mSession;

        private ArrayList<SessionMsgEntity> initialData;

        private int flags;

        private int enterAnimRes;

        private int exitAnimRes;

        private Bundle options;

        private Builder() {
        }

        public Builder mSession(Session mSession) {
            this.mSession = mSession;
            return this;
        }

        public Builder initialData(ArrayList<SessionMsgEntity> initialData) {
            this.initialData = initialData;
            return this;
        }

        /**
         * Flags build up by OR: addFlag(0x1) then addFlag(0x4) gives 0x5, and adding the same flag
         * twice changes nothing.
         */
        public Builder addFlag(int flags) {
            this.flags |= flags;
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
            // Null values are left out, so on the receiving side hasMSession or hasInitialData
            // reports false instead of finding a stored null.
            if (mSession != null) {
                bundle.putParcelable("m_session", mSession);
            }
            if (initialData != null) {
                bundle.putParcelableArrayList("initial_data", initialData);
            }
            return bundle;
        }

        public Intent intent(Context context) {
            Intent intent = new Intent(context, ChatActivity.class);
            intent.putExtras(bundle());
            // setFlags replaces any flags on the intent with the built-up value, which is 0 if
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
            // Transition overrides need an Activity, so a non-Activity context starts the screen
            // without them. Animation fields that were never set are passed as 0.
            if (context instanceof Activity) {
                Activity activity = (Activity) context;
                activity.overridePendingTransition(enterAnimRes, exitAnimRes);
            }
        }
    }

    public interface Keys {
        String M_SESSION = "m_session";
        String INITIAL_DATA = "initial_data";
    }
}
