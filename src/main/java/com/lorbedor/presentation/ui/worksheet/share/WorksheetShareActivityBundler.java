/*
 * Carries the launch arguments of WorksheetShareActivity through an Intent's extras bundle under
 * the string keys in Keys. A caller chains Builder setters and then calls bundle(), intent() or
 * start(). The receiving side wraps the extras in a Parser and calls into() to copy each value
 * that is present onto the activity's fields. Builder and Parser share only the Keys names, so a
 * key renamed on one side must be renamed on the other. saveState and restoreState keep no
 * activity state here.
 */
package com.lorbedor.presentation.ui.worksheet.share;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import in.workarounds.bundler.annotations.Utils;

public class WorksheetShareActivityBundler {
  public static final String TAG = "WorksheetShareActivityBundler";

  /**
   * Only guarantees a non-null bundle: a null state becomes a new empty Bundle, and a given one is
   * returned untouched.
   */
  public static Bundle saveState(WorksheetShareActivity target, Bundle state) {
    if (state == null) {
      state = new Bundle();
    }
    return state;
  }

  /**
   * Intentionally empty, matching saveState, which writes nothing to restore.
   */
  public static void restoreState(WorksheetShareActivity target, Bundle state) {
  }

  public static Builder build() {
    return new Builder();
  }

  public static Parser parse(Bundle bundle) {
    return new Parser(bundle);
  }

  /**
   * A null intent yields a Parser over null, so every has-method answers false and every getter
   * returns null or the caller's default instead of throwing.
   */
  public static Parser parse(Intent intent) {
    if (intent == null) {
      return new Parser(null);
    }
    return parse(intent.getExtras());
  }

  /**
   * Extra names shared by Builder.bundle() and Parser; a key changed on only one side makes that
   * argument silently disappear.
   */
  public interface Keys {
    String M_CLASS = "m_class";

    String M_ID = "m_id";

    String M_WORKSHEET_ID = "m_worksheet_id";

    String M_SHARE_STATUS = "m_share_status";

    String M_WORKSHEET_NAME = "m_worksheet_name";

    String M_ROW_ID = "m_row_id";

    String M_APP_ID = "m_app_id";

    String M_VIEW_ID = "m_view_id";

    String M_SELECTION_ID = "m_selection_id";

    String M_IMAGE_URL = "m_image_url";

    String M_DRAWABLE_ID = "m_drawable_id";
  }

  public static class Builder {
    private int flags;

    private int enterAnimRes;

    private int exitAnimRes;

    private Bundle options;

    private Class mClass;

    private String mId;

    private String mWorksheetId;

    /**
     * Boxed so that null can mean "never set", which makes bundle() omit the key and lets
     * Parser.into() keep the activity's existing value.
     */
    private Boolean mShareStatus;

    private String mWorksheetName;

    private String mRowId;

    private String mAppId;

    private String mViewId;

    private String mSelectionId;

    private String mImageUrl;

    private Integer mDrawableId;

    private Builder() {
    }

    public Builder mClass(Class mClass) {
      this.mClass = mClass;
      return this;
    }

    public Builder mId(String mId) {
      this.mId = mId;
      return this;
    }

    public Builder mWorksheetId(String mWorksheetId) {
      this.mWorksheetId = mWorksheetId;
      return this;
    }

    public Builder mShareStatus(boolean mShareStatus) {
      this.mShareStatus = mShareStatus;
      return this;
    }

    public Builder mWorksheetName(String mWorksheetName) {
      this.mWorksheetName = mWorksheetName;
      return this;
    }

    public Builder mRowId(String mRowId) {
      this.mRowId = mRowId;
      return this;
    }

    public Builder mAppId(String mAppId) {
      this.mAppId = mAppId;
      return this;
    }

    public Builder mViewId(String mViewId) {
      this.mViewId = mViewId;
      return this;
    }

    public Builder mSelectionId(String mSelectionId) {
      this.mSelectionId = mSelectionId;
      return this;
    }

    public Builder mImageUrl(String mImageUrl) {
      this.mImageUrl = mImageUrl;
      return this;
    }

    public Builder mDrawableId(int mDrawableId) {
      this.mDrawableId = mDrawableId;
      return this;
    }

    /**
     * Flags are OR-ed together, so repeated calls accumulate; intent() then applies the combined
     * value with setFlags, replacing any flags the Intent had.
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

    /**
     * Writes only the arguments that were set, so an unset one is absent rather than null; for
     * example mShareStatus(true).mDrawableId(0) produces a bundle with exactly those two keys.
     */
    public Bundle bundle() {
      Bundle bundle = new Bundle();
      if (mClass != null) {
        bundle.putSerializable(Keys.M_CLASS, mClass);
      }
      if (mId != null) {
        bundle.putString(Keys.M_ID, mId);
      }
      if (mWorksheetId != null) {
        bundle.putString(Keys.M_WORKSHEET_ID, mWorksheetId);
      }
      if (mShareStatus != null) {
        bundle.putBoolean(Keys.M_SHARE_STATUS, mShareStatus);
      }
      if (mWorksheetName != null) {
        bundle.putString(Keys.M_WORKSHEET_NAME, mWorksheetName);
      }
      if (mRowId != null) {
        bundle.putString(Keys.M_ROW_ID, mRowId);
      }
      if (mAppId != null) {
        bundle.putString(Keys.M_APP_ID, mAppId);
      }
      if (mViewId != null) {
        bundle.putString(Keys.M_VIEW_ID, mViewId);
      }
      if (mSelectionId != null) {
        bundle.putString(Keys.M_SELECTION_ID, mSelectionId);
      }
      if (mImageUrl != null) {
        bundle.putString(Keys.M_IMAGE_URL, mImageUrl);
      }
      if (mDrawableId != null) {
        bundle.putInt(Keys.M_DRAWABLE_ID, mDrawableId);
      }
      return bundle;
    }

