/*
 * Carries arguments to WorkSheetCalendarSchedulingFragment through its arguments Bundle. Builder
 * collects the app id, worksheet, view, get type and page type. bundle writes only the values that
 * were set, and create makes a fragment carrying that bundle as its arguments. Parser reads such a
 * bundle, and into copies each present key onto the fragment's fields. saveState and restoreState
 * hold no fields, so nothing is kept across a state save through them.
 */
package com.lorbedor.presentation.ui.worksheet.fragment.appworksheet;

import android.os.Bundle;

import com.lorbedor.data.model.net.app.AppWorkSheet;
import com.lorbedor.data.model.net.worksheet.appworksheet.WorkSheetView;

public class WorkSheetCalendarSchedulingFragmentBundler {

  public static final String TAG = "WorkSheetCalendarSchedulingFragmentBundler";

  public static Bundle saveState(final WorkSheetCalendarSchedulingFragment target, Bundle state) {
    if(state == null) {
      state = new Bundle();
    }

    return state;
  }

  public static void restoreState(final WorkSheetCalendarSchedulingFragment target, final Bundle savedState) {
  }

  public static Builder build() {
    return new Builder();
  }

  /**
   * Accepts a null bundle, such as the arguments of a fragment built without create. Every has
   * method then returns false.
   */
  public static Parser parse(Bundle arg) {
    return new Parser(arg);
  }


  /**
   * The first four key strings equal those of the activity's bundler; m_page_type exists only
   * here.
   */
  public interface Keys {
    String M_APP_ID = "m_app_id";

    String M_APP_WORK_SHEET = "m_app_work_sheet";

    String M_WORK_SHEET_VIEW = "m_work_sheet_view";

    String M_GET_TYPE = "m_get_type";

    String M_PAGE_TYPE = "m_page_type";
  }

  public static class Builder {
    private String mAppId;
    private AppWorkSheet mAppWorkSheet;
    private WorkSheetView mWorkSheetView;
    /**
     * Boxed Integers let unset numbers be omitted from the bundle instead of being written as 0,
     * so the fragment's own defaults stay in force.
     */
    private Integer mGetType;
    private Integer mPageType;

    private Builder() {
    }

    public Builder mAppId(final String m_app_id) {
      mAppId = m_app_id;
      return this;
    }

    public Builder mAppWorkSheet(final AppWorkSheet m_app_work_sheet) {
      mAppWorkSheet = m_app_work_sheet;
      return this;
    }

    public Builder mWorkSheetView(final WorkSheetView m_work_sheet_view) {
      mWorkSheetView = m_work_sheet_view;
      return this;
    }

    public Builder mGetType(final int m_get_type) {
      mGetType = m_get_type;
      return this;
    }

    public Builder mPageType(final int m_page_type) {
      mPageType = m_page_type;
      return this;
    }

    /**
     * For example, a builder with only mAppId set yields a one-entry bundle, and Parser.into then
     * leaves the other four fragment fields unchanged.
     */
    public Bundle bundle() {
      Bundle bundler = new Bundle();
      if(mAppId != null) {
        bundler.putString(Keys.M_APP_ID, mAppId);
      }
      if(mAppWorkSheet != null) {
        bundler.putParcelable(Keys.M_APP_WORK_SHEET, mAppWorkSheet);
      }
      if(mWorkSheetView != null) {
        bundler.putParcelable(Keys.M_WORK_SHEET_VIEW, mWorkSheetView);
      }
      if(mGetType != null) {
        bundler.putInt(Keys.M_GET_TYPE, mGetType);
      }
      if(mPageType != null) {
        bundler.putInt(Keys.M_PAGE_TYPE, mPageType);
      }

      return bundler;
    }

    /**
     * The arguments are attached while the fragment is still new and not yet added to a manager,
     * which setArguments requires.
     */
    public WorkSheetCalendarSchedulingFragment create() {
      WorkSheetCalendarSchedulingFragment fragment = new WorkSheetCalendarSchedulingFragment();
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

    public int mGetType(int defaultValue) {
      return !isNull() ? bundle.getInt(Keys.M_GET_TYPE, defaultValue) :  defaultValue;
    }

    public boolean hasMPageType() {
      return !isNull() && bundle.containsKey(Keys.M_PAGE_TYPE);
    }

    /**
     * As with mGetType, the default is returned both when there is no bundle and when the key is
     * missing.
     */
    public int mPageType(int defaultValue) {
      return !isNull() ? bundle.getInt(Keys.M_PAGE_TYPE, defaultValue) :  defaultValue;
    }

    /**
     * Copies only keys that are present. mGetType and mPageType pass the field's current value as
     * the default, so an existing value survives when no entry is found.
     */
    public void into(WorkSheetCalendarSchedulingFragment target) {
      if(hasMAppId()) {
        target.mAppId = mAppId();
      }
      if(hasMAppWorkSheet()) {
        target.mAppWorkSheet = mAppWorkSheet();
      }
      if(hasMWorkSheetView()) {
        target.mWorkSheetView = mWorkSheetView();
      }
      if(hasMGetType()) {
        target.mGetType = mGetType(target.mGetType);
      }
      if(hasMPageType()) {
        target.mPageType = mPageType(target.mPageType);
      }
    }
  }
}
