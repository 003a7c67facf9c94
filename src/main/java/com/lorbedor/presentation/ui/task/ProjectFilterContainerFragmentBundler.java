/*
 * Builds and reads the argument Bundle for ProjectFilterContainerFragment. Builder collects
 * optional values, bundle() writes only those that were set, and create() attaches that bundle to
 * a new fragment. Parser wraps a bundle that may be null: each has* method checks whether a key is
 * present, and into() copies only the present values onto the fragment's fields. saveState and
 * restoreState carry no state: one returns the given or a fresh empty bundle, and the other
 * changes nothing.
 */
package com.lorbedor.presentation.ui.task;

import android.os.Bundle;

@SuppressWarnings({"SameParameterValue", "unused"})
public class ProjectFilterContainerFragmentBundler {

    public static final String TAG = "ProjectFilterContainerFragmentBundler";

    // Builder writes with these keys and Parser reads with them, so renaming a key on one side
    // alone breaks the round trip.
    public interface Keys {
        String M_PROJECT_ID = "m_project_id";
        String M_COMPANY_ID = "m_company_id";
        String PROJECT_OR_STAGE = "project_or_stage";
        String IS_FROM_PROJECT_LIST = "is_from_project_list";
        String IS_SEARCH = "is_search";
    }

    // Writes no fields. When bundle is null it returns a new empty Bundle, otherwise the same
    // bundle it was given.
    public static Bundle saveState(ProjectFilterContainerFragment object, Bundle bundle) {
        if (bundle == null) {
            bundle = new Bundle();
        }
        return bundle;
    }

    // Reads no fields; a null savedState returns at once, and any other bundle also leaves the
    // fragment untouched.
    public static void restoreState(ProjectFilterContainerFragment object, Bundle savedState) {
        if (savedState == null) {
            return;
        }
    }

    @SuppressWarnings("WeakerAccess")
    public static Builder build() {
        return new Builder();
    }

    public static Parser parse(Bundle bundle) {
        return new Parser(bundle);
    }

    public static class Builder {

        private String mProjectId;

        private String mCompanyId;

        /**
         * The boxed Boolean fields use null to mean "never set", which lets bundle() leave the key
         * out. The setters take a primitive boolean, so once a value is set it cannot be cleared
         * back to null.
         */
        private Boolean projectOrStage;

        private Boolean isFromProjectList;

        private Boolean isSearch;

        private Builder() {
        }


        public Builder mProjectId(String mProjectId) {
            this.mProjectId = mProjectId;
            return this;
        }


        public Builder mCompanyId(String mCompanyId) {
            this.mCompanyId = mCompanyId;
            return this;
        }


        public Builder projectOrStage(boolean projectOrStage) {
            this.projectOrStage = projectOrStage;
            return this;
        }


        public Builder isFromProjectList(boolean isFromProjectList) {
            this.isFromProjectList = isFromProjectList;
            return this;
        }


        public Builder isSearch(boolean isSearch) {
            this.isSearch = isSearch;
            return this;
        }


        /**
         * Each null field is skipped, so an unset value leaves no key and Parser's has* method
         * later returns false. For example, calling only mProjectId("p1") gives a bundle with
         * exactly one key, m_project_id.
         */
        public Bundle bundle() {
            Bundle bundle = new Bundle();
            if (mProjectId != null) {
                bundle.putString(Keys.M_PROJECT_ID, mProjectId);
            }
            if (mCompanyId != null) {
                bundle.putString(Keys.M_COMPANY_ID, mCompanyId);
            }
            if (projectOrStage != null) {
                bundle.putBoolean(Keys.PROJECT_OR_STAGE, projectOrStage);
            }
            if (isFromProjectList != null) {
                bundle.putBoolean(Keys.IS_FROM_PROJECT_LIST, isFromProjectList);
            }
            if (isSearch != null) {
                bundle.putBoolean(Keys.IS_SEARCH, isSearch);
            }
            return bundle;
        }

        /**
         * Each call builds a fresh bundle from the current builder values and hands it to a new
         * fragment through setArguments.
         */
        public ProjectFilterContainerFragment create() {
            ProjectFilterContainerFragment object = new ProjectFilterContainerFragment();
            Bundle bundle = bundle();
            object.setArguments(bundle);
            return object;
        }

    }

    public static class Parser {

        /**
         * May be null; every accessor checks isNull() first, so a Parser over a null bundle
         * answers false, null or the given default.
         */
        private Bundle bundle;

        private Parser(Bundle bundle) {
            this.bundle = bundle;
        }

        public boolean isNull() {
            return bundle == null;
        }

        public boolean hasMProjectId() {
            return !isNull() && bundle.containsKey(Keys.M_PROJECT_ID);
        }

        public String mProjectId() {
            return isNull() ? null : bundle.getString(Keys.M_PROJECT_ID);
        }

        public boolean hasMCompanyId() {
            return !isNull() && bundle.containsKey(Keys.M_COMPANY_ID);
        }

        public String mCompanyId() {
            return isNull() ? null : bundle.getString(Keys.M_COMPANY_ID);
        }

        public boolean hasProjectOrStage() {
            return !isNull() && bundle.containsKey(Keys.PROJECT_OR_STAGE);
        }

        /**
         * Returns defaultValue both when the bundle is null and, through Bundle.getBoolean, when
         * the key is missing.
         */
        public boolean projectOrStage(boolean defaultValue) {
            return !isNull() ? bundle.getBoolean(Keys.PROJECT_OR_STAGE, defaultValue) : defaultValue;
        }

        public boolean hasIsFromProjectList() {
            return !isNull() && bundle.containsKey(Keys.IS_FROM_PROJECT_LIST);
        }

        public boolean isFromProjectList(boolean defaultValue) {
            return !isNull() ? bundle.getBoolean(Keys.IS_FROM_PROJECT_LIST, defaultValue) : defaultValue;
        }

        public boolean hasIsSearch() {
            return !isNull() && bundle.containsKey(Keys.IS_SEARCH);
        }

        public boolean isSearch(boolean defaultValue) {
            return !isNull() ? bundle.getBoolean(Keys.IS_SEARCH, defaultValue) : defaultValue;
        }

        /**
         * Copies only the keys the bundle contains; a missing key leaves that fragment field at
         * its current value. The boolean reads pass the field's own value as the default, so that
         * value is kept wherever the bundle has no boolean stored.
         */
        public void into(ProjectFilterContainerFragment object) {
            if (hasMProjectId()) {
                object.mProjectId = mProjectId();
            }
            if (hasMCompanyId()) {
                object.mCompanyId = mCompanyId();
            }
            if (hasProjectOrStage()) {
                object.projectOrStage = projectOrStage(object.projectOrStage);
            }
            if (hasIsFromProjectList()) {
                object.isFromProjectList = isFromProjectList(object.isFromProjectList);
            }
            if (hasIsSearch()) {
                object.isSearch = isSearch(object.isSearch);
            }
        }
    }
}
