/*
 * Carries TaskActivity's one launch argument, mLoadRemember, through an intent. Builder collects
 * it together with intent flags, transition animations and start options, and start launches the
 * activity with them. Parser wraps the received extras, and into copies the value onto the
 * activity. Both sides use the key in Keys, and restoreState and saveState keep nothing.
 */
package com.lorbedor.presentation.ui.task;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

/**
 * Builds launch intents for TaskActivity and reads its extras back.
 */
public class TaskActivityBundler {
  public static final String TAG = "TaskActivityBundler";

  public static Builder build() {
    return new Builder();
  }

  public static Parser parse(Bundle bundle) {
    return new Parser(bundle);
  }

  public static Parser parse(Intent intent) {
    // A null intent gives a Parser over no bundle, so isNull is true and TaskActivity skips into.
    if (intent == null){
      return parse((Bundle) null);
    }else {
      return parse(intent.getExtras());
    }
  }

  public static class Builder {
    /**
     * Boxed so that an unset value can be told apart from false.
     */
    private Boolean mLoadRemember;

    private int flags;
    private int enterAnimRes;
    private int exitAnimRes;
    private Bundle options;

    private Builder() {}

    public Builder mLoadRemember(boolean mLoadRemember) {
      this.mLoadRemember = mLoadRemember;
      return this;
    }

    public Builder addFlag(int flag) {
      // Flags add up with OR, so adding 0x1 and then 0x4 gives 0x5. intent() sets them all at
      // once, replacing any flags the intent already had.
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

    /**
     * Only writes the key when mLoadRemember was set, so the activity keeps its default of true.
     */
    public Bundle bundle() {
      Bundle bundle_ = new Bundle();
      if (mLoadRemember != null) {
        bundle_.putBoolean(Keys.M_LOAD_REMEMBER, mLoadRemember);
      }
      return bundle_;
    }

    public Intent intent(Context context) {
      Intent intent = new Intent(context, TaskActivity.class);
      intent.putExtras(bundle());
      intent.setFlags(flags);
      return intent;
    }

    public void start(Context context) {
      if (options == null){
        context.startActivity(intent(context));
      }else {
        context.startActivity(intent(context),options);
      }
      // The transition can only be overridden on an Activity, so any other Context ignores the
      // animation fields.
      if (context instanceof Activity){
        ((Activity) context).overridePendingTransition(enterAnimRes, exitAnimRes);
      }
    }
  }

  public static class Parser {
    private Bundle bundle;

    private Parser(Bundle bundle_){
      this.bundle = bundle_;
    }

    public boolean isNull() {
      return this.bundle == null;
    }

    public boolean hasMLoadRemember() {
      return !isNull() && bundle.containsKey(Keys.M_LOAD_REMEMBER);
    }

    public boolean mLoadRemember(boolean defaultValue) {
      return isNull() ? defaultValue : this.bundle.getBoolean(Keys.M_LOAD_REMEMBER, defaultValue);
    }

    public void into(TaskActivity instance) {
      // Only an extra present in the bundle changes the field, which otherwise keeps its initial
      // value.
      if (hasMLoadRemember()) {
        instance.mLoadRemember = mLoadRemember(instance.mLoadRemember);
      }
    }
  }

  public interface Keys {
    String M_LOAD_REMEMBER = "m_load_remember";
  }

  public static void restoreState(TaskActivity target, Bundle bundle) {
  }

  /**
   * Nothing is saved, so mLoadRemember comes from the intent again after recreation.
   */
  public static Bundle saveState(TaskActivity target, Bundle bundle) {
    if (bundle == null) {
      bundle = new Bundle();
    }
    return bundle;
  }
}
