/*
 * Packs the arguments for EditWorkSheetCardStyleActivity into a Bundle or Intent and reads them
 * back out. A caller chains setters on the Builder from build(), then calls bundle(), intent() or
 * start(). The receiving side wraps the Bundle or the Intent's extras in a Parser from parse() and
 * calls into() to copy each present value onto the activity's fields. Both sides meet only through
 * the string keys in Keys, so renaming a key changes what both writer and reader use.
 */
package com.lorbedor.presentation.ui.worksheet.viewsetting;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.lorbedor.data.model.net.worksheet.appworksheet.WorkSheetView;

import java.util.ArrayList;

public class EditWorkSheetCardStyleActivityBundler {
  public static final String TAG = "EditWorkSheetCardStyleActivityBundler";

  public interface Keys {
    String M_WORK_SHEET_VIEW = "m_work_sheet_view";

    String M_EVENT_BUS_ID = "m_event_bus_id";

    String M_HIDE_CONTROL_IDS = "m_hide_control_ids";

    String M_APP_ID = "m_app_id";
  }

  /**
   * Returns the given state, or a new empty Bundle when it is null, so the result is never null;
   * no activity field is written into it.
   */
  public static Bundle saveState(EditWorkSheetCardStyleActivity activity,
      Bundle state) {
    Bundle bundle = state;
    if (bundle == null) {
      bundle = new Bundle();
    }
    return bundle;
  }

  public static void restoreState(EditWorkSheetCardStyleActivity activity, Bundle savedInstanceState) {
  }

  public static Builder build() {
    return new Builder();
  }

  public static Parser parse(Bundle savedInstanceState) {
    return new Parser(savedInstanceState);
  }

  public static Parser parse(Intent intent) {
    // A null intent, like an intent whose extras are null, yields a Parser over a null Bundle:
    // every has method returns false and every getter returns null.
    if (intent == null) {
      return new Parser(null);
    }
    return parse(intent.getExtras());
  }

  public static class Builder {
    private WorkSheetView mWorkSheetView;

    private String mEventBusId;

    private ArrayList<String> mHideControlIds;

    private String mAppId;

    /**
     * Intent flags built up by addFlag with bitwise OR; for example, adding 0x10 and then 0x04
     * leaves 0x14.
     */
    private int flags;

    /**
     * Transition animation resources for overridePendingTransition; they stay 0 when never set.
     */
    private int enterAnimRes;

    private int exitAnimRes;

    private Bundle options;

    private Builder() {
    }

    public Builder mWorkSheetView(WorkSheetView mWorkSheetView) {
      this.mWorkSheetView = mWorkSheetView;
      return this;
    }

    public Builder mEventBusId(String mEventBusId) {
      this.mEventBusId = mEventBusId;
      return this;
    }

    public Builder mHideControlIds(ArrayList<String> mHideControlIds) {
      this.mHideControlIds = mHideControlIds;
      return this;
    }

    public Builder mAppId(String mAppId) {
      this.mAppId = mAppId;
      return this;
    }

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

    /**
     * Only non-null values are written, so an unset argument is absent from the Bundle rather than
     * stored as null, and the Parser's matching has check returns false for it.
     */
    public Bundle bundle() {
      Bundle bundle = new Bundle();
      if (mWorkSheetView != null) {
        bundle.putParcelable(EditWorkSheetCardStyleActivityBundler.Keys.M_WORK_SHEET_VIEW, mWorkSheetView);
      }
      if (mEventBusId != null) {
        bundle.putString(EditWorkSheetCardStyleActivityBundler.Keys.M_EVENT_BUS_ID, mEventBusId);
      }
      if (mHideControlIds != null) {
        bundle.putStringArrayList(EditWorkSheetCardStyleActivityBundler.Keys.M_HIDE_CONTROL_IDS, mHideControlIds);
      }
      if (mAppId != null) {
        bundle.putString(EditWorkSheetCardStyleActivityBundler.Keys.M_APP_ID, mAppId);
      }
      return bundle;
    }

    public Intent intent(Context context) {
      Intent intent = new Intent(context, EditWorkSheetCardStyleActivity.class);
      intent.putExtras(bundle());
      // setFlags replaces any flags on the intent with the accumulated value, which is 0 when
      // addFlag was never called.
      intent.setFlags(flags);
      return intent;
    }

    /**
     * Passes the options Bundle only when one was given. The transition override runs only when
     * the context is an Activity, since overridePendingTransition is an Activity method.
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

    public boolean hasMWorkSheetView() {
      // True only when a Bundle exists and holds the key, which lets into() tell an absent value
      // from one that was written.
      return !isNull() && bundle.containsKey(EditWorkSheetCardStyleActivityBundler.Keys.M_WORK_SHEET_VIEW);
    }

    public WorkSheetView mWorkSheetView() {
      return isNull() ? null : (WorkSheetView) bundle.getParcelable(EditWorkSheetCardStyleActivityBundler.Keys.M_WORK_SHEET_VIEW);
    }

    public boolean hasMEventBusId() {
      return !isNull() && bundle.containsKey(EditWorkSheetCardStyleActivityBundler.Keys.M_EVENT_BUS_ID);
    }

    public String mEventBusId() {
      return isNull() ? null : bundle.getString(EditWorkSheetCardStyleActivityBundler.Keys.M_EVENT_BUS_ID);
    }

    public boolean hasMHideControlIds() {
      return !isNull() && bundle.containsKey(EditWorkSheetCardStyleActivityBundler.Keys.M_HIDE_CONTROL_IDS);
    }

    public ArrayList<String> mHideControlIds() {
      return isNull() ? null : bundle.getStringArrayList(EditWorkSheetCardStyleActivityBundler.Keys.M_HIDE_CONTROL_IDS);
    }

    public boolean hasMAppId() {
      return !isNull() && bundle.containsKey(EditWorkSheetCardStyleActivityBundler.Keys.M_APP_ID);
    }

    public String mAppId() {
      return isNull() ? null : bundle.getString(EditWorkSheetCardStyleActivityBundler.Keys.M_APP_ID);
    }

    /**
     * Copies each value only when its key is present, so fields the caller did not set keep the
     * values the activity already had.
     */
    public void into(EditWorkSheetCardStyleActivity activity) {
      if (hasMWorkSheetView()) {
        activity.mWorkSheetView = mWorkSheetView();
      }
      if (hasMEventBusId()) {
        activity.mEventBusId = mEventBusId();
      }
      if (hasMHideControlIds()) {
        activity.mHideControlIds = mHideControlIds();
      }
      if (hasMAppId()) {
        activity.mAppId = mAppId();
      }
    }
  }
}
