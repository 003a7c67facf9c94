/*
 * Converts the arguments of the multi-remark field fragment to and from a Bundle. Builder gathers
 * mClass, mId and mTemplateControl, stores each that is not null under a Keys name, and create
 * sets the resulting bundle as a fresh fragment's arguments. Parser wraps a bundle, possibly null,
 * and into assigns only the values whose keys exist. saveState stores nothing and only swaps a
 * null bundle for an empty one; restoreState does nothing.
 */
package com.lorbedor.presentation.ui.worksheet.fragment.filed;

import android.os.Bundle;

import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;

import in.workarounds.bundler.annotations.Utils;

public class WorksheetRemarksFiledFragmentBundler {
    public static final String TAG = "WorksheetRemarksFiledFragmentBundler";

    /**
     * A null state is replaced by an empty Bundle; a bundle that was passed in comes back
     * untouched.
     */
    public static Bundle saveState(final WorksheetRemarksFiledFragment injectable, Bundle state) {
        if (state == null) {
            state = new Bundle();
        }
        return state;
    }

    public static void restoreState(final WorksheetRemarksFiledFragment injectable, Bundle savedInstanceState) {
    }

    public static Builder build() {
        return new Builder();
    }

    public static Parser parse(Bundle bundle) {
        return new Parser(bundle);
    }

    /**
     * These strings are the only link between what Builder stores and what Parser looks up.
     */
    public interface Keys {
        String M_CLASS = "m_class";
        String M_ID = "m_id";
        String M_TEMPLATE_CONTROL = "m_template_control";
    }

    public static class Builder {
        private Class mClass;

        private String mId;

        private WorksheetTemplateControl mTemplateControl;

        private Builder() {
        }

        public Builder mClass( Class mClass ) {
            this.mClass = mClass;
            return this;
        }

        public Builder mId( String mId ) {
            this.mId = mId;
            return this;
        }

        public Builder mTemplateControl( WorksheetTemplateControl mTemplateControl ) {
            this.mTemplateControl = mTemplateControl;
            return this;
        }

        /**
         * Each value is stored only when set, so a key that was never set, or set to null, is
         * missing from the result rather than holding null.
         */
        public Bundle bundle() {
            Bundle bundle = new Bundle();
            if (mClass != null) {
                bundle.putSerializable(Keys.M_CLASS, mClass);
            }
            if (mId != null) {
                bundle.putString(Keys.M_ID, mId);
            }
            if (mTemplateControl != null) {
                bundle.putParcelable(Keys.M_TEMPLATE_CONTROL, mTemplateControl);
            }
            return bundle;
        }

        public WorksheetRemarksFiledFragment create() {
            WorksheetRemarksFiledFragment worksheetRemarksFiledFragment = new WorksheetRemarksFiledFragment();
            // The fragment receives its values only through this arguments bundle, which a Parser
            // later reads back.
            worksheetRemarksFiledFragment.setArguments(bundle());
            return worksheetRemarksFiledFragment;
        }
    }

    public static class Parser {
        private Bundle bundle;

        private Parser(Bundle bundle) {
            this.bundle = bundle;
        }

        /**
         * All readers check this first, so a null bundle makes every has method false and every
         * getter null.
         */
        public boolean isNull() {
            return bundle == null;
        }

        public boolean hasMClass() {
            return !isNull() && bundle.containsKey(Keys.M_CLASS);
        }

        public Class mClass() {
            // Returns null without a lookup when m_class is missing; a present value goes through
            // Utils.silentCast with a null fallback.
            return hasMClass() ? Utils.silentCast("mClass", bundle.getSerializable(Keys.M_CLASS), "java.lang.Class", null, TAG) : null;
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
            // No containsKey check is needed, as getParcelable yields null for a missing key.
            return isNull() ? null : (WorksheetTemplateControl) bundle.getParcelable(Keys.M_TEMPLATE_CONTROL);
        }

        /**
         * Only keys present in the bundle are copied, so fields that are absent keep whatever
         * value the fragment already had.
         */
        public void into(WorksheetRemarksFiledFragment worksheetRemarksFiledFragment) {
            if (hasMClass()) {
                worksheetRemarksFiledFragment.mClass = this.mClass();
            }
            if (hasMId()) {
                worksheetRemarksFiledFragment.mId = this.mId();
            }
            if (hasMTemplateControl()) {
                worksheetRemarksFiledFragment.mTemplateControl = this.mTemplateControl();
            }
        }
    }
}
