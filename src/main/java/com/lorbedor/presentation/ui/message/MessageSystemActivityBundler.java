/*
 * Builds the Intent that launches MessageSystemActivity and parses its extras with the Bundler
 * library. The activity takes no arguments, so Keys is empty, bundle() is empty, Parser.into only
 * checks for a null bundle, and state save and restore carry nothing. Builder collects flags,
 * options and animation resources, and start launches the activity with them.
 */
package com.lorbedor.presentation.ui.message;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

public class MessageSystemActivityBundler {

  public interface Keys {
  }

  public static final String TAG = "MessageSystemActivityBundler";

  public static class Parser {
    private Bundle bundle;

    private Parser(Bundle bundle) {
      this.bundle = bundle;
    }

    public boolean isNull() {
      return bundle == null;
    }

    public void into(MessageSystemActivity activity) {
      if (bundle == null) {
        return;
      }

    }
  }

  public static class Builder {
    private Bundle options;
    private int flags;
    private int enterAnimRes;
    private int exitAnimRes;

    private Builder() {
    }

    public Builder addFlag(int flag) {
      // Flags accumulate by OR. Adding Intent.FLAG_ACTIVITY_NEW_TASK and then
      // FLAG_ACTIVITY_CLEAR_TOP keeps both, and adding a flag twice changes nothing.
      this.flags |= flag;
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

      return bundle;
    }

    public Intent intent(Context context) {
      Intent intent = new Intent(context, MessageSystemActivity.class);
      intent.putExtras(bundle());
      // Replaces the Intent's flags with the accumulated value, which is zero when no flag was
      // added.
      intent.setFlags(flags);
      return intent;
    }

    public void start(Context context) {
      // The options Bundle goes to startActivity(Intent, Bundle) only when it was set.
      if (options != null) {
        context.startActivity(intent(context), options);
      } else {
        context.startActivity(intent(context));
      }
      // Applies only to Activity contexts. With neither animation resource set, both are 0, which
      // Android treats as no transition animation.
      if (context instanceof Activity) {
        ((Activity) context).overridePendingTransition(enterAnimRes, exitAnimRes);
      }
    }
  }

  public static Builder build() {
    return new Builder();
  }

  public static Parser parse(Bundle bundle) {
    return new Parser(bundle);
  }

  public static Parser parse(Intent intent) {
    // A null Intent still yields a Parser whose isNull() is true, and its into returns at once.
    return intent == null ? new Parser(null) : parse(intent.getExtras());
  }

  public static void restoreState(MessageSystemActivity target, Bundle savedState) {

  }

  public static Bundle saveState(MessageSystemActivity target, Bundle state) {
    // Never returns null; it hands back the given state or a new empty Bundle.
    return state != null ? state : new Bundle();
  }
}
