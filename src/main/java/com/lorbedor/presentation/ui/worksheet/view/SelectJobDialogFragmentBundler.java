/*
 * Carries the job-selection dialog's four arguments (a project id, a Class, a row id and a list of
 * CompanyJob) into an Android Bundle and back onto the fragment. Builder collects the values,
 * bundle() writes only the non-null ones under the Keys names, and create() attaches that bundle
 * to a new fragment as its arguments. Parser wraps a bundle, which may be null, and into() copies
 * each key that is present onto the target's fields. Both sides depend on the same key constants,
 * so renaming a key breaks reading of bundles written with the old name.
 */
package com.lorbedor.presentation.ui.worksheet.view;

import android.os.Bundle;

import com.lorbedor.data.model.local.CompanyJob;

import in.workarounds.bundler.annotations.Utils;

import java.util.ArrayList;

public class SelectJobDialogFragmentBundler
{
    public static final String TAG = "SelectJobDialogFragmentBundler";

    /**
     * Returns the given state, or a fresh empty Bundle when it is null, so callers always get a
     * non-null bundle; nothing from target is written into it.
     */
    public static Bundle saveState(SelectJobDialogFragment target, Bundle state)
    {
        Bundle bundle = state;
        if (bundle == null)
        {
            bundle = new Bundle();
        }
        return bundle;
    }

    /**
     * Does nothing, so no field of target is read back from state.
     */
    public static void restoreState(SelectJobDialogFragment target, Bundle state)
    {
    }

    public static Builder build()
    {
        return new Builder();
    }

    public static Parser parse(Bundle arg)
    {
        return new Parser(arg);
    }

    /**
     * These strings are shared by Builder.bundle() and Parser, so a value written under one name
     * can only be read back under that same name.
     */
    public interface Keys
    {
        String M_PROJECT_ID = "m_project_id";
        String M_CLASS = "m_class";
        String M_ROW_ID = "m_row_id";
        String M_SELECT_JOBS = "m_select_jobs";
    }

    public static class Parser
    {
        private Bundle bundle;

        private Parser(Bundle arg)
        {
            bundle = arg;
        }

        /**
         * With a null bundle, such as a fragment that has no arguments, every has...() method
         * returns false and every getter returns null instead of throwing.
         */
        public boolean isNull()
        {
            return bundle == null;
        }

        public boolean hasMProjectId()
        {
            return !isNull() && bundle.containsKey(Keys.M_PROJECT_ID);
        }

        public String mProjectId()
        {
            return isNull() ? null : bundle.getString(Keys.M_PROJECT_ID);
        }

        public boolean hasMClass()
        {
            return !isNull() && bundle.containsKey(Keys.M_CLASS);
        }

        /**
         * Unlike the other getters, this one checks that the key is present first, so a missing
         * key returns null without the stored Serializable ever being passed to Utils.silentCast.
         */
        public Class mClass()
        {
            return hasMClass() ? Utils.<Class>silentCast("mClass", bundle.getSerializable(Keys.M_CLASS),
                "java.lang.Class", null, "SelectJobDialogFragmentBundler") : null;
        }

        public boolean hasMRowId()
        {
            return !isNull() && bundle.containsKey(Keys.M_ROW_ID);
        }

        public String mRowId()
        {
            return isNull() ? null : bundle.getString(Keys.M_ROW_ID);
        }

        public boolean hasMSelectJobs()
        {
            return !isNull() && bundle.containsKey(Keys.M_SELECT_JOBS);
        }

        public ArrayList<CompanyJob> mSelectJobs()
        {
            return isNull() ? null : bundle.<CompanyJob>getParcelableArrayList(Keys.M_SELECT_JOBS);
        }

        /**
         * Copies only the keys that are present, so a key missing from the bundle leaves the
         * fragment's current value in place instead of setting it to null.
         */
        public void into(SelectJobDialogFragment target)
        {
            if (hasMProjectId())
            {
                target.mProjectId = mProjectId();
            }
            if (hasMClass())
            {
                target.mClass = mClass();
            }
            if (hasMRowId())
            {
                target.mRowId = mRowId();
            }
            if (hasMSelectJobs())
            {
                target.mSelectJobs = mSelectJobs();
            }
        }
    }

    public static class Builder
    {
        private ArrayList<CompanyJob> mSelectJobs;
        private String mRowId;
        private Class mClass;
        private String mProjectId;

        private Builder()
        {
        }

        public Builder mProjectId(String mProjectId)
        {
            this.mProjectId = mProjectId;
            return this;
        }

        public Builder mClass(Class mClass)
        {
            this.mClass = mClass;
            return this;
        }

        public Builder mRowId(String mRowId)
        {
            this.mRowId = mRowId;
            return this;
        }

        public Builder mSelectJobs(ArrayList<CompanyJob> mSelectJobs)
        {
            this.mSelectJobs = mSelectJobs;
            return this;
        }

        /**
         * Null fields are skipped rather than stored. For example, a builder given only
         * mProjectId("p1") produces a bundle with one key, and Parser.hasMClass() on that bundle
         * returns false.
         */
        public Bundle bundle()
        {
            Bundle bundle = new Bundle();
            if (mProjectId != null)
            {
                bundle.putString(Keys.M_PROJECT_ID, mProjectId);
            }
            if (mClass != null)
            {
                bundle.putSerializable(Keys.M_CLASS, mClass);
            }
            if (mRowId != null)
            {
                bundle.putString(Keys.M_ROW_ID, mRowId);
            }
            if (mSelectJobs != null)
            {
                bundle.putParcelableArrayList(Keys.M_SELECT_JOBS, mSelectJobs);
            }
            return bundle;
        }

        /**
         * Uses the no-argument constructor and passes the values only through setArguments. Each
         * call builds a new fragment with its own new bundle.
         */
        public SelectJobDialogFragment create()
        {
            SelectJobDialogFragment fragment = new SelectJobDialogFragment();
            fragment.setArguments(bundle());
            return fragment;
        }
    }
}
