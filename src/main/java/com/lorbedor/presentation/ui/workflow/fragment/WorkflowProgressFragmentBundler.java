/*
 * Writes and reads the workflow progress fragment's three arguments, a title, a list of workflow
 * beans and an app, in a Bundle. Builder gathers the values, bundle() stores the non-null ones
 * under the Keys constants, and create() makes a fragment with those arguments. Parser reads a
 * possibly null bundle back, and into copies present keys onto the fragment fields. saveState and
 * restoreState store nothing.
 */
package com.lorbedor.presentation.ui.workflow.fragment;

import android.os.Bundle;

import com.lorbedor.data.model.net.apk.HomeApp;
import com.lorbedor.data.model.net.workflow.WorkflowBean;

import java.util.ArrayList;

public class WorkflowProgressFragmentBundler {
  public static final String TAG = "WorkflowProgressFragmentBundler";

  /**
   * Builder writes and Parser reads under these same constants, so they must stay in step.
   */
  public static interface Keys {
    String M_TITLE = "m_title";

    String M_WORKFLOW_BEANS = "m_workflow_beans";

    String M_APP = "m_app";
  }

  public static Builder build() {
    return new Builder();
  }

  public static Parser parse(Bundle bundle) {
    return new Parser(bundle);
  }

  /**
   * The given bundle, or a new empty one if it is null, is returned unchanged.
   */
  public static Bundle saveState(WorkflowProgressFragment object, Bundle bundle) {
    if (bundle == null) bundle = new Bundle();
    return bundle;
  }

  public static void restoreState(WorkflowProgressFragment object, Bundle bundle) {
  }

  public static class Builder {
    private String mTitle;

    /**
     * The list must be an ArrayList for putParcelableArrayList, and its elements must be
     * Parcelable.
     */
    private java.util.ArrayList<com.lorbedor.data.model.net.workflow.WorkflowBean> mWorkflowBeans;

    private com.lorbedor.data.model.net.apk.HomeApp mApp;

    private Builder() {
    }

    public Builder mTitle(String mTitle) {
      this.mTitle = mTitle;
      return this;
    }

    public Builder mWorkflowBeans(java.util.ArrayList<com.lorbedor.data.model.net.workflow.WorkflowBean> mWorkflowBeans) {
      this.mWorkflowBeans = mWorkflowBeans;
      return this;
    }

    public Builder mApp(com.lorbedor.data.model.net.apk.HomeApp mApp) {
      this.mApp = mApp;
      return this;
    }

    /**
     * Keys for null values are left out: a Builder with only mTitle("T") yields one key, and into
     * then sets mTitle alone, leaving mWorkflowBeans and mApp as they were.
     */
    public Bundle bundle() {
      Bundle bundle = new Bundle();
      if (mTitle != null)
        bundle.putString(Keys.M_TITLE, mTitle);
      if (mWorkflowBeans != null)
        bundle.putParcelableArrayList(Keys.M_WORKFLOW_BEANS, mWorkflowBeans);
      if (mApp != null)
        bundle.putParcelable(Keys.M_APP, (android.os.Parcelable) mApp);
      return bundle;
    }

    public WorkflowProgressFragment create() {
      WorkflowProgressFragment fragment = new WorkflowProgressFragment();
      // Arguments are attached before the fragment is returned, ready for Bundler.inject in
      // initInjector.
      fragment.setArguments(bundle());
      return fragment;
    }
  }

  public static class Parser {
    private Bundle bundle;

    private Parser(Bundle bundle) {
      this.bundle = bundle;
    }

    /**
     * A null bundle makes every has method return false and every getter return null.
     */
    public boolean isNull() {
      return bundle == null;
    }

    public boolean hasMTitle() {
      return !isNull() && bundle.containsKey(Keys.M_TITLE);
    }

    /**
     * This gives null both for a missing key and for a null bundle; hasMTitle tells the two cases
     * apart.
     */
    public String mTitle() {
      return isNull() ? null : bundle.getString(Keys.M_TITLE);
    }

    public boolean hasMWorkflowBeans() {
      return !isNull() && bundle.containsKey(Keys.M_WORKFLOW_BEANS);
    }

    public java.util.ArrayList<com.lorbedor.data.model.net.workflow.WorkflowBean> mWorkflowBeans() {
      return isNull() ? null : bundle.getParcelableArrayList(Keys.M_WORKFLOW_BEANS);
    }

    public boolean hasMApp() {
      return !isNull() && bundle.containsKey(Keys.M_APP);
    }

    public com.lorbedor.data.model.net.apk.HomeApp mApp() {
      // The explicit type argument makes the generic getParcelable return HomeApp, with no cast at
      // the call site.
      return isNull() ? null : bundle.<com.lorbedor.data.model.net.apk.HomeApp>getParcelable(Keys.M_APP);
    }

    /**
     * Absent keys leave the fragment's fields untouched, so an empty bundle changes nothing.
     */
    public void into(WorkflowProgressFragment fragment) {
      if (hasMTitle()) {
        fragment.mTitle = mTitle();
      }
      if (hasMWorkflowBeans()) {
        fragment.mWorkflowBeans = mWorkflowBeans();
      }
      if (hasMApp()) {
        fragment.mApp = mApp();
      }
    }
  }
}
