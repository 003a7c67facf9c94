/*
 * Carries the activity's three arguments, a template list, a project id and an app id, through an
 * Intent bundle under the shared Keys names. Builder collects the values, launch flags, transition
 * animations and options, and then produces a bundle or an intent, or starts the activity. Parser
 * reads the same keys back, and into() copies each key that is present onto the activity's fields.
 * saveState and restoreState keep no fields: the first returns the given bundle or a new one, and
 * the second does nothing.
 */
package com.lorbedor.presentation.ui.apk;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.lorbedor.data.model.net.task.ProjectTemplate;

import java.util.ArrayList;

public class SelectAddApkFolderTemplatesActivityBundler {
  public static final String TAG = "SelectAddApkFolderTemplatesActivityBundler";

  /**
   * Builder.bundle() writes under these names and Parser reads under the same names, so both sides
   * have to use these constants.
   */
  public interface Keys {
    String M_TEMPLATES = "m_templates";

    String M_PROJECT_ID = "m_project_id";

    String M_APP_ID = "m_app_id";
  }

  public static Bundle saveState(SelectAddApkFolderTemplatesActivity object, Bundle bundle) {
    // Nothing is written into the bundle; the only effect is to turn a null bundle into an empty
    // one.
    return bundle == null ? new Bundle() : bundle;
  }

  public static void restoreState(SelectAddApkFolderTemplatesActivity target, Bundle state) {
  }

  public static Builder build() {
    return new Builder();
  }

  public static Parser parse(Bundle bundle) {
    return new Parser(bundle);
  }

  public static Parser parse(Intent intent) {
    // A null intent gives a Parser on a null bundle, so isNull() is true and every getter returns
    // null.
    return intent == null ? new Parser((Bundle) null) : SelectAddApkFolderTemplatesActivityBundler.parse(intent.getExtras());
  }

  public static class Builder {
    /**
     * The animation resources stay 0 unless their setters are called, and start() passes them on
     * as they are.
     */
    private int exitAnimRes;

    private ArrayList<ProjectTemplate> mTemplates;

    private String mProjectId;

    private String mAppId;

    private int enterAnimRes;

    /**
     * Starts at 0, meaning no flags, until addFlag is called.
     */
    private int flags;

    private Bundle options;

    private Builder() {
    }

    public Builder mTemplates(ArrayList<ProjectTemplate> value) {
      this.mTemplates = value;
      return this;
    }

    public Builder mProjectId(String value) {
      this.mProjectId = value;
      return this;
    }

    public Builder mAppId(String value) {
      this.mAppId = value;
      return this;
    }

    public Builder addFlag(int value) {
      // Flags accumulate with OR: addFlag(A).addFlag(B) yields A|B, and calling addFlag(A) twice
      // still gives A.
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

    /**
     * A null value is left out rather than stored, so the matching Parser has-method returns false
     * for it.
     */
    public Bundle bundle() {
      Bundle bundle = new Bundle();
      if (mTemplates != null) {
        bundle.putParcelableArrayList(Keys.M_TEMPLATES, mTemplates);
      }
      if (mProjectId != null) {
        bundle.putString(Keys.M_PROJECT_ID, mProjectId);
      }
      if (mAppId != null) {
        bundle.putString(Keys.M_APP_ID, mAppId);
      }
      return bundle;
    }

    public Intent intent(Context context) {
      Intent intent = new Intent(context, com.lorbedor.presentation.ui.apk.SelectAddApkFolderTemplatesActivity.class);
      intent.putExtras(bundle());
      // setFlags replaces any flags already on the intent with exactly the accumulated value.
      intent.setFlags(flags);
      return intent;
    }

    public void start(Context context) {
      Intent intent = intent(context);
      // The two-argument startActivity is used only when options were supplied.
      if (options == null) {
        context.startActivity(intent);
      } else {
        context.startActivity(intent, options);
      }
      // Transitions can only be overridden through an Activity, so any other Context launches
      // without this call.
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
     * Every has-method and getter checks this first, so a Parser on a null bundle never
     * dereferences it.
     */
    public boolean isNull() {
      return bundle == null;
    }

    public boolean hasMTemplates() {
      return !isNull() && bundle.containsKey(Keys.M_TEMPLATES);
    }

    public ArrayList<ProjectTemplate> mTemplates() {
      return isNull() ? null : bundle.<ProjectTemplate>getParcelableArrayList(Keys.M_TEMPLATES);
    }

    public boolean hasMProjectId() {
      return !isNull() && bundle.containsKey(Keys.M_PROJECT_ID);
    }

    public String mProjectId() {
      return isNull() ? null : bundle.getString(Keys.M_PROJECT_ID);
    }

    public boolean hasMAppId() {
      return !isNull() && bundle.containsKey(Keys.M_APP_ID);
    }

    public String mAppId() {
      return isNull() ? null : bundle.getString(Keys.M_APP_ID);
    }

    /**
     * Only keys present in the bundle are copied; an absent key leaves that field's current value
     * on the target.
     */
    public void into(SelectAddApkFolderTemplatesActivity target) {
      if (hasMTemplates()) {
        target.mTemplates = mTemplates();
      }
      if (hasMProjectId()) {
        target.mProjectId = mProjectId();
      }
      if (hasMAppId()) {
        target.mAppId = mAppId();
      }
    }
  }
}
