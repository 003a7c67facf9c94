/*
 * Carries the three arguments of WorksheetRecordFilterFragment in a Bundle: a Class, an id string
 * and a list of template controls. Builder writes each non-null value under its Keys name, and
 * create attaches the result as a new fragment's arguments. Parser reads the values back, and into
 * assigns only those present. saveState and restoreState store and restore nothing.
 */
package com.lorbedor.presentation.ui.worksheet.fragment.filter;

import android.os.Bundle;

import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;

import in.workarounds.bundler.annotations.Utils;

import java.util.ArrayList;

public class WorksheetRecordFilterFragmentBundler {
  public static final String TAG = "WorksheetRecordFilterFragmentBundler";

  public static Bundle saveState(WorksheetRecordFilterFragment frag, Bundle existingBundle) {
    Bundle bundle;
    if (existingBundle == null) {
      bundle = new Bundle();
    } else {
      bundle = existingBundle;
    }
    return bundle;
  }

  public static void restoreState(WorksheetRecordFilterFragment frag,
      final Bundle savedInstanceState) {
  }

  public static Builder build() {
    return new Builder();
  }

  public static Parser parse(Bundle bundle) {
    return new Parser(bundle);
  }

  /**
   * m_class and m_id have the same names as in WorksheetRecordFilterFragment2Bundler, so a bundle
   * from either builder gives those two values to either parser.
   */
  public interface Keys {
    String M_CLASS = "m_class";
    String M_ID = "m_id";
    String M_CONTROLS = "m_controls";
  }

  public static class Builder {
    private Class mClass;

    private String mId;

    private ArrayList<WorksheetTemplateControl> mControls;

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

    public Builder mControls(ArrayList<WorksheetTemplateControl> mControls) {
      this.mControls = mControls;
      return this;
    }

    public Bundle bundle() {
      Bundle bundle = new Bundle();
      if (mClass != null) {
        bundle.putSerializable(Keys.M_CLASS, mClass);
      }
      if (mId != null) {
        bundle.putString(Keys.M_ID, (String) mId);
      }
      // A null control list is left out rather than stored, so hasMControls is false and into
      // leaves frag.mControls untouched.
      if (mControls != null) {
        bundle.putParcelableArrayList(Keys.M_CONTROLS, mControls);
      }
      return bundle;
    }

    public WorksheetRecordFilterFragment create() {
      WorksheetRecordFilterFragment fragment = new WorksheetRecordFilterFragment();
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

    public boolean hasMClass() {
      return !isNull() && bundle.containsKey(Keys.M_CLASS);
    }

    public Class mClass() {
      Class value = null;
      if (hasMClass()) {
        // Reads the Serializable under m_class as a Class, passing this class's name as the label;
        // value stays null when the key is missing.
        value = Utils.silentCast("mClass", bundle.getSerializable(Keys.M_CLASS), "java.lang.Class", value, "WorksheetRecordFilterFragmentBundler");
      }
      return value;
    }

    public boolean hasMId() {
      return !isNull() && bundle.containsKey(Keys.M_ID);
    }

    public String mId() {
      return isNull()?null:bundle.getString(Keys.M_ID);
    }

    public boolean hasMControls() {
      return !isNull() && bundle.containsKey(Keys.M_CONTROLS);
    }

    /**
     * Returns null both for a null bundle and for a missing key; isNull and hasMControls tell
     * these cases apart.
     */
    public ArrayList<WorksheetTemplateControl> mControls() {
      return isNull()?null:bundle.getParcelableArrayList(Keys.M_CONTROLS);
    }

    /**
     * Fields whose keys are missing keep the values the fragment already holds.
     */
    public void into(WorksheetRecordFilterFragment frag) {
      if (hasMClass()) {
        frag.mClass = mClass();
      }
      if (hasMId()) {
        frag.mId = mId();
      }
      if (hasMControls()) {
        frag.mControls = mControls();
      }
    }
  }
}
