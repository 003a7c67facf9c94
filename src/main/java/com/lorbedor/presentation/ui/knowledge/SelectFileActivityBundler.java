/*
 * Packs SelectFileActivity's launch arguments into an Intent and reads them back into the
 * activity's fields: limit, source type and id, the mClass and mId tags, and an extension list.
 * Builder collects the values and produces a Bundle, an Intent or a started activity. Parser wraps
 * the received Bundle, and into() copies each present key onto the matching field. saveState and
 * restoreState store nothing, so this class does not carry these fields through a state save.
 */
package com.lorbedor.presentation.ui.knowledge;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import in.workarounds.bundler.annotations.Utils;

import java.util.ArrayList;

public class SelectFileActivityBundler {

    public static final String TAG = "SelectFileActivityBundler";

    /**
     * Builder.bundle() writes under these keys and Parser reads the same constants, so a value
     * only comes through when both sides use the same key.
     */
    public interface Keys {
        String SOURCE_TYPE = "source_type";
        String SOURCE_ID = "source_id";
        String M_CLASS = "m_class";
        String M_ID = "m_id";
        String M_EXTENSION_LIST = "m_extension_list";
        String LIMIT = "limit";
    }

    /**
     * Saves the state of SelectFileActivity to {@link android.os.Bundle}.
     * If state is {@code null}, a new {@link android.os.Bundle} is created.
     *
     * @param target The object whose state is being saved.
     */
    public static Bundle saveState(SelectFileActivity target, Bundle state) {
        // Returns state, or a new empty Bundle when state is null, without writing any field of
        // target.
        Bundle bundle = state;
        if (bundle == null) {
            bundle = new Bundle();
        }
        return bundle;
    }

    /**
     * Restores the state from {@link android.os.Bundle} to SelectFileActivity.
     *
     * @param target The object whose state is being restored.
     */
    public static void restoreState(SelectFileActivity target, Bundle state) {
    }

    /**
     * Returns a {@link SelectFileActivity} builder
     */
    public static Builder build() {
        return new Builder();
    }

    /**
     * Returns a SelectFileActivity parser
     */
    public static Parser parse(Bundle state) {
        return new Parser(state);
    }

    /**
     * Returns a {@link SelectFileActivity} parser
     */
    public static Parser parse(Intent intent) {
        if (intent == null) return new Parser(null);
        return parse(intent.getExtras());
    }

    /**
     * Builder for {@link SelectFileActivity}
     */
    public static class Builder {
        /**
         * source_type and limit are boxed, so an unset value stays null and bundle() leaves its
         * key out, letting the activity keep its own default.
         */
        private Integer source_type;

        private String source_id;

        private Class mClass;

        private String mId;

        private ArrayList<String> mExtensionList;

        private Integer limit;

        private int flags;

        private int enterAnimRes;

        private int exitAnimRes;

        private Bundle options;

        private Builder() {
            // hiding the default constructor
        }

        public Builder source_type(int value) {
            source_type = value;
            return this;
        }

        public Builder source_id(String value) {
            source_id = value;
            return this;
        }

        public Builder mClass(Class value) {
            mClass = value;
            return this;
        }

        public Builder mId(String value) {
            mId = value;
            return this;
        }

        /**
         * @param value extension list
         */
        public Builder mExtensionList(ArrayList<String> value) {
            mExtensionList = value;
            return this;
        }

        public Builder limit(int value) {
            limit = value;
            return this;
        }

        /**
         * Add Intent flags to launch SelectFileActivity
         *
         * @param flag to add
         */
        public Builder addFlag(int flag) {
            // Repeated calls combine by OR: 0x10 and then 0x20 gives 0x30.
            flags |= flag;
            return this;
        }

        /**
         * Set enterAnimRes
         *
         * @param enterAnimRes for activity transition
         */
        public Builder enterAnimRes(int enterAnimRes) {
            this.enterAnimRes = enterAnimRes;
            return this;
        }

        /**
         * Set exitAnimRes
         *
         * @param exitAnimRes for activity transition
         */
        public Builder exitAnimRes(int exitAnimRes) {
            this.exitAnimRes = exitAnimRes;
            return this;
        }

        /**
         * Set activity options bundle
         *
         * @param options the bundle
         */
        public Builder options(Bundle options) {
            this.options = options;
            return this;
        }

