/*
 * Carries SelectFilterDepartmentDialogFragment's arguments in a Bundle. Builder collects values,
 * bundle() writes only the ones that were set, and create() makes a new fragment with those
 * arguments. Parser reads the same keys back, and into() copies only the keys that are present, so
 * absent ones keep the field defaults. No extra instance state is kept: restoreState does nothing,
 * and saveState only makes sure a bundle exists.
 */
package com.lorbedor.presentation.ui.worksheet.fragment.filter;

import android.os.Bundle;

import com.lorbedor.data.model.local.SelectDepartment;

import in.workarounds.bundler.annotations.Utils;

import java.util.ArrayList;

public class SelectFilterDepartmentDialogFragmentBundler {
  public static final String TAG = "SelectFilterDepartmentDialogFragmentBundler";

  public static void restoreState(SelectFilterDepartmentDialogFragment target, Bundle state) {
  }

  /**
   * Returns the given bundle unchanged, or a new empty one when it is null, so the result is never
   * null.
   */
  public static Bundle saveState(SelectFilterDepartmentDialogFragment target, Bundle state) {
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
    private String mProjectId;

    private Class mClass;

    private String mRowId;

    /**
     * The Boolean is boxed so that null means "never set". In that case bundle() leaves the key
     * out, and the parser keeps the fragment's default.
     */
    private Boolean isMulitipleSelect;

    private ArrayList<SelectDepartment> mSelectedDepartMents;

    private Boolean mShowBack;

    private Builder() {
    }

    public Builder mProjectId(String mProjectId) {
      this.mProjectId = mProjectId;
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

    public Builder isMulitipleSelect(boolean isMulitipleSelect) {
      this.isMulitipleSelect = isMulitipleSelect;
      return this;
    }

    public Builder mSelectedDepartMents(ArrayList<SelectDepartment> mSelectedDepartMents) {
      this.mSelectedDepartMents = mSelectedDepartMents;
      return this;
    }

    public Builder mShowBack(boolean mShowBack) {
      this.mShowBack = mShowBack;
      return this;
    }

    /**
     * Each value is written only if it is non-null. For example, a builder given only
     * mProjectId("p") yields a bundle holding just m_project_id.
     */
    public Bundle bundle() {
      Bundle bundle_ = new Bundle();
      if (mProjectId != null) {
        bundle_.putString(Keys.M_PROJECT_ID, mProjectId);
      }
      if (mClass != null) {
        // A Class is Serializable, so it is stored with putSerializable and read back with
        // getSerializable.
        bundle_.putSerializable(Keys.M_CLASS, mClass);
      }
      if (mRowId != null) {
        bundle_.putString(Keys.M_ROW_ID, mRowId);
      }
      if (isMulitipleSelect != null) {
        bundle_.putBoolean(Keys.IS_MULITIPLE_SELECT, isMulitipleSelect);
      }
      if (mSelectedDepartMents != null) {
        bundle_.putParcelableArrayList(Keys.M_SELECTED_DEPART_MENTS, mSelectedDepartMents);
      }
      if (mShowBack != null) {
        bundle_.putBoolean(Keys.M_SHOW_BACK, mShowBack);
      }
      return bundle_;
    }

    /**
     * Each call builds a new fragment whose arguments come from a fresh bundle() call.
     */
    public SelectFilterDepartmentDialogFragment create() {
      SelectFilterDepartmentDialogFragment fragment_ = new SelectFilterDepartmentDialogFragment();
      fragment_.setArguments(bundle());
      return fragment_;
    }
  }

  public static class Parser {
    private Bundle bundle;

    private Parser(Bundle bundle) {
      this.bundle = bundle;
    }

    /**
     * Every accessor checks this first, so a parser built on a null bundle returns null or the
     * default instead of throwing.
     */
    public boolean isNull() {
      return bundle == null;
    }

    public boolean hasMProjectId() {
      return !isNull() && bundle.containsKey(Keys.M_PROJECT_ID);
    }

    public String mProjectId() {
      return isNull() ? null : bundle.getString(Keys.M_PROJECT_ID);
    }

    public boolean hasMClass() {
      return !isNull() && bundle.containsKey(Keys.M_CLASS);
    }

    public Class mClass() {
      // Reads and casts only when the key is present, and returns null otherwise.
      return hasMClass() ? Utils.silentCast("mClass", bundle.getSerializable(Keys.M_CLASS), "java.lang.Class", null, "SelectFilterDepartmentDialogFragmentBundler") : null;
    }

    public boolean hasMRowId() {
      return !isNull() && bundle.containsKey(Keys.M_ROW_ID);
    }

    public String mRowId() {
      return isNull() ? null : bundle.getString(Keys.M_ROW_ID);
    }

    public boolean hasIsMulitipleSelect() {
      return !isNull() && bundle.containsKey(Keys.IS_MULITIPLE_SELECT);
    }

    /**
     * defaultVal is returned both when the bundle is null and when the key is missing.
     */
    public boolean isMulitipleSelect(boolean defaultVal) {
      return !isNull() ? bundle.getBoolean(Keys.IS_MULITIPLE_SELECT, defaultVal) : defaultVal;
    }

    public boolean hasMSelectedDepartMents() {
      return !isNull() && bundle.containsKey(Keys.M_SELECTED_DEPART_MENTS);
    }

    public ArrayList<SelectDepartment> mSelectedDepartMents() {
      return isNull() ? null : bundle.<SelectDepartment>getParcelableArrayList(Keys.M_SELECTED_DEPART_MENTS);
    }

    public boolean hasMShowBack() {
      return !isNull() && bundle.containsKey(Keys.M_SHOW_BACK);
    }

    public boolean mShowBack(boolean defaultVal) {
      return !isNull() ? bundle.getBoolean(Keys.M_SHOW_BACK, defaultVal) : defaultVal;
    }

    /**
     * Only keys present in the bundle overwrite fields. For booleans the current field value is
     * passed as the default, but because has*() already confirmed the key, the stored value wins.
     * If m_show_back is absent, mShowBack stays false.
     */
    public void into(SelectFilterDepartmentDialogFragment target) {
      if (hasMProjectId()) {
        target.mProjectId = mProjectId();
      }
      if (hasMClass()) {
        target.mClass = mClass();
      }
      if (hasMRowId()) {
        target.mRowId = mRowId();
      }
      if (hasIsMulitipleSelect()) {
        target.isMulitipleSelect = isMulitipleSelect(target.isMulitipleSelect);
      }
      if (hasMSelectedDepartMents()) {
        target.mSelectedDepartMents = mSelectedDepartMents();
      }
      if (hasMShowBack()) {
        target.mShowBack = mShowBack(target.mShowBack);
      }
    }
  }

  /**
   * Builder.bundle and Parser both use these strings, so writing and reading stay in step only
   * while they share them.
   */
  public interface Keys {
    String M_PROJECT_ID = "m_project_id";

    String M_CLASS = "m_class";

    String M_ROW_ID = "m_row_id";

    String IS_MULITIPLE_SELECT = "is_mulitiple_select";

    String M_SELECTED_DEPART_MENTS = "m_selected_depart_ments";

    String M_SHOW_BACK = "m_show_back";
  }
}
