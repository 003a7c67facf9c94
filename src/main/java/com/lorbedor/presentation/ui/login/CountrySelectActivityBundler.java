/*
 * Builds launch intents for CountrySelectActivity and reads them back. The activity declares no
 * extras, so the built bundle is always empty, the parser copies nothing and saved state passes
 * through unchanged. Builder gathers intent flags, transition animations and start options.
 * start() then turns them into an intent, launches it and applies the animations.
 */
package com.lorbedor.presentation.ui.login;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

@SuppressWarnings({ "ResourceType", "WeakerAccess", "unused" })
public class CountrySelectActivityBundler {
  public static final String TAG = "CountrySelectActivityBundler";

  public static Bundle saveState(CountrySelectActivity target, Bundle inState) {
    // A null inState is replaced with a fresh Bundle, so callers always get a non-null result even
    // though nothing is written into it.
    if (inState == null) inState = new Bundle();
    return inState;
  }

  public static void restoreState(CountrySelectActivity target, Bundle savedState) {}

  public static Builder build() {
    return new Builder();
  }

  public static Parser parse(Bundle source) {
    return new Parser(source);
  }

  public static Parser parse(Intent intent) {
    // A null intent gives a Parser over null rather than throwing, so isNull() reports true.
    return intent == null ? new Parser(null) : parse(intent.getExtras());
  }

  public static class Builder {
    private int flags;

    private int enterAnimRes;

    private int exitAnimRes;

    private Bundle options;

    private Builder() { }

    /**
     *
     * @param flag Intent flag to be added. Same as Intent.addFlags(flag);
     * @return The same instance of builder
     */
    public Builder addFlag(int flag) {
      // Flags are ORed together, so repeated calls add up. Adding 0x10000000 and then 0x4000000
      // leaves 0x14000000.
      this.flags |= flag;
      return this;
    }

    /**
     * Android Transition animation resource to be used for enter transition of
     * the next screen
     *
     * @param enterAnimRes
     * @return The same instance of builder
     */
    public Builder enterAnimRes(int enterAnimRes) {
      this.enterAnimRes = enterAnimRes;
      return this;
    }

    /**
     * Android Transition animation resource to be used for exit transition of
     * the next screen
     *
     * @param exitAnimRes
     * @return The same instance of builder
     */
    public Builder exitAnimRes(int exitAnimRes) {
      this.exitAnimRes = exitAnimRes;
      return this;
    }

    /**
     * this Bundle to be passed as an argument to Context.startActivity
     *
     * @param options To be passed as startActivity options
     * @return The same instance of builder
     */
    public Builder options(Bundle options) {
      this.options = options;
      return this;
    }

    /**
     * Always empty, because the Keys interface declares no extras for this screen.
     */
    public Bundle bundle() {
      Bundle b = new Bundle();

      return b;
    }

    public Intent intent(Context context) {
      Intent intent = new Intent(context, CountrySelectActivity.class);
      intent.putExtras(bundle());
      // setFlags replaces the intent's flags with the accumulated value. Flags stay 0 if addFlag
      // was never called.
      intent.setFlags(this.flags);
      return intent;
    }

    public void start(Context context) {
      // Whether options were set decides which startActivity overload is used.
      if (this.options == null) {
        context.startActivity(intent(context));
      } else {
        context.startActivity(intent(context), this.options);
      }
      // Transitions apply only when launching from an Activity. With both resources left at their
      // default of 0, Android plays no animation for this launch.
      if (context instanceof Activity) {
        ((Activity) context).overridePendingTransition(this.enterAnimRes, this.exitAnimRes);
      }
    }

  }

  public static class Parser {
    private Bundle bundle;

    private Parser(Bundle bundle) {
      this.bundle = bundle;
    }

    /**
     * True when the intent was null or carried no extras.
     */
    public boolean isNull() {
      return bundle == null;
    }

    /**
     * No fields are injected, so this is a no-op.
     */
    public void into(CountrySelectActivity target) {
    }
  }
  public interface Keys {
  }
}
