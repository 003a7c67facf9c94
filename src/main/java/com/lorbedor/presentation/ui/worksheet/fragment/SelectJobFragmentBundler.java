/*
 * Moves two arguments, a CompanyJob list and a project id string, between a Bundle and a
 * SelectJobFragment. Builder collects the values, writes each non-null one under its Keys entry,
 * and create() attaches that Bundle as the new fragment's arguments. Parser reads the same keys
 * back, and into() copies only the keys that are present onto the fragment's fields. saveState and
 * restoreState move no field state; saveState only guarantees that a non-null Bundle is returned.
 */
package com.lorbedor.presentation.ui.worksheet.fragment;

import android.os.Bundle;

import com.lorbedor.data.model.local.CompanyJob;

import java.util.ArrayList;

public class SelectJobFragmentBundler {

    /**
     * These key strings are shared by Builder.bundle() and Parser, so renaming one stops Parser
     * from finding values written under the old key.
     */
    public interface Keys {
        String M_SELECT_JOBS = "m_select_jobs";
        String M_PROJECT_ID = "m_project_id";
    }

    public static final String TAG = "SelectJobFragmentBundler";

    public static void restoreState(SelectJobFragment component, Bundle savedInstanceState) {
    }

    /**
     * Returns outState as given, or a new empty Bundle when outState is null; nothing is read from
     * component.
     */
    public static Bundle saveState(SelectJobFragment component, Bundle outState) {
        Bundle bundle = outState;
        if (bundle == null) {
            bundle = new Bundle();
        }
        return bundle;
    }

    public static Parser parse(Bundle bundle) {
        return new Parser(bundle);
    }

    public static Builder build() {
        return new Builder();
    }

    public static class Parser {

        private Bundle bundle;

        private Parser(Bundle bundle) {
            this.bundle = bundle;
        }

        public boolean isNull() {
            return bundle == null;
        }

        public boolean hasMSelectJobs() {
            return isNull() ? false : bundle.containsKey(Keys.M_SELECT_JOBS);
        }

        /**
         * With no Bundle this yields null, the same as a Bundle that lacks the key.
         */
        public java.util.ArrayList<CompanyJob> mSelectJobs() {
            return isNull() ? null : bundle.getParcelableArrayList(Keys.M_SELECT_JOBS);
        }

        public boolean hasMProjectId() {
            return isNull() ? false : bundle.containsKey(Keys.M_PROJECT_ID);
        }

        public java.lang.String mProjectId() {
            return isNull() ? null : bundle.getString(Keys.M_PROJECT_ID);
        }

        /**
         * A key missing from the Bundle leaves that field untouched, so a field keeps its prior
         * value unless the caller supplied one.
         */
        public void into(SelectJobFragment component) {
            if (hasMSelectJobs()) {
                component.mSelectJobs = mSelectJobs();
            }
            if (hasMProjectId()) {
                component.mProjectId = mProjectId();
            }

        }


    }

    public static class Builder {

        private ArrayList<CompanyJob> mSelectJobs;
        private String mProjectId;

        private Builder() {

        }

        public Builder mSelectJobs(ArrayList<CompanyJob> mSelectJobs) {
            this.mSelectJobs = mSelectJobs;
            return this;
        }

        public Builder mProjectId(String mProjectId) {
            this.mProjectId = mProjectId;
            return this;
        }


        /**
         * Null values are skipped rather than stored, so the matching Parser has-check reports
         * false for them.
         */
        public Bundle bundle() {
            Bundle bundle = new Bundle();
            if (mSelectJobs != null) {
                bundle.putParcelableArrayList(Keys.M_SELECT_JOBS, mSelectJobs);
            }
            if (mProjectId != null) {
                bundle.putString(Keys.M_PROJECT_ID, mProjectId);
            }

            return bundle;
        }

        /**
         * The values travel through setArguments, so they stay attached to the fragment instance
         * and are read back with Parser.into().
         */
        public SelectJobFragment create() {
            SelectJobFragment selectJobFragment = new SelectJobFragment();
            selectJobFragment.setArguments(bundle());
            return selectJobFragment;
        }
    }
}
