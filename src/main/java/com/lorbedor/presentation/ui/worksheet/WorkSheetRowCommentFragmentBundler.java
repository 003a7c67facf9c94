/*
 * Carries the arguments of WorkSheetRowCommentFragment through an Android Bundle. A Builder
 * collects six optional values and writes each non-null one under its Keys constant, and create()
 * attaches that bundle to a new fragment as its arguments. A Parser later reads the same keys
 * back, and into() copies the values that are present onto the fragment's fields. The Builder and
 * Parser stay in step only because both use the Keys constants.
 */
package com.lorbedor.presentation.ui.worksheet;

import android.os.Bundle;

import in.workarounds.bundler.annotations.Utils;

public class WorkSheetRowCommentFragmentBundler {
  public static final String TAG = "WorkSheetRowCommentFragmentBundler";

  /**
   * Writes nothing into the bundle. It returns the given state, or a new empty Bundle when state
   * is null, so the caller always gets a non-null Bundle.
   */
  public static Bundle saveState(WorkSheetRowCommentFragment target, Bundle state) {
    Bundle bundle = state;
    if (bundle == null) {
      bundle = new Bundle();
    }
    return bundle;
  }

  /**
   * Reads nothing, so the target is left as it was.
   */
  public static void restoreState(WorkSheetRowCommentFragment target, Bundle state) {
  }

  public static Builder build() {
    return new Builder();
  }

  public static Parser parse(Bundle bundle) {
    return new Parser(bundle);
  }

  public interface Keys {
    String M_SOURCE_ID = "m_source_id";

    String IS_FROM_BIN = "is_from_bin";

    String M_ID = "m_id";

    String M_CLASS = "m_class";

    String M_EXTEND_ID = "m_extend_id";

    String M_ROW_NAME = "m_row_name";
  }

  /**
   * Every field starts as null, and bundle() writes only the fields a setter has set, so an unset
   * value leaves its key out of the bundle.
   */
  public static class Builder {
    private String mSourceId;

    /**
     * Boxed so that "never set" (null) can be told apart from false; the setter takes a primitive,
     * so once it is called the value is never null.
     */
    private Boolean isFromBin;

    private String mId;

    private Class mClass;

    private String mExtendId;

    private String mRowName;

    private Builder() {
    }

    public Builder mSourceId(String mSourceId) {
      this.mSourceId = mSourceId;
      return this;
    }

    public Builder isFromBin(boolean isFromBin) {
      this.isFromBin = isFromBin;
      return this;
    }

    public Builder mId(String mId) {
      this.mId = mId;
      return this;
    }

    public Builder mClass(Class mClass) {
      this.mClass = mClass;
      return this;
    }

    public Builder mExtendId(String mExtendId) {
      this.mExtendId = mExtendId;
      return this;
    }

    public Builder mRowName(String mRowName) {
      this.mRowName = mRowName;
      return this;
    }

    /**
     * Builds a fresh Bundle on each call, so calling it twice gives two separate bundles.
     */
    public Bundle bundle() {
      Bundle bundle = new Bundle();
      if (mSourceId != null) {
        bundle.putString(Keys.M_SOURCE_ID, mSourceId);
      }
      if (isFromBin != null) {
        bundle.putBoolean(Keys.IS_FROM_BIN, isFromBin);
      }
      if (mId != null) {
        bundle.putString(Keys.M_ID, mId);
      }
      if (mClass != null) {
        bundle.putSerializable(Keys.M_CLASS, mClass);
      }
      if (mExtendId != null) {
        bundle.putString(Keys.M_EXTEND_ID, mExtendId);
      }
      if (mRowName != null) {
        bundle.putString(Keys.M_ROW_NAME, mRowName);
      }
      return bundle;
    }

    /**
     * Arguments are attached before the fragment is returned, so the fragment can read them
     * through getArguments().
     */
    public WorkSheetRowCommentFragment create() {
      WorkSheetRowCommentFragment fragment = new WorkSheetRowCommentFragment();
      fragment.setArguments(bundle());
      return fragment;
    }
  }

  /**
   * Every accessor checks isNull() first, so a Parser over a null bundle answers false or null, or
   * returns the caller's default, and never throws.
   */
  public static class Parser {
    private Bundle bundle;

    private Parser(Bundle bundle) {
      this.bundle = bundle;
    }

    public boolean isNull() {
      return bundle == null;
    }

    public boolean hasMSourceId() {
      return !isNull() && bundle.containsKey(Keys.M_SOURCE_ID);
    }

    public String mSourceId() {
      return isNull() ? null : bundle.getString(Keys.M_SOURCE_ID);
    }

    public boolean hasIsFromBin() {
      return !isNull() && bundle.containsKey(Keys.IS_FROM_BIN);
    }

    /**
     * The caller's default is used both when the bundle is null and when the key is absent.
     */
    public boolean isFromBin(boolean defaultValue) {
      return !isNull() ? bundle.getBoolean(Keys.IS_FROM_BIN, defaultValue) : defaultValue;
    }

    public boolean hasMId() {
      return !isNull() && bundle.containsKey(Keys.M_ID);
    }

    public String mId() {
      return isNull() ? null : bundle.getString(Keys.M_ID);
    }

    public boolean hasMClass() {
      return !isNull() && bundle.containsKey(Keys.M_CLASS);
    }

    /**
     * Checks hasMClass() and not just isNull(), then passes the stored Serializable to
     * Utils.silentCast with the target type name and null as the fallback.
     */
    public Class mClass() {
      return hasMClass() ? (Class) Utils.silentCast("mClass", bundle.getSerializable(Keys.M_CLASS), "java.lang.Class", null, TAG) : null;
    }

    public boolean hasMExtendId() {
      return !isNull() && bundle.containsKey(Keys.M_EXTEND_ID);
    }

    public String mExtendId() {
      return isNull() ? null : bundle.getString(Keys.M_EXTEND_ID);
    }

    public boolean hasMRowName() {
      return !isNull() && bundle.containsKey(Keys.M_ROW_NAME);
    }

    public String mRowName() {
      return isNull() ? null : bundle.getString(Keys.M_ROW_NAME);
    }

    /**
     * Overwrites only the fields whose keys are present, so absent keys keep the fragment's
     * current values. isFromBin passes the current field as its own default.
     */
    public void into(WorkSheetRowCommentFragment target) {
      if (hasMSourceId()) {
        target.mSourceId = mSourceId();
      }
      if (hasIsFromBin()) {
        target.isFromBin = isFromBin(target.isFromBin);
      }
      if (hasMId()) {
        target.mId = mId();
      }
      if (hasMClass()) {
        target.mClass = mClass();
      }
      if (hasMExtendId()) {
        target.mExtendId = mExtendId();
      }
      if (hasMRowName()) {
        target.mRowName = mRowName();
      }
    }
  }
}
