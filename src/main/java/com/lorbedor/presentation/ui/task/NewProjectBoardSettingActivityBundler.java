/*
 * Carries the activity's arguments in both directions. Builder puts projectId, mProjectDetail and
 * mStageConfig into a Bundle under the Keys names and starts the activity. Parser reads a Bundle
 * or Intent back and copies the values that are present into the activity. saveState and
 * restoreState keep only projectId and mProjectDetail across recreation, using the field names as
 * keys, which differ from the launch keys. A value is written only when it is non-null and read
 * only when its key exists, so an absent value leaves the target field unchanged.
 */
package com.lorbedor.presentation.ui.task;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.lorbedor.data.model.net.task.ProjectDetail;

public class NewProjectBoardSettingActivityBundler {
  public static final String TAG = "NewProjectBoardSettingActivityBundler";

  public interface Keys {
    String PROJECT_ID = "project_id";

    String M_PROJECT_DETAIL = "m_project_detail";

    String M_STAGE_CONFIG = "m_stage_config";
  }

  public static Bundle saveState(NewProjectBoardSettingActivity target, Bundle state) {
    // A null bundle is replaced with a new one, so callers always get a usable Bundle back.
    if (state == null) {
      state = new Bundle();
    }
    if(target.projectId != null) {
      state.putString("projectId", target.projectId);
    }
    if(target.mProjectDetail != null) {
      state.putParcelable("mProjectDetail", target.mProjectDetail);
    }
    return state;
  }

  public static void restoreState(NewProjectBoardSettingActivity target, Bundle state) {
    // Without saved state, as on a first launch, nothing is changed.
    if(state == null){
      return;
    }
    if(state.containsKey("projectId")) {
      target.projectId = (String)state.getString("projectId");
    }
    if(state.containsKey("mProjectDetail")) {
      target.mProjectDetail = (ProjectDetail)state.getParcelable("mProjectDetail");
    }
  }

  public static Builder build() {
    return new Builder();
  }

  public static Parser parse(Bundle args) {
    return new Parser(args);
  }

  public static Parser parse(Intent intent) {
    // A null intent gives a Parser whose getters return null or the supplied default.
    if (intent == null) return new Parser(null);
    return parse(intent.getExtras());
  }

  public static class Builder {
    private String projectId;

    private Bundle options;

    private int enterAnimRes;

    private int exitAnimRes;

    private ProjectDetail mProjectDetail;

    /**
     * Boxed so that an unset value is left out of the bundle rather than being written as 0.
     */
    private Integer mStageConfig;

    private int flags;

    private Builder() {
    }

    public Builder projectId(String value) {
      this.projectId = value;
      return this;
    }

    public Builder mProjectDetail(ProjectDetail value) {
      this.mProjectDetail = value;
      return this;
    }

    public Builder mStageConfig(int value) {
      mStageConfig = value;
      return this;
    }

    public Builder addFlag(int value) {
      // Flags build up by bitwise OR, so adding 0x10 and then 0x20 gives 0x30.
      this.flags |= value;
      return this;
    }

    public Builder enterAnimRes(int value) {
      this.enterAnimRes = value;
      return this;
    }

    public Builder exitAnimRes(int value) {
      this.exitAnimRes = value;
      return this;
    }

    public Builder options(Bundle value) {
      this.options = value;
      return this;
    }

    public Bundle bundle() {
      Bundle bundle = new Bundle();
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
      Intent intent = new Intent(context, NewProjectBoardSettingActivity.class);
      intent.putExtras(bundle());
      intent.setFlags(flags);
      return intent;
    }

    /**
     * Options are used only when they were set. The transition override applies only when context
     * is an Activity, and both animation values are 0 unless they were set.
     */
    public void start(Context context) {
      if(options == null)
      {
        context.startActivity(intent(context));
      } else
      {
        context.startActivity(intent(context), options);
      }
      if(context instanceof Activity) {
        ((Activity)context).overridePendingTransition(enterAnimRes, exitAnimRes);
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

    public boolean hasProjectId() { return !isNull() && bundle.containsKey(Keys.PROJECT_ID); }

    public String projectId() {
      return isNull() ? null : bundle.getString(Keys.PROJECT_ID);
    }

    public boolean hasMProjectDetail() { return !isNull() && bundle.containsKey(Keys.M_PROJECT_DETAIL); }

    public ProjectDetail mProjectDetail() {
      return isNull() ? null : (ProjectDetail)bundle.getParcelable(Keys.M_PROJECT_DETAIL);
    }

    public boolean hasMStageConfig() { return !isNull() && bundle.containsKey(Keys.M_STAGE_CONFIG); }

    public int mStageConfig(int defaultValue) {
      // Returns defaultValue both when there is no bundle and when the key is missing.
      return isNull() ? defaultValue : (int)bundle.getInt(Keys.M_STAGE_CONFIG, defaultValue);
    }

    /**
     * The current mStageConfig is passed as the fallback, so a missing config leaves the field as
     * it was.
     */
    public void into(NewProjectBoardSettingActivity target) {
      if(hasProjectId()) {
        target.projectId = projectId();
      }
      if(hasMProjectDetail()) {
        target.mProjectDetail = mProjectDetail();
      }
      if(hasMStageConfig()) {
        target.mStageConfig = mStageConfig(target.mStageConfig);
      }
    }
  }
}
