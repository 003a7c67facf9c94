/*
 * Converts the three fragment arguments (a Class, an id String and a WorksheetTemplateControl) to
 * and from an Android Bundle. Builder collects the values and either returns them as a Bundle or
 * installs them as the arguments of a new WorksheetSelectMemberFiledFragment. Parser wraps a
 * received Bundle and copies back into the fragment's fields only the keys that are present.
 * Builder and Parser share the string constants in Keys, so both sides must use the same key for
 * each value.
 */
package com.lorbedor.presentation.ui.worksheet.fragment.filed;

import android.os.Bundle;

import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;

import in.workarounds.bundler.annotations.Utils;

/**
 * Auto generated Bundler.
 *
 * @see WorksheetSelectMemberFiledFragment
 */
public class WorksheetSelectMemberFiledFragmentBundler {
    public static final String TAG = "WorksheetSelectMemberFiledFragmentBundler";

    /**
     * No extra state is written: a null state becomes a new empty Bundle, and any other state is
     * returned unchanged.
     */
    public static Bundle saveState(WorksheetSelectMemberFiledFragment target, Bundle state) {
        if (null == state) return new Bundle();

        return state;
    }

    /**
     * Nothing is read back, to match saveState.
     */
    public static void restoreState(WorksheetSelectMemberFiledFragment target, Bundle state) {
    }

    /**
     * Creates a {@link WorksheetSelectMemberFiledFragmentBundler.Builder} with values that can be bundled.
     *
     * @return {@link WorksheetSelectMemberFiledFragmentBundler.Builder}
     */
    public static Builder build() {
        return new Builder();
    }

    public static Parser parse(Bundle bundle) {
        return new Parser(bundle);
    }

    /**
     * Parser to read values of {@link WorksheetSelectMemberFiledFragment}
     */
    public static class Parser {
        /**
         * May be null; every accessor checks isNull first, so parsing a missing Bundle yields
         * "absent" or null rather than throwing.
         */
        private Bundle bundle;

        private Parser(Bundle bundle) {
            this.bundle = bundle;
        }

        public boolean isNull() {
            return null == bundle;
        }

        /**
         * True only when the Bundle exists and contains the key, even if the stored value itself
         * is null.
         */
        public boolean hasMClass() {
            return !isNull() && bundle.containsKey(Keys.M_CLASS);
        }

        public Class mClass() {
            // The Serializable read from the Bundle goes through Utils.silentCast with the field
            // name, the expected type and TAG before it is returned.
            return hasMClass() ? Utils.silentCast("mClass", bundle.getSerializable(Keys.M_CLASS), "java.lang.Class", null, TAG) : null;
        }

        public boolean hasMId() {
            return !isNull() && bundle.containsKey(Keys.M_ID);
        }

        /**
         * Unlike mClass, this does not check hasMId; Bundle.getString returns null when the key is
         * absent.
         */
        public String mId() {
            return isNull() ? null : bundle.getString(Keys.M_ID);
        }

        public boolean hasMTemplateControl() {
            return !isNull() && bundle.containsKey(Keys.M_TEMPLATE_CONTROL);
        }

        public WorksheetTemplateControl mTemplateControl() {
            return isNull() ? null : bundle.getParcelable(Keys.M_TEMPLATE_CONTROL);
        }

        /**
         * Each field is assigned only when its key is present, so a field whose key is missing
         * keeps the value it already had.
         */
        public void into(WorksheetSelectMemberFiledFragment target) {
            if (hasMClass()) target.mClass = mClass();
            if (hasMId()) target.mId = mId();
            if (hasMTemplateControl()) target.mTemplateControl = mTemplateControl();
        }
    }

    /**
     * Builder to put values into the arguments of {@link WorksheetSelectMemberFiledFragment}
     */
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
         * Creates a {@link Bundle} with values of the {@link WorksheetSelectMemberFiledFragmentBundler.Builder} instance
         *
         * @return the bundle created from {@link WorksheetSelectMemberFiledFragmentBundler.Builder}
         */
        public Bundle bundle() {
            // Null values are left out, so a Parser later reports them as absent instead of
            // overwriting the fragment field with null.
            Bundle bundle = new Bundle();
            if (null != mClass) bundle.putSerializable(Keys.M_CLASS, mClass);
            if (null != mId) bundle.putString(Keys.M_ID, mId);
            if (null != mTemplateControl) bundle.putParcelable(Keys.M_TEMPLATE_CONTROL, mTemplateControl);
            return bundle;
        }

        /**
         * The fragment is built with its no-argument constructor and receives its values only
         * through setArguments.
         */
        public WorksheetSelectMemberFiledFragment create() {
            WorksheetSelectMemberFiledFragment fragment = new WorksheetSelectMemberFiledFragment();
            fragment.setArguments(bundle());
            return fragment;
        }
    }

    /**
     * Changing one of these strings stops Parser from finding values that were written under the
     * old key.
     */
    public interface Keys {
        String M_CLASS = "m_class";
        String M_ID = "m_id";
        String M_TEMPLATE_CONTROL = "m_template_control";
    }
}
