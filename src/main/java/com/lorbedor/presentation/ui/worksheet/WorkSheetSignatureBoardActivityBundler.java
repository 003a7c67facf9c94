/*
 * Passes the two string arguments of the signature board activity through a Bundle. A Builder
 * collects the values and launch options, writes only the non-null ones under the keys in Keys,
 * and then returns the Bundle, wraps it in an Intent or starts the activity. On the receiving side
 * a Parser reads the same keys back, and into copies each one that is present onto the activity's
 * fields. No instance state is saved or restored, so the arguments come from the launch Intent
 * each time.
 */
package com.lorbedor.presentation.ui.worksheet;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

/**
 * Bundles and parses the arguments of {@link WorkSheetSignatureBoardActivity}.
 */
public class WorkSheetSignatureBoardActivityBundler {

    /**
     * Holds the simple name of this class.
     */
    public static final String TAG = "WorkSheetSignatureBoardActivityBundler";

    /**
     * No state is saved into the bundle.
     *
     * @param outState Bundle to return.
     * @return {@code outState}, or a new Bundle if it is {@code null}
     */
    public static Bundle saveState(WorkSheetSignatureBoardActivity target, Bundle outState) {
        // The activity is not read; the given Bundle comes back untouched, and a new empty one is
        // created only when null is passed.
        if (outState == null) {
            outState = new Bundle();
        }
        return outState;
    }

    /**
     * Left empty because saveState writes nothing to read back.
     */
    public static void restoreState(WorkSheetSignatureBoardActivity target, Bundle savedState) {
    }

    /**
     * Entry point to the builder API if you intend to manually bundle data
     * to be put into an Intent, Adapter, or any other type that accepts a Bundle
     * for that matter.
     *
     * @return new Empty Builder object
     * @see WorkSheetSignatureBoardActivityBundler.Builder
     */
    public static Builder build() {
        return new Builder();
    }

    /**
     * @return a {@link Parser} reading from {@code bundle}
     */
    public static Parser parse(Bundle bundle) {
        return new Parser(bundle);
    }

    /**
     * @return a {@link Parser} reading from the extras of {@code intent}, or one without a Bundle if
     * {@code intent} is {@code null}
     */
    public static Parser parse(Intent intent) {
        // A null Intent and an Intent without extras both give a Parser whose getters all return
        // their defaults, since getExtras returns null when there are no extras.
        return intent == null ? new Parser(null) : parse(intent.getExtras());
    }

    /**
     * A parser to get back the data that was put in using a {@link Builder} with all
     * the <code>put</code> methods.
     * <p>
     * It is safe to call any method on this class with a null Bundle, as
     * all of the methods in this class check for its presence and fall back to default values.
     */
    public static class Parser {

        /**
         * May be null; every reader checks isNull first instead of touching it directly.
         */
        private Bundle bundle;

        private Parser(Bundle bundle) {
            this.bundle = bundle;
        }

        /**
         * Check if there is actually Bundle passed to this parser.
         *
         * @return true if all following calls are going to return default values or false.
         */
        public boolean isNull() {
            return bundle == null;
        }

        /**
         * Use this method in rare cases where you might wanna determine if an extra is present
         * in the bundle or not.
         *
         * @return true if Bundle is not null and contains given key.
         */
        public boolean hasMEventBusId() {
            // True also when the key was stored with a null value, although the Builder never
            // stores one because bundle() skips nulls.
            return !isNull() && bundle.containsKey(Keys.M_EVENT_BUS_ID);
        }

        /**
         * Get the value of {@link WorkSheetSignatureBoardActivity#mEventBusId} from the Bundle.
         *
         * @return value found in the Bundle with the key <code>M_EVENT_BUS_ID</code> or {@code null}
         * if Bundle is null or Bundle does not contain any such key.
         */
        public String mEventBusId() {
            // Bundle.getString also returns null when the key is missing or holds a value that is
            // not a String, so a null result does not say which case applied.
            return isNull() ? null : bundle.getString(Keys.M_EVENT_BUS_ID);
        }

        /**
         * Use this method in rare cases where you might wanna determine if an extra is present
         * in the bundle or not.
         *
         * @return true if Bundle is not null and contains given key.
         */
        public boolean hasMControlId() {
            return !isNull() && bundle.containsKey(Keys.M_CONTROL_ID);
        }

        /**
         * Get the value of {@link WorkSheetSignatureBoardActivity#mControlId} from the Bundle.
         *
         * @return value found in the Bundle with the key <code>M_CONTROL_ID</code> or {@code null}
         * if Bundle is null or Bundle does not contain any such key.
         */
        public String mControlId() {
            return isNull() ? null : bundle.getString(Keys.M_CONTROL_ID);
        }

        /**
         * Sets the fields of {@code target} for every key present in the Bundle; fields whose key
         * is missing are left unchanged.
         *
         * @param target Object whose fields need to be populated.
         */
        public void into(WorkSheetSignatureBoardActivity target) {
            // Each field is written only when its key exists, so a missing argument keeps whatever
            // value the field already had instead of being reset to null.
            if (hasMEventBusId()) {
                target.mEventBusId = mEventBusId();
            }
            if (hasMControlId()) {
                target.mControlId = mControlId();
            }
        }
    }

