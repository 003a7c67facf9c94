/*
 * Creates the Intent that starts MessageTaskActivity and parses its extras with the Bundler
 * library. The activity has no arguments, so Keys is empty, bundle() adds nothing, Parser.into
 * only returns early on a null bundle, and saving or restoring state stores nothing. Builder
 * gathers flags, launch options and animations for start to use.
 */
package com.lorbedor.presentation.ui.message;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

public class MessageTaskActivityBundler {

  public interface Keys {
  }

  public static final String TAG = "MessageTaskActivityBundler";

  public static class Parser {
    private Bundle bundle;

    private Parser(Bundle bundle) {
      this.bundle = bundle;
    }

    public boolean isNull() {
      return bundle == null;
    }

    public void into(MessageTaskActivity activity) {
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
      // OR keeps every flag added so far, and adding the same flag again has no effect.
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
      Intent intent = new Intent(context, MessageTaskActivity.class);
      intent.putExtras(bundle());
      // Overwrites the Intent's flags with the accumulated value, which is 0 if addFlag was never
      // called.
      intent.setFlags(flags);
      return intent;
    }

    public void start(Context context) {
      // The options Bundle is used only when options() supplied one.
      if (options != null) {
        context.startActivity(intent(context), options);
      } else {
        context.startActivity(intent(context));
      }
      // The transition is overridden only for Activity contexts. Leaving both resources at 0 means
      // no animation.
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
    // A null Intent gives a Parser with a null bundle, so isNull() reports true.
    return intent == null ? new Parser(null) : parse(intent.getExtras());
  }

  public static void restoreState(MessageTaskActivity target, Bundle savedState) {

  }

  public static Bundle saveState(MessageTaskActivity target, Bundle state) {
    // The result is never null: the given state is returned, or a fresh empty Bundle if none was
    // given.
    return state != null ? state : new Bundle();
  }
}
