/*
 * Carries the launch arguments of EditFiledDetailActivity (a Class, a String id, one
 * WorksheetTemplateControl and a list of them) between the caller and the activity. A caller
 * chains Builder setters, then calls bundle(), intent() or start(). bundle() writes each non-null
 * value under the matching Keys string. Inside the activity, parse() wraps the received Bundle or
 * Intent extras in a Parser, and into() copies the values that are present onto the activity's
 * fields. saveState and restoreState add and read nothing, so none of these fields are kept in
 * saved instance state here.
 */
package com.lorbedor.presentation.ui.worksheet;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;

import in.workarounds.bundler.annotations.Utils;

import java.util.ArrayList;

/**
 * This class is generated. Please do not modify
 */
public class EditFiledDetailActivityBundler {
    /**
     * Passed to Utils.silentCast when Parser reads mClass.
     */
    public static final String TAG = "EditFiledDetailActivityBundler";

    /**
     * Returns the given state, or a new empty Bundle when it is null, without adding any field of
     * the activity.
     */
    public static Bundle saveState(final EditFiledDetailActivity it, final Bundle state) {
        final Bundle bundle = state == null ? new Bundle() : state;
        return bundle;
    }

    public static void restoreState(final EditFiledDetailActivity it, final Bundle bundle) {
    }

    public static Builder build() {
        return new Builder();
    }

    public static Parser parse(final Bundle bundle) {
        return new Parser(bundle);
    }

    public static Parser parse(final Intent intent) {
        // A null intent, or an intent with no extras, gives a Parser over null, whose has-checks
        // return false and whose getters return null.
        return intent == null ? new Parser(null) : parse(intent.getExtras());
    }

    public static class Builder {
        private Class mClass;

        private String mId;

        private WorksheetTemplateControl mTemplateControl;

        private ArrayList<WorksheetTemplateControl> mControlArrayList;

        private Bundle options;

        /**
         * Accumulated by addFlag and applied with setFlags in intent(); starts at 0, so an intent
         * built without addFlag carries no flags.
         */
        private int flags;

        /**
         * Both animation ids default to 0 and are only used by start() when the context is an
         * Activity.
         */
        private int enterAnimRes;

        private int exitAnimRes;

        private Builder() {
        }

        public Builder mClass(final Class mClass_) {
            this.mClass = mClass_;
            return this;
        }

        public Builder mId(final String mId_) {
            this.mId = mId_;
            return this;
        }

        public Builder mTemplateControl(final WorksheetTemplateControl mTemplateControl_) {
            this.mTemplateControl = mTemplateControl_;
            return this;
        }

        public Builder mControlArrayList(final ArrayList<WorksheetTemplateControl> mControlArrayList_) {
            this.mControlArrayList = mControlArrayList_;
            return this;
        }

        /**
         * ORs rather than assigns, so flags accumulate; for example,
         * addFlag(Intent.FLAG_ACTIVITY_NEW_TASK) then addFlag(Intent.FLAG_ACTIVITY_CLEAR_TOP) sets
         * both bits, and no method clears one.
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

        /**
         * Null values are skipped, so Parser.hasX reports false for them rather than finding a key
         * with a null value; the list is stored as a parcelable list, so each element is written
         * by its own Parcelable code.
         */
        public Bundle bundle() {
            final Bundle bundle = new Bundle();
            if (mClass != null) {
                bundle.putSerializable(Keys.M_CLASS, mClass);
            }
            if (mId != null) {
                bundle.putString(Keys.M_ID, mId);
            }
            if (mTemplateControl != null) {
                bundle.putParcelable(Keys.M_TEMPLATE_CONTROL, mTemplateControl);
            }
            if (mControlArrayList != null) {
                bundle.putParcelableArrayList(Keys.M_CONTROL_ARRAY_LIST, mControlArrayList);
            }
            return bundle;
        }

        /**
         * Extras come from a fresh bundle() on each call; setFlags replaces the intent's flags
         * with the accumulated value, and options and animations are not part of the intent.
         */
        public Intent intent(Context context) {
            final Intent intent = new Intent(context, EditFiledDetailActivity.class);
            intent.putExtras(bundle());
            intent.setFlags(flags);
            return intent;
        }

        /**
         * The options Bundle is passed to startActivity only when one was set; the transition
         * override applies only to an Activity context, so other contexts keep the default
         * animation.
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

    public static class Parser {
        private Bundle bundle;

        private Parser(final Bundle bundle) {
            this.bundle = bundle;
        }

        public boolean isNull() {
            return bundle == null;
        }

        /**
         * Checks key presence only; into() relies on this so that absent keys leave the activity's
         * field unchanged.
         */
        public boolean hasMClass() {
            return (!isNull()) && bundle.containsKey(Keys.M_CLASS);
        }

        public Class mClass() {
            // Read through Utils.silentCast only when the key exists, otherwise null.
            return hasMClass() ? Utils.silentCast("mClass", bundle.getSerializable(Keys.M_CLASS), "java.lang.Class", null, TAG) : null;
        }

        public boolean hasMId() {
            return (!isNull()) && bundle.containsKey(Keys.M_ID);
        }

        public String mId() {
            // Not guarded by hasMId, but Bundle.getString returns null for a missing key, so the
            // result matches the guarded form.
            return isNull() ? null : bundle.getString(Keys.M_ID);
        }

        public boolean hasMTemplateControl() {
            return (!isNull()) && bundle.containsKey(Keys.M_TEMPLATE_CONTROL);
        }

        public WorksheetTemplateControl mTemplateControl() {
            // The stored Parcelable is cast to WorksheetTemplateControl.
            return isNull() ? null : ((WorksheetTemplateControl) bundle.getParcelable(Keys.M_TEMPLATE_CONTROL));
        }

        public boolean hasMControlArrayList() {
            return (!isNull()) && bundle.containsKey(Keys.M_CONTROL_ARRAY_LIST);
        }

        public ArrayList<WorksheetTemplateControl> mControlArrayList() {
            return isNull() ? null : bundle.getParcelableArrayList(Keys.M_CONTROL_ARRAY_LIST);
        }

        /**
         * Each field is assigned only when its key exists, so a null or empty bundle leaves every
         * field of the activity as it was.
         */
        public void into(EditFiledDetailActivity it) {
            if (!isNull()) {
                if (hasMClass()) {
                    it.mClass = mClass();
                }
                if (hasMId()) {
                    it.mId = mId();
                }
                if (hasMTemplateControl()) {
                    it.mTemplateControl = mTemplateControl();
                }
                if (hasMControlArrayList()) {
                    it.mControlArrayList = mControlArrayList();
                }
            }
        }
    }

    /**
     * Builder.bundle() and Parser both read these strings, so a value changed here must match on
     * both the writing and reading side of an intent.
     */
    public interface Keys {
        String M_CLASS = "m_class";

        String M_ID = "m_id";

        String M_TEMPLATE_CONTROL = "m_template_control";

        String M_CONTROL_ARRAY_LIST = "m_control_array_list";
    }
}
