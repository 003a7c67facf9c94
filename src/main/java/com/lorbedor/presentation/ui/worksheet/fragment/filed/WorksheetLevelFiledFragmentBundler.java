/*
 * Packs and unpacks the three Bundler arguments of WorksheetLevelFiledFragment. Builder collects
 * mId, mTemplateControl and mClass, writes only the non-null ones into a Bundle under the Keys
 * names, and create attaches that Bundle as the new fragment's arguments. Parser reads the same
 * keys back, and into copies only the keys that are present onto the fragment. saveState and
 * restoreState keep no state: saveState just returns the Bundle it gets, creating one when given
 * null.
 */
package com.lorbedor.presentation.ui.worksheet.fragment.filed;

import android.os.Bundle;

import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;

import in.workarounds.bundler.annotations.Utils;

public class WorksheetLevelFiledFragmentBundler {
  
  /**
   * Passed to Utils.silentCast as its tag when mClass is read back.
   */
  public static final String TAG = "WorksheetLevelFiledFragmentBundler";

  /**
   * Builder writes and Parser reads under these same strings. Renaming one key leaves arguments
   * written under the old name unreadable.
   */
  public interface Keys {
    String M_ID = "m_id";
    String M_TEMPLATE_CONTROL = "m_template_control";
    String M_CLASS = "m_class";
  }

  public static Bundle saveState(WorksheetLevelFiledFragment target, Bundle state) {
    if (state == null) {
      state = new Bundle();
    }
    return state;
  }

  public static void restoreState(WorksheetLevelFiledFragment target, Bundle state) {
  }

  public static Builder build() {
    return new Builder();
  }

  public static Parser parse(Bundle bundle) {
    return new Parser(bundle);
  }

  public static class Builder {
    private String mId;
    private WorksheetTemplateControl mTemplateControl;
    
    private Class mClass;

    private Builder() {
    }
    
    public Builder mClass(Class mClass){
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
     * Null values are left out rather than stored. Parser's has checks then report them absent,
     * and into leaves the field alone. For example, build().mId("7").bundle() holds a single key,
     * m_id.
     */
    public Bundle bundle() {
      Bundle args = new Bundle();
      if (mClass != null) {
        args.putSerializable(Keys.M_CLASS, mClass);
      }
      if (mId != null) {
        args.putString(Keys.M_ID, mId);
      }
      if (mTemplateControl != null) {
        args.putParcelable(Keys.M_TEMPLATE_CONTROL, mTemplateControl);
      }
      return args;
    }

    /**
     * Returns a fresh fragment carrying only arguments. Its fields are filled later, when
     * initInjector calls Bundler.inject.
     */
    public WorksheetLevelFiledFragment create() {
      WorksheetLevelFiledFragment fragment = new WorksheetLevelFiledFragment();
      Bundle args = bundle();
      fragment.setArguments(args);
      return fragment;
    }
  }

  public static class Parser {
    private Bundle bundle;

    private Parser(Bundle bundle) {
      this.bundle = bundle;
    }

    /**
     * A null bundle, such as a fragment created without arguments, makes every has check false and
     * every getter return null.
     */
    public boolean isNull() {
      return bundle == null;
    }

    public boolean hasMClass() {
      return !isNull() && bundle.containsKey(Keys.M_CLASS);
    }

    public Class mClass() {
      // mClass is read only when its key is present, and the raw value goes through silentCast
      // with the expected type name. The other two getters rely on the Bundle returning null for a
      // missing key.
      return hasMClass() ? Utils.<Class>silentCast("mClass", bundle.getSerializable(Keys.M_CLASS), "java.lang.Class", null, TAG) : null;
    }

    public boolean hasMId() {
      return !isNull() && bundle.containsKey(Keys.M_ID);
    }

    public String mId() {
      return isNull() ? null : bundle.getString(Keys.M_ID);
    }

    public boolean hasMTemplateControl() {
      return !isNull() && bundle.containsKey(Keys.M_TEMPLATE_CONTROL);
    }

    public WorksheetTemplateControl mTemplateControl() {
      return isNull() ? null : (WorksheetTemplateControl)bundle.getParcelable(Keys.M_TEMPLATE_CONTROL);
    }

    /**
     * Only keys that are present overwrite fields, so an absent argument keeps the fragment's
     * current value.
     */
    public void into(WorksheetLevelFiledFragment target) {
      if (hasMClass()) target.mClass = mClass();
      if (hasMId()) target.mId = mId();
      if (hasMTemplateControl()) target.mTemplateControl = mTemplateControl();
    }
  }
}