        /**
         * Returns a {@link android.os.Bundle} with all the parameters set
         */
        public Bundle bundle() {
            // Builds a new Bundle on every call holding only the values that were set; with
            // nothing set it is empty.
            Bundle bundle = new Bundle();
            if (source_type != null) {
                bundle.putInt(Keys.SOURCE_TYPE, source_type);
            }
            if (source_id != null) {
                bundle.putString(Keys.SOURCE_ID, source_id);
            }
            if (mClass != null) {
                // The Class is stored as a Serializable, which is why Parser reads it back with
                // getSerializable.
                bundle.putSerializable(Keys.M_CLASS, mClass);
            }
            if (mId != null) {
                bundle.putString(Keys.M_ID, mId);
            }
            if (mExtensionList != null) {
                bundle.putStringArrayList(Keys.M_EXTENSION_LIST, mExtensionList);
            }
            if (limit != null) {
                bundle.putInt(Keys.LIMIT, limit);
            }
            return bundle;
        }

        /**
         * Returns an intent to launch SelectFileActivity
         *
         * @param context the context used to create the intent
         */
        public Intent intent(Context context) {
            Intent intent = new Intent(context, SelectFileActivity.class);
            intent.putExtras(bundle());
            // Replaces the Intent's flags with those from addFlag, which is 0 when none were
            // added.
            intent.setFlags(flags);
            return intent;
        }

        /**
         * Starts SelectFileActivity using the context
         *
         * @param context the context used to start activity
         */
        public void start(Context context) {
            // options go to startActivity only when set; the transition override then runs only
            // for Activity contexts, with ids of 0 if the animation setters were never called.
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

    /**
     * Binds the Bundle entries to the SelectFileActivity fields
     * Fields must be non-private, not final and not static
     */
    public static class Parser {
        /**
         * Null when the Parser was built from a null Intent or from an Intent without extras;
         * every accessor checks for this first.
         */
        private Bundle bundle;

        private Parser(Bundle bundle) {
            this.bundle = bundle;
        }

        public boolean isNull() {
            return bundle == null;
        }

        public boolean hasSourceType() {
            // The has* checks test only whether the key is present.
            return !isNull() && bundle.containsKey(Keys.SOURCE_TYPE);
        }

        /**
         * Returns defaultValue both for a null bundle and for a missing key.
         */
        public int source_type(int defaultValue) {
            return isNull() ? defaultValue : bundle.getInt(Keys.SOURCE_TYPE, defaultValue);
        }

        public boolean hasSourceId() {
            return !isNull() && bundle.containsKey(Keys.SOURCE_ID);
        }

        public String source_id() {
            return isNull() ? null : (String) bundle.getString(Keys.SOURCE_ID);
        }

        public boolean hasMClass() {
            return !isNull() && bundle.containsKey(Keys.M_CLASS);
        }

        public Class mClass() {
            // Unlike the other getters, this one guards with hasMClass, so a missing key returns
            // null before anything is passed to Utils.silentCast. The call receives the stored
            // value, the expected type name, a null fallback and TAG.
            return !hasMClass() ? null : Utils.silentCast("mClass", bundle.getSerializable(Keys.M_CLASS), "java.lang.Class", null, TAG);
        }

        public boolean hasMId() {
            return !isNull() && bundle.containsKey(Keys.M_ID);
        }

        public String mId() {
            return isNull() ? null : (String) bundle.getString(Keys.M_ID);
        }

        public boolean hasMExtensionList() {
            return !isNull() && bundle.containsKey(Keys.M_EXTENSION_LIST);
        }

        public ArrayList<String> mExtensionList() {
            return isNull() ? null : (ArrayList<String>) bundle.getStringArrayList(Keys.M_EXTENSION_LIST);
        }

        public boolean hasLimit() {
            return !isNull() && bundle.containsKey(Keys.LIMIT);
        }

        public int limit(int defaultValue) {
            return isNull() ? defaultValue : bundle.getInt(Keys.LIMIT, defaultValue);
        }

        /**
         * Overwrites only fields whose keys are present. The int fields pass their current value
         * as the default, although the matching has* check has already confirmed the key exists.
         */
        public void into(SelectFileActivity target) {
            if (hasSourceType()) {
                target.source_type = source_type(target.source_type);
            }
            if (hasSourceId()) {
                target.source_id = source_id();
            }
            if (hasMClass()) {
                target.mClass = mClass();
            }
            if (hasMId()) {
                target.mId = mId();
            }
            if (hasMExtensionList()) {
                target.mExtensionList = mExtensionList();
            }
            if (hasLimit()) {
                target.limit = limit(target.limit);
            }
        }
    }

}
