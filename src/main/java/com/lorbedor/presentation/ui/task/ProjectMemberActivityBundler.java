/*
 * Carries the launch argument of ProjectMemberActivity. Builder collects projectId plus intent
 * flags, animations and options, then starts the activity. Parser reads the same key back from a
 * Bundle or Intent, and into copies it onto the activity's field. saveState and restoreState store
 * no fields.
 */
package com.lorbedor.presentation.ui.task;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

public class ProjectMemberActivityBundler {
    public static final String TAG = "ProjectMemberActivityBundler";

    /**
     * Returns the given bundle, or a new empty one when it is null, without adding anything.
     */
    public static Bundle saveState(ProjectMemberActivity target, final Bundle state) {
        Bundle bundle = state;
        if (bundle == null) {
            bundle = new Bundle();
        }
        return bundle;
    }

    public static void restoreState(ProjectMemberActivity target, final Bundle savedState) {
        if (savedState == null) {
            return;
        }
    }


    public interface Keys {
        /**
         * Used by both Builder.bundle and Parser, so writer and reader always agree on the key.
         */
        String PROJECT_ID = "project_id";
    }

    public static class Builder {

        private String projectId;

        private int flags;
        private int enterAnimRes;
        private int exitAnimRes;
        private Bundle options;

        private Builder() {
        }

        public Builder projectId(String arg) {
            this.projectId = arg;
            return this;
        }

        /**
         * Flags build up by OR, so calling addFlag twice keeps both; intent() then sets them as
         * the intent's whole flag set.
         */
        public Builder addFlag(int flag) {
            flags |= flag;
            return this;
        }

        public Builder enterAnimRes(int enterAnim) {
            this.enterAnimRes = enterAnim;
            return this;
        }

        public Builder exitAnimRes(int exitAnim) {
            this.exitAnimRes = exitAnim;
            return this;
        }

        public Builder options(Bundle options) {
            this.options = options;
            return this;
        }

        public Bundle bundle() {
            Bundle bundle = new Bundle();

            // A null projectId leaves the key out, so Parser.hasProjectId returns false and into
            // leaves the field untouched.
            if (projectId != null) {
                bundle.putString(Keys.PROJECT_ID, projectId);
            }
            return bundle;
        }

        public Intent intent(Context context) {
            Intent intent;
            intent = new Intent(context, ProjectMemberActivity.class);
            intent.putExtras(bundle());
            intent.setFlags(flags);
            return intent;
        }

        /**
         * When options is set, it goes to startActivity as the activity options bundle.
         * overridePendingTransition runs only for an Activity context; unset animation ids stay 0,
         * which means no animation.
         */
        public void start(Context context) {
            if (options == null) {
                context.startActivity(intent(context));
            } else {
                context.startActivity(intent(context), this.options);
            }
            if (context instanceof Activity) {
                ((Activity) context).overridePendingTransition(enterAnimRes, exitAnimRes);
            }
        }
    }

    public static Builder build() {
        return new Builder();
    }

    public static class Parser {
        private Bundle bundle;

        private Parser(Bundle bundle) {
            this.bundle = bundle;
        }

        public boolean isNull() {
            return this.bundle == null;
        }

        public boolean hasProjectId() {
            return this.isNull() ? false : this.bundle.containsKey(Keys.PROJECT_ID);
        }

        public String projectId() {
            return this.isNull() ? null : bundle.getString(Keys.PROJECT_ID);
        }


        public void into(ProjectMemberActivity target) {

            if (hasProjectId()) {
                target.projectId = projectId();
            }
        }

    }

    public static Parser parse(Bundle bundle) {
        return new Parser(bundle);
    }

    public static Parser parse(Intent intent) {
        // A null intent yields a Parser over null, whose getters return false or null instead of
        // throwing.
        return intent == null ? new Parser(null) : parse(intent.getExtras());
    }
}
