/*
 * Packs the fragment's four arguments (a Class, a String id, one WorksheetTemplateControl and a
 * list of them) into a Bundle and reads them back out. Builder collects the values, bundle()
 * writes only the non-null ones under the Keys constants, and create() sets that Bundle as a new
 * fragment's arguments. Parser wraps a received Bundle, and into() copies each key it finds onto
 * the fragment's matching field. Builder and Parser must keep using the same Keys to stay in step.
 */
package com.lorbedor.presentation.ui.worksheet.fragment.filed;

import android.os.Bundle;

import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;

import in.workarounds.bundler.annotations.Utils;

import java.util.ArrayList;

public class WorksheetCapitalMoneyFiledFragmentBundler {

    public static final String TAG = "WorksheetCapitalMoneyFiledFragmentBundler";

    /**
     * Returns the given state, or a new empty Bundle when it is null; no fragment fields are
     * written into it.
     */
    public static Bundle saveState(WorksheetCapitalMoneyFiledFragment target, Bundle state) {
        if (state == null) {
            state = new Bundle();
        }
        return state;
    }

    public static void restoreState(WorksheetCapitalMoneyFiledFragment target, Bundle state) {

    }

    public static Builder build() {
        return new Builder();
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

        public boolean hasMClass() {
            // Each has-check is false for a null Bundle and for any key the Builder skipped
            // because its value was null.
            return !isNull() && bundle.containsKey(Keys.M_CLASS);
        }

        public Class mClass() {
            // An absent key yields null without a cast; otherwise the value goes through
            // Utils.silentCast, which is given the field name, the expected type name, a null
            // default and TAG, instead of through a plain cast.
            return hasMClass() ? (Class) Utils.silentCast("mClass", bundle.getSerializable(Keys.M_CLASS), "java.lang.Class",
                    null, TAG) : null;
        }

        public boolean hasMId() {
            return !isNull() && bundle.containsKey(Keys.M_ID);
        }

        public String mId() {
            // Only a null Bundle is tested here; a missing key still yields null because
            // Bundle.getString returns null for absent keys.
            return isNull() ? null : bundle.getString(Keys.M_ID);
        }

        public boolean hasMTemplateControl() {
            return !isNull() && bundle.containsKey(Keys.M_TEMPLATE_CONTROL);
        }

        public WorksheetTemplateControl mTemplateControl() {
            return isNull() ? null : (WorksheetTemplateControl) bundle.getParcelable(Keys.M_TEMPLATE_CONTROL);
        }

        public boolean hasMControlArrayList() {
            return !isNull() && bundle.containsKey(Keys.M_CONTROL_ARRAY_LIST);
        }

        public ArrayList<WorksheetTemplateControl> mControlArrayList() {
            return isNull() ? null : bundle.getParcelableArrayList(Keys.M_CONTROL_ARRAY_LIST);
        }

        /**
         * Assigns only the keys present in the Bundle, so a field whose key is absent keeps the
         * value the fragment already held instead of being set to null.
         */
        public void into(WorksheetCapitalMoneyFiledFragment target) {

            if (hasMClass()) {
                target.mClass = this.mClass();
            }

            if (hasMId()) {
                target.mId = this.mId();
            }

            if (hasMTemplateControl()) {
                target.mTemplateControl = this.mTemplateControl();
            }

            if (hasMControlArrayList()) {
                target.mControlArrayList = this.mControlArrayList();
            }

        }
    }

    public static class Builder {
        private Class mClass;

        private String mId;

        private WorksheetTemplateControl mTemplateControl;

        private ArrayList<WorksheetTemplateControl> mControlArrayList;

        private Builder() {
        }

        public Builder mClass(Class mClass) {
            this.mClass = mClass;
            return this;
        }

        public Builder mId(String mId) {
            this.mId = mId;
            return this;
        }

        public Builder mTemplateControl(WorksheetTemplateControl mTemplateControl) {
            this.mTemplateControl = mTemplateControl;
            return this;
        }

        public Builder mControlArrayList(ArrayList<WorksheetTemplateControl> mControlArrayList) {
            this.mControlArrayList = mControlArrayList;
            return this;
        }

        /**
         * Skips null values. For example, a Builder with only mId set produces a Bundle holding
         * just "m_id", and the Parser then reports false for the other three has-checks.
         */
        public Bundle bundle() {
            Bundle bundle = new Bundle();
            if (mClass != null)
                bundle.putSerializable(Keys.M_CLASS, mClass);
            if (mId != null)
                bundle.putString(Keys.M_ID, mId);
            if (mTemplateControl != null)
                bundle.putParcelable(Keys.M_TEMPLATE_CONTROL, mTemplateControl);
            if (mControlArrayList != null)
                bundle.putParcelableArrayList(Keys.M_CONTROL_ARRAY_LIST, mControlArrayList);
            return bundle;
        }


        public WorksheetCapitalMoneyFiledFragment create() {
            WorksheetCapitalMoneyFiledFragment fragment = new WorksheetCapitalMoneyFiledFragment();
            // Fragment arguments stay attached when the system recreates the fragment, so these
            // values can be read back from getArguments() after recreation.
            fragment.setArguments(bundle());
            return fragment;
        }
    }

    /**
     * Key names shared by Builder and Parser; renaming one means Bundles written under the old
     * name are no longer found on read.
     */
    public interface Keys {
        String M_CLASS = "m_class";
        String M_ID = "m_id";
        String M_TEMPLATE_CONTROL = "m_template_control";
        String M_CONTROL_ARRAY_LIST = "m_control_array_list";
    }
}
