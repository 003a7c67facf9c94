/*
 * Carries ProjectCommentsFragment's inputs: Builder collects four optional values, bundle writes
 * only the non-null ones under Keys, and create puts that bundle on a new fragment as its
 * arguments. Parser reads the same keys back, and into copies only keys that are present, so
 * missing arguments leave fields as they were. saveState and restoreState keep only companyId and
 * folderId in instance state, under key names that differ from Keys.
 */
package com.lorbedor.presentation.ui.task;

import android.os.Bundle;

import com.lorbedor.data.model.local.Contact;

import java.util.ArrayList;

public class ProjectCommentsFragmentBundler {
    public static final String TAG = "ProjectCommentsFragmentBundler";

    public static Bundle saveState(ProjectCommentsFragment obj, Bundle state) {
        // A null state gets a new bundle, so the caller always receives one back.
        if (state == null) {
            state = new Bundle();
        }
        // Null ids are skipped, and restoreState then leaves the field's current value.
        if (obj.companyId != null) {
            state.putString("companyId", obj.companyId);
        }
        if (obj.folderId != null) {
            state.putString("folderId", obj.folderId);
        }
        return state;
    }

    public static void restoreState(ProjectCommentsFragment obj, Bundle state) {
        // Nothing to restore when no saved state is passed in.
        if (state == null) {
            return;
        }
        if (state.containsKey("companyId")) {
            obj.companyId = state.getString("companyId");
        }
        if (state.containsKey("folderId")) {
            obj.folderId = state.getString("folderId");
        }
    }

    public static Builder build() {
        return new Builder();
    }

    /**
     * Argument key names; they differ from the plain field names saveState uses, for example
     * company_id against companyId.
     */
    public interface Keys {
        String COMPANY_ID = "company_id";
        String FOLDER_ID = "folder_id";
        String M_MEMBERS = "m_members";
        String M_FOLDER_NAME = "m_folder_name";
    }

    public static Parser parse(Bundle source) {
        return new Parser(source);
    }

    public static class Builder {
        private String companyId;
        private String folderId;
        private ArrayList<Contact> mMembers;
        private String mFolderName;

        /**
         * Instances come only from build().
         */
        private Builder() {
        }

        public Builder companyId(String companyId) {
            this.companyId = companyId;
            return this;
        }

        public Builder folderId(String folderId) {
            this.folderId = folderId;
            return this;
        }

        public Builder mMembers(ArrayList<Contact> mMembers) {
            this.mMembers = mMembers;
            return this;
        }

        public Builder mFolderName(String mFolderName) {
            this.mFolderName = mFolderName;
            return this;
        }

        public Bundle bundle() {
            Bundle bundle = new Bundle();
            if (companyId != null) {
                bundle.putString(Keys.COMPANY_ID, companyId);
            }
            if (folderId != null) {
                bundle.putString(Keys.FOLDER_ID, folderId);
            }
            if (mMembers != null) {
                // Stored as a parcelable list, which Parser.mMembers reads back with the matching
                // getter.
                bundle.putParcelableArrayList(Keys.M_MEMBERS, mMembers);
            }
            if (mFolderName != null) {
                bundle.putString(Keys.M_FOLDER_NAME, mFolderName);
            }
            return bundle;
        }

        public ProjectCommentsFragment create() {
            ProjectCommentsFragment object = new ProjectCommentsFragment();
            // The bundle becomes the fragment's arguments, from which Parser later reads.
            object.setArguments(bundle());
            return object;
        }
    }

    public static class Parser {
        private Bundle bundle;

        private Parser(Bundle bundle) {
            this.bundle = bundle;
        }

        /**
         * A null source bundle makes every has-check false and every getter return null.
         */
        public boolean isNull() {
            return bundle == null;
        }

        public boolean hasCompanyId() {
            // Checks presence of the key rather than its value, which into relies on to tell an
            // absent argument apart.
            return !isNull() && bundle.containsKey(Keys.COMPANY_ID);
        }

        public String companyId() {
            return isNull()
                    ? null
                    : bundle.getString(Keys.COMPANY_ID);
        }

        public boolean hasFolderId() {
            return !isNull() && bundle.containsKey(Keys.FOLDER_ID);
        }

        public String folderId() {
            return isNull()
                    ? null
                    : bundle.getString(Keys.FOLDER_ID);
        }

        public boolean hasMMembers() {
            return !isNull() && bundle.containsKey(Keys.M_MEMBERS);
        }

        public ArrayList<Contact> mMembers() {
            return isNull()
                    ? null
                    : bundle.getParcelableArrayList(Keys.M_MEMBERS);
        }

        public boolean hasMFolderName() {
            return !isNull() && bundle.containsKey(Keys.M_FOLDER_NAME);
        }

        public String mFolderName() {
            return isNull()
                    ? null
                    : bundle.getString(Keys.M_FOLDER_NAME);
        }

        /**
         * Only keys found in the bundle overwrite fields, so a field whose argument is absent
         * keeps whatever value it already had.
         */
        public void into(ProjectCommentsFragment object) {
            if (hasCompanyId()) {
                object.companyId = companyId();
            }
            if (hasFolderId()) {
                object.folderId = folderId();
            }
            if (hasMMembers()) {
                object.mMembers = mMembers();
            }
            if (hasMFolderName()) {
                object.mFolderName = mFolderName();
            }
        }
    }
}
