/*
 * Builds and parses launch intents for CreateOrJoinCompanyActivity. The screen takes no extras, so
 * the bundle is always empty and the Parser injects nothing. saveState and restoreState only pass
 * state through. Builder collects intent flags, start options and enter/exit animations, then
 * start() launches the activity and applies the transition on the calling Activity.
 */
package com.lorbedor.presentation.ui.login;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

@SuppressWarnings({ "ResourceType", "WeakerAccess", "unused" })
public class CreateOrJoinCompanyActivityBundler {
  public static final String TAG = "CreateOrJoinCompanyActivityBundler";

  public static Bundle saveState(CreateOrJoinCompanyActivity target, Bundle inState) {
    // Returns a non-null Bundle even when given null. No fields are saved into it.
    if (inState == null) inState = new Bundle();
    return inState;
  }

  public static void restoreState(CreateOrJoinCompanyActivity target, Bundle savedState) {}

  public static Builder build() {
    return new Builder();
  }

  public static Parser parse(Bundle source) {
    return new Parser(source);
  }

  public static Parser parse(Intent intent) {
    // A null intent gives a Parser over null, so isNull() is true instead of a
    // NullPointerException.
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
      // Each call ORs one more flag in. Calling with 0x1 and then 0x2 leaves flags at 0x3.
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
     * Empty, because no keys are declared for this activity.
     */
    public Bundle bundle() {
      Bundle b = new Bundle();

      return b;
    }

    public Intent intent(Context context) {
      Intent intent = new Intent(context, CreateOrJoinCompanyActivity.class);
      intent.putExtras(bundle());
      // Overwrites the intent's flags with the accumulated value, 0 when none were added.
      intent.setFlags(this.flags);
      return intent;
    }

    public void start(Context context) {
      // A null options bundle selects the single-argument startActivity. Otherwise the options are
      // passed along.
      if (this.options == null) {
        context.startActivity(intent(context));
      } else {
        context.startActivity(intent(context), this.options);
      }
      // Only an Activity can override its transition. Resources left at 0 mean no animation is
      // played.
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
     * True when the source intent was null or had no extras.
     */
    public boolean isNull() {
      return bundle == null;
    }

    /**
     * No fields to copy, so nothing happens.
     */
    public void into(CreateOrJoinCompanyActivity target) {
    }
  }
  public interface Keys {
  }
}