    /**
     * The intent always targets WorksheetShareActivity and carries a fresh bundle built from the
     * current builder values.
     */
    public Intent intent(Context context) {
      Intent intent = new Intent(context, WorksheetShareActivity.class);
      intent.putExtras(bundle());
      intent.setFlags(flags);
      return intent;
    }

    /**
     * Without options the single-argument startActivity is used; with options they are passed as
     * the second argument.
     */
    public void start(Context context) {
      if (options == null) {
        context.startActivity(intent(context));
      } else {
        context.startActivity(intent(context), options);
      }
      // The transition override runs only when the Context is an Activity, so starting from a
      // plain Context ignores enterAnimRes and exitAnimRes.
      if (context instanceof Activity) {
        ((Activity) context).overridePendingTransition(enterAnimRes, exitAnimRes);
      }
    }
  }

  /**
   * Read-only view over a possibly null Bundle; isNull() guards every accessor, so a Parser over
   * null answers as if every key were absent.
   */
  public static class Parser {
    private Bundle bundle;

    private Parser(Bundle bundle) {
      this.bundle = bundle;
    }

    public boolean isNull() {
      return bundle == null;
    }

    public boolean hasMClass() {
      return !isNull() && bundle.containsKey(Keys.M_CLASS);
    }

    public Class mClass() {
      // The serialized value is passed to Utils.silentCast together with the field name, the
      // expected type name, a null default and TAG.
      return hasMClass() ? Utils.<Class>silentCast("mClass", bundle.getSerializable(Keys.M_CLASS), "java.lang.Class", null, TAG) : null;
    }

    public boolean hasMId() {
      return !isNull() && bundle.containsKey(Keys.M_ID);
    }

    public String mId() {
      return isNull() ? null : bundle.getString(Keys.M_ID);
    }

    public boolean hasMWorksheetId() {
      return !isNull() && bundle.containsKey(Keys.M_WORKSHEET_ID);
    }

    public String mWorksheetId() {
      return isNull() ? null : bundle.getString(Keys.M_WORKSHEET_ID);
    }

    public boolean hasMShareStatus() {
      return !isNull() && bundle.containsKey(Keys.M_SHARE_STATUS);
    }

    /**
     * Primitive getters take a default because a missing key cannot be reported as null; the
     * default is returned both when the bundle is null and when the key is missing.
     */
    public boolean mShareStatus(boolean defaultVal) {
      return !isNull() ? bundle.getBoolean(Keys.M_SHARE_STATUS, defaultVal) : defaultVal;
    }

    public boolean hasMWorksheetName() {
      return !isNull() && bundle.containsKey(Keys.M_WORKSHEET_NAME);
    }

    public String mWorksheetName() {
      return isNull() ? null : bundle.getString(Keys.M_WORKSHEET_NAME);
    }

    public boolean hasMRowId() {
      return !isNull() && bundle.containsKey(Keys.M_ROW_ID);
    }

    public String mRowId() {
      return isNull() ? null : bundle.getString(Keys.M_ROW_ID);
    }

    public boolean hasMAppId() {
      return !isNull() && bundle.containsKey(Keys.M_APP_ID);
    }

    public String mAppId() {
      return isNull() ? null : bundle.getString(Keys.M_APP_ID);
    }

    public boolean hasMViewId() {
      return !isNull() && bundle.containsKey(Keys.M_VIEW_ID);
    }

    public String mViewId() {
      return isNull() ? null : bundle.getString(Keys.M_VIEW_ID);
    }

    public boolean hasMSelectionId() {
      return !isNull() && bundle.containsKey(Keys.M_SELECTION_ID);
    }

    public String mSelectionId() {
      return isNull() ? null : bundle.getString(Keys.M_SELECTION_ID);
    }

    public boolean hasMImageUrl() {
      return !isNull() && bundle.containsKey(Keys.M_IMAGE_URL);
    }

    public String mImageUrl() {
      return isNull() ? null : bundle.getString(Keys.M_IMAGE_URL);
    }

    public boolean hasMDrawableId() {
      return !isNull() && bundle.containsKey(Keys.M_DRAWABLE_ID);
    }

    public int mDrawableId(int defaultVal) {
      return !isNull() ? bundle.getInt(Keys.M_DRAWABLE_ID, defaultVal) : defaultVal;
    }

    /**
     * Overwrites a field only when its key is present, so anything the caller left out keeps the
     * activity's current value; for the two primitive fields the current value also serves as the
     * getter default.
     */
    public void into(WorksheetShareActivity target) {
      if (hasMClass()) {
        target.mClass = mClass();
      }
      if (hasMId()) {
        target.mId = mId();
      }
      if (hasMWorksheetId()) {
        target.mWorksheetId = mWorksheetId();
      }
      if (hasMShareStatus()) {
        target.mShareStatus = mShareStatus(target.mShareStatus);
      }
      if (hasMWorksheetName()) {
        target.mWorksheetName = mWorksheetName();
      }
      if (hasMRowId()) {
        target.mRowId = mRowId();
      }
      if (hasMAppId()) {
        target.mAppId = mAppId();
      }
      if (hasMViewId()) {
        target.mViewId = mViewId();
      }
      if (hasMSelectionId()) {
        target.mSelectionId = mSelectionId();
      }
      if (hasMImageUrl()) {
        target.mImageUrl = mImageUrl();
      }
      if (hasMDrawableId()) {
        target.mDrawableId = mDrawableId(target.mDrawableId);
      }
    }
  }
}
