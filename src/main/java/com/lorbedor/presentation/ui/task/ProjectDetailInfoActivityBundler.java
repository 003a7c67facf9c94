/*
 * Handles launch arguments for ProjectDetailInfoActivity, which carry only projectId. Builder
 * writes it under "project_id" into extras or an Intent and can start the activity. Parser reads
 * it back into an instance. saveState and restoreState keep it across recreation under the key
 * "projectId".
 */
package com.lorbedor.presentation.ui.task;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

public class ProjectDetailInfoActivityBundler {
  public static final String TAG = "ProjectDetailInfoActivityBundler";

  /**
   * A null projectId is not written, so a later restore leaves the field as it is.
   */
  public static Bundle saveState(ProjectDetailInfoActivity injected, Bundle state) {
    if (state == null) {
      state = new Bundle();
    }
    if (injected.projectId != null) {
      state.putString("projectId", injected.projectId);
    }
    return state;
  }

  public static void restoreState(ProjectDetailInfoActivity injected, Bundle state) {
    if (state == null) {
      return;
    }
    if (state.containsKey("projectId")) {
      injected.projectId = state.getString("projectId");
    }
  }

  public static Builder build() {
    return new Builder();
  }

  public static Parser parse(Bundle extras) {
    return new Parser(extras);
  }

  public static Parser parse(Intent intent) {
    // A null intent gives a Parser that reports no projectId.
    return intent == null ? new Parser(null) : parse(intent.getExtras());
  }

  public interface Keys {
    String PROJECT_ID = "project_id";
  }

  public static class Parser {
    private Bundle bundle;

    private Parser(Bundle args) {
      this.bundle = args;
    }

    public boolean isNull() {
      return this.bundle == null;
    }

    public boolean hasProjectId() {
      return !isNull() && this.bundle.containsKey(Keys.PROJECT_ID);
    }

    public String projectId() {
      return isNull() ? null : this.bundle.getString(Keys.PROJECT_ID);
    }

    /**
     * Assigns only when the key exists. If the key is present with a null value, the field is
     * overwritten with null.
     */
    public void into(ProjectDetailInfoActivity injected) {
      if (hasProjectId()) {
        injected.projectId = projectId();
      }
    }
  }

  public static class Builder {
    private int flags;

    private int enterAnimRes;

    private int exitAnimRes;

    private Bundle options;

    private String projectId;

    private Builder() {
    }

    public Builder projectId(String projectId) {
      this.projectId = projectId;
      return this;
    }

    public Builder addFlag(int flag) {
      // Flags are combined with OR. For example, adding 1 and then 4 gives 5.
      this.flags = this.flags | flag;
      return this;
    }

    public Builder enterAnimRes(int res) {
      this.enterAnimRes = res;
      return this;
    }

    public Builder exitAnimRes(int res) {
      this.exitAnimRes = res;
      return this;
    }

    public Builder options(Bundle options) {
      this.options = options;
      return this;
    }

    public Bundle bundle() {
      Bundle bundle = new Bundle();
      // The Bundle is empty if projectId was never set.
      if (this.projectId != null) {
        bundle.putString(Keys.PROJECT_ID, this.projectId);
      }
      return bundle;
    }

    public Intent intent(Context context) {
      Intent intent = new Intent(context, ProjectDetailInfoActivity.class);
      intent.putExtras(bundle());
      intent.setFlags(flags);
      return intent;
    }

    /**
     * options, when set, are passed to startActivity. The transition override needs an Activity
     * context and uses 0 for any anim id that was not set.
     */
    public void start(Context context) {
      if (options == null) {
        context.startActivity(intent(context));
      } else {
        context.startActivity(intent(context), options);
      }
      if (context instanceof Activity) {
        ((Activity) context).overridePendingTransition(enterAnimRes, exitAnimRes);
      }
    }
  }
}
