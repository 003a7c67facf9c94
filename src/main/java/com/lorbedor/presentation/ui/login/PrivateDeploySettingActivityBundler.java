/*
 * Carries the activity's single launch argument, the mCanExit flag, through an Intent. Builder
 * collects the flag, intent flags, options and transition animations, then starts the activity;
 * Parser reads the extras back, and into copies the flag onto the activity. saveState and
 * restoreState carry no fields.
 */
package com.lorbedor.presentation.ui.login;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

public class PrivateDeploySettingActivityBundler {
  public static final String TAG = "PrivateDeploySettingActivityBundler";
  
  public interface Keys {
    String M_CAN_EXIT = "m_can_exit";
  }
  
  public static Bundle saveState(PrivateDeploySettingActivity target, Bundle state) {
    if (state == null) {
      state = new Bundle();
    }
    return state;
  }
  
  public static void restoreState(PrivateDeploySettingActivity target, Bundle state) {
  }
  
  public static Builder build() {
    return new Builder();
  }
  
  public static Parser parse(Bundle bundle) {
    return new Parser(bundle);
  }

  public static Parser parse(Intent intent) {
    // A null intent gives a Parser with no bundle, whose reads all return their defaults.
    if (intent == null) return new Parser(null);
    return parse(intent.getExtras());
  }
  
  public static class Builder {
    /**
     * A Boolean rather than a boolean, so that an unset flag can be told apart and left out of the
     * bundle.
     */
    private Boolean mCanExit;

    private Bundle options;

    private int flags;

    private int enterAnimRes;

    private int exitAnimRes;

    private Builder() { }
    
    public PrivateDeploySettingActivityBundler.Builder mCanExit(boolean mCanExit) {
      this.mCanExit = mCanExit;
      return this;
    }


    public PrivateDeploySettingActivityBundler.Builder addFlag(int flag) {
      // Flags accumulate by OR, so addFlag(A).addFlag(B) yields A|B, which intent then sets in
      // place of any flags the Intent already had.
      flags |= flag;
      return this;
    }

    public PrivateDeploySettingActivityBundler.Builder enterAnimRes(int enterAnimRes) {
      this.enterAnimRes = enterAnimRes;
      return this;
    }

    public PrivateDeploySettingActivityBundler.Builder exitAnimRes(int exitAnimRes) {
      this.exitAnimRes = exitAnimRes;
      return this;
    }

    public PrivateDeploySettingActivityBundler.Builder options(Bundle options) {
      this.options = options;
      return this;
    }

    public Bundle bundle() {
      Bundle bundle = new Bundle();
      // Only a set value is written; a Builder with nothing set produces an empty bundle.
      if (mCanExit != null) {
        bundle.putBoolean(PrivateDeploySettingActivityBundler.Keys.M_CAN_EXIT, mCanExit);
      }
      return bundle;
    }

    public Intent intent(Context context) {
      Intent intent = new Intent(context, PrivateDeploySettingActivity.class);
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
      // Transitions apply only when started from an Activity; with no animation ids set, both are
      // 0, which overrides the default transition with none.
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
    
    public boolean isNull() {
      return bundle == null;
    }
    
    public boolean hasMCanExit() {
      return !isNull() && bundle.containsKey(Keys.M_CAN_EXIT);
    }

    public boolean mCanExit(boolean defaultValue) {
      return !isNull() ? bundle.getBoolean(Keys.M_CAN_EXIT, defaultValue) : defaultValue;
    }
    
    public void into(PrivateDeploySettingActivity target) {
      // The current field value doubles as the default, and the field is touched only when the key
      // is present, so a missing extra leaves it as it was.
      if (hasMCanExit()) target.mCanExit = mCanExit(target.mCanExit);
    }
  }
}
