/*
 * Writes and reads the title fragment's three arguments, mClass, mId and mTemplateControl, in a
 * Bundle. Builder stores only the non-null values under the Keys names, and create attaches them
 * to a new fragment as its arguments. Parser reads them back, and into assigns a field only when
 * its key is present. saveState and restoreState hold no state of their own; saveState only
 * returns a non-null bundle.
 */
package com.lorbedor.presentation.ui.worksheet.fragment.filed;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;

import in.workarounds.bundler.annotations.Utils;

public class WorksheetTitleFiledFragmentBundler {
  public static final String TAG = "WorksheetTitleFiledFragmentBundler";

  @NonNull public static Bundle saveState(@Nullable WorksheetTitleFiledFragment injectable, @Nullable Bundle state) {
    if(state == null)
      state = new Bundle();
    return state;
  }

  public static void restoreState(@Nullable WorksheetTitleFiledFragment injectable, @Nullable Bundle savedState) {
  }

  public interface Keys {
    /**
     * These names must match between Builder.bundle and Parser; the class travels as a
     * Serializable and the control as a Parcelable.
     */
    public static final String M_CLASS = "m_class";

    public static final String M_ID = "m_id";

    public static final String M_TEMPLATE_CONTROL = "m_template_control";
  }

  @NonNull public static Builder build() {
    return new Builder();
  }

  @NonNull public static Parser parse(Bundle bundle) {
    return new Parser(bundle);
  }

  public static class Parser {
    private Bundle bundle;

    private Parser(Bundle bundle) {
      this.bundle = bundle;
    }

    /**
     * With a null bundle, every has check is false and every getter returns null.
     */
    public boolean isNull() {
      return bundle == null;
    }

    public boolean hasMClass() {
      return !isNull() && bundle.containsKey(Keys.M_CLASS);
    }

    @Nullable public Class mClass() {
      Class got = null;
      if(hasMClass()) {
        got = Utils.silentCast("mClass",bundle.getSerializable(Keys.M_CLASS),"java.lang.Class",got,"WorksheetTitleFiledFragmentBundler");
      }
      return got;
    }

    public boolean hasMId() {
      return !isNull() && bundle.containsKey(Keys.M_ID);
    }

    /**
     * No key check here; a missing key yields null from the Bundle.
     */
    @Nullable public String mId() {
      return isNull() ? null : bundle.getString(Keys.M_ID);
    }

    public boolean hasMTemplateControl() {
      return !isNull() && bundle.containsKey(Keys.M_TEMPLATE_CONTROL);
    }

    @Nullable public WorksheetTemplateControl mTemplateControl() {
      return isNull() ? null : (WorksheetTemplateControl) bundle.getParcelable(Keys.M_TEMPLATE_CONTROL);
    }

    /**
     * Absent keys leave the existing field values untouched; for example, a bundle without
     * "m_template_control" keeps mTemplateControl unchanged.
     */
    public void into(@NonNull WorksheetTitleFiledFragment injectable) {
      if (hasMClass())
        injectable.mClass = mClass();
      if (hasMId())
        injectable.mId = mId();
      if (hasMTemplateControl())
        injectable.mTemplateControl = mTemplateControl();
    }
  }

  public static class Builder {
    private Class mClass;

    private String mId;

    private WorksheetTemplateControl mTemplateControl;

    private Builder() {
    }

    @NonNull public Builder mClass(@NonNull Class mClass) {
      this.mClass = mClass;
      return this;
    }

    @NonNull public Builder mId(@NonNull String mId) {
      this.mId = mId;
      return this;
    }

    @NonNull public Builder mTemplateControl(@NonNull WorksheetTemplateControl mTemplateControl) {
      this.mTemplateControl = mTemplateControl;
      return this;
    }

    /**
     * Only non-null fields are written, so a builder with nothing set yields an empty bundle.
     */
    public Bundle bundle() {
      Bundle bundle = new Bundle();
      if (this.mClass != null)
        bundle.putSerializable(Keys.M_CLASS, this.mClass);
      if (this.mId != null)
        bundle.putString(Keys.M_ID, this.mId);
      if (this.mTemplateControl != null)
        bundle.putParcelable(Keys.M_TEMPLATE_CONTROL, this.mTemplateControl);
      return bundle;
    }

    public @NonNull WorksheetTitleFiledFragment create() {
      WorksheetTitleFiledFragment fragment = new WorksheetTitleFiledFragment();
      fragment.setArguments(bundle());
      return fragment;
    }
  }
}
