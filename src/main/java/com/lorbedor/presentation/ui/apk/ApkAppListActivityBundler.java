/*
 * Packs the ApkInfo argument for ApkAppListActivity into an Intent or Bundle and unpacks it again.
 * Builder collects the argument, intent flags, start options and transition animations; bundle,
 * intent and start build on each other in that order. Parser reads a Bundle or an Intent's extras,
 * and into copies a present value onto the activity's field. saveState and restoreState keep no
 * state for this activity.
 */
package com.lorbedor.presentation.ui.apk;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.lorbedor.data.model.net.apk.ApkInfo;

public class ApkAppListActivityBundler {
  public static final String TAG = "ApkAppListActivityBundler";

  public static Bundle saveState(ApkAppListActivity target, Bundle state) {
    return state == null ? new Bundle() : state;
  }

  public static void restoreState(ApkAppListActivity target, Bundle state) {
  }

  public static Builder build() {
    return new Builder();
  }

  public static Parser parse(Bundle bundle) {
    return new Parser(bundle);
  }

  public static Parser parse(Intent intent) {
    // A null intent, or one whose getExtras returns null, gives a Parser over null: its has-check
    // returns false and its getter returns null, so into leaves the target untouched.
    return intent == null ? new Parser(null) : parse(intent.getExtras());
  }

  public static class Builder {
    private ApkInfo mApkInfo;

    private int flags;

    private Bundle options;

    private int enterAnimRes;

    private int exitAnimRes;

    private Builder() {
    }

    public Builder mApkInfo(ApkInfo mApkInfo) {
      this.mApkInfo = mApkInfo;
      return this;
    }

    public Builder addFlag(int flag) {
      // Flags are combined with OR, so repeated calls accumulate; adding 1 and then 4 leaves 5.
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
      // A null ApkInfo is left out entirely, so hasMApkInfo reports false rather than finding a
      // stored null.
      if (this.mApkInfo != null) bundle.putParcelable(Keys.M_APK_INFO, this.mApkInfo);
      return bundle;
    }

    public Intent intent(Context context) {
      final Intent intent = new Intent(context, ApkAppListActivity.class);
      intent.putExtras(bundle());
      // setFlags replaces any flags on the intent with the accumulated value, which is 0 if
      // addFlag was never called.
      intent.setFlags(flags);
      return intent;
    }

    public void start(Context context) {
      if (options == null) {
        context.startActivity(intent(context));
      } else {
        context.startActivity(intent(context), options);
      }

      // The transition applies only when starting from an Activity; if no animations were set,
      // both resource ids stay 0, which Android treats as no custom animation.
      if (context instanceof Activity) {
        ((Activity) context).overridePendingTransition(enterAnimRes, exitAnimRes);
      }
    }
  }

  public interface Keys {
    String M_APK_INFO = "m_apk_info";
  }

  public static class Parser {
    private Bundle bundle;

    private Parser(Bundle bundle) {
      this.bundle = bundle;
    }

    public boolean isNull() {
      return bundle == null;
    }

    public boolean hasMApkInfo() {
      return !isNull() && bundle.containsKey(Keys.M_APK_INFO);
    }

    public ApkInfo mApkInfo() {
      return isNull() ? null : (ApkInfo) bundle.getParcelable(Keys.M_APK_INFO);
    }

    public void into(ApkAppListActivity target) {
      // The field is assigned only when the key exists, so a missing key keeps whatever mApkInfo
      // already holds.
      if (hasMApkInfo()) target.mApkInfo = mApkInfo();
    }
  }
}
