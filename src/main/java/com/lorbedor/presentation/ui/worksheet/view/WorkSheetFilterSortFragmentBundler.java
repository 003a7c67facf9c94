/*
 * Moves the five inputs of WorkSheetFilterSortFragment into and out of an Android Bundle. A caller
 * chains setters on the Builder returned by build(). It then calls bundle() for a plain argument
 * Bundle, or create() for a fragment that already carries that Bundle. Later the fragment passes
 * its arguments to parse() and calls Parser.into() to copy the values onto its own fields. Both
 * sides rely on one set of string keys, listed in Keys and repeated as literals in Builder and
 * Parser. saveState and restoreState take part in instance-state handling but write or read no
 * values.
 */
package com.lorbedor.presentation.ui.worksheet.view;

import android.os.Bundle;

import com.lorbedor.data.model.net.worksheet.WorksheetTemplateEntity;
import com.lorbedor.data.model.net.worksheet.appworksheet.WorkSheetView;

import in.workarounds.bundler.annotations.Utils;

public class WorkSheetFilterSortFragmentBundler {
    public static final String TAG = "WorkSheetFilterSortFragmentBundler";

    /**
     * Returns the passed state unchanged, or a new empty Bundle when state is null, so the caller
     * always gets a non-null Bundle; target is never read.
     */
    public static Bundle saveState(WorkSheetFilterSortFragment target, Bundle state) {
        Bundle bundle = state;
        if (bundle == null) {
            bundle = new Bundle();
        }
        return bundle;
    }

    /**
     * Reads nothing back; restored values come only from the arguments through Parser.into().
     */
    public static void restoreState(WorkSheetFilterSortFragment target, Bundle savedInstanceState) {
    }

    /**
     * Each constant equals the literal used in bundle() and in the Parser getters, so renaming one
     * here without its literal makes the writer and the reader disagree.
     */
    public interface Keys {
        String IS_ASNC = "is_asnc";
        String M_CLASS = "m_class";
        String M_SELECT_CONTROL_ID = "m_select_control_id";
        String M_WORKSHEET_TEMPLATE_ENTITY = "m_worksheet_template_entity";
        String M_WORK_SHEET_VIEW = "m_work_sheet_view";
    }

    public static class Builder {
        /**
         * Boxed Boolean, so "not set" (null) stays distinct from false; a null field leaves its
         * key out of the Bundle.
         */
        private Boolean isAsnc;
        private Class mClass;
        private String mSelectControlId;
        private WorkSheetView mWorkSheetView;
        private WorksheetTemplateEntity mWorksheetTemplateEntity;

        /**
         * Private, so a Builder can only be obtained through build().
         */
        private Builder() {
        }

        public Builder mWorksheetTemplateEntity(WorksheetTemplateEntity mWorksheetTemplateEntity) {
            this.mWorksheetTemplateEntity = mWorksheetTemplateEntity;
            return this;
        }

        public Builder mClass(Class mClass) {
            this.mClass = mClass;
            return this;
        }

        public Builder mSelectControlId(String mSelectControlId) {
            this.mSelectControlId = mSelectControlId;
            return this;
        }

        public Builder isAsnc(Boolean isAsnc) {
            this.isAsnc = isAsnc;
            return this;
        }

        public Builder mWorkSheetView(WorkSheetView mWorkSheetView) {
            this.mWorkSheetView = mWorkSheetView;
            return this;
        }

        public Bundle bundle() {
            Bundle bundle = new Bundle();
            // Each value is written only when non-null, so an unset value leaves no key at all.
            // Parser's has-checks then report false, and into() keeps the fragment's own default
            // for that field. For example, building with only mSelectControlId("a") yields a
            // Bundle whose single key is m_select_control_id.
            if (this.mWorksheetTemplateEntity != null) {
                bundle.putParcelable("m_worksheet_template_entity", this.mWorksheetTemplateEntity);
            }
            if (this.mClass != null) {
                bundle.putSerializable("m_class", this.mClass);
            }
            if (this.mSelectControlId != null) {
                bundle.putString("m_select_control_id", this.mSelectControlId);
            }
            if (this.isAsnc != null) {
                // isAsnc is stored as a Serializable Boolean, so it has to be read back with
                // getSerializable, as Parser.isAsnc() does, and not with getBoolean.
                bundle.putSerializable("is_asnc", this.isAsnc);
            }
            if (this.mWorkSheetView != null) {
                bundle.putParcelable("m_work_sheet_view", this.mWorkSheetView);
            }
            return bundle;
        }

