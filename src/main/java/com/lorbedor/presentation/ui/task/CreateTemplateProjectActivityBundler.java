/*
 * Carries CreateTemplateProjectActivity's launch arguments through an Intent. Builder collects the
 * template, app id and project id, writes each non-null one into a Bundle under the Keys names,
 * and starts the activity with any flags, options and transition animations. Parser reads the same
 * keys back, and its into method copies them onto the activity's fields. saveState and
 * restoreState carry no fields.
 */
package com.lorbedor.presentation.ui.task;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.lorbedor.data.model.net.task.ProjectTemplate;

public class CreateTemplateProjectActivityBundler {
  public static final String TAG = "CreateTemplateProjectActivityBundler";

  public static Bundle saveState(CreateTemplateProjectActivity target, Bundle state) {
    // Returns the given bundle untouched, or a new empty one when state is null.
    Bundle bundle = state == null ? new Bundle() : state;

    return bundle;
  }

  public static void restoreState(CreateTemplateProjectActivity target, Bundle state) {
  }

  public static Builder build() {
    return new Builder();
  }

  public static Parser parse(Bundle bundle) {
    return new Parser(bundle);
  }

  public static Parser parse(Intent intent) {
    // A null intent yields a Parser whose getters all return null.
    return intent == null ? new Parser(null) : parse(intent.getExtras());
  }

  public interface Keys {
    String M_PROJECT_TEMPLATE = "m_project_template";

    String M_APP_ID = "m_app_id";

    String M_PROJECT_ID = "m_project_id";
  }

  public static class Builder {
    private ProjectTemplate mProjectTemplate;

    private String mAppId;

    private String mProjectId;

    private int flags;

    private int enterAnimRes;

    private int exitAnimRes;

    private Bundle options;

    private Builder() {
    }

    public Builder mProjectTemplate(ProjectTemplate mProjectTemplate) {
      this.mProjectTemplate = mProjectTemplate;
      return this;
    }

    public Builder mAppId(String mAppId) {
      this.mAppId = mAppId;
      return this;
    }

    public Builder mProjectId(String mProjectId) {
      this.mProjectId = mProjectId;
      return this;
    }

    public Builder addFlag(int flag) {
      // Flags accumulate by bitwise OR; for example, adding 0x1 then 0x4 gives 0x5, which intent
      // applies with setFlags.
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
      // Null values are left out, so the key is absent and Parser.into keeps the target's current
      // value.
      if (mProjectTemplate != null) {
        bundle.putParcelable(Keys.M_PROJECT_TEMPLATE, mProjectTemplate);
      }
      if (mAppId != null) {
        bundle.putString(Keys.M_APP_ID, mAppId);
      }
      if (mProjectId != null) {
        bundle.putString(Keys.M_PROJECT_ID, mProjectId);
      }
      return bundle;
    }

    public Intent intent(Context context) {
      Intent intent = new Intent(context, CreateTemplateProjectActivity.class);
      intent.putExtras(bundle());
      intent.setFlags(flags);
      return intent;
    }

    public void start(Context context) {
      if (options == null) {
        context.startActivity(intent(context));
      } else {
        context.startActivity(intent(context), options);
      }

      // Animation ids stay 0 unless set; the transition override applies only when the context is
      // an Activity.
      if(context instanceof Activity) {
        ((Activity) context).overridePendingTransition(enterAnimRes, exitAnimRes);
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

    public boolean hasMProjectTemplate() {
      return !isNull() && bundle.containsKey(Keys.M_PROJECT_TEMPLATE);
    }

    public ProjectTemplate mProjectTemplate() {
      // getParcelable returns null when the key is missing.
      return isNull() ? null
          : (ProjectTemplate) bundle.getParcelable(Keys.M_PROJECT_TEMPLATE) ;
    }

    public boolean hasMAppId() {
      return !isNull() && bundle.containsKey(Keys.M_APP_ID);
    }

    public String mAppId() {
      return isNull() ? null
          : (String) bundle.getString(Keys.M_APP_ID) ;
    }

    public boolean hasMProjectId() {
      return !isNull() && bundle.containsKey(Keys.M_PROJECT_ID);
    }

    public String mProjectId() {
      return isNull() ? null
          : (String) bundle.getString(Keys.M_PROJECT_ID) ;
    }

    /**
     * Copies only keys present in the bundle; a null bundle copies nothing.
     */
    public void into(CreateTemplateProjectActivity target) {
      if (hasMProjectTemplate()) {
        target.mProjectTemplate = mProjectTemplate();
      }
      if (hasMAppId()) {
        target.mAppId = mAppId();
      }
      if (hasMProjectId()) {
        target.mProjectId = mProjectId();
      }
    }
  }
}
