/*
 * Moves the three arguments of SelectWorkSheetFilterOptionValueFragment through an Android Bundle.
 * Builder holds a filter item, a control and a back-button flag, writes only the ones that were
 * set, and create attaches the result as the new fragment's arguments. Parser reads the values
 * back, and into copies the ones that are present onto the fragment. The strings in Keys tie the
 * writer to the reader.
 */
package com.lorbedor.presentation.ui.worksheet.fragment.filter;

import android.os.Bundle;

import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;
import com.lorbedor.data.model.net.worksheet.filter.WorkSheetFilterItem;

@SuppressWarnings("ALL")
public class SelectWorkSheetFilterOptionValueFragmentBundler {
    public static final String TAG = "SelectWorkSheetFilterOptionValueFragmentBundler";

    public interface Keys {
        String M_WORK_SHEET_FILTER_ITEM = "m_work_sheet_filter_item";
        String M_CONTROL = "m_control";
        String M_SHOW_BACK = "m_show_back";
    }

    /**
     * Writes nothing into outState; a null outState is replaced with a new empty Bundle before it
     * is returned.
     */
    public static Bundle saveState(SelectWorkSheetFilterOptionValueFragment injectable, Bundle outState) {
        if (outState == null) outState = new Bundle();

        return outState;
    }

    public static void restoreState(SelectWorkSheetFilterOptionValueFragment target, Bundle savedState) {
        if (savedState == null) return;

    }

    public static Builder build() {
        return new Builder();
    }

    public static Parser parse(Bundle arg) {
        return new Parser(arg);
    }

    public static class Builder {
        private WorkSheetFilterItem mWorkSheetFilterItem;
        private WorksheetTemplateControl mControl;
        /**
         * Boxed so that an unset flag stays null and is skipped in bundle(), which leaves the
         * reader's default in force.
         */
        private Boolean mShowBack;

        private Builder() {
        }

        public Builder mWorkSheetFilterItem(WorkSheetFilterItem mWorkSheetFilterItem) {
            this.mWorkSheetFilterItem = mWorkSheetFilterItem;
            return this;
        }

        public Builder mControl(WorksheetTemplateControl mControl) {
            this.mControl = mControl;
            return this;
        }

        public Builder mShowBack(boolean mShowBack) {
            this.mShowBack = mShowBack;
            return this;
        }

        /**
         * A null filter item or control is left out, so the matching has-method in Parser reports
         * false for it.
         */
        public Bundle bundle() {
            Bundle bundle = new Bundle();
            if (mWorkSheetFilterItem != null)
                bundle.putParcelable(Keys.M_WORK_SHEET_FILTER_ITEM, mWorkSheetFilterItem);
            if (mControl != null)
                bundle.putParcelable(Keys.M_CONTROL, mControl);
            if (mShowBack != null)
                bundle.putBoolean(Keys.M_SHOW_BACK, mShowBack);
            return bundle;
        }

        public SelectWorkSheetFilterOptionValueFragment create() {
            SelectWorkSheetFilterOptionValueFragment fragment = new SelectWorkSheetFilterOptionValueFragment();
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

        public boolean hasMWorkSheetFilterItem() {
            return !isNull() && bundle.containsKey(Keys.M_WORK_SHEET_FILTER_ITEM);
        }

        /**
         * Returns null both when the bundle is null and when the key is absent.
         */
        public WorkSheetFilterItem mWorkSheetFilterItem() {
            if (isNull()) return null;
            return bundle.getParcelable(Keys.M_WORK_SHEET_FILTER_ITEM);
        }

        public boolean hasMControl() {
            return !isNull() && bundle.containsKey(Keys.M_CONTROL);
        }

        public WorksheetTemplateControl mControl() {
            if (isNull()) return null;
            return bundle.getParcelable(Keys.M_CONTROL);
        }

        public boolean hasMShowBack() {
            return !isNull() && bundle.containsKey(Keys.M_SHOW_BACK);
        }

        /**
         * Falls back to defaultVal for a null bundle or a missing key.
         */
        public boolean mShowBack(boolean defaultVal) {
            if (isNull()) return defaultVal;
            return bundle.getBoolean(Keys.M_SHOW_BACK, defaultVal);
        }


        /**
         * Only keys that are present overwrite fields. A Bundle that holds just the control leaves
         * mWorkSheetFilterItem and mShowBack at their current values, and mShowBack also uses its
         * current value as the fallback.
         */
        public void into(SelectWorkSheetFilterOptionValueFragment target) {
            if (hasMControl())
                target.mControl = mControl();
            if (hasMShowBack())
                target.mShowBack = mShowBack(target.mShowBack);
            if (hasMWorkSheetFilterItem())
                target.mWorkSheetFilterItem = mWorkSheetFilterItem();
        }
    }
}
