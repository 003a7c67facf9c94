/*
 * Builds the launch intent for SelectCardCheckBoxControlActivity and reads its two string extras
 * back. Builder collects the event-bus id, the selected control id, intent flags, transition
 * animations and start options. bundle() writes only the non-null strings under the names in Keys,
 * and start() launches the activity. Parser wraps a possibly null Bundle, and into() copies each
 * extra that is present onto the activity's fields.
 */
package com.lorbedor.presentation.ui.worksheet.viewsetting;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

public class SelectCardCheckBoxControlActivityBundler {
  public static final String TAG = "SelectCardCheckBoxControlActivityBundler";

  /**
   * There are no fields to keep, so this returns the given bundle unchanged, or a new empty one
   * when given null.
   */
  public static Bundle saveState(SelectCardCheckBoxControlActivity target, Bundle state) {
    if (state == null) state = new Bundle();
    return state;
  }

  /**
   * Does nothing, because saveState stores nothing.
   */
  public static void restoreState(final SelectCardCheckBoxControlActivity target,
      final Bundle saved) {
  }

  public static Builder build() {
    return new Builder();
  }

  public static Parser parse(Bundle bundle) {
    return new Parser(bundle);
  }

  public static Parser parse(Intent intent) {
    // A null intent, or one without extras, yields a Parser whose isNull is true and whose getters
    // all return null.
    if (intent==null) return new Parser(null);
    return parse(intent.getExtras());
  }

  public static class Builder {
    private String mEventBusId;

    private String mSelectControlId;

    private int flags = 0;

    private int enterAnimRes;

    private int exitAnimRes;

    private Bundle options;

    private Builder() {
    }

    public Builder mEventBusId(
        String mEventBusId) {
      this.mEventBusId = mEventBusId;
      return this;
    }

    public Builder mSelectControlId(
        String mSelectControlId) {
      this.mSelectControlId = mSelectControlId;
      return this;
    }

    /**
     * Flags are combined by OR. For example, adding 0x1 and then 0x4 gives 0x5; intent() then
     * applies them with setFlags.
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
      if (mEventBusId != null) bundle.putString(Keys.M_EVENT_BUS_ID, mEventBusId);
      // Null values are left out, so the Parser reports the key as absent and into() leaves the
      // activity's field untouched.
      if (mSelectControlId != null) bundle.putString(Keys.M_SELECT_CONTROL_ID, mSelectControlId);
      return bundle;
    }

    public Intent intent(Context context) {
      final Intent intent = new Intent(context,SelectCardCheckBoxControlActivity.class);
      intent.putExtras(bundle());
      intent.setFlags(flags);
      return intent;
    }

    /**
     * Start options are passed only when set. The transition is overridden only for an Activity
     * context, and both animation ids default to 0, which Android treats as no animation.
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

    public boolean hasMEventBusId() {
      return !isNull() && bundle.containsKey(Keys.M_EVENT_BUS_ID);
    }

    public String mEventBusId() {
      return isNull() ? null : bundle.getString(Keys.M_EVENT_BUS_ID);
    }

    public boolean hasMSelectControlId() {
      return !isNull() && bundle.containsKey(Keys.M_SELECT_CONTROL_ID);
    }

    public String mSelectControlId() {
      return isNull() ? null : bundle.getString(Keys.M_SELECT_CONTROL_ID);
    }

    /**
     * Copies only keys that exist. A key stored with a null value still counts as present and sets
     * the field to null.
     */
    public void into(SelectCardCheckBoxControlActivity target) {
      if (hasMEventBusId()) target.mEventBusId = mEventBusId();
      if (hasMSelectControlId()) target.mSelectControlId = mSelectControlId();
    }
  }

  @SuppressWarnings({"SpellCheckingInspection"})
  public interface Keys {
    String M_EVENT_BUS_ID = "m_event_bus_id";
    String M_SELECT_CONTROL_ID = "m_select_control_id";
  }
}
