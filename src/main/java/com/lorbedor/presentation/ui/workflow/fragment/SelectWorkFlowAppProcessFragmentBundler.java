/*
 * Builds and reads the argument Bundle for SelectWorkFlowAppProcessFragment under three fixed
 * keys. Builder collects the project id, app id and selected app, bundle writes only the non-null
 * ones, and create attaches that Bundle to a new fragment; Parser reads a Bundle back and into
 * copies each present key onto the fragment's public fields.
 */
package com.lorbedor.presentation.ui.workflow.fragment;

import android.os.Bundle;

import com.lorbedor.data.model.net.apk.HomeApp;

/**
 * This class is generated. Do not modify anything in this file.
 */
public class SelectWorkFlowAppProcessFragmentBundler {
  public static final String TAG = "SelectWorkFlowAppProcessFragmentBundler";

  /**
   * Adds nothing to the Bundle; it returns the given one, or a new empty Bundle when state is
   * null.
   */
  public static Bundle saveState(SelectWorkFlowAppProcessFragment target, Bundle state) {
    if (state == null) {
      state = new Bundle();
    }
    return state;
  }

  public static void restoreState(SelectWorkFlowAppProcessFragment target, Bundle state) {}

  public static Builder build() {
    return new Builder();
  }

  public static Parser parse(Bundle bundle) {
    return new Parser(bundle);
  }

  public interface Keys {
    String M_PROJECT_ID = "m_project_id";
    String M_APP_ID = "m_app_id";
    String M_SELECTED_APP = "m_selected_app";
  }

  public static class Builder {
    private String mProjectId;

    private String mAppId;

    private HomeApp mSelectedApp;

    private Builder() {
    }

    public Builder mProjectId(String mProjectId) {
      this.mProjectId = mProjectId;
      return this;
    }

    public Builder mAppId(String mAppId) {
      this.mAppId = mAppId;
      return this;
    }

    public Builder mSelectedApp(HomeApp mSelectedApp) {
      this.mSelectedApp = mSelectedApp;
      return this;
    }

    /**
     * Null values are skipped rather than stored, so a Parser later sees the key as absent and
     * into leaves that field untouched.
     */
    public Bundle bundle() {
      Bundle bundle = new Bundle();
      if (mProjectId != null) {
        bundle.putString(Keys.M_PROJECT_ID, mProjectId);
      }
      if (mAppId != null) {
        bundle.putString(Keys.M_APP_ID, mAppId);
      }
      if (mSelectedApp != null) {
        bundle.putParcelable(Keys.M_SELECTED_APP, mSelectedApp);
      }
      return bundle;
    }

    public SelectWorkFlowAppProcessFragment create() {
      SelectWorkFlowAppProcessFragment fragment = new SelectWorkFlowAppProcessFragment();
      // bundle() makes a fresh Bundle from the current builder values on each call, so later
      // setter calls do not affect fragments already created.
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

    public boolean hasMProjectId() {
      return !isNull() && bundle.containsKey(Keys.M_PROJECT_ID);
    }

    public String mProjectId() {
      // A null Bundle and a missing key both give null, so hasMProjectId is needed to tell them
      // from a stored value.
      return isNull() ? null : bundle.getString(Keys.M_PROJECT_ID);
    }

    public boolean hasMAppId() {
      return !isNull() && bundle.containsKey(Keys.M_APP_ID);
    }

    public String mAppId() {
      return isNull() ? null : bundle.getString(Keys.M_APP_ID);
    }

    public boolean hasMSelectedApp() {
      return !isNull() && bundle.containsKey(Keys.M_SELECTED_APP);
    }

    public HomeApp mSelectedApp() {
      return isNull() ? null : (HomeApp) bundle.getParcelable(Keys.M_SELECTED_APP);
    }

    /**
     * Copies only keys present in the Bundle, so fields without a stored value keep what the
     * fragment already had; a null Bundle changes nothing.
     */
    public void into(SelectWorkFlowAppProcessFragment target) {
      if (hasMProjectId()) {
        target.mProjectId = mProjectId();
      }
      if (hasMAppId()) {
        target.mAppId = mAppId();
      }
      if (hasMSelectedApp()) {
        target.mSelectedApp = mSelectedApp();
      }
    }
  }
}
