package com.lorbedor.presentation.ui.worksheet.view;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.lorbedor.data.model.local.SelectDepartment;

import in.workarounds.bundler.annotations.Utils;

import java.util.ArrayList;

public class SelectDepartmentDialogFragmentBundler {

  /**
   * This class hold the Bundle keys for the annotated fields of fragment.
   */
  public interface Keys {
    String M_PROJECT_ID = "m_project_id";

    String M_CLASS = "m_class";

    String M_ROW_ID = "m_row_id";

    String IS_MULITIPLE_SELECT = "is_mulitiple_select";

    String M_SELECTED_DEPART_MENTS = "m_selected_depart_ments";

    String M_CAN_CANCEL_SELECTED = "m_can_cancel_selected";
  }

  public static final String TAG = "SelectDepartmentDialogFragmentBundler";

  public static Bundle saveState(SelectDepartmentDialogFragment selectDepartmentDialogFragment,
      Bundle savedState) {
    // No fields are saved as state; the method only guarantees a non-null Bundle comes back.
    if (savedState == null) {
      savedState = new Bundle();
    }
    return savedState;
  }

  public static void restoreState(SelectDepartmentDialogFragment selectDepartmentDialogFragment,
      Bundle savedState) {
    if (savedState == null) {
      return;
    }
  }

  /**
   * Get a instance of {@link Builder}
   */
  public static Builder build() {
    return new Builder();
  }

  /**
   * Get a instance of {@link Parser}
   */
  public static Parser parse(Bundle arg) {
    return new Parser(arg);
  }

  /**
   * This class exposes methods to set arguments and create a SelectDepartmentDialogFragment
   * from them.
   */
  public static class Builder {
    private String mProjectId;

    private Class mClass;

    private String mRowId;

    /**
     * Boxed so an unset value can be told apart from false and left out of the bundle.
     */
    private Boolean isMulitipleSelect;

    private ArrayList<SelectDepartment> mSelectedDepartMents;

    private Boolean mCanCancelSelected;

    private Builder() {
    }

    /**
     * Method for setting the value of field mProjectId.
     * <br />
     * Original declaration : {@code SelectDepartmentDialogFragment.mProjectId}
     */
    @NonNull
    public Builder mProjectId(String mProjectId) {
      this.mProjectId = mProjectId;
      return this;
    }

    /**
     * Method for setting the value of field mClass.
     * <br />
     * Original declaration : {@code SelectDepartmentDialogFragment.mClass}
     */
    @NonNull
    public Builder mClass(Class mClass) {
      this.mClass = mClass;
      return this;
    }

    /**
     * Method for setting the value of field mRowId.
     * <br />
     * Original declaration : {@code SelectDepartmentDialogFragment.mRowId}
     */
    @NonNull
    public Builder mRowId(String mRowId) {
      this.mRowId = mRowId;
      return this;
    }

    /**
     * Method for setting the value of field isMulitipleSelect.
     * <br />
     * Original declaration : {@code SelectDepartmentDialogFragment.isMulitipleSelect}
     */
    @NonNull
    public Builder isMulitipleSelect(boolean isMulitipleSelect) {
      this.isMulitipleSelect = isMulitipleSelect;
      return this;
    }

    /**
     * Method for setting the value of field mSelectedDepartMents.
     * <br />
     * Original declaration : {@code SelectDepartmentDialogFragment.mSelectedDepartMents}
     */
    @NonNull
    public Builder mSelectedDepartMents(ArrayList<SelectDepartment> mSelectedDepartMents) {
      this.mSelectedDepartMents = mSelectedDepartMents;
      return this;
    }

    /**
     * Method for setting the value of field mCanCancelSelected.
     * <br />
     * Required : false
     * <br />
     * Original declaration : {@code SelectDepartmentDialogFragment.mCanCancelSelected}
     */
    @NonNull
    public Builder mCanCancelSelected(@Nullable Boolean mCanCancelSelected) {
      this.mCanCancelSelected = mCanCancelSelected;
      return this;
    }

