/*
 * Carries a task id and task name into TaskCommentFragment and reads them back. Builder puts each
 * non-null value into an arguments Bundle, and create attaches it to a new fragment. Parser reads
 * the same keys from a Bundle that may be null, and into copies only the keys that are present
 * onto the fragment's fields. saveState and restoreState keep no state.
 */
package com.lorbedor.presentation.ui.task;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

public class TaskCommentFragmentBundler {

    public static final String TAG = TaskCommentFragmentBundler.class.getSimpleName();

    /**
     * Returns the given Bundle, or a new empty one when it is null, without adding anything.
     */
    public static Bundle saveState(TaskCommentFragment target, Bundle state) {
        if (state == null)
            state = new Bundle();
        return state;
    }

    public static void restoreState(TaskCommentFragment target, Bundle state) { }

    public static Builder build() { return new Builder(); }

    @NonNull
    public static Parser parse(@Nullable Bundle bundle) { return new Parser(bundle); }

    public static interface Keys {
        String M_TASK_ID = "m_task_id";
        String M_TASK_NAME = "m_task_name";
    }

    public static class Builder {
        private String mTaskId;
        private String mTaskName;

        private Builder() { }

        public Builder mTaskId(String mTaskId) {
            this.mTaskId = mTaskId;
            return this;
        }

        public Builder mTaskName(String mTaskName) {
            this.mTaskName = mTaskName;
            return this;
        }

        public Bundle bundle() {
            final Bundle bundle = new Bundle();
            // A null value leaves its key out, so the Parser's has-check reports false and into
            // keeps the field's current value.
            if (mTaskId != null) { bundle.putString(Keys.M_TASK_ID, mTaskId); }
            if (mTaskName != null) { bundle.putString(Keys.M_TASK_NAME, mTaskName); }
            return bundle;
        }

        /**
         * The Bundle becomes the fragment's arguments, which is where the fragment later reads its
         * task id and name.
         */
        public TaskCommentFragment create() {
            final TaskCommentFragment target = new TaskCommentFragment();
            target.setArguments(bundle());
            return target;
        }
    }

    public static class Parser {
        private Bundle bundle;
        private Parser(@Nullable Bundle bundle) { this.bundle = bundle; }

        public boolean isNull() { return bundle == null; }

        /**
         * The literal keys here must match Keys, or values written by Builder are never found.
         */
        public boolean hasMTaskId() { return !isNull() && bundle.containsKey("m_task_id"); }

        public String mTaskId() {
            return isNull() ? null : bundle.getString("m_task_id");
        }

        public boolean hasMTaskName() { return !isNull() && bundle.containsKey("m_task_name"); }

        public String mTaskName() {
            return isNull() ? null : bundle.getString("m_task_name");
        }

        /**
         * Each field is set only when its key exists, so a partly filled Bundle never overwrites
         * the other field with null.
         */
        public void into(TaskCommentFragment target) {
            if (hasMTaskId()) { target.mTaskId = mTaskId(); }
            if (hasMTaskName()) { target.mTaskName = mTaskName(); }
        }

    }
}