        /**
         * The arguments are attached right after construction, before the fragment can be added,
         * which is when Android still accepts setArguments.
         */
        public WorkSheetFilterSortFragment create() {
            WorkSheetFilterSortFragment fragment = new WorkSheetFilterSortFragment();
            fragment.setArguments(bundle());
            return fragment;
        }
    }

    public static Builder build() {
        return new Builder();
    }

    @SuppressWarnings("UnnecessaryLocalVariable")
    public static class Parser {
        private Bundle bundle;

        private Parser(Bundle bundle) {
            this.bundle = bundle;
        }

        /**
         * A Parser built on a null Bundle, for example for a fragment made without create(),
         * answers false to every has-check and null to every getter instead of failing.
         */
        public boolean isNull() {
            return bundle == null;
        }

        public boolean hasMWorksheetTemplateEntity() {
            return (isNull() == false) && (bundle.containsKey("m_worksheet_template_entity"));
        }

        /**
         * Guards only against a null Bundle; a missing key still yields null, because
         * getParcelable returns null for absent keys.
         */
        public WorksheetTemplateEntity mWorksheetTemplateEntity() {
            return isNull() ? null : (WorksheetTemplateEntity) bundle.getParcelable("m_worksheet_template_entity");
        }

        public boolean hasMClass() {
            return (isNull() == false) && (bundle.containsKey("m_class"));
        }

        /**
         * Unlike the Parcelable getters, this one checks that the key is present and returns null
         * when m_class is absent. It passes the Serializable it reads through Utils.silentCast
         * before the cast to Class.
         */
        public Class mClass() {
            return hasMClass() ? (Class) Utils.<java.lang.Class>silentCast("mClass", bundle.getSerializable("m_class"), "java.lang.Class", null, "WorkSheetFilterSortFragmentBundler") : null;
        }

        public boolean hasMSelectControlId() {
            return (isNull() == false) && (bundle.containsKey("m_select_control_id"));
        }

        public String mSelectControlId() {
            return isNull() ? null : bundle.getString("m_select_control_id");
        }

        public boolean hasIsAsnc() {
            return (isNull() == false) && (bundle.containsKey("is_asnc"));
        }

        public Boolean isAsnc() {
            return hasIsAsnc() ? (Boolean) Utils.<java.lang.Boolean>silentCast("isAsnc", bundle.getSerializable("is_asnc"), "java.lang.Boolean", null, "WorkSheetFilterSortFragmentBundler") : null;
        }

        public boolean hasMWorkSheetView() {
            return (isNull() == false) && (bundle.containsKey("m_work_sheet_view"));
        }

        public WorkSheetView mWorkSheetView() {
            return isNull() ? null : (WorkSheetView) bundle.getParcelable("m_work_sheet_view");
        }

        /**
         * Copies only the keys that are present, so a field whose key is absent keeps the value
         * the fragment already had. The target fields are assigned directly, so they must stay
         * visible to this package.
         */
        public void into(WorkSheetFilterSortFragment target) {
            if (hasMWorksheetTemplateEntity()) {
                target.mWorksheetTemplateEntity = mWorksheetTemplateEntity();
            }
            if (hasMClass()) {
                target.mClass = mClass();
            }
            if (hasMSelectControlId()) {
                target.mSelectControlId = mSelectControlId();
            }
            if (hasIsAsnc()) {
                target.isAsnc = isAsnc();
            }
            if (hasMWorkSheetView()) {
                target.mWorkSheetView = mWorkSheetView();
            }
        }
    }

    public static Parser parse(Bundle extras) {
        return new Parser(extras);
    }
}
