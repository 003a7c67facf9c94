/*
 * Packs four optional values (a Class and three Strings) into a Bundle or an explicit Intent for
 * AddWorkSheetActivity, and reads them back out on the receiving side. Callers chain Builder
 * setters and then call bundle(), intent() or start(), which puts only the non-null values under
 * the Keys names. Parser wraps the received extras and either hands back single values or copies
 * every key that is present into the activity's fields through into(). Keys is the only place that
 * ties the writing side to the reading side.
 */
package com.lorbedor.presentation.ui.worksheet;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import in.workarounds.bundler.annotations.Utils;

public class AddWorkSheetActivityBundler {
    /**
     * Passed as the last argument of Utils.silentCast when the Class value is read.
     */
    public static final String TAG = "AddWorkSheetActivityBundler";

    /**
     * No fields are saved here, so the result is the given bundle unchanged, or a new empty one
     * when null was passed, and callers never get null back.
     */
    public static Bundle saveState(AddWorkSheetActivity target, Bundle state) {
        if (state == null) {
            state = new Bundle();
        }
        return state;
    }

    /**
     * Restores nothing, matching saveState, which writes nothing.
     */
    public static void restoreState(AddWorkSheetActivity target, Bundle state) {
    }

    public static Builder build() {
        return new Builder();
    }

    public static Parser parse(Bundle data) {
        return new Parser(data);
    }


    /**
     * A null intent gives a Parser over a null bundle, so every has method returns false and every
     * getter returns null, instead of failing on getExtras.
     */
    public static Parser parse(Intent intent) {
        if (intent == null) {
            return new Parser(null);
        }
        return parse(intent.getExtras());
    }

    /**
     * Builder.bundle writes under these names and Parser reads under them, so renaming one changes
     * both sides.
     */
    public interface Keys {
        String M_CLASS = "m_class";
        String M_ID = "m_id";
        String M_PROJECT_ID = "m_project_id";
        String M_PROJECT_NAME = "m_project_name";
    }

    public static class Parser {
        private Bundle bundle;

        private Parser(Bundle bundle) {
            this.bundle = bundle;
        }

        public boolean isNull() {
            return this.bundle == null;
        }


        public boolean hasMClass() {
            return !isNull() && bundle.containsKey(Keys.M_CLASS);
        }

        /**
         * Unlike the String getters, this checks hasMClass first and passes the stored value to
         * Utils.silentCast with null as the fallback.
         */
        public Class mClass() {
            return (hasMClass() ? Utils.silentCast("mClass", bundle.getSerializable(Keys.M_CLASS), "java.lang.Class", null, TAG) : null);
        }


        public boolean hasMId() {
            return !isNull() && bundle.containsKey(Keys.M_ID);
        }

        /**
         * Returns null when the key is absent, because Bundle.getString gives null for a missing
         * key.
         */
        public String mId() {
            return isNull() ? null : bundle.getString(Keys.M_ID);
        }


        public boolean hasMProjectId() {
            return !isNull() && bundle.containsKey(Keys.M_PROJECT_ID);
        }

        public String mProjectId() {
            return isNull() ? null : bundle.getString(Keys.M_PROJECT_ID);
        }


        public boolean hasMProjectName() {
            return !isNull() && bundle.containsKey(Keys.M_PROJECT_NAME);
        }

        public String mProjectName() {
            return isNull() ? null : bundle.getString(Keys.M_PROJECT_NAME);
        }


        /**
         * Only keys that are present overwrite the target, so fields missing from the bundle keep
         * their current values; for example, extras holding only m_id change mId and leave the
         * other three fields alone.
         */
        public void into(AddWorkSheetActivity target) {
            if (hasMClass()) {
                target.mClass = mClass();
            }
            if (hasMId()) {
                target.mId = mId();
            }
            if (hasMProjectId()) {
                target.mProjectId = mProjectId();
            }
            if (hasMProjectName()) {
                target.mProjectName = mProjectName();
            }
        }
    }

    public static class Builder {
        private Class mClass;
        private String mId;
        private String mProjectId;
        private String mProjectName;

        private int flags;
        private int enterAnimRes;
        private int exitAnimRes;
        private Bundle options;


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

        public Builder mProjectId(String value) {
            this.mProjectId = value;
            return this;
        }

        public Builder mProjectName(String value) {
            this.mProjectName = value;
            return this;
        }

        /**
         * Flags accumulate by OR, so
         * addFlag(FLAG_ACTIVITY_NEW_TASK).addFlag(FLAG_ACTIVITY_CLEAR_TOP) sets both bits.
         */
        public Builder addFlag(int flag) {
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

        /**
         * Null fields are left out, not stored as null, so on the reading side the matching has
         * method returns false and into() skips the field.
         */
        public Bundle bundle() {
            Bundle bundle = new Bundle();
            if (mClass != null) {
                bundle.putSerializable(Keys.M_CLASS, mClass);
            }

            if (mId != null) {
                bundle.putString(Keys.M_ID, mId);
            }

            if (mProjectId != null) {
                bundle.putString(Keys.M_PROJECT_ID, mProjectId);
            }

            if (mProjectName != null) {
                bundle.putString(Keys.M_PROJECT_NAME, mProjectName);
            }

            return bundle;
        }

        public Intent intent(Context context) {
            Intent intent = new Intent(context, AddWorkSheetActivity.class);

            intent.putExtras(this.bundle());
            // setFlags replaces any flags already on the new intent with the accumulated value,
            // which starts at 0.
            intent.setFlags(this.flags);

            return intent;
        }

        /**
         * Builds a new intent on each call and passes the options bundle only when one was set.
         */
        public void start(Context context) {
            if (options == null) {
                context.startActivity(intent(context));
            } else {
                context.startActivity(intent(context), options);
            }

            // The transition is overridden only when the context is an Activity; if no animation
            // resources were set, both values are 0.
            if (context instanceof Activity) {
                ((Activity)context).overridePendingTransition(this.enterAnimRes, this.exitAnimRes);
            }
        }
    }
}
