/*
 * Packs and unpacks the arguments of WorksheetNumberFiledFragment under three string keys. Builder
 * gathers the class, id and template control into a bundle, or into a new fragment with that
 * bundle as its arguments. Parser reads them back, and into copies only the keys that are present
 * onto the fragment. saveState and restoreState add and restore nothing.
 */
package com.lorbedor.presentation.ui.worksheet.fragment.filed;

import android.os.Bundle;

import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;

import in.workarounds.bundler.annotations.Utils;

public class WorksheetNumberFiledFragmentBundler {
  public static final String TAG = "WorksheetNumberFiledFragmentBundler";

  public static Builder build() {
    return new Builder();
  }

  public static Parser parse(Bundle bundle) {
    return new Parser(bundle);
  }

  /**
   * Hands back state unchanged, or a fresh empty Bundle when state is null.
   */
  public static Bundle saveState(WorksheetNumberFiledFragment target, Bundle state) {
    Bundle bundle = state;
    if (bundle == null) {
      bundle = new Bundle();
    }
    return bundle;
  }

  public static void restoreState(WorksheetNumberFiledFragment target, Bundle state) {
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
     * Only non-null values are written. An unset value thus has no key, and Parser.into leaves
     * that fragment field as it was.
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

    public WorksheetNumberFiledFragment create() {
      WorksheetNumberFiledFragment fragment = new WorksheetNumberFiledFragment();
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
      // Reads the serializable value and casts it to Class with Utils.silentCast. It yields null
      // when the bundle is null or has no M_CLASS key.
      return hasMClass() ? Utils.<Class>silentCast("mClass", bundle.getSerializable(Keys.M_CLASS), "java.lang.Class", null, "WorksheetNumberFiledFragmentBundler") : null;
    }

    public boolean hasMId() {
      return !isNull() && bundle.containsKey(Keys.M_ID);
    }

    /**
     * This guards only a null bundle; getString already returns null when the key is missing.
     */
    public String mId() {
      return isNull() ? null : bundle.getString(Keys.M_ID);
    }

    public boolean hasMTemplateControl() {
      return !isNull() && bundle.containsKey(Keys.M_TEMPLATE_CONTROL);
    }

    public WorksheetTemplateControl mTemplateControl() {
      return isNull() ? null : bundle.<WorksheetTemplateControl>getParcelable(Keys.M_TEMPLATE_CONTROL);
    }

    /**
     * A field is set only when its key exists in the bundle. A key present with a null value
     * therefore sets the field to null.
     */
    public void into(WorksheetNumberFiledFragment target) {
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
