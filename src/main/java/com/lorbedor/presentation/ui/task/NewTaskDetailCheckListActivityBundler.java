/*
 * Carries a task id and a class string into NewTaskDetailCheckListActivity through Intent extras,
 * then reads them back on the receiving side. Builder collects the two values together with launch
 * flags, transition animation resources and start options. It puts the non-null values into a
 * Bundle under the Keys names and launches the activity. Parser wraps a Bundle, or an Intent's
 * extras, and copies whichever values are present into the activity's fields.
 */
package com.lorbedor.presentation.ui.task;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

public class NewTaskDetailCheckListActivityBundler {
    /**
     * Extra names shared by Builder.bundle and Parser; both sides must use the same strings for a
     * value to round-trip.
     */
    public interface Keys {
        String M_TASK_ID = "m_task_id";
        String M_CLASS = "m_class";
    }

    public static final String TAG = "NewTaskDetailCheckListActivityBundler";

    public static Builder build() {
        return new Builder();
    }

    public static class Builder {
        private String mTaskId;
        private String mClass;
        private int flags;
        private int enterAnimRes;
        private int exitAnimRes;
        private Bundle options;

        private Builder() {
        }

        public Builder mTaskId(String val) {
            mTaskId = val;
            return this;
        }
        public Builder mClass(String val) {
            mClass = val;
            return this;
        }

        /**
         * Flags accumulate by bitwise OR, so repeated calls combine: adding 0x1 and then 0x2
         * leaves 0x3.
         */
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

        /**
         * Null values are skipped rather than stored, so Parser's has checks report false for
         * them.
         */
        public Bundle bundle() {
            Bundle bundle = new Bundle();
            if (mTaskId != null) {
                bundle.putString(Keys.M_TASK_ID, mTaskId);
            }
            if (mClass != null) {
                bundle.putString(Keys.M_CLASS, mClass);
            }
            return bundle;
        }

        /**
         * setFlags replaces the Intent's flags with the accumulated value, which is 0 when addFlag
         * was never called.
         */
        public Intent intent(Context context) {
            return new Intent(context, NewTaskDetailCheckListActivity.class)
                    .putExtras(bundle())
                    .setFlags(flags);
        }

        /**
         * The two-argument startActivity is used only when options were set. The transition
         * override runs only for an Activity context; unset animation resources stay 0, which
         * Android treats as no animation.
         */
        public void start(Context context) {
            if (options == null) {
                context.startActivity(intent(context));
            } else {
                context.startActivity(intent(context), options);
            }
            if (context instanceof Activity) {
                ((Activity) context).overridePendingTransition(enterAnimRes, exitAnimRes);
            }
        }
    }

    public static Parser parse(Bundle savedInstanceState) {
        return new Parser(savedInstanceState);
    }

    public static Parser parse(Intent intent) {
        // A null Intent yields a parser over no bundle, whose getters return null and whose checks
        // return false. An Intent without extras behaves the same, because getExtras returns null
        // in that case.
        return intent == null ? new Parser(null) : parse(intent.getExtras());
    }

    public static class Parser {
        private Bundle bundle;

        private Parser(Bundle savedInstanceState) {
            this.bundle = savedInstanceState;
        }

        public boolean isNull() { return this.bundle == null; }

        public boolean hasMTaskId() { return !isNull() && this.bundle.containsKey(Keys.M_TASK_ID); }
        public String mTaskId() { return isNull() ? null : this.bundle.getString(Keys.M_TASK_ID); }

        public boolean hasMClass() { return !isNull() && this.bundle.containsKey(Keys.M_CLASS); }
        public String mClass() { return isNull() ? null : this.bundle.getString(Keys.M_CLASS); }

        /**
         * Copies only the keys that are present, so a field already set on the activity keeps its
         * value when the bundle lacks that key.
         */
        public void into(NewTaskDetailCheckListActivity newTaskDetailCheckListActivity) {
            if (hasMTaskId()) {
                newTaskDetailCheckListActivity.mTaskId = mTaskId();
            }
            if (hasMClass()) {
                newTaskDetailCheckListActivity.mClass = mClass();
            }
        }
    }

    public static Bundle saveState(NewTaskDetailCheckListActivity object, Bundle state) {
        if (state == null) state = new Bundle();
        return state;
    }

    public static void restoreState(NewTaskDetailCheckListActivity object, Bundle state) {
    }
}
