/*
 * Moves ProjectDetailActivity's launch arguments between the activity, Intents and Bundles.
 * Builder collects optional values, turns them into an extras Bundle or an Intent, and can start
 * the activity. Parser reads those extras back and copies the ones that are present into an
 * instance. saveState and restoreState handle recreation on their own, using different keys
 * ("projectId" instead of "project_id"), and they cover only the three String fields.
 */
package com.lorbedor.presentation.ui.task;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

public class ProjectDetailActivityBundler {
  public static final String TAG = "ProjectDetailActivityBundler";

  /**
   * Creates a Bundle if none is passed. Null fields are skipped, so restoreState later keeps the
   * current value of any field whose key is missing.
   */
  public static Bundle saveState(ProjectDetailActivity injected, Bundle state) {
    if (state == null) {
      state = new Bundle();
    }
    if (injected.name != null) {
      state.putString("name", injected.name);
    }
    if (injected.projectId != null) {
      state.putString("projectId", injected.projectId);
    }
    if (injected.companyId != null) {
      state.putString("companyId", injected.companyId);
    }
    return state;
  }

  /**
   * A null state does nothing. The containsKey checks keep existing values for keys that are
   * missing.
   */
  public static void restoreState(ProjectDetailActivity injected, Bundle state) {
    if (state == null) {
      return;
    }
    if (state.containsKey("name")) {
      injected.name = state.getString("name");
    }
    if (state.containsKey("projectId")) {
      injected.projectId = state.getString("projectId");
    }
    if (state.containsKey("companyId")) {
      injected.companyId = state.getString("companyId");
    }
  }

  public static Builder build() {
    return new Builder();
  }

  public static Parser parse(Bundle extras) {
    return new Parser(extras);
  }

  public static Parser parse(Intent intent) {
    // A null intent gives a Parser over null. Its has* methods return false, and its getters
    // return null or the default.
    return intent == null ? new Parser(null) : parse(intent.getExtras());
  }

  /**
   * Extra keys used by Builder and Parser. They differ from the camel-case keys that saveState
   * uses.
   */
  public interface Keys {
    String NAME = "name";
    String PROJECT_ID = "project_id";
    String COMPANY_ID = "company_id";
    String CURRENT_PAGE = "current_page";
  }

  public static class Parser {
    private Bundle bundle;

    private Parser(Bundle args) {
      this.bundle = args;
    }

    public boolean isNull() {
      return this.bundle == null;
    }

    public boolean hasName() {
      return !isNull() && this.bundle.containsKey(Keys.NAME);
    }

    public String name() {
      return isNull() ? null : this.bundle.getString(Keys.NAME);
    }

    public boolean hasProjectId() {
      return !isNull() && this.bundle.containsKey(Keys.PROJECT_ID);
    }

    public String projectId() {
      return isNull() ? null : this.bundle.getString(Keys.PROJECT_ID);
    }

    public boolean hasCompanyId() {
      return !isNull() && this.bundle.containsKey(Keys.COMPANY_ID);
    }

    public String companyId() {
      return isNull() ? null : this.bundle.getString(Keys.COMPANY_ID);
    }

    public boolean hasCurrentPage() {
      return !isNull() && this.bundle.containsKey(Keys.CURRENT_PAGE);
    }

    /**
     * Returns def when there are no extras or no int is stored under the key. into passes the
     * field's current value as def, so a missing extra leaves currentPage unchanged.
     */
    public int currentPage(int def) {
      return !isNull() ? this.bundle.getInt(Keys.CURRENT_PAGE, def) : def;
    }

    /**
     * Copies only the keys that are present, so a field keeps its value when its extra is missing.
     * If a key is present with a null String, the field is overwritten with null.
     */
    public void into(ProjectDetailActivity injected) {
      if (hasName()) {
        injected.name = name();
      }
      if (hasProjectId()) {
        injected.projectId = projectId();
      }
      if (hasCompanyId()) {
        injected.companyId = companyId();
      }
      if (hasCurrentPage()) {
        injected.currentPage = currentPage(injected.currentPage);
      }
    }
  }

  public static class Builder {
    private int flags;

    private int enterAnimRes;

    private int exitAnimRes;

    private Bundle options;

    private String name;

    private String projectId;

    private String companyId;

    /**
     * Boxed so that "never set" (null) is different from 0. bundle() writes current_page only
     * after currentPage() has been called.
     */
    private Integer currentPage;

    private Builder() {
    }

    public Builder name(String name) {
      this.name = name;
      return this;
    }

    public Builder projectId(String projectId) {
      this.projectId = projectId;
      return this;
    }

    public Builder companyId(String companyId) {
      this.companyId = companyId;
      return this;
    }

    public Builder currentPage(int currentPage) {
      this.currentPage = currentPage;
      return this;
    }

    public Builder addFlag(int flag) {
      // Flags add up with OR. intent() applies them with setFlags, which replaces any flags the
      // Intent already had.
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
      if (this.name != null) {
        bundle.putString(Keys.NAME, this.name);
      }
      if (this.projectId != null) {
        bundle.putString(Keys.PROJECT_ID, this.projectId);
      }
      if (this.companyId != null) {
        bundle.putString(Keys.COMPANY_ID, this.companyId);
      }
      if (this.currentPage != null) {
        bundle.putInt(Keys.CURRENT_PAGE, this.currentPage);
      }
      return bundle;
    }

    public Intent intent(Context context) {
      Intent intent = new Intent(context, ProjectDetailActivity.class);
      intent.putExtras(bundle());
      intent.setFlags(flags);
      return intent;
    }

    /**
     * options are passed only when they were set. The transition is overridden only for an
     * Activity context, and anim ids that were never set stay 0.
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
