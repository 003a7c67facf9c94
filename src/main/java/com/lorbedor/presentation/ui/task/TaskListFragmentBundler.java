/*
 * Packs a TaskFilter and a show-search flag into the arguments Bundle of a new TaskListFragment
 * and reads them back. Builder.create() builds the fragment and sets its arguments. Parser.into()
 * later copies each present value onto the fragment's fields and leaves a field alone when its key
 * is missing. Saving and restoring state keep nothing.
 */
package com.lorbedor.presentation.ui.task;

import android.os.Bundle;

import com.lorbedor.domain.viewdata.task.util.TaskFilter;

public class TaskListFragmentBundler {

    public static final String TAG = "TaskListFragmentBundler";

    public static Bundle saveState(TaskListFragment target, Bundle state) {
        if (state == null) {
            state = new Bundle();
        }

        return state;
    }

    public static void restoreState(TaskListFragment target, Bundle state) {
    }


    public interface Keys {
        String M_TASK_FILTER = "m_task_filter";
        String M_SHOW_SEARCH = "m_show_search";
    }

    public static Builder build() {
        return new Builder();
    }

    public static Parser parse(Bundle bundle) {
        return new Parser(bundle);
    }

    public static class Builder {
        private TaskFilter mTaskFilter;
        /**
         * Boxed so that null can mean "not set", which keeps the key out of the Bundle instead of
         * storing false.
         */
        private Boolean mShowSearch;

        private Builder() {
        }

        public Builder mTaskFilter(TaskFilter mTaskFilter) {
            this.mTaskFilter = mTaskFilter;
            return this;
        }

        public Builder mShowSearch(boolean mShowSearch) {
            this.mShowSearch = mShowSearch;
            return this;
        }

        public Bundle bundle() {
            Bundle bundle = new Bundle();
            if (mTaskFilter != null)
                bundle.putParcelable(Keys.M_TASK_FILTER, mTaskFilter);
            if (mShowSearch != null)
                bundle.putBoolean(Keys.M_SHOW_SEARCH, mShowSearch);
            return bundle;
        }

        public TaskListFragment create() {
            TaskListFragment fragment = new TaskListFragment();
            fragment.setArguments(bundle());
            return fragment;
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

        public boolean hasMTaskFilter() {
            return !isNull() && bundle.containsKey(Keys.M_TASK_FILTER);
        }

        public TaskFilter mTaskFilter() {
            return isNull() ? null : (TaskFilter) bundle.getParcelable(Keys.M_TASK_FILTER);
        }

        public boolean hasMShowSearch() {
            return !isNull() && bundle.containsKey(Keys.M_SHOW_SEARCH);
        }

        public boolean mShowSearch(boolean defaultValue) {
            // The default comes back both when the Bundle is null and when the key is absent. For
            // example, mShowSearch(true) on empty arguments returns true.
            return !isNull() ? bundle.getBoolean(Keys.M_SHOW_SEARCH, defaultValue) : defaultValue;
        }

        public void into(TaskListFragment target) {
            if (hasMTaskFilter()) {
                target.mTaskFilter = mTaskFilter();
            }
            if (hasMShowSearch()) {
                // The field's current value is passed as the default, although hasMShowSearch has
                // already confirmed that the key exists.
                target.mShowSearch = mShowSearch(target.mShowSearch);
            }
        }
    }
}
