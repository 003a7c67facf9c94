/*
 * Moves the three @Arg values of WorkSheetSignatureFiledDetailFragment into and out of a Bundle.
 * Builder gathers the values, bundle stores the non-null ones under the Keys strings, and create
 * sets that Bundle as the arguments of a new fragment. Parser wraps a Bundle, and into copies onto
 * the fragment only the values whose keys are present. saveState and restoreState carry nothing,
 * since the fragment declares no saved fields.
 */
package com.lorbedor.presentation.ui.worksheet.fragment.filed;

import android.os.Bundle;

import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;

import in.workarounds.bundler.annotations.Utils;

public class WorkSheetSignatureFiledDetailFragmentBundler {
  public static final String TAG = "WorkSheetSignatureFiledDetailFragmentBundler";

  /**
   * The key strings are repeated as literals in Builder.bundle and Parser, and both sides must
   * stay equal.
   */
  public interface Keys {
    String M_ID = "m_id";
    String M_CLASS = "m_class";
    String M_TEMPLATE_CONTROL = "m_template_control";
  }

  public static Bundle saveState(WorkSheetSignatureFiledDetailFragment target, Bundle state) {
    // Returns the given Bundle unchanged, or a new empty one when it is null.
    if (state == null) {
      state = new Bundle();
    }

    return state;
  }

  public static void restoreState(WorkSheetSignatureFiledDetailFragment target, Bundle state) {}

  public static Builder build() {
    return new Builder();
  }

  public static Parser parse(Bundle bundle) {
    return new Parser(bundle);
  }

  public static class Builder {
    private String mId;

    private Class mClass;

    private WorksheetTemplateControl mTemplateControl;

    private Builder() {}

    public Builder mClass(Class value) {
      this.mClass = value;
      return this;
    }

    public Builder mId(String value) {
      this.mId = value;
      return this;
    }

    public Builder mTemplateControl(WorksheetTemplateControl value) {
      this.mTemplateControl = value;
      return this;
    }

    public Bundle bundle() {
      Bundle bundle = new Bundle();
      // Null values are skipped, so a key is absent rather than mapped to null. For example,
      // build().mTemplateControl(c).create() gives arguments that hold only "m_template_control".
      if(this.mClass != null) {
        // Class is stored as a Serializable, which java.lang.Class implements.
        bundle.putSerializable("m_class", this.mClass);
      }

      if(this.mId != null) {
        bundle.putString("m_id", this.mId);
      }

      if(this.mTemplateControl != null) {
        // This compiles only because WorksheetTemplateControl is Parcelable.
        bundle.putParcelable("m_template_control", this.mTemplateControl);
      }

      return bundle;
    }

    public WorkSheetSignatureFiledDetailFragment create() {
      WorkSheetSignatureFiledDetailFragment fragment = new WorkSheetSignatureFiledDetailFragment();
      Bundle bundle = this.bundle();
      fragment.setArguments(bundle);
      return fragment;
    }
  }

  public static class Parser {
    private Bundle bundle;

    private Parser(Bundle bundle) {
      this.bundle = bundle;
    }

    /**
     * With null arguments every has check is false and every getter returns null, so into assigns
     * nothing.
     */
    public boolean isNull() {
      return this.bundle == null;
    }

    public boolean hasMClass() {
      return (!this.isNull() && this.bundle.containsKey("m_class"));
    }

    public Class mClass() {
      // Reads only after hasMClass succeeds, then casts through Utils.silentCast with null as the
      // fallback argument.
      return hasMClass() ? Utils.silentCast("mClass", this.bundle.getSerializable("m_class"), "java.lang.Class",null,"WorkSheetSignatureFiledDetailFragmentBundler") : null;
    }

    public boolean hasMId() {
      return (!this.isNull() && this.bundle.containsKey("m_id"));
    }

    public String mId() {
      // A missing "m_id" yields null from getString without a has check.
      return isNull() ? null : this.bundle.getString("m_id");
    }

    public boolean hasMTemplateControl() {
      return (!this.isNull() && this.bundle.containsKey("m_template_control"));
    }

    public WorksheetTemplateControl mTemplateControl() {
      return isNull() ? null : (WorksheetTemplateControl)this.bundle.getParcelable("m_template_control");
    }

    /**
     * Assigns only fields whose keys exist. In the example above only mTemplateControl changes,
     * while mId and mClass stay as they were.
     */
    public void into(WorkSheetSignatureFiledDetailFragment target) {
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
