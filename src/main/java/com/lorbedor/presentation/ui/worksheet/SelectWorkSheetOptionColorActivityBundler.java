/*
 * Packs the selected-option argument into an Intent for the color picker activity and reads it
 * back on the other side. Builder collects the option, intent flags, transition animations and
 * launch options. bundle() stores the option under "m_selected_option" only when it is non-null.
 * start builds the intent and applies the transitions when the context is an Activity. Parser
 * wraps a possibly null Bundle, and into copies the option onto the activity only when the key is
 * present.
 */
package com.lorbedor.presentation.ui.worksheet;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.lorbedor.data.model.net.task.TaskProjectOption;

public class SelectWorkSheetOptionColorActivityBundler {
  public static final String TAG = "SelectWorkSheetOptionColorActivityBundler";

  /**
   * Nothing is written to the state bundle; it returns the given bundle, or a new empty one when
   * given null.
   */
  public static Bundle saveState(SelectWorkSheetOptionColorActivity activity, Bundle state) {
    if (state == null) {
      state = new Bundle();
    }

    return state;
  }

  public static void restoreState(SelectWorkSheetOptionColorActivity activity, Bundle state) {
    if (state == null) {
      return;
    }
  }
  public interface Keys {
    /**
     * Same literal that bundle() and Parser use as the extra's key.
     */
    String M_SELECTED_OPTION = "m_selected_option";
  }

  public static class Builder {
    private TaskProjectOption mSelectedOption;
    private int flags;
    private int enterAnimRes;
    private int exitAnimRes;
    private Bundle options;

    private Builder() {
    }

    public Builder mSelectedOption(TaskProjectOption mSelectedOption) {
      this.mSelectedOption = mSelectedOption;
      return this;
    }

    public Builder addFlag(int flag) {
      // Flags are OR-ed, so calls add up: addFlag(0x1) then addFlag(0x4) leaves 0x5.
      this.flags |= flag;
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
      if (mSelectedOption != null) {
        bundle.putParcelable("m_selected_option", mSelectedOption);
      }return bundle;
    }

    /**
     * @return Intent which can be used to start Activity with required data.
     */
    public Intent intent(Context context) {
      Intent intent = new Intent(context, SelectWorkSheetOptionColorActivity.class);
      intent.putExtras(bundle());
      // setFlags replaces the intent's flags with the accumulated value, which is 0 if addFlag was
      // never called.
      intent.setFlags(flags);
      return intent;
    }

    public void start(Context context) {
      if (options == null) {
        context.startActivity(intent(context));
      } else {
        context.startActivity(intent(context), options);
      }
      // Unset animation ids stay 0, so overridePendingTransition then gets 0 for both; a
      // non-Activity context skips it.
      if (context instanceof Activity) {
        ((Activity) context).overridePendingTransition(enterAnimRes, exitAnimRes);
      }
    }
  }

  public static Builder build() {
    return new Builder();
  }

  public static class Parser {
    private Bundle bundle;

    private Parser(Bundle bundle) {
      this.bundle = bundle;
    }

    public boolean isNull() {
      return bundle == null;
    }

    public boolean hasMSelectedOption() {
      return !isNull() && bundle.containsKey("m_selected_option");
    }

    public TaskProjectOption mSelectedOption() {
      // Yields null when there is no bundle or the key is absent.
      return isNull() ? null : (TaskProjectOption) bundle.getParcelable("m_selected_option");
    }

    public void into(SelectWorkSheetOptionColorActivity activity) {
      // When the key is missing the activity's field keeps its current value.
      if (hasMSelectedOption()) {
        activity.mSelectedOption = mSelectedOption();
      }}
  }

  public static Parser parse(Bundle bundle) {
    return new Parser(bundle);
  }

  public static Parser parse(Intent intent) {
    // A null intent yields a Parser whose isNull is true, so every lookup returns false or null.
    return (intent == null ? new Parser(null) : parse(intent.getExtras()));
  }
}
