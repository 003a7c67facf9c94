/*
 * Builds and reads the argument Bundle for WorksheetMoneyFiledFragment under three string keys.
 * Builder collects the class, id and template control. It returns either the bundle itself or a
 * new fragment with that bundle set as its arguments. Parser wraps a bundle, and its into method
 * copies each present value onto the fragment's fields. saveState and restoreState carry no extra
 * state.
 */
package com.lorbedor.presentation.ui.worksheet.fragment.filed;

import android.os.Bundle;

import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;

import in.workarounds.bundler.annotations.Utils;

public class WorksheetMoneyFiledFragmentBundler {
  public static final String TAG = "WorksheetMoneyFiledFragmentBundler";

  public static Builder build() {
    return new Builder();
  }

  public static Parser parse(Bundle bundle) {
    return new Parser(bundle);
  }

  /**
   * Returns the given state bundle, or a new empty one when state is null, and adds nothing to it.
   */
  public static Bundle saveState(WorksheetMoneyFiledFragment target, Bundle state) {
    Bundle bundle = state;
    if (bundle == null) {
      bundle = new Bundle();
    }
    return bundle;
  }

  public static void restoreState(WorksheetMoneyFiledFragment target, Bundle state) {
  }

  public interface Keys {
    String M_CLASS = "m_class";

    String M_ID = "m_id";

    String M_TEMPLATE_CONTROL = "m_template_control";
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
     * Null values are left out rather than stored. The matching has check in Parser is then false,
     * and into keeps the target's current field value.
     */
    public Bundle bundle() {
      Bundle bundle = new Bundle();
      if(this.mClass != null) {
        bundle.putSerializable(Keys.M_CLASS, this.mClass);
      }
      if(this.mId != null) {
        bundle.putString(Keys.M_ID, this.mId);
      }
      if(this.mTemplateControl != null) {
        bundle.putParcelable(Keys.M_TEMPLATE_CONTROL, this.mTemplateControl);
      }
      return bundle;
    }

    public WorksheetMoneyFiledFragment create() {
      WorksheetMoneyFiledFragment fragment = new WorksheetMoneyFiledFragment();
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
      // Reads the serializable entry and casts it to Class through Utils.silentCast. If the bundle
      // is null or the key is absent, it returns null without reading.
      return hasMClass() ? Utils.<Class>silentCast("mClass", bundle.getSerializable(Keys.M_CLASS), "java.lang.Class", null, "WorksheetMoneyFiledFragmentBundler") : null;
    }

    public boolean hasMId() {
      return !isNull() && bundle.containsKey(Keys.M_ID);
    }

    public String mId() {
      // Only the bundle is checked for null here; a missing key gives null from getString.
      return isNull() ? null : bundle.getString(Keys.M_ID);
    }

    public boolean hasMTemplateControl() {
      return !isNull() && bundle.containsKey(Keys.M_TEMPLATE_CONTROL);
    }

    public WorksheetTemplateControl mTemplateControl() {
      return isNull() ? null : bundle.<WorksheetTemplateControl>getParcelable(Keys.M_TEMPLATE_CONTROL);
    }

    /**
     * Each field is assigned only when its key is present. A key stored with a null value
     * therefore still overwrites the field with null.
     */
    public void into(WorksheetMoneyFiledFragment target) {
      if(hasMClass()) {
        target.mClass = mClass();
      }
      if(hasMId()) {
        target.mId = mId();
      }
      if(hasMTemplateControl()) {
        target.mTemplateControl = mTemplateControl();
      }
    }
  }
}
