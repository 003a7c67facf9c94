/*
 * Carries the fragment's three arguments through a Bundle and reads them back. Builder collects
 * the class, id and template control, writes only the non-null ones under the Keys names, and in
 * create sets that bundle as a new fragment's arguments. Parser wraps a possibly null bundle, and
 * into copies each present key onto the fragment's fields. saveState and restoreState carry no
 * fields.
 */
package com.lorbedor.presentation.ui.worksheet.fragment.filed;

import android.os.Bundle;

import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;

import in.workarounds.bundler.annotations.Utils;

public class WorksheetTimeFiledFragmentBundler {
  public static final String TAG = "WorksheetTimeFiledFragmentBundler";


  public static Bundle saveState(WorksheetTimeFiledFragment injectable, Bundle state) {
    // Returns the caller's bundle untouched, or a new empty one when it is null.
    Bundle bundle = state;
    if (bundle == null) {
      bundle = new Bundle();
    }
    return bundle;
  }

  public static void restoreState(WorksheetTimeFiledFragment injectable, Bundle savedState) {
    // Nothing is read back; the null check is the only step.
    if (savedState == null) {
      return;
    }
  }

  /**
   * Bundle keys shared by Builder.bundle and Parser, so a name changed on one side must change on
   * the other.
   */
  public interface Keys {
    String M_CLASS = "m_class";
    String M_ID = "m_id";
    String M_TEMPLATE_CONTROL = "m_template_control";
  }
  public static Builder build() {
    return new Builder();
  }

  public static class Builder {
    private Class mClass;
    private String mId;
    private WorksheetTemplateControl mTemplateControl;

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

    public Builder mTemplateControl(WorksheetTemplateControl mTemplateControl) {
      this.mTemplateControl = mTemplateControl;
      return this;
    }

    /**
     * Null values are left out rather than stored as null, so Parser's has checks report them as
     * absent.
     */
    public Bundle bundle() {
      Bundle bundle = new Bundle();
      if (mClass != null) {
        bundle.putSerializable(Keys.M_CLASS, mClass);
      }
      if (mId != null) {
        bundle.putString(Keys.M_ID, mId);
      }
      if (mTemplateControl != null) {
        bundle.putParcelable(Keys.M_TEMPLATE_CONTROL, mTemplateControl);
      }
      return bundle;
    }

    public WorksheetTimeFiledFragment create() {
      WorksheetTimeFiledFragment worksheetTimeFiledFragment = new WorksheetTimeFiledFragment();
      worksheetTimeFiledFragment.setArguments(this.bundle());
      return worksheetTimeFiledFragment;
    }
  }


  public static Parser parse(Bundle bundle) {
    return new Parser(bundle);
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
      // This is the only getter that checks the key first; a missing class yields null.
      return hasMClass() ? Utils.silentCast("mClass", bundle.getSerializable(Keys.M_CLASS), "java.lang.Class", null, "WorksheetTimeFiledFragmentBundler") : null;
    }

    public boolean hasMId() {
      return !isNull() && bundle.containsKey(Keys.M_ID);
    }

    public String mId() {
      // Bundle.getString returns null for an absent key, so a missing id also comes back as null.
      return isNull() ? null : bundle.getString(Keys.M_ID);
    }

    public boolean hasMTemplateControl() {
      return !isNull() && bundle.containsKey(Keys.M_TEMPLATE_CONTROL);
    }

    public WorksheetTemplateControl mTemplateControl() {
      return isNull() ? null : bundle.getParcelable(Keys.M_TEMPLATE_CONTROL);
    }

    /**
     * Fields whose key is absent keep their current values rather than being set to null, and a
     * null bundle changes nothing.
     */
    public void into(WorksheetTimeFiledFragment injectable) {
      if (hasMClass()) {
        injectable.mClass = mClass();
      }
      if (hasMId()) {
        injectable.mId = mId();
      }
      if (hasMTemplateControl()) {
        injectable.mTemplateControl = mTemplateControl();
      }
    }
  }

}
