/*
 * Moves ProjectBoardSettingActivity's arguments between Intents and Bundles. Builder collects
 * projectId, mProjectDetail and mStageConfig and writes only the ones that were set under the Keys
 * names, then builds or starts the Intent. Parser reads them back and into copies only the keys
 * present onto the activity. saveState and restoreState keep just the @State fields, projectId and
 * mProjectDetail, under their field names. mStageConfig is never saved there and is restored only
 * from the launch extras.
 */
package com.lorbedor.presentation.ui.task;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.lorbedor.data.model.net.task.ProjectDetail;

public class ProjectBoardSettingActivityBundler {
  public static final String TAG = "ProjectBoardSettingActivityBundler";

  public static Bundle saveState(ProjectBoardSettingActivity target, Bundle state) {
    // Writes into the given bundle when there is one, otherwise into a new one.
    Bundle bundle = state;
    if (bundle == null) {
      bundle = new Bundle();
    }

    if (target.projectId != null) {
      bundle.putString("projectId", target.projectId);
    }

    if (target.mProjectDetail != null) {
      bundle.putParcelable("mProjectDetail", target.mProjectDetail);
    }

    return bundle;
  }

  public static void restoreState(ProjectBoardSettingActivity target, Bundle state) {
    // With no saved state the fields keep their injected values.
    if (state == null) {
      return;
    }
    if (state.containsKey("projectId")) {
      target.projectId = state.getString("projectId");
    }
    if (state.containsKey("mProjectDetail")) {
      target.mProjectDetail = (ProjectDetail) state.getParcelable("mProjectDetail");
    }
  }

  /**
   * Intent extra keys, which differ from the field-name keys used for saved state.
   */
  public static interface Keys {

    public static final String PROJECT_ID = "project_id";
    public static final String M_PROJECT_DETAIL = "m_project_detail";
    public static final String M_STAGE_CONFIG = "m_stage_config";
  }

  public static Builder build() {
    return new Builder();
  }

  public static class Builder {

    private String projectId;
    private ProjectDetail mProjectDetail;
    /**
     * Boxed so that bundle can tell an unset value (null) from an explicit 0.
     */
    private Integer mStageConfig;
    private int flags;
    private int enterAnimRes;
    private int exitAnimRes;
    private Bundle options;

    private Builder() {}

    public Builder projectId(String projectId) {
      this.projectId = projectId;
      return this;
    }
    public Builder mProjectDetail(ProjectDetail mProjectDetail) {
      this.mProjectDetail = mProjectDetail;
      return this;
    }
    public Builder mStageConfig(int mStageConfig) {
      this.mStageConfig = mStageConfig;
      return this;
    }

    public Builder addFlag(int flag) {
      // Flags are OR-ed together, so repeated calls add to one another; intent sets the combined
      // value.
      this.flags |= flag;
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

    public Bundle bundle() {
      Bundle bundle = new Bundle();
      // Absent values are left out, so Parser's has-methods report them as missing.
      if(projectId != null) {
        bundle.putString(Keys.PROJECT_ID, projectId);
      }
      if(mProjectDetail != null) {
        bundle.putParcelable(Keys.M_PROJECT_DETAIL, mProjectDetail);
      }
      if(mStageConfig != null) {
        bundle.putInt(Keys.M_STAGE_CONFIG, mStageConfig);
      }
      return bundle;
    }

    public Intent intent(Context context) {
      Intent intent = new Intent(context, ProjectBoardSettingActivity.class);
      intent.putExtras(bundle());
      intent.setFlags(flags);
      return intent;
    }

    public void start(Context context) {
      // The options bundle is passed to startActivity only when one was given.
      if (options == null) {
        context.startActivity(intent(context));
      } else {
        context.startActivity(intent(context), options);
      }

      // Called whenever the context is an Activity, with both animation ids defaulting to 0 when
      // not set.
      if (context instanceof Activity) {
        ((Activity) context).overridePendingTransition(enterAnimRes, exitAnimRes);
      }
    }
  }

  public static class Parser {
    private Bundle bundle;

    private Parser(Bundle bundle) {
      this.bundle = bundle;
    }

    /**
     * Every getter checks this first, so a Parser made from a null Intent or null extras returns
     * null or the default.
     */
    public boolean isNull() {
      return bundle == null;
    }

    public boolean hasProjectId() {
      return !isNull() && bundle.containsKey(Keys.PROJECT_ID);
    }

    public String projectId() {
      if (isNull()) {
        return null;
      }
      return bundle.getString(Keys.PROJECT_ID);
    }

    public boolean hasMProjectDetail() {
      return !isNull() && bundle.containsKey(Keys.M_PROJECT_DETAIL);
    }

    public ProjectDetail mProjectDetail() {
      if (isNull()) {
        return null;
      }
      return (ProjectDetail) bundle.getParcelable(Keys.M_PROJECT_DETAIL);
    }

    public boolean hasMStageConfig() {
      return !isNull() && bundle.containsKey(Keys.M_STAGE_CONFIG);
    }

    public int mStageConfig(int defaultVal) {
      if (isNull()) {
        return defaultVal;
      }
      // Falls back to defaultVal when the key is absent.
      return bundle.getInt(Keys.M_STAGE_CONFIG, defaultVal);
    }

    public void into(ProjectBoardSettingActivity target) {
      if(hasProjectId()) {
        target.projectId = projectId();
      }
      if(hasMProjectDetail()) {
        target.mProjectDetail = mProjectDetail();
      }
      if(hasMStageConfig()) {
        // The field's current value is the fallback, so it stays unchanged if the key is absent.
        target.mStageConfig = mStageConfig(target.mStageConfig);
      }
    }
  }

  public static Parser parse(Bundle bundle) {
    return new Parser(bundle);
  }

  public static Parser parse(Intent intent) {
    // A null Intent gives an empty Parser; a non-null Intent with no extras gives the same through
    // parse(Bundle).
    if (intent == null) {
      return new Parser(null);
    }
    return parse(intent.getExtras());
  }
}
