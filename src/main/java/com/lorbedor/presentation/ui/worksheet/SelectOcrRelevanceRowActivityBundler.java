/*
 * Carries the launch arguments of SelectOcrRelevanceRowActivity through an Intent's extras.
 * Builder collects the values, writes each one that was set under its Keys string, and starts the
 * activity with flags, options and transition animations. Parser reads a Bundle or an Intent back,
 * and into copies every key present onto the activity's @Arg fields. Keys is the contract between
 * the two sides, so both must use the same strings. saveState and restoreState keep no state.
 */
package com.lorbedor.presentation.ui.worksheet;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;

import in.workarounds.bundler.annotations.Utils;

import java.io.Serializable;

public class SelectOcrRelevanceRowActivityBundler {

  public static final String TAG = "SelectOcrRelevanceRowActivityBundler";

  public interface Keys {

    String M_CONTROL_ID = "m_control_id";

    String M_EVENT_BUS_ID = "m_event_bus_id";

    String M_CLASS = "m_class";

    String M_MULTIPLE_SELECT = "m_multiple_select";

    String M_WORK_SHEET_ID = "m_work_sheet_id";
  }

  /**
   * Writes nothing: it returns the given bundle, or a new empty one when in is null. restoreState
   * likewise reads nothing.
   */
  public static Bundle saveState(SelectOcrRelevanceRowActivity target, Bundle in) {
    Bundle bundle = (in != null) ? in : new Bundle();
    return bundle;
  }

  public static void restoreState(SelectOcrRelevanceRowActivity target, Bundle bundle) {
  }

  public static Builder build() {
    return new Builder();
  }

  public static Parser parse(Bundle bundle) {
    return new Parser(bundle);
  }

  public static Parser parse(Intent intent) {
    // A null intent gives a Parser over a null bundle, for which every getter returns null or the
    // given default.
    return (intent == null) ? parse((Bundle) null) : parse(intent.getExtras());
  }

  public static class Builder {
    private Bundle options;

    private String mControlId;

    private String mEventBusId;

    private Class mClass;

    /**
     * Boxed so that an unset choice stays null and is left out of the bundle, which lets the
     * parser tell an absent value from false.
     */
    private Boolean mMultipleSelect;

    private String mWorkSheetId;

    private int flags;

    private int enterAnimRes;

    private int exitAnimRes;

    private Builder() {
    }

    public Builder mControlId(String value) {
        mControlId = value;
      return this;
    }

    public Builder mEventBusId(String value) {
        mEventBusId = value;
      return this;
    }

    public Builder mClass(Class value) {
        mClass = value;
      return this;
    }

    public Builder mMultipleSelect(boolean value) {
        mMultipleSelect = value;
      return this;
    }

    public Builder mWorkSheetId(String value) {
        mWorkSheetId = value;
      return this;
    }

    public Builder addFlag(int flag) {
      // Flags build up by OR; for example, 0x1 then 0x4 give 0x5.
      flags |= flag;
      return this;
    }

    public Builder enterAnimRes(int res) {
      enterAnimRes = res;
      return this;
    }

    public Builder exitAnimRes(int res) {
      exitAnimRes = res;
      return this;
    }

    public Builder options(Bundle options) {
      this.options = options;
      return this;
    }

    /**
     * Only non-null values are written. A skipped setter leaves its key absent, and Parser.into
     * then keeps the activity's own field value.
     */
    public Bundle bundle() {
      Bundle bundle = new Bundle();
      if (mControlId != null) {
        bundle.putString(Keys.M_CONTROL_ID, mControlId);
      }
      if (mEventBusId != null) {
        bundle.putString(Keys.M_EVENT_BUS_ID, mEventBusId);
      }
      if (mClass != null) {
        bundle.putSerializable(Keys.M_CLASS, mClass);
      }
      if (mMultipleSelect != null) {
        bundle.putBoolean(Keys.M_MULTIPLE_SELECT, mMultipleSelect);
      }
      if (mWorkSheetId != null) {
        bundle.putString(Keys.M_WORK_SHEET_ID, mWorkSheetId);
      }
      return bundle;
    }

    public Intent intent(Context context) {
      Intent intent = new Intent(context, SelectOcrRelevanceRowActivity.class);
      intent.putExtras(bundle());
      // setFlags replaces the new intent's flags with the accumulated ones; with no addFlag calls
      // it sets 0.
      intent.setFlags(flags);
      return intent;
    }

    public void start(Context context) {
      // Options are passed, through the two-argument startActivity, only when they were given.
      if (options == null) {
        context.startActivity(intent(context));
      } else {
        context.startActivity(intent(context), options);
      }
      // The transition override needs an Activity. Both animation ids default to 0 when unset,
      // which Android treats as no animation.
      if(context instanceof Activity) {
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

    public boolean hasMControlId() {
      return !isNull() && bundle.containsKey(Keys.M_CONTROL_ID);
    }

    @Nullable
    public String mControlId() {
      if (isNull()) {
        return null;
      }
      return bundle.getString(Keys.M_CONTROL_ID);
    }

    public boolean hasMEventBusId() {
      return !isNull() && bundle.containsKey(Keys.M_EVENT_BUS_ID);
    }

    @Nullable
    public String mEventBusId() {
      if (isNull()) {
        return null;
      }
      return bundle.getString(Keys.M_EVENT_BUS_ID);
    }

    public boolean hasMClass() {
      return !isNull() && bundle.containsKey(Keys.M_CLASS);
    }

    @Nullable
    public Class mClass() {
      // Checks hasMClass rather than isNull, and leaves the conversion of the stored Serializable
      // to Utils.silentCast under this TAG.
      if (!hasMClass()) {
        return null;
      }
      Serializable value = bundle.getSerializable(Keys.M_CLASS);
      return Utils.silentCast("mClass", value, "java.lang.Class", null, TAG);
    }

    public boolean hasMMultipleSelect() {
      return !isNull() && bundle.containsKey(Keys.M_MULTIPLE_SELECT);
    }

    public boolean mMultipleSelect(boolean defaultValue) {
      // The default covers both a missing bundle and a missing key.
      return !isNull() ? bundle.getBoolean(Keys.M_MULTIPLE_SELECT, defaultValue) : defaultValue;
    }

    public boolean hasMWorkSheetId() {
      return !isNull() && bundle.containsKey(Keys.M_WORK_SHEET_ID);
    }

    @Nullable
    public String mWorkSheetId() {
      if (isNull()) {
        return null;
      }
      return bundle.getString(Keys.M_WORK_SHEET_ID);
    }

    /**
     * Copies only the keys present in the bundle; absent ones leave the target's current values as
     * they are.
     */
    public void into(SelectOcrRelevanceRowActivity target) {
      if (hasMControlId()) {
        target.mControlId = mControlId();
      }
      if (hasMEventBusId()) {
        target.mEventBusId = mEventBusId();
      }
      if (hasMClass()) {
        target.mClass = mClass();
      }
      if (hasMMultipleSelect()) {
        // The field's own value is passed as the default, although the key is known to be present
        // at this point.
        target.mMultipleSelect = mMultipleSelect(target.mMultipleSelect);
      }
      if (hasMWorkSheetId()) {
        target.mWorkSheetId = mWorkSheetId();
      }
    }
  }
}
