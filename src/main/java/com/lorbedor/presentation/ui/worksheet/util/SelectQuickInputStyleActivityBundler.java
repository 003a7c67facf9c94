/*
 * Builds and parses the launch extras for SelectQuickInputStyleActivity. Its two keys, m_class and
 * m_id, carry that activity's @Arg fields mClass and mId. Builder collects the values with flags,
 * options and transition animations; bundle() writes the non-null values, intent() wraps them, and
 * start() launches. Parser reads a Bundle that may be null, and into() writes straight into the
 * activity's package-private fields, so this class has to stay in the same package. The saveState
 * and restoreState hooks carry no state across recreation.
 */
package com.lorbedor.presentation.ui.worksheet.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

public class SelectQuickInputStyleActivityBundler {
    public static final String TAG = "SelectQuickInputStyleActivityBundler";
    
    /**
     * Nothing is stored; this only returns the given Bundle, or a new one when it is null.
     */
    public static Bundle saveState(SelectQuickInputStyleActivity target, Bundle state) {
        if (state == null) {
            state = new Bundle();
        }

        return state;
    }

    /**
     * Does nothing, since saveState adds no keys.
     */
    public static void restoreState(SelectQuickInputStyleActivity target, Bundle state) {

    }

    public static Builder build() {
        return new Builder();
    }

    public static Parser parse(Bundle bundle) {
        return new Parser(bundle);
    }
    
    public static Parser parse(Intent intent) {
        // A null intent gives a Parser over no bundle, so every read reports the values as absent
        // instead of failing.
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
            // The stored value goes through silentCast with a null fallback, so mClass() returns
            // null when m_class is missing.
            return hasMClass() ? in.workarounds.bundler.annotations.Utils.silentCast("mClass", bundle.getSerializable(Keys.M_CLASS), "java.lang.Class", (Class)null, TAG) : null;
        }

        public boolean hasMId() {
            return !isNull() && bundle.containsKey(Keys.M_ID);
        }

        public String mId() {
            // There is no hasMId check here, so a missing m_id key returns getString's null.
            return isNull() ? null : bundle.getString(Keys.M_ID);
        }
        
        /**
         * Only keys found in the bundle are assigned. A missing argument keeps whatever value the
         * activity field already had.
         */
        public void into(SelectQuickInputStyleActivity target) {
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
            // Flags are OR-combined. For example, 0x10 followed by 0x04 gives 0x14.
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
         * Only non-null arguments are written, which keeps hasMClass and hasMId false for values
         * that were never set.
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
        
        public Intent intent (Context context) {
            Intent intent = new Intent(context, SelectQuickInputStyleActivity.class);
            intent.putExtras(bundle());
            // The accumulated flags overwrite the intent's flags and are 0 when none were added.
            intent.setFlags(flags);
            return intent;
        }

        public void start(Context context) {
            if (options == null) {
                context.startActivity(intent(context));
            } else {
                context.startActivity(intent(context), options);
            }
            // The transition override needs an Activity. For any other Context the start proceeds
            // without it.
            if (context instanceof Activity) {
                ((Activity) context).overridePendingTransition(enterAnimRes, exitAnimRes);
            }
        }
    }
}
