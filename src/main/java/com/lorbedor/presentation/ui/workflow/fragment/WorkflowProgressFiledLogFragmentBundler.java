/*
 * Writes and reads the filed-log fragment's two arguments in a Bundle under fixed string keys.
 * Builder collects the values, bundle() stores only the non-null ones, and create() returns a new
 * fragment with that bundle as its arguments. Parser wraps a possibly null bundle and into copies
 * only the keys that are present onto the fragment's fields. saveState and restoreState keep no
 * state.
 */
package com.lorbedor.presentation.ui.workflow.fragment;

import android.os.Bundle;

import com.lorbedor.data.model.net.workflow.WorkflowFiledLogEntity;

import java.util.ArrayList;

public class WorkflowProgressFiledLogFragmentBundler {
  public static final String TAG = "WorkflowProgressFiledLogFragmentBundler";

  /**
   * These keys are shared by Builder and Parser, so renaming one breaks reading arguments back.
   */
  public static interface Keys {
    String M_ACCOUNT_NAME = "m_account_name";

    String M_WORKFLOW_FILED_LOG_ENTITIES = "m_workflow_filed_log_entities";
  }

  public static Builder build() {
    return new Builder();
  }

  public static Parser parse(Bundle bundle) {
    return new Parser(bundle);
  }

  /**
   * Returns the given bundle, or a new empty one when it is null, without writing anything to it.
   */
  public static Bundle saveState(WorkflowProgressFiledLogFragment object, Bundle bundle) {
    if (bundle == null) bundle = new Bundle();
    return bundle;
  }

  public static void restoreState(WorkflowProgressFiledLogFragment object, Bundle bundle) {
  }

  public static class Builder {
    private String mAccountName;

    /**
     * This must be an ArrayList because Bundle.putParcelableArrayList takes only an ArrayList of
     * Parcelable elements.
     */
    private java.util.ArrayList<WorkflowFiledLogEntity> mWorkflowFiledLogEntities;

    private Builder() {
    }

    public Builder mAccountName(String mAccountName) {
      this.mAccountName = mAccountName;
      return this;
    }

    public Builder mWorkflowFiledLogEntities(java.util.ArrayList<WorkflowFiledLogEntity> mWorkflowFiledLogEntities) {
      this.mWorkflowFiledLogEntities = mWorkflowFiledLogEntities;
      return this;
    }

    /**
     * Null values are skipped, so their keys are absent: building with only mAccountName("x")
     * gives a one-key bundle, and into then sets mAccountName and leaves the list field as it was.
     */
    public Bundle bundle() {
      Bundle bundle = new Bundle();
      if (mAccountName != null)
        bundle.putString(Keys.M_ACCOUNT_NAME, mAccountName);
      if (mWorkflowFiledLogEntities != null)
        bundle.putParcelableArrayList(Keys.M_WORKFLOW_FILED_LOG_ENTITIES, mWorkflowFiledLogEntities);
      return bundle;
    }

    public WorkflowProgressFiledLogFragment create() {
      WorkflowProgressFiledLogFragment fragment = new WorkflowProgressFiledLogFragment();
      // The arguments are attached to the new fragment before it is returned, so they are in place
      // for the injection in initInjector.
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
     * The bundle is null, for example, when the fragment was never given arguments; every accessor
     * checks this first.
     */
    public boolean isNull() {
      return bundle == null;
    }

    public boolean hasMAccountName() {
      return !isNull() && bundle.containsKey(Keys.M_ACCOUNT_NAME);
    }

    public String mAccountName() {
      // This returns null both for a null bundle and for a bundle that lacks the key; use
      // hasMAccountName to tell the two apart.
      return isNull() ? null : bundle.getString(Keys.M_ACCOUNT_NAME);
    }

    public boolean hasMWorkflowFiledLogEntities() {
      return !isNull() && bundle.containsKey(Keys.M_WORKFLOW_FILED_LOG_ENTITIES);
    }

    public java.util.ArrayList<WorkflowFiledLogEntity> mWorkflowFiledLogEntities() {
      return isNull() ? null : bundle.getParcelableArrayList(Keys.M_WORKFLOW_FILED_LOG_ENTITIES);
    }

    /**
     * Only present keys overwrite fields, so with an empty bundle the fragment keeps its current
     * values.
     */
    public void into(WorkflowProgressFiledLogFragment fragment) {
      if (hasMAccountName()) {
        fragment.mAccountName = mAccountName();
      }
      if (hasMWorkflowFiledLogEntities()) {
        fragment.mWorkflowFiledLogEntities = mWorkflowFiledLogEntities();
      }
    }
  }
}
