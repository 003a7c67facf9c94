/*
 * Packs and unpacks the arguments of ProjectOfCompanyFragment. Builder collects a company id,
 * name, parent and two flags, writes only the values that were set into a Bundle, and create()
 * attaches that Bundle to a new fragment as its arguments. Parser reads such a Bundle back and
 * copies only the keys present into the fragment's fields. saveState and restoreState do the same
 * for instance state, but under their own key strings, which match the field names. Keys must
 * match between Builder.bundle and Parser, and between saveState and restoreState; otherwise
 * values silently fall back to defaults.
 */
package com.lorbedor.presentation.ui.task;

import android.os.Bundle;

public class ProjectOfCompanyFragmentBundler {
    public static final String TAG = "ProjectOfCompanyFragmentBundler";

    /**
     * Argument keys shared by Builder.bundle() and Parser; saveState and restoreState do not use
     * these.
     */
    public interface Keys {
        public static final String COMPANY_ID = "company_id";

        public static final String COMPANY_NAME = "company_name";

        public static final String PARENT = "parent";

        public static final String IS_ENABLE = "is_enable";

        public static final String IS_FROM_MAIN = "is_from_main";

    }

    /**
     * Every accessor checks isNull first, so a null Bundle yields null strings or the caller's
     * default instead of throwing.
     */
    public static class Parser {

        private Bundle bundle;

        private Parser(Bundle bundle) {
            this.bundle = bundle;
        }

        public boolean isNull() {
            return bundle == null;
        }

        public boolean hasCompanyId() {
            return !isNull() && bundle.containsKey(Keys.COMPANY_ID);
        }

        public String companyId() {
            return isNull() ? null : bundle.getString(Keys.COMPANY_ID);
        }

        public boolean hasCompanyName() {
            return !isNull() && bundle.containsKey(Keys.COMPANY_NAME);
        }

        public String companyName() {
            return isNull() ? null : bundle.getString(Keys.COMPANY_NAME);
        }

        public boolean hasParent() {
            return !isNull() && bundle.containsKey(Keys.PARENT);
        }

        public String parent() {
            return isNull() ? null : bundle.getString(Keys.PARENT);
        }

        public boolean hasIsEnable() {
            return !isNull() && bundle.containsKey(Keys.IS_ENABLE);
        }

        /**
         * The default is used both for a null Bundle and for a missing key, so isEnable(true) on a
         * Bundle without is_enable returns true.
         */
        public boolean isEnable(boolean defaultVal) {
            return !isNull() ? bundle.getBoolean(Keys.IS_ENABLE, defaultVal) : defaultVal;
        }

        public boolean hasIsFromMain() {
            return !isNull() && bundle.containsKey(Keys.IS_FROM_MAIN);
        }

        public boolean isFromMain(boolean defaultVal) {
            return !isNull() ? bundle.getBoolean(Keys.IS_FROM_MAIN, defaultVal) : defaultVal;
        }

        /**
         * Only keys present in the Bundle are copied, so target fields keep their initial values
         * for arguments that were never set. For example, a Bundle built with only companyId
         * leaves target.isEnable untouched.
         */
        public void into(ProjectOfCompanyFragment target) {
            if (hasCompanyId()) {
                target.companyId = companyId();
            }

            if (hasCompanyName()) {
                target.companyName = companyName();
            }

            if (hasParent()) {
                target.parent = parent();
            }

            if (hasIsEnable()) {
                target.isEnable = isEnable(target.isEnable);
            }

            if (hasIsFromMain()) {
                target.isFromMain = isFromMain(target.isFromMain);
            }

        }
    }
    /**
     * The flags are boxed so that null means "never set"; bundle() then leaves those keys out,
     * which lets Parser's has-checks tell an unset flag from false. Passing null to a string
     * setter likewise omits that key.
     */
    public static class Builder {
        private String companyId;
        private String companyName;
        private String parent;
        private Boolean isEnable;
        private Boolean isFromMain;

        private Builder() {
        }

        public Builder companyId(String companyId) {
            this.companyId = companyId;
            return this;
        }

        public Builder companyName(String companyName) {
            this.companyName = companyName;
            return this;
        }

        public Builder parent(String parent) {
            this.parent = parent;
            return this;
        }

        public Builder isEnable(boolean isEnable) {
            this.isEnable = isEnable;
            return this;
        }

        public Builder isFromMain(boolean isFromMain) {
            this.isFromMain = isFromMain;
            return this;
        }

        public Bundle bundle() {
            Bundle bundle = new Bundle();
            if (companyId != null) {
                bundle.putString(Keys.COMPANY_ID, companyId);
            }
            if (companyName != null) {
                bundle.putString(Keys.COMPANY_NAME, companyName);
            }
            if (parent != null) {
                bundle.putString(Keys.PARENT, parent);
            }
            if (isEnable != null) {
                bundle.putBoolean(Keys.IS_ENABLE, isEnable);
            }
            if (isFromMain != null) {
                bundle.putBoolean(Keys.IS_FROM_MAIN, isFromMain);
            }
            return bundle;
        }

        /**
         * Each call builds a separate fragment with a fresh Bundle taken from the builder's
         * current values.
         */
        public ProjectOfCompanyFragment create() {
            ProjectOfCompanyFragment fragment = new ProjectOfCompanyFragment();
            fragment.setArguments(bundle());
            return fragment;
        }
    }

    public static Builder build() {
        return new Builder();
    }

    public static Parser parse(Bundle bundle) {
        return new Parser(bundle);
    }

    /**
     * Writes into the given state, or into a new Bundle when state is null, and returns it. Null
     * strings are skipped, but both flags are always written because they are primitives.
     */
    public static Bundle saveState(ProjectOfCompanyFragment target, Bundle state) {
        Bundle bundle = state == null ? new Bundle() : state;
        if (target.companyId != null) {
            bundle.putString("companyId", target.companyId);
        }
        if (target.companyName != null) {
            bundle.putString("companyName", target.companyName);
        }
        if (target.parent != null) {
            bundle.putString("parent", target.parent);
        }
        bundle.putBoolean("isEnable", target.isEnable);
        bundle.putBoolean("isFromMain", target.isFromMain);

        return bundle;
    }


    /**
     * A null state does nothing. Strings are overwritten only when their key is present, and each
     * boolean falls back to the field's current value when absent.
     */
    public static void restoreState(ProjectOfCompanyFragment target, Bundle state) {
        if (state == null) return;
        if (state.containsKey("companyId")) {
            target.companyId = state.getString("companyId");
        }
        if (state.containsKey("companyName")) {
            target.companyName = state.getString("companyName");
        }
        if (state.containsKey("parent")) {
            target.parent = state.getString("parent");
        }
        target.isEnable = state.getBoolean("isEnable", target.isEnable);
        target.isFromMain = state.getBoolean("isFromMain", target.isFromMain);
    }
}
