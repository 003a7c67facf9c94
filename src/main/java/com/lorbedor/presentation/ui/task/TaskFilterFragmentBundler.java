/*
 * Carries TaskFilterFragment's launch arguments in an Android Bundle with the same
 * builder-and-parser shape as the container's bundler and the same key strings, so one Bundle
 * layout serves both fragments. Builder collects optional values and writes only those set, and
 * create attaches them to a new TaskFilterFragment. Parser reads them back, and into copies
 * present keys onto the fragment's fields. saveState hands back the given Bundle or a new empty
 * one, and restoreState changes nothing.
 */
package com.lorbedor.presentation.ui.task;

import android.os.Bundle;

import com.lorbedor.domain.viewdata.task.util.TaskFilter;

public class TaskFilterFragmentBundler {
    public interface Keys {
        String M_TYPE = "m_type";
        String IS_SUBORDINATE = "is_subordinate";
        String IS_START_TASK = "is_start_task";
        String M_TASK_FILTER = "m_task_filter";
    }

    public static final String TAG = "TaskFilterFragmentBundler";

    public static Bundle saveState(TaskFilterFragment dest, Bundle state) {
        Bundle b = state;
        if (b == null) {
            b = new Bundle();
        }

        return b;
    }

    public static void restoreState(TaskFilterFragment dest, Bundle saved) {

    }

    public static Builder build() {
        return new Builder();
    }

    public static class Builder {
        /**
         * Null marks a value never set, so bundle leaves that key out entirely.
         */
        private Integer mType;
        private Boolean isSubordinate;
        private Boolean isStartTask;
        private TaskFilter mTaskFilter;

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

        public Builder isStartTask(boolean isStartTask) {
            this.isStartTask = isStartTask;
            return this;
        }

        public Builder mTaskFilter(TaskFilter mTaskFilter) {
            this.mTaskFilter = mTaskFilter;
            return this;
        }

        /**
         * Example: build().mTaskFilter(null).bundle() returns an empty Bundle, since a null filter
         * is skipped like an unset one.
         */
        public Bundle bundle() {
            Bundle bundle = new Bundle();
            if (mType != null) {
                bundle.putInt(Keys.M_TYPE, mType);
            }
            if (isSubordinate != null) {
                bundle.putBoolean(Keys.IS_SUBORDINATE, isSubordinate);
            }
            if (isStartTask != null) {
                bundle.putBoolean(Keys.IS_START_TASK, isStartTask);
            }
            if (mTaskFilter != null) {
                bundle.putParcelable(Keys.M_TASK_FILTER, mTaskFilter);
            }
            return bundle;
        }

        public TaskFilterFragment create() {
            TaskFilterFragment f = new TaskFilterFragment();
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

        public boolean isNull() {
            return bundle == null;
        }

        public boolean hasMType() {
            return !isNull() && bundle.containsKey(Keys.M_TYPE);
        }

        /**
         * The caller's def is returned both for a null Bundle and for a missing key; getInt also
         * falls back to def if the stored value is not an int.
         */
        public int mType(int def) {
            return !isNull() ? bundle.getInt(Keys.M_TYPE, def) : def;
        }

        public boolean hasIsSubordinate() {
            return !isNull() && bundle.containsKey(Keys.IS_SUBORDINATE);
        }

        public boolean isSubordinate(boolean def) {
            return !isNull() ? bundle.getBoolean(Keys.IS_SUBORDINATE, def) : def;
        }

        public boolean hasIsStartTask() {
            return !isNull() && bundle.containsKey(Keys.IS_START_TASK);
        }

        public boolean isStartTask(boolean def) {
            return !isNull() ? bundle.getBoolean(Keys.IS_START_TASK, def) : def;
        }

        public boolean hasMTaskFilter() {
            return !isNull() && bundle.containsKey(Keys.M_TASK_FILTER);
        }

        /**
         * Returns null when the Bundle is null or lacks the key.
         */
        public TaskFilter mTaskFilter() {
            return isNull() ? null : bundle.<TaskFilter>getParcelable(Keys.M_TASK_FILTER);
        }

        /**
         * Each field is touched only when its key exists, with the field's current value passed as
         * the default, so absent arguments keep whatever the fragment declared.
         */
        public void into(TaskFilterFragment dest) {
            if (hasMType()) {
                dest.mType = mType(dest.mType);
            }
            if (hasIsSubordinate()) {
                dest.isSubordinate = isSubordinate(dest.isSubordinate);
            }
            if (hasIsStartTask()) {
                dest.isStartTask = isStartTask(dest.isStartTask);
            }
            if (hasMTaskFilter()) {
                // Reached only when the key is present, so a Bundle built by Builder never sets
                // the filter to null here.
                dest.mTaskFilter = mTaskFilter();
            }
        }
    }
}
