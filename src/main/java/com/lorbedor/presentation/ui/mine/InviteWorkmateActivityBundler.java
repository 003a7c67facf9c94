/*
 * Packs InviteWorkmateActivity's three launch arguments (a source id string, a Class and a source
 * name string) into Intent extras and reads them back. Builder collects the values, writes only
 * the non-null ones into a Bundle under the Keys names, wraps that Bundle in an Intent with the
 * accumulated flags, and starts the activity. Parser reads the same keys from a Bundle or an
 * Intent, and into() copies each key that is present onto the activity's fields. saveState and
 * restoreState carry no fields.
 */
package com.lorbedor.presentation.ui.mine;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import in.workarounds.bundler.annotations.Utils;

public class InviteWorkmateActivityBundler {

    public static final String TAG = "InviteWorkmateActivityBundler";

    /**
     * A null state gives a fresh empty Bundle; any other Bundle is returned unchanged, since no
     * field is saved.
     */
    public static Bundle saveState(InviteWorkmateActivity target, Bundle state) {
        if (state == null) {
            state = new Bundle();
        }

        return state;
    }

    public static void restoreState(InviteWorkmateActivity target, Bundle savedState) {
        if (savedState == null) {
            return;
        }

    }

    /**
     * Builder.bundle() and Parser both use these names, so a key renamed on only one side breaks
     * the round trip.
     */
    public interface Keys {
        String SOURCE_ID = "source_id";

        String CLAZZ = "clazz";

        String SOURCE_NAME = "source_name";

    }

    public static Builder build() {
        return new Builder();
    }

    public static Parser parse(final Bundle bundle) {
        return new Parser(bundle);
    }

    public static Parser parse(final Intent intent) {
        // A null Intent gives a Parser whose isNull() is true, so every has* check returns false
        // and every getter returns null.
        return intent == null ? new Parser(null) : parse(intent.getExtras());
    }

    public static class Parser {
        private Bundle bundle;

        private Parser(final Bundle bundle) {
            this.bundle = bundle;
        }

        public boolean isNull() {
            return bundle == null;
        }

        public boolean hasSourceId() {
            return !isNull() && bundle.containsKey(Keys.SOURCE_ID);
        }

        /**
         * Returns null both for a null bundle and for a missing key; hasSourceId() is what tells
         * the two cases apart.
         */
        public java.lang.String sourceId() {
            return isNull() ? null : bundle.getString(Keys.SOURCE_ID);
        }

        public boolean hasClazz() {
            return !isNull() && bundle.containsKey(Keys.CLAZZ);
        }

        /**
         * The stored Serializable goes through Utils.silentCast with the expected type name
         * "java.lang.Class", a null default and TAG. The key is checked first, so a missing key
         * returns null without that call.
         */
        public java.lang.Class clazz() {
            return !hasClazz() ? null : Utils.silentCast(
                    Keys.CLAZZ,
                    bundle.getSerializable(Keys.CLAZZ),
                    "java.lang.Class",
                    null,
                    TAG);
        }

        public boolean hasSourceName() {
            return !isNull() && bundle.containsKey(Keys.SOURCE_NAME);
        }

        public java.lang.String sourceName() {
            return isNull() ? null : bundle.getString(Keys.SOURCE_NAME);
        }

        /**
         * Only keys present in the bundle are copied, so a field whose extra is missing keeps its
         * current value.
         */
        public void into(InviteWorkmateActivity target) {
            if (hasSourceId()) {
                target.sourceId = sourceId();
            }
            if (hasClazz()) {
                target.clazz = clazz();
            }
            if (hasSourceName()) {
                target.sourceName = sourceName();
            }
        }
    }

    public static class Builder {
        private java.lang.String sourceId;

        private java.lang.Class clazz;

        private java.lang.String sourceName;

        /**
         * Both default to 0 and are used only by start(), and only when the context is an
         * Activity.
         */
        private int enterAnimRes;
        private int exitAnimRes;

        private int flags;
        private Bundle options;


        private Builder() {
        }

        public Builder sourceId(java.lang.String sourceId) {
            this.sourceId = sourceId;
            return this;
        }

        public Builder clazz(java.lang.Class clazz) {
            this.clazz = clazz;
            return this;
        }

        public Builder sourceName(java.lang.String sourceName) {
            this.sourceName = sourceName;
            return this;
        }

        /**
         * Flags are OR-ed together, so calls with A and then B leave A|B; intent() then sets this
         * sum as the Intent's flags.
         */
        public Builder addFlag(final int flag) {
            this.flags |= flag;
            return this;
        }

        public Builder enterAnimRes(final int enterAnimRes) {
            this.enterAnimRes = enterAnimRes;
            return this;
        }

        public Builder exitAnimRes(final int exitAnimRes) {
            this.exitAnimRes = exitAnimRes;
            return this;
        }

        public Builder options(final Bundle options) {
            this.options = options;
            return this;
        }

        /**
         * Null values are skipped, so a value that was never set leaves no key and the matching
         * Parser has* check returns false.
         */
        public Bundle bundle() {
            Bundle bundle = new Bundle();
            if (sourceId != null) {
                bundle.putString(Keys.SOURCE_ID, sourceId);
            }
            if (clazz != null) {
                bundle.putSerializable(Keys.CLAZZ, clazz);
            }
            if (sourceName != null) {
                bundle.putString(Keys.SOURCE_NAME, sourceName);
            }
            return bundle;
        }

        public Intent intent(final Context context) {
            // The Intent targets InviteWorkmateActivity explicitly. setFlags replaces any flags on
            // it with the builder's sum.
            final Intent intent = new Intent(context, InviteWorkmateActivity.class);
            intent.putExtras(bundle());
            intent.setFlags(flags);

            return intent;
        }

        /**
         * Options, when given, are passed with startActivity. The transition override runs after
         * the start call and is skipped for a context that is not an Activity.
         */
        public void start(final Context context) {
            if (options == null) {
                context.startActivity(intent(context));
            } else {
                context.startActivity(
                        intent(context),
                        options);
            }

            if (context instanceof Activity) {
                ((Activity) context)
                        .overridePendingTransition(enterAnimRes, exitAnimRes);
            }
        }
    }

}
