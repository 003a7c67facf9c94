/*
 * Packs the launch arguments for InviteContactsActivity into Intent extras and reads them back
 * out. Builder collects optional values and writes only the ones that were set, then builds an
 * Intent with the accumulated flags and starts it, using the options bundle and transition
 * animations if given. Parser wraps a Bundle that may be null and answers presence and value
 * queries, falling back to caller-supplied defaults. Parser.into copies only the keys that are
 * present onto the activity's fields. saveState and restoreState carry no arguments across
 * recreation.
 */
package com.lorbedor.presentation.ui.addressbook;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

public class InviteContactsActivityBundler {
    public static final String TAG = "InviteContactsActivityBundler";

    /**
     * Writes nothing: it returns the caller's bundle unchanged, or a new empty one when given
     * null, so the result is never null.
     */
    public static Bundle saveState(InviteContactsActivity inviteContactsActivity, Bundle state) {
        Bundle bundle = state;
        if (bundle == null) {
            bundle = new Bundle();
        }

        return bundle;
    }

    public static void restoreState(InviteContactsActivity inviteContactsActivity, Bundle savedInstanceState) {
    }

    public static Builder build() {
        return new Builder();
    }

    public static Parser parse(Bundle bundle) {
        return new Parser(bundle);
    }

    public static Parser parse(Intent intent) {
        // A null intent gives a Parser over a null bundle, so every has* query returns false and
        // every getter returns its default instead of throwing.
        if (intent == null) return new Parser(null);
        return parse(intent.getExtras());
    }

    /**
     * Builder writes with these strings and Parser reads with them, so changing one breaks reading
     * extras written under the old name.
     */
    public interface Keys {
        String INVITE_TYPE = "invite_type";
        String SOURCE_ID = "source_id";
        String IS_MULTIPLE_CHOICE = "is_multiple_choice";
        String IS_FROM_GUIDE_TO_CONTACT_PAGE = "is_from_guide_to_contact_page";
    }

    public static class Builder {
        /**
         * Boxed types let null mean "not set". For example, if inviteType(...) is never called,
         * bundle() leaves INVITE_TYPE out, Parser.hasInviteType() is false, and into() keeps the
         * activity's current value.
         */
        private Integer inviteType;

        private String sourceId;

        private Boolean isMultipleChoice;

        private Boolean isFromGuideToContactPage;

        /**
         * Both animation values stay 0 unless they are set, and are passed to
         * overridePendingTransition as they are.
         */
        private int enterAnimRes;

        private int exitAnimRes;

        private int flags;

        private Bundle options;

        private Builder() {
            /* Cannot be instantiated */
        }

        public Builder inviteType(int inviteType) {
            this.inviteType = inviteType;
            return this;
        }

        public Builder sourceId(String sourceId) {
            this.sourceId = sourceId;
            return this;
        }

        public Builder isMultipleChoice(boolean isMultipleChoice) {
            this.isMultipleChoice = isMultipleChoice;
            return this;
        }

        public Builder isFromGuideToContactPage(boolean isFromGuideToContactPage) {
            this.isFromGuideToContactPage = isFromGuideToContactPage;
            return this;
        }

        public Builder addFlag(int flag) {
            // Flags are OR-combined, so addFlag(0x1) followed by addFlag(0x4) leaves 0x5, and
            // adding the same flag twice changes nothing.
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
            if (inviteType != null) {
                bundle.putInt(Keys.INVITE_TYPE, inviteType);
            }
            if (sourceId != null) {
                bundle.putString(Keys.SOURCE_ID, sourceId);
            }
            if (isMultipleChoice != null) {
                bundle.putBoolean(Keys.IS_MULTIPLE_CHOICE, isMultipleChoice);
            }
            if (isFromGuideToContactPage != null) {
                bundle.putBoolean(Keys.IS_FROM_GUIDE_TO_CONTACT_PAGE, isFromGuideToContactPage);
            }
            return bundle;
        }

        public Intent intent(Context context) {
            Intent intent = new Intent(context, InviteContactsActivity.class);
            intent.putExtras(bundle());
            // setFlags replaces the flags rather than adding to them; because the intent is new,
            // it ends up holding exactly the accumulated flags.
            intent.setFlags(flags);
            return intent;
        }

        public void start(Context context) {
            Intent intent = intent(context);
            if (options == null) {
                context.startActivity(intent);
            } else {
                context.startActivity(intent, options);
            }
            // Only an Activity context gets the transition override, and the override comes right
            // after startActivity. Other contexts start the activity without custom animations.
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

        public boolean hasInviteType() {
            return !isNull() && bundle.containsKey(Keys.INVITE_TYPE);
        }

        /**
         * The default covers two cases: a null bundle and a missing key. Call hasInviteType() to
         * tell a stored value apart from the default.
         */
        public int inviteType(int defaultVal) {
            return !isNull() ? bundle.getInt(Keys.INVITE_TYPE, defaultVal) : defaultVal;
        }

        public boolean hasSourceId() {
            return !isNull() && bundle.containsKey(Keys.SOURCE_ID);
        }

        /**
         * Returns null both when the bundle is null and when SOURCE_ID is absent.
         */
        public String sourceId() {
            return isNull() ? null : bundle.getString(Keys.SOURCE_ID);
        }

        public boolean hasIsMultipleChoice() {
            return !isNull() && bundle.containsKey(Keys.IS_MULTIPLE_CHOICE);
        }

        public boolean isMultipleChoice(boolean defaultVal) {
            return !isNull() ? bundle.getBoolean(Keys.IS_MULTIPLE_CHOICE, defaultVal) : defaultVal;
        }

        public boolean hasIsFromGuideToContactPage() {
            return !isNull() && bundle.containsKey(Keys.IS_FROM_GUIDE_TO_CONTACT_PAGE);
        }

        public boolean isFromGuideToContactPage(boolean defaultVal) {
            return !isNull() ? bundle.getBoolean(Keys.IS_FROM_GUIDE_TO_CONTACT_PAGE, defaultVal) : defaultVal;
        }

        /**
         * Only keys present in the bundle overwrite fields, and each field's current value is
         * passed as the default. Missing keys therefore leave the activity's initial values in
         * place.
         */
        public void into(InviteContactsActivity inviteContactsActivity) {
            if (hasInviteType()) inviteContactsActivity.inviteType = inviteType(inviteContactsActivity.inviteType);
            if (hasSourceId()) inviteContactsActivity.sourceId = sourceId();
            if (hasIsMultipleChoice()) inviteContactsActivity.isMultipleChoice = isMultipleChoice(inviteContactsActivity.isMultipleChoice);
            if (hasIsFromGuideToContactPage()) {
                inviteContactsActivity.isFromGuideToContactPage = isFromGuideToContactPage(inviteContactsActivity.isFromGuideToContactPage);
            }
        }
    }
}
