/*
 * Moves the activity's launch arguments into and out of Bundle extras under the names in Keys. A
 * caller gets a Builder from build(), sets any of the six arguments, and then calls
 * intent(context) or start(context) to launch WorksheetTimeRangeDefaultActivity. Only arguments
 * that were set are written, so absent keys leave the activity's field initializers in place. On
 * the receiving side, parse wraps the extras, and Parser.into copies each key that is present onto
 * the activity's fields. saveState and restoreState move no fields.
 */
package com.lorbedor.presentation.ui.worksheet.filed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import in.workarounds.bundler.annotations.Utils;

public class WorksheetTimeRangeDefaultActivityBundler {

    /**
     * This tag is passed to Utils.silentCast when the mClass extra is read.
     */
    public static final String TAG = "WorksheetTimeRangeDefaultActivityBundler";

    /**
     * Compile time constants for the keys used while reading/writing to {@link Bundle}
     */
    public interface Keys {
        /**
         * Builder.bundle and Parser share these names, so renaming one breaks reading of intents
         * that were built with the old name.
         */
        String M_CLASS = "m_class";
        String M_END_TIME = "m_end_time";
        String M_ENUM_DEFAULT = "m_enum_default";
        String M_ID = "m_id";
        String M_START_TIME = "m_start_time";
        String M_TASK_TYPE = "m_task_type";
    }

    /**
     * Returns the given state, or a new empty Bundle when it is null, and writes no activity field
     * into it.
     */
    public static Bundle saveState(WorksheetTimeRangeDefaultActivity target, Bundle state) {
        Bundle bundle = state;
        if (bundle == null) {
            bundle = new Bundle();
        }
        return bundle;
    }

    public static void restoreState(WorksheetTimeRangeDefaultActivity target, Bundle state) {
    }

    public static Builder build() {
        return new Builder();
    }

    /**
     * Wraps the given {@link Bundle}, so that you can fetch the fields without
     * manually reading them by yourself.
     */
    public static Parser parse(Bundle bundle) {
        return new Parser(bundle);
    }

    /**
     * A null intent gives a Parser over a null bundle, so every has check returns false, the
     * getters return null, and the int getters return their default.
     */
    public static Parser parse(Intent intent) {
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
            return !isNull() && bundle.containsKey(Keys.M_CLASS);
        }

        public Class mClass() {
            // The value is read as a Serializable and passed to Utils.silentCast together with the
            // expected type name and a null fallback.
            return hasMClass() ? Utils.silentCast("mClass", bundle.getSerializable(Keys.M_CLASS), "java.lang.Class", null, TAG) : null;
        }

        public boolean hasMId() {
            return !isNull() && bundle.containsKey(Keys.M_ID);
        }

        public java.lang.String mId() {
            // Unlike mClass, this returns bundle.getString directly, so a missing key gives null
            // without a separate has check.
            return isNull() ? null : bundle.getString(Keys.M_ID);
        }

        public boolean hasMEnumDefault() {
            return !isNull() && bundle.containsKey(Keys.M_ENUM_DEFAULT);
        }

        public int mEnumDefault(int def) {
            // def is returned both when there is no bundle and when the key is missing, because of
            // getInt's default argument.
            return !isNull() ? bundle.getInt(Keys.M_ENUM_DEFAULT, def) : def;
        }

        public boolean hasMTaskType() {
            return !isNull() && bundle.containsKey(Keys.M_TASK_TYPE);
        }

        public int mTaskType(int def) {
            return !isNull() ? bundle.getInt(Keys.M_TASK_TYPE, def) : def;
        }

        public boolean hasMStartTime() {
            return !isNull() && bundle.containsKey(Keys.M_START_TIME);
        }

        public java.lang.String mStartTime() {
            return isNull() ? null : bundle.getString(Keys.M_START_TIME);
        }

        public boolean hasMEndTime() {
            return !isNull() && bundle.containsKey(Keys.M_END_TIME);
        }

        public java.lang.String mEndTime() {
            return isNull() ? null : bundle.getString(Keys.M_END_TIME);
        }

