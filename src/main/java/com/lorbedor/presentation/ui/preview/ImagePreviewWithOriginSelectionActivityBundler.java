/*
 * Carries the launch arguments of ImagePreviewWithOriginSelectionActivity through an Intent and
 * back into the activity. A caller gets a Builder from build(), sets any of six optional values
 * plus flags, transition animations and launch options, then calls start. bundle() writes only the
 * values that were set. On the receiving side, parse() wraps the extras in a Parser, and its
 * into() copies each present key onto the activity's fields. saveState and restoreState keep four
 * of those fields across recreation under their own keys.
 */
package com.lorbedor.presentation.ui.preview;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.lorbedor.presentation.ui.preview.model.PreviewImage;

import in.workarounds.bundler.annotations.Utils;

import java.util.ArrayList;

public class ImagePreviewWithOriginSelectionActivityBundler {

  public static final String TAG = "ImagePreviewWithOriginSelectionActivityBundler";

  /**
   * Extra names shared by Builder.bundle() and Parser, so one name here serves both sides;
   * saveState and restoreState use field-named keys instead.
   */
  public interface Keys {

    String M_IMAGES = "m_images";

    String M_INDEX = "m_index";

    String M_CLASS = "m_class";

    String M_ID = "m_id";

    String M_MAX_SELECT_COUNT = "m_max_select_count";

    String M_IS_SELECT_ORIGIN_PIC = "m_is_select_origin_pic";
  }

  /**
   * Values are boxed so that null means never set; bundle() leaves those keys out, and the
   * receiver then keeps its own field defaults.
   */
  public static class Builder {

    private ArrayList<PreviewImage> mImages;

    private Integer mIndex;

    private Class mClass;

    private String mId;

    private Integer mMaxSelectCount;

    private Boolean mIsSelectOriginPic;

    /**
     * Accumulated with bitwise OR by addFlag, so repeated calls combine flags; intent() then sets
     * exactly this value.
     */
    private int flags;

    /**
     * Used with exitAnimRes in overridePendingTransition after start; both left at 0 give no
     * transition animation.
     */
    private int enterAnimRes;

    private int exitAnimRes;

    private Bundle options;

    private Builder() {
    }

    public Builder mImages(ArrayList<PreviewImage> value) {
      this.mImages = value;
      return this;
    }

    public Builder mIndex(int value) {
      this.mIndex = value;
      return this;
    }

    public Builder mClass(Class value) {
      this.mClass = value;
      return this;
    }

    public Builder mId(String value) {
      this.mId = value;
      return this;
    }

    public Builder mMaxSelectCount(int value) {
      this.mMaxSelectCount = value;
      return this;
    }

    public Builder mIsSelectOriginPic(boolean value) {
      this.mIsSelectOriginPic = value;
      return this;
    }

