/*
 * Carries the three arguments of a WorksheetRecordFilterContainerFragment in a Bundle. Builder
 * writes whichever of mClass, mId and mControls are non-null, and create() sets that Bundle as a
 * new fragment's arguments. Parser reads the same keys from any Bundle, including null, and into()
 * assigns only the fields whose keys are present. saveState and restoreState add nothing to the
 * saved state.
 */
package com.lorbedor.presentation.ui.worksheet.fragment.filter;

import android.os.Bundle;

import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;

import in.workarounds.bundler.annotations.Utils;

import java.util.ArrayList;

public class WorksheetRecordFilterContainerFragmentBundler {
  public static final java.lang.String TAG = "WorksheetRecordFilterContainerFragmentBundler";

  /**
   * Key names matching the literals in Builder.bundle() and Parser; a change must be made in all
   * of them.
   */
  public interface Keys {
    java.lang.String M_CLASS = "m_class";

    java.lang.String M_ID = "m_id";

    java.lang.String M_CONTROLS = "m_controls";
  }

  public static Bundle saveState(WorksheetRecordFilterContainerFragment target, Bundle state) {
    Bundle bundle = state;
    if (bundle == null) {
      bundle = new Bundle();
    }

    return bundle;
  }

  public static void restoreState(WorksheetRecordFilterContainerFragment target, Bundle state) {
  }

  public static WorksheetRecordFilterContainerFragmentBundler.Builder build() {
    return new WorksheetRecordFilterContainerFragmentBundler.Builder();
  }

  public static WorksheetRecordFilterContainerFragmentBundler.Parser parse(Bundle bundle) {
    return new WorksheetRecordFilterContainerFragmentBundler.Parser(bundle);
  }

  public static class Builder {
    private Class mClass;

    private String mId;

    private ArrayList<WorksheetTemplateControl> mControls;

    private Builder() {
    }

    public WorksheetRecordFilterContainerFragmentBundler.Builder mClass(Class mClass) {
      this.mClass = mClass;

      return this;
    }

    public WorksheetRecordFilterContainerFragmentBundler.Builder mId(String mId) {
      this.mId = mId;

      return this;
    }

    public WorksheetRecordFilterContainerFragmentBundler.Builder mControls(
        ArrayList<WorksheetTemplateControl> mControls) {
      this.mControls = mControls;

      return this;
    }

    /**
     * Each value uses the Bundle type that fits it: the Class as a Serializable, the id as a
     * String and the controls as a Parcelable list. Null values are left out, so Parser reports
     * them as absent.
     */
    public Bundle bundle() {
      Bundle bundle = new Bundle();

      if (mClass != null) {
        bundle.putSerializable("m_class", mClass);
      }
      if (mId != null) {
        bundle.putString("m_id", mId);
      }
      if (mControls != null) {
        bundle.putParcelableArrayList("m_controls", mControls);
      }

      return bundle;
    }

    public WorksheetRecordFilterContainerFragment create() {
      WorksheetRecordFilterContainerFragment fragment = new WorksheetRecordFilterContainerFragment();
      fragment.setArguments(bundle());
      return fragment;
    }
  }

  public static class Parser {
    private final Bundle bundle;

    private Parser(Bundle bundle) {
      this.bundle = bundle;
    }

    public boolean isNull() {
      return bundle == null;
    }

    public boolean hasMClass() {
      return !isNull() &&  bundle.containsKey("m_class");
    }

    public Class mClass() {
      // Checks key presence before reading, so an absent m_class yields null; the stored
      // Serializable is passed through Utils.silentCast with the expected type name, null and TAG.
      return hasMClass() ? (Class) Utils.silentCast("mClass", bundle.getSerializable("m_class"), "java.lang.Class", null, TAG) : null;
    }

    public boolean hasMId() {
      return !isNull() &&  bundle.containsKey("m_id");
    }

    public String mId() {
      return (String) (isNull() ? null : bundle.getString("m_id"));
    }

    public boolean hasMControls() {
      return !isNull() &&  bundle.containsKey("m_controls");
    }

    /**
     * Only a null Bundle is checked here; a missing key is left to getParcelableArrayList.
     */
    public ArrayList<WorksheetTemplateControl> mControls() {
      return isNull() ? null : bundle.<WorksheetTemplateControl>getParcelableArrayList("m_controls");
    }

    /**
     * Absent keys leave the target's current field values untouched; a Bundle with just m_id sets
     * only mId.
     */
    public void into(WorksheetRecordFilterContainerFragment target) {
      if (hasMClass()) target.mClass = mClass();
      if (hasMId()) target.mId = mId();
      if (hasMControls()) target.mControls = mControls();
    }
  }
}
