package com.lorbedor.presentation.ui.message;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

/**
 * Launch and state helper for MessageWorksheetActivity; it has no extras, so bundles are always
 * empty.
 */
public class MessageWorksheetActivityBundler {

  public static final String TAG = MessageWorksheetActivityBundler.class.getSimpleName();

  public interface Keys {
  }

  /**
   * Static method to save all the state present in {@link MessageWorksheetActivity}
   *
   * @param state      The Bundle object to which the state has to be written.
   *                   If null, the method will create a Bundle object.
   * @param targetObj The object whose state has to be saved.
   *                   Usually {@code this} is passed.
   * @return The Bundle object containing all the saved state.
   */
  public static Bundle saveState(MessageWorksheetActivity targetObj, Bundle state) {
    // Never returns null; a new Bundle is made when none is given.
    if (state == null) state = new Bundle();

    return state;
  }

  /**
   * Static method to restore the state that was saved earlier.
   *
   * @param state      The Bundle containing saved state
   * @param targetObj The object whose state has to be restored.
   */
  public static void restoreState(MessageWorksheetActivity targetObj, Bundle state) {
  }

  public static Builder build() {
    return new Builder();
  }

  public static Parser parse(Bundle bundle) {
    return new Parser(bundle);
  }

  public static Parser parse(Intent intent) {
    // A null intent gives a Parser over null, which isNull() then reports.
    return intent == null ? new Parser(null) : parse(intent.getExtras());
  }

  public static class Parser {
    private Bundle bundle;

    private Parser(Bundle bundle) {
      this.bundle = bundle;
    }

    public boolean isNull() {
      return bundle == null;
    }

    public void into(MessageWorksheetActivity targetObject) {
      // A null bundle returns early; there are no fields to read in any case.
      if (bundle == null) return;
    }
  }

  public static class Builder {
    private int flags;
    private Bundle options;
    private int enterAnimRes;
    private int exitAnimRes;

    private Builder() {
    }

    public Builder addFlag(int flag) {
      // Flags build up by bitwise OR across calls.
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
      Intent intent = new Intent(context, MessageWorksheetActivity.class);
      intent.putExtras(bundle());
      // This replaces any flags already on the intent.
      intent.setFlags(flags);
      return intent;
    }

    public void start(Context context) {
      // The options bundle is used only if one was set.
      if (options != null) {
        context.startActivity(intent(context), options);
      } else {
        context.startActivity(intent(context));
      }
      // Only an Activity can override the transition; with no values set, both are 0.
      if (context instanceof Activity) {
        Activity activity = (Activity) context;
        activity.overridePendingTransition(enterAnimRes, exitAnimRes);
      }
    }

  }
}
