/*
 * Moves the launch arguments of KcSelectLocalFileActivity through Bundles and Intents in two
 * independent pairs. saveState and restoreState copy the activity's fields to and from a state
 * Bundle using the field names as keys. Builder collects values and writes them under the Keys
 * constants into a new Intent, then starts it. Parser reads those same Keys back from an Intent or
 * Bundle, and into() copies them onto the activity. The two pairs use different key strings, so
 * each Bundle must be read by the counterpart of whatever wrote it.
 */
package com.lorbedor.presentation.ui.knowledge;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.lorbedor.data.model.net.knowledge.Node;

import in.workarounds.bundler.annotations.Utils;

public class KcSelectLocalFileActivityBundler {
    public static final String TAG = "KcSelectLocalFileActivityBundler";

    /**
     * Writes into the caller's state Bundle when one is given, so its other entries survive;
     * otherwise it returns a new Bundle.
     */
    public static Bundle saveState(KcSelectLocalFileActivity target, Bundle state) {
        Bundle bundle = state;
        if (bundle == null) {
            bundle = new Bundle();
        }
        // Object fields are written only when non-null, so a null field leaves no key and
        // restoreState keeps whatever the target already holds.
        if (target.fromClass != null) {
            bundle.putSerializable("fromClass", target.fromClass);
        }
        if (target.fromId != null) {
            bundle.putString("fromId", target.fromId);
        }
        // The primitive flag has no null case and is always written.
        bundle.putBoolean("isFromHome", target.isFromHome);
        if (target.mFolder != null) {
            bundle.putParcelable("mFolder", target.mFolder);
        }
        return bundle;
    }

    /**
     * A null state changes nothing, and each field is set only when its key is present.
     */
    public static void restoreState(KcSelectLocalFileActivity target, Bundle state) {
        if (state != null) {
            if (state.containsKey("fromClass")) {
                target.fromClass = (Class) state.getSerializable("fromClass");
            }
            if (state.containsKey("fromId")) {
                target.fromId = state.getString("fromId");
            }
            // Passing the current value as the default means a missing key leaves isFromHome
            // unchanged.
            target.isFromHome = state.getBoolean("isFromHome", target.isFromHome);
            if (state.containsKey("mFolder")) {
                target.mFolder = (Node) state.getParcelable("mFolder");
            }
        }
    }

    public static Builder build() {
        return new Builder();
    }

    public static Parser parse(Bundle source) {
        return new Parser(source);
    }

    public static Parser parse(Intent intent) {
        // A null intent and an intent without extras both give a Parser whose isNull() is true, so
        // every getter falls back to null or its default.
        return intent == null ? new Parser((Bundle) null) : parse(intent.getExtras());
    }

    /**
     * Snake-case keys used only by Builder and Parser, which differ from the camel-case keys that
     * saveState writes.
     */
    public interface Keys {
        String FROM_CLASS = "from_class";
        String FROM_ID = "from_id";
        String IS_FROM_HOME = "is_from_home";
        String M_FOLDER = "m_folder";
    }

    public static class Builder {
        private Class fromClass;
        private int flags;
        private int enterAnimRes;
        private int exitAnimRes;
        private Bundle options;
        private String fromId;
        /**
         * Boxed so that "never set" stays null and bundle() can omit the key instead of writing
         * false.
         */
        private Boolean isFromHome;
        private Node mFolder;

        private Builder() {}

        public Builder fromClass(Class fromClass) {
            this.fromClass = fromClass;
            return this;
        }

        public Builder fromId(String fromId) {
            this.fromId = fromId;
            return this;
        }

        public Builder isFromHome(boolean isFromHome) {
            this.isFromHome = isFromHome;
            return this;
        }

        public Builder mFolder(Node mFolder) {
            this.mFolder = mFolder;
            return this;
        }

        /**
         * Flags are ORed, so they accumulate: addFlag(1) then addFlag(2) leaves flags at 3.
         */
        public Builder addFlag(int flag) {
            flags |= flag;
            return this;
        }

        public Builder enterAnimRes(int resId) {
            enterAnimRes = resId;
            return this;
        }

        public Builder exitAnimRes(int resId) {
            exitAnimRes = resId;
            return this;
        }

        public Builder options(Bundle options) {
            this.options = options;
            return this;
        }


        /**
         * Builds a new Bundle on each call and includes only the values that were set.
         */
        public Bundle bundle() {
            Bundle b = new Bundle();
            if (fromClass != null) {
                b.putSerializable(Keys.FROM_CLASS, fromClass);
            }
            if (fromId != null) {
                b.putString(Keys.FROM_ID, fromId);
            }
            if (isFromHome != null) {
                b.putBoolean(Keys.IS_FROM_HOME, isFromHome);
            }
            if (mFolder != null) {
                b.putParcelable(Keys.M_FOLDER, mFolder);
            }
            return b;

        }

        public Intent intent(Context context) {
            Intent intent = new Intent(context, KcSelectLocalFileActivity.class);
            intent.putExtras(bundle());
            // setFlags replaces the intent's flags with the accumulated value, which is 0 if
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
            // The transition is applied only when the caller is an Activity; unset animation ids
            // remain 0, which Android treats as no animation.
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

        public boolean hasFromClass() {
            return !isNull() && bundle.containsKey(Keys.FROM_CLASS);
        }

        public Class fromClass() {
            // Reads the Serializable under FROM_CLASS and passes it to Utils.silentCast with the
            // field name, the expected type name, a null fallback and TAG; it returns null when
            // the key is absent.
            return hasFromClass() ? (Class) Utils.silentCast("fromClass", bundle.getSerializable(Keys.FROM_CLASS), "java.lang.Class", null, TAG) : null;
        }

        public boolean hasFromId() {
            return !isNull() && bundle.containsKey(Keys.FROM_ID);
        }

        public String fromId() {
            // There is no has-check here; a missing key gives null from Bundle.getString.
            return isNull() ? null : bundle.getString(Keys.FROM_ID);
        }

        public boolean hasIsFromHome() {
            return !isNull() && bundle.containsKey(Keys.IS_FROM_HOME);
        }

        public boolean isFromHome(boolean _default) {
            // Returns _default both when there is no bundle and when the key is missing.
            return !isNull() ? bundle.getBoolean(Keys.IS_FROM_HOME, _default) : _default;
        }

        public boolean hasMFolder() {
            return !isNull() && bundle.containsKey(Keys.M_FOLDER);
        }

        public Node mFolder() {
            return isNull() ? null : (Node) bundle.getParcelable(Keys.M_FOLDER);
        }


        /**
         * Overwrites only the fields whose keys are present, so values the target set earlier
         * survive a partial bundle.
         */
        public void into(KcSelectLocalFileActivity target) {
            if (hasFromClass()) {
                target.fromClass = fromClass();
            }
            if (hasFromId()) {
                target.fromId = fromId();
            }
            if (hasIsFromHome()) {
                target.isFromHome = isFromHome(target.isFromHome);
            }
            if (hasMFolder()) {
                target.mFolder = mFolder();
            }
        }


    }

}
