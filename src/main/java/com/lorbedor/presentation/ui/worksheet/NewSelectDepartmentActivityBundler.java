/*
 * Carries the launch arguments of NewSelectDepartmentActivity across an Intent. Builder collects
 * values, writes each set one under its Keys string into a Bundle, and builds or starts the
 * intent. Parser reads the same keys back with matching getters, and into() copies the keys that
 * are present onto the activity's fields. The Builder and the Parser must agree on how each key is
 * stored: mClass and mCanCancelSelected are stored as Serializable, while the two flags are stored
 * as boolean. saveState and restoreState keep no fields.
 */
package com.lorbedor.presentation.ui.worksheet;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.lorbedor.data.model.local.SelectDepartment;

import in.workarounds.bundler.annotations.Utils;

import java.util.ArrayList;

public class NewSelectDepartmentActivityBundler {
  /**
   * Passed as the log tag to Utils.silentCast.
   */
  public static final String TAG = "NewSelectDepartmentActivityBundler";

  /**
   * Returns the given bundle, or a new empty one when it is null; nothing is written to it.
   */
  public static Bundle saveState(NewSelectDepartmentActivity object, Bundle state) {
    Bundle bundle = state;
    if (bundle == null) {
      bundle = new Bundle();
    }
    return bundle;
  }

  public static void restoreState(NewSelectDepartmentActivity target, Bundle state) {
  }

  public static Builder build() {
    return new Builder();
  }

  public static Parser parse(Bundle bundle) {
    return new Parser(bundle);
  }

  public static Parser parse(Intent intent) {
    // A null intent gives a parser over a null bundle, whose getters then return null or the
    // caller's default.
    if (intent == null) return new Parser(null);
    return parse(intent.getExtras());
  }

  /**
   * Every value field is an object type, so null means "not set" and bundle() skips it.
   */
  public static class Builder {
    private Class mClass;

    private String mProjectId;

    private String mRowId;

    private Boolean isMulitipleSelect;

    private ArrayList<SelectDepartment> mSelectedDepartMents;

    private Boolean mCanCancelSelected;

    private Boolean mHideSelectCurrentDepartment;

    /**
     * Launch flags, accumulated with bitwise OR by addFlag.
     */
    private int flags;

    /**
     * Both animation ids stay 0 unless they are set, which Android treats as no animation in
     * overridePendingTransition.
     */
    private int enterAnimRes;

    private int exitAnimRes;

    private Bundle options;

    private Builder() {
    }

    public Builder mProjectId(String mProjectId) {
      this.mProjectId = mProjectId;
      return this;
    }

    public Builder mClass(Class mClass) {
      this.mClass = mClass;
      return this;
    }

    public Builder mRowId(String mRowId) {
      this.mRowId = mRowId;
      return this;
    }

    /**
     * The primitive is boxed, so even false counts as set and is written.
     */
    public Builder isMulitipleSelect(boolean isMulitipleSelect) {
      this.isMulitipleSelect = isMulitipleSelect;
      return this;
    }

    public Builder mSelectedDepartMents(ArrayList<SelectDepartment> mSelectedDepartMents) {
      this.mSelectedDepartMents = mSelectedDepartMents;
      return this;
    }

    public Builder mCanCancelSelected(Boolean mCanCancelSelected) {
      this.mCanCancelSelected = mCanCancelSelected;
      return this;
    }

    public Builder mHideSelectCurrentDepartment(boolean mHideSelectCurrentDepartment) {
      this.mHideSelectCurrentDepartment = mHideSelectCurrentDepartment;
      return this;
    }

    public Builder addFlag(int flag) {
      // The flags accumulate: addFlag(1) followed by addFlag(4) leaves flags at 5.
      flags |= flag;
      return this;
    }

    public Builder enterAnimRes(int animRes) {
      this.enterAnimRes = animRes;
      return this;
    }

    public Builder exitAnimRes(int animRes) {
      this.exitAnimRes = animRes;
      return this;
    }

    public Builder options(Bundle opts) {
      this.options = opts;
      return this;
    }

    /**
     * A key appears only if its value was set. The parser's has-checks rely on this to leave unset
     * fields at their defaults.
     */
    public Bundle bundle() {
      Bundle bundle = new Bundle();
      if(mProjectId != null) {
        bundle.putString(Keys.M_PROJECT_ID, mProjectId);
      }
      if(mClass != null) {
        bundle.putSerializable(Keys.M_CLASS, mClass);
      }
      if(mRowId != null) {
        bundle.putString(Keys.M_ROW_ID, mRowId);
      }
      if(isMulitipleSelect != null) {
        bundle.putBoolean(Keys.IS_MULITIPLE_SELECT, isMulitipleSelect);
      }
      if(mSelectedDepartMents != null) {
        bundle.putParcelableArrayList(Keys.M_SELECTED_DEPART_MENTS, mSelectedDepartMents);
      }
      if(mCanCancelSelected != null) {
        bundle.putSerializable(Keys.M_CAN_CANCEL_SELECTED, mCanCancelSelected);
      }
      if(mHideSelectCurrentDepartment != null) {
        bundle.putBoolean(Keys.M_HIDE_SELECT_CURRENT_DEPARTMENT, mHideSelectCurrentDepartment);
      }
      return bundle;
    }

    public Intent intent(Context context) {
      Intent intent = new Intent(context, NewSelectDepartmentActivity.class);
      intent.putExtras(bundle());
      // setFlags replaces the intent's flags with the accumulated value.
      intent.setFlags(flags);
      return intent;
    }

