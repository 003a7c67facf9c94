/*
 * Writes and reads the argument Bundle of SelectAreaDialogFragment under fixed string keys.
 * Builder collects optional values, bundle() writes only those that were set, and create()
 * attaches the result as the new fragment's arguments. Parser.into copies back only the keys that
 * are present, so fields with no key keep their defaults. saveState and restoreState store
 * nothing, so the arguments are the only state carried across recreation.
 */
package com.lorbedor.presentation.ui.task;

import android.os.Bundle;

import in.workarounds.bundler.annotations.Utils;

/**
 * Bundler class for com.lorbedor.presentation.ui.task.SelectAreaDialogFragment
 */
public class SelectAreaDialogFragmentBundler {

  public static final String TAG = "SelectAreaDialogFragmentBundler";

  /**
   * Builder.bundle and Parser read and write through these same constants. A key changed in one
   * place only would silently stop that argument from arriving.
   */
  public interface Keys {
    String M_SELECT_TYPE = "m_select_type";
    String M_ROW_ID = "m_row_id";
    String M_CLASS = "m_class";
  }

  public static Builder build() {
    return new Builder();
  }

  public static Parser parse(Bundle bundle) {
    return new Parser(bundle);
  }

  /**
   * The given bundle, or a new empty one, is returned with nothing added.
   */
  public static Bundle saveState(SelectAreaDialogFragment object, Bundle bundle) {
    if (bundle == null) {
      bundle = new Bundle();
    }
    return bundle;
  }

  public static void restoreState(SelectAreaDialogFragment object, Bundle savedState) {
  }

  public static class Parser {

    private Bundle bundle;

    private Parser(Bundle bundle) {
      this.bundle = bundle;
    }

    public boolean isNull() {
      return bundle == null;
    }

    public void into(SelectAreaDialogFragment object) {
      // The current field value is passed as the default. In practice the key is known to exist at
      // this point, so the stored int is what gets assigned.
      if (hasMSelectType()) object.mSelectType = mSelectType(object.mSelectType);
      if (hasMRowId()) object.mRowId = mRowId();
      if (hasMClass()) object.mClass = mClass();
    }

    public boolean hasMSelectType() {
      return !isNull() && bundle.containsKey(Keys.M_SELECT_TYPE);
    }

    public int mSelectType(final int defaultValue) {
      if(!isNull()) {
        return bundle.getInt(Keys.M_SELECT_TYPE, defaultValue);
      } else {
        return defaultValue;
      }
    }

    public boolean hasMRowId() {
      return !isNull() && bundle.containsKey(Keys.M_ROW_ID);
    }

    /**
     * This returns null both when there is no bundle and when the key is missing, so callers
     * cannot tell the two cases apart.
     */
    public String mRowId() {
      if(isNull()) {
        return null;
      }
      return bundle.getString(Keys.M_ROW_ID);
    }

    public boolean hasMClass() {
      return !isNull() && bundle.containsKey(Keys.M_CLASS);
    }

    public Class mClass() {
      // With no key this returns null. Otherwise the stored Serializable goes through
      // Utils.silentCast, with java.lang.Class as the expected type name and null as the fallback.
      return hasMClass() ? Utils.silentCast("mClass", bundle.getSerializable(Keys.M_CLASS), "java.lang.Class", null, TAG) : null;
    }
  }

  public static class Builder {

    /**
     * The boxed Integer lets an unset value differ from 0. For example, if mSelectType is never
     * called, no key is written, and the fragment keeps its field default of 0.
     */
    private Integer mSelectType;

    private String mRowId;

    private Class mClass;

    private Builder() {
    }

    public Builder mSelectType(int mSelectType) {
      this.mSelectType = mSelectType;
      return this;
    }

    public Builder mRowId(String mRowId) {
      this.mRowId = mRowId;
      return this;
    }

    public Builder mClass(Class mClass) {
      this.mClass = mClass;
      return this;
    }


    public Bundle bundle() {
      Bundle bundle = new Bundle();
      if(mSelectType != null) {
        bundle.putInt(Keys.M_SELECT_TYPE, mSelectType);
      }
      if(mRowId != null) {
        bundle.putString(Keys.M_ROW_ID, mRowId);
      }
      if (mClass != null) {
        bundle.putSerializable(Keys.M_CLASS, mClass);
      }
      return bundle;
    }

    public SelectAreaDialogFragment create() {
      SelectAreaDialogFragment selectAreaDialogFragment = new SelectAreaDialogFragment();
      selectAreaDialogFragment.setArguments(bundle());
      return selectAreaDialogFragment;
    }
  }
}
