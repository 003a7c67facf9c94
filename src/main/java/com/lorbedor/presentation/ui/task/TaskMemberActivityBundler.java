/*
 * Passes TaskMemberActivity's three required arguments through intent extras: the mode int, the
 * Task and the opening Class. Builder stores each value only when it is set, then builds an
 * explicit intent with the accumulated flags. It starts that intent with optional launch options
 * and transition animations. Parser reads the extras back, and into() writes each present value
 * onto the activity's fields while leaving absent ones alone. No instance state is kept across
 * recreation.
 */
package com.lorbedor.presentation.ui.task;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.lorbedor.data.model.local.Task;

import in.workarounds.bundler.annotations.Utils;

public class TaskMemberActivityBundler {

    public static final String TAG = "TaskMemberActivityBundler";

    public static Bundle saveState(TaskMemberActivity target, Bundle state) {
        if (state == null) {
            state = new Bundle();
        }

        return state;
    }

    public static void restoreState(TaskMemberActivity target, Bundle state) {
    }


    public interface Keys {
        String M_TYPE = "m_type";
        String M_TASK = "m_task";
        String M_FROM_CLASS = "m_from_class";
    }

    public static Builder build() {
        return new Builder();
    }

    public static Parser parse(Bundle bundle) {
        return new Parser(bundle);
    }

    public static Parser parse(Intent intent) {
        return intent == null ? parse((Bundle) null) : parse(intent.getExtras());
    }

    public static class Builder {
        /**
         * Boxed so that an unset type leaves M_TYPE out of the Bundle, instead of writing 0, which
         * equals Type.DETAIL.
         */
        private Integer mType;
        private Task mTask;
        private Class mFromClass;
        private int flags;

        private int enterAnimRes;
        private int exitAnimRes;
        private Bundle options;

        private Builder() {
        }

        public Builder mType(int mType) {
            this.mType = mType;
            return this;
        }

        public Builder mTask(Task mTask) {
            this.mTask = mTask;
            return this;
        }

        public Builder mFromClass(Class mFromClass) {
            this.mFromClass = mFromClass;
            return this;
        }

        public Builder addFlag(int flag) {
            flags |= flag;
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
            if (mFromClass != null) {
                // java.lang.Class implements Serializable, so it is stored with putSerializable.
                // The Parser casts it back through Utils.silentCast.
                bundle.putSerializable(Keys.M_FROM_CLASS, mFromClass);
            }
            if (mTask != null) {
                // The Task is stored as a Parcelable and read back with a cast in Parser.mTask().
                bundle.putParcelable(Keys.M_TASK, mTask);
            }
            if (mType != null) {
                bundle.putInt(Keys.M_TYPE, mType);
            }
            return bundle;
        }

        public Intent intent(Context context) {
            Intent intent = new Intent(context, TaskMemberActivity.class);
            intent.putExtras(bundle());
            // setFlags replaces the intent's flags, so only flags given through addFlag apply.
            intent.setFlags(flags);
            return intent;
        }

        public void start(Context context) {
            if (options == null) {
                context.startActivity(intent(context));
            } else {
                context.startActivity(intent(context), options);
            }
            // The transition animations apply only when the caller's Context is an Activity.
            if (context instanceof Activity) {
                ((Activity) context).overridePendingTransition(enterAnimRes, exitAnimRes);
            }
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

        public boolean hasMFromClass() {
            return !isNull() && bundle.containsKey(Keys.M_FROM_CLASS);
        }

        public Class mFromClass() {
            // Unlike the other getters, this one checks hasMFromClass first. A null Bundle or a
            // missing key returns null without calling Utils.silentCast.
            return !hasMFromClass() ? null : (Class) Utils.silentCast("mFromClass", bundle.getSerializable(Keys.M_FROM_CLASS), "java.lang.Class", null, TAG);
        }

        public boolean hasMTask() {
            return !isNull() && bundle.containsKey(Keys.M_TASK);
        }

        public Task mTask() {
            return isNull() ? null : (Task) bundle.getParcelable(Keys.M_TASK);
        }

        public boolean hasMType() {
            return !isNull() && bundle.containsKey(Keys.M_TYPE);
        }

        public int mType(int defaultValue) {
            // For example, with no M_TYPE key, mType(1) returns 1, and the same default comes back
            // when the Bundle is null.
            return !isNull() ? bundle.getInt(Keys.M_TYPE, defaultValue) : defaultValue;
        }

        public void into(TaskMemberActivity target) {
            if (hasMFromClass()) {
                target.mFromClass = mFromClass();
            }
            if (hasMTask()) {
                target.mTask = mTask();
            }
            if (hasMType()) {
                // The field's current value serves as the default, although hasMType has already
                // confirmed that the key exists.
                target.mType = mType(target.mType);
            }
        }
    }
}
