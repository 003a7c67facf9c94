/*
 * Passes the two launch arguments of TaskParentListActivity through an Intent bundle. Builder
 * collects the caller class, the task, intent flags, launch options and transition animations, and
 * writes only the arguments that are not null under the keys in Keys. Parser reads the same keys
 * back, and into copies each one that is present onto the activity's fields. Saved instance state
 * carries nothing extra.
 */
package com.lorbedor.presentation.ui.task;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.lorbedor.data.model.local.Task;

import in.workarounds.bundler.annotations.Utils;

public class TaskParentListActivityBundler {
    public static final String TAG = "TaskParentListActivityBundler";

    /**
     * There are no state fields, so this only guarantees a non-null bundle, returning the caller's
     * own bundle unchanged when one is given.
     */
    public static Bundle saveState(final TaskParentListActivity target, Bundle state) {
        Bundle bundle = state;
        if (bundle == null) {
            bundle = new Bundle();
        }
        return bundle;
    }

    public static void restoreState(TaskParentListActivity target, Bundle state) {
    }

    public static Builder build() {
        return new Builder();
    }

    public static Parser parse(final Bundle input) {
        return new Parser(input);
    }

    /**
     * A null intent yields a parser over a null bundle, so every has check returns false and every
     * getter returns null instead of throwing.
     */
    public static Parser parse(final Intent input) {
        if (input == null) {
            return new Parser(null);
        }
        return parse(input.getExtras());
    }

    public interface Keys {
        String M_FROM_CLASS = "m_from_class";
        String M_TASK = "m_task";
    }

    public static class Parser {
        private Bundle bundle;

        private Parser(final Bundle input) {
            this.bundle = input;
        }

        public boolean isNull() {
            return this.bundle == null;
        }

        public boolean hasMFromClass() {
            return !isNull() && bundle.containsKey(Keys.M_FROM_CLASS);
        }

        public Class mFromClass() {
            // The class is stored as a Serializable, which Class implements, and comes back null
            // when the key is absent or the parser holds no bundle.
            return hasMFromClass() ? (Class) Utils.silentCast("mFromClass", bundle.getSerializable(Keys.M_FROM_CLASS), "java.lang.Class", null, TAG) : null;
        }

        public boolean hasMTask() {
            return !isNull() && bundle.containsKey(Keys.M_TASK);
        }

        public com.lorbedor.data.model.local.Task mTask() {
            // Unlike mFromClass this does not check for the key first, but Bundle.getParcelable
            // returns null for a missing key, so the result is the same.
            return isNull() ? null : bundle.getParcelable(Keys.M_TASK);
        }

        /**
         * Only keys that are present overwrite the target's fields, so a value already in a field
         * survives a bundle that lacks that key.
         */
        public void into(final TaskParentListActivity target) {
            if (hasMFromClass()) target.mFromClass = mFromClass();
            if (hasMTask()) target.mTask = mTask();
        }
    }

    public static class Builder {
        private Class mFromClass;
        private Task mTask;
        private int flags;
        private int enterAnimRes;
        private int exitAnimRes;
        private Bundle options;

        private Builder() {
        }

        public Builder mFromClass(Class mFromClass) {
            this.mFromClass = mFromClass;
            return this;
        }

        public Builder mTask(Task mTask) {
            this.mTask = mTask;
            return this;
        }

        /**
         * Flags accumulate by bitwise OR, e.g. addFlag(0x1).addFlag(0x4) gives 0x5, and intent
         * then replaces any flags on the new Intent with that combined value.
         */
        public Builder addFlag(int flag) {
            this.flags |= flag;
            return this;
        }

        public Builder enterAnimRes(int enterAnimRes) {
            this.enterAnimRes = enterAnimRes;
            return this;
        }

        public Builder exitAnimRes(int exitAnimRes) {
            this.exitAnimRes = exitAnimRes;
            return this;
        }

        public Builder options(Bundle options) {
            this.options = options;
            return this;
        }

        public Bundle bundle() {
            Bundle bundle = new Bundle();
            // Null arguments are left out rather than stored, so the parser's has checks report
            // them as missing.
            if (mFromClass != null)
                bundle.putSerializable(Keys.M_FROM_CLASS, mFromClass);
            if (mTask != null)
                bundle.putParcelable(Keys.M_TASK, mTask);
            return bundle;
        }

        public Intent intent(Context context) {
            Intent intent = new Intent(context, TaskParentListActivity.class);
            intent.putExtras(bundle());
            intent.setFlags(flags);
            return intent;
        }

        /**
         * Options select the two-argument startActivity overload; the transition override applies
         * only when started from an Activity, and animation ids that were never set stay 0, which
         * asks for no animation.
         */
        public void start(Context context) {
            if (this.options == null) {
                context.startActivity(intent(context));
            } else {
                context.startActivity(intent(context), this.options);
            }

            if (context instanceof Activity) {
                ((Activity) context).overridePendingTransition(enterAnimRes, exitAnimRes);
            }
        }
    }
}
