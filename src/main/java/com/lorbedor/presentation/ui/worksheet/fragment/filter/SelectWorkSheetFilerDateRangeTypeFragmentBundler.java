/*
 * Packs the two arguments of SelectWorkSheetFilerDateRangeTypeFragment into an Android Bundle and
 * reads them back. Builder collects optional values and either returns the Bundle or creates the
 * fragment with it set as its arguments. Parser wraps a Bundle that may be null and copies onto
 * the fragment only the keys that are present. Both sides use the key strings in Keys, so a value
 * written under one key must be read under that same key.
 */
package com.lorbedor.presentation.ui.worksheet.fragment.filter;

import android.os.Bundle;

@SuppressWarnings("ALL")
public class SelectWorkSheetFilerDateRangeTypeFragmentBundler {
    public static final String TAG = "SelectWorkSheetFilerDateRangeTypeFragmentBundler";

    public interface Keys {
        String M_SELECT_TYPE = "m_select_type";
        String M_SHOW_BACK = "m_show_back";
    }

    /**
     * Writes no fields and returns outState, or a new Bundle when outState is null.
     */
    public static Bundle saveState(SelectWorkSheetFilerDateRangeTypeFragment injectable, Bundle outState) {
        if (outState == null) outState = new Bundle();

        return outState;
    }

    public static void restoreState(SelectWorkSheetFilerDateRangeTypeFragment target, Bundle savedState) {
        if (savedState == null) return;

    }

    public static Builder build() {
        return new Builder();
    }

    public static Parser parse(Bundle arg) {
        return new Parser(arg);
    }

    public static class Builder {
        /**
         * Boxed so that null means the value was never set; bundle() then leaves that key out
         * instead of writing 0 or false.
         */
        private Integer mSelectType;
        private Boolean mShowBack;

        private Builder() {
        }

        public Builder mSelectType(int mSelectType) {
            this.mSelectType = mSelectType;
            return this;
        }

        public Builder mShowBack(boolean mShowBack) {
            this.mShowBack = mShowBack;
            return this;
        }

        public Bundle bundle() {
            Bundle bundle = new Bundle();
            if (mSelectType != null)
                bundle.putInt(Keys.M_SELECT_TYPE, mSelectType);
            if (mShowBack != null)
                bundle.putBoolean(Keys.M_SHOW_BACK, mShowBack);
            return bundle;
        }

        public SelectWorkSheetFilerDateRangeTypeFragment create() {
            SelectWorkSheetFilerDateRangeTypeFragment fragment = new SelectWorkSheetFilerDateRangeTypeFragment();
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

        public boolean hasMSelectType() {
            return !isNull() && bundle.containsKey(Keys.M_SELECT_TYPE);
        }

        /**
         * A null bundle and a missing key both yield defaultVal.
         */
        public int mSelectType(int defaultVal) {
            if (isNull()) return defaultVal;
            return bundle.getInt(Keys.M_SELECT_TYPE, defaultVal);
        }

        public boolean hasMShowBack() {
            return !isNull() && bundle.containsKey(Keys.M_SHOW_BACK);
        }

        public boolean mShowBack(boolean defaultVal) {
            if (isNull()) return defaultVal;
            return bundle.getBoolean(Keys.M_SHOW_BACK, defaultVal);
        }


        /**
         * Each field is overwritten only when its key is present, and the fragment's current value
         * is the fallback. A Bundle built with just mShowBack(true) sets mShowBack and leaves
         * mSelectType as it was.
         */
        public void into(SelectWorkSheetFilerDateRangeTypeFragment target) {
            if (hasMSelectType())
                target.mSelectType = mSelectType(target.mSelectType);
            if (hasMShowBack())
                target.mShowBack = mShowBack(target.mShowBack);
        }
    }
}
