/*
 * Carries WorkflowTodoActivity's two arguments, a to-do count and a completed flag, through Intent
 * extras under the keys m_todo_count and m_completed. The Builder keeps each as a nullable boxed
 * value, and bundle() writes only those that were set. intent() and start() launch
 * WorkflowTodoActivity with them plus any flags, options and transition animations. parse() wraps
 * the receiving extras, and into() copies each present key onto the activity, leaving fields for
 * missing keys untouched. saveState and restoreState carry nothing.
 */
package com.lorbedor.presentation.ui.workflow;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

public class WorkflowTodoActivityBundler {
    public static final String TAG = "WorkflowTodoActivityBundler";

    public static Bundle saveState(WorkflowTodoActivity target, Bundle state) {
        if (state == null) {
            state = new Bundle();
        }

        return state;
    }

    public static void restoreState(WorkflowTodoActivity target, Bundle state) {
    }

    public static WorkflowTodoActivityBundler.Builder build() {
        return new WorkflowTodoActivityBundler.Builder();
    }

    public static WorkflowTodoActivityBundler.Parser parse(Bundle bundle) {
        return new WorkflowTodoActivityBundler.Parser(bundle);
    }

    public static WorkflowTodoActivityBundler.Parser parse(Intent intent) {
        // A null Intent gives a Parser whose getters return the passed default.
        return intent == null ? new WorkflowTodoActivityBundler.Parser((Bundle)null) : parse(intent.getExtras());
    }

    public static class Parser {
        private Bundle bundle;

        private Parser(Bundle bundle) {
            this.bundle = bundle;
        }

        public boolean isNull() {
            return this.bundle == null;
        }

        public boolean hasMTodoCount() {
            return !this.isNull() && this.bundle.containsKey("m_todo_count");
        }

        public int mTodoCount(int defaultValue) {
            return !this.isNull() ? this.bundle.getInt("m_todo_count", defaultValue) : defaultValue;
        }

        public boolean hasMCompleted() {
            return !this.isNull() && this.bundle.containsKey("m_completed");
        }

        public boolean mCompleted(boolean defaultValue) {
            return !this.isNull() ? this.bundle.getBoolean("m_completed", defaultValue) : defaultValue;
        }

        /**
         * A missing key keeps the activity's own value. For example, a launch with only
         * mTodoCount(5) sets mTodoCount to 5 and leaves mCompleted at false.
         */
        public void into(WorkflowTodoActivity target) {
            if (!this.isNull()) {
                if (this.hasMTodoCount()) {
                    target.mTodoCount = this.mTodoCount(target.mTodoCount);
                }

                if (this.hasMCompleted()) {
                    target.mCompleted = this.mCompleted(target.mCompleted);
                }

            }
        }
    }

    public static class Builder {
        private int enterAnimRes;
        private int exitAnimRes;
        /**
         * Null means not set, so bundle() omits the key rather than writing 0 or false.
         */
        private Integer mTodoCount;
        private Boolean mCompleted;
        private int flags;
        private Bundle options;

        private Builder() {
        }

        public WorkflowTodoActivityBundler.Builder mTodoCount(int mTodoCount) {
            this.mTodoCount = mTodoCount;
            return this;
        }

        public WorkflowTodoActivityBundler.Builder mCompleted(boolean mCompleted) {
            this.mCompleted = mCompleted;
            return this;
        }

        public WorkflowTodoActivityBundler.Builder addFlag(int flag) {
            // Bits from repeated calls are OR-ed; e.g. flags 1 then 4 give 5.
            this.flags |= flag;
            return this;
        }

        public WorkflowTodoActivityBundler.Builder enterAnimRes(int resId) {
            this.enterAnimRes = resId;
            return this;
        }

        public WorkflowTodoActivityBundler.Builder exitAnimRes(int resId) {
            this.exitAnimRes = resId;
            return this;
        }

        public WorkflowTodoActivityBundler.Builder options(Bundle options) {
            this.options = options;
            return this;
        }

        public Bundle bundle() {
            Bundle bundle = new Bundle();
            if (this.mTodoCount != null) {
                bundle.putInt("m_todo_count", this.mTodoCount.intValue());
            }

            if (this.mCompleted != null) {
                bundle.putBoolean("m_completed", this.mCompleted.booleanValue());
            }

            return bundle;
        }

        public Intent intent(Context context) {
            Intent intent = new Intent(context, WorkflowTodoActivity.class);
            intent.putExtras(this.bundle());
            // setFlags overwrites whatever flags the Intent had with the accumulated value.
            intent.setFlags(this.flags);
            return intent;
        }

        public void start(Context context) {
            // Options, when given, go to the two-argument startActivity.
            if (this.options == null) {
                context.startActivity(this.intent(context));
            } else {
                context.startActivity(this.intent(context), this.options);
            }

            // Only an Activity can override its pending transition, so other Contexts skip this
            // step. Unset resources pass 0, 0, which asks for no animation.
            if (context instanceof Activity) {
                ((Activity)context).overridePendingTransition(this.enterAnimRes, this.exitAnimRes);
            }

        }
    }

    /**
     * Same strings as the literals used in bundle() and the Parser, so a key change must be made
     * in both places.
     */
    public static interface Keys {
        String M_TODO_COUNT = "m_todo_count";
        String M_COMPLETED = "m_completed";
    }
}