    /**
     * Method creates a Bundle using all of the values set on the Builder.
     */
    @NonNull
    public Bundle bundle() {
      // Only values that were set are written; a key that is absent leaves the fragment's field at
      // its declared default when injected.
      Bundle mBundle = new Bundle();
      if (mProjectId != null) {
        mBundle.putString(Keys.M_PROJECT_ID, mProjectId);
      }
      if (mClass != null) {
        mBundle.putSerializable(Keys.M_CLASS, mClass);
      }
      if (mRowId != null) {
        mBundle.putString(Keys.M_ROW_ID, mRowId);
      }
      if (isMulitipleSelect != null) {
        mBundle.putBoolean(Keys.IS_MULITIPLE_SELECT, isMulitipleSelect);
      }
      if (mSelectedDepartMents != null) {
        mBundle.putParcelableArrayList(Keys.M_SELECTED_DEPART_MENTS, mSelectedDepartMents);
      }
      if (mCanCancelSelected != null) {
        // Stored as Serializable rather than as a primitive boolean so the Parser can read it back
        // as a Boolean.
        mBundle.putSerializable(Keys.M_CAN_CANCEL_SELECTED, mCanCancelSelected);
      }
      return mBundle;
    }

    /**
     * Method creates a SelectDepartmentDialogFragment using all of the values set on the Builder.
     */
    @NonNull
    @SuppressWarnings("all")
    public SelectDepartmentDialogFragment create() {
      SelectDepartmentDialogFragment fragment =  new SelectDepartmentDialogFragment();
      fragment.setArguments(bundle());
      return fragment;
    }
  }

  /**
   * This class exposes methods to set the field values of SelectDepartmentDialogFragment using
   * information from its arguments.
   */
  public static class Parser {
    private Bundle bundle;

    private Parser(Bundle bundle) {
      this.bundle = bundle;
    }

    /**
     * @return true if there aren't any arguments otherwise false.
     */
    public boolean isNull() {
      return bundle == null;
    }

    /**
     * @return true if the argument set has mProjectId.
     */
    public boolean hasMProjectId() {
      return !isNull() && bundle.containsKey(Keys.M_PROJECT_ID);
    }

    /**
     *
     * <i>Nullability :</i> {@code false} - if
     * {@link #hasMProjectId()}
     * returns {@code true}.
     * <br />
     *
     * @return String the value of field mProjectId
     *
     * @see #hasMProjectId()
     */
    public String mProjectId() {
      // Without arguments this returns null; with arguments but no key, Bundle.getString also
      // returns null.
      if (isNull()) {
        return null;
      }

      return bundle.getString(Keys.M_PROJECT_ID);
    }

    /**
     * @return true if the argument set has mClass.
     */
    public boolean hasMClass() {
      return !isNull() && bundle.containsKey(Keys.M_CLASS);
    }

    /**
     *
     * <i>Nullability :</i> {@code false} - if
     * {@link #hasMClass()}
     * returns {@code true}.
     * <br />
     *
     * @return Class the value of field mClass
     *
     * @see #hasMClass()
     */
    public Class mClass() {
      // Checks for the key first, so a missing key gives null without passing through silentCast.
      if (!hasMClass()) {
        return null;
      }

      // silentCast falls back to null if the stored object is not a Class.
      return Utils.silentCast(
          "mClass",
          bundle.getSerializable(Keys.M_CLASS),
          "java.lang.Class",
          null,
          TAG);
    }

    /**
     * @return true if the argument set has mRowId.
     */
    public boolean hasMRowId() {
      return !isNull() && bundle.containsKey(Keys.M_ROW_ID);
    }

    /**
     *
     * <i>Nullability :</i> {@code false} - if
     * {@link #hasMRowId()}
     * returns {@code true}.
     * <br />
     *
     * @return String the value of field mRowId
     *
     * @see #hasMRowId()
     */
    public String mRowId() {
      if (isNull()) {
        return null;
      }

      return bundle.getString(Keys.M_ROW_ID);
    }

