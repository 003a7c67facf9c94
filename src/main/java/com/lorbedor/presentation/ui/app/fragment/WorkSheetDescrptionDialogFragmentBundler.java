/*
 * Moves the dialog's three arguments into and out of a Bundle under fixed keys. Builder collects
 * values, writes only the ones that were set, and create attaches that Bundle as the new
 * fragment's arguments. Parser reads a Bundle back, and into copies only the keys present onto the
 * fragment, leaving the other fields unchanged. saveState and restoreState carry no fields.
 */
package com.lorbedor.presentation.ui.app.fragment;

import android.os.Bundle;

public class WorkSheetDescrptionDialogFragmentBundler {
  public static final String TAG = "WorkSheetDescrptionDialogFragmentBundler";

  /**
   * Adds nothing to the Bundle. It only makes sure the caller gets a non-null Bundle back.
   */
  public static Bundle saveState(
          WorkSheetDescrptionDialogFragment workSheetDescrptionDialogFragment,
          Bundle savedState) {
    if (savedState == null) {
      savedState = new Bundle();
    }
    return savedState;
  }

  public static void restoreState(
          WorkSheetDescrptionDialogFragment workSheetDescrptionDialogFragment,
          Bundle savedState) {
    if (savedState == null) {
      return;
    }
  }

  public static Builder build() {
    return new Builder();
  }

  public static Parser parse(Bundle bundle) {
    return new Parser(bundle);
  }

  /**
   * Builder and Parser share these keys, so renaming one stops existing argument bundles from
   * being read.
   */
  public interface Keys {
    String M_DESCRPTION = "m_descrption";;
    String M_CAN_EDIT = "m_can_edit";;
    String PAGE_TYPE = "page_type";;
  }

  public static class Parser {
    private Bundle bundle;

    private Parser(Bundle bundle) {
      this.bundle = bundle;
    }

    public boolean isNull() {
      return bundle == null;
    }

    public boolean hasMDescrption() {
      return !isNull() && bundle.containsKey(Keys.M_DESCRPTION);
    }

    /**
     * Returns null both when the Bundle is null and when the key is absent.
     */
    public String mDescrption() {
      return isNull() ? null : bundle.getString(Keys.M_DESCRPTION);
    }

    public boolean hasMCanEdit() {
      return !isNull() && bundle.containsKey(Keys.M_CAN_EDIT);
    }

    /**
     * Falls back to defaultValue when the Bundle is null or has no such key.
     */
    public boolean mCanEdit(boolean defaultValue) {
      return !isNull() ? bundle.getBoolean(Keys.M_CAN_EDIT, defaultValue) : defaultValue;
    }

    public boolean hasPageType() {
      return !isNull() && bundle.containsKey(Keys.PAGE_TYPE);
    }

    public int pageType(int defaultValue) {
      return !isNull() ? bundle.getInt(Keys.PAGE_TYPE, defaultValue) : defaultValue;
    }

    /**
     * Example: a Bundle holding only page_type 1 sets pageType to 1 and leaves mDescrption null
     * and mCanEdit false. A null Bundle changes nothing.
     */
    public void into(WorkSheetDescrptionDialogFragment workSheetDescrptionDialogFragment) {
      if (hasMDescrption()) {
        workSheetDescrptionDialogFragment.mDescrption = mDescrption();
      }
      if (hasMCanEdit()) {
        workSheetDescrptionDialogFragment.mCanEdit = mCanEdit(workSheetDescrptionDialogFragment.mCanEdit);
      }
      if (hasPageType()) {
        workSheetDescrptionDialogFragment.pageType = pageType(workSheetDescrptionDialogFragment.pageType);
      }
    }
  }

  public static class Builder {
    private String mDescrption;

    /**
     * Boxed types let null mean "not set". mCanEdit(false) still writes false under its key.
     */
    private Boolean mCanEdit;

    private Integer pageType;

    private Builder() {
    }

    public Builder mDescrption(String mDescrption) {
      this.mDescrption = mDescrption;
      return this;
    }

    public Builder mCanEdit(boolean mCanEdit) {
      this.mCanEdit = mCanEdit;
      return this;
    }

    public Builder pageType(int pageType) {
      this.pageType = pageType;
      return this;
    }

    public Bundle bundle() {
      Bundle bundle = new Bundle();
      // Unset values are left out of the Bundle, so into keeps the fragment's field defaults for
      // them.
      if (mDescrption != null) {
        bundle.putString(Keys.M_DESCRPTION, mDescrption);
      }
      if (mCanEdit != null) {
        bundle.putBoolean(Keys.M_CAN_EDIT, mCanEdit);
      }
      if (pageType != null) {
        bundle.putInt(Keys.PAGE_TYPE, pageType);
      }
      return bundle;
    }

    public WorkSheetDescrptionDialogFragment create() {
      WorkSheetDescrptionDialogFragment fragment = new WorkSheetDescrptionDialogFragment();
      fragment.setArguments(bundle());
      return fragment;
    }
  }
}
