/*
 * Moves AddWorksheetFragment's five arguments into and out of a Bundle under fixed string keys.
 * Builder collects values, and create puts the non-null ones into a new Bundle set as the
 * fragment's arguments. Parser reads a Bundle back, and into copies only the keys present onto a
 * fragment. saveState keeps no extra state: it returns the given bundle unchanged, or a new empty
 * one for null, and restoreState does nothing.
 */
package com.lorbedor.presentation.ui.worksheet.fragment;

import android.os.Bundle;

import in.workarounds.bundler.annotations.Utils;

public class AddWorksheetFragmentBundler {
  public static final java.lang.String TAG = "AddWorksheetFragmentBundler";

  public static Bundle saveState(AddWorksheetFragment target, Bundle state) {
    Bundle outState = (state == null) ? new Bundle() : state;
    return outState;
  }

  public static void restoreState(AddWorksheetFragment target, Bundle state) {
    
  }

  public static Builder build() {
    return new Builder();
  }

  public static Parser parse(Bundle bundle) {
    return new Parser(bundle);
  }

  /**
   * Builder.bundle and Parser both read these constants, so a value round-trips only when both
   * sides use the same key.
   */
  public interface Keys {
    
    String M_CLASS = "m_class";

    
    String M_ID = "m_id";

    
    String M_WORKSHEET_ID = "m_worksheet_id";

    
    String M_PROJECT_ID = "m_project_id";

    
    String M_PROJECT_NAME = "m_project_name";
  }

  public static class Parser {
    private Bundle bundle;

    private Parser(Bundle bundle) {
      this.bundle = bundle;
    }

    
    /**
     * A null bundle is allowed. Every getter then returns null and every has-check returns false.
     */
    public boolean isNull() {
      return bundle == null;
    }

    
    public boolean hasMClass() {
      return !isNull() && this.bundle.containsKey(Keys.M_CLASS);
    }

    public Class mClass() {
      // When the key is absent this returns null without calling silentCast. Otherwise the stored
      // Serializable is passed to silentCast with the field name, the expected type name and TAG.
      return hasMClass() ? Utils.silentCast("mClass", this.bundle.getSerializable(Keys.M_CLASS), "java.lang.Class", null, TAG) : null;
    }

    
    public boolean hasMId() {
      return !isNull() && this.bundle.containsKey(Keys.M_ID);
    }

    /**
     * Unlike mClass, this skips the has-check. Bundle.getString returns null for a missing key, so
     * the outcome matches.
     */
    public String mId() {
      return isNull() ? null : this.bundle.getString(Keys.M_ID);
    }

    
    public boolean hasMWorksheetId() {
      return !isNull() && this.bundle.containsKey(Keys.M_WORKSHEET_ID);
    }

    public String mWorksheetId() {
      return isNull() ? null : this.bundle.getString(Keys.M_WORKSHEET_ID);
    }

    
    public boolean hasMProjectId() {
      return !isNull() && this.bundle.containsKey(Keys.M_PROJECT_ID);
    }

    public String mProjectId() {
      return isNull() ? null : this.bundle.getString(Keys.M_PROJECT_ID);
    }

    
    public boolean hasMProjectName() {
      return !isNull() && this.bundle.containsKey(Keys.M_PROJECT_NAME);
    }

    public String mProjectName() {
      return isNull() ? null : this.bundle.getString(Keys.M_PROJECT_NAME);
    }

    /**
     * Fields whose key is absent keep their current value rather than being set to null. For
     * example, a bundle holding only m_worksheet_id changes mWorksheetId and leaves mProjectId as
     * it was.
     */
    public void into(AddWorksheetFragment target) {
      if (hasMClass()) {
        target.mClass = mClass();
      }
      if (hasMId()) {
        target.mId = mId();
      }
      if (hasMWorksheetId()) {
        target.mWorksheetId = mWorksheetId();
      }
      if (hasMProjectId()) {
        target.mProjectId = mProjectId();
      }
      if (hasMProjectName()) {
        target.mProjectName = mProjectName();
      }
    }
  }

  public static class Builder {
    private Class mClass;

    private String mId;

    private String mWorksheetId;

    private String mProjectId;

    private String mProjectName;

    private Builder() {
    }

    public AddWorksheetFragmentBundler.Builder mClass(Class mClass) {
      this.mClass = mClass;
      return this;
    }

    public AddWorksheetFragmentBundler.Builder mId(String mId) {
      this.mId = mId;
      return this;
    }

    public AddWorksheetFragmentBundler.Builder mWorksheetId(String mWorksheetId) {
      this.mWorksheetId = mWorksheetId;
      return this;
    }

    public AddWorksheetFragmentBundler.Builder mProjectId(String mProjectId) {
      this.mProjectId = mProjectId;
      return this;
    }

    public AddWorksheetFragmentBundler.Builder mProjectName(String mProjectName) {
      this.mProjectName = mProjectName;
      return this;
    }

    /**
     * Null values are skipped rather than stored, so Parser's has-checks report false for them and
     * into leaves those fields untouched.
     */
    public Bundle bundle() {
      Bundle bundle = new Bundle();
      if (mClass != null) {
        bundle.putSerializable(Keys.M_CLASS, mClass);
      }
      if (mId != null) {
        bundle.putString(Keys.M_ID, mId);
      }
      if (mWorksheetId != null) {
        bundle.putString(Keys.M_WORKSHEET_ID, mWorksheetId);
      }
      if (mProjectId != null) {
        bundle.putString(Keys.M_PROJECT_ID, mProjectId);
      }
      if (mProjectName != null) {
        bundle.putString(Keys.M_PROJECT_NAME, mProjectName);
      }
      return bundle;
    }

    /**
     * Each call builds a fresh Bundle, so one Builder can create several fragments with
     * independent argument bundles.
     */
    public AddWorksheetFragment create() {
      AddWorksheetFragment fragment = new AddWorksheetFragment();
      fragment.setArguments(bundle());
      return fragment;
    }
  }
}
