package com.lorbedor.presentation.ui.task;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.lorbedor.data.model.net.task.ProjectDetail;

import java.util.ArrayList;

/**
 * Moves extras to and from ProjectOpennessActivity fields, either through launch Intent extras
 * (Keys) or through saved instance state.
 */
public class ProjectOpennessActivityBundler {
    public static final String TAG = "ProjectOpennessActivityBundler";

    public interface Keys {
        String PROJECT_DETAIL = "project_detail";
        String SELECTED_GROUP = "selected_group";
        String IS_SELECT_ALL = "is_select_all";
    }

    /**
     * Writes into the given state when it is non-null, otherwise into a new Bundle. State keys are
     * the field names, not the Keys values, so saveState output cannot be read by Parser.
     */
    public static Bundle saveState(ProjectOpennessActivity target, Bundle state) {
        Bundle bundle = state != null ? state : new Bundle();
        if (target.projectDetail != null) {
            bundle.putParcelable("projectDetail", target.projectDetail);
        }
        if (target.selectedGroup != null) {
            bundle.putStringArrayList("selectedGroup", target.selectedGroup);
        }
        // Written unconditionally because a primitive boolean has no null case. restoreState
        // therefore always finds this key after saveState.
        bundle.putBoolean("isSelectAll", target.isSelectAll);
        return bundle;
    }

    public static void restoreState(ProjectOpennessActivity target, Bundle state) {
        if (state != null) {
            if (state.containsKey("projectDetail")) {
                // A field is only overwritten when its key exists, so a value already set from the
                // Intent stays when the state lacks that key.
                target.projectDetail = state.getParcelable("projectDetail");
            }
            if (state.containsKey("selectedGroup")) {
                target.selectedGroup = state.getStringArrayList("selectedGroup");
            }
            // The current field value is the default, so a missing key leaves isSelectAll
            // unchanged.
            target.isSelectAll = state.getBoolean("isSelectAll", target.isSelectAll);
        }
    }

    /**
     * 生成 ProjectOpennessActivity 的 Intent、Bundle、Start
     */
    public static Builder build() {
        return new Builder();
    }

    /**
     * 解析出 Bundle 中
     */
    public static Parser parse(Bundle bundle) {
        return new Parser(bundle);
    }

    public static Parser parse(Intent intent) {
        // A null Intent or an Intent with no extras both give a Parser whose isNull() is true, and
        // every getter then returns null or the default.
        return intent == null ? new Parser(null) : parse(intent.getExtras());
    }

    public static class Parser {
        private Bundle bundle;

        private Parser(Bundle bundle) {
            this.bundle = bundle;
        }

        public boolean isNull() {
            return bundle == null;
        }

        public boolean hasProjectDetail() {
            return !isNull() && bundle.containsKey(Keys.PROJECT_DETAIL);
        }

        public ProjectDetail projectDetail() {
            return isNull() ? null : (ProjectDetail) bundle.getParcelable(Keys.PROJECT_DETAIL);
        }

        public boolean hasSelectedGroup() {
            return !isNull() && bundle.containsKey(Keys.SELECTED_GROUP);
        }

        public ArrayList<String> selectedGroup() {
            return isNull() ? null : bundle.getStringArrayList(Keys.SELECTED_GROUP);
        }

        public boolean hasIsSelectAll() {
            return !isNull() && bundle.containsKey(Keys.IS_SELECT_ALL);
        }

        public boolean isSelectAll(boolean defaultVal) {
            return isNull() ? defaultVal : bundle.getBoolean(Keys.IS_SELECT_ALL, defaultVal);
        }

        /**
         * Copies only keys present in the bundle, leaving the other fields at their current
         * values. A key present with a null value still sets the field to null.
         */
        public void into(ProjectOpennessActivity target) {
            if (hasProjectDetail()) {
                target.projectDetail = projectDetail();
            }
            if (hasSelectedGroup()) {
                target.selectedGroup = selectedGroup();
            }
            if (hasIsSelectAll()) {
                target.isSelectAll = isSelectAll(target.isSelectAll);
            }
        }
    }

    public static class Builder {
        private ProjectDetail projectDetail;
        private ArrayList<String> selectedGroup;
        /**
         * Boxed so that an unset value can be told apart from false. bundle() omits the key when
         * it is null, and into() then keeps the target's own default.
         */
        private Boolean isSelectAll;
        private int flags;
        private int enterAnimRes;
        private int exitAnimRes;
        private Bundle options;

        private Builder() {

        }

        public Builder projectDetail(ProjectDetail projectDetail) {
            this.projectDetail = projectDetail;
            return this;
        }

        public Builder selectedGroup(ArrayList<String> selectedGroup) {
            this.selectedGroup = selectedGroup;
            return this;
        }

        public Builder isSelectAll(boolean isSelectAll) {
            this.isSelectAll = isSelectAll;
            return this;
        }

        /**
         * Flags are ORed together, so repeated calls add to each other. For example, 0x10000000
         * and then 0x04000000 give 0x14000000. A flag cannot be removed once added.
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
            Bundle args = new Bundle();
            if (projectDetail != null) {
                args.putParcelable(Keys.PROJECT_DETAIL, projectDetail);
            }
            if (selectedGroup != null) {
                args.putStringArrayList(Keys.SELECTED_GROUP, selectedGroup);
            }
            if (isSelectAll != null) {
                args.putBoolean(Keys.IS_SELECT_ALL, isSelectAll);
            }
            return args;
        }

        public Intent intent(Context context) {
            Intent intent = new Intent(context, ProjectOpennessActivity.class);
            intent.putExtras(bundle());
            // setFlags replaces any flags on the new Intent with the accumulated value, so 0 means
            // no flags.
            intent.setFlags(flags);
            return intent;
        }

        public void start(Context context) {
            if (options == null) {
                context.startActivity(intent(context));
            } else {
                context.startActivity(intent(context), options);
            }
            // The transition only applies when starting from an Activity. Any other Context, such
            // as an Application, gets the default animation. Unset resource ids are 0.
            if (context instanceof Activity) {
                ((Activity) context).overridePendingTransition(enterAnimRes, exitAnimRes);
            }
        }
    }
}
