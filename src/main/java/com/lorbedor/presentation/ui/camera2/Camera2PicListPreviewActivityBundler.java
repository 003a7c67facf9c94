/*
 * Passes launch arguments for Camera2PicListPreviewActivity through an Intent's extras. Builder
 * collects optional values, writes only the ones that were set into a Bundle under the string
 * keys, and starts the activity. Parser reads those extras back: the has*() methods tell whether a
 * key is present, and the getters fall back to a caller-given default or null. Parser.into copies
 * into the activity's fields only the keys that are present, so fields for absent keys keep their
 * current values.
 */
package com.lorbedor.presentation.ui.camera2;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import in.workarounds.bundler.annotations.Utils;

import java.util.ArrayList;

public class Camera2PicListPreviewActivityBundler {
  public static final String TAG = "Camera2PicListPreviewActivityBundler";

  /**
   * These key strings must match the literals used in Builder.bundle(); if one changes alone,
   * Parser will no longer find values that Builder wrote.
   */
  public interface Keys {
    String M_DATA_LIST = "m_data_list";

    String M_INDEX = "m_index";

    String M_CALL_BACK_MODE = "m_call_back_mode";

    String M_CLASS = "m_class";

    String M_EVENT_BUS_ID = "m_event_bus_id";

    String M_CURRENT_UI_MODE = "m_current_ui_mode";

    String M_NEW_FIRST = "m_new_first";
  }

  /**
   * Adds no fields. It returns the given bundle, or a new empty one when state is null, so callers
   * always get a non-null Bundle.
   */
  public static Bundle saveState(Camera2PicListPreviewActivity target, Bundle state) {
    if (state == null) {
      state = new Bundle();
    }
    return state;
  }

  public static void restoreState(Camera2PicListPreviewActivity target, Bundle state) {
  }

  public static Builder build() {
    return new Builder();
  }

  public static Parser parse(Bundle data) {
    return new Parser(data);
  }

  public static Parser parse(Intent data) {
    // A null intent gives a Parser over null. getExtras() may also return null, which leads to the
    // same state, where isNull() is true and every getter returns its default or null.
    return data == null ? new Parser(null) : parse(data.getExtras());
  }

  public static class Builder {
    /**
     * The fields use boxed types so that null can mean "never set"; bundle() then leaves that key
     * out entirely.
     */
    private ArrayList<String> mDataList;

    private Integer mIndex;

    private Integer mCallBackMode;

    private Class mClass;

    private String mEventBusId;

    private Integer mCurrentUiMode;

    private Boolean mNewFirst;

    private int flags;

    private int enterAnimRes;

    private int exitAnimRes;

    private Bundle options;

    private Builder() {
    }

    public Builder mDataList(ArrayList<String> value) {
      this.mDataList = value;
      return this;
    }

    public Builder mIndex(int value) {
      this.mIndex = value;
      return this;
    }

    public Builder mCallBackMode(int value) {
      this.mCallBackMode = value;
      return this;
    }

    public Builder mClass(Class value) {
      this.mClass = value;
      return this;
    }

    public Builder mEventBusId(String value) {
      this.mEventBusId = value;
      return this;
    }

    public Builder mCurrentUiMode(int value) {
      this.mCurrentUiMode = value;
      return this;
    }

    public Builder mNewFirst(boolean value) {
      this.mNewFirst = value;
      return this;
    }

    /**
     * ORs bits into the flags instead of replacing them. For example, addFlag(1) followed by
     * addFlag(4) leaves flags at 5, and intent() applies that value with setFlags.
     */
    public Builder addFlag(int value) {
      this.flags |= value;
      return this;
    }

    public Builder enterAnimRes(int value) {
      this.enterAnimRes = value;
      return this;
    }

    public Builder exitAnimRes(int value) {
      this.exitAnimRes = value;
      return this;
    }

    public Builder options(Bundle value) {
      this.options = value;
      return this;
    }