    /**
     * The options bundle is passed only when it is set. The transition override applies only when
     * the context is an Activity, because a non-activity context cannot override it.
     */
    public void start(Context context) {
      if (options == null) {
        context.startActivity(intent(context));
      } else {
        context.startActivity(intent(context), options);
      }
      if (context instanceof Activity) {
        ((Activity) context).overridePendingTransition(enterAnimRes, exitAnimRes);
      }
    }
  }

  public static class Parser {
    private Bundle bundle;

    private Parser(Bundle bundle) {
      this.bundle = bundle;
    }

    /**
     * True for a null bundle, including an intent that has no extras.
     */
    public boolean isNull() {
      return bundle == null;
    }

    public boolean hasMProjectId() {
      return !isNull() && bundle.containsKey(Keys.M_PROJECT_ID);
    }

    public String mProjectId() {
      if(isNull()) return null;
      return bundle.getString(Keys.M_PROJECT_ID);
    }

    public boolean hasMClass() {
      return !isNull() && bundle.containsKey(Keys.M_CLASS);
    }

    /**
     * Reads the value only when the key is present. Utils.silentCast is given null as the fallback
     * value and TAG for logging.
     */
    public Class mClass() {
      Class value = null;
      if (hasMClass()) {
        Object obj = bundle.getSerializable(Keys.M_CLASS);
        value = Utils.silentCast("mClass", obj, "java.lang.Class", value, TAG);
      }
      return value;
    }

    public boolean hasMRowId() {
      return !isNull() && bundle.containsKey(Keys.M_ROW_ID);
    }

    public String mRowId() {
      if(isNull()) return null;
      return bundle.getString(Keys.M_ROW_ID);
    }

    public boolean hasIsMulitipleSelect() {
      return !isNull() && bundle.containsKey(Keys.IS_MULITIPLE_SELECT);
    }

    /**
     * The caller's default is returned both when there is no bundle and when the key is missing.
     */
    public boolean isMulitipleSelect(boolean defaultReturnValue) {
      return isNull() ? defaultReturnValue : bundle.getBoolean(Keys.IS_MULITIPLE_SELECT, defaultReturnValue);
    }

    public boolean hasMSelectedDepartMents() {
      return !isNull() && bundle.containsKey(Keys.M_SELECTED_DEPART_MENTS);
    }

    public ArrayList<SelectDepartment> mSelectedDepartMents() {
      if(isNull()) return null;
      return bundle.<SelectDepartment>getParcelableArrayList(Keys.M_SELECTED_DEPART_MENTS);
    }

    public boolean hasMCanCancelSelected() {
      return !isNull() && bundle.containsKey(Keys.M_CAN_CANCEL_SELECTED);
    }

    /**
     * Read back as Serializable to match bundle(), which stored it with putSerializable.
     */
    public Boolean mCanCancelSelected() {
      Boolean value = null;
      if (hasMCanCancelSelected()) {
        Object obj = bundle.getSerializable(Keys.M_CAN_CANCEL_SELECTED);
        value = Utils.silentCast("mCanCancelSelected", obj, "java.lang.Boolean", value, TAG);
      }
      return value;
    }

    public boolean hasMHideSelectCurrentDepartment() {
      return !isNull() && bundle.containsKey(Keys.M_HIDE_SELECT_CURRENT_DEPARTMENT);
    }

    public boolean mHideSelectCurrentDepartment(boolean defaultReturnValue) {
      return isNull() ? defaultReturnValue : bundle.getBoolean(Keys.M_HIDE_SELECT_CURRENT_DEPARTMENT, defaultReturnValue);
    }

    /**
     * Only keys that are present overwrite fields, so absent ones keep the activity's
     * initializers, such as the empty list and true. For the primitive flags, the field's current
     * value serves as the default.
     */
    public void into(NewSelectDepartmentActivity target) {
      if(hasMProjectId()) {
        target.mProjectId = mProjectId();
      }
      if(hasMClass()) {
        target.mClass = mClass();
      }
      if(hasMRowId()) {
        target.mRowId = mRowId();
      }
      if(hasIsMulitipleSelect()) {
        target.isMulitipleSelect = isMulitipleSelect(target.isMulitipleSelect);
      }
      if(hasMSelectedDepartMents()) {
        target.mSelectedDepartMents = mSelectedDepartMents();
      }
      if(hasMCanCancelSelected()) {
        target.mCanCancelSelected = mCanCancelSelected();
      }
      if(hasMHideSelectCurrentDepartment()) {
        target.mHideSelectCurrentDepartment = mHideSelectCurrentDepartment(target.mHideSelectCurrentDepartment);
      }
    }
  }

  /**
   * Key strings shared by Builder.bundle() and Parser; changing one breaks reading intents built
   * with the old key.
   */
  public interface Keys {
    public static final String M_PROJECT_ID = "m_project_id";

    public static final String M_CLASS = "m_class";

    public static final String M_ROW_ID = "m_row_id";

    public static final String IS_MULITIPLE_SELECT = "is_mulitiple_select";

    public static final String M_SELECTED_DEPART_MENTS = "m_selected_depart_ments";

    public static final String M_CAN_CANCEL_SELECTED = "m_can_cancel_selected";

    public static final String M_HIDE_SELECT_CURRENT_DEPARTMENT = "m_hide_select_current_department";
  }
}
