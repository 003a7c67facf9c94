/*
 * Builds intents that open StarTaskListActivity, with an optional isSubordinate flag, and reads
 * that flag back on the receiving side. Builder collects the flag, intent flags, transition
 * animations and launch options, then writes the flag into a Bundle only if it was set. Parser
 * wraps a possibly null Bundle, and into copies the flag onto the activity only when the key
 * exists. If the key is missing, the field keeps its own default. saveState and restoreState carry
 * no state for this activity.
 */
package com.lorbedor.presentation.ui.task;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

public class StarTaskListActivityBundler {
  public static final String TAG = "StarTaskListActivityBundler";

  public static Builder build() {
    return new Builder();
  }

  public static Parser parse(Bundle bundle) {
    return new Parser(bundle);
  }

  /**
   * A null intent yields a Parser over a null bundle, so every read returns its default.
   */
  public static Parser parse(Intent intent) {
    if (intent == null){
      return parse((Bundle) null);
    }else {
      return parse(intent.getExtras());
    }
  }

  public static class Builder {
    /**
     * A Boolean wrapper rather than boolean, so that "never set" (null) can be told apart from
     * false and left out of the bundle.
     */
    private Boolean isSubordinate;

    private int flags;
    private int enterAnimRes;
    private int exitAnimRes;
    private Bundle options;

    private Builder() {}

    public Builder isSubordinate(boolean isSubordinate) {
      this.isSubordinate = isSubordinate;
      return this;
    }

    public Builder addFlag(int flag) {
      // Flags accumulate by bitwise OR. For example, addFlag(0x1) then addFlag(0x4) leaves flags
      // at 0x5.
      this.flags |= flag;
      return this;
    }

    public Builder enterAnimRes(int enterAnim) {
      this.enterAnimRes = enterAnim;
      return this;
    }

    public Builder exitAnimRes(int exitAnim) {
      this.exitAnimRes = exitAnim;
      return this;
    }

    public Builder options(Bundle options) {
      this.options = options;
      return this;
    }

    public Bundle bundle() {
      Bundle bundle_ = new Bundle();
      if (isSubordinate != null) {
        bundle_.putBoolean(Keys.IS_SUBORDINATE, isSubordinate);
      }
      return bundle_;
    }

    public Intent intent(Context context) {
      Intent intent = new Intent(context, StarTaskListActivity.class);
      intent.putExtras(bundle());
      // setFlags replaces the intent's flags with the accumulated value.
      intent.setFlags(flags);
      return intent;
    }

    public void start(Context context) {
      // The launch options are passed only when they were supplied.
      if (options == null){
        context.startActivity(intent(context));
      }else {
        context.startActivity(intent(context),options);
      }
      // Transition animations can be overridden only when starting from an Activity. Other
      // contexts skip this step.
      if (context instanceof Activity){
        ((Activity) context).overridePendingTransition(enterAnimRes, exitAnimRes);
      }
    }
  }

  public static class Parser {
    private Bundle bundle;

    private Parser(Bundle bundle_){
      this.bundle = bundle_;
    }

    public boolean isNull() {
      return this.bundle == null;
    }

    public boolean hasIsSubordinate() {
      return !isNull() && bundle.containsKey(Keys.IS_SUBORDINATE);
    }

    public boolean isSubordinate(boolean defaultValue) {
      // The default is returned both when there is no bundle and when the key is missing.
      return isNull() ? defaultValue : this.bundle.getBoolean(Keys.IS_SUBORDINATE, defaultValue);
    }

    public void into(StarTaskListActivity instance) {
      if (hasIsSubordinate()) {
        // The field's current value serves as the fallback, so it is only overwritten when the key
        // is present.
        instance.isSubordinate = isSubordinate(instance.isSubordinate);
      }
    }
  }

  public interface Keys {
    String IS_SUBORDINATE = "is_subordinate";
  }

  public static void restoreState(StarTaskListActivity target, Bundle bundle) {
  }

  public static Bundle saveState(StarTaskListActivity target, Bundle bundle) {
    // A null bundle is replaced by a new empty one. Nothing is added, because this activity has no
    // saved-state fields.
    if (bundle == null) {
      bundle = new Bundle();
    }
    return bundle;
  }
}
