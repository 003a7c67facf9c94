/*
 * Packs the dialog fragment's four arguments into a Bundle under the fixed keys in Keys, and reads
 * them back. Builder keeps boxed values, so an argument that was never set stays null and is left
 * out of the bundle; create attaches that bundle to a new fragment. Parser.into copies only the
 * keys that are present and leaves the target's other fields unchanged.
 */
package com.lorbedor.presentation.ui.worksheet.fragment;

import android.os.Bundle;

import in.workarounds.bundler.annotations.Utils;

public class SelectFilterAreaDialogFragmentBundler {
  public static final String TAG = "SelectFilterAreaDialogFragmentBundler";

  public interface Keys {
    String M_SELECT_TYPE = "m_select_type";

    String M_ROW_ID = "m_row_id";

    String M_CLASS = "m_class";

    String M_SHOW_BACK = "m_show_back";
  }

  /**
   * Both state methods carry no fields: restoreState does nothing, and saveState returns the given
   * bundle, or a new empty one when it is null.
   */
  public static void restoreState(SelectFilterAreaDialogFragment target, Bundle state) {}

  public static Bundle saveState(SelectFilterAreaDialogFragment target, Bundle state) {
    if (state == null) {
      state = new Bundle();
    }
    return state;
  }

  public static Builder build() {
    return new Builder();
  }

  public static Parser parse(Bundle bundle) {
    return new Parser(bundle);
  }

  public static class Builder {
    /**
     * Boxed so that null means not set.
     */
    private Integer mSelectType;

    private String mRowId;

    private Class mClass;

    private Boolean mShowBack;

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

    public Builder mShowBack(boolean mShowBack) {
      this.mShowBack = mShowBack;
      return this;
    }

    public Bundle bundle() {
      Bundle bundle = new Bundle();
      if (mSelectType != null) {
        bundle.putInt(Keys.M_SELECT_TYPE, mSelectType);
      }
      if (mRowId != null) {
        bundle.putString(Keys.M_ROW_ID, mRowId);
      }
      if (mClass != null) {
        // Class is Serializable, so it travels through putSerializable.
        bundle.putSerializable(Keys.M_CLASS, mClass);
      }
      if (mShowBack != null) {
        bundle.putBoolean(Keys.M_SHOW_BACK, mShowBack);
      }
      return bundle;
    }

    public SelectFilterAreaDialogFragment create() {
      SelectFilterAreaDialogFragment fragment = new SelectFilterAreaDialogFragment();
      fragment.setArguments(bundle());
      return fragment;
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

    public boolean hasMSelectType() {
      return !isNull() && bundle.containsKey(Keys.M_SELECT_TYPE);
    }

    /**
     * Falls back to defaultVal when the bundle is null or lacks the key.
     */
    public int mSelectType(int defaultVal) {
      return !isNull() ? bundle.getInt(Keys.M_SELECT_TYPE, defaultVal) : defaultVal;
    }

    public boolean hasMRowId() {
      return !isNull() && bundle.containsKey(Keys.M_ROW_ID);
    }

    public String mRowId() {
      return isNull() ? null : bundle.getString(Keys.M_ROW_ID);
    }

    public boolean hasMClass() {
      return !isNull() && bundle.containsKey(Keys.M_CLASS);
    }

    public Class mClass() {
      // Returns null when the key is absent; otherwise the stored value is passed to
      // Utils.silentCast with the expected type java.lang.Class.
      return hasMClass() ? Utils.silentCast("mClass", bundle.getSerializable(Keys.M_CLASS), "java.lang.Class", null, TAG) : null;
    }

    public boolean hasMShowBack() {
      return !isNull() && bundle.containsKey(Keys.M_SHOW_BACK);
    }

    public boolean mShowBack(boolean defaultVal) {
      return !isNull() ? bundle.getBoolean(Keys.M_SHOW_BACK, defaultVal) : defaultVal;
    }

    /**
     * For example, a bundle holding only m_select_type = 23 sets mSelectType to 23 and leaves
     * mRowId, mClass and mShowBack untouched.
     */
    public void into(SelectFilterAreaDialogFragment target) {
      if (hasMSelectType()) {
        // The current field value serves as the default, though the key is known to exist here.
        target.mSelectType = mSelectType(target.mSelectType);
      }
      if (hasMRowId()) {
        target.mRowId = mRowId();
      }
      if (hasMClass()) {
        target.mClass = mClass();
      }
      if (hasMShowBack()) {
        target.mShowBack = mShowBack(target.mShowBack);
      }
    }
  }
}
