/*
 * Moves ProjectFolderSettingActivity's four @Arg fields into and out of Bundles. Builder collects
 * the values, puts them into an Intent's extras under the Keys names, and starts the activity.
 * Parser reads those extras back, and into copies only the keys that are present, so a field keeps
 * its value when its key is absent. saveState and restoreState keep the same fields across
 * recreation under separate keys that match the field names, not the Keys constants.
 */
package com.lorbedor.presentation.ui.task;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

public class ProjectFolderSettingActivityBundler {
  public static final String TAG = "ProjectFolderSettingActivityBundler";

  public static Bundle saveState(final ProjectFolderSettingActivity target, final Bundle state) {
    // Writes into the given Bundle when there is one, so entries already in it are kept.
    Bundle bundle = state;
    if (bundle == null) {
      bundle = new Bundle();
    }
    // type is always written; each string is written only when non-null, so restoreState leaves
    // that field as it is.
    bundle.putInt("type", target.type);
    if (target.companyId != null) {
      bundle.putString("companyId", target.companyId);
    }
    if (target.projectId != null) {
      bundle.putString("projectId", target.projectId);
    }
    if (target.originalFolder != null) {
      bundle.putString("originalFolder", target.originalFolder);
    }
    return bundle;
  }

  public static void restoreState(final ProjectFolderSettingActivity target, final Bundle state) {
    if (state == null) return;
    // Falls back to the current value when the key is absent.
    target.type = state.getInt("type", target.type);
    if (state.containsKey("companyId")) {
      target.companyId = state.getString("companyId");
    }
    if (state.containsKey("projectId")) {
      target.projectId = state.getString("projectId");
    }
    if (state.containsKey("originalFolder")) {
      target.originalFolder = state.getString("originalFolder");
    }
  }

  public static Builder build() {
    return new Builder();
  }

  public static Parser parse(final Bundle args) {
    return new Parser(args);
  }

  public static Parser parse(final Intent intent) {
    // A null intent gives a Parser whose getters return null or the given default.
    return intent == null ? new Parser(null) : parse(intent.getExtras());
  }

  public interface Keys {
    String TYPE = "type";

    String COMPANY_ID = "company_id";

    String PROJECT_ID = "project_id";

    String ORIGINAL_FOLDER = "original_folder";
  }

  public static class Parser {
    private Bundle bundle;

    private Parser(final Bundle args) {
      bundle = args;
    }

    public boolean isNull() {
      return bundle == null;
    }

    public boolean hasType() {
      return !isNull() && bundle.containsKey(Keys.TYPE);
    }

    public int type(final int defaultValue) {
      return isNull() ? defaultValue : bundle.getInt(Keys.TYPE, defaultValue);
    }

    public boolean hasCompanyId() {
      return !isNull() && bundle.containsKey(Keys.COMPANY_ID);
    }

    public String companyId() {
      return isNull() ? null : bundle.getString(Keys.COMPANY_ID);
    }

    public boolean hasProjectId() {
      return !isNull() && bundle.containsKey(Keys.PROJECT_ID);
    }

    public String projectId() {
      return isNull() ? null : bundle.getString(Keys.PROJECT_ID);
    }

    public boolean hasOriginalFolder() {
      return !isNull() && bundle.containsKey(Keys.ORIGINAL_FOLDER);
    }

    public String originalFolder() {
      return isNull() ? null : bundle.getString(Keys.ORIGINAL_FOLDER);
    }

    /**
     * Each field is assigned only when its key exists; a key that is present with a null string
     * still sets the field to null.
     */
    public void into(final ProjectFolderSettingActivity target) {
      if (hasType()) {
        target.type = type(target.type);
      }
      if (hasCompanyId()) {
        target.companyId = companyId();
      }
      if (hasProjectId()) {
        target.projectId = projectId();
      }
      if (hasOriginalFolder()) {
        target.originalFolder = originalFolder();
      }
    }
  }

  public static class Builder {
    /**
     * Integer, not int, so an unset type is left out of the Bundle instead of being sent as 0.
     */
    private Integer type;

    private String companyId;

    private String projectId;

    private String originalFolder;

    private int flags;

    private int enterAnimRes;

    private int exitAnimRes;

    private Bundle options;

    private Builder() {
    }

    public Builder type(final int type) {
      this.type = type;
      return this;
    }

    public Builder companyId(final String companyId) {
      this.companyId = companyId;
      return this;
    }

    public Builder projectId(final String projectId) {
      this.projectId = projectId;
      return this;
    }

    public Builder originalFolder(final String originalFolder) {
      this.originalFolder = originalFolder;
      return this;
    }

    /**
     * Repeated calls OR the flags together, and intent then sets the total as the intent's flags,
     * replacing any flags already on it.
     */
    public Builder addFlag(int flag) {
      this.flags |= flag;
      return this;
    }

    public Builder enterAnimRes(int enterAnim) {
      this.enterAnimRes = enterAnim;
      return this;
    }

    public Builder exitAnimRes(int exitAnim) {
      this.exitAnimRes = exitAnim;
      return this;
    }

    public Builder options(Bundle options) {
      this.options = options;
      return this;
    }

    public Bundle bundle() {
      final Bundle args = new Bundle();
      if (this.type != null) {
        args.putInt(Keys.TYPE, type);
      }
      if (this.companyId != null) {
        args.putString(Keys.COMPANY_ID, companyId);
      }
      if (this.projectId != null) {
        args.putString(Keys.PROJECT_ID, projectId);
      }
      if (this.originalFolder != null) {
        args.putString(Keys.ORIGINAL_FOLDER, originalFolder);
      }
      return args;
    }

    public Intent intent(Context context) {
      Intent intent = new Intent(context, (Class<?>)ProjectFolderSettingActivity.class);
      intent.putExtras(bundle());
      intent.setFlags(flags);
      return intent;
    }

    /**
     * options, when set, go to startActivity as launch options. The transition override runs only
     * for an Activity context, and both animation resources are 0 unless they were set.
     */
    public void start(final Context context) {
      if (options == null) {
        context.startActivity(intent(context));
      } else {
        context.startActivity(intent(context), options);
      }
      if(context instanceof  Activity) {
        ((Activity)context).overridePendingTransition(enterAnimRes, exitAnimRes);
      }
    }
  }
}
