/*
 * Carries launch arguments into WorkSheetCalendarSchedulingActivity through an Intent's extras.
 * Builder collects the app id, worksheet, view and get type, plus intent flags, transition
 * animations and start options. bundle, intent and start then turn these into extras and launch
 * the activity. Parser reads the extras back, and into copies each present key onto the activity's
 * fields. saveState and restoreState keep no fields.
 */
package com.lorbedor.presentation.ui.worksheet.fragment.appworksheet;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.lorbedor.data.model.net.app.AppWorkSheet;
import com.lorbedor.data.model.net.worksheet.appworksheet.WorkSheetView;

public class WorkSheetCalendarSchedulingActivityBundler {

  public static final String TAG = "WorkSheetCalendarSchedulingActivityBundler";

  /**
   * Only guarantees a non-null bundle; nothing is read from target or written into state.
   */
  public static Bundle saveState(final WorkSheetCalendarSchedulingActivity target, Bundle state) {
    if(state == null) {
      state = new Bundle();
    }

    return state;
  }

  public static void restoreState(final WorkSheetCalendarSchedulingActivity target, final Bundle savedState) {
  }

  public static Builder build() {
    return new Builder();
  }

  public static Parser parse(Bundle arg) {
    return new Parser(arg);
  }

  /**
   * A null intent yields a Parser over null, on which every has method returns false and into
   * changes nothing.
   */
  public static Parser parse(Intent arg) {
    return arg == null ? new Parser(null) : parse(arg.getExtras());
  }

  /**
   * Shared by Builder.bundle and Parser, so a key string changed here no longer matches extras
   * written with the old value.
   */
  public interface Keys {
    String M_APP_ID = "m_app_id";

    String M_APP_WORK_SHEET = "m_app_work_sheet";

    String M_WORK_SHEET_VIEW = "m_work_sheet_view";

    String M_GET_TYPE = "m_get_type";
  }

  public static class Builder {
    private String mAppId;
    private AppWorkSheet mAppWorkSheet;
    private WorkSheetView mWorkSheetView;
    /**
     * Boxed so an unset type can be told apart from 0 and left out of the bundle, letting the
     * activity keep its default of 1.
     */
    private Integer mGetType;
    /**
     * Accumulated by OR, so addFlag calls combine rather than replace one another; it stays 0 when
     * none is added.
     */
    private int flags;
    private int enterAnimRes;
    private int exitAnimRes;

    private Bundle options;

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

    public Builder addFlag(int flag) {
      // For example, adding 0x10000000 and then 0x04000000 leaves flags at 0x14000000.
      flags |= flag;
      return this;
    }

    public Builder enterAnimRes(int enterAnimRes) {
      this.enterAnimRes = enterAnimRes;
      return this;
    }

    public Builder exitAnimRes(int exitAnimRes) {
      this.exitAnimRes = exitAnimRes;
      return this;
    }

    public Builder options(Bundle options) {
      this.options = options;
      return this;
    }

    /**
     * Only non-null values get a key, so an unset field is absent and Parser.into leaves the
     * target's field as it was.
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

      return bundler;
    }

    public Intent intent(Context context) {
      Intent intent = new Intent(context, WorkSheetCalendarSchedulingActivity.class);
      intent.putExtras(bundle());
      // setFlags replaces the intent's flags with the accumulated set rather than adding to them.
      intent.setFlags(flags);

      return intent;
    }

    public void start(Context context) {
      // The options bundle is passed only when one was supplied; otherwise the plain startActivity
      // overload is used.
      if(options == null) {
        context.startActivity(intent(context));
      } else {
        context.startActivity(intent(context), options);
      }

      // The transition is overridden only when the context is an Activity. If no animations were
      // set, both resource ids are 0, which requests no transition animation.
      if(context instanceof Activity) {
        ((Activity) context).overridePendingTransition(enterAnimRes, exitAnimRes);
      }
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

    /**
     * Falls back to defaultValue when there is no bundle or no entry; into passes the field's
     * current value so it survives.
     */
    public int mGetType(int defaultValue) {
      return !isNull() ? bundle.getInt(Keys.M_GET_TYPE, defaultValue) :  defaultValue;
    }

    /**
     * Each field is overwritten only when its key exists. A key present with a null value still
     * writes null into the field.
     */
    public void into(WorkSheetCalendarSchedulingActivity target) {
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
    }
  }
}
