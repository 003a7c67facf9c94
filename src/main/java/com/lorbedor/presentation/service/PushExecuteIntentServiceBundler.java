/*
 * Writes and reads the two PushExecuteIntentService arguments: the command int under "m_command"
 * and the PushEntity under "m_push_entity". Builder holds each value until bundle() adds only
 * those that were set; intent and start wrap that bundle in an explicit intent for the service.
 * Parser reads from a Bundle or from an intent's extras and tolerates a null source. into() copies
 * only the keys that are present. saveState and restoreState keep nothing.
 */
package com.lorbedor.presentation.service;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.lorbedor.presentation.util.push.PushEntity;

public class PushExecuteIntentServiceBundler {
    public static final String TAG = "PushExecuteIntentServiceBundler";

    public static Bundle saveState(PushExecuteIntentService PushExecuteIntentService, Bundle state) {
        if(state == null) state = new Bundle();
        return state;
    }

    public static void restoreState(PushExecuteIntentService PushExecuteIntentService, Bundle state) {

    }

    public static Builder build() {
        return new Builder();
    }

    public static Parser parse(Bundle bundle) {
        return new Parser(bundle);
    }

    public static Parser parse(Intent intent) {
        // A null intent gives a parser with a null bundle, so every has-check returns false.
        return intent == null ? new Parser(null) : parse(intent.getExtras());
    }

    public interface Keys {
        String M_COMMAND = "m_command";
        String M_PUSH_ENTITY = "m_push_entity";
    }

    public static class Builder {
        /**
         * A boxed Integer lets an unset command be told apart from 0 and left out of the bundle.
         */
        private Integer mCommand;

        private PushEntity mPushEntity;

        private Builder() { }

        public Builder mCommand(int mCommand) {
            this.mCommand = mCommand;
            return this;
        }

        public Builder mPushEntity(PushEntity mPushEntity) {
            this.mPushEntity = mPushEntity;
            return this;
        }

        public Bundle bundle() {
            Bundle bundle = new Bundle();

            if (mCommand != null) {
                bundle.putInt(Keys.M_COMMAND, mCommand);
            }

            if (mPushEntity != null) {
                bundle.putParcelable(Keys.M_PUSH_ENTITY, mPushEntity);
            }

            return bundle;
        }

        public Intent intent(Context context) {
            Intent intent = new Intent(context, PushExecuteIntentService.class);
            intent.putExtras(bundle());

            return intent;
        }

        public void start(Context context) {
            // Goes through Context.startService, not through the enqueueWork method on the
            // service.
            context.startService(intent(context));
        }
    }

    public static class Parser {
        private Bundle bundle;

        private Parser(Bundle bundle) { this.bundle = bundle; }

        public boolean isNull() { return bundle == null; }

        public boolean hasMCommand() { return !isNull() && bundle.containsKey(Keys.M_COMMAND); }

        /**
         * Returns defaultValue for a null bundle or a missing key; for example, a bundle holding 2
         * returns 2 whatever the default.
         */
        public int mCommand(int defaultValue) { return (isNull()) ? defaultValue : bundle.getInt(Keys.M_COMMAND, defaultValue); }

        public boolean hasMPushEntity() { return !isNull() && bundle.containsKey(Keys.M_PUSH_ENTITY); }

        public PushEntity mPushEntity() {
            return (isNull()) ? null : (PushEntity) bundle.getParcelable(Keys.M_PUSH_ENTITY);
        }

        public void into(PushExecuteIntentService PushExecuteIntentService) {
            // The field's current value is passed as the default, and the copy runs only when the
            // key exists, so an absent command leaves the field unchanged.
            if (hasMCommand()) { PushExecuteIntentService.mCommand = mCommand(PushExecuteIntentService.mCommand); }
            if (hasMPushEntity()) { PushExecuteIntentService.mPushEntity = mPushEntity(); }
        }
    }
}
