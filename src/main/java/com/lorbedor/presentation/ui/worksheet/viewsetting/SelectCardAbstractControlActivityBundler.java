/*
 * Carries the summary picker's two string arguments through an Intent. Builder stores them
 * together with flags, animations and launch options, then builds the Intent or starts the
 * activity. Parser reads the arguments back from a Bundle or Intent, and into copies each present
 * one onto the activity. The activity saves no extra state, so saveState returns the incoming
 * Bundle or a new empty one, and restoreState does nothing.
 */
package com.lorbedor.presentation.ui.worksheet.viewsetting;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

public class SelectCardAbstractControlActivityBundler {
  public static final String TAG = "SelectCardAbstractControlActivityBundler";

  public static Bundle saveState(final SelectCardAbstractControlActivity target, Bundle state) {
    if (state == null) {
      state = new Bundle();
    }
    return state;
  }

  public static void restoreState(final SelectCardAbstractControlActivity target, Bundle state) {
  }

  /**
   * Bundler builder for SelectCardAbstractControlActivity
   */
  public static Builder build() {
    return new Builder();
  }

  /**
   * Bundler parser for SelectCardAbstractControlActivity
   */
  public static Parser parse(Bundle bundle) {
    return new Parser(bundle);
  }

  public static Parser parse(Intent intent) {
    // A null intent gives a Parser over a null bundle, so its has-methods return false and its
    // getters return null.
    return intent == null ? new Parser(null) :  parse(intent.getExtras());
  }

  public static class Builder {
    private String mSelectAbstractId;

    private String mEventBusId;

    private int flags;

    private int enterAnimRes;

    private int exitAnimRes;

    private Bundle options;

    private Builder() {
    }

    public Builder mSelectAbstractId(String mSelectAbstractId) {
      this.mSelectAbstractId = mSelectAbstractId;
      return this;
    }

    public Builder mEventBusId(String mEventBusId) {
      this.mEventBusId = mEventBusId;
      return this;
    }

    public Builder addFlag(int flag) {
      // OR-ing means repeated calls combine flags; intent() then applies the combined value with
      // setFlags.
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
      // Null values are skipped, so a null selected id reaches the activity as an absent key and
      // into leaves the field untouched. An empty string, by contrast, is stored and arrives as
      // empty.
      if (mSelectAbstractId != null) {
        bundle.putString(Keys.M_SELECT_ABSTRACT_ID, mSelectAbstractId);
      }
      if (mEventBusId != null) {
        bundle.putString(Keys.M_EVENT_BUS_ID, mEventBusId);
      }
      return bundle;
    }

    /**
     * Returns created intent with the given context and builder details.
     */
    public Intent intent(Context context) {
      Intent intent = new Intent(context, SelectCardAbstractControlActivity.class);
      intent.putExtras(bundle());
      intent.setFlags(flags);
      return intent;
    }

    /**
     * Start activity directly, simple way to start activities.
     * Calls corresponding API calls based on parameter type.
     */
    public void start(Context context) {
      // Launch options are used only when given. The transition override runs for any Activity
      // context, with resource ids of 0 when no animation was set.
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
      this. bundle = bundle;
    }

    public boolean isNull() {
      return bundle == null;
    }

    public boolean hasMSelectAbstractId() {
      return !isNull() && bundle.containsKey(Keys.M_SELECT_ABSTRACT_ID);
    }

    /**
     * Returns null when the bundle is null or lacks the key; hasMSelectAbstractId tells an absent
     * key apart.
     */
    public String mSelectAbstractId() {
      return isNull() ? null :  bundle.getString(Keys.M_SELECT_ABSTRACT_ID);
    }

    public boolean hasMEventBusId() {
      return !isNull() && bundle.containsKey(Keys.M_EVENT_BUS_ID);
    }

    public String mEventBusId() {
      return isNull() ? null :  bundle.getString(Keys.M_EVENT_BUS_ID);
    }

    /**
     * Inject the values saved in this bundler to the given target.
     *
     * @param target Annotated object to inject bundler values
     */
    public void into(SelectCardAbstractControlActivity target) {
      // Only keys present in the bundle overwrite the fields.
      if (hasMSelectAbstractId()) {
        target.mSelectAbstractId = mSelectAbstractId();
      }
      if (hasMEventBusId()) {
        target.mEventBusId = mEventBusId();
      }
    }
  }

  public interface Keys {
    String M_SELECT_ABSTRACT_ID = "m_select_abstract_id";

    String M_EVENT_BUS_ID = "m_event_bus_id";

  }
}
