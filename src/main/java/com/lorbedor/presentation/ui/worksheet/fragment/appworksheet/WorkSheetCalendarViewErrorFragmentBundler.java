/*
 * Moves the five arguments of WorkSheetCalendarViewErrorFragment into and out of a Bundle. Builder
 * collects optional values and bundle() writes only those that were set; create() attaches that
 * Bundle to a new fragment. Parser reads a Bundle that may be null, and into() copies each present
 * value onto the fragment's matching field, which Bundler.inject relies on. saveState and
 * restoreState keep no fragment state.
 */
package com.lorbedor.presentation.ui.worksheet.fragment.appworksheet;

import android.os.Bundle;

import com.lorbedor.data.model.net.app.AppWorkSheet;
import com.lorbedor.data.model.net.worksheet.appworksheet.WorkSheetView;

public class WorkSheetCalendarViewErrorFragmentBundler {
  public static final String TAG = "WorkSheetCalendarViewErrorFragmentBundler";

  /**
   * These five key strings equal the matching keys in
   * WorkSheetCalendarViewContainerFragmentBundler, so a Bundle written by either Builder reads the
   * same way in either Parser for these keys.
   */
  public interface Keys {
    String M_APP_ID = "m_app_id";
    String M_APP_WORK_SHEET = "m_app_work_sheet";
    String M_WORK_SHEET_VIEW = "m_work_sheet_view";
    String IS_ADMIN_OR_OWNER = "is_admin_or_owner";
    String M_PROJECT_ID = "m_project_id";
  }

  /**
   * Returns the given state, or a new empty Bundle when it is null; no field is saved.
   */
  public static Bundle saveState(WorkSheetCalendarViewErrorFragment object, Bundle state) {
    if(state == null) state = new Bundle();
    return state;
  }

  /**
   * No fragment state is restored.
   */
  public static void restoreState(WorkSheetCalendarViewErrorFragment object, Bundle savedState) {
  }

  public static Builder build() {
    return new Builder();
  }

  public static Parser parse(Bundle args) {
    return new Parser(args);
  }

  public static class Builder {
    private String mAppId = null;
    private AppWorkSheet mAppWorkSheet = null;
    private WorkSheetView mWorkSheetView = null;
    /**
     * Boxed so that null means "not set" and the key is left out of the Bundle.
     */
    private Boolean isAdminOrOwner = null;
    private String mProjectId = null;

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

    /**
     * After any call, false included, the key is written, because the primitive is boxed into a
     * non-null field.
     */
    public Builder isAdminOrOwner(boolean isAdminOrOwner) {
      this.isAdminOrOwner = isAdminOrOwner;
      return this;
    }

    public Builder mProjectId(String mProjectId) {
      this.mProjectId = mProjectId;
      return this;
    }

    /**
     * A value is put only when non-null; e.g. setting only mProjectId yields a Bundle with just
     * m_project_id.
     */
    public Bundle bundle() {
      Bundle bundle = new Bundle();
      if(mAppId != null) {
        bundle.putString(Keys.M_APP_ID, mAppId);
      }
      if(mAppWorkSheet != null) {
        bundle.putParcelable(Keys.M_APP_WORK_SHEET, mAppWorkSheet);
      }
      if(mWorkSheetView != null) {
        bundle.putParcelable(Keys.M_WORK_SHEET_VIEW, mWorkSheetView);
      }
      if(isAdminOrOwner != null) {
        bundle.putBoolean(Keys.IS_ADMIN_OR_OWNER, isAdminOrOwner);
      }
      if(mProjectId != null) {
        bundle.putString(Keys.M_PROJECT_ID, mProjectId);
      }
      return bundle;
    }

    /**
     * The Bundle is built now, so setter calls made on the Builder later are not seen by this
     * fragment.
     */
    public WorkSheetCalendarViewErrorFragment create() {
      WorkSheetCalendarViewErrorFragment fragment = new WorkSheetCalendarViewErrorFragment();
      fragment.setArguments(bundle());
      return fragment;
    }
  }

  /**
   * A null Bundle reads as empty: each has* method returns false and each getter returns null or
   * the default.
   */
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
      if(isNull()) return null;
      return bundle.getString(Keys.M_APP_ID);
    }

    public boolean hasMAppWorkSheet() {
      return !isNull() && bundle.containsKey(Keys.M_APP_WORK_SHEET);
    }

    public AppWorkSheet mAppWorkSheet() {
      if(isNull()) return null;
      return (AppWorkSheet) bundle.getParcelable(Keys.M_APP_WORK_SHEET);
    }

    public boolean hasMWorkSheetView() {
      return !isNull() && bundle.containsKey(Keys.M_WORK_SHEET_VIEW);
    }

    public WorkSheetView mWorkSheetView() {
      if(isNull()) return null;
      return (WorkSheetView) bundle.getParcelable(Keys.M_WORK_SHEET_VIEW);
    }

    public boolean hasIsAdminOrOwner() {
      return !isNull() && bundle.containsKey(Keys.IS_ADMIN_OR_OWNER);
    }

    /**
     * Falls back to defaultValue when there is no Bundle or no such key.
     */
    public boolean isAdminOrOwner(boolean defaultValue) {
      return !isNull() ? bundle.getBoolean(Keys.IS_ADMIN_OR_OWNER, defaultValue) : defaultValue;
    }

    public boolean hasMProjectId() {
      return !isNull() && bundle.containsKey(Keys.M_PROJECT_ID);
    }

    public String mProjectId() {
      if(isNull()) return null;
      return bundle.getString(Keys.M_PROJECT_ID);
    }

    /**
     * Fields whose key is absent keep their value; isAdminOrOwner passes the field's current value
     * as the default, so a non-boolean stored value leaves it unchanged.
     */
    public void into(WorkSheetCalendarViewErrorFragment fragment) {
      if(hasMAppId()) {
        fragment.mAppId = mAppId();
      }
      if(hasMAppWorkSheet()) {
        fragment.mAppWorkSheet = mAppWorkSheet();
      }
      if(hasMWorkSheetView()) {
        fragment.mWorkSheetView = mWorkSheetView();
      }
      if(hasIsAdminOrOwner()) {
        fragment.isAdminOrOwner = isAdminOrOwner(fragment.isAdminOrOwner);
      }
      if(hasMProjectId()) {
        fragment.mProjectId = mProjectId();
      }
    }
  }
}
