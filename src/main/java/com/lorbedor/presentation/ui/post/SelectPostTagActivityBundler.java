/*
 * Builds the intent that launches SelectPostTagActivity and parses intents back for it, with no
 * extras defined. Builder gathers intent flags, transition animations and optional launch options,
 * and start builds the intent, starts the activity and applies the animations when the context is
 * an Activity. saveState, restoreState and Parser.into move no data, since Keys is empty.
 */
package com.lorbedor.presentation.ui.post;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

public class SelectPostTagActivityBundler {

  public static final String TAG = "SelectPostTagActivityBundler";

  public static Bundle saveState(SelectPostTagActivity target, Bundle state) {
    // Returns the given Bundle, or a new empty one when null; nothing is written to it.
    if (state == null) {
      state = new Bundle();
    }

    return state;
  }

  public static void restoreState(SelectPostTagActivity target, Bundle state) {
  }

  public static Builder build() {
    return new Builder();
  }

  public static Parser parse(Bundle bundle) {
    return new Parser(bundle);
  }

  public static Parser parse(Intent intent) {
    // A null intent yields a Parser whose isNull reports true instead of throwing.
    if (intent == null) return new Parser(null);
    return parse(intent.getExtras());
  }

  public interface Keys {
  }

  public static class Parser {
    private Bundle bundle;

    private Parser(Bundle bundle) {
      this.bundle = bundle;
    }

    public boolean isNull() { return this.bundle == null; }

    public void into(SelectPostTagActivity target) {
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
      // Flags accumulate with bitwise OR, e.g. adding 0x1 then 0x4 leaves 0x5.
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
      
      return bundle;
    }

    public Intent intent(Context context) {
      Intent intent = new Intent(context, SelectPostTagActivity.class);
      intent.putExtras(bundle());
      // setFlags replaces the intent's flags with the accumulated value, which is 0 when addFlag
      // was never called.
      intent.setFlags(flags);
      return intent;
    }

    public void start(Context context) {
      if (options != null)
        context.startActivity(intent(context), options);
      else
        context.startActivity(intent(context));
      // Both animation ids stay 0 unless set on the builder.
      if (context instanceof Activity)
        ((Activity) context).overridePendingTransition(enterAnimRes, exitAnimRes);
    }
  }
}