    /**
     * Only keys whose field is non-null are written. Because of this, Parser.has*() is false for
     * any value the caller never set, and into() leaves the matching activity field alone.
     */
    public Bundle bundle() {
      Bundle bundle = new Bundle();
      if (this.mDataList != null) {
        bundle.putStringArrayList("m_data_list", this.mDataList);
      }
      if (this.mIndex != null) {
        bundle.putInt("m_index", this.mIndex);
      }
      if (this.mCallBackMode != null) {
        bundle.putInt("m_call_back_mode", this.mCallBackMode);
      }
      if (this.mClass != null) {
        // Class implements Serializable, so the class object is stored with putSerializable and
        // has to be read back with a cast.
        bundle.putSerializable("m_class", this.mClass);
      }
      if (this.mEventBusId != null) {
        bundle.putString("m_event_bus_id", this.mEventBusId);
      }
      if (this.mCurrentUiMode != null) {
        bundle.putInt("m_current_ui_mode", this.mCurrentUiMode);
      }
      if (this.mNewFirst != null) {
        bundle.putBoolean("m_new_first", this.mNewFirst);
      }
      return bundle;
    }

    public Intent intent(Context context) {
      Intent intent = new Intent(context, Camera2PicListPreviewActivity.class);
      intent.putExtras(bundle());
      intent.setFlags(flags);
      return intent;
    }

    /**
     * When options were supplied, they are passed to startActivity as the extra Bundle argument.
     * The transition override is applied only when the context is an Activity. Any other context
     * just starts the activity.
     */
    public void start(Context context) {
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

    public boolean hasMDataList() {
      return !isNull() && bundle.containsKey(Keys.M_DATA_LIST);
    }

    public ArrayList<String> mDataList() {
      return isNull() ? null : bundle.getStringArrayList(Keys.M_DATA_LIST);
    }

    public boolean hasMIndex() {
      return !isNull() && bundle.containsKey(Keys.M_INDEX);
    }

    public int mIndex(int defVal) {
      return !isNull() ? bundle.getInt(Keys.M_INDEX, defVal) : defVal;
    }

    public boolean hasMCallBackMode() {
      return !isNull() && bundle.containsKey(Keys.M_CALL_BACK_MODE);
    }

    public int mCallBackMode(int defVal) {
      return !isNull() ? bundle.getInt(Keys.M_CALL_BACK_MODE, defVal) : defVal;
    }

    public boolean hasMClass() {
      return !isNull() && bundle.containsKey(Keys.M_CLASS);
    }

    public Class mClass() {
      // Checks hasMClass rather than isNull, so a missing key yields null before any cast of the
      // serializable value is attempted.
      return hasMClass() ? Utils.<Class>silentCast("mClass", bundle.getSerializable(Keys.M_CLASS), "java.lang.Class", null, "Camera2PicListPreviewActivityBundler") : null;
    }

    public boolean hasMEventBusId() {
      return !isNull() && bundle.containsKey(Keys.M_EVENT_BUS_ID);
    }

    public String mEventBusId() {
      return isNull() ? null : bundle.getString(Keys.M_EVENT_BUS_ID);
    }

    public boolean hasMCurrentUiMode() {
      return !isNull() && bundle.containsKey(Keys.M_CURRENT_UI_MODE);
    }

    public int mCurrentUiMode(int defVal) {
      return !isNull() ? bundle.getInt(Keys.M_CURRENT_UI_MODE, defVal) : defVal;
    }

    public boolean hasMNewFirst() {
      return !isNull() && bundle.containsKey(Keys.M_NEW_FIRST);
    }

    public boolean mNewFirst(boolean defVal) {
      return !isNull() ? bundle.getBoolean(Keys.M_NEW_FIRST, defVal) : defVal;
    }

    /**
     * Each field is assigned only when its key is present. The target's current value is passed as
     * the default. For example, if the extras hold m_index=3, then target.mIndex becomes 3. If
     * there is no m_index key, mIndex keeps whatever value it already had.
     */
    public void into(Camera2PicListPreviewActivity target) {
      if (hasMDataList()) {
        target.mDataList = mDataList();
      }
      if (hasMIndex()) {
        target.mIndex = mIndex(target.mIndex);
      }
      if (hasMCallBackMode()) {
        target.mCallBackMode = mCallBackMode(target.mCallBackMode);
      }
      if (hasMClass()) {
        target.mClass = mClass();
      }
      if (hasMEventBusId()) {
        target.mEventBusId = mEventBusId();
      }
      if (hasMCurrentUiMode()) {
        target.mCurrentUiMode = mCurrentUiMode(target.mCurrentUiMode);
      }
      if (hasMNewFirst()) {
        target.mNewFirst = mNewFirst(target.mNewFirst);
      }
    }
  }
}
