/*
 * Packs the fragment's three arguments into a Bundle and reads them back. Builder collects mClass,
 * mId and mTemplateControl, and create attaches the resulting Bundle to a new
 * WorksheetAttachmentFiledFragment. Parser wraps a Bundle, and its into method copies whichever
 * keys are present onto the fragment's fields. Keys holds the names both sides share. saveState
 * and restoreState neither write nor read any fields.
 */
package com.lorbedor.presentation.ui.worksheet.fragment.filed;

import android.os.Bundle;

import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;

import in.workarounds.bundler.annotations.Utils;

public class WorksheetAttachmentFiledFragmentBundler {

  public static final String TAG = "WorksheetAttachmentFiledFragmentBundler";

  public interface Keys {
    String M_CLASS = "m_class";
    String M_ID = "m_id";
    String M_TEMPLATE_CONTROL = "m_template_control";
  }

  /**
   * Returns the given state, or a new empty Bundle when state is null, without adding any entries.
   */
  public static Bundle saveState(WorksheetAttachmentFiledFragment injectable, Bundle state) {
    Bundle outState = (state != null) ? state : new Bundle();

    return outState;
  }

  public static void restoreState(WorksheetAttachmentFiledFragment injectable, Bundle savedState) {
    if (savedState == null) return;

  }

  public static Builder build() {
    return new Builder();
  }

  public static Parser parse(Bundle savedState) {
    return new Parser(savedState);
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
     * Null values are left out of the Bundle entirely, so Parser's has-checks report them as
     * absent. mClass is stored as a Serializable and the control as a Parcelable.
     */
    public Bundle bundle() {
      Bundle bundle = new Bundle();
          if (this.mClass != null) {
        bundle.putSerializable(Keys.M_CLASS, mClass);
      }
          if (this.mId != null) {
        bundle.putString(Keys.M_ID, mId);
      }
          if (this.mTemplateControl != null) {
        bundle.putParcelable(Keys.M_TEMPLATE_CONTROL, mTemplateControl);
      }
          return bundle;
    }

    public WorksheetAttachmentFiledFragment create() {
      WorksheetAttachmentFiledFragment worksheetAttachmentFiledFragment = new WorksheetAttachmentFiledFragment();
      worksheetAttachmentFiledFragment.setArguments(bundle());
      return worksheetAttachmentFiledFragment;
    }
  }

  public static class Parser {
    private Bundle bundle;

    private Parser(Bundle savedState) {
      this.bundle = savedState;
    }

    /**
     * With a null Bundle, every has-check is false and every getter returns null.
     */
    public boolean isNull() {
      return bundle == null;
    }

    public boolean hasMClass() {
      return !isNull() && bundle.containsKey(Keys.M_CLASS);
    }

    public Class mClass() {
          // Reads the Serializable back and passes it through Utils.silentCast with the field
          // name, the expected type name and TAG, instead of casting directly.
          return hasMClass() ? Utils.<Class>silentCast("mClass", bundle.getSerializable(Keys.M_CLASS), "java.lang.Class", null, TAG) : null;
          }

    public boolean hasMId() {
      return !isNull() && bundle.containsKey(Keys.M_ID);
    }

    public String mId() {
      // Unlike mClass, this skips the key check; getString returns null when the key is absent.
      return isNull() ? null : bundle.getString(Keys.M_ID);
    }

    public boolean hasMTemplateControl() {
      return !isNull() && bundle.containsKey(Keys.M_TEMPLATE_CONTROL);
    }

    public WorksheetTemplateControl mTemplateControl() {
      return isNull() ? null : (WorksheetTemplateControl) bundle.getParcelable(Keys.M_TEMPLATE_CONTROL);
    }

    public void into(WorksheetAttachmentFiledFragment injectable) {
          // Only keys present in the Bundle overwrite fields, so missing arguments leave the
          // fragment's current values in place.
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
