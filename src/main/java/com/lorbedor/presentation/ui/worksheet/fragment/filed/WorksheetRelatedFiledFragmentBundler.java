/*
 * Moves the fragment's three @Arg values in and out of an argument Bundle under fixed keys.
 * Builder puts only the values that are set and creates the fragment with that bundle attached.
 * Parser reads the bundle back and copies only the keys that are present into the fragment.
 * Nothing is written to or read from saved instance state.
 */
package com.lorbedor.presentation.ui.worksheet.fragment.filed;

import android.os.Bundle;

import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;

import in.workarounds.bundler.annotations.Utils;

public class WorksheetRelatedFiledFragmentBundler {
    public interface Keys {
        String M_CLASS = "m_class";
        String M_ID = "m_id";
        String M_TEMPLATE_CONTROL = "m_template_control";
    }

    public static final String TAG = "WorksheetRelatedFiledFragmentBundler";

    public static Bundle saveState(WorksheetRelatedFiledFragment target, Bundle state) {
        // No fields are saved, so the result is the given bundle unchanged, or a new empty one
        // when null is passed.
        Bundle savedState = state == null ? new Bundle() : state;

        return savedState;
    }

    /**
     * Intentionally empty: arguments are restored from the fragment arguments, not from saved
     * state.
     */
    public static void restoreState(WorksheetRelatedFiledFragment target, Bundle state) {}

    public static Builder build() {
        return new Builder();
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


        public Bundle bundle() {
            Bundle bundle = new Bundle();

            // A null value adds no key, so the Parser's has* check is false for it and the
            // fragment field keeps its default.
            if (mClass != null)
                bundle.putSerializable(Keys.M_CLASS, mClass);
            if (mId != null)
                bundle.putString(Keys.M_ID, mId);
            if (mTemplateControl != null)
                bundle.putParcelable(Keys.M_TEMPLATE_CONTROL, mTemplateControl);

            return bundle;
        }

        public WorksheetRelatedFiledFragment create() {
            WorksheetRelatedFiledFragment fragment = new WorksheetRelatedFiledFragment();
            // The arguments are attached before the fragment is used, so injection can read them
            // later.
            fragment.setArguments(bundle());
            return fragment;
        }
    }

    public static Parser parse(Bundle arguments) {
        return new Parser(arguments);
    }

    public static class Parser {
        private Bundle bundle;

        private Parser(Bundle bundle) {
            this.bundle = bundle;
        }

        public boolean isNull() {
            // A fragment created without arguments gives a null bundle; every getter then returns
            // null and into changes nothing.
            return bundle == null;
        }

        public boolean hasMClass() {
            return !isNull() && bundle.containsKey(Keys.M_CLASS);
        }

        public Class mClass() {
            // The serialized value is cast through silentCast, with the field name and expected
            // type passed to that library call.
            return hasMClass() ? (Class) Utils.silentCast("mClass", bundle.getSerializable(Keys.M_CLASS), "java.lang.Class", null, TAG) : null;
        }

        public boolean hasMId() {
            return !isNull() && bundle.containsKey(Keys.M_ID);
        }

        public String mId() {
            // Unlike mClass(), this does not check for the key first; an absent key reads as null
            // from the Bundle.
            return isNull() ? null : bundle.getString(Keys.M_ID);
        }

        public boolean hasMTemplateControl() {
            return !isNull() && bundle.containsKey(Keys.M_TEMPLATE_CONTROL);
        }

        public WorksheetTemplateControl mTemplateControl() {
            return isNull() ? null : (WorksheetTemplateControl) bundle.getParcelable(Keys.M_TEMPLATE_CONTROL);
        }


        public void into(WorksheetRelatedFiledFragment target) {

            // Each field is overwritten only when its key exists, so values set on the target
            // beforehand survive a partial bundle.
            if (hasMClass())
                target.mClass = mClass();
            if (hasMId())
                target.mId = mId();
            if (hasMTemplateControl())
                target.mTemplateControl = mTemplateControl();
        }
    }
}
