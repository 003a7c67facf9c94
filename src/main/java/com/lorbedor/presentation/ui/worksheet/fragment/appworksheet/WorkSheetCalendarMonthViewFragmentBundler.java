package com.lorbedor.presentation.ui.worksheet.fragment.appworksheet;

import android.os.Bundle;

import com.lorbedor.data.model.net.app.AppWorkSheet;
import com.lorbedor.data.model.net.worksheet.appworksheet.WorkSheetView;

/**
 * Argument helper for the fragment: Builder writes the non-null arguments into a Bundle, and
 * Parser copies back only the keys that are present.
 */
public class WorkSheetCalendarMonthViewFragmentBundler {
    public static final String TAG = "WorkSheetCalendarMonthViewFragmentBundler";

    public interface Keys {
        String M_APP_ID = "m_app_id";
        String M_APP_WORK_SHEET = "m_app_work_sheet";
        String M_WORK_SHEET_VIEW = "m_work_sheet_view";
        String M_GET_TYPE = "m_get_type";
    }

    /**
     * No state is saved or restored; the arguments alone rebuild the fragment.
     */
    public static void restoreState(WorkSheetCalendarMonthViewFragment target, Bundle state) {
    }

    public static Bundle saveState(WorkSheetCalendarMonthViewFragment target, Bundle state) {
        // Returns the given bundle unchanged, or a new empty one when state is null.
        Bundle bundle = state == null ? new Bundle() : state;
        return bundle;
    }

    public static Builder build() {
        return new Builder();
    }

    public static Parser parse(Bundle extras) {
        return new Parser(extras);
    }

    public static class Parser {
        private Bundle bundle;

        private Parser(Bundle bundle) {
            this.bundle = bundle;
        }

        public boolean isNull() {
            return bundle == null;
        }

        public boolean hasMAppId() {
            return !isNull() && bundle.containsKey(Keys.M_APP_ID);
        }

        public String mAppId() {
            return isNull() ? null : bundle.getString(Keys.M_APP_ID);
        }

        public boolean hasMAppWorkSheet() {
            return !isNull() && bundle.containsKey(Keys.M_APP_WORK_SHEET);
        }

        public AppWorkSheet mAppWorkSheet() {
            return isNull() ? null : (AppWorkSheet) bundle.getParcelable(Keys.M_APP_WORK_SHEET);
        }

        public boolean hasMWorkSheetView() {
            return !isNull() && bundle.containsKey(Keys.M_WORK_SHEET_VIEW);
        }

        public WorkSheetView mWorkSheetView() {
            return isNull() ? null : (WorkSheetView) bundle.getParcelable(Keys.M_WORK_SHEET_VIEW);
        }

        public boolean hasMGetType() {
            return !isNull() && bundle.containsKey(Keys.M_GET_TYPE);
        }

        /**
         * Falls back to defaultValue both when the bundle is null and when the key is absent.
         */
        public int mGetType(int defaultValue) {
            return isNull() ? defaultValue : bundle.getInt(Keys.M_GET_TYPE, defaultValue);
        }

        /**
         * Fields whose keys are absent keep their current values, so mGetType stays at its default
         * of 1 unless it is set.
         */
        public void into(WorkSheetCalendarMonthViewFragment target) {
            if (hasMAppId()) {
                target.mAppId = mAppId();
            }
            if (hasMAppWorkSheet()) {
                target.mAppWorkSheet = mAppWorkSheet();
            }
            if (hasMWorkSheetView()) {
                target.mWorkSheetView = mWorkSheetView();
            }
            if (hasMGetType()) {
                target.mGetType = mGetType(target.mGetType);
            }
        }
    }

    public static class Builder {
        private String mAppId;
        private AppWorkSheet mAppWorkSheet;
        private WorkSheetView mWorkSheetView;
        /**
         * Boxed so that "never set" can be told apart from 0; mGetType is written to the Bundle
         * only when it has been set.
         */
        private Integer mGetType;

        private Builder() {
        }

        public Builder mAppId(String mAppId) {
            this.mAppId = mAppId;
            return this;
        }

        public Builder mAppWorkSheet(AppWorkSheet mAppWorkSheet) {
            this.mAppWorkSheet = mAppWorkSheet;
            return this;
        }

        public Builder mWorkSheetView(WorkSheetView mWorkSheetView) {
            this.mWorkSheetView = mWorkSheetView;
            return this;
        }

        public Builder mGetType(int mGetType) {
            this.mGetType = mGetType;
            return this;
        }

        /**
         * Null arguments are left out of the Bundle rather than stored as null, so hasX() on the
         * parsed side reports false for them.
         */
        public Bundle bundle() {
            Bundle bundler = new Bundle();
            if (mAppId != null) {
                bundler.putString(Keys.M_APP_ID, mAppId);
            }
            if (mAppWorkSheet != null) {
                bundler.putParcelable(Keys.M_APP_WORK_SHEET, mAppWorkSheet);
            }
            if (mWorkSheetView != null) {
                bundler.putParcelable(Keys.M_WORK_SHEET_VIEW, mWorkSheetView);
            }
            if (mGetType != null) {
                bundler.putInt(Keys.M_GET_TYPE, mGetType);
            }
            return bundler;
        }

        public WorkSheetCalendarMonthViewFragment create() {
            WorkSheetCalendarMonthViewFragment fragment = new WorkSheetCalendarMonthViewFragment();
            fragment.setArguments(bundle());
            return fragment;
        }
    }
}