    /**
     * Collects arguments and launch options. Nothing is written to a Bundle until bundle, intent
     * or start is called, and each of those builds a fresh Bundle from the values current at that
     * moment.
     */
    public static class Builder {

        private String mEventBusId;
        private String mControlId;
        /**
         * Built up by addFlag and applied with setFlags, which replaces any flags the new Intent
         * had.
         */
        private int flags;
        /**
         * Both animation ids default to 0, so start passes 0 for any animation that was never set.
         */
        private int enterAnimRes;
        private int exitAnimRes;
        /**
         * Stays null unless options is called; start then uses the single-argument startActivity.
         */
        private Bundle options;

        private Builder() {
        }

        /**
         * Associate {@link #mEventBusId} with the value which would be stored in Bundle
         * with the key <code>M_EVENT_BUS_ID</code> when {@link #bundle()} or
         * {@link #intent(android.content.Context)} is called on this {@link Builder} object.
         *
         * @param val any object that can fit into a Bundle
         * @return {@code this} builder for chaining.
         */
        public Builder mEventBusId(String val) {
            mEventBusId = val;
            return this;
        }

        /**
         * Associate {@link #mControlId} with the value which would be stored in Bundle
         * with the key <code>M_CONTROL_ID</code> when {@link #bundle()} or
         * {@link #intent(android.content.Context)} is called on this {@link Builder} object.
         *
         * @param val any object that can fit into a Bundle
         * @return {@code this} builder for chaining.
         */
        public Builder mControlId(String val) {
            mControlId = val;
            return this;
        }

        /**
         * Add Intent's flags to the {@link Intent#setFlags(int)} when intent is created via {@link #intent(android.content.Context)}.
         *
         * @param flag
         * @return {@code this} builder for chaining.
         */
        public Builder addFlag(int flag) {
            // Flags combine with bitwise OR and cannot be removed: adding 1 and then 4 gives 5,
            // and adding 4 again still gives 5.
            flags |= flag;
            return this;
        }

        /**
         * @param val A resource ID of the animation resource to use for the incoming activity. Use 0 for no animation.
         * @return {@code this} builder for chaining.
         * @see Activity#overridePendingTransition(int, int)
         */
        public Builder enterAnimRes(int val) {
            enterAnimRes = val;
            return this;
        }

        /**
         * @param val A resource ID of the animation resource to use for the outgoing activity. Use 0 for no animation.
         * @return {@code this} builder for chaining.
         * @see Activity#overridePendingTransition(int, int)
         */
        public Builder exitAnimRes(int val) {
            exitAnimRes = val;
            return this;
        }


        /**
         * Options passed to {@link Context#startActivity(Intent, Bundle)} by {@link #start(Context)}.
         *
         * @param options Bundle computed using {@link android.app.ActivityOptions#toBundle()}
         * @return {@code this} builder for chaining.
         */
        public Builder options(Bundle options) {
            this.options = options;
            return this;
        }

        /**
         * Puts the non-null values of this Builder into a new Bundle.
         *
         * @return the new Bundle
         */
        public Bundle bundle() {
            Bundle bundler_bundle = new Bundle();
            // Null arguments are left out entirely, so the Parser later finds no key and into
            // keeps the activity's current field value.
            if (mEventBusId != null) {
                bundler_bundle.putString(Keys.M_EVENT_BUS_ID, mEventBusId);
            }
            if (mControlId != null) {
                bundler_bundle.putString(Keys.M_CONTROL_ID, mControlId);
            }
            return bundler_bundle;
        }

        /**
         * Android-compatible way of building an Intent from provided data with your Activity registered
         * as the component.
         *
         * @param context Context from which {@link android.content.Context#startActivity(android.content.Intent)} is to be called
         * @return fully configured Intent
         * @see android.content.Context#startActivity(android.content.Intent)
         * @see android.content.Intent#setFlags(int)
         * @see android.content.Intent#putExtras(android.os.Bundle)
         */
        public Intent intent(Context context) {
            // Calls bundle() each time, so changes made to the Builder after an earlier intent
            // call are picked up.
            return new Intent(context, WorkSheetSignatureBoardActivity.class)
                    .putExtras(bundle())
                    .setFlags(flags);
        }

        /**
         * Starts the activity, with {@link #options} if set, and applies the transition animations
         * when {@code context} is an {@link Activity}.
         *
         * @param context {@link Context} from which the intent will be created to launch the activity.
         */
        public void start(Context context) {
            if (options == null) {
                // The Intent is built here instead of being kept, so two start calls launch two
                // activities, each with the values current at its call.
                context.startActivity(intent(context));
            } else {
                context.startActivity(intent(context), options);
            }
            // Only an Activity can override its transition; with both ids left at 0 this turns the
            // animation off rather than keeping the default one.
            if (context instanceof Activity) {
                ((Activity) context).overridePendingTransition(enterAnimRes, exitAnimRes);
            }
        }
    }

    /**
     * The same constants are used by Builder.bundle and by the Parser getters, so a value is only
     * found again if both sides use the same key string.
     */
    public interface Keys {
        String M_EVENT_BUS_ID = "m_event_bus_id";
        String M_CONTROL_ID = "m_control_id";
    }
}
