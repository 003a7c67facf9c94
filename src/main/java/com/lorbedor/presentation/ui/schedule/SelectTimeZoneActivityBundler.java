/*
 * Carries the single mSelectedTimeZone argument to the activity in a Bundle under one key. Builder
 * collects the zone, intent flags, transition animations and launch options, then starts the
 * activity. Parser reads the extras back, and into copies the zone onto the activity. No instance
 * state is saved or restored.
 */
package com.lorbedor.presentation.ui.schedule;

public class SelectTimeZoneActivityBundler {
  public static final String TAG = "SelectTimeZoneActivityBundler";

  public static android.os.Bundle saveState(com.lorbedor.presentation.ui.schedule.SelectTimeZoneActivity target, android.os.Bundle state) {
    // A null state gets a fresh empty Bundle, so callers always receive a non-null result.
    if (state == null) {
      state = new android.os.Bundle();
    }
    return state;
  }

  public static void restoreState(com.lorbedor.presentation.ui.schedule.SelectTimeZoneActivity target, android.os.Bundle state){
  }

  public static Builder build() {
    return new Builder();
  }

  public static Parser parse(android.os.Bundle arg) {
    return new Parser(arg);
  }

  public static Parser parse(android.content.Intent intent) {
    // A null intent yields a Parser over a null bundle, so isNull is true and into leaves the
    // target untouched.
    return intent == null ? new Parser(null) : parse(intent.getExtras());
  }

  public interface Keys {
    public String M_SELECTED_TIME_ZONE = "m_selected_time_zone";
  }

  public static class Parser {
    private android.os.Bundle bundle;

    private Parser(android.os.Bundle bundle) {
      this.bundle = bundle;
    }

    public boolean isNull() {
      return bundle == null;
    }

    public boolean hasMSelectedTimeZone() {
      return !isNull() && bundle.containsKey(Keys.M_SELECTED_TIME_ZONE);
    }

    public com.lorbedor.data.model.local.LocalTimeZone mSelectedTimeZone() {
      return isNull() ? null : bundle.getParcelable(Keys.M_SELECTED_TIME_ZONE);
    }

    public void into(com.lorbedor.presentation.ui.schedule.SelectTimeZoneActivity target) {
      // Assigns only when the key exists, so a missing argument keeps the field's current value.
      if(hasMSelectedTimeZone()) target.mSelectedTimeZone = mSelectedTimeZone();
    }
  }

  public static class Builder {
    private android.os.Bundle options;
    private int flags;
    private int enterAnimRes;
    private int exitAnimRes;
    private com.lorbedor.data.model.local.LocalTimeZone mSelectedTimeZone;

    private Builder() {
    }

    public Builder mSelectedTimeZone(com.lorbedor.data.model.local.LocalTimeZone mSelectedTimeZone) {
      this.mSelectedTimeZone = mSelectedTimeZone;
      return this;
    }

    public Builder addFlag(int flag) {
      // Flags accumulate by OR, and intent then sets them as the intent's full flag set.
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

    public Builder options(android.os.Bundle options) {
      this.options = options;
      return this;
    }

    public android.os.Bundle bundle() {
      android.os.Bundle bundle = new android.os.Bundle();
      // A null zone writes no key, so on the receiving side hasMSelectedTimeZone is false.
      if(mSelectedTimeZone != null) bundle.putParcelable(Keys.M_SELECTED_TIME_ZONE, mSelectedTimeZone);
      return bundle;
    }

    public android.content.Intent intent(android.content.Context context) {
      android.content.Intent intent = new android.content.Intent(context, SelectTimeZoneActivity.class);
      intent.putExtras(bundle());
      intent.setFlags(flags);
      return intent;
    }

    public void start(android.content.Context context) {
      if(this.options == null) {
        context.startActivity(intent(context));
      } else {
        context.startActivity(intent(context), this.options);
      }

      // The transition is overridden only when starting from an Activity context; unset animations
      // pass 0.
      if(context instanceof android.app.Activity) ((android.app.Activity)context).overridePendingTransition(enterAnimRes, exitAnimRes);
    }
  }
}
