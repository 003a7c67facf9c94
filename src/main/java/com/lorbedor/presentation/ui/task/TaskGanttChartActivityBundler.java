/*
 * Carries one optional folder id string into TaskGanttChartActivity through intent extras. A
 * Builder collects the id, intent flags, transition animations and launch options. It packs the id
 * into a Bundle under Keys.M_FOLDER_ID and starts the activity. On the receiving side a Parser
 * wraps the incoming extras, and into() copies the id onto the activity's field. saveState and
 * restoreState keep no fields, so saveState only hands back the given Bundle or a fresh one.
 */
package com.lorbedor.presentation.ui.task;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

public class TaskGanttChartActivityBundler {

    public static final String TAG = "TaskGanttChartActivityBundler";

    /**
     * Returns the passed Bundle unchanged, or a new empty one when state is null, so callers
     * always get a non-null Bundle back.
     */
    public static Bundle saveState(TaskGanttChartActivity target, Bundle state) {
        if (state == null) {
            state = new Bundle();
        }

        return state;
    }

    public static void restoreState(TaskGanttChartActivity target, Bundle state) {
    }


    public interface Keys {
        String M_FOLDER_ID = "m_folder_id";
    }

    public static Builder build() {
        return new Builder();
    }

    public static Parser parse(Bundle bundle) {
        return new Parser(bundle);
    }

    public static Parser parse(Intent intent) {
        // A null intent yields a Parser over a null Bundle, whose isNull() is true and whose
        // getters return null instead of throwing.
        return intent == null ? parse((Bundle) null) : parse(intent.getExtras());
    }

    public static class Builder {
        private String mFolderId;
        private int flags;

        private int enterAnimRes;
        private int exitAnimRes;
        private Bundle options;

        private Builder() {
        }

        public Builder mFolderId(String mFolderId) {
            this.mFolderId = mFolderId;
            return this;
        }

        public Builder addFlag(int flag) {
            // Flags accumulate by bitwise OR, so two addFlag calls with different flags keep both.
            // intent() applies them with setFlags, which replaces whatever flags the new intent
            // had.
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
            // A null id leaves the key out entirely. Parser.hasMFolderId() then reports false, and
            // into() leaves the target field untouched.
            if (mFolderId != null)
                bundle.putString(Keys.M_FOLDER_ID, mFolderId);
            return bundle;
        }

        public Intent intent(Context context) {
            Intent intent = new Intent(context, TaskGanttChartActivity.class);
            intent.putExtras(bundle());
            intent.setFlags(flags);
            return intent;
        }

        public void start(Context context) {
            // Launch options are passed only when set, through the two-argument startActivity.
            if (options == null) {
                context.startActivity(intent(context));
            } else {
                context.startActivity(intent(context), options);
            }
            // The transition override needs an Activity, so with any other Context the enter and
            // exit animation resources are ignored.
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

        public boolean hasMFolderId() {
            return !isNull() && bundle.containsKey(Keys.M_FOLDER_ID);
        }

        public String mFolderId() {
            return isNull() ? null : bundle.getString(Keys.M_FOLDER_ID);
        }

        public void into(TaskGanttChartActivity target) {
            if (hasMFolderId()) {
                // The field is written only when the key is present, so a missing extra keeps
                // whatever value the field already held.
                target.mFolderId = mFolderId();
            }
        }
    }
}
