package com.lorbedor.presentation.ui.addressbook;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

/**
 * Bundler class for activity: {@link ChooseCompanyActivity}
 */
public class ChooseCompanyActivityBundler {

  public final static String TAG = "ChooseCompanyActivityBundler";

  public static Bundle saveState(ChooseCompanyActivity activity, Bundle state) {
    // Accepts a null state and returns a new empty Bundle; this activity has no fields to save.
    if (state == null) {
      state = new Bundle();
    }
    return state;
  }

  public static void restoreState(ChooseCompanyActivity activity, Bundle savedInstanceState) {
  }

  /**
   * Returns a builder reference to build state bundle
   * @return Builder
   */
  public static Builder build() {
    return new Builder();
  }

  /**
   * Returns a parser to retrieve data from state bundle
   * @return Parser
   */
  public static Parser parse(Bundle state) {
    return new Parser(state);
  }

  /**
   * Returns a parser to retrieve data from intent extras
   * @param intent Intent
   * @return Parser
   */
  public static Parser parse(Intent intent) {
    // A null intent gives a parser whose isNull() is true, not an exception.
    return intent == null ? new Parser(null) : parse(intent.getExtras());
  }

  /**
   * Interface for data binding, containing all keys
   */
  public interface Keys {
  }

  /**
   * Builder for the intent that starts the target activity
   */
  public static class Builder {

    private int flags;
    private int enterAnimRes;
    private int exitAnimRes;
    private Bundle options;

    private Builder() {
    }

    /**
     * Set any custom flags on the {@link Intent}
     * @param flag Flag to set
     */
    public Builder addFlag(int flag) {
      // Flags accumulate with OR; calling addFlag twice keeps both flags.
      this.flags |= flag;
      return this;
    }

    /**
     * Enter animation res used for {@link Activity#overridePendingTransition}
     * @param res Enter animation res
     */
    public Builder enterAnimRes(int res) {
      this.enterAnimRes = res;
      return this;
    }

    /**
     * Exit animation res used for {@link Activity#overridePendingTransition}
     * @param res Exit animation res
     */
    public Builder exitAnimRes(int res) {
      this.exitAnimRes = res;
      return this;
    }

    /**
     * Set explicit options bundle. If left unset, the activity is started without options.
     * @param options Bundle containing Transition options
     */
    public Builder options(Bundle options) {
      this.options = options;
      return this;
    }

    /**
     * Returns the builder bundle
     * @return Bundle
     */
    public Bundle bundle() {
      // There are no keys, so the bundle is always empty.
      final Bundle bundle = new Bundle();
      return bundle;
    }

    /**
     * Returns the configured intent
     * @return Configured intent
     */
    public Intent intent(Context context) {
      final Intent intent = new Intent(context, ChooseCompanyActivity.class);
      intent.putExtras(bundle());
      // setFlags replaces any flags already on the intent with the accumulated set.
      intent.setFlags(flags);
      return intent;
    }

    /**
     * Start activity with configured intent
     */
    public void start(Context context) {
      if (null == options) {
        context.startActivity(intent(context));
      } else {
        context.startActivity(intent(context), options); //NOSONAR
      }

      // The transition is only overridden when started from an Activity; with both animations left
      // at 0 the call runs with 0 for enter and exit.
      if (context instanceof Activity) {
        ((Activity) context).overridePendingTransition(enterAnimRes, exitAnimRes);
      }
    }
  }

  /**
   * Parser class to retrieve extra values from intent
   */
  public static class Parser  {

    private Bundle bundle;

    private Parser(Bundle bundle) {
      this.bundle = bundle;
    }

    /**
     * Returns true if bundle is null
     * @return true if bundle is null
     */
    public boolean isNull() {
      return bundle == null;
    }

    /**
     * Inject the extras into target {@link ChooseCompanyActivity}
     * @param target Target activity
     */
    public void into(ChooseCompanyActivity target) {
    }
  }
}
