/*
 * Builds and reads the launch arguments of EditWorkSheetRichTextActivity. Builder collects the
 * three string arguments together with the intent flags, transition animations and launch options,
 * and then produces a Bundle, an Intent or a started activity. Parser wraps a Bundle, which may be
 * null, and copies back into the activity only the keys that are present. Keys is the one place
 * that names the bundle entries, so the writing side and the reading side stay in step.
 */
package com.lorbedor.presentation.ui.worksheet;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

public class EditWorkSheetRichTextActivityBundler {

  public static final String TAG = "EditWorkSheetRichTextActivityBundler";

  /**
   * Builder.bundle writes under these names and Parser reads under them; changing one side alone
   * would make arguments disappear.
   */
  public interface Keys {
    String M_EVENT_BUS_ID = "m_event_bus_id";
    String M_CONTROL_ID = "m_control_id";
    String M_VALUE = "m_value";
  }

  /**
   * There is no instance state to save, so this only supplies a fresh Bundle when it is given
   * null.
   */
  public static Bundle saveState(EditWorkSheetRichTextActivity activity, Bundle bundle) {
    if (bundle == null) bundle = new Bundle();
    return bundle;
  }

  public static void restoreState(EditWorkSheetRichTextActivity activity, Bundle bundle) {
  }

  public static Builder build() {
    return new Builder();
  }

  public static Parser parse(Bundle bundle) {
    return new Parser(bundle);
  }

  public static Parser parse(Intent intent) {
    // A null intent gives a Parser over a null bundle, whose has* methods return false and whose
    // getters return null.
    return parse(intent == null ? null : intent.getExtras());
  }

  public static class Builder {
    private String mEventBusId;
    private String mControlId;
    private String mValue;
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

    public Builder mControlId(String mControlId) {
      this.mControlId = mControlId;
      return this;
    }

    public Builder mValue(String mValue) {
      this.mValue = mValue;
      return this;
    }

    public Builder addFlag(int flag) {
      // Flags are OR-ed, so repeated calls add together instead of replacing, and calling twice
      // with the same flag changes nothing.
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
     * Null arguments are left out entirely, so the matching Parser.has* returns false for them.
     */
    public Bundle bundle() {
      Bundle bundle = new Bundle();
      if (mEventBusId != null) {
        bundle.putString(Keys.M_EVENT_BUS_ID, mEventBusId);
      }
      if (mControlId != null) {
        bundle.putString(Keys.M_CONTROL_ID, mControlId);
      }
      if (mValue != null) {
        bundle.putString(Keys.M_VALUE, mValue);
      }
      return bundle;
    }

    public Intent intent(Context context) {
      Intent intent = new Intent(context, EditWorkSheetRichTextActivity.class);
      intent.putExtras(bundle());
      // The intent is new, so setFlags puts exactly the accumulated flags on it, or 0 if none were
      // added.
      intent.setFlags(flags);
      return intent;
    }

    public void start(Context context) {
      if (options == null) {
        context.startActivity(intent(context));
      } else {
        context.startActivity(intent(context), options);
      }
      // Transition overrides only apply when starting from an Activity; left unset, both resources
      // are 0.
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

    public boolean hasMEventBusId() {
      return !isNull() && (bundle.containsKey(Keys.M_EVENT_BUS_ID));
    }

    public String mEventBusId() {
      return isNull() ? null : bundle.getString(Keys.M_EVENT_BUS_ID);
    }

    public boolean hasMControlId() {
      return !isNull() && (bundle.containsKey(Keys.M_CONTROL_ID));
    }

    public String mControlId() {
      return isNull() ? null : bundle.getString(Keys.M_CONTROL_ID);
    }

    public boolean hasMValue() {
      return !isNull() && (bundle.containsKey(Keys.M_VALUE));
    }

    public String mValue() {
      return isNull() ? null : bundle.getString(Keys.M_VALUE);
    }


    /**
     * Keys that are absent leave the activity's field unchanged instead of writing null over it.
     */
    public void into(EditWorkSheetRichTextActivity activity) {
      if (hasMEventBusId()) {
        activity.mEventBusId = mEventBusId();
      }
      if (hasMControlId()) {
        activity.mControlId = mControlId();
      }
      if (hasMValue()) {
        activity.mValue = mValue();
      }
    }
  }
}
