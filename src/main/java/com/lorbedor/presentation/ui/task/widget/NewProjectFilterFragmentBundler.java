/*
 * Moves the fragment's four arguments into and out of a Bundle under fixed string keys. Builder
 * holds boxed values, so bundle writes only the values that were set, and create attaches that
 * bundle to a new fragment as its arguments. Parser reads a bundle back, and into copies only the
 * keys present, so the fragment keeps its own values for the rest. saveState returns the given
 * bundle or a new empty one without adding anything, and restoreState does nothing.
 */
package com.lorbedor.presentation.ui.task.widget;

import android.os.Bundle;

public class NewProjectFilterFragmentBundler {
    public static final String TAG = NewProjectFilterFragmentBundler.class.getSimpleName();
    /**
     * Keys shared by Builder.bundle and Parser. Renaming one means bundles written under the old
     * name are no longer read.
     */
    public interface Keys {
        public static final String M_PROJECT_ID = "m_project_id";
        public static final String PROJECT_OR_STAGE = "project_or_stage";
        public static final String IS_FROM_PROJECT_LIST = "is_from_project_list";
        public static final String IS_SEARCH = "is_search";
    }

    public static Bundle saveState(NewProjectFilterFragment newProjectFilterFragment, Bundle state) {
        Bundle bundle = state;
        if (bundle == null) {
            bundle = new Bundle();
        }

        return bundle;
    }

    public static void restoreState(NewProjectFilterFragment newProjectFilterFragment, Bundle state) {
    }

    public static Builder build() {
        return new Builder();
    }

    public static Parser parse(Bundle bundle) {
        return new Parser(bundle);
    }

    public static class Builder {
        private String mProjectId;
        /**
         * Boxed so that null means never set. bundle skips nulls, which lets Parser's has-checks
         * tell an unset flag from false.
         */
        private Boolean projectOrStage;
        private Boolean isFromProjectList;
        private Boolean isSearch;

        private Builder() {

        }

        public Builder mProjectId(String mProjectId) {
            this.mProjectId = mProjectId;
            return this;
        } public Builder projectOrStage(boolean projectOrStage) {
            this.projectOrStage = projectOrStage;
            return this;
        } public Builder isFromProjectList(boolean isFromProjectList) {
            this.isFromProjectList = isFromProjectList;
            return this;
        } public Builder isSearch(boolean isSearch) {
            this.isSearch = isSearch;
            return this;
        }

        /**
         * Writes only the values that were set. For example, build().isSearch(true).bundle() holds
         * only is_search.
         */
        public Bundle bundle() {
            Bundle bundle = new Bundle();
            if (mProjectId != null) {
                bundle.putString(Keys.M_PROJECT_ID, mProjectId);
            } if (projectOrStage != null) {
                bundle.putBoolean(Keys.PROJECT_OR_STAGE, projectOrStage);
            } if (isFromProjectList != null) {
                bundle.putBoolean(Keys.IS_FROM_PROJECT_LIST, isFromProjectList);
            } if (isSearch != null) {
                bundle.putBoolean(Keys.IS_SEARCH, isSearch);
            }

            return bundle;
        }

        /**
         * Returns a new fragment with these arguments already attached.
         */
        public NewProjectFilterFragment create() {
            NewProjectFilterFragment newProjectFilterFragment = new NewProjectFilterFragment();
            newProjectFilterFragment.setArguments(bundle());
            return newProjectFilterFragment;
        }
    }

    public static class Parser {
        private Bundle bundle;

        private Parser(Bundle bundle) {
            this.bundle = bundle;
        }

        /**
         * A null bundle is allowed. In that case every has-check returns false and every getter
         * returns null or the given default.
         */
        public boolean isNull() {
            return bundle == null;
        }

        public boolean hasMProjectId() {
            return !isNull() && bundle.containsKey(Keys.M_PROJECT_ID);
        }

        public String mProjectId() {
            if (isNull()) { return null; }
            return bundle.getString(Keys.M_PROJECT_ID);
        }

        public boolean hasProjectOrStage() {
            return !isNull() && bundle.containsKey(Keys.PROJECT_OR_STAGE);
        }

        /**
         * Returns defaultValue both for a null bundle and for a missing key.
         */
        public boolean projectOrStage(boolean defaultValue) {
            if (isNull()) { return defaultValue; }
            return bundle.getBoolean(Keys.PROJECT_OR_STAGE, defaultValue);
        }

        public boolean hasIsFromProjectList() {
            return !isNull() && bundle.containsKey(Keys.IS_FROM_PROJECT_LIST);
        }

        public boolean isFromProjectList(boolean defaultValue) {
            if (isNull()) { return defaultValue; }
            return bundle.getBoolean(Keys.IS_FROM_PROJECT_LIST, defaultValue);
        }

        public boolean hasIsSearch() {
            return !isNull() && bundle.containsKey(Keys.IS_SEARCH);
        }

        public boolean isSearch(boolean defaultValue) {
            if (isNull()) { return defaultValue; }
            return bundle.getBoolean(Keys.IS_SEARCH, defaultValue);
        }

        /**
         * Copies only the keys present and passes the fragment's current value as the default. For
         * example, a bundle holding only m_project_id leaves all three flags unchanged.
         */
        public void into(NewProjectFilterFragment newProjectFilterFragment) {
            if (hasMProjectId()) {
                newProjectFilterFragment.mProjectId = mProjectId();
            } if (hasProjectOrStage()) {
                newProjectFilterFragment.projectOrStage = projectOrStage(newProjectFilterFragment.projectOrStage);
            } if (hasIsFromProjectList()) {
                newProjectFilterFragment.isFromProjectList = isFromProjectList(newProjectFilterFragment.isFromProjectList);
            } if (hasIsSearch()) {
                newProjectFilterFragment.isSearch = isSearch(newProjectFilterFragment.isSearch);
            }
        }
    }
}
