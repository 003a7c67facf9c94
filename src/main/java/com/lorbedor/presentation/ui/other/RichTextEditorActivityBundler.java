/*
 * Packs and unpacks RichTextEditorActivity's arguments in a Bundle under the Keys strings. Builder
 * collects the values and writes only those that were set, then builds the intent or starts the
 * activity. Parser reads a possibly null bundle, and into copies only the keys present, so absent
 * arguments keep the activity's field defaults. No activity fields are kept by saveState or
 * restoreState.
 */
package com.lorbedor.presentation.ui.other;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import in.workarounds.bundler.annotations.Utils;

public class RichTextEditorActivityBundler {

    public final static String TAG = "RichTextEditorActivityBundler";

    /**
     * Keys shared by Builder.bundle and Parser; both sides must use the same string for an
     * argument to arrive.
     */
    public interface Keys {
        String M_CLASS = "m_class";
        String M_ID = "m_id";
        String M_CONTENT = "m_content";
        String M_CAN_EDIT = "m_can_edit";
        String M_CONTROL_ID = "m_control_id";
        String M_CONTROL_NAME = "m_control_name";
        String M_INTO_EDIT_MODE = "m_into_edit_mode";
    }

    public static void restoreState(final RichTextEditorActivity target, Bundle savedState) {
    }

    /**
     * Returns the given state untouched, or a new empty Bundle when state is null; nothing from
     * the activity is added.
     */
    public static Bundle saveState(final RichTextEditorActivity target, final Bundle state) {
        //noinspection ConstantConditions
        if (state == null) {
            return new Bundle();
        }
        return state;
    }


    /**
     * Every getter tolerates a null bundle. String getters then return null, and boolean getters
     * return the default they are given.
     */
    public static class Parser {

        private Bundle bundle;

        private Parser(Bundle bundle) {
            this.bundle = bundle;
        }

        public boolean isNull() {
            return null == bundle;
        }

        public boolean hasMClass() {
            return !isNull() && bundle.containsKey(Keys.M_CLASS);
        }

        @SuppressWarnings("unchecked")
        public Class mClass() {
            return hasMClass() ? Utils.silentCast("mClass", bundle.getSerializable(Keys.M_CLASS),
                    "java.lang.Class", null, "RichTextEditorActivityBundler")
                    : null;
        }

        public boolean hasMId() {
            return !isNull() && bundle.containsKey(Keys.M_ID);
        }

        public String mId() {
            return isNull() ? null : bundle.getString(Keys.M_ID);
        }

        public boolean hasMContent() {
            return !isNull() && bundle.containsKey(Keys.M_CONTENT);
        }

        public String mContent() {
            return isNull() ? null : bundle.getString(Keys.M_CONTENT);
        }

        public boolean hasMCanEdit() {
            return !isNull() && bundle.containsKey(Keys.M_CAN_EDIT);
        }

        /**
         * Example: with the key missing or the bundle null, mCanEdit(false) returns false; with
         * the key stored as true it returns true.
         */
        public boolean mCanEdit(boolean defaultVal) {
            return !isNull() ? bundle.getBoolean(Keys.M_CAN_EDIT, defaultVal) : defaultVal;
        }

        public boolean hasMControlId() {
            return !isNull() && bundle.containsKey(Keys.M_CONTROL_ID);
        }

        public String mControlId() {
            return isNull() ? null : bundle.getString(Keys.M_CONTROL_ID);
        }

        public boolean hasMControlName() {
            return !isNull() && bundle.containsKey(Keys.M_CONTROL_NAME);
        }

        public String mControlName() {
            return isNull() ? null : bundle.getString(Keys.M_CONTROL_NAME);
        }

        public boolean hasMIntoEditMode() {
            return !isNull() && bundle.containsKey(Keys.M_INTO_EDIT_MODE);
        }

        public boolean mIntoEditMode(boolean defaultVal) {
            return !isNull() ? bundle.getBoolean(Keys.M_INTO_EDIT_MODE, defaultVal) : defaultVal;
        }

