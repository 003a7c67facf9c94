/*
 * Stores the card field fragment's three arguments (a Class, a String id and a
 * WorksheetTemplateControl) in a Bundle and restores them onto the fragment. Builder keeps the
 * values, bundle() writes the non-null ones under Keys, and create() attaches that Bundle as a new
 * fragment's arguments. Parser reads a Bundle back, and into() assigns each key it finds to the
 * matching fragment field.
 */
package com.lorbedor.presentation.ui.worksheet.fragment.filed;

import android.os.Bundle;

import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;

import in.workarounds.bundler.annotations.Utils;

public class WorksheetCardFiledFragmentBundler {

    public static final String TAG = "WorksheetCardFiledFragmentBundler";

    /**
     * Hands back the given state, or a new empty Bundle when it is null; nothing is saved into it.
     */
    public static Bundle saveState(WorksheetCardFiledFragment target, Bundle state) {
        if (state == null) {
            state = new Bundle();
        }
        return state;
    }

    public static void restoreState(WorksheetCardFiledFragment target, Bundle state) {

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
            return !isNull() && bundle.containsKey(Keys.M_CLASS);
        }

        public Class mClass() {
            // An absent key gives null without a cast; otherwise the value goes through
            // Utils.silentCast with the field name, the expected type name, a null default and
            // TAG.
            return hasMClass() ? (Class) Utils.silentCast("mClass", bundle.getSerializable(Keys.M_CLASS), "java.lang.Class",
                    null, TAG) : null;
        }

        public boolean hasMId() {
            return !isNull() && bundle.containsKey(Keys.M_ID);
        }

        public String mId() {
            return isNull() ? null : bundle.getString(Keys.M_ID);
        }

        public boolean hasMTemplateControl() {
            return !isNull() && bundle.containsKey(Keys.M_TEMPLATE_CONTROL);
        }

        public WorksheetTemplateControl mTemplateControl() {
            // Only a null Bundle is tested here; a missing key still gives null from
            // getParcelable.
            return isNull() ? null : (WorksheetTemplateControl) bundle.getParcelable(Keys.M_TEMPLATE_CONTROL);
        }

        /**
         * A key missing from the Bundle leaves the matching field unchanged instead of setting it
         * to null.
         */
        public void into(WorksheetCardFiledFragment target) {

            if (hasMClass()) {
                target.mClass = this.mClass();
            }

            if (hasMId()) {
                target.mId = this.mId();
            }

            if (hasMTemplateControl()) {
                target.mTemplateControl = this.mTemplateControl();
            }

        }
    }

    public static class Builder {
        private Class mClass;

        private String mId;

        private WorksheetTemplateControl mTemplateControl;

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

        /**
         * Null values are left out. For example, setting only mTemplateControl gives a one-entry
         * Bundle, and hasMClass and hasMId then report false.
         */
        public Bundle bundle() {
            Bundle bundle = new Bundle();
            if (mClass != null)
                bundle.putSerializable(Keys.M_CLASS, mClass);
            if (mId != null)
                bundle.putString(Keys.M_ID, mId);
            if (mTemplateControl != null)
                bundle.putParcelable(Keys.M_TEMPLATE_CONTROL, mTemplateControl);
            return bundle;
        }


        public WorksheetCardFiledFragment create() {
            WorksheetCardFiledFragment fragment = new WorksheetCardFiledFragment();
            fragment.setArguments(bundle());
            return fragment;
        }
    }

    /**
     * Shared by Builder.bundle and Parser; renaming a key stops Bundles written under the old name
     * from being read.
     */
    public interface Keys {
        String M_CLASS = "m_class";
        String M_ID = "m_id";
        String M_TEMPLATE_CONTROL = "m_template_control";
    }
}
