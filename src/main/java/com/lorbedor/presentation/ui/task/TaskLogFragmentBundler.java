/*
 * Moves the required task id into and out of a TaskLogFragment's arguments. Builder.create() makes
 * the fragment with the id stored under Keys.M_TASK_ID. Parser.into() copies the id back onto the
 * fragment's mTaskId. No instance state is saved or restored.
 */
package com.lorbedor.presentation.ui.task;

import android.os.Bundle;

public class TaskLogFragmentBundler {

    public static final String TAG = "TaskLogFragmentBundler";

    public static Bundle saveState(TaskLogFragment target, Bundle state) {
        if (state == null) {
            state = new Bundle();
        }

        return state;
    }

    public static void restoreState(TaskLogFragment target, Bundle state) {
    }


    public interface Keys {
        String M_TASK_ID = "m_task_id";
    }

    public static Builder build() {
        return new Builder();
    }

    public static Parser parse(Bundle bundle) {
        return new Parser(bundle);
    }

    public static class Builder {
        private String mTaskId;

        private Builder() {
        }

        public Builder mTaskId(String mTaskId) {
            this.mTaskId = mTaskId;
            return this;
        }

        public Bundle bundle() {
            Bundle bundle = new Bundle();
            // If no id was set, the key is left out, and into() then leaves the target's mTaskId
            // as it was.
            if (mTaskId != null)
                bundle.putString(Keys.M_TASK_ID, mTaskId);
            return bundle;
        }

        public TaskLogFragment create() {
            TaskLogFragment fragment = new TaskLogFragment();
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

        public boolean hasMTaskId() {
            return !isNull() && bundle.containsKey(Keys.M_TASK_ID);
        }

        public String mTaskId() {
            // Returns null both for a null Bundle and for a missing key.
            return isNull() ? null : bundle.getString(Keys.M_TASK_ID);
        }

        public void into(TaskLogFragment target) {
            if (hasMTaskId()) {
                // The hasMTaskId guard keeps an absent key from overwriting the field with null.
                target.mTaskId = mTaskId();
            }
        }
    }
}
