/*
 * Builds launch intents for CustomPageReportListViewPagerActivity and reads their extras back.
 * Builder gathers the optional start index plus intent flags, animations and options, and Parser
 * copies the index from a Bundle into the activity. The index travels under Keys.M_CURRENT_INDEX;
 * saving and restoring state carry nothing.
 */
package com.lorbedor.presentation.ui.worksheet;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

public class CustomPageReportListViewPagerActivityBundler {
  public static final String TAG = "CustomPageReportListViewPagerActivityBundler";

  public static void restoreState(CustomPageReportListViewPagerActivity target,
      Bundle savedState) {
  }

  public static Bundle saveState(CustomPageReportListViewPagerActivity target,
      Bundle state) {
    // A null state is replaced by a fresh empty Bundle, so the returned bundle is never null.
    if (state == null) state = new Bundle();
    return state;
  }

  public static Builder build() {
    return new Builder();
  }

  public static Parser parse(Bundle bundle) {
    return new Parser(bundle);
  }

  public static Parser parse(Intent intent) {
    // A null intent gives a parser with no bundle, so its getters return their defaults and into()
    // writes nothing.
    return intent == null ? new Parser(null) : parse(intent.getExtras());
  }

  public static class Builder {
    /**
     * Boxed so an index that was never set can be told apart from 0; bundle() then omits the key
     * entirely.
     */
    private Integer mCurrentIndex;

    private int flags;

    private int enterAnimRes;

    private int exitAnimRes;

    private Bundle options;

    private Builder() {

    }

    public Builder mCurrentIndex(int mCurrentIndex) {
      this.mCurrentIndex = mCurrentIndex;
      return this;
    }

    public Builder addFlag(int flag) {
      // Flags accumulate by OR, and intent() replaces the intent's flags with the combined value.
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
      if (mCurrentIndex != null) {
        bundle.putInt(Keys.M_CURRENT_INDEX, mCurrentIndex);
      }
      return bundle;
    }

    public Intent intent(Context context) {
      Intent intent = new Intent(context,CustomPageReportListViewPagerActivity.class);
      intent.putExtras(bundle());
      intent.setFlags(flags);
      return intent;
    }

    /**
     * The options overload is used only when options were given. The transition override runs only
     * for an Activity context, and with no animations set both resource values are 0.
     */
    public void start(Context context) {
      if (options == null)
        context.startActivity(intent(context));
      else
        context.startActivity(intent(context),options);
      if (context instanceof Activity) {
        Activity activity = (Activity) context;
        activity.overridePendingTransition(enterAnimRes, exitAnimRes);
      }
    }
  }

  public static class Parser {
    private Bundle bundle;

    private Parser(Bundle bundle) {
      this.bundle = bundle;
    }

    public boolean isNull() {
      return bundle == null;
    }

    public boolean hasMCurrentIndex() {
      return !isNull() && bundle.containsKey(Keys.M_CURRENT_INDEX);
    }

    public int mCurrentIndex(int defaultVal) {
      if (isNull())
        return defaultVal;
      return bundle.getInt(Keys.M_CURRENT_INDEX, defaultVal);
    }

    public void into(CustomPageReportListViewPagerActivity target) {
      // Writes only when the key is present and passes the current field value as the default, so
      // a missing extra leaves the field untouched.
      if (hasMCurrentIndex())
        target.mCurrentIndex = mCurrentIndex(target.mCurrentIndex);
    }
  }

  public interface Keys {
    String M_CURRENT_INDEX = "m_current_index";
  }
}