        /**
         * Copies the fields present in the bundle to the target
         */
        public void into(WorksheetTimeRangeDefaultActivity target) {
            if (hasMClass()) target.mClass = mClass();
            if (hasMId()) target.mId = mId();
            // The field's own value is passed as the default, so the int is replaced only by a
            // stored value and otherwise stays at the initializer.
            if (hasMEnumDefault()) target.mEnumDefault = mEnumDefault(target.mEnumDefault);
            if (hasMTaskType()) target.mTaskType = mTaskType(target.mTaskType);
            if (hasMStartTime()) target.mStartTime = mStartTime();
            if (hasMEndTime()) target.mEndTime = mEndTime();
        }
    }

    /**
     * Use this to build a {@link Bundle} that can be used to start the component
     */
    public static class Builder {
        private java.lang.Class mClass;

        private java.lang.String mId;

        /**
         * The ints are boxed so that null can mean not set, which lets bundle() leave out the key
         * instead of writing 0.
         */
        private java.lang.Integer mEnumDefault;

        private java.lang.Integer mTaskType;

        private java.lang.String mStartTime;

        private java.lang.String mEndTime;

        /**
         * Intent flags collect here through addFlag and are applied in intent().
         */
        private int flags;

        private int enterAnimRes;

        private int exitAnimRes;

        private Bundle options;

        private Builder() {
        }

        /**
         * Sets Class
         */
        public Builder mClass(java.lang.Class mClass) {
            this.mClass = mClass;
            return this;
        }

        /**
         * Sets String
         */
        public Builder mId(java.lang.String mId) {
            this.mId = mId;
            return this;
        }

        /**
         * Sets int
         */
        public Builder mEnumDefault(int mEnumDefault) {
            this.mEnumDefault = mEnumDefault;
            return this;
        }

        /**
         * Sets int
         */
        public Builder mTaskType(int mTaskType) {
            this.mTaskType = mTaskType;
            return this;
        }

        /**
         * Sets String
         */
        public Builder mStartTime(java.lang.String mStartTime) {
            this.mStartTime = mStartTime;
            return this;
        }

        /**
         * Sets String
         */
        public Builder mEndTime(java.lang.String mEndTime) {
            this.mEndTime = mEndTime;
            return this;
        }

        public Builder addFlag(int flag) {
            // Flags are combined with OR, so calling addFlag(A) and then addFlag(B) sets both
            // bits.
            this.flags = this.flags | flag;
            return this;
        }

        public Builder enterAnimRes(int val) {
            this.enterAnimRes = val;
            return this;
        }

        public Builder exitAnimRes(int val) {
            this.exitAnimRes = val;
            return this;
        }

        public Builder options(Bundle val) {
            this.options = val;
            return this;
        }

        public Bundle bundle() {
            Bundle bundle = new Bundle();
            // Each key is written only when its field is non-null, which is what makes the has
            // checks in Parser meaningful.
            if (mClass != null) {
                bundle.putSerializable(Keys.M_CLASS, mClass);
            }
            if (mId != null) {
                bundle.putString(Keys.M_ID, mId);
            }
            if (mEnumDefault != null) {
                bundle.putInt(Keys.M_ENUM_DEFAULT, mEnumDefault);
            }
            if (mTaskType != null) {
                bundle.putInt(Keys.M_TASK_TYPE, mTaskType);
            }
            if (mStartTime != null) {
                bundle.putString(Keys.M_START_TIME, mStartTime);
            }
            if (mEndTime != null) {
                bundle.putString(Keys.M_END_TIME, mEndTime);
            }
            return bundle;
        }

        public Intent intent(Context context) {
            Intent intent = new Intent(context, WorksheetTimeRangeDefaultActivity.class);
            intent.putExtras(bundle());
            // setFlags replaces any flags on the new intent; when no addFlag call was made it sets
            // 0.
            intent.setFlags(flags);
            return intent;
        }

        public void start(Context context) {
            // The options Bundle goes to startActivity only when it is set; otherwise the plain
            // overload is used.
            if (options == null) {
                context.startActivity(intent(context));
            } else {
                context.startActivity(intent(context), options);
            }

            // Only an Activity context can override the transition; if no animations were set,
            // both resources are 0.
            if (context instanceof Activity) {
                ((Activity) context).overridePendingTransition(enterAnimRes, exitAnimRes);
            }
        }
    }
}