    public Builder addFlag(int flag) {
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
     * Each extra is written only when its field is non-null; for example, a Builder given only
     * mIndex(3) yields a bundle holding just the int 3 under m_index.
     */
    public Bundle bundle() {
      Bundle bundle = new Bundle();
      if (mImages != null) {
        bundle.putParcelableArrayList(Keys.M_IMAGES, mImages);
      }
      if (mIndex != null) {
        bundle.putInt(Keys.M_INDEX, mIndex);
      }
      if (mClass != null) {
        bundle.putSerializable(Keys.M_CLASS, mClass);
      }
      if (mId != null) {
        bundle.putString(Keys.M_ID, mId);
      }
      if (mMaxSelectCount != null) {
        bundle.putInt(Keys.M_MAX_SELECT_COUNT, mMaxSelectCount);
      }
      if (mIsSelectOriginPic != null) {
        bundle.putBoolean(Keys.M_IS_SELECT_ORIGIN_PIC, mIsSelectOriginPic);
      }
      return bundle;
    }

    public Intent intent(Context context) {
      Intent intent = new Intent(context, ImagePreviewWithOriginSelectionActivity.class);
      intent.putExtras(bundle());
      intent.setFlags(flags);
      return intent;
    }

    /**
     * The activity is started first and the transition is overridden afterwards, only when context
     * is an Activity; any other context launches with the default transition.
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

  public static Builder build() {
    return new Builder();
  }

  /**
   * Read-only view over a bundle that may be null; every accessor checks isNull first, so a null
   * bundle reports no keys and returns null or the given default.
   */
  public static class Parser {

    private Bundle bundle;

    private Parser(Bundle bundle) {
      this.bundle = bundle;
    }

    public boolean isNull() {
      return bundle == null;
    }

    public boolean hasMImages() {
      return !isNull() && bundle.containsKey(Keys.M_IMAGES);
    }

    public ArrayList<PreviewImage> mImages() {
      return isNull() ? null : bundle.getParcelableArrayList(Keys.M_IMAGES);
    }

    public boolean hasMIndex() {
      return !isNull() && bundle.containsKey(Keys.M_INDEX);
    }

    public int mIndex(int defaultValue) {
      return isNull() ? defaultValue : bundle.getInt(Keys.M_INDEX, defaultValue);
    }

    public boolean hasMClass() {
      return !isNull() && bundle.containsKey(Keys.M_CLASS);
    }

    /**
     * Returns null both for a null bundle and for an absent key, since hasMClass covers both
     * cases.
     */
    public Class mClass() {
      return hasMClass() ? Utils.silentCast(
          "mClass",
          bundle.getSerializable(Keys.M_CLASS),
          "java.lang.Class",
          null,
          "ImagePreviewWithOriginSelectionActivityBundler")
          : null;
    }

    public boolean hasMId() {
      return !isNull() && bundle.containsKey(Keys.M_ID);
    }

    public String mId() {
      return isNull() ? null : bundle.getString(Keys.M_ID);
    }

    public boolean hasMMaxSelectCount() {
      return !isNull() && bundle.containsKey(Keys.M_MAX_SELECT_COUNT);
    }

    public int mMaxSelectCount(int defaultValue) {
      return isNull() ? defaultValue : bundle.getInt(Keys.M_MAX_SELECT_COUNT, defaultValue);
    }

    public boolean hasMIsSelectOriginPic() {
      return !isNull() && bundle.containsKey(Keys.M_IS_SELECT_ORIGIN_PIC);
    }

    public boolean mIsSelectOriginPic(boolean defaultValue) {
      return isNull() ? defaultValue
          : bundle.getBoolean(Keys.M_IS_SELECT_ORIGIN_PIC, defaultValue);
    }

    /**
     * Each field is assigned only when its key is present, so absent extras leave the activity's
     * current values; for primitives that current value also serves as the default.
     */
    public void into(ImagePreviewWithOriginSelectionActivity activity) {
      if (hasMImages()) {
        activity.mImages = mImages();
      }
      if (hasMIndex()) {
        activity.mIndex = mIndex(activity.mIndex);
      }
      if (hasMClass()) {
        activity.mClass = mClass();
      }
      if (hasMId()) {
        activity.mId = mId();
      }
      if (hasMMaxSelectCount()) {
        activity.mMaxSelectCount = mMaxSelectCount(activity.mMaxSelectCount);
      }
      if (hasMIsSelectOriginPic()) {
        activity.mIsSelectOriginPic = mIsSelectOriginPic(activity.mIsSelectOriginPic);
      }
    }
  }

  public static Parser parse(Intent intent) {
    // A null intent yields a Parser over a null bundle rather than null, so callers can chain
    // into() without a check.
    return intent == null ? new Parser(null) : parse(intent.getExtras());
  }

  public static Parser parse(Bundle bundle) {
    return new Parser(bundle);
  }

  /**
   * Writes into the given state, or into a new Bundle when none is given, and returns it; only
   * mImages, mIndex, mClass and mId are stored.
   */
  public static Bundle saveState(ImagePreviewWithOriginSelectionActivity activity, Bundle state) {
    Bundle outState = state;
    if (outState == null) {
      outState = new Bundle();
    }
    if (activity.mImages != null) {
      outState.putParcelableArrayList("mImages", activity.mImages);
    }
    // mIndex is a primitive and is always written, so restoreState reads it without a containsKey
    // check.
    outState.putInt("mIndex", activity.mIndex);
    if (activity.mClass != null) {
      outState.putSerializable("mClass", activity.mClass);
    }
    if (activity.mId != null) {
      outState.putString("mId", activity.mId);
    }
    return outState;
  }

  public static void restoreState(ImagePreviewWithOriginSelectionActivity activity, Bundle state) {
    if (state == null) {
      return;
    }
    if (state.containsKey("mImages")) {
      activity.mImages = state.getParcelableArrayList("mImages");
    }
    // The current value is the default, so a state bundle without mIndex leaves the field
    // unchanged.
    activity.mIndex = state.getInt("mIndex", activity.mIndex);
    if (state.containsKey("mClass")) {
      activity.mClass = (Class) state.getSerializable("mClass");
    }
    if (state.containsKey("mId")) {
      activity.mId = state.getString("mId");
    }
  }
}
