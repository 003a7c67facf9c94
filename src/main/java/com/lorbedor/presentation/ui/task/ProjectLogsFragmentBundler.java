/*
 * Moves the log fragment's two optional string ids between the fragment and Bundles. Builder
 * creates a fragment with the ids as its arguments, and Parser copies them from an arguments
 * Bundle back into the fields. saveState and restoreState carry the same fields across recreation.
 * Null ids are never written, so an absent key, not a null value, marks a missing id. Saved state
 * uses the keys "companyId" and "folderId", while Builder and Parser use the Keys constants.
 */
package com.lorbedor.presentation.ui.task;

import android.os.Bundle;

public class ProjectLogsFragmentBundler {
    public static final String TAG = "ProjectLogsFragmentBundler";

    public static Bundle saveState(ProjectLogsFragment projectLogsFragment,
                                   Bundle state) {
        // Writes into the caller's Bundle when one is given, so the ids sit alongside whatever it
        // already holds.
        Bundle bundle = state != null ? state : new Bundle();
        if (projectLogsFragment.companyId != null)
            bundle.putString("companyId", projectLogsFragment.companyId);
        if (projectLogsFragment.folderId != null)
            bundle.putString("folderId", projectLogsFragment.folderId);
        return bundle;
    }

    public static void restoreState(ProjectLogsFragment projectLogsFragment,
                                    Bundle savedState) {
        // With no saved state, the fields keep the values they already have, such as those copied
        // from the arguments.
        if (savedState == null) return;
        // Each field is guarded by containsKey, so an id that was null at save time leaves the
        // current field as it is instead of nulling it.
        if (savedState.containsKey("companyId"))
            projectLogsFragment.companyId = savedState.getString("companyId");
        if (savedState.containsKey("folderId"))
            projectLogsFragment.folderId = savedState.getString("folderId");
    }

    public static ProjectLogsFragmentBundler.Builder build() {
        return new ProjectLogsFragmentBundler.Builder();
    }

    public static ProjectLogsFragmentBundler.Parser parse(Bundle bundle) {
        return new ProjectLogsFragmentBundler.Parser(bundle);
    }

    /**
     * Argument keys, read and written only by Builder and Parser.
     */
    public interface Keys {
        String COMPANY_ID = "company_id";
        String FOLDER_ID = "folder_id";
    }

    public static class Builder {
        private String companyId;
        private String folderId;

        private Builder() {
        }

        public ProjectLogsFragmentBundler.Builder companyId(String companyId) {
            this.companyId = companyId;
            return this;
        }

        public ProjectLogsFragmentBundler.Builder folderId(String folderId) {
            this.folderId = folderId;
            return this;
        }

        /**
         * Only non-null ids are stored. For example, companyId("c") with no folderId call gives a
         * Bundle that holds only the company key.
         */
        public Bundle bundle() {
            Bundle bundle = new Bundle();
            if (companyId != null)
                bundle.putString(Keys.COMPANY_ID, companyId);
            if (folderId != null)
                bundle.putString(Keys.FOLDER_ID, folderId);
            return bundle;
        }

        /**
         * The ids travel as fragment arguments, so the framework hands them back when it recreates
         * the fragment.
         */
        public ProjectLogsFragment create() {
            ProjectLogsFragment projectLogsFragment = new ProjectLogsFragment();
            projectLogsFragment.setArguments(bundle());
            return projectLogsFragment;
        }
    }

    public static class Parser {
        private Bundle bundle;

        private Parser(Bundle bundle) {
            this.bundle = bundle;
        }

        /**
         * With a null Bundle every has method returns false and every getter returns null, instead
         * of throwing.
         */
        public boolean isNull() {
            return this.bundle == null;
        }

        public boolean hasCompanyId() {
            return !isNull() && this.bundle.containsKey(Keys.COMPANY_ID);
        }

        public String companyId() {
            return isNull() ? null : this.bundle.getString(Keys.COMPANY_ID);
        }

        public boolean hasFolderId() {
            return !isNull() && this.bundle.containsKey(Keys.FOLDER_ID);
        }

        public String folderId() {
            return isNull() ? null : this.bundle.getString(Keys.FOLDER_ID);
        }

        /**
         * Only keys that are present are copied, so a missing key leaves that field's existing
         * value untouched.
         */
        public void into(ProjectLogsFragment projectLogsFragment) {
            if (hasCompanyId()) projectLogsFragment.companyId = companyId();
            if (hasFolderId()) projectLogsFragment.folderId = folderId();
        }
    }
}
