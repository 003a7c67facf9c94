/*
 * Moves the three launch arguments of NewTableSelectCardCoverActivity through an Intent's extras
 * Bundle. Builder collects the values and launch options, bundle() writes each non-null value
 * under its Keys name, and start() launches the activity. Parser reads the same keys back, and
 * into() copies them onto the activity's fields. Both sides use the Keys constants, so a key is
 * renamed in one place.
 */
package com.lorbedor.presentation.ui.worksheet.viewsetting;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.lorbedor.data.model.net.worksheet.appworksheet.WorkSheetView;

import java.util.ArrayList;

@SuppressWarnings({
    "WeakerAccess",
    "deprecation"
})
public class NewTableSelectCardCoverActivityBundler {
  public static final String TAG = "NewTableSelectCardCoverActivityBundler";

  // No field is kept in saved state; saveState only ensures that a non-null Bundle is returned.
  public static void restoreState(NewTableSelectCardCoverActivity target, Bundle state) {
  }

  public static Bundle saveState(NewTableSelectCardCoverActivity target, Bundle state) {
    if (state == null) {
      state = new Bundle();
    }
    return state;
  }

  public static Builder build() {
    return new Builder();
  }

  public static Parser parse(Bundle bundle) {
    return new Parser(bundle);
  }

  public static Parser parse(Intent intent) {
    // A null intent yields a Parser over no bundle, whose has methods return false and whose
    // getters return null, so into() changes nothing.
    return intent == null ? new Parser(null) : parse(intent.getExtras());
  }

  public interface Keys {
    String M_EVENT_BUS_ID = "m_event_bus_id";

    String M_WORK_SHEET_VIEW = "m_work_sheet_view";

    String M_HIDE_CONTROL_IDS = "m_hide_control_ids";
  }

  public static class Parser {
    private Bundle bundle;

    private Parser(Bundle bundle) {
      this.bundle = bundle;
    }

    public boolean isNull() {
      return bundle == null;
    }

    public boolean hasMEventBusId() {
      return !isNull() && bundle.containsKey(Keys.M_EVENT_BUS_ID);
    }

    public String mEventBusId() {
      return isNull() ? null : bundle.getString(Keys.M_EVENT_BUS_ID);
    }

    public boolean hasMWorkSheetView() {
      return !isNull() && bundle.containsKey(Keys.M_WORK_SHEET_VIEW);
    }

    public WorkSheetView mWorkSheetView() {
      return isNull() ? null : (WorkSheetView) bundle.getParcelable(Keys.M_WORK_SHEET_VIEW);
    }

    public boolean hasMHideControlIds() {
      return !isNull() && bundle.containsKey(Keys.M_HIDE_CONTROL_IDS);
    }

    public ArrayList<String> mHideControlIds() {
      return isNull() ? null : bundle.getStringArrayList(Keys.M_HIDE_CONTROL_IDS);
    }

    /**
     * Only keys that are present are copied, so fields keep their declared defaults, such as the
     * random mEventBusId, when the caller left a value out; because bundle() never writes a key
     * for null, a null never overwrites a default.
     */
    public void into(NewTableSelectCardCoverActivity target) {
      if (hasMEventBusId()) {
        target.mEventBusId = mEventBusId();
      }
      if (hasMWorkSheetView()) {
        target.mWorkSheetView = mWorkSheetView();
      }
      if (hasMHideControlIds()) {
        target.mHideControlIds = mHideControlIds();
      }
    }
  }

  public static class Builder {
    private String mEventBusId;

    private WorkSheetView mWorkSheetView;

    private ArrayList<String> mHideControlIds;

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

    public Builder mWorkSheetView(WorkSheetView mWorkSheetView) {
      this.mWorkSheetView = mWorkSheetView;
      return this;
    }

    public Builder mHideControlIds(ArrayList<String> mHideControlIds) {
      this.mHideControlIds = mHideControlIds;
      return this;
    }

    public Builder addFlag(int flag) {
      // Flags accumulate by OR: addFlag(0x4) then addFlag(0x1) gives 0x5, and intent() sets
      // exactly that value, or 0 if none were added.
      this.flags |= flag;
      return this;
    }

    public Builder enterAnimRes(int animRes) {
      this.enterAnimRes = animRes;
      return this;
    }

    public Builder exitAnimRes(int animRes) {
      this.exitAnimRes = animRes;
      return this;
    }

    public Builder options(Bundle options) {
      this.options = options;
      return this;
    }

    public Bundle bundle() {
      Bundle bundle = new Bundle();
      if (mEventBusId != null) {
        bundle.putString(Keys.M_EVENT_BUS_ID, mEventBusId);
      }
      if (mWorkSheetView != null) {
        bundle.putParcelable(Keys.M_WORK_SHEET_VIEW, mWorkSheetView);
      }
      if (mHideControlIds != null) {
        bundle.putStringArrayList(Keys.M_HIDE_CONTROL_IDS, mHideControlIds);
      }
      return bundle;
    }

    public Intent intent(Context context) {
      Intent intent = new Intent(context, NewTableSelectCardCoverActivity.class);
      intent.putExtras(bundle());
      intent.setFlags(flags);
      return intent;
    }

    public void start(Context context) {
      // Options, when set, go to the two-argument startActivity; otherwise the plain call is used.
      if (options == null) {
        context.startActivity(intent(context));
      } else {
        context.startActivity(intent(context), options);
      }
      // The transition is applied only when started from an Activity, using enterAnimRes and
      // exitAnimRes, which are 0 unless set.
      if (context instanceof Activity) {
        ((Activity) context).overridePendingTransition(enterAnimRes, exitAnimRes);
      }
    }
  }
}
