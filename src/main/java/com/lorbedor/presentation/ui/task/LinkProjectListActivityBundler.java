/*
 * Carries the launch arguments of LinkProjectListActivity through an Android Bundle under the
 * fixed keys in Keys. Builder collects an optional class and three id strings, writes only the
 * non-null ones into a Bundle, wraps that Bundle in an Intent aimed at LinkProjectListActivity and
 * can start it. Parser reads the same keys back from a Bundle or an Intent, and into() copies the
 * ones present onto the activity's fields. saveState and restoreState carry no values for this
 * activity.
 */
package com.lorbedor.presentation.ui.task;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import in.workarounds.bundler.annotations.Utils;

@SuppressWarnings("unchecked")
public class LinkProjectListActivityBundler {

    public static final String TAG = "LinkProjectListActivityBundler";

    /**
     * Writes nothing into the bundle: the caller gets back the bundle it passed, or a new empty
     * one when it passed null, so the result is never null.
     */
    public static Bundle saveState(LinkProjectListActivity target, Bundle state) {
        if (state == null) {
            state = new Bundle();
        }
        return state;
    }

    /**
     * Left empty; nothing is read back from state.
     */
    public static void restoreState(LinkProjectListActivity target, Bundle state) {
    }

    public static LinkProjectListActivityBundler.Builder build() {
        return new LinkProjectListActivityBundler.Builder();
    }

    public static Parser parse(Bundle bundle) {
        return new Parser(bundle);
    }

    /**
     * A null intent yields a Parser over null, so isNull() is true and every getter returns null;
     * an intent with no extras gives getExtras() null and ends the same way.
     */
    public static Parser parse(Intent intent) {
        if (intent == null) {
            return new Parser(null);
        } else {
            return parse(intent.getExtras());
        }
    }

    /**
     * Builder.bundle() writes each key and Parser reads it, so renaming one side alone breaks the
     * round trip.
     */
    public interface Keys {
        String M_FROM_CLASS = "m_from_class";
        String M_TASK_ID = "m_task_id";
        String M_PROJECT_ID = "m_project_id";
        String M_CURRENT_FOLDER_ID = "m_current_folder_id";
    }

    /**
     * bundle may be null; every method checks isNull() first, so no call here touches a missing
     * bundle.
     */
    public static class Parser {

        private Bundle bundle;

        private Parser(Bundle bundle) {
            this.bundle = bundle;
        }

        public boolean isNull() {
            return bundle == null;
        }

        public boolean hasMFromClass() {
            return !isNull() && bundle.containsKey(LinkProjectListActivityBundler.Keys.M_FROM_CLASS);
        }

        /**
         * Returns null when the key is absent; otherwise hands the stored Serializable to
         * Utils.silentCast together with the expected type name java.lang.Class and TAG.
         */
        public Class mFromClass() {
            return hasMFromClass() ? Utils.silentCast("mFromClass", bundle.getSerializable(LinkProjectListActivityBundler.Keys.M_FROM_CLASS), "java.lang.Class", null, TAG) : null;
        }

        public boolean hasMTaskId() {
            return !isNull() && bundle.containsKey(LinkProjectListActivityBundler.Keys.M_TASK_ID);
        }

        /**
         * Bundle.getString returns null for a missing key, so this value alone cannot tell an
         * absent id from a stored null; hasMTaskId() makes that distinction.
         */
        public String mTaskId() {
            return isNull() ? null : bundle.getString(LinkProjectListActivityBundler.Keys.M_TASK_ID);
        }

        public boolean hasMProjectId() {
            return !isNull() && bundle.containsKey(LinkProjectListActivityBundler.Keys.M_PROJECT_ID);
        }

        public String mProjectId() {
            return isNull() ? null : bundle.getString(LinkProjectListActivityBundler.Keys.M_PROJECT_ID);
        }

        public boolean hasMCurrentFolderId() {
            return !isNull() && bundle.containsKey(LinkProjectListActivityBundler.Keys.M_CURRENT_FOLDER_ID);
        }

        public String mCurrentFolderId() {
            return isNull() ? null : bundle.getString(LinkProjectListActivityBundler.Keys.M_CURRENT_FOLDER_ID);
        }

        /**
         * Assigns only the fields whose key is in the bundle, so a field already set on target
         * keeps its value when the key is missing, while a key present with a null value still
         * overwrites it.
         */
        public void into(LinkProjectListActivity target) {
            if (hasMFromClass())  {
                target.mFromClass = mFromClass();
            }
            if (hasMTaskId())  {
                target.mTaskId = mTaskId();
            }
            if (hasMProjectId())  {
                target.mProjectId = mProjectId();
            }
            if (hasMCurrentFolderId())  {
                target.mCurrentFolderId = mCurrentFolderId();
            }
        }
    }

    public static class Builder {

        private Class mFromClass;
        private String mTaskId;
        private String mProjectId;
        private String mCurrentFolderId;

        /**
         * flags builds up by OR in addFlag; enterAnimRes and exitAnimRes stay 0 unless set.
         */
        private int flags;
        private int enterAnimRes, exitAnimRes;

        private Builder() {
        }

        public Builder mFromClass(Class mFromClass) {
            this.mFromClass = mFromClass;
            return this;
        }

        public Builder mTaskId(String mTaskId) {
            this.mTaskId = mTaskId;
            return this;
        }

        public Builder mProjectId(String mProjectId) {
            this.mProjectId = mProjectId;
            return this;
        }

        public Builder mCurrentFolderId(String mCurrentFolderId) {
            this.mCurrentFolderId = mCurrentFolderId;
            return this;
        }

        /**
         * Flags accumulate rather than replace: addFlag(0x10000000) then addFlag(0x00008000)
         * leaves 0x10008000.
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

        private Bundle options;
        public Builder options(Bundle options) {
            this.options = options;
            return this;
        }

        /**
         * Fields left null are skipped, so the Parser's has...() checks report false for them
         * instead of finding a null entry.
         */
        public Bundle bundle() {
            Bundle bundle = new Bundle();

            if (mFromClass != null) {
                bundle.putSerializable(LinkProjectListActivityBundler.Keys.M_FROM_CLASS, mFromClass);
            }
            if (mTaskId != null) {
                bundle.putString(LinkProjectListActivityBundler.Keys.M_TASK_ID, mTaskId);
            }
            if (mProjectId != null) {
                bundle.putString(LinkProjectListActivityBundler.Keys.M_PROJECT_ID, mProjectId);
            }
            if (mCurrentFolderId != null) {
                bundle.putString(LinkProjectListActivityBundler.Keys.M_CURRENT_FOLDER_ID, mCurrentFolderId);
            }
            return bundle;
        }

        /**
         * setFlags replaces any flags on the new Intent with the accumulated value; with no
         * addFlag call that value is 0.
         */
        public Intent intent(Context context) {
            Intent intent = new Intent(context, LinkProjectListActivity.class);
            intent.putExtras(bundle());
            intent.setFlags(flags);
            return intent;
        }

        /**
         * options, when set, go to startActivity as the second argument; the transition is
         * overridden only when context is an Activity, because other contexts lack that method.
         */
        public void start(Context context) {
            if (options == null) {
                context.startActivity(intent(context));
            } else {
                context.startActivity(intent(context), options);
            }
            if (context instanceof Activity) {
                ((Activity) context).
                        overridePendingTransition(this.enterAnimRes, this.exitAnimRes);
            }
        }
    }
}
