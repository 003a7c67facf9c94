/*
 * Moves this fragment's three arguments into and out of an Android Bundle. Builder collects a
 * Class, an id string and a template control, writes only the non-null ones under the Keys names,
 * and create() sets that bundle as a new fragment's arguments. Parser wraps a bundle, reports
 * whether each key is present and reads it. Its into() copies only the present values onto the
 * fragment's fields. saveState and restoreState keep no fields.
 */
package com.lorbedor.presentation.ui.worksheet.fragment.filed;

import android.os.Bundle;

import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;

import in.workarounds.bundler.annotations.Utils;

public class WorkSheetFiledLocationDetailFragmentBundler {
    public static final String TAG = "WorkSheetFiledLocationDetailFragmentBundler";

    public static void restoreState(WorkSheetFiledLocationDetailFragment target, Bundle state) {
    }

    /**
     * Nothing is added here; a null state is replaced by an empty Bundle, so callers always get a
     * non-null one.
     */
    public static Bundle saveState(WorkSheetFiledLocationDetailFragment target, Bundle state) {
        if (state == null) {
            state = new Bundle();
        }

        return state;
    }

    public static WorkSheetFiledLocationDetailFragmentBundler.Builder build() {
        return new WorkSheetFiledLocationDetailFragmentBundler.Builder();
    }

    public static WorkSheetFiledLocationDetailFragmentBundler.Parser parse(Bundle bundle) {
        return new WorkSheetFiledLocationDetailFragmentBundler.Parser(bundle);
    }

    /**
     * These names match the literal keys that Builder.bundle and Parser use.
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

        public WorkSheetFiledLocationDetailFragmentBundler.Builder mClass(Class mClass) {
            this.mClass = mClass;
            return this;
        }

        public WorkSheetFiledLocationDetailFragmentBundler.Builder mId(String mId) {
            this.mId = mId;
            return this;
        }

        public WorkSheetFiledLocationDetailFragmentBundler.Builder mTemplateControl(WorksheetTemplateControl mTemplateControl) {
            this.mTemplateControl = mTemplateControl;
            return this;
        }

        /**
         * Null values are left out rather than stored. For those, Parser's has methods return
         * false and into() doesn't overwrite the target field.
         */
        public Bundle bundle() {
            Bundle bundle = new Bundle();
            if (this.mClass != null) {
                    bundle.putSerializable("m_class", this.mClass);
            }

            if (this.mId != null) {
                bundle.putString("m_id", this.mId);
            }

            if (this.mTemplateControl != null) {
                bundle.putParcelable("m_template_control", this.mTemplateControl);
            }

            return bundle;
        }

        public WorkSheetFiledLocationDetailFragment create() {
            WorkSheetFiledLocationDetailFragment fragment = new WorkSheetFiledLocationDetailFragment();
            fragment.setArguments(this.bundle());
            return fragment;
        }
    }

    public static class Parser {
        private Bundle bundle;

        private Parser(Bundle bundle) {
            this.bundle = bundle;
        }

        /**
         * A parser over a null bundle reports every key as absent, and every getter returns null.
         */
        public boolean isNull() {
            return this.bundle == null;
        }

        public boolean hasMClass() {
            return !this.isNull() && this.bundle.containsKey("m_class");
        }

        /**
         * Reads only when the key is present; the stored value goes through Utils.silentCast with
         * a null fallback.
         */
        public Class mClass() {
            return this.hasMClass() ? (Class) Utils.silentCast("mClass", this.bundle.getSerializable("m_class"), "java.lang.Class", (Object) null, "WorkSheetFiledLocationDetailFragmentBundler") : null;
        }

        public boolean hasMId() {
            return !this.isNull() && this.bundle.containsKey("m_id");
        }

        /**
         * Unlike mClass(), this getter doesn't check for the key first; an absent key gives null
         * from Bundle.getString.
         */
        public String mId() {
            return this.isNull() ? null : this.bundle.getString("m_id");
        }

        public boolean hasMTemplateControl() {
            return !this.isNull() && this.bundle.containsKey("m_template_control");
        }

        public WorksheetTemplateControl mTemplateControl() {
            return this.isNull() ? null : (WorksheetTemplateControl) this.bundle.getParcelable("m_template_control");
        }

        /**
         * Each field is assigned only when its key exists, so fields the builder skipped keep
         * whatever value the fragment already had.
         */
        public void into(WorkSheetFiledLocationDetailFragment target) {
            if (this.hasMClass()) {
                target.mClass = this.mClass();
            }

            if (this.hasMId()) {
                target.mId = this.mId();
            }

            if (this.hasMTemplateControl()) {
                target.mTemplateControl = this.mTemplateControl();
            }

        }
    }
}
