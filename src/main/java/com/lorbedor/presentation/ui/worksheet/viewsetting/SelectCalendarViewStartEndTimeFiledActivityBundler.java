/*
 * Carries the time picker's four arguments through an Intent. Builder collects them together with
 * intent flags, transition animations and launch options. It packs only the values that were set
 * into a Bundle under the Keys names, then builds the Intent or starts the activity. Parser reads
 * a Bundle or Intent back, and into writes each present value onto the activity's fields. The
 * activity saves no extra state, so saveState and restoreState carry nothing.
 */
package com.lorbedor.presentation.ui.worksheet.viewsetting;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

public class SelectCalendarViewStartEndTimeFiledActivityBundler {
  public static final String TAG = "SelectCalendarViewStartEndTimeFiledActivityBundler";

  /**
   * A null state is replaced by a fresh Bundle, so the caller gets a non-null Bundle back with
   * nothing added to it.
   */
  public static Bundle saveState(final SelectCalendarViewStartEndTimeFiledActivity target, Bundle state) {
    if (state == null) {
      state = new Bundle();
    }
    return state;
  }

  public static void restoreState(final SelectCalendarViewStartEndTimeFiledActivity target, Bundle state) {
  }

  /**
   * Bundler builder for SelectCalendarViewStartEndTimeFiledActivity
   */
  public static Builder build() {
    return new Builder();
  }

  /**
   * Bundler parser for SelectCalendarViewStartEndTimeFiledActivity
   */
  public static Parser parse(Bundle bundle) {
    return new Parser(bundle);
  }

  public static Parser parse(Intent intent) {
    // A null intent yields a Parser over a null bundle. Its has-methods then report false, and its
    // getters return null or the given default.
    return intent == null ? new Parser(null) : parse(intent.getExtras());
  }

  public static class Builder {
    private String mStartId;

    private String mEndId;

    private String mEventBusId;

    /**
     * Boxed so that an unset select type can be told apart from 0 and left out of the bundle.
     */
    private Integer mSelectType;

    private int flags;

    private int enterAnimRes;

    private int exitAnimRes;

    private Bundle options;

    private Builder() {
    }

    public Builder mStartId(String mStartId) {
      this.mStartId = mStartId;
      return this;
    }

    public Builder mEndId(String mEndId) {
      this.mEndId = mEndId;
      return this;
    }

    public Builder mEventBusId(String mEventBusId) {
      this.mEventBusId = mEventBusId;
      return this;
    }

    public Builder mSelectType(int mSelectType) {
      this.mSelectType = mSelectType;
      return this;
    }

    public Builder addFlag(int flag) {
      // Flags accumulate by bitwise OR, so each call adds to the earlier ones instead of replacing
      // them; intent() applies the combined value with setFlags.
      this.flags = this.flags | flag;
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
     * Returns created bundle with set values in builder.
     */
    public Bundle bundle() {
      Bundle bundle = new Bundle();
      if (mStartId != null) {
        bundle.putString(Keys.M_START_ID, mStartId);
      }
      if (mEndId != null) {
        bundle.putString(Keys.M_END_ID, mEndId);
      }
      if (mEventBusId != null) {
        bundle.putString(Keys.M_EVENT_BUS_ID, mEventBusId);
      }
      // Each value is written only when set, so the parser's has-methods can tell an omitted
      // argument from a supplied one.
      if (mSelectType != null) {
        bundle.putInt(Keys.M_SELECT_TYPE, mSelectType);
      }
      return bundle;
    }

    /**
     * Returns created intent with the given context and builder details.
     */
    public Intent intent(Context context) {
      Intent intent = new Intent(context, SelectCalendarViewStartEndTimeFiledActivity.class);
      intent.putExtras(bundle());
      intent.setFlags(flags);
      return intent;
    }

    /**
     * Start activity directly, simple way to start activities.
     * Calls corresponding API calls based on parameter type.
     */
    public void start(Context context) {
      // Launch options are passed only when given. For an Activity context the transition is
      // overridden even when no animation was set, in which case both resource ids are 0.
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

  public static class Parser {
    private Bundle bundle;

    private Parser(Bundle bundle) {
      this.bundle = bundle;
    }

    public boolean isNull() {
      return bundle == null;
    }

    public boolean hasMStartId() {
      return !isNull() && bundle.containsKey(Keys.M_START_ID);
    }

    public String mStartId() {
      return isNull() ? null :  bundle.getString(Keys.M_START_ID);
    }

    public boolean hasMEndId() {
      return !isNull() && bundle.containsKey(Keys.M_END_ID);
    }

    public String mEndId() {
      return isNull() ? null :  bundle.getString(Keys.M_END_ID);
    }

    public boolean hasMEventBusId() {
      return !isNull() && bundle.containsKey(Keys.M_EVENT_BUS_ID);
    }

    public String mEventBusId() {
      return isNull() ? null :  bundle.getString(Keys.M_EVENT_BUS_ID);
    }

    public boolean hasMSelectType() {
      return !isNull() && bundle.containsKey(Keys.M_SELECT_TYPE);
    }

    /**
     * defVal comes back when the bundle is null or lacks the key, because an int cannot signal
     * absence with null.
     */
    public int mSelectType(int defVal) {
      return isNull() ? defVal :  bundle.getInt(Keys.M_SELECT_TYPE, defVal);
    }

    /**
     * Inject the values saved in this bundler to the given target.
     *
     * @param target Annotated object to inject bundler values
     */
    public void into(SelectCalendarViewStartEndTimeFiledActivity target) {
      // Only keys present in the bundle overwrite fields, so absent arguments keep their current
      // values; mSelectType passes its own current value as the default.
      if (hasMStartId()) {
        target.mStartId = mStartId();
      }
      if (hasMEndId()) {
        target.mEndId = mEndId();
      }
      if (hasMEventBusId()) {
        target.mEventBusId = mEventBusId();
      }
      if (hasMSelectType()) {
        target.mSelectType = mSelectType(target.mSelectType);
      }
    }
  }

  public interface Keys {
    String M_START_ID = "m_start_id";

    String M_END_ID = "m_end_id";

    String M_EVENT_BUS_ID = "m_event_bus_id";

    String M_SELECT_TYPE = "m_select_type";

  }
}
