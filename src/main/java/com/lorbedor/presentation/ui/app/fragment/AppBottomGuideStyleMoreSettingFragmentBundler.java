/*
 * Builds this fragment with its argument bundle and reads that bundle back. Builder.create stores
 * mAppDetailData under Keys.M_APP_DETAIL_DATA and leaves the key out when the value is null.
 * Parser.into copies the value into the fragment only when the key exists, so a missing argument
 * leaves the field untouched. saveState and restoreState carry no fields: saveState returns the
 * given bundle, or a new empty one when it is null.
 */
package com.lorbedor.presentation.ui.app.fragment;

import android.os.Bundle;

import com.lorbedor.data.model.net.app.AppDetailData;

public class AppBottomGuideStyleMoreSettingFragmentBundler {

    public static final String TAG = "AppBottomGuideStyleMoreSettingFragmentBundler";

    public interface Keys {
        String M_APP_DETAIL_DATA = "m_app_detail_data";
    }

    public static Bundle saveState(AppBottomGuideStyleMoreSettingFragment target, Bundle state) {
        if (state == null) {
            state = new Bundle();
        }
        return state;
    }

    public static void restoreState(AppBottomGuideStyleMoreSettingFragment target, Bundle state) {
    }

    public static class Builder {
        private AppDetailData mAppDetailData;

        private Builder() {
        }

        public Builder mAppDetailData(AppDetailData mAppDetailData) {
            this.mAppDetailData = mAppDetailData;
            return this;
        }

        public Bundle bundle() {
            Bundle bundle = new Bundle();
            // Omitting the key for null lets Parser.hasMAppDetailData tell "not supplied" apart
            // from a supplied value.
            if (mAppDetailData != null) bundle.putParcelable(Keys.M_APP_DETAIL_DATA, mAppDetailData);
            return bundle;
        }

        public AppBottomGuideStyleMoreSettingFragment create() {
            AppBottomGuideStyleMoreSettingFragment fragment = new AppBottomGuideStyleMoreSettingFragment();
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

        public boolean hasMAppDetailData() {
            // Tests for the key rather than the value, so a bundle that holds the key mapped to
            // null still overwrites the field with null.
            return !isNull() && bundle.containsKey(Keys.M_APP_DETAIL_DATA);
        }
        public AppDetailData mAppDetailData() {
            // Returns null for a null bundle, and also when the key is absent.
            if (isNull()) {
                return null;
            }
            return (AppDetailData) bundle.getParcelable(Keys.M_APP_DETAIL_DATA);
        }

        public void into(AppBottomGuideStyleMoreSettingFragment target) {
            if (hasMAppDetailData()) target.mAppDetailData = mAppDetailData();
        }
    }

    public static Builder build() {
        return new Builder();
    }

    public static Parser parse(Bundle bundle) {
        return new Parser(bundle);
    }
}
