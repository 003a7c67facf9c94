/*
 * Carries the launch values of SelectWorkSheetOptionFragment in its argument Bundle. Builder sets
 * them through chained calls, bundle() stores the non-null ones under the Keys strings, and
 * create() returns a new fragment with that Bundle as its arguments. Parser reads a Bundle that
 * may be null, and into() assigns each present value to the fragment's @Arg fields. saveState and
 * restoreState carry no state.
 */
package com.lorbedor.presentation.ui.worksheet.fragment;

import android.os.Bundle;

import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;

public class SelectWorkSheetOptionFragmentBundler {
  public static final String TAG = "SelectWorkSheetOptionFragmentBundler";

  /**
   * Only guarantees a non-null Bundle; nothing from the fragment is written into it.
   */
  public static Bundle saveState(SelectWorkSheetOptionFragment injectableObject, Bundle outState) {
    if (outState == null) outState = new Bundle();
    return outState;
  }

  public static void restoreState(SelectWorkSheetOptionFragment injectableObject,
      Bundle savedState) {
  }

  /**
   * These strings match the dialog's Keys, so a Bundle can be read by either fragment's Parser.
   */
  public interface Keys {
    String M_CONTROL = "m_control";

    String M_APP_ID = "m_app_id";

    String M_WORK_SHEET_ID = "m_work_sheet_id";

    String M_PROJECT_ID = "m_project_id";
  }

  public static Builder build() {
    return new Builder();
  }

  public static Parser parse(Bundle savedState) {
    return new Parser(savedState);
  }

  public static class Parser {
    private Bundle bundle;

    private Parser(Bundle bundle) {
      this.bundle = bundle;
    }

    /**
     * With a null Bundle, every has method returns false and every value method returns null.
     */
    public boolean isNull() {
      return bundle == null;
    }

    public boolean hasMControl() {
      return !isNull() && bundle.containsKey(Keys.M_CONTROL);
    }

    public WorksheetTemplateControl mControl() {
      return isNull() ? null : bundle.getParcelable(Keys.M_CONTROL);
    }

    public boolean hasMAppId() {
      return !isNull() && bundle.containsKey(Keys.M_APP_ID);
    }

    public String mAppId() {
      return isNull() ? null : bundle.getString(Keys.M_APP_ID);
    }

    public boolean hasMWorkSheetId() {
      return !isNull() && bundle.containsKey(Keys.M_WORK_SHEET_ID);
    }

    public String mWorkSheetId() {
      return isNull() ? null : bundle.getString(Keys.M_WORK_SHEET_ID);
    }

    public boolean hasMProjectId() {
      return !isNull() && bundle.containsKey(Keys.M_PROJECT_ID);
    }

    public String mProjectId() {
      return isNull() ? null : bundle.getString(Keys.M_PROJECT_ID);
    }

    /**
     * A field is assigned only when its key exists. A Bundle without m_control therefore leaves
     * mControl null, and setView needs it set.
     */
    public void into(SelectWorkSheetOptionFragment injectableObject) {
      if (hasMControl()) injectableObject.mControl = mControl();
      if (hasMAppId()) injectableObject.mAppId = mAppId();
      if (hasMWorkSheetId()) injectableObject.mWorkSheetId = mWorkSheetId();
      if (hasMProjectId()) injectableObject.mProjectId = mProjectId();
    }
  }

  public static class Builder {
    private WorksheetTemplateControl mControl;

    private String mAppId;

    private String mWorkSheetId;

    private String mProjectId;

    private Builder() {
    }

    public Builder mControl(WorksheetTemplateControl mControl) {
      this.mControl = mControl;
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

    public Builder mProjectId(String mProjectId) {
      this.mProjectId = mProjectId;
      return this;
    }

    /**
     * A null setter argument simply omits that key, and Parser then reports the key as absent
     * rather than as present with a null value.
     */
    public Bundle bundle() {
      Bundle bundler = new Bundle();
      if (this.mControl != null) {
        bundler.putParcelable(Keys.M_CONTROL, mControl);
      }
      if (this.mAppId != null) {
        bundler.putString(Keys.M_APP_ID, mAppId);
      }
      if (this.mWorkSheetId != null) {
        bundler.putString(Keys.M_WORK_SHEET_ID, mWorkSheetId);
      }
      if (this.mProjectId != null) {
        bundler.putString(Keys.M_PROJECT_ID, mProjectId);
      }
      return bundler;
    }

    /**
     * Typical use is build().mControl(control).mAppId(appId).create(), which attaches the Bundle
     * before the fragment is returned.
     */
    public SelectWorkSheetOptionFragment create() {
      SelectWorkSheetOptionFragment object = new SelectWorkSheetOptionFragment();
      object.setArguments(bundle());
      return object;
    }
  }
}
