/*
 * Carries the launch arguments of CommentReplyDialogActivity through an Intent's extras. A Builder
 * collects optional values, writes only the ones that were set into a Bundle under the Keys
 * strings, and either returns that Bundle, wraps it in an explicit Intent or starts the activity
 * directly. On the receiving side, parse wraps the Intent extras or a Bundle in a Parser, whose
 * into copies each present value onto the activity's fields. Both sides read their names from
 * Keys, so the sender and the receiver stay matched only while they use these constants.
 */
package com.lorbedor.presentation.ui.worksheet;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import in.workarounds.bundler.annotations.Utils;

public class CommentReplyDialogActivityBundler {
  public static final String TAG = "CommentReplyDialogActivityBundler";

  /**
   * Each key is written only when its Builder value was set, so a missing key means "not supplied"
   * rather than a stored default.
   */
  public interface Keys {
    String M_REPLY_MESSAGE_ID = "m_reply_message_id";
    String M_SOURCE_TYPE = "m_source_type";
    String M_IS_FROM_BIN = "m_is_from_bin";
    String M_CLASS = "m_class";
    String M_EVENT_BUS_ID = "m_event_bus_id";
    String M_IMG_TYPE_FROM = "m_img_type_from";
    String M_SOURCE_ID = "m_source_id";
    String M_SOURCE_NAME = "m_source_name";
  }

  /**
   * Returns the given bundle, or a new empty Bundle when it is null; no activity fields are
   * written into it.
   */
  public static Bundle saveState(CommentReplyDialogActivity instance, Bundle state) {
    Bundle state_ = state;
    if ( state == null ) {
      state_ = new Bundle();
    }

    return state_;
  }

  public static void restoreState(CommentReplyDialogActivity instance, Bundle state) {
    
  }

  public static Builder build() { return new Builder(); }

  public static Parser parse(Bundle state) {
    return new Parser(state);
  }

  /**
   * A null intent, or one with no extras, yields a Parser over a null bundle, so every has* method
   * returns false and the getters return null or the caller's default.
   */
  public static Parser parse(Intent intent) {
    Bundle state = null;
    if ( intent != null ) {
      state = intent.getExtras();
    }
    return parse(state);
  }

  /**
   * Read-only view over a possibly null Bundle: each has* method checks both the bundle and the
   * key, and each getter falls back to null or to the default it is passed.
   */
  public static class Parser {
    private Bundle bundle;

    private Parser(Bundle state) {
      this.bundle = state;
    }

    public boolean isNull() {
      return bundle == null;
    }

    public boolean hasMReplyMessageId() {
      return !isNull() && bundle.containsKey(Keys.M_REPLY_MESSAGE_ID);
    }

    public String mReplyMessageId() {
      return isNull() ? null : bundle.getString(Keys.M_REPLY_MESSAGE_ID);
    }

    public boolean hasMSourceType() {
      return !isNull() && bundle.containsKey(Keys.M_SOURCE_TYPE);
    }

    /**
     * The default comes back both when the bundle is null and when the key is missing; for
     * example, mSourceType(3) on extras without m_source_type returns 3.
     */
    public int mSourceType(int defaultValue) {
      return isNull() ? defaultValue : bundle.getInt(Keys.M_SOURCE_TYPE, defaultValue);
    }

    public boolean hasMIsFromBin() {
      return !isNull() && bundle.containsKey(Keys.M_IS_FROM_BIN);
    }

    public boolean mIsFromBin(boolean defaultValue) {
      return isNull() ? defaultValue : bundle.getBoolean(Keys.M_IS_FROM_BIN, defaultValue);
    }

    public boolean hasMClass() {
      return !isNull() && bundle.containsKey(Keys.M_CLASS);
    }

    /**
     * Unlike the String getters, this checks the key itself before reading, and it passes the
     * stored Serializable through Utils.silentCast with the field name, the expected type name and
     * TAG.
     */
    public Class mClass() {
      return hasMClass() ? (Class) Utils.silentCast("mClass", bundle.getSerializable(Keys.M_CLASS), "java.lang.Class", null, TAG) : null;
    }

    public boolean hasMEventBusId() {
      return !isNull() && bundle.containsKey(Keys.M_EVENT_BUS_ID);
    }

    public String mEventBusId() {
      return isNull() ? null : bundle.getString(Keys.M_EVENT_BUS_ID);
    }

    public boolean hasMImgTypeFrom() {
      return !isNull() && bundle.containsKey(Keys.M_IMG_TYPE_FROM);
    }

    public int mImgTypeFrom(int defaultValue) {
      return isNull() ? defaultValue : bundle.getInt(Keys.M_IMG_TYPE_FROM, defaultValue);
    }

    public boolean hasMSourceId() {
      return !isNull() && bundle.containsKey(Keys.M_SOURCE_ID);
    }

