/*
 * Carries the four launch arguments of WorkSheetDepartmentListActivity through Intent extras under
 * the Keys names. Builder collects values and writes them into a Bundle, an Intent or a
 * startActivity call. Parser reads them back, and into copies them onto the activity's fields.
 * saveState and restoreState write and read nothing, so the arguments live only in the launch
 * extras.
 */
package com.lorbedor.presentation.ui.worksheet;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;

import in.workarounds.bundler.annotations.Utils;

public class WorkSheetDepartmentListActivityBundler {
  public static final String TAG = "WorkSheetDepartmentListActivityBundler";

  /**
   * Returns the given bundle unchanged, or a new empty one when it is null.
   */
  public static Bundle saveState(WorkSheetDepartmentListActivity workSheetDepartmentListActivity, Bundle state) {
    if (state == null) {
      state = new Bundle();
    }
    return state;
  }

  public static void restoreState(WorkSheetDepartmentListActivity target, Bundle state) {
  }

  public static Builder build() {
    return new Builder();
  }

  public static Parser parse(Bundle source) {
    return new Parser(source);
  }

  public static Parser parse(Intent source) {
    // A null intent, or one without extras, yields a Parser whose isNull is true, so every getter
    // returns null and every has check returns false.
    return source == null ? new Parser(null) : WorkSheetDepartmentListActivityBundler.parse(source.getExtras());
  }

  public interface Keys {
    String M_CONTROL = "m_control";
    String M_CLASS = "m_class";
    String M_ID = "m_id";
    String M_PROJECT_ID = "m_project_id";
  }

  /**
   * Parser class for Parsing the Bundle based on the keys supplied.
   */
  public static class Parser {

    private Bundle bundle;

    private Parser(Bundle bundle) {
      this.bundle = bundle;
    }

    public boolean isNull() {
      return bundle == null;
    }

    public boolean hasMControl() {
      return !isNull() && bundle.containsKey(Keys.M_CONTROL);
    }

    public WorksheetTemplateControl mControl() {
      // Returns null when the key is absent, like the other getters.
      return isNull() ? null : (WorksheetTemplateControl) bundle.getParcelable(Keys.M_CONTROL);
    }

    public boolean hasMClass() {
      return !isNull() && bundle.containsKey(Keys.M_CLASS);
    }

    public Class mClass() {
      // Unlike the other getters, this checks for the key itself before reading. It passes null as
      // the fallback to silentCast, along with the field and type names.
      return hasMClass() ? Utils.<Class>silentCast("mClass", bundle.getSerializable(Keys.M_CLASS), "java.lang.Class", null, TAG) : null;
    }

    public boolean hasMId() {
      return !isNull() && bundle.containsKey(Keys.M_ID);
    }

    public String mId() {
      return isNull() ? null : bundle.getString(Keys.M_ID);
    }

    public boolean hasMProjectId() {
      return !isNull() && bundle.containsKey(Keys.M_PROJECT_ID);
    }

    public String mProjectId() {
      return isNull() ? null : bundle.getString(Keys.M_PROJECT_ID);
    }

    /**
     * Copies only keys that are present, so a missing key leaves the field's current value in
     * place rather than setting it to null.
     */
    public void into(WorkSheetDepartmentListActivity target) {
      if (hasMControl()) {
        target.mControl = mControl();
      }
      if (hasMClass()) {
        target.mClass = mClass();
      }
      if (hasMId()) {
        target.mId = mId();
      }
      if (hasMProjectId()) {
        target.mProjectId = mProjectId();
      }
    }
  }

  /**
   * Builder class to create an intent or bundle using the keys.
   */
  public static class Builder {
    private Bundle options;
    private WorksheetTemplateControl mControl;
    private Class mClass;
    private String mId;
    private String mProjectId;
    private int flags;
    private int enterAnimRes;
    private int exitAnimRes;

    private Builder() {
    }

    public Builder mControl(WorksheetTemplateControl m_control) {
      this.mControl = m_control;
      return this;
    }

    public Builder mClass(Class m_class) {
      this.mClass = m_class;
      return this;
    }

    public Builder mId(String m_id) {
      this.mId = m_id;
      return this;
    }

    public Builder mProjectId(String m_project_id) {
      this.mProjectId = m_project_id;
      return this;
    }

    public Builder addFlag(int flag) {
      // Flags accumulate by OR: addFlag(0x1) followed by addFlag(0x4) gives 0x5.
      this.flags |= flag;
      return this;
    }

    public Builder enterAnimRes(int resId) {
      this.enterAnimRes = resId;
      return this;
    }

    public Builder exitAnimRes(int resId) {
      this.exitAnimRes = resId;
      return this;
    }

    public Builder options(Bundle options) {
      this.options = options;
      return this;
    }

    /**
     * Null values are left out, so the matching has check on the parsing side returns false and
     * into skips that field.
     */
    public Bundle bundle() {
      Bundle bundle = new Bundle();
      if (mControl != null) {
        bundle.putParcelable(Keys.M_CONTROL, mControl);
      }
      if (mClass != null) {
        bundle.putSerializable(Keys.M_CLASS, mClass);
      }
      if (mId != null) {
        bundle.putString(Keys.M_ID, mId);
      }
      if (mProjectId != null) {
        bundle.putString(Keys.M_PROJECT_ID, mProjectId);
      }
      return bundle;
    }

    public Intent intent(Context context) {
      Intent intent = new Intent(context, WorkSheetDepartmentListActivity.class);
      intent.putExtras(bundle());
      // Replaces any flags on the new intent with the accumulated value, which is 0 if addFlag was
      // never called.
      intent.setFlags(flags);
      return intent;
    }

    public void start(Context context) {
      if (options == null) {
        context.startActivity(intent(context));
      } else {
        context.startActivity(intent(context), options);
      }
      // Transitions apply only when started from an Activity. If neither animation is set, both
      // are 0, which Android treats as no animation.
      if (context instanceof Activity) {
        ((Activity) context).overridePendingTransition(enterAnimRes, exitAnimRes);
      }
    }
  }
}
