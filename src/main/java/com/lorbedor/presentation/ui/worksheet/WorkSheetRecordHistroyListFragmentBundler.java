/*
 * Passes arguments to WorkSheetRecordHistroyListFragment through its arguments Bundle rather than
 * an Intent. Builder.create makes the fragment and attaches bundle() with setArguments.
 * parse(Bundle) plus into copies the present keys back onto the fragment's fields. The key strings
 * equal the matching ones in WorkSheetRecordHistoryListActivityBundler, so a Bundle built there,
 * apart from m_into_setting_activity, reads to the same values here.
 */
package com.lorbedor.presentation.ui.worksheet;

import android.os.Bundle;

import in.workarounds.bundler.annotations.Utils;

@SuppressWarnings("ALL")
public class WorkSheetRecordHistroyListFragmentBundler {

  public static final String TAG = "WorkSheetRecordHistroyListFragmentBundler";

  public static interface Keys {
    String M_CLASS = "m_class";

    String M_ID = "m_id";

    String M_WORKSHEET_ID = "m_worksheet_id";

    String M_GET_TYPE = "m_get_type";

    String M_IS_FROM_AP_K = "m_is_from_ap_k";
  }

  public static Bundle saveState(WorkSheetRecordHistroyListFragment target, Bundle state) {
    if(state == null) {
      state = new Bundle();
    }

    return state;
  }

  public static void restoreState(WorkSheetRecordHistroyListFragment target, Bundle savedState) {
    if(savedState == null) {
      return;
    }

  }

  public static Builder build() {
    return new Builder();
  }

  /**
   * This is the only entry point, since fragments take a Bundle rather than an Intent. A null
   * argument gives a Parser whose has checks are all false and whose getters return null or def.
   */
  public static Parser parse(Bundle arg) {
    return new Parser(arg);
  }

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

    /**
     * Returns null without reading when the key is absent. Otherwise it passes the serializable
     * value through Utils.silentCast with a null fallback and this class's TAG.
     */
    public Class mClass() {
      return hasMClass()? Utils.<Class>silentCast("mClass", bundle.getSerializable(WorkSheetRecordHistroyListFragmentBundler.Keys.M_CLASS), "java.lang.Class", null, TAG) : null;
    }

    public boolean hasMId() {
      return !isNull() && bundle.containsKey(Keys.M_ID);
    }

    public String mId() {
      return isNull()? null :
          bundle.getString(WorkSheetRecordHistroyListFragmentBundler.Keys.M_ID);

    }

    public boolean hasMWorksheetId() {
      return !isNull() && bundle.containsKey(Keys.M_WORKSHEET_ID);
    }

    public String mWorksheetId() {
      return isNull()? null :
          bundle.getString(WorkSheetRecordHistroyListFragmentBundler.Keys.M_WORKSHEET_ID);

    }

    public boolean hasMGetType() {
      return !isNull() && bundle.containsKey(Keys.M_GET_TYPE);
    }

    public int mGetType(int def) {
      return !isNull()? bundle.getInt(WorkSheetRecordHistroyListFragmentBundler.Keys.M_GET_TYPE, def) : def;
    }

    public boolean hasMIsFromAPK() {
      return !isNull() && bundle.containsKey(Keys.M_IS_FROM_AP_K);
    }

    public boolean mIsFromAPK(boolean def) {
      return !isNull()? bundle.getBoolean(WorkSheetRecordHistroyListFragmentBundler.Keys.M_IS_FROM_AP_K, def) : def;
    }

    /**
     * Replaces each field only when its key is present. If the stored value has another type,
     * mGetType and mIsFromAPK keep their current values, while mId and mWorksheetId are set to
     * null.
     */
    public void into(WorkSheetRecordHistroyListFragment target) {
      if(hasMClass()) {
        target.mClass = mClass();
      }
      if(hasMId()) {
        target.mId = mId();
      }
      if(hasMWorksheetId()) {
        target.mWorksheetId = mWorksheetId();
      }
      if(hasMGetType()) {
        target.mGetType = mGetType(target.mGetType);
      }
      if(hasMIsFromAPK()) {
        target.mIsFromAPK = mIsFromAPK(target.mIsFromAPK);
      }
    }
  }

  public static class Builder {
    private Class mClass;

    private String mId;

    private String mWorksheetId;

    /**
     * Null until mGetType is called, so bundle omits m_get_type and the fragment's own initial
     * mGetType survives into.
     */
    private Integer mGetType;

    private Boolean mIsFromAPK;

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

    public Builder mGetType(int mGetType) {
      this.mGetType = mGetType;
      return this;
    }

    public Builder mIsFromAPK(boolean mIsFromAPK) {
      this.mIsFromAPK = mIsFromAPK;
      return this;
    }


    /**
     * Returns a new Bundle per call, with only the values that were set; for example, a Builder
     * given just mId("x") yields one entry, m_id.
     */
    public Bundle bundle() {
      Bundle bundle = new Bundle();
      if(mClass != null) {
        bundle.putSerializable(Keys.M_CLASS, mClass);
      }

      if(mId != null) {
        bundle.putString(Keys.M_ID, mId);
      }

      if(mWorksheetId != null) {
        bundle.putString(Keys.M_WORKSHEET_ID, mWorksheetId);
      }

      if(mGetType != null) {
        bundle.putInt(Keys.M_GET_TYPE, mGetType);
      }

      if(mIsFromAPK != null) {
        bundle.putBoolean(Keys.M_IS_FROM_AP_K, mIsFromAPK);
      }

      return bundle;
    }

    /**
     * Calls setArguments on a new fragment before anyone else holds it, and attaches a snapshot
     * from bundle(), so Builder changes made after create do not reach this fragment.
     */
    public WorkSheetRecordHistroyListFragment create() {
      WorkSheetRecordHistroyListFragment fragment = new WorkSheetRecordHistroyListFragment();
      fragment.setArguments(bundle());
      return fragment;
    }
  }
}
