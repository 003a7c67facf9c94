/*
 * Moves the six arguments of WorkSheetCalendarViewContainerFragment into and out of an Android
 * Bundle under the string keys in Keys. Builder collects optional values, bundle() writes only
 * those that were set, and create() makes a new fragment carrying that Bundle as its arguments.
 * Parser wraps a Bundle that may be null: the has* methods report whether a key is present, the
 * getters fall back to null or a caller-given default, and into() copies only the present values
 * onto the fragment's fields. saveState and restoreState keep no fragment state.
 */
package com.lorbedor.presentation.ui.worksheet.fragment.appworksheet;

import android.os.Bundle;

import com.lorbedor.data.model.net.app.AppWorkSheet;
import com.lorbedor.data.model.net.worksheet.appworksheet.WorkSheetView;

public class WorkSheetCalendarViewContainerFragmentBundler {
  public static final String TAG = "WorkSheetCalendarViewContainerFragmentBundler";

  /**
   * Builder writes and Parser reads through these same constants, so changing a key string here
   * changes both sides at once.
   */
  public interface Keys {
    String M_APP_ID = "m_app_id";
    String M_APP_WORK_SHEET = "m_app_work_sheet";
    String M_WORK_SHEET_VIEW = "m_work_sheet_view";
    String IS_ADMIN_OR_OWNER = "is_admin_or_owner";
    String M_PROJECT_ID = "m_project_id";
    String M_GET_TYPE = "m_get_type";
  }

  /**
   * Writes no fragment fields; it only ensures a non-null Bundle, returning the given one or a new
   * empty one.
   */
  public static Bundle saveState(WorkSheetCalendarViewContainerFragment object, Bundle state) {
    if(state == null) state = new Bundle();
    return state;
  }

  public static void restoreState(WorkSheetCalendarViewContainerFragment object, Bundle savedState) {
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
     * The boxed Boolean and Integer fields use null to mean "never set", so bundle() can leave the
     * key out rather than writing false or 0.
     */
    private Boolean isAdminOrOwner = null;
    private String mProjectId = null;
    private Integer mGetType = null;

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
     * The primitive is boxed into the field, so any call, even with false, makes bundle() write
     * the key.
     */
    public Builder isAdminOrOwner(boolean isAdminOrOwner) {
      this.isAdminOrOwner = isAdminOrOwner;
      return this;
    }

    public Builder mProjectId(String mProjectId) {
      this.mProjectId = mProjectId;
      return this;
    }

    public Builder mGetType(int mGetType) {
      this.mGetType = mGetType;
      return this;
    }

    /**
     * A value is put only when non-null; e.g. build().mAppId("a").bundle() holds just m_app_id,
     * and parse() of it answers false to hasMProjectId().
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
      if(mGetType != null) {
        bundle.putInt(Keys.M_GET_TYPE, mGetType);
      }
      return bundle;
    }

    /**
     * The Bundle is built at this call, so setter calls made on the Builder afterwards do not
     * reach this fragment.
     */
    public WorkSheetCalendarViewContainerFragment create() {
      WorkSheetCalendarViewContainerFragment fragment = new WorkSheetCalendarViewContainerFragment();
      fragment.setArguments(bundle());
      return fragment;
    }
  }

  /**
   * Each accessor checks isNull() first, so a null Bundle reads like an empty one.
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
     * Gives defaultValue both when there is no Bundle and when Bundle.getBoolean finds no such
     * key.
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

    public boolean hasMGetType() {
      return !isNull() && bundle.containsKey(Keys.M_GET_TYPE);
    }

    /**
     * With no m_get_type key, mGetType(3) returns 3.
     */
    public int mGetType(int defaultValue) {
      return !isNull() ? bundle.getInt(Keys.M_GET_TYPE, defaultValue) : defaultValue;
    }

    /**
     * Absent keys leave the fragment's fields as they were; for the boolean and int the field's
     * current value is passed as the default, so a stored value of another type also leaves it
     * unchanged.
     */
    public void into(WorkSheetCalendarViewContainerFragment fragment) {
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
      if(hasMGetType()) {
        fragment.mGetType = mGetType(fragment.mGetType);
      }
    }
  }
}
