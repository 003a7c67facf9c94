/*
 * Carries the auto-number fragment's three `@Arg` values in a `Bundle` under fixed string keys.
 * `Builder` collects non-null values and `create` sets them as a new fragment's arguments.
 * `Parser` reads a bundle back, and `into` copies only the keys that are present onto the
 * fragment's fields. `saveState` and `restoreState` keep no instance state.
 */
package com.lorbedor.presentation.ui.worksheet.fragment.filed;

import android.os.Bundle;

import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;

import in.workarounds.bundler.annotations.Utils;

public class WorksheetAutoNumberFieldFragmentBundler {
  public static final String TAG = "WorksheetAutoNumberFieldFragmentBundler";

  /**
   * Adds nothing to the bundle. It returns the given bundle, or a new empty one when given null.
   */
  public static Bundle saveState(WorksheetAutoNumberFieldFragment worksheetAutoNumberFieldFragment, Bundle bundle) {
    if (bundle == null) {
      bundle = new Bundle();
    }
    return bundle;
  }

  public static void restoreState(WorksheetAutoNumberFieldFragment worksheetAutoNumberFieldFragment, Bundle savedInstanceState) {
  }

  public static Builder build() {
    return new Builder();
  }

  public static Parser parse(Bundle bundle) {
    return new Parser(bundle);
  }

  public static class Parser {
    private Bundle bundle;

    private Parser(Bundle bundle) {
      this.bundle = bundle;
    }

    /**
     * With a null bundle, every `has` check returns false and every accessor returns null.
     */
    public boolean isNull() {
      return bundle == null;
    }

    public boolean hasMClass() {
      return !isNull() && bundle.containsKey("m_class");
    }

    @SuppressWarnings("unchecked")
    public Class mClass() {
      // Reads the serialized value and passes it to `Utils.silentCast` with the expected type
      // name. It returns null when the key is absent.
      return hasMClass() ? Utils.silentCast("mClass", bundle.getSerializable("m_class"), "java.lang.Class", null, TAG) : null;
    }

    public boolean hasMId() {
      return !isNull() && bundle.containsKey("m_id");
    }

    /**
     * Unlike `mClass()`, this has no presence check. A missing key yields `getString`'s null.
     */
    public String mId() {
      return isNull() ? null : bundle.getString("m_id");
    }

    public boolean hasMTemplateControl() {
      return !isNull() && bundle.containsKey("m_template_control");
    }

    public WorksheetTemplateControl mTemplateControl() {
      return isNull() ? null : (WorksheetTemplateControl) bundle.getParcelable("m_template_control");
    }

    /**
     * The presence checks mean a missing key leaves the fragment's current value in place rather
     * than overwriting it with null.
     */
    public void into(WorksheetAutoNumberFieldFragment worksheetAutoNumberFieldFragment) {
      if (hasMClass()) {
        worksheetAutoNumberFieldFragment.mClass = mClass();
      }
      if (hasMId()) {
        worksheetAutoNumberFieldFragment.mId = mId();
      }
      if (hasMTemplateControl()) {
        worksheetAutoNumberFieldFragment.mTemplateControl = mTemplateControl();
      }
    }
  }

  /**
   * These must stay equal to the literal keys used in `Parser` and `Builder`, or writes and reads
   * stop matching.
   */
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
     * Null fields are left out entirely, so `Parser`'s presence checks report them as absent.
     */
    public Bundle bundle() {
      Bundle bundle = new Bundle();
      if (mClass != null) {
        bundle.putSerializable("m_class", mClass);
      }
      if (mId != null) {
        bundle.putString("m_id", mId);
      }
      if (mTemplateControl != null) {
        bundle.putParcelable("m_template_control", mTemplateControl);
      }
      return bundle;
    }

    public WorksheetAutoNumberFieldFragment create() {
      WorksheetAutoNumberFieldFragment worksheetAutoNumberFieldFragment = new WorksheetAutoNumberFieldFragment();
      // Arguments set here are read back when the fragment calls `Bundler.inject`.
      worksheetAutoNumberFieldFragment.setArguments(bundle());
      return worksheetAutoNumberFieldFragment;
    }
  }
}
