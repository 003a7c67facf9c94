/*
 * Builder holds only launch flags, animations and options; intent puts an empty extras bundle on
 * an explicit intent for ScheduleSubscribeActivity, and start launches it. Parser wraps whatever
 * bundle it is given and has nothing to copy, so into leaves the activity unchanged.
 */
package com.lorbedor.presentation.ui.schedule;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

/**
 * ScheduleSubscribeActivity takes no launch arguments; this only builds the intent that opens it.
 */
public class ScheduleSubscribeActivityBundler {
  public static final String TAG = "ScheduleSubscribeActivityBundler";

  /**
   * Returns the given bundle, or a new empty one when it is null, without writing to it.
   */
  public static Bundle saveState(ScheduleSubscribeActivity target, Bundle bundle) {
    if (bundle == null) {
      bundle = new Bundle();
    }
    return bundle;
  }

  public static void restoreState(ScheduleSubscribeActivity target, Bundle savedState) {
  }

  public static Builder build() {
    return new Builder();
  }

  public static Parser parse(Bundle bundle) {
    return new Parser(bundle);
  }

  /**
   * A null intent or absent extras gives a Parser with isNull true.
   */
  public static Parser parse(Intent intent) {
    if (intent == null) {
      return new Parser(null);
    } else {
      return parse(intent.getExtras());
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

    public void into(ScheduleSubscribeActivity target) {
    }
  }

  public static class Builder {
    private int flags;

    private int enterAnimRes;

    private int exitAnimRes;

    private Bundle options;

    private Builder() {
    }

    public Builder addFlag(int flag) {
      this.flags = this.flags | flag;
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
      return new Bundle();
    }

    public Intent intent(Context context) {
      Intent intent = new Intent(context, ScheduleSubscribeActivity.class);
      intent.putExtras(bundle());
      intent.setFlags(flags);
      return intent;
    }

    /**
     * When options are set they go to startActivity as its second argument; otherwise the
     * one-argument form is used.
     */
    public void start(Context context) {
      if (options == null) {
        context.startActivity(intent(context));
      } else {
        context.startActivity(intent(context), options);
      }
      // The transition can only be overridden on an Activity; from any other Context the two
      // animation ids are ignored. Left unset, both are 0.
      if (context instanceof Activity) {
        ((Activity) context).overridePendingTransition(enterAnimRes, exitAnimRes);
      }
    }
  }
}