    /**
     * @return true if the argument set has isMulitipleSelect.
     */
    public boolean hasIsMulitipleSelect() {
      return !isNull() && bundle.containsKey(Keys.IS_MULITIPLE_SELECT);
    }

    /**
     *
     * <i>Nullability :</i> {@code false} - if
     * {@link #hasIsMulitipleSelect()}
     * returns {@code true}.
     * <br />
     *
     * @return boolean the value of field isMulitipleSelect
     *
     * @see #hasIsMulitipleSelect()
     */
    public boolean isMulitipleSelect(boolean $default) {
      // Falls back to the caller's default both when there are no arguments and when the key is
      // missing.
      if (isNull()) {
        return $default;
      }

      return bundle.getBoolean(Keys.IS_MULITIPLE_SELECT, $default);
    }

    /**
     * @return true if the argument set has mSelectedDepartMents.
     */
    public boolean hasMSelectedDepartMents() {
      return !isNull() && bundle.containsKey(Keys.M_SELECTED_DEPART_MENTS);
    }

    /**
     *
     * <i>Nullability :</i> {@code false} - if
     * {@link #hasMSelectedDepartMents()}
     * returns {@code true}.
     * <br />
     *
     * @return ArrayList<SelectDepartment> the value of field mSelectedDepartMents
     *
     * @see #hasMSelectedDepartMents()
     */
    public ArrayList<SelectDepartment> mSelectedDepartMents() {
      if (isNull()) {
        return null;
      }

      return bundle.getParcelableArrayList(Keys.M_SELECTED_DEPART_MENTS);
    }

    /**
     * @return true if the argument set has mCanCancelSelected.
     */
    public boolean hasMCanCancelSelected() {
      return !isNull() && bundle.containsKey(Keys.M_CAN_CANCEL_SELECTED);
    }

    /**
     *
     * <i>Nullability :</i> {@code true} - if
     * {@link #hasMCanCancelSelected()}
     * returns {@code false}.
     * <br />
     *
     * @return Boolean the value of field mCanCancelSelected
     *
     * @see #hasMCanCancelSelected()
     */
    @Nullable
    public Boolean mCanCancelSelected() {
      // Null here means "not supplied", which is what this argument's Required(false) allows.
      if (!hasMCanCancelSelected()) {
        return null;
      }

      return Utils.silentCast(
          "mCanCancelSelected",
          bundle.getSerializable(Keys.M_CAN_CANCEL_SELECTED),
          "java.lang.Boolean",
          null,
          TAG);
    }

    /**
     * Method sets all the values from the arguments to the fragment "selectDepartmentDialogFragment".
     */
    public void into(@NonNull SelectDepartmentDialogFragment selectDepartmentDialogFragment) {
      // Each field is assigned only when its key exists, so field initializers such as
      // mCanCancelSelected = true survive when a value is absent.
      if (hasMProjectId()) {
        selectDepartmentDialogFragment.mProjectId = mProjectId();
      }
      if (hasMClass()) {
        selectDepartmentDialogFragment.mClass = mClass();
      }
      if (hasMRowId()) {
        selectDepartmentDialogFragment.mRowId = mRowId();
      }
      if (hasIsMulitipleSelect()) {
        // Passes the current field value as the default, so a missing key leaves it unchanged.
        selectDepartmentDialogFragment.isMulitipleSelect = isMulitipleSelect(selectDepartmentDialogFragment.isMulitipleSelect);
      }
      if (hasMSelectedDepartMents()) {
        selectDepartmentDialogFragment.mSelectedDepartMents = mSelectedDepartMents();
      }
      if (hasMCanCancelSelected()) {
        selectDepartmentDialogFragment.mCanCancelSelected = mCanCancelSelected();
      }
    }
  }
}
