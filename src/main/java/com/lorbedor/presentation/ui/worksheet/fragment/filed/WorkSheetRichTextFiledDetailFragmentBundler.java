/*
 * Moves the three @Arg values of WorkSheetRichTextFiledDetailFragment into and out of a Bundle.
 * Builder collects the values, bundle writes only the non-null ones under the Keys strings, and
 * create attaches that Bundle to a new fragment as its arguments. Parser reads a Bundle back, and
 * into copies each present value onto the fragment. saveState and restoreState carry nothing,
 * since the fragment declares no saved fields.
 */
package com.lorbedor.presentation.ui.worksheet.fragment.filed;

import android.os.Bundle;

import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;

import in.workarounds.bundler.annotations.Utils;

public class WorkSheetRichTextFiledDetailFragmentBundler {
  public static final String TAG = "WorkSheetRichTextFiledDetailFragmentBundler";

  /**
   * These strings must match the literals used in Builder.bundle and in Parser. Changing only one
   * side makes the values disappear.
   */
  public interface Keys {
    String M_ID = "m_id";
    String M_CLASS = "m_class";
    String M_TEMPLATE_CONTROL = "m_template_control";
  }

  public static Bundle saveState(WorkSheetRichTextFiledDetailFragment target, Bundle state) {
    // A null state is replaced by a new empty Bundle, so the caller always gets a non-null Bundle
    // back.
    if (state == null) {
      state = new Bundle();
    }

    return state;
  }

  public static void restoreState(WorkSheetRichTextFiledDetailFragment target, Bundle state) {}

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
      // Null values are left out instead of stored, so a key being present means the value was
      // set. For example, build().mId("a").create() gives arguments that hold only "m_id".
      if(this.mClass != null) {
        // java.lang.Class implements Serializable, which is what allows it to be stored this way.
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

    public WorkSheetRichTextFiledDetailFragment create() {
      WorkSheetRichTextFiledDetailFragment fragment = new WorkSheetRichTextFiledDetailFragment();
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
     * A Parser built from null arguments answers false to every has check and null to every
     * getter.
     */
    public boolean isNull() {
      return this.bundle == null;
    }

    public boolean hasMClass() {
      return (!this.isNull() && this.bundle.containsKey("m_class"));
    }

    public Class mClass() {
      // Checks the key before reading, then casts through Utils.silentCast with null as the
      // fallback argument.
      return hasMClass() ? Utils.silentCast("mClass", this.bundle.getSerializable("m_class"), "java.lang.Class",null,"WorkSheetRichTextFiledDetailFragmentBundler") : null;
    }

    public boolean hasMId() {
      return (!this.isNull() && this.bundle.containsKey("m_id"));
    }

    public String mId() {
      // getString returns null for a missing key, so no has check is needed here.
      return isNull() ? null : this.bundle.getString("m_id");
    }

    public boolean hasMTemplateControl() {
      return (!this.isNull() && this.bundle.containsKey("m_template_control"));
    }

    public WorksheetTemplateControl mTemplateControl() {
      return isNull() ? null : (WorksheetTemplateControl)this.bundle.getParcelable("m_template_control");
    }

    /**
     * Only keys present in the bundle are assigned. With the earlier example only mId changes,
     * while mClass and mTemplateControl keep whatever they already held.
     */
    public void into(WorkSheetRichTextFiledDetailFragment target) {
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
