/*
 * Carries GroupCreateActivity's launch arguments into and out of a Bundle under the names in Keys.
 * Builder collects optional values, and bundle() writes only the ones that were set. intent() and
 * start() wrap that bundle together with flags, options and transition animations. Parser reads a
 * bundle, or a missing one, and into() copies only the keys that are present onto the activity's
 * fields, so unset arguments keep their field defaults.
 */
package com.lorbedor.presentation.ui.addressbook;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.lorbedor.data.model.local.Company;
import com.lorbedor.data.model.local.Group;

@SuppressWarnings("all")
public class GroupCreateActivityBundler {

    public static final String TAG = "GroupCreateActivityBundler";

    /**
     * Bundle key for each argument; Builder.bundle() and Parser use the same constants, so
     * changing one changes both sides.
     */
    public interface Keys {
        String IS_PERSONAL_GROUP = "is_personal_group";
        String IS_EDIT_MODE = "is_edit_mode";
        String M_GROUP = "m_group";
        String M_DEFAULT_COMPANY = "m_default_company";
        String M_FOCUS_INTRODUCE = "m_focus_introduce";
    }

    /**
     * Returns the given bundle, or a new empty one when null, without writing any activity field
     * into it.
     */
    public static Bundle saveState(GroupCreateActivity target, Bundle state) {
        Bundle stateBundle = state;
        if (stateBundle == null) {
            stateBundle = new Bundle();
        }

        return stateBundle;
    }

    public static void restoreState(GroupCreateActivity target, Bundle state) {
        if (state == null) {
            return;
        }
    }

    public static Builder build() {
        return new Builder();
    }

    public static Parser parse(Bundle bundle) {
        return new Parser(bundle);
    }

    /**
     * A null intent gives a parser over no bundle, whose has* checks all return false and whose
     * getters return the defaults or null.
     */
    public static Parser parse(Intent intent) {
        if (intent == null) {
            return new Parser(null);
        }
        return parse(intent.getExtras());
    }

    public static class Builder {

        /**
         * Boxed so that a value never set stays null and is left out of the bundle, which is
         * different from an explicit false.
         */
        private Boolean isPersonalGroup;
        private Boolean isEditMode;
        private Group mGroup;
        private Company mDefaultCompany;
        private Boolean mFocusIntroduce;
        /**
         * Accumulated by addFlag and applied with setFlags in intent(), which replaces any flags
         * the Intent had.
         */
        private int flags;
        private int enterAnimRes;
        private int exitAnimRes;
        private Bundle options;

        private Builder() {
        }

        public Bundle bundle() {
            Bundle bundle = new Bundle();
            if (isPersonalGroup != null) {
                bundle.putBoolean(Keys.IS_PERSONAL_GROUP, isPersonalGroup);
            }
            if (isEditMode != null) {
                bundle.putBoolean(Keys.IS_EDIT_MODE, isEditMode);
            }
            if (mGroup != null) {
                bundle.putParcelable(Keys.M_GROUP, mGroup);
            }
            if (mDefaultCompany != null) {
                bundle.putParcelable(Keys.M_DEFAULT_COMPANY, mDefaultCompany);
            }
            if (mFocusIntroduce != null) {
                bundle.putBoolean(Keys.M_FOCUS_INTRODUCE, mFocusIntroduce);
            }
            return bundle;
        }

        public Builder isPersonalGroup(boolean isPersonalGroup) {
            this.isPersonalGroup = isPersonalGroup;
            return this;
        }

        public Builder isEditMode(boolean isEditMode) {
            this.isEditMode = isEditMode;
            return this;
        }

        public Builder mGroup(Group mGroup) {
            this.mGroup = mGroup;
            return this;
        }

        public Builder mDefaultCompany(Company mDefaultCompany) {
            this.mDefaultCompany = mDefaultCompany;
            return this;
        }

        public Builder mFocusIntroduce(boolean mFocusIntroduce) {
            this.mFocusIntroduce = mFocusIntroduce;
            return this;
        }

        public Intent intent(Context context) {
            Intent intent = new Intent(context, GroupCreateActivity.class);
            intent.putExtras(bundle());
            intent.setFlags(flags);
            return intent;
        }

        /**
         * Flags are OR-ed together, so addFlag(0x1) then addFlag(0x4) leaves 0x5.
         */
        public Builder addFlag(int flag) {
            flags |= flag;
            return this;
        }

        /**
         * Starts with the options bundle only when one was given. When the context is an Activity,
         * the transition is overridden with the two animation ids, which are 0 unless set.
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

        public Builder enterAnimRes(int enterAnimRes) {
            this.enterAnimRes = enterAnimRes;
            return this;
        }

        public Builder exitAnimRes(int exitAnimRes) {
            this.exitAnimRes = exitAnimRes;
            return this;
        }

        /**
         * Activity Options to be passed to {@link Context#startActivity(Intent, Bundle)}
         */
        public Builder options(Bundle options) {
            this.options = options;
            return this;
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

        public boolean hasIsPersonalGroup() {
            return !isNull() && bundle.containsKey(Keys.IS_PERSONAL_GROUP);
        }

        /**
         * Returns the default both when there is no bundle and when the key is missing.
         */
        public boolean isPersonalGroup(boolean defaultValue) {
            return !isNull() ? bundle.getBoolean(Keys.IS_PERSONAL_GROUP, defaultValue) : defaultValue;
        }

        public boolean hasIsEditMode() {
            return !isNull() && bundle.containsKey(Keys.IS_EDIT_MODE);
        }

        public boolean isEditMode(boolean defaultValue) {
            return !isNull() ? bundle.getBoolean(Keys.IS_EDIT_MODE, defaultValue) : defaultValue;
        }

        public boolean hasMGroup() {
            return !isNull() && bundle.containsKey(Keys.M_GROUP);
        }

        /**
         * Returns null when there is no bundle or no Group stored under the key.
         */
        public Group mGroup() {
            return isNull() ? null : bundle.getParcelable(Keys.M_GROUP);
        }

        public boolean hasMDefaultCompany() {
            return !isNull() && bundle.containsKey(Keys.M_DEFAULT_COMPANY);
        }

        public Company mDefaultCompany() {
            return isNull() ? null : bundle.getParcelable(Keys.M_DEFAULT_COMPANY);
        }

        public boolean hasMFocusIntroduce() {
            return !isNull() && bundle.containsKey(Keys.M_FOCUS_INTRODUCE);
        }

        public boolean mFocusIntroduce(boolean defaultValue) {
            return !isNull() ? bundle.getBoolean(Keys.M_FOCUS_INTRODUCE, defaultValue) : defaultValue;
        }

        /**
         * Each field is written only when its key is present. The boolean getters get the field's
         * current value as the default, but since the key exists the stored value is what lands in
         * the field.
         */
        public void into(GroupCreateActivity target) {
            if (hasIsPersonalGroup()) {
                target.isPersonalGroup = isPersonalGroup(target.isPersonalGroup);
            }
            if (hasIsEditMode()) {
                target.isEditMode = isEditMode(target.isEditMode);
            }
            if (hasMGroup()) {
                target.mGroup = mGroup();
            }
            if (hasMDefaultCompany()) {
                target.mDefaultCompany = mDefaultCompany();
            }
            if (hasMFocusIntroduce()) {
                target.mFocusIntroduce = mFocusIntroduce(target.mFocusIntroduce);
            }
        }
    }
}
