/*
 * Packs the three arguments of AppEntityFilesListActivity (the application, the apk name and the
 * project id) into an Intent or Bundle and reads them back. Builder gathers the arguments plus
 * flags, start options and transition animations. bundle writes the arguments, intent wraps that
 * bundle with the flags, and start launches the intent. Parser works on a Bundle or an Intent's
 * extras, and into copies each value that is present onto the activity. saveState and restoreState
 * hold no state.
 */
package com.lorbedor.presentation.ui.apk;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.lorbedor.data.model.net.apk.ApkApplication;

public class AppEntityFilesListActivityBundler {
  public static final String TAG = "AppEntityFilesListActivityBundler";

  public static Bundle saveState(AppEntityFilesListActivity target, Bundle state) {
    return state == null ? new Bundle() : state;
  }

  public static void restoreState(AppEntityFilesListActivity target, Bundle state) {
  }

  public static Builder build() {
    return new Builder();
  }

  public static Parser parse(Bundle bundle) {
    return new Parser(bundle);
  }

  public static Parser parse(Intent intent) {
    // A null intent, or one whose getExtras returns null, yields a Parser over null whose
    // has-checks return false and whose getters return null.
    return intent == null ? new Parser(null) : parse(intent.getExtras());
  }

  public static class Builder {
    private ApkApplication mAppsBean;

    private String mApkName;

    private String mProjectid;

    private int flags;

    private Bundle options;

    private int enterAnimRes;

    private int exitAnimRes;

    private Builder() {
    }

    public Builder mAppsBean(ApkApplication mAppsBean) {
      this.mAppsBean = mAppsBean;
      return this;
    }

    public Builder mApkName(String mApkName) {
      this.mApkName = mApkName;
      return this;
    }

    public Builder mProjectid(String mProjectid) {
      this.mProjectid = mProjectid;
      return this;
    }

    public Builder addFlag(int flag) {
      // Flags accumulate by OR; adding 0x10 and then 0x20 gives 0x30.
      flags |= flag;
      return this;
    }

    public Builder enterAnimRes(int val) {
      enterAnimRes = val;
      return this;
    }

    public Builder exitAnimRes(int val) {
      exitAnimRes = val;
      return this;
    }

    public Builder options(Bundle options) {
      this.options = options;
      return this;
    }

    public Bundle bundle() {
      final Bundle bundle = new Bundle();
      // Each argument is written only when it is non-null, so a null value leaves its key absent
      // instead of storing null.
      if (this.mAppsBean != null) bundle.putParcelable(Keys.M_APPS_BEAN, this.mAppsBean);
      if (this.mApkName != null) bundle.putString(Keys.M_APK_NAME, this.mApkName);
      if (this.mProjectid != null) bundle.putString(Keys.M_PROJECTID, this.mProjectid);
      return bundle;
    }

    public Intent intent(Context context) {
      final Intent intent = new Intent(context, AppEntityFilesListActivity.class);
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

      // Transition ids stay 0 unless set, and they are applied only when the context is an
      // Activity.
      if (context instanceof Activity) {
        ((Activity) context).overridePendingTransition(enterAnimRes, exitAnimRes);
      }
    }
  }

  public interface Keys {
    /**
     * bundle and Parser both read their key strings from here, which keeps writing and reading in
     * step.
     */
    String M_APPS_BEAN = "m_apps_bean";

    String M_APK_NAME = "m_apk_name";

    String M_PROJECTID = "m_projectid";
  }

  public static class Parser {
    private Bundle bundle;

    private Parser(Bundle bundle) {
      this.bundle = bundle;
    }

    public boolean isNull() {
      return bundle == null;
    }

    public boolean hasMAppsBean() {
      return !isNull() && bundle.containsKey(Keys.M_APPS_BEAN);
    }

    public ApkApplication mAppsBean() {
      // With the key absent, both the parcelable getter and the string getters return null; into
      // checks the has-methods first, so such a missing value never overwrites a field.
      return isNull() ? null : (ApkApplication) bundle.getParcelable(Keys.M_APPS_BEAN);
    }

    public boolean hasMApkName() {
      return !isNull() && bundle.containsKey(Keys.M_APK_NAME);
    }

    public String mApkName() {
      return isNull() ? null : bundle.getString(Keys.M_APK_NAME);
    }

    public boolean hasMProjectid() {
      return !isNull() && bundle.containsKey(Keys.M_PROJECTID);
    }

    public String mProjectid() {
      return isNull() ? null : bundle.getString(Keys.M_PROJECTID);
    }

    /**
     * Values are copied one by one, and a key absent from the bundle leaves its field as it was; a
     * bundle holding only m_apk_name, for example, changes mApkName alone.
     */
    public void into(AppEntityFilesListActivity target) {
      if (hasMAppsBean()) target.mAppsBean = mAppsBean();
      if (hasMApkName()) target.mApkName = mApkName();
      if (hasMProjectid()) target.mProjectid = mProjectid();
    }
  }
}
