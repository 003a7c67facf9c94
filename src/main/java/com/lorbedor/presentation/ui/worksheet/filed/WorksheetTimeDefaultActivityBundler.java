/*
 * Moves the activity's five launch arguments through an Android Bundle, under the string keys in
 * Keys. A Builder collects values, writes only the ones that were set into a bundle, and either
 * wraps it in an intent aimed at WorksheetTimeDefaultActivity or starts that activity. On the
 * receiving side, a Parser reads the intent's extras, and into copies each key that is present
 * onto the activity's fields. saveState and restoreState neither write nor read any fields.
 */
package com.lorbedor.presentation.ui.worksheet.filed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import in.workarounds.bundler.annotations.Utils;

public class WorksheetTimeDefaultActivityBundler {
    public static final String TAG = "WorksheetTimeDefaultActivityBundler";

    /**
     * Returns the given bundle unchanged, or a new empty one when it is null, so the caller always
     * gets a non-null bundle.
     */
    public static Bundle saveState(WorksheetTimeDefaultActivity target, Bundle state) {
        if (state == null) {
            state = new Bundle();
        }
        return state;
    }

    public static void restoreState(WorksheetTimeDefaultActivity target, Bundle savedState) {
        if (savedState == null) {
            return;
        }
    }

    public static Builder build() {
        return new Builder();
    }

    public static Parser parse(Bundle bundle) {
        return new Parser(bundle);
    }

    public static Parser parse(Intent intent) {
        // A null intent gives a Parser over a null bundle; its has methods then all report false,
        // and its getters return null or the supplied default.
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

        public boolean hasMClass() {
            if (isNull()) {
                return false;
            }
            return bundle.containsKey(Keys.M_CLASS);
        }

        public Class mClass() {
            // Returns null when the key is absent; otherwise the stored serializable value is cast
            // to Class through silentCast.
            return hasMClass() ?
                    Utils.<Class>silentCast("mClass", bundle.getSerializable(Keys.M_CLASS), "java.lang.Class", null, "WorksheetTimeDefaultActivityBundler")
                    : null;
        }


        public boolean hasMId() {
            if (isNull()) {
                return false;
            }
            return bundle.containsKey(Keys.M_ID);
        }

        public String mId() {
            return isNull() ? null
                    : bundle.getString(Keys.M_ID);
        }


        public boolean hasMEnumDefault() {
            if (isNull()) {
                return false;
            }
            return bundle.containsKey(Keys.M_ENUM_DEFAULT);
        }

        public int mEnumDefault(int defaultVal) {
            // The fallback covers both a null bundle and a missing key; for example, with no key
            // and defaultVal 1 the result is 1.
            return isNull() ? defaultVal
                    : bundle.getInt(Keys.M_ENUM_DEFAULT, defaultVal);
        }


        public boolean hasMDefault() {
            if (isNull()) {
                return false;
            }
            return bundle.containsKey(Keys.M_DEFAULT);
        }

        public String mDefault() {
            return isNull() ? null
                    : bundle.getString(Keys.M_DEFAULT);
        }


        public boolean hasMTaskType() {
            if (isNull()) {
                return false;
            }
            return bundle.containsKey(Keys.M_TASK_TYPE);
        }

        public int mTaskType(int defaultVal) {
            return isNull() ? defaultVal
                    : bundle.getInt(Keys.M_TASK_TYPE, defaultVal);
        }


        /**
         * Each field is assigned only when its key is present, so field initializers such as
         * mEnumDefault = 1 survive an intent that leaves them out. The int getters also receive
         * the field's current value as their fallback.
         */
        public void into(WorksheetTimeDefaultActivity target) {
            if (hasMClass()) {
                target.mClass = mClass();
            }
            if (hasMId()) {
                target.mId = mId();
            }
            if (hasMEnumDefault()) {
                target.mEnumDefault = mEnumDefault(target.mEnumDefault);
            }
            if (hasMDefault()) {
                target.mDefault = mDefault();
            }
            if (hasMTaskType()) {
                target.mTaskType = mTaskType(target.mTaskType);
            }
        }
    }

    public static class Builder { 
        private int enterAnimRes, exitAnimRes;
        private Bundle options;
        private int flags;
        private Class mClass;

        private String mId;

        /**
         * Boxed so that an unset value stays null and is left out of the bundle; this is how a 0
         * passed on purpose differs from a value never passed.
         */
        private Integer mEnumDefault;

        private String mDefault;

        private Integer mTaskType;

        private Builder() {
        }

        public Builder mClass(Class value) {
            this.mClass = value;
            return this;
        }
        public Builder mId(String value) {
            this.mId = value;
            return this;
        }
        public Builder mEnumDefault(int value) {
            this.mEnumDefault = value;
            return this;
        }
        public Builder mDefault(String value) {
            this.mDefault = value;
            return this;
        }
        public Builder mTaskType(int value) {
            this.mTaskType = value;
            return this;
        }

        public Builder addFlag(int flag) {
            // Flags build up by OR, and none of this builder's methods removes one once it has
            // been added.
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
         * A new bundle is built on every call and holds only the non-null values; for example,
         * after mTaskType(15) alone it contains just m_task_type.
         */
        public Bundle bundle() {
            Bundle bundle = new Bundle();
            if (mClass != null) {
                bundle.putSerializable(Keys.M_CLASS, mClass);
            }
            if (mId != null) {
                bundle.putString(Keys.M_ID, mId);
            }
            if (mEnumDefault != null) {
                bundle.putInt(Keys.M_ENUM_DEFAULT, mEnumDefault);
            }
            if (mDefault != null) {
                bundle.putString(Keys.M_DEFAULT, mDefault);
            }
            if (mTaskType != null) {
                bundle.putInt(Keys.M_TASK_TYPE, mTaskType);
            }
            return bundle;
        }

        public Intent intent(Context context) {
            Intent intent = new Intent(context, WorksheetTimeDefaultActivity.class);
            intent.putExtras(bundle());
            // setFlags replaces any flags on the intent with exactly the set built up by addFlag.
            intent.setFlags(flags);
            return intent;
        }

        public void start(Context context) {
            // The options bundle is passed to startActivity only when one was given.
            if (options == null) {
                context.startActivity(intent(context));
            } else {
                context.startActivity(intent(context), options);
            }
            // Transition animations apply only when the context is an Activity; resources that
            // were never set stay 0.
            if (context instanceof Activity) {
                ((Activity) context).overridePendingTransition(enterAnimRes, exitAnimRes);
            }
        }
    }

    public interface Keys {
        /**
         * Builder and Parser must use the same strings; changing a key here means intents built
         * with the old key no longer parse.
         */
        public String M_CLASS = "m_class";
        public String M_ID = "m_id";
        public String M_ENUM_DEFAULT = "m_enum_default";
        public String M_DEFAULT = "m_default";
        public String M_TASK_TYPE = "m_task_type";
    }
}
