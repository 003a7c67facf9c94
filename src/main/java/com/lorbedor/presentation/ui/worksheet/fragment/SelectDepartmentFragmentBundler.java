/*
 * Builds argument bundles for the department fragment and reads them back into its fields. Builder
 * writes only the values that are non-null under the Keys names: the company id as a string, the
 * multi-select flag as a boolean, the preselected departments as a parcelable list, and the cancel
 * flag as a Serializable. Parser wraps a bundle that may be null. into copies a value to the
 * fragment only when its key is present, so absent keys keep the fragment's defaults, such as
 * mCanCancelSelected staying true.
 */
package com.lorbedor.presentation.ui.worksheet.fragment;

import android.os.Bundle;

import com.lorbedor.data.model.local.SelectDepartment;

import in.workarounds.bundler.annotations.Utils;

import java.util.ArrayList;

public class SelectDepartmentFragmentBundler {
    public static final String TAG = "SelectDepartmentFragmentBundler";

    public interface Keys {
        String M_COMPANY_ID = "m_company_id";
        String IS_MULITIPLE_SELECT = "is_mulitiple_select";
        String M_SELECTED_DEPART_MENTS = "m_selected_depart_ments";
        String M_CAN_CANCEL_SELECTED = "m_can_cancel_selected";
    }

    public static Bundle saveState(SelectDepartmentFragment target, Bundle state) {
        // Returns the given bundle, or a new one when null, without adding entries.
        Bundle bundle = state == null ? new Bundle() : state;

        return bundle;
    }

    public static void restoreState(SelectDepartmentFragment target, Bundle state) {
    }

    public static Builder build() {
        return new Builder();
    }

    public static Parser parse(Bundle bundle) {
        return new Parser(bundle);
    }

    public static class Builder {
        private String mCompanyId;
        /**
         * Boxed so that a flag never set stays null and is left out of the bundle, unlike an
         * explicit false.
         */
        private Boolean isMulitipleSelect;
        private ArrayList<SelectDepartment> mSelectedDepartMents;
        private Boolean mCanCancelSelected;

        private Builder() {
        }

        public Builder mCompanyId(String mCompanyId) {
            this.mCompanyId = mCompanyId;
            return this;
        }

        public Builder isMulitipleSelect(boolean isMulitipleSelect) {
            this.isMulitipleSelect = isMulitipleSelect;
            return this;
        }

        public Builder mSelectedDepartMents(ArrayList<SelectDepartment> mSelectedDepartMents) {
            this.mSelectedDepartMents = mSelectedDepartMents;
            return this;
        }

        public Builder mCanCancelSelected(Boolean mCanCancelSelected) {
            this.mCanCancelSelected = mCanCancelSelected;
            return this;
        }

        public Bundle bundle() {
            Bundle bundle = new Bundle();
            if (this.mCompanyId != null) {
                bundle.putString(Keys.M_COMPANY_ID, this.mCompanyId);
            }
            // For example, build().mCompanyId(id).isMulitipleSelect(true).bundle() yields two
            // keys. The cancel flag is absent, so the fragment keeps true.
            if (this.isMulitipleSelect != null) {
                bundle.putBoolean(Keys.IS_MULITIPLE_SELECT, this.isMulitipleSelect);
            }
            if (this.mSelectedDepartMents != null) {
                bundle.putParcelableArrayList(Keys.M_SELECTED_DEPART_MENTS, this.mSelectedDepartMents);
            }
            if (this.mCanCancelSelected != null) {
                // Stored as a Serializable, so the parser reads it back with getSerializable and a
                // cast rather than with getBoolean.
                bundle.putSerializable(Keys.M_CAN_CANCEL_SELECTED, this.mCanCancelSelected);
            }
            return bundle;
        }

        public SelectDepartmentFragment create() {
            SelectDepartmentFragment fragment = new SelectDepartmentFragment();
            fragment.setArguments(bundle());
            return fragment;
        }
    }

    public static class Parser {
        private Bundle bundle;

        private Parser(Bundle bundle) {
            this.bundle = bundle;
        }

        public boolean isNull() {
            return bundle == null;
        }

        public boolean hasMCompanyId() {
            return !isNull() && bundle.containsKey(Keys.M_COMPANY_ID);
        }

        public String mCompanyId() {
            return isNull() ? null : bundle.getString(Keys.M_COMPANY_ID);
        }

        public boolean hasIsMulitipleSelect() {
            return !isNull() && bundle.containsKey(Keys.IS_MULITIPLE_SELECT);
        }

        /**
         * When the key is missing, the fallback is returned. into passes the field's current value
         * as the fallback.
         */
        public boolean isMulitipleSelect(boolean fallback) {
            return isNull() ? fallback : bundle.getBoolean(Keys.IS_MULITIPLE_SELECT, fallback);
        }

        public boolean hasMSelectedDepartMents() {
            return !isNull() && bundle.containsKey(Keys.M_SELECTED_DEPART_MENTS);
        }

        public ArrayList<SelectDepartment> mSelectedDepartMents() {
            return isNull() ? null : bundle.getParcelableArrayList(Keys.M_SELECTED_DEPART_MENTS);
        }

        public boolean hasMCanCancelSelected() {
            return !isNull() && bundle.containsKey(Keys.M_CAN_CANCEL_SELECTED);
        }

        public Boolean mCanCancelSelected() {
            // A missing key yields null rather than a default.
            if (!hasMCanCancelSelected()) {
                return null;
            }

            Object object = bundle.getSerializable(Keys.M_CAN_CANCEL_SELECTED);
            // The stored object goes through Utils.silentCast with the expected type name
            // java.lang.Boolean and a null default.
            return Utils.silentCast("mCanCancelSelected", object, "java.lang.Boolean", null, TAG);
        }

        /**
         * Each field is assigned only when its key exists, so a partially filled bundle updates
         * just those fields.
         */
        public void into(SelectDepartmentFragment target) {
            if (hasMCompanyId()) {
                target.mCompanyId = mCompanyId();
            }
            if (hasIsMulitipleSelect()) {
                target.isMulitipleSelect = isMulitipleSelect(target.isMulitipleSelect);
            }
            if (hasMSelectedDepartMents()) {
                target.mSelectedDepartMents = mSelectedDepartMents();
            }
            if (hasMCanCancelSelected()) {
                // Reached only when the key exists, and copies the boxed value read above.
                target.mCanCancelSelected = mCanCancelSelected();
            }
        }
    }
}
