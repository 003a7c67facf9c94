/*
 * Writes and reads the argument Bundle of SelectAreaFragment, using the same pattern as the
 * dialog's Bundler. There is one extra key, mCurrentType, which tells each page which level it
 * shows. Builder stores each value as nullable and writes only those that were set; create()
 * attaches that bundle as the new fragment's arguments. Parser.into copies back only the keys
 * present, so fields with no key keep their defaults. saveState and restoreState carry no extra
 * state.
 */
package com.lorbedor.presentation.ui.task;

import android.os.Bundle;

import in.workarounds.bundler.annotations.Utils;

/**
 * Bundler class for com.lorbedor.presentation.ui.task.SelectAreaFragment
 */
public class SelectAreaFragmentBundler {

  public static final String TAG = "SelectAreaFragmentBundler";

  /**
   * SelectAreaDialogFragmentBundler uses the same strings for the shared keys. The two sets stay
   * separate because each Bundle belongs to a different fragment.
   */
  public interface Keys {
    String M_SELECT_TYPE = "m_select_type";
    String M_CURRENT_TYPE = "m_current_type";
    String M_CLASS = "m_class";
    String M_ROW_ID = "m_row_id";
  }

  public static Builder build() {
    return new Builder();
  }

  public static Parser parse(Bundle bundle) {
    return new Parser(bundle);
  }

  public static Bundle saveState(SelectAreaFragment object, Bundle bundle) {
    if (bundle == null) {
      bundle = new Bundle();
    }
    return bundle;
  }

  public static void restoreState(SelectAreaFragment object, Bundle savedState) {
  }

  public static class Parser {

    private Bundle bundle;

    private Parser(Bundle bundle) {
      this.bundle = bundle;
    }

    public boolean isNull() {
      return bundle == null;
    }

    public void into(SelectAreaFragment object) {
      // Each field is assigned only when its key exists. If mCurrentType is missing, the field
      // stays 0, which matches no TYPE_ constant, so the page acts as the area level.
      if (hasMSelectType()) object.mSelectType = mSelectType(object.mSelectType);
      if (hasMCurrentType()) object.mCurrentType = mCurrentType(object.mCurrentType);
      if (hasMClass()) object.mClass = mClass();
      if (hasMRowId()) object.mRowId = mRowId();
    }

    public boolean hasMSelectType() {
      return !isNull() && bundle.containsKey(Keys.M_SELECT_TYPE);
    }

    /**
     * Without a bundle the caller's default comes back unchanged. With a bundle that lacks the
     * key, Bundle.getInt also returns that default.
     */
    public int mSelectType(final int defaultValue) {
      if(!isNull()) {
        return bundle.getInt(Keys.M_SELECT_TYPE, defaultValue);
      } else {
      return defaultValue;
      }
    }

    public boolean hasMCurrentType() {
      return !isNull() && bundle.containsKey(Keys.M_CURRENT_TYPE);
    }

    public int mCurrentType(final int defaultValue) {
      if(!isNull()) {
        return bundle.getInt(Keys.M_CURRENT_TYPE, defaultValue);
      } else {
        return defaultValue;
      }
    }

    public boolean hasMClass() {
      return !isNull() && bundle.containsKey(Keys.M_CLASS);
    }

    public Class mClass() {
      // With no key this returns null. Otherwise the stored value goes through Utils.silentCast,
      // with java.lang.Class as the expected type name and null as the fallback.
      return hasMClass() ? Utils.silentCast("mClass", bundle.getSerializable(Keys.M_CLASS), "java.lang.Class", null, TAG) : null;
    }

    public boolean hasMRowId() {
      return !isNull() && bundle.containsKey(Keys.M_ROW_ID);
    }

    /**
     * This returns null both with no bundle and with a missing key.
     */
    public String mRowId() {
      if(isNull()) {
        return null;
      }
      return bundle.getString(Keys.M_ROW_ID);
    }
  }

  public static class Builder {

    /**
     * Boxed Integers tell unset apart from 0. Only values that were actually set become keys in
     * bundle().
     */
    private Integer mSelectType;

    private Integer mCurrentType;

    private Class mClass;

    private String mRowId;

    private Builder() {
    }

    public Builder mSelectType(int mSelectType) {
      this.mSelectType = mSelectType;
      return this;
    }

    public Builder mCurrentType(int mCurrentType) {
      this.mCurrentType = mCurrentType;
      return this;
    }

    public Builder mClass(Class mClass) {
      this.mClass = mClass;
      return this;
    }

    public Builder mRowId(String mRowId) {
      this.mRowId = mRowId;
      return this;
    }

    /**
     * A fresh Bundle is built on each call. For example, a builder given only mCurrentType(2)
     * produces a bundle with just m_current_type.
     */
    public Bundle bundle() {
      Bundle bundle = new Bundle();
      if(mSelectType != null) {
        bundle.putInt(Keys.M_SELECT_TYPE, mSelectType);
      }
      if(mCurrentType != null) {
        bundle.putInt(Keys.M_CURRENT_TYPE, mCurrentType);
      }
      if (mClass != null) {
        bundle.putSerializable(Keys.M_CLASS, mClass);
      }
      if(mRowId != null) {
        bundle.putString(Keys.M_ROW_ID, mRowId);
      }
      return bundle;
    }

    /**
     * The arguments are set right after construction, before the fragment is attached, so
     * Bundler.inject in initInjector can read them.
     */
    public SelectAreaFragment create() {
      SelectAreaFragment selectAreaFragment = new SelectAreaFragment();
      selectAreaFragment.setArguments(bundle());
      return selectAreaFragment;
    }
  }
}
