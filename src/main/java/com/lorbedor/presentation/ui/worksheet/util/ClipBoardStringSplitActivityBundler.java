/*
 * Packs a Class and an id string into Intent extras to launch ClipBoardStringSplitActivity, and
 * reads them back. Builder gathers the values plus launch flags, options and transition
 * animations, then bundle(), intent() and start() build on each other in that order. Parser wraps
 * a Bundle that may be null and copies into an activity only the keys that are present. saveState
 * and restoreState keep nothing, so both arguments come only from the launching intent.
 */
package com.lorbedor.presentation.ui.worksheet.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

public class ClipBoardStringSplitActivityBundler {
    public static final String TAG = "ClipBoardStringSplitActivityBundler";

    /**
     * Nothing is written. The method only makes sure the caller gets a non-null Bundle, creating
     * one when state is null.
     */
    public static Bundle saveState(ClipBoardStringSplitActivity target, Bundle state) {
        if (state == null) {
            state = new Bundle();
        }

        return state;
    }

    /**
     * Left empty because saveState stores no keys, so there is nothing to read back.
     */
    public static void restoreState(ClipBoardStringSplitActivity target, Bundle state) {

    }

    public static Builder build() {
        return new Builder();
    }

    public static Parser parse(Bundle bundle) {
        return new Parser(bundle);
    }

    public static Parser parse(Intent intent) {
        // A null intent gives a Parser over a null bundle, so every has* returns false and every
        // getter returns null instead of throwing.
        return intent == null ? new Parser(null) : parse(intent.getExtras());
    }

    public interface Keys {
        String M_CLASS = "m_class";

        String M_ID = "m_id";

    }

    public static class Parser {
        private Bundle bundle;

        private Parser(Bundle bundle) {
            this.bundle = bundle;
        }

        public boolean isNull() {
            return bundle == null;
        }

        public boolean hasMClass() {
            return !isNull() && bundle.containsKey(Keys.M_CLASS);
        }

        public Class mClass() {
            // The stored Serializable goes through silentCast with the field name, expected type,
            // a null fallback and TAG, so a wrong type under m_class yields that fallback.
            return hasMClass() ? in.workarounds.bundler.annotations.Utils.silentCast("mClass", bundle.getSerializable(Keys.M_CLASS), "java.lang.Class", (Class) null, TAG) : null;
        }

        public boolean hasMId() {
            return !isNull() && bundle.containsKey(Keys.M_ID);
        }

        public String mId() {
            // This does not check hasMId. A bundle without m_id gives Bundle.getString's null for
            // the missing key.
            return isNull() ? null : bundle.getString(Keys.M_ID);
        }

        /**
         * Assignments happen only for keys present in the bundle, so an argument the launcher
         * omitted leaves the target's current field value unchanged.
         */
        public void into(ClipBoardStringSplitActivity target) {
            if (hasMClass()) {
                target.mClass = mClass();
            }

            if (hasMId()) {
                target.mId = mId();
            }

        }

    }

    public static class Builder {
        private Class mClass;
        private String mId;

        private int flags;
        private int enterAnimRes;
        private int exitAnimRes;
        private Bundle options;

        private Builder() {
        }

        public Builder mClass(Class mClass) {
            this.mClass = mClass;
            return this;
        }

        public Builder mId(String mId) {
            this.mId = mId;
            return this;
        }

        public Builder addFlag(int flag) {
            // Flags accumulate by bitwise OR. For example, addFlag(0x10) then addFlag(0x04) leaves
            // 0x14, and repeating a flag changes nothing.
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

        /**
         * Null values are skipped rather than stored, so Parser.hasMClass and hasMId report false
         * for them.
         */
        public Bundle bundle() {
            Bundle bundle = new Bundle();
            if (mClass != null) {
                bundle.putSerializable(Keys.M_CLASS, mClass);
            }

            if (mId != null) {
                bundle.putString(Keys.M_ID, mId);
            }

            return bundle;
        }

        public Intent intent(Context context) {
            Intent intent = new Intent(context, ClipBoardStringSplitActivity.class);
            intent.putExtras(bundle());
            // setFlags replaces the intent's flags with the accumulated value, which is 0 when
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
            // The transition is applied only when the context is an Activity; enterAnimRes and
            // exitAnimRes stay 0 unless set.
            if (context instanceof Activity) {
                ((Activity) context).overridePendingTransition(enterAnimRes, exitAnimRes);
            }
        }
    }
}
