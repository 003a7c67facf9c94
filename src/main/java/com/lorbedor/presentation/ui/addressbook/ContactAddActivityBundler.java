/*
 * Moves ContactAddActivity's single argument, inviteType, through an Intent or Bundle. Builder
 * gathers the value, flags, transition animations and launch options, then writes the extras and
 * starts the activity. Parser reads the value back from a Bundle or Intent and copies it into the
 * activity only when the key is present. The activity has no saved state, so saveState and
 * restoreState carry nothing.
 */
package com.lorbedor.presentation.ui.addressbook;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

public class ContactAddActivityBundler {
    public static final String TAG = "ContactAddActivityBundler";

    /**
     * Only guarantees a non-null Bundle, because the activity has no fields to persist.
     */
    public static Bundle saveState(ContactAddActivity target, Bundle state) {
        if (state == null) {
            state = new Bundle();
        }
        return state;
    }

    public static void restoreState(ContactAddActivity target, Bundle state) {
    }

    public static Parser parse(Bundle bundle){
        return new Parser(bundle);

    }

    public static Parser parse(Intent intent){
        // A null intent gives a Parser with a null bundle, and every query on it then falls back.
        Bundle bundle = null != intent ? intent.getExtras() : null;
        return parse(bundle);
    }

    public static Builder build(){
        return new Builder();
    }

    public interface Keys {
        String INVITE_TYPE = "invite_type";
    }

    public static class Parser {
        private Bundle bundle;

        private Parser(final Bundle _bundle) {
            bundle = _bundle;
        }

        public boolean isNull() {
            return bundle == null;
        }

        public boolean hasInviteType() {
            return !isNull() && bundle.containsKey(Keys.INVITE_TYPE);
        }

        /**
         * Returns fallbackValue when there is no bundle or no invite_type key.
         */
        public int inviteType(int fallbackValue) {
            return !isNull() ? bundle.getInt(Keys.INVITE_TYPE, fallbackValue) : fallbackValue;
        }

        public void into(ContactAddActivity target) {
            // The field keeps its current value unless the key is present, so an absent argument
            // never overwrites it with the fallback.
            if (hasInviteType()) {
                target.inviteType = inviteType(target.inviteType);
            }
        }
    }

    public static class Builder {
        private Bundle options;
        private int enterAnimRes;
        private int exitAnimRes;
        private int flags;

        /**
         * Stored as Integer so that "never set" differs from 0, and bundle() then leaves the key
         * out.
         */
        private Integer inviteType;

        private Builder() {

        }

        public Builder inviteType(int inviteType) {
            this.inviteType = inviteType;
            return this;
        }

        public Builder addFlag(int flag) {
            // Flags accumulate, so adding 0x1 and then 0x4 gives 0x5.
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

            if (inviteType != null) {
                bundle.putInt(Keys.INVITE_TYPE, inviteType);
            }

            return bundle;
        }

        public Intent intent(Context context) {
            final Intent intent = new Intent(context, ContactAddActivity.class);

            intent.putExtras(bundle());
            // setFlags replaces any flags on the intent with the accumulated set.
            intent.setFlags(flags);

            return intent;
        }

        public void start(Context context) {
            if (options == null) {
                context.startActivity(intent(context));
            } else {
                context.startActivity(intent(context), options);
            }

            // Transitions can only be overridden on an Activity; if neither animation was set,
            // both are 0, which requests no animation.
            if (context instanceof Activity) {
                ((Activity) context).overridePendingTransition(enterAnimRes,exitAnimRes);
            }
        }
    }
}
