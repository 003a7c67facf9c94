/*
 * Builds the Intent that opens NewWorkFlowToDoPagerActivity and reads its one extra back. Builder
 * gathers an optional WorkFlowUnreadCount, intent flags, transition animations and launch options.
 * start() launches the activity and then applies the animations when the context is an Activity.
 * Parser reads from a Bundle or from an Intent's extras, and into() copies the value onto the
 * activity. saveState and restoreState store nothing.
 */
package com.lorbedor.presentation.ui.workflow;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.lorbedor.data.model.net.workflow.WorkFlowUnreadCount;

public class NewWorkFlowToDoPagerActivityBundler  {
    public static final String TAG = "NewWorkFlowToDoPagerActivityBundler";
    public interface Keys {
        String M_WORK_FLOW_UNREAD_COUNT = "m_work_flow_unread_count";
    }

    public static Bundle saveState(NewWorkFlowToDoPagerActivity target, Bundle state) {
        Bundle bundle = (state == null) ? new Bundle() : state;
        return bundle;
    }

    public static void restoreState(NewWorkFlowToDoPagerActivity target, Bundle state) {
    }

    public static Builder build() {
        return new Builder();
    }
    public static Parser parse(Bundle bundle) {
        return new Parser(bundle);
    }
    public static Parser parse(Intent intent) {
        // A null Intent yields a Parser over a null Bundle, so every has-check is false and
        // mWorkFlowUnreadCount() returns null.
        return (intent == null) ? new Parser(null) : parse(intent.getExtras());
    }

    public static class Builder {
        private WorkFlowUnreadCount mWorkFlowUnreadCount;

        private Builder() {
        }

        public Builder mWorkFlowUnreadCount(WorkFlowUnreadCount mWorkFlowUnreadCount) {
            this.mWorkFlowUnreadCount = mWorkFlowUnreadCount;
            return this;
        }

        /**
         * Flags build up with bitwise OR, so calling addFlag with two different bits leaves both
         * set; there is no way to clear one.
         */
        private int flags;

        public Builder addFlag(int flag) {
            flags |= flag;
            return this;
        }

        /**
         * Both default to 0 when never set, and start() still passes them to
         * overridePendingTransition.
         */
        private int enterAnimRes;
        private int exitAnimRes;

        public Builder enterAnimRes(int enterAnimRes) {
            this.enterAnimRes = enterAnimRes;
            return this;
        }

        public Builder exitAnimRes(int exitAnimRes) {
            this.exitAnimRes = exitAnimRes;
            return this;
        }

        private Bundle options;

        public Builder options(Bundle options) {
            this.options = options;
            return this;
        }


        public Bundle bundle() {
            Bundle bundle = new Bundle();
            if (mWorkFlowUnreadCount != null) bundle.putParcelable(Keys.M_WORK_FLOW_UNREAD_COUNT, mWorkFlowUnreadCount);
            return bundle;
        }

        public Intent intent(Context context) {
            Intent intent = new Intent(context, NewWorkFlowToDoPagerActivity.class);
            intent.putExtras(bundle());
            // setFlags replaces any flags already on the Intent with the combined value from
            // addFlag.
            intent.setFlags(flags);
            return intent;
        }

        public void start(Context context) {
            // The overload taking an options Bundle is used only when options() was given a
            // non-null value.
            if (options == null) {
                context.startActivity(intent(context));
            } else {
                context.startActivity(intent(context), options);
            }
            // The transition is overridden right after startActivity, and only when the context is
            // an Activity; other contexts get no override.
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

        public boolean hasMWorkFlowUnreadCount() {
            return !isNull() && bundle.containsKey(Keys.M_WORK_FLOW_UNREAD_COUNT);
        }

        public WorkFlowUnreadCount mWorkFlowUnreadCount() {
            return isNull() ? null : (WorkFlowUnreadCount) bundle.getParcelable(Keys.M_WORK_FLOW_UNREAD_COUNT);
        }

        public void into(NewWorkFlowToDoPagerActivity target) {
            // The field changes only when the extra is present, so a missing extra keeps whatever
            // value the activity already holds.
            if (hasMWorkFlowUnreadCount()) target.mWorkFlowUnreadCount = mWorkFlowUnreadCount();
        }
    }
}
