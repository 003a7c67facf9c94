/*
 * Creates the launch intent for SelectCardCoverControlsActivity and parses its extras back.
 * Builder gathers the cover id and event-bus id along with flags, transition animations and start
 * options. bundle() puts each non-null string under its Keys name, and Parser.into() assigns
 * whichever of those keys the bundle holds to the activity. The event-bus key string is the same
 * one the check-box screen's helper uses.
 */
package com.lorbedor.presentation.ui.worksheet.viewsetting;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

public class SelectCardCoverControlsActivityBundler {
  public static final String TAG = "SelectCardCoverControlsActivityBundler";

  /**
   * Has no fields to save; returns the bundle it received, or creates one if it received null.
   */
  public static Bundle saveState(SelectCardCoverControlsActivity target, Bundle state) {
    if (state == null) state = new Bundle();
    return state;
  }

  public static void restoreState(final SelectCardCoverControlsActivity target,
      final Bundle saved) {
  }

  public static Builder build() {
    return new Builder();
  }

  public static Parser parse(Bundle bundle) {
    return new Parser(bundle);
  }

  public static Parser parse(Intent intent) {
    // Falls back to a Parser over null, whose has-checks are false and whose getters return null.
    if (intent==null) return new Parser(null);
    return parse(intent.getExtras());
  }

  public static class Builder {
    private String mSelectCoverId;

    private String mEventBusId;

    private int flags = 0;

    private int enterAnimRes;

    private int exitAnimRes;

    private Bundle options;

    private Builder() {
    }

    public Builder mSelectCoverId(
        String mSelectCoverId) {
      this.mSelectCoverId = mSelectCoverId;
      return this;
    }

    public Builder mEventBusId(
        String mEventBusId) {
      this.mEventBusId = mEventBusId;
      return this;
    }

    /**
     * Flags accumulate by bitwise OR, and intent() applies the total with setFlags.
     */
    public Builder addFlag(int flag) {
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
      final Bundle bundle = new Bundle();
      // Skipping null keeps the key absent, so the activity's field keeps its default.
      if (mSelectCoverId != null) bundle.putString(Keys.M_SELECT_COVER_ID, mSelectCoverId);
      if (mEventBusId != null) bundle.putString(Keys.M_EVENT_BUS_ID, mEventBusId);
      return bundle;
    }

    public Intent intent(Context context) {
      final Intent intent = new Intent(context,SelectCardCoverControlsActivity.class);
      intent.putExtras(bundle());
      intent.setFlags(flags);
      return intent;
    }

    /**
     * Start options are used only when set. overridePendingTransition applies only when context is
     * an Activity, and unset animation ids stay 0, which Android reads as no animation.
     */
    public void start(Context context) {
      if (options == null) {
        context.startActivity(intent(context));
      } else {
        context.startActivity(intent(context), options);
      }
      if (context instanceof Activity) {((Activity) context).overridePendingTransition(enterAnimRes, exitAnimRes);}
    }
  }

  public static class Parser {
    private Bundle bundle;

    private Parser(Bundle bundle) {
      this.bundle = bundle;
    }

    public boolean isNull(){
      return bundle==null;
    }

    public boolean hasMSelectCoverId() {
      return !isNull() && bundle.containsKey(Keys.M_SELECT_COVER_ID);
    }

    public String mSelectCoverId() {
      return isNull() ? null : bundle.getString(Keys.M_SELECT_COVER_ID);
    }

    public boolean hasMEventBusId() {
      return !isNull() && bundle.containsKey(Keys.M_EVENT_BUS_ID);
    }

    public String mEventBusId() {
      return isNull() ? null : bundle.getString(Keys.M_EVENT_BUS_ID);
    }

    /**
     * Each field is overwritten only when its key is present in the bundle.
     */
    public void into(SelectCardCoverControlsActivity target) {
      if (hasMSelectCoverId()) target.mSelectCoverId = mSelectCoverId();
      if (hasMEventBusId()) target.mEventBusId = mEventBusId();
    }
  }

  @SuppressWarnings({"SpellCheckingInspection"})
  public interface Keys {
    String M_SELECT_COVER_ID = "m_select_cover_id";
    String M_EVENT_BUS_ID = "m_event_bus_id";
  }
}
