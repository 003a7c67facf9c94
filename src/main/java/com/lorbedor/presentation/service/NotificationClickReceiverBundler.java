/*
 * Packs and unpacks the receiver's mPushEntity argument in a Bundle under "m_push_entity". Builder
 * holds the value, and bundle() writes it only when it was set. Parser wraps a bundle that may be
 * null, and into() copies the value onto a receiver only when the key is present. saveState and
 * restoreState keep nothing: saveState returns the given bundle, or a new empty one when it is
 * null.
 */
package com.lorbedor.presentation.service;

import android.os.Bundle;

import com.lorbedor.presentation.util.push.PushEntity;

public class NotificationClickReceiverBundler {
    public static final String TAG = "NotificationClickReceiverBundler";

    public static Bundle saveState(NotificationClickReceiver NotificationClickReceiver, Bundle state) {
        if(state == null) state = new Bundle();
        return state;
    }

    public static void restoreState(NotificationClickReceiver NotificationClickReceiver, Bundle state) {

    }

    public static Builder build() {
        return new Builder();
    }

    public static Parser parse(Bundle bundle) {
        return new Parser(bundle);
    }

    public interface Keys {
        String M_PUSH_ENTITY = "m_push_entity";
    }

    public static class Builder {
        private PushEntity mPushEntity;

        private Builder() { }

        public Builder mPushEntity(PushEntity mPushEntity) {
            this.mPushEntity = mPushEntity;
            return this;
        }

        public Bundle bundle() {
            Bundle bundle = new Bundle();

            // Leaving out a null entity makes a later parser report hasMPushEntity as false
            // instead of reading a stored null.
            if (mPushEntity != null) {
                bundle.putParcelable(Keys.M_PUSH_ENTITY, mPushEntity);
            }

            return bundle;
        }
    }

    public static class Parser {
        private Bundle bundle;

        private Parser(Bundle bundle) { this.bundle = bundle; }

        public boolean isNull() { return bundle == null; }

        /**
         * A null bundle counts as a missing key, so callers need not check isNull first.
         */
        public boolean hasMPushEntity() { return !isNull() && bundle.containsKey(Keys.M_PUSH_ENTITY); }

        public PushEntity mPushEntity() {
            return (isNull()) ? null : (PushEntity) bundle.getParcelable(Keys.M_PUSH_ENTITY);
        }

        public void into(NotificationClickReceiver NotificationClickReceiver) {
            // Absent keys are skipped, so the receiver keeps whatever value it already held.
            if (hasMPushEntity()) { NotificationClickReceiver.mPushEntity = mPushEntity(); }
        }
    }
}
