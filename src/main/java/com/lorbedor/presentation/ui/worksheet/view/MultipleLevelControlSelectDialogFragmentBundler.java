/*
 * Carries the picker's six launch arguments in a Bundle under the string keys in Keys. Builder
 * collects the values, writes only the non-null ones, and sets the bundle as a new fragment's
 * arguments. Parser reads a bundle back into a fragment's fields. Parser.into copies only the keys
 * that are present, so an argument that was left out keeps the field's current value. saveState
 * and restoreState keep no instance state.
 */
package com.lorbedor.presentation.ui.worksheet.view;

import android.os.Bundle;

import in.workarounds.bundler.annotations.Utils;

public class MultipleLevelControlSelectDialogFragmentBundler {
  public static final String TAG = "MultipleLevelControlSelectDialogFragmentBundler";

  /**
   * Returns the given bundle, or a new empty one when it is null, without writing anything to it.
   */
  public static Bundle saveState(MultipleLevelControlSelectDialogFragment objectToSave, Bundle savedState) {
    savedState = savedState != null ? savedState : new Bundle();
    return savedState;
  }

  public static void restoreState(MultipleLevelControlSelectDialogFragment objectToRestore,
      Bundle savedState) {
    return;
  }

  public static Builder build() {
    return new Builder();
  }

  /**
   * A null bundle is allowed: every getter then returns null and every has-check returns false.
   */
  public static Parser parse(Bundle savedState) {
    return new Parser(savedState);
  }

  public static class Parser {
    private Bundle bundle;

    private Parser(Bundle bundle) {
      this.bundle = bundle;
    }

    public boolean isNull() {
      return bundle == null;
    }

    public boolean hasMAppId() {
      return !isNull() && bundle.containsKey(Keys.M_APP_ID);
    }

    public String mAppId() {
      return isNull() ? null : bundle.getString(Keys.M_APP_ID);
    }

    public boolean hasMWorkSheetId() {
      return !isNull() && bundle.containsKey(Keys.M_WORK_SHEET_ID);
    }

    public String mWorkSheetId() {
      return isNull() ? null : bundle.getString(Keys.M_WORK_SHEET_ID);
    }

    public boolean hasMControlId() {
      return !isNull() && bundle.containsKey(Keys.M_CONTROL_ID);
    }

    public String mControlId() {
      return isNull() ? null : bundle.getString(Keys.M_CONTROL_ID);
    }

    public boolean hasMEvnetBusId() {
      return !isNull() && bundle.containsKey(Keys.M_EVNET_BUS_ID);
    }

    public String mEvnetBusId() {
      return isNull() ? null : bundle.getString(Keys.M_EVNET_BUS_ID);
    }

    public boolean hasMClass() {
      return !isNull() && bundle.containsKey(Keys.M_CLASS);
    }

    public Class mClass() {
      // Unlike the string getters, this one checks for the key itself, so a missing key gives null
      // without reading the bundle.
      return hasMClass() ? Utils.<java.lang.Class>silentCast("mClass", bundle.getSerializable(Keys.M_CLASS), "java.lang.Class", null, TAG) : null;
    }

    public boolean hasMSelectRowId() {
      return !isNull() && bundle.containsKey(Keys.M_SELECT_ROW_ID);
    }

    public String mSelectRowId() {
      return isNull() ? null : bundle.getString(Keys.M_SELECT_ROW_ID);
    }

    /**
     * Each field is set only when its key exists, so the field initializers survive for absent
     * arguments.
     */
    public void into(MultipleLevelControlSelectDialogFragment objectToSave) {
      if (hasMAppId()) {
        objectToSave.mAppId = mAppId();
      }
      if (hasMWorkSheetId()) {
        objectToSave.mWorkSheetId = mWorkSheetId();
      }
      if (hasMControlId()) {
        objectToSave.mControlId = mControlId();
      }
      if (hasMEvnetBusId()) {
        objectToSave.mEvnetBusId = mEvnetBusId();
      }
      if (hasMClass()) {
        objectToSave.mClass = mClass();
      }
      if (hasMSelectRowId()) {
        objectToSave.mSelectRowId = mSelectRowId();
      }
    }
  }

  public static class Builder {
    private String mAppId;

    private String mWorkSheetId;

    private String mControlId;

    private String mEvnetBusId;

    private Class mClass;

    private String mSelectRowId;

    private Builder() {
    }

    public Builder mAppId(String mAppId) {
      this.mAppId = mAppId;
      return this;
    }

    public Builder mWorkSheetId(String mWSId) {
      this.mWorkSheetId = mWSId;
      return this;
    }

    public Builder mControlId(String mControlId) {
      this.mControlId = mControlId;
      return this;
    }

    public Builder mEvnetBusId(String mEvnetBusId) {
      this.mEvnetBusId = mEvnetBusId;
      return this;
    }

    public Builder mClass(Class mClass) {
      this.mClass = mClass;
      return this;
    }

    public Builder mSelectRowId(String mSelectRowId) {
      this.mSelectRowId = mSelectRowId;
      return this;
    }

    /**
     * Null values are skipped, so the bundle holds only the arguments that were set, and the
     * optional mSelectRowId may be absent.
     */
    public Bundle bundle() {
      Bundle bundle = new Bundle();
      if (mAppId != null) {
        bundle.putString(Keys.M_APP_ID, mAppId);
      }
      if (mWorkSheetId != null) {
        bundle.putString(Keys.M_WORK_SHEET_ID, mWorkSheetId);
      }
      if (mControlId != null) {
        bundle.putString(Keys.M_CONTROL_ID, mControlId);
      }
      if (mEvnetBusId != null) {
        bundle.putString(Keys.M_EVNET_BUS_ID, mEvnetBusId);
      }
      if (mClass != null) {
        // The Class is stored with putSerializable because Class implements Serializable.
        bundle.putSerializable(Keys.M_CLASS, mClass);
      }
      if (mSelectRowId != null) {
        bundle.putString(Keys.M_SELECT_ROW_ID, mSelectRowId);
      }
      return bundle;
    }

    /**
     * The fragment gets its arguments here, so Bundler.inject can read them once the view has been
     * created.
     */
    public MultipleLevelControlSelectDialogFragment create() {
      MultipleLevelControlSelectDialogFragment fragment = new MultipleLevelControlSelectDialogFragment();
      fragment.setArguments(bundle());
      return fragment;
    }
  }

  /**
   * Builder writes these keys and Parser reads them, so a renamed key must change in both places
   * at once.
   */
  public interface Keys {
    String M_APP_ID = "m_app_id";

    String M_WORK_SHEET_ID = "m_work_sheet_id";

    String M_CONTROL_ID = "m_control_id";

    String M_EVNET_BUS_ID = "m_evnet_bus_id";

    String M_CLASS = "m_class";

    String M_SELECT_ROW_ID = "m_select_row_id";
  }
}
