/*
 * Packs a fragment's class, id and WorksheetTemplateControl into a Bundle and reads them back into
 * the fragment's fields. Builder collects the three values and either returns the Bundle or
 * creates the fragment with it as arguments, while Parser wraps a received Bundle and copies each
 * key it finds onto the target. Builder and Parser share the key strings in Keys, so a value is
 * read under the same key it was written with. The state-saving pair stores and restores nothing.
 */
package com.lorbedor.presentation.ui.worksheet.fragment.filed;

import android.os.Bundle;

import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;

import in.workarounds.bundler.annotations.Utils;

public class WorksheetOptionFildeFragmentBundler {
  public static final String TAG = "WorksheetOptionFildeFragmentBundler";

  /**
   * Returns the given Bundle unchanged, or a new empty one when it is null, without writing any
   * fragment field into it.
   */
  public static Bundle saveState(WorksheetOptionFildeFragment target,
      Bundle state) {
    Bundle bundle = state;
    if (bundle == null) {
      bundle = new Bundle();
    }
    return bundle;
  }

  public static void restoreState(WorksheetOptionFildeFragment target,
      Bundle state) {
  }

  public static Builder build() {
    return new Builder();
  }

  public static Parser parse(Bundle bundle) {
    return new Parser(bundle);
  }

  public interface Keys {
    String M_CLASS = "m_class";

    String M_ID = "m_id";

    String M_TEMPLATE_CONTROL = "m_template_control";
  }

  /**
   * Every accessor first checks for a null Bundle, so parsing a fragment that has no arguments
   * yields false and null rather than an exception.
   */
  public static class Parser {
    private Bundle bundle;

    private Parser(Bundle bundle) {
      this.bundle = bundle;
    }

    public boolean isNull() {
      return this.bundle == null;
    }

    public boolean hasMClass() {
      return !isNull() && this.bundle.containsKey(Keys.M_CLASS);
    }

    public Class mClass() {
      return hasMClass() ? (Class) Utils.silentCast("mClass", this.bundle.getSerializable(Keys.M_CLASS), "java.lang.Class", null, TAG) : null;
    }

    public boolean hasMId() {
      return !isNull() && this.bundle.containsKey(Keys.M_ID);
    }

    public String mId() {
      // Unlike mClass, this reads without checking the key; a missing key gives null from
      // Bundle.getString.
      return isNull() ? null : this.bundle.getString(Keys.M_ID);
    }

    public boolean hasMTemplateControl() {
      return !isNull() && this.bundle.containsKey(Keys.M_TEMPLATE_CONTROL);
    }

    public WorksheetTemplateControl mTemplateControl() {
      return isNull() ? null : (WorksheetTemplateControl) this.bundle.getParcelable(Keys.M_TEMPLATE_CONTROL);
    }

    /**
     * Assigns a field only when its key is present, so an omitted argument leaves the fragment's
     * current field value in place.
     */
    public void into(WorksheetOptionFildeFragment target) {
      if (hasMClass()) {
        target.mClass = mClass();
      }
      if (hasMId()) {
        target.mId = mId();
      }
      if (hasMTemplateControl()) {
        target.mTemplateControl = mTemplateControl();
      }
    }
  }

  public static class Builder {
    private Class mClass;

    private String mId;

    private WorksheetTemplateControl mTemplateControl;

    private Builder() {
    }

    public WorksheetOptionFildeFragmentBundler.Builder mClass(Class mClass) {
      this.mClass = mClass;
      return this;
    }

    public WorksheetOptionFildeFragmentBundler.Builder mId(String mId) {
      this.mId = mId;
      return this;
    }

    public WorksheetOptionFildeFragmentBundler.Builder mTemplateControl(WorksheetTemplateControl mTemplateControl) {
      this.mTemplateControl = mTemplateControl;
      return this;
    }

    /**
     * Null values are left out instead of stored, so a Parser reading this Bundle reports false
     * for their has-check and into skips them.
     */
    public Bundle bundle() {
      Bundle bundle_ = new Bundle();
      if (this.mClass != null) {
        bundle_.putSerializable(Keys.M_CLASS, this.mClass);
      }
      if (this.mId != null) {
        bundle_.putString(Keys.M_ID, this.mId);
      }
      if (this.mTemplateControl != null) {
        bundle_.putParcelable(Keys.M_TEMPLATE_CONTROL, this.mTemplateControl);
      }
      return bundle_;
    }

    public WorksheetOptionFildeFragment create() {
      WorksheetOptionFildeFragment worksheetOptionFildeFragment_ = new WorksheetOptionFildeFragment();
      worksheetOptionFildeFragment_.setArguments(bundle());
      return worksheetOptionFildeFragment_;
    }
  }
}
