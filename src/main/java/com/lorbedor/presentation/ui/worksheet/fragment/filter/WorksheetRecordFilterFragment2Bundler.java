/*
 * Carries the six arguments of WorksheetRecordFilterFragment2 in a Bundle. Builder collects
 * values, writes only those that were set into a new Bundle under the Keys names, and create
 * attaches that Bundle as a new fragment's arguments. Parser reads a Bundle back, with a has check
 * per key, and into copies each value that is present onto the fragment's fields, leaving absent
 * ones as they were. saveState and restoreState keep no state of their own.
 */
package com.lorbedor.presentation.ui.worksheet.fragment.filter;

import android.os.Bundle;

import com.lorbedor.data.model.net.task.TaskProjectOption;

import in.workarounds.bundler.annotations.Utils;

import java.util.ArrayList;

public class WorksheetRecordFilterFragment2Bundler {
  public static final String TAG = "WorksheetRecordFilterFragment2Bundler";

  /**
   * Adds nothing to the bundle; it only supplies a new Bundle when none is given, so the saved
   * state holds none of the fragment's fields.
   */
  public static Bundle saveState(WorksheetRecordFilterFragment2 frag, Bundle existingBundle) {
    Bundle bundle;
    if (existingBundle == null) {
      bundle = new Bundle();
    } else {
      bundle = existingBundle;
    }
    return bundle;
  }

  /**
   * Does nothing, which matches saveState storing nothing.
   */
  public static void restoreState(WorksheetRecordFilterFragment2 frag,
      final Bundle savedInstanceState) {
  }

  public static Builder build() {
    return new Builder();
  }

  public static Parser parse(Bundle bundle) {
    return new Parser(bundle);
  }

  /**
   * Builder and Parser share these key names, so renaming one stops bundles written under the old
   * name from being read.
   */
  public interface Keys {
    String M_CLASS = "m_class";
    String M_ID = "m_id";
    String M_OPTIONS = "m_options";
    String M_CONTROL_ID = "m_control_id";
    String M_DATA_TYPE = "m_data_type";
    String M_SELECT_SIZE = "m_select_size";
  }

  public static class Builder {
    private Class mClass;

    private String mId;

    private ArrayList<TaskProjectOption> mOptions;

    private String mControlId;

    /**
     * Boxed so that an unset value stays null and bundle() can leave the key out, whereas an int
     * would always be written as 0.
     */
    private Integer mDataType;

    private Integer mSelectSize;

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

    public Builder mOptions(ArrayList<TaskProjectOption> mOptions) {
      this.mOptions = mOptions;
      return this;
    }

    public Builder mControlId(String mControlId) {
      this.mControlId = mControlId;
      return this;
    }

    public Builder mDataType(int mDataType) {
      this.mDataType = mDataType;
      return this;
    }

    public Builder mSelectSize(int mSelectSize) {
      this.mSelectSize = mSelectSize;
      return this;
    }

    /**
     * Writes each value only if it was set, so Parser's has checks report false for the rest. For
     * example, setting only mId and mDataType(3) gives a bundle with just m_id and m_data_type.
     */
    public Bundle bundle() {
      Bundle bundle = new Bundle();
      if (mClass != null) {
        bundle.putSerializable(Keys.M_CLASS, mClass);
      }
      if (mId != null) {
        bundle.putString(Keys.M_ID, (String) mId);
      }
      if (mOptions != null) {
        bundle.putParcelableArrayList(Keys.M_OPTIONS, mOptions);
      }
      if (mControlId != null) {
        bundle.putString(Keys.M_CONTROL_ID, (String) mControlId);
      }
      if (mDataType != null) {
        bundle.putInt(Keys.M_DATA_TYPE, (int) mDataType);
      }
      if (mSelectSize != null) {
        bundle.putInt(Keys.M_SELECT_SIZE, (int) mSelectSize);
      }
      return bundle;
    }

    public WorksheetRecordFilterFragment2 create() {
      WorksheetRecordFilterFragment2 fragment = new WorksheetRecordFilterFragment2();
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
      // Every reader checks this first, so a null bundle yields false, null or the given default
      // instead of an exception.
      return bundle == null;
    }

    public boolean hasMClass() {
      return !isNull() && bundle.containsKey(Keys.M_CLASS);
    }

    public Class mClass() {
      Class value = null;
      if (hasMClass()) {
        // Casts the stored Serializable to Class; value stays null when the key is missing.
        value = Utils.silentCast("mClass", bundle.getSerializable(Keys.M_CLASS), "java.lang.Class", value, "WorksheetRecordFilterFragment2Bundler");
      }
      return value;
    }

    public boolean hasMId() {
      return !isNull() && bundle.containsKey(Keys.M_ID);
    }

    public String mId() {
      return isNull()?null:bundle.getString(Keys.M_ID);
    }

    public boolean hasMOptions() {
      return !isNull() && bundle.containsKey(Keys.M_OPTIONS);
    }

    public ArrayList<TaskProjectOption> mOptions() {
      return isNull()?null:bundle.getParcelableArrayList(Keys.M_OPTIONS);
    }

    public boolean hasMControlId() {
      return !isNull() && bundle.containsKey(Keys.M_CONTROL_ID);
    }

    public String mControlId() {
      return isNull()?null:bundle.getString(Keys.M_CONTROL_ID);
    }

    public boolean hasMDataType() {
      return !isNull() && bundle.containsKey(Keys.M_DATA_TYPE);
    }

    /**
     * Returns the caller's default when the bundle is null or lacks the key.
     */
    public int mDataType(int defaultValue) {
      return isNull()?defaultValue:bundle.getInt(Keys.M_DATA_TYPE, defaultValue);
    }

    public boolean hasMSelectSize() {
      return !isNull() && bundle.containsKey(Keys.M_SELECT_SIZE);
    }

    public int mSelectSize(int defaultValue) {
      return isNull()?defaultValue:bundle.getInt(Keys.M_SELECT_SIZE, defaultValue);
    }

    /**
     * Only keys present in the bundle overwrite fields. For the two ints, the field's current
     * value is passed as the default, so it is kept if getInt cannot read the key as an int.
     */
    public void into(WorksheetRecordFilterFragment2 frag) {
      if (hasMClass()) {
        frag.mClass = mClass();
      }
      if (hasMId()) {
        frag.mId = mId();
      }
      if (hasMOptions()) {
        frag.mOptions = mOptions();
      }
      if (hasMControlId()) {
        frag.mControlId = mControlId();
      }
      if (hasMDataType()) {
        frag.mDataType = mDataType(frag.mDataType);
      }
      if (hasMSelectSize()) {
        frag.mSelectSize = mSelectSize(frag.mSelectSize);
      }
    }
  }
}
