/*
 * Creates and reads launch intents for GuideToContactActivity. The activity declares no extras, so
 * bundle() is always empty, Parser.into copies nothing and saveState and restoreState leave state
 * untouched. Builder accumulates intent flags, start options and transition animations. start()
 * builds the intent, launches it and applies the animations when the caller is an Activity.
 */
package com.lorbedor.presentation.ui.login;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

@SuppressWarnings({ "ResourceType", "WeakerAccess", "unused" })
public class GuideToContactActivityBundler {
  public static final String TAG = "GuideToContactActivityBundler";

  public static Bundle saveState(GuideToContactActivity target, Bundle inState) {
    // Never returns null. A missing Bundle is replaced by an empty one.
    if (inState == null) inState = new Bundle();
    return inState;
  }

  public static void restoreState(GuideToContactActivity target, Bundle savedState) {}

  public static Builder build() {
    return new Builder();
  }

  public static Parser parse(Bundle source) {
    return new Parser(source);
  }

  public static Parser parse(Intent intent) {
    // A null intent becomes a Parser over null, so isNull() returns true rather than throwing.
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
      // Flags accumulate by OR. Adding 0x8000 and then 0x4000 gives 0xC000.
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
     * Always empty, matching the empty Keys interface.
     */
    public Bundle bundle() {
      Bundle b = new Bundle();

      return b;
    }

    public Intent intent(Context context) {
      Intent intent = new Intent(context, GuideToContactActivity.class);
      intent.putExtras(bundle());
      // setFlags replaces rather than merges, leaving exactly the accumulated value.
      intent.setFlags(this.flags);
      return intent;
    }

    public void start(Context context) {
      // Chooses between the plain startActivity and the overload that also takes options.
      if (this.options == null) {
        context.startActivity(intent(context));
      } else {
        context.startActivity(intent(context), this.options);
      }
      // A non-Activity context gets no transition override. Default resource values of 0 play no
      // animation.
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
     * True for a null intent or one without extras.
     */
    public boolean isNull() {
      return bundle == null;
    }

    /**
     * Nothing to inject, so this is a no-op.
     */
    public void into(GuideToContactActivity target) {
    }
  }
  public interface Keys {
  }
}