    public String mSourceId() {
      return isNull() ? null : bundle.getString(Keys.M_SOURCE_ID);
    }

    public boolean hasMSourceName() {
      return !isNull() && bundle.containsKey(Keys.M_SOURCE_NAME);
    }

    public String mSourceName() {
      return isNull() ? null : bundle.getString(Keys.M_SOURCE_NAME);
    }

    /**
     * Each field is overwritten only when its key is present, so values the activity already holds
     * survive a partial Intent; the primitive getters get the current field as their default,
     * though the has* check has already confirmed the key exists.
     */
    public void into(CommentReplyDialogActivity instance) {
      if (hasMReplyMessageId()) {
        instance.mReplyMessageId = mReplyMessageId();
      }
      if (hasMSourceType()) {
        instance.mSourceType = mSourceType(instance.mSourceType);
      }
      if (hasMIsFromBin()) {
        instance.mIsFromBin = mIsFromBin(instance.mIsFromBin);
      }
      if (hasMClass()) {
        instance.mClass = mClass();
      }
      if (hasMEventBusId()) {
        instance.mEventBusId = mEventBusId();
      }
      if (hasMImgTypeFrom()) {
        instance.mImgTypeFrom = mImgTypeFrom(instance.mImgTypeFrom);
      }
      if (hasMSourceId()) {
        instance.mSourceId = mSourceId();
      }
      if (hasMSourceName()) {
        instance.mSourceName = mSourceName();
      }
    }
  }

  /**
   * The boxed Integer and Boolean fields stay null until their setter runs, which lets bundle()
   * tell "never set" apart from 0 or false and leave those keys out.
   */
  public static class Builder {
    private String mReplyMessageId;
    private Integer mSourceType;
    private Boolean mIsFromBin;
    private Class mClass;
    private String mEventBusId;
    private Integer mImgTypeFrom;
    private String mSourceId;
    private String mSourceName;
    private int flags;
    private int enterAnimRes;
    private int exitAnimRes;
    private Bundle options;

    private Builder() {
    }

    public Builder mReplyMessageId(String mReplyMessageId) {
      this.mReplyMessageId = mReplyMessageId;
      return this;
    }

    public Builder mSourceType(int mSourceType) {
      this.mSourceType = mSourceType;
      return this;
    }

    public Builder mIsFromBin(boolean mIsFromBin) {
      this.mIsFromBin = mIsFromBin;
      return this;
    }

    public Builder mClass(Class mClass) {
      this.mClass = mClass;
      return this;
    }

    public Builder mEventBusId(String mEventBusId) {
      this.mEventBusId = mEventBusId;
      return this;
    }

    public Builder mImgTypeFrom(int mImgTypeFrom) {
      this.mImgTypeFrom = mImgTypeFrom;
      return this;
    }

    public Builder mSourceId(String mSourceId) {
      this.mSourceId = mSourceId;
      return this;
    }

    public Builder mSourceName(String mSourceName) {
      this.mSourceName = mSourceName;
      return this;
    }

    /**
     * Flags accumulate by bitwise OR, so adding 1 and then 4 leaves 5; intent() applies the total
     * with setFlags.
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
      Bundle bundle = new Bundle();
      if (mReplyMessageId != null) {
        bundle.putString(Keys.M_REPLY_MESSAGE_ID, mReplyMessageId);
      }
      if (mSourceType != null) {
        bundle.putInt(Keys.M_SOURCE_TYPE, mSourceType);
      }
      if (mIsFromBin != null) {
        bundle.putBoolean(Keys.M_IS_FROM_BIN, mIsFromBin);
      }
      if (mClass != null) {
        bundle.putSerializable(Keys.M_CLASS, mClass);
      }
      if (mEventBusId != null) {
        bundle.putString(Keys.M_EVENT_BUS_ID, mEventBusId);
      }
      if (mImgTypeFrom != null) {
        bundle.putInt(Keys.M_IMG_TYPE_FROM, mImgTypeFrom);
      }
      if (mSourceId != null) {
        bundle.putString(Keys.M_SOURCE_ID, mSourceId);
      }
      if (mSourceName != null) {
        bundle.putString(Keys.M_SOURCE_NAME, mSourceName);
      }
      return bundle;
    }

    /**
     * bundle() runs again on every call, so setter changes made after one intent was built show up
     * in intents created later.
     */
    public Intent intent(Context context) {
      Intent intent = new Intent(context, CommentReplyDialogActivity.class);
      intent.putExtras(bundle());
      intent.setFlags(this.flags);
      return intent;
    }

    /**
     * Launch options are passed only when set. The transition override runs only when the context
     * is an Activity, and with both animation fields left at 0 it asks for no animation.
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
}
