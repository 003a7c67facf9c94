/*
 * Carries the Task argument of ModifyStageActivity through an intent under the key m_task. Builder
 * collects the task, intent flags, transition animations and launch options, turns them into an
 * intent and starts it. Parser reads the same key back from an intent or bundle, and its into
 * method copies the value onto the activity's mTask field. saveState and restoreState keep no
 * state of their own.
 */
package com.lorbedor.presentation.ui.task.widget;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.lorbedor.data.model.local.Task;

public class ModifyStageActivityBundler {
  public static final String TAG = "ModifyStageActivityBundler";

  public static interface Keys {
    static final String M_TASK = "m_task";
  }

  /**
   * Returns the given bundle, or a new empty one when it is null; nothing is written into it.
   */
  public static Bundle saveState(ModifyStageActivity target, Bundle state) {
    Bundle bundle = state;
    if (bundle == null) {
      bundle = new Bundle();
    }
    return bundle;
  }

  public static void restoreState(ModifyStageActivity target, Bundle state) {
  }

  public static Parser parse(Bundle bundle) {
    return new Parser(bundle);
  }

  public static Parser parse(Intent intent) {
    if (intent == null) {
      // A null intent yields a parser over a null bundle, so every getter reports absence instead
      // of throwing.
      return new Parser(null);
    }
    return parse(intent.getExtras());
  }

  public static Builder build() {
    return new Builder();
  }

  public static class Parser {
    private Bundle bundle;

    private Parser(Bundle bundle) {
      this.bundle = bundle;
    }

    public boolean isNull() {
      return bundle == null;
    }

    public boolean hasMTask() {
      return !isNull() && bundle.containsKey(Keys.M_TASK);
    }

    public Task mTask() {
      return isNull() ? null : ((Task) bundle.getParcelable(Keys.M_TASK));
    }

    public void into(ModifyStageActivity target) {
      // mTask is overwritten only when the key is present, so an existing value survives a bundle
      // that lacks it.
      if (hasMTask()) {
        target.mTask = mTask();
      }
    }
  }

  public static class Builder {
    private Task mTask;
    private int flags;
    private int enterAnimRes;
    private int exitAnimRes;
    private Bundle options;

    private Builder() {
    }

    public Builder mTask(Task mTask) {
      this.mTask = mTask;
      return this;
    }

    public Builder addFlag(int flag) {
      flags |= flag;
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
      // A null task is left out of the bundle, so a parser reading it later reports hasMTask as
      // false.
      if (mTask != null) {
        bundle.putParcelable(Keys.M_TASK, mTask);
      }
      return bundle;
    }

    public Intent intent(Context context) {
      Intent intent = new Intent(context, ModifyStageActivity.class);
      intent.putExtras(bundle());
      // setFlags replaces any flags already on the intent with the ones addFlag has ORed together;
      // for example, adding flags 1 and 4 gives 5.
      intent.setFlags(flags);
      return intent;
    }

    public void start(Context context) {
      if (options == null) {
        context.startActivity(intent(context));
      }
      else {
        context.startActivity(intent(context), options);
      }
      // The transition is applied only when starting from an Activity; with both resource ids left
      // at zero, it asks for no animation.
      if (context instanceof Activity) {
        ((Activity)context).overridePendingTransition(enterAnimRes, exitAnimRes);
      }
    }
  }
}
