/*
 * Moves TaskFilterContainerFragment arguments through an Android Bundle. Builder records the
 * values its chained setters receive and writes only those into a fresh Bundle, and create
 * attaches that Bundle as a new fragment's arguments. Parser reads them back, and into copies onto
 * a fragment only the keys the Bundle contains. Keys holds the strings both sides share. saveState
 * keeps no fragment state: it returns the given Bundle, or a new empty one for null, and
 * restoreState does nothing.
 */
package com.lorbedor.presentation.ui.task;

import android.os.Bundle;

import com.lorbedor.domain.viewdata.task.util.TaskFilter;

public class TaskFilterContainerFragmentBundler {
    public interface Keys {
        String M_TYPE = "m_type";
        String IS_SUBORDINATE = "is_subordinate";
        String M_TASK_FILTER = "m_task_filter";
        String IS_START_TASK = "is_start_task";
    }

    public static final String TAG = "TaskFilterContainerFragmentBundler";

    public static Bundle saveState(TaskFilterContainerFragment dest, Bundle state) {
        Bundle b = state;
        if (b == null) {
            b = new Bundle();
        }

        return b;
    }

    public static void restoreState(TaskFilterContainerFragment dest, Bundle saved) {

    }

    public static Builder build() {
        return new Builder();
    }

    public static class Builder {
        /**
         * Boxed so null means not set; bundle writes only the values a setter was called for.
         */
        private Integer mType;
        private Boolean isSubordinate;
        private TaskFilter mTaskFilter;
        private Boolean isStartTask;

        private Builder() {
        }

        public Builder mType(int mType) {
            this.mType = mType;
            return this;
        }

        public Builder isSubordinate(boolean isSubordinate) {
            this.isSubordinate = isSubordinate;
            return this;
        }

        public Builder mTaskFilter(TaskFilter mTaskFilter) {
            this.mTaskFilter = mTaskFilter;
            return this;
        }

        public Builder isStartTask(boolean isStartTask) {
            this.isStartTask = isStartTask;
            return this;
        }

        /**
         * For example, build().mType(2).isStartTask(true).bundle() yields a Bundle with just
         * m_type=2 and is_start_task=true, and no is_subordinate or m_task_filter key.
         */
        public Bundle bundle() {
            Bundle bundle = new Bundle();
            if (mType != null) {
                bundle.putInt(Keys.M_TYPE, mType);
            }
            if (isSubordinate != null) {
                bundle.putBoolean(Keys.IS_SUBORDINATE, isSubordinate);
            }
            if (mTaskFilter != null) {
                bundle.putParcelable(Keys.M_TASK_FILTER, mTaskFilter);
            }
            if (isStartTask != null) {
                bundle.putBoolean(Keys.IS_START_TASK, isStartTask);
            }
            return bundle;
        }

        /**
         * Each call makes a new fragment with a freshly built argument Bundle.
         */
        public TaskFilterContainerFragment create() {
            TaskFilterContainerFragment f = new TaskFilterContainerFragment();
            f.setArguments(bundle());
            return f;
        }
    }

    public static Parser parse(Bundle bundle) {
        return new Parser(bundle);
    }

    public static class Parser {

        private Bundle bundle;

        private Parser(Bundle bundle) {
            this.bundle = bundle;
        }

        /**
         * Every accessor checks this first, so a parser over a null Bundle reports no keys and
         * returns the defaults.
         */
        public boolean isNull() {
            return bundle == null;
        }

        public boolean hasMType() {
            return !isNull() && bundle.containsKey(Keys.M_TYPE);
        }

        public int mType(int def) {
            return !isNull() ? bundle.getInt(Keys.M_TYPE, def) : def;
        }

        public boolean hasIsSubordinate() {
            return !isNull() && bundle.containsKey(Keys.IS_SUBORDINATE);
        }

        public boolean isSubordinate(boolean def) {
            return !isNull() ? bundle.getBoolean(Keys.IS_SUBORDINATE, def) : def;
        }

        public boolean hasMTaskFilter() {
            return !isNull() && bundle.containsKey(Keys.M_TASK_FILTER);
        }

        /**
         * No default parameter: null for a null Bundle or a missing key.
         */
        public TaskFilter mTaskFilter() {
            return isNull() ? null : bundle.<TaskFilter>getParcelable(Keys.M_TASK_FILTER);
        }

        public boolean hasIsStartTask() {
            return !isNull() && bundle.containsKey(Keys.IS_START_TASK);
        }

        public boolean isStartTask(boolean def) {
            return !isNull() ? bundle.getBoolean(Keys.IS_START_TASK, def) : def;
        }

        /**
         * Example: arguments holding only is_start_task=true set isStartTask and leave
         * isSubordinate, mType and mTaskFilter at their current values. Writes the fragment's
         * package-private fields directly, which works because both classes share a package.
         */
        public void into(TaskFilterContainerFragment dest) {
            if (hasMType()) {
                dest.mType = mType(dest.mType);
            }
            if (hasIsSubordinate()) {
                dest.isSubordinate = isSubordinate(dest.isSubordinate);
            }
            if (hasMTaskFilter()) {
                dest.mTaskFilter = mTaskFilter();
            }
            if (hasIsStartTask()) {
                dest.isStartTask = isStartTask(dest.isStartTask);
            }
        }
    }
}
