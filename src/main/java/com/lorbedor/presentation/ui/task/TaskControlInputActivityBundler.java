/*
 * Packs the arguments for TaskControlInputActivity into a Bundle or Intent and reads them back.
 * Builder collects the control, task id, worksheet template control and a Class, writes only the
 * non-null ones under the Keys names, and start launches the activity with optional flags, options
 * and transition animations. Parser wraps a possibly null Bundle, answers a presence check per
 * key, and into copies the present values onto the activity's fields. saveState and restoreState
 * carry no fields.
 */
package com.lorbedor.presentation.ui.task;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.lorbedor.data.model.net.task.TaskCustomControl;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;

import in.workarounds.bundler.annotations.Utils;

public class TaskControlInputActivityBundler {

    public static final String TAG = "TaskControlInputActivityBundler";

    /**
     * Extra names shared by Builder.bundle and Parser, so writing and reading both depend on these
     * exact strings.
     */
    public interface Keys {
        String M_CONTROL = "m_control";
        String M_TASK_ID = "m_task_id";
        String M_WORKSHEET_TEMPLATE_CONTROL = "m_worksheet_template_control";
        String M_CLASS = "m_class";
    }

    public static void restoreState(TaskControlInputActivity instance, Bundle $state) {
        if ($state == null) return;
    }

    /**
     * Returns the given bundle unchanged, or a new empty one when none is passed.
     */
    public static Bundle saveState(TaskControlInputActivity instance, Bundle $state) {
        Bundle $newState = $state == null ? new Bundle() : $state;
        return $newState;
    }

    public static Parser parse(Bundle $state) {
        return new Parser($state);
    }

    public static Parser parse(Intent $intent) {
        // A null intent gives a Parser over a null bundle, so every has check returns false and
        // every getter returns null.
        return $intent == null ? new Parser(null) : parse($intent.getExtras());
    }

    public static Builder build() {
        return new Builder();
    }

    public static class Parser {
        private Bundle bundle;

        private Parser(Bundle bundle) {
            this.bundle = bundle;
        }

        /**
         * Every accessor checks this first, so a missing bundle reads as absent instead of
         * throwing.
         */
        public boolean isNull() {
            return bundle == null;
        }

        public boolean hasMControl() {
            return !isNull() && bundle.containsKey(Keys.M_CONTROL);
        }

        public TaskCustomControl mControl() {
            // Returns null both when the bundle is null and when the key is missing.
            return isNull() ? null : (TaskCustomControl) bundle.getParcelable(Keys.M_CONTROL);
        }

        public boolean hasMTaskId() {
            return !isNull() && bundle.containsKey(Keys.M_TASK_ID);
        }

        public String mTaskId() {
            return isNull() ? null : bundle.getString(Keys.M_TASK_ID);
        }

        public boolean hasMWorksheetTemplateControl() {
            return !isNull() && bundle.containsKey(Keys.M_WORKSHEET_TEMPLATE_CONTROL);
        }

        public WorksheetTemplateControl mWorksheetTemplateControl() {
            return isNull() ? null : (WorksheetTemplateControl) bundle
                    .getParcelable(Keys.M_WORKSHEET_TEMPLATE_CONTROL);
        }

        public boolean hasMClass() {
            return !isNull() && bundle.containsKey(Keys.M_CLASS);
        }

        public Class mClass() {
            // Unlike the other getters, this checks the key first and passes the serializable
            // value to Utils.silentCast along with the field name, expected type name and TAG.
            return hasMClass()
                    ? Utils.silentCast("mClass", bundle.getSerializable(Keys.M_CLASS), "java.lang.Class", null, TAG)
                    : null;
        }

        /**
         * Only keys present in the bundle overwrite fields, and absent ones keep the activity's
         * current values. Because bundle() skips nulls, passing null to the Builder never clears a
         * field here.
         */
        public void into(TaskControlInputActivity instance) {
            if (hasMControl()) instance.mControl = mControl();
            if (hasMTaskId()) instance.mTaskId = mTaskId();
            if (hasMWorksheetTemplateControl()) instance.mWorksheetTemplateControl = mWorksheetTemplateControl();
            if (hasMClass()) instance.mClass = mClass();
        }
    }

    public static class Builder {
        private TaskCustomControl mControl;
        private String mTaskId;
        private WorksheetTemplateControl mWorksheetTemplateControl;
        private Class mClass;
        /**
         * Built up by addFlag and applied with setFlags, which replaces any flags already on the
         * Intent.
         */
        private int flags;
        /**
         * Both animation resources default to 0, which overridePendingTransition treats as no
         * animation.
         */
        private int enterAnimRes;
        private int exitAnimRes;
        private Bundle options;

        private Builder() {
        }

        public Builder mControl(TaskCustomControl mControl) {
            this.mControl = mControl;
            return this;
        }

        public Builder mTaskId(String mTaskId) {
            this.mTaskId = mTaskId;
            return this;
        }

        public Builder mWorksheetTemplateControl(WorksheetTemplateControl mWorksheetTemplateControl) {
            this.mWorksheetTemplateControl = mWorksheetTemplateControl;
            return this;
        }

        public Builder mClass(Class mClass) {
            this.mClass = mClass;
            return this;
        }

        /**
         * Flags combine with bitwise OR, so repeated calls add up: 1 then 4 gives 5.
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
         * Each call builds a new Bundle holding only the fields set to non-null values.
         */
        public Bundle bundle() {
            Bundle $ = new Bundle();
            if (mControl != null) {
                $.putParcelable(Keys.M_CONTROL, mControl);
            }
            if (mTaskId != null) {
                $.putString(Keys.M_TASK_ID, mTaskId);
            }
            if (mWorksheetTemplateControl != null) {
                $.putParcelable(Keys.M_WORKSHEET_TEMPLATE_CONTROL, mWorksheetTemplateControl);
            }
            if (mClass != null) {
                $.putSerializable(Keys.M_CLASS, mClass);
            }
            return $;
        }

        public Intent intent(Context context) {
            Intent $ = new Intent(context, TaskControlInputActivity.class);
            $.putExtras(bundle());
            $.setFlags(flags);
            return $;
        }

        /**
         * options is passed to startActivity only when set, and the transition override runs only
         * when the context is an Activity.
         */
        public void start(Context context) {
            if (options == null) context.startActivity(intent(context));
            else context.startActivity(intent(context), options);
            if (context instanceof Activity) ((Activity) context).overridePendingTransition(enterAnimRes, exitAnimRes);
        }
    }
}