        /**
         * Only keys present in the bundle are copied. The boolean getters receive the target's
         * current value as their default, so a missing key never overwrites a field.
         */
        public void into(RichTextEditorActivity target) {
            if (hasMClass()) {
                target.mClass = mClass();
            }
            if (hasMId()) {
                target.mId = mId();
            }
            if (hasMContent()) {
                target.mContent = mContent();
            }
            if (hasMCanEdit()) {
                target.mCanEdit = mCanEdit(target.mCanEdit);
            }
            if (hasMControlId()) {
                target.mControlId = mControlId();
            }
            if (hasMControlName()) {
                target.mControlName = mControlName();
            }
            if (hasMIntoEditMode()) {
                target.mIntoEditMode = mIntoEditMode(target.mIntoEditMode);
            }
        }

    }


    /**
     * The boolean arguments are boxed so an unset value (null) can be told from false, and
     * bundle() leaves unset ones out.
     */
    public static class Builder {
        private Class mClass;
        private String mId;
        private String mContent;
        /**
         * Null until mCanEdit is called. An intent built without it makes into skip the field,
         * leaving the activity's mCanEdit at false.
         */
        private Boolean mCanEdit;
        private String mControlId;
        private String mControlName;
        private Boolean mIntoEditMode;
        private int flags;
        private Bundle options;
        private int enterAnimRes;
        private int exitAnimRes;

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

        public Builder mContent(String mContent) {
            this.mContent = mContent;
            return this;
        }

        public Builder mCanEdit(boolean mCanEdit) {
            this.mCanEdit = mCanEdit;
            return this;
        }

        public Builder mControlId(String mControlId) {
            this.mControlId = mControlId;
            return this;
        }

        public Builder mControlName(String mControlName) {
            this.mControlName = mControlName;
            return this;
        }

        public Builder mIntoEditMode(boolean mIntoEditMode) {
            this.mIntoEditMode = mIntoEditMode;
            return this;
        }

        /**
         * Flags are OR-ed together. Example: adding 0x1 and then 0x4 leaves flags at 0x5, which
         * intent applies with setFlags.
         */
        public Builder addFlag(int flag) {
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
         * Only non-null values are written, so Parser.into later skips each argument that was
         * never set on the builder.
         */
        public Bundle bundle() {
            Bundle bundle = new Bundle();
            if (mClass != null) {
                bundle.putSerializable(Keys.M_CLASS, mClass);
            }
            if (mId != null) {
                bundle.putString(Keys.M_ID, mId);
            }
            if (mContent != null) {
                bundle.putString(Keys.M_CONTENT, mContent);
            }
            if (mCanEdit != null) {
                bundle.putBoolean(Keys.M_CAN_EDIT, mCanEdit);
            }
            if (mControlId != null) {
                bundle.putString(Keys.M_CONTROL_ID, mControlId);
            }
            if (mControlName != null) {
                bundle.putString(Keys.M_CONTROL_NAME, mControlName);
            }
            if (mIntoEditMode != null) {
                bundle.putBoolean(Keys.M_INTO_EDIT_MODE, mIntoEditMode);
            }
            return bundle;
        }

        /**
         * setFlags replaces any flags on the new intent with the accumulated value, which is 0
         * when addFlag was never called.
         */
        public Intent intent(Context context) {
            Intent intent = new Intent(context, RichTextEditorActivity.class);
            intent.putExtras(bundle());
            intent.setFlags(flags);
            return intent;
        }

        /**
         * Options are passed only when set. The transition override applies only when the context
         * is an Activity, and the animation resources are 0 unless set.
         */
        public void start(Context context) {
            if (options == null) {
                context.startActivity(intent(context));
            } else {
                context.startActivity(intent(context), options);
            }

            if (context instanceof Activity) {
                ((Activity) context).overridePendingTransition(enterAnimRes, exitAnimRes);
            }
        }

    }

    public static Builder build() {
        return new Builder();
    }

    public static Parser parse(Bundle bundle) {
        return new Parser(bundle);
    }

    public static Parser parse(Intent intent) {
        // A null intent gives a Parser over a null bundle, so every read returns null or the
        // supplied default.
        return null == intent ? new Parser(null) : parse(intent.getExtras());
    }

}
