/*
 * Maps the fragment's four @Arg fields to and from Bundle keys. Builder collects the values, and
 * bundle() writes only those that were set, either as a Bundle or as arguments on a new fragment.
 * Parser reads a Bundle back, and into() copies only the keys present, so fields without a key
 * keep their current values. saveState and restoreState carry no fields.
 */
package com.lorbedor.widget.fragment;

import android.os.Bundle;

public class WidgetSelectAppFragmentBundler {
    public static final String TAG = "WidgetSelectAppFragmentBundler";

    public interface Keys {
        String M_WIDGET_TYPE = "m_widget_type";
        String M_SELECT_TYPE = "m_select_type";
        String M_APP_ID = "m_app_id";
        String M_WORK_SHEET_ID = "m_work_sheet_id";
    }

    /**
     * Adds no entries: it returns the given Bundle, or a new empty one when state is null.
     * restoreState reads nothing.
     */
    public static Bundle saveState(WidgetSelectAppFragment widgetSelectAppFragment, Bundle state) {
        return state == null ? new Bundle() : state;
    }

    public static void restoreState(WidgetSelectAppFragment widgetSelectAppFragment, Bundle savedInstanceState) {
    }

    public static Builder build() {
        return new Builder();
    }

    public static Parser parse(Bundle state) {
        return new Parser(state);
    }

    public static class Parser {
        private Bundle bundle;

        private Parser(Bundle state) {
            bundle = state;
        }

        public boolean isNull() {
            return bundle == null;
        }

        public boolean hasMWidgetType () {
            return !isNull() && bundle.containsKey(Keys.M_WIDGET_TYPE);
        }

        public int mWidgetType (int ifNothing) {
            // A null bundle or a missing key both yield ifNothing.
            if(isNull()) return ifNothing; return bundle.getInt(Keys.M_WIDGET_TYPE, ifNothing);
        }

        public boolean hasMSelectType () {
            return !isNull() && bundle.containsKey(Keys.M_SELECT_TYPE);
        }

        public int mSelectType (int ifNothing) {
            if(isNull()) return ifNothing; return bundle.getInt(Keys.M_SELECT_TYPE, ifNothing);
        }

        public boolean hasMAppId () {
            return !isNull() && bundle.containsKey(Keys.M_APP_ID);
        }

        public String mAppId () {
            // Gives null for a null bundle or a missing key. mWorkSheetId behaves the same way.
            if(isNull()) return null; return bundle.getString(Keys.M_APP_ID);
        }

        public boolean hasMWorkSheetId () {
            return !isNull() && bundle.containsKey(Keys.M_WORK_SHEET_ID);
        }

        public String mWorkSheetId () {
            if(isNull()) return null; return bundle.getString(Keys.M_WORK_SHEET_ID);
        }

        /**
         * Passing the current field value as the default keeps it when the key is absent. For
         * example, a bundle holding only the select type 1 and an app id sets those two fields and
         * leaves mWidgetType and mWorkSheetId unchanged.
         */
        public void into(WidgetSelectAppFragment widgetSelectAppFragment) {
            if (hasMWidgetType()) widgetSelectAppFragment.mWidgetType = mWidgetType(widgetSelectAppFragment.mWidgetType);
            if (hasMSelectType()) widgetSelectAppFragment.mSelectType = mSelectType(widgetSelectAppFragment.mSelectType);
            if (hasMAppId()) widgetSelectAppFragment.mAppId = mAppId();
            if (hasMWorkSheetId()) widgetSelectAppFragment.mWorkSheetId = mWorkSheetId();
        }
    }

    public static class Builder {
        /**
         * The boxed types let null mean "not set", so a value of 0 is still written to the bundle
         * while an unset value is not.
         */
        private Integer mWidgetType;
        private Integer mSelectType;
        private String mAppId;
        private String mWorkSheetId;

        private Builder() {
            //No-op
        }

        public Builder mWidgetType(int mWidgetType) {
            this.mWidgetType = mWidgetType;
            return this;
        }

        public Builder mSelectType(int mSelectType) {
            this.mSelectType = mSelectType;
            return this;
        }

        public Builder mAppId(String mAppId) {
            this.mAppId = mAppId;
            return this;
        }

        public Builder mWorkSheetId(String mWorkSheetId) {
            this.mWorkSheetId = mWorkSheetId;
            return this;
        }

        public Bundle bundle() {
            final Bundle bundle = new Bundle();
            if (mWidgetType != null) bundle.putInt(Keys.M_WIDGET_TYPE, mWidgetType);
            if (mSelectType != null) bundle.putInt(Keys.M_SELECT_TYPE, mSelectType);
            if (mAppId != null) bundle.putString(Keys.M_APP_ID, mAppId);
            if (mWorkSheetId != null) bundle.putString(Keys.M_WORK_SHEET_ID, mWorkSheetId);
            return bundle;
        }

        /**
         * The arguments set here are what Bundler.inject reads back in the fragment's
         * initInjector.
         */
        public WidgetSelectAppFragment create() {
            final WidgetSelectAppFragment widgetSelectAppFragment =  new WidgetSelectAppFragment();
            widgetSelectAppFragment.setArguments(bundle());
            return widgetSelectAppFragment;
        }
    }
}
