/*
 * Packs and unpacks DepartmentContactFragment's four arguments under the string keys in Keys. The
 * Builder keeps each value in a nullable field, and bundle() writes only the ones that were set,
 * so unset arguments are absent rather than stored as null or 0. create() attaches that Bundle to
 * a new fragment. Parser reads a Bundle back, and into() copies only keys that are present,
 * leaving other fragment fields as they were. saveState and restoreState carry no state.
 */
package com.lorbedor.presentation.ui.addressbook;

import android.os.Bundle;

import com.lorbedor.data.model.local.SelectDepartment;

public class DepartmentContactFragmentBundler {
    public static final String TAG = "DepartmentContactFragmentBundler";

    public interface Keys {
        String M_COMPANY_ID = "m_company_id";
        String M_DEPARTMENT = "m_department";
        String M_SELECT_MODE = "m_select_mode";
        String M_MAX_SELECTABLE_COUNT = "m_max_selectable_count";
    }


    public static Bundle saveState(DepartmentContactFragment object, Bundle state) {
        // Returns the given Bundle unchanged and creates one only when it is null, since no fields
        // are saved.
        if (state == null) {
            state = new Bundle();
        }

        return state;
    }

    public static void restoreState(DepartmentContactFragment object, Bundle state) {
    }

    public static class Builder {
        private String mCompanyId;
        private SelectDepartment mDepartment;
        /**
         * Integer rather than int so an unset value can be told apart from 0 when the Bundle is
         * built.
         */
        private Integer mSelectMode;
        private Integer mMaxSelectableCount;

        private Builder() {
        }

        public Builder mCompanyId(String mCompanyId) {
            this.mCompanyId = mCompanyId;
            return this;
        }

        public Builder mDepartment(SelectDepartment mDepartment) {
            this.mDepartment = mDepartment;
            return this;
        }

        public Builder mSelectMode(int mSelectMode) {
            this.mSelectMode = mSelectMode;
            return this;
        }

        public Builder mMaxSelectableCount(int mMaxSelectableCount) {
            this.mMaxSelectableCount = mMaxSelectableCount;
            return this;
        }

        public Bundle bundle() {
            Bundle bundle = new Bundle();

            // Each key is written only when its setter was called; for example,
            // build().mCompanyId("c1").create() yields arguments holding only m_company_id.
            if (mCompanyId != null) {
                bundle.putString(Keys.M_COMPANY_ID, mCompanyId);
            }
            if (mDepartment != null) {
                bundle.putParcelable(Keys.M_DEPARTMENT, mDepartment);
            }
            if (mSelectMode != null) {
                bundle.putInt(Keys.M_SELECT_MODE, mSelectMode);
            }
            if (mMaxSelectableCount != null) {
                bundle.putInt(Keys.M_MAX_SELECTABLE_COUNT, mMaxSelectableCount);
            }

            return bundle;
        }

        public DepartmentContactFragment create() {
            DepartmentContactFragment fragment = new DepartmentContactFragment();
            fragment.setArguments(bundle());
            return fragment;
        }
    }

    public static Builder build() {
        return new Builder();
    }


    public static class Parser {
        private Bundle bundle;

        private Parser(Bundle bundle) {
            this.bundle = bundle;
        }

        public boolean isNull() {
            return bundle == null;
        }

        /**
         * Every has-method returns false for a null Bundle, so into() on a parser over null
         * arguments changes nothing.
         */
        public boolean hasMCompanyId() {
            if (!isNull()) {
                return bundle.containsKey(Keys.M_COMPANY_ID);
            }

            return false;
        }

        public String mCompanyId() {
            if (!isNull()) {
                return bundle.getString(Keys.M_COMPANY_ID);
            }
            return null;
        }

        public boolean hasMDepartment() {
            if (!isNull()) {
                return bundle.containsKey(Keys.M_DEPARTMENT);
            }

            return false;
        }

        public SelectDepartment mDepartment() {
            if (!isNull()) {
                // The cast assumes the value under m_department is a SelectDepartment; a different
                // Parcelable stored under that key would throw ClassCastException.
                return (SelectDepartment) bundle.getParcelable(Keys.M_DEPARTMENT);
            }
            return null;
        }

        public boolean hasMSelectMode() {
            if (!isNull()) {
                return bundle.containsKey(Keys.M_SELECT_MODE);
            }

            return false;
        }

        /**
         * Returns defaultVal when the Bundle is null or lacks the key; Bundle.getInt also returns
         * it when the stored value is not an int.
         */
        public int mSelectMode(int defaultVal) {
            if (!isNull()) {
                return bundle.getInt(Keys.M_SELECT_MODE, defaultVal);
            }
            return defaultVal;
        }

        public boolean hasMMaxSelectableCount() {
            if (!isNull()) {
                return bundle.containsKey(Keys.M_MAX_SELECTABLE_COUNT);
            }

            return false;
        }

        public int mMaxSelectableCount(int defaultVal) {
            if (!isNull()) {
                return bundle.getInt(Keys.M_MAX_SELECTABLE_COUNT, defaultVal);
            }
            return defaultVal;
        }

        /**
         * Copies only keys that are present, so a missing key leaves the field as it is; for
         * example, without m_max_selectable_count the fragment keeps mMaxSelectableCount at 0. The
         * int readers receive the current field value as their default, which is used only if the
         * stored value is not an int.
         */
        public void into(DepartmentContactFragment target) {
            if (hasMCompanyId()) {
                target.mCompanyId = mCompanyId();
            }
            if (hasMDepartment()) {
                target.mDepartment = mDepartment();
            }
            if (hasMSelectMode()) {
                target.mSelectMode = mSelectMode(target.mSelectMode);
            }
            if (hasMMaxSelectableCount()) {
                target.mMaxSelectableCount = mMaxSelectableCount(target.mMaxSelectableCount);
            }
        }
    }

    /**
     * Wraps the Bundle without copying or checking it; a null Bundle is allowed and makes every
     * reader return its empty or default value.
     */
    public static Parser parse(Bundle bundle) {
        return new Parser(bundle);
    }
}
