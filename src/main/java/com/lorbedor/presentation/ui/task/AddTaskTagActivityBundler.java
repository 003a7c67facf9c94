/*
 * Carries launch arguments for AddTaskTagActivity through an Intent. Builder collects the task id,
 * the selected tags, intent flags, transition animations and start options; it writes the non-null
 * arguments into a Bundle under the Keys names and starts the activity. Parser reads the same keys
 * back, and into copies them onto the activity's fields. saveState and restoreState keep no
 * fields, so no argument survives recreation through them.
 */
package com.lorbedor.presentation.ui.task;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.lorbedor.domain.viewdata.task.vm.TaskTagVM;

import java.util.ArrayList;

public class AddTaskTagActivityBundler {
    public static final String TAG = "AddTaskTagActivityBundler";

    public static Bundle saveState(AddTaskTagActivity target, Bundle state) {
        if (state == null) {
            state = new Bundle();
        }
        return state;
    }

    public static void restoreState(AddTaskTagActivity target, Bundle savedState) {
    }

    public static Builder build() {
        return new Builder();
    }

    public static Parser parse(Intent intent) {
        // A null intent yields a Parser over no bundle. Its accessors then return null and its
        // has-checks return false.
        return intent == null ? new Parser(null) : parse(intent.getExtras());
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

        public boolean hasMTaskId() {
            return !isNull() && bundle.containsKey(Keys.M_TASK_ID);
        }

        public String mTaskId() {
            return isNull() ? null : bundle.getString(Keys.M_TASK_ID);
        }

        public boolean hasMSelectedTagList() {
            return !isNull() && bundle.containsKey(Keys.M_SELECTED_TAG_LIST);
        }

        public ArrayList<TaskTagVM> mSelectedTagList() {
            return isNull() ? null : bundle.getParcelableArrayList(Keys.M_SELECTED_TAG_LIST);
        }

        /**
         * Only keys present in the bundle overwrite fields, so a missing selection leaves the
         * activity's initial empty list in place.
         */
        public void into(AddTaskTagActivity target) {
            if (hasMTaskId()) {
                target.mTaskId = mTaskId();
            }
            if (hasMSelectedTagList()) {
                target.mSelectedTagList = mSelectedTagList();
            }
        }
    }

    public static class Builder {
        private String mTaskId;
        private ArrayList<TaskTagVM> mSelectedTagList;
        private int flags;
        private int enterAnimRes;
        private int exitAnimRes;
        private Bundle options;

        private Builder() {
        }

        public Builder mTaskId(String mTaskId) {
            this.mTaskId = mTaskId;
            return this;
        }

        public Builder mSelectedTagList(ArrayList<TaskTagVM> mSelectedTagList) {
            this.mSelectedTagList = mSelectedTagList;
            return this;
        }

        public Builder addFlag(int flag) {
            // Flags accumulate by bitwise OR, so addFlag(0x1).addFlag(0x4) gives 0x5. intent then
            // applies them with setFlags, which replaces any flags the Intent already had.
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
            // Null arguments are left out of the bundle rather than stored, which is what lets
            // Parser's has-checks tell an unset argument apart.
            if (mTaskId != null) {
                bundle.putString(Keys.M_TASK_ID, mTaskId);
            }
            if (mSelectedTagList != null) {
                bundle.putParcelableArrayList(Keys.M_SELECTED_TAG_LIST, mSelectedTagList);
            }
            return bundle;
        }

        public Intent intent(Context context) {
            Intent intent = new Intent(context, AddTaskTagActivity.class);
            intent.putExtras(bundle());
            intent.setFlags(flags);
            return intent;
        }

        public void start(Context context) {
            // options is passed only when it was set. The transition override needs an Activity
            // context, and if no animation resources were given, both values stay 0.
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

    public interface Keys {
        String M_TASK_ID = "m_task_id";
        String M_SELECTED_TAG_LIST = "m_selected_tag_list";
    }
}
