/*
 * Bundle helper for CreateEmptyTemplateProjectActivity, which takes no extras and keeps no state:
 * saveState and restoreState copy nothing, Keys is empty and Parser.into does nothing. Only the
 * launch path does work. Builder collects Intent flags, enter and exit animation ids and an
 * options Bundle, then builds an Intent for the activity with an empty extras Bundle and starts
 * it.
 */
package com.lorbedor.presentation.ui.task;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

public class CreateEmptyTemplateProjectActivityBundler {

  public static final String TAG = "CreateEmptyTemplateProjectActivityBundler";

  /**
   * Only guarantees a non-null return: a null state is replaced by an empty Bundle, and an
   * existing one comes back unchanged.
   */
  public static Bundle saveState(final CreateEmptyTemplateProjectActivity target, Bundle state) {
    if (state == null) {
      state = new Bundle();
    }
    return state;
  }

  public static void restoreState(final CreateEmptyTemplateProjectActivity target, Bundle state) {
  }

  public static Builder build() {
    return new Builder();
  }

  public static Parser parse(Bundle arg) {
    return new Parser(arg);
  }

  public static Parser parse(Intent arg) {
    return arg == null ? new Parser(null) : parse(arg.getExtras());
  }

  /**
   * Interface class listing the keys for various values that can be sent to/from this Activity via a bundle.
   */
  public interface Keys {

  }

  /**
   * The builder class so that you can create {@code Bundle} easily.
   */
  public static class Builder {
    private int flags;

    private int enterAnimRes;

    private int exitAnimRes;

    private Bundle options;

    private Builder() {

    }

    public Builder addFlag(int flag) {
      // Flags accumulate by OR and are applied with setFlags when the Intent is built.
      this.flags |= flag;
      return this;
    }

    public Builder enterAnimRes(int val) {
      this.enterAnimRes = val;
      return this;
    }

    public Builder exitAnimRes(int val) {
      this.exitAnimRes = val;
      return this;
    }

    public Builder options(Bundle bundle) {
      this.options = bundle;
      return this;
    }

    public Bundle bundle() {
        Bundle bundle = new Bundle();
        return bundle;
    }

    public Intent intent(Context context) {
        Intent intent = new Intent(context, CreateEmptyTemplateProjectActivity.class);
        intent.putExtras(bundle());
        intent.setFlags(flags);
        return intent;
    }

    /**
     * options are passed only when set. The transition is overridden only for an Activity context,
     * with 0 for any unset animation id.
     */
    public void start(Context context) {
        if (options == null) {
            context.startActivity(intent(context));
        } else {
            context.startActivity(intent(context), options);
        }

        if (context instanceof Activity) {
            ((Activity) context).overridePendingTransition(enterAnimRes, exitAnimRes);
        }
    }
  }

  /**
   * The parser class for {@code Bundle} which can be used as extras of {@code android.content.Intent}.
   */
  public static class Parser {
    private Bundle bundle;

    private Parser(Bundle bundle) {
        this.bundle = bundle;
    }

    /**
     * True for a Parser made from a null Intent or an Intent without extras.
     */
    public boolean isNull() {
        return bundle == null;
    }

    public void into(CreateEmptyTemplateProjectActivity target) {
    }
  }
}
