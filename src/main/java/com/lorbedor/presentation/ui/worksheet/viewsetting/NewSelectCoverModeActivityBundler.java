/*
 * Packs the arguments for NewSelectCoverModeActivity into a Bundle or Intent and reads them back.
 * Callers chain setters on the Builder from build() and end with bundle(), intent() or start().
 * The opened screen wraps the Bundle or the intent extras in a Parser from parse() and calls
 * into() to copy each present value onto the activity. Writer and reader agree only through the
 * string keys in Keys.
 */
package com.lorbedor.presentation.ui.worksheet.viewsetting;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.lorbedor.data.model.net.worksheet.appworksheet.WorkSheetView;

public class NewSelectCoverModeActivityBundler {
  public static final String TAG = "NewSelectCoverModeActivityBundler";

  public interface Keys {
    String M_EVENT_BUS_ID = "m_event_bus_id";

    String M_CONVER_TYPE = "m_conver_type";

    String M_WORK_SHEET_VIEW = "m_work_sheet_view";
  }

  /**
   * Returns the given state, or a new empty Bundle when it is null, without storing any activity
   * field.
   */
  public static Bundle saveState(NewSelectCoverModeActivity activity,
      Bundle state) {
    Bundle bundle = state;
    if (bundle == null) {
      bundle = new Bundle();
    }
    return bundle;
  }

  public static void restoreState(NewSelectCoverModeActivity activity, Bundle savedInstanceState) {
  }

  public static Builder build() {
    return new Builder();
  }

  public static Parser parse(Bundle savedInstanceState) {
    return new Parser(savedInstanceState);
  }

  /**
   * A null intent, or one whose extras are null, produces a Parser over no Bundle: every has check
   * is false, and getters give null or the supplied default.
   */
  public static Parser parse(Intent intent) {
    if (intent == null) {
      return new Parser(null);
    }
    return parse(intent.getExtras());
  }

  public static class Builder {
    private String mEventBusId;

    /**
     * Boxed so an unset mode can be told apart: it stays null and is left out of the Bundle, while
     * an explicit 0 is written as 0.
     */
    private Integer mConverType;

    private WorkSheetView mWorkSheetView;

    private int flags;

    private int enterAnimRes;

    private int exitAnimRes;

    private Bundle options;

    private Builder() {
    }

    public Builder mEventBusId(String mEventBusId) {
      this.mEventBusId = mEventBusId;
      return this;
    }

    public Builder mConverType(int mConverType) {
      this.mConverType = mConverType;
      return this;
    }

    public Builder mWorkSheetView(WorkSheetView mWorkSheetView) {
      this.mWorkSheetView = mWorkSheetView;
      return this;
    }

    /**
     * Accumulates intent flags by bitwise OR, so repeated calls add bits and never clear one;
     * intent() then replaces the intent's flags with the total.
     */
    public Builder addFlag(int flag) {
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
      if (mEventBusId != null) {
        bundle.putString(NewSelectCoverModeActivityBundler.Keys.M_EVENT_BUS_ID, mEventBusId);
      }
      if (mConverType != null) {
        bundle.putInt(NewSelectCoverModeActivityBundler.Keys.M_CONVER_TYPE, mConverType);
      }
      if (mWorkSheetView != null) {
        bundle.putParcelable(NewSelectCoverModeActivityBundler.Keys.M_WORK_SHEET_VIEW, mWorkSheetView);
      }
      return bundle;
    }

    public Intent intent(Context context) {
      Intent intent = new Intent(context, NewSelectCoverModeActivity.class);
      intent.putExtras(bundle());
      intent.setFlags(flags);
      return intent;
    }

    /**
     * Uses the options Bundle only when one was given. Applies the enter and exit animations only
     * when the context is an Activity; both are 0 if never set.
     */
    public void start(Context context) {
      if (options == null) {
        context.startActivity(intent(context));
      } else {
        context.startActivity(intent(context), options);
      }
      if (context instanceof Activity) {
        ((Activity)context).overridePendingTransition(enterAnimRes, exitAnimRes);
      }
    }
  }

  public static class Parser {
    private Bundle bundle;

    private Parser(Bundle savedInstanceState) {
      this.bundle = savedInstanceState;
    }

    public boolean isNull() {
      return (null == bundle);
    }

    public boolean hasMEventBusId() {
      return !isNull() && bundle.containsKey(NewSelectCoverModeActivityBundler.Keys.M_EVENT_BUS_ID);
    }

    public String mEventBusId() {
      return isNull() ? null : bundle.getString(NewSelectCoverModeActivityBundler.Keys.M_EVENT_BUS_ID);
    }

    public boolean hasMConverType() {
      return !isNull() && bundle.containsKey(NewSelectCoverModeActivityBundler.Keys.M_CONVER_TYPE);
    }

    /**
     * getInt returns defaultValue when the key is missing or holds a non-int value, so a Bundle
     * without the mode gives back exactly the fallback passed in.
     */
    public int mConverType(int defaultValue) {
      return isNull() ? defaultValue : bundle.getInt(NewSelectCoverModeActivityBundler.Keys.M_CONVER_TYPE, defaultValue);
    }

    public boolean hasMWorkSheetView() {
      return !isNull() && bundle.containsKey(NewSelectCoverModeActivityBundler.Keys.M_WORK_SHEET_VIEW);
    }

    public WorkSheetView mWorkSheetView() {
      return isNull() ? null : (WorkSheetView) bundle.getParcelable(NewSelectCoverModeActivityBundler.Keys.M_WORK_SHEET_VIEW);
    }

    public void into(NewSelectCoverModeActivity activity) {
      if (hasMEventBusId()) {
        activity.mEventBusId = mEventBusId();
      }
      if (hasMConverType()) {
        // The activity's current value serves as the fallback. With the key present and holding 2,
        // the field becomes 2; without the key, the has check skips this line.
        activity.mConverType = mConverType(activity.mConverType);
      }
      if (hasMWorkSheetView()) {
        activity.mWorkSheetView = mWorkSheetView();
      }
    }
  }
}
