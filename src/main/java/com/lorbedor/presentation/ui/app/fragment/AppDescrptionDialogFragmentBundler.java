/*
 * Carries the dialog's two arguments through a Bundle. Builder collects them and writes them under
 * the Keys names, create attaches that Bundle as the new fragment's arguments, and Parser reads
 * the values back and copies them into a fragment with into. Only values that were set get
 * written, and into only overwrites fields whose key is present, so an absent argument leaves the
 * fragment's current value. saveState and restoreState keep no state of their own.
 */
package com.lorbedor.presentation.ui.app.fragment;

import android.os.Bundle;

import com.lorbedor.data.model.net.app.AppDetailData;

public class AppDescrptionDialogFragmentBundler {
    public static final String TAG = "AppDescrptionDialogFragmentBundler";

    public static void restoreState(final AppDescrptionDialogFragment target, Bundle savedInstanceState) {

    }

    public static Bundle saveState(final AppDescrptionDialogFragment target, Bundle outState) {
        // A null outState yields a new empty Bundle, so callers always get a non-null result.
        Bundle result = outState != null ? outState : new Bundle();
        return result;
    }

    public static Builder build() {
        return new Builder();
    }

    public static Parser parse(Bundle bundle) {
        return new Parser(bundle);
    }

    public interface Keys {
        String M_APP_DETAIL_DATA = "m_app_detail_data";
        String M_CAN_EDIT = "m_can_edit";
    }

    public static class Builder {
        private AppDetailData mAppDetailData;

        /**
         * Boxed so that an unset flag (null) can be told apart from false and left out of the
         * Bundle.
         */
        private Boolean mCanEdit;

        private Builder() {
        }

        public Builder mAppDetailData(AppDetailData mAppDetailData) {
            this.mAppDetailData = mAppDetailData;
            return this;
        }

        public Builder mCanEdit(boolean mCanEdit) {
            this.mCanEdit = mCanEdit;
            return this;
        }

        public Bundle bundle() {
            Bundle bundle = new Bundle();
            if (this.mAppDetailData != null) {
                bundle.putParcelable(Keys.M_APP_DETAIL_DATA, mAppDetailData);
            }
            if (this.mCanEdit != null) {
                bundle.putBoolean(Keys.M_CAN_EDIT, mCanEdit);
            }
            return bundle;
        }

        public AppDescrptionDialogFragment create() {
            AppDescrptionDialogFragment fragment = new AppDescrptionDialogFragment();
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
            return !isNull() && this.bundle.containsKey(Keys.M_APP_DETAIL_DATA);
        }

        public AppDetailData mAppDetailData() {
            if (isNull())
                return null;
            return this.bundle.getParcelable(Keys.M_APP_DETAIL_DATA);
        }

        public boolean hasMCanEdit() {
            return !isNull() && this.bundle.containsKey(Keys.M_CAN_EDIT);
        }

        /**
         * def is returned when there is no Bundle and, through getBoolean, when the key is
         * missing.
         */
        public boolean mCanEdit(boolean def) {
            if (isNull())
                return def;
            return this.bundle.getBoolean(Keys.M_CAN_EDIT, def);
        }


        public void into(final AppDescrptionDialogFragment target) {
            if (hasMAppDetailData()) {
                target.mAppDetailData = mAppDetailData();
            }
            if (hasMCanEdit()) {
                // Passing the current field value as the default keeps it unchanged if the stored
                // value cannot be read; a Bundle built with mCanEdit(true) sets the field to true,
                // while one built without it never reaches this line.
                target.mCanEdit = mCanEdit(target.mCanEdit);
            }
        }
    }

}
