/*
 * Builds the launch intent for InviteOtherActivity and reads it back. The activity takes no
 * arguments, so the bundle is always empty and Parser.into and restoreState change nothing.
 * saveState only returns the given bundle, or a new one when it is null. Builder gathers intent
 * flags, optional start options and a pair of transition animations, and start() launches with
 * them.
 */
package com.lorbedor.presentation.ui.addressbook;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

public class InviteOtherActivityBundler {
  public static final String TAG = "InviteOtherActivityBundler";

  public static Bundle saveState(InviteOtherActivity activityInstance, Bundle savedState) {
    Bundle state = savedState == null ? new Bundle() : savedState;
    return state;
  }

  public static void restoreState(InviteOtherActivity activityInstance, Bundle state) { }

  public static Builder build() {
      return new Builder();
    }

  public static Parser parse(Bundle arg) {
    return new Parser(arg);
  }

  public static Parser parse(Intent intent) {
    // A null intent gives a Parser whose isNull() is true. So does an intent with no extras,
    // because getExtras then returns null.
    return intent == null ? new Parser(null) : parse(intent.getExtras());
  }

  public static class Parser {
    private Bundle bundle;

    private Parser(Bundle arg) {
      this.bundle = arg;
    }

    public boolean isNull() {
      return bundle == null;
    }

    public void into(InviteOtherActivity activityInstance) { }
  }

  public static class Builder {
    private int enterAnimRes, exitAnimRes, flags;

    private Bundle options;

    private Builder() {
    }

    public Builder addFlag(int flag) {
      // Flags accumulate by OR: addFlag(A).addFlag(B) sets both, and no method removes a flag.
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
      Bundle arg = new Bundle();
      return arg;
    }

    public Intent intent(Context context) {
      Intent intent = new Intent(context, InviteOtherActivity.class);
      intent.putExtras(bundle());
      // setFlags puts exactly the accumulated set on the new intent, which is 0 if addFlag was
      // never called.
      intent.setFlags(flags);
      return intent;
    }

    public void start(Context context) {
      if (options == null) {
        context.startActivity(intent(context));
      } else {
        // When options were supplied, the two-argument startActivity passes them along.
        context.startActivity(intent(context), options);
      }

      // The transition override applies only when the caller is an Activity. With both animation
      // ids left at 0, it still runs and asks for no animation.
      if (context instanceof Activity) {
        ((Activity) context).overridePendingTransition(enterAnimRes, exitAnimRes);
      }
    }
  }

  public interface Keys {
}
}
