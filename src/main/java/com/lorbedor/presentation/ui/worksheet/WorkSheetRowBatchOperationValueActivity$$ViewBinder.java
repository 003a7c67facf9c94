/*
 * Connects the activity's view fields to the layout by id and releases them again. bind calls
 * findRequiredView for each field, so a missing id fails at binding time, and castView converts
 * each view to the field's type. The unbinder returned by bind later nulls every field, and it
 * refuses a second unbind.
 */
package com.lorbedor.presentation.ui.worksheet;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;

public class WorkSheetRowBatchOperationValueActivity$$ViewBinder<T extends com.lorbedor.presentation.ui.worksheet.WorkSheetRowBatchOperationValueActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    // The unbinder is created before any lookup so that it holds the same target the fields are
    // written into.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.tv_control_name, "field 'mTvControlName'");
    target.mTvControlName = finder.castView(view, R.id.tv_control_name, "field 'mTvControlName'");
    view = finder.findRequiredView(source, R.id.v_divider, "field 'mVDivider'");
    // The divider field is a plain View, so it needs no cast.
    target.mVDivider = view;
    view = finder.findRequiredView(source, R.id.rb_clear_value, "field 'mRbClearValue'");
    target.mRbClearValue = finder.castView(view, R.id.rb_clear_value, "field 'mRbClearValue'");
    view = finder.findRequiredView(source, R.id.rb_set_new_value, "field 'mRbSetNewValue'");
    target.mRbSetNewValue = finder.castView(view, R.id.rb_set_new_value, "field 'mRbSetNewValue'");
    view = finder.findRequiredView(source, R.id.rg_normal, "field 'mRgNormal'");
    target.mRgNormal = finder.castView(view, R.id.rg_normal, "field 'mRgNormal'");
    view = finder.findRequiredView(source, R.id.tv_already_set, "field 'mTvAlreadySet'");
    target.mTvAlreadySet = finder.castView(view, R.id.tv_already_set, "field 'mTvAlreadySet'");
    view = finder.findRequiredView(source, R.id.ll_normal, "field 'mLlNormal'");
    target.mLlNormal = finder.castView(view, R.id.ll_normal, "field 'mLlNormal'");
    view = finder.findRequiredView(source, R.id.rb_un_checked, "field 'mRbUnChecked'");
    target.mRbUnChecked = finder.castView(view, R.id.rb_un_checked, "field 'mRbUnChecked'");
    view = finder.findRequiredView(source, R.id.rb_checked, "field 'mRbChecked'");
    target.mRbChecked = finder.castView(view, R.id.rb_checked, "field 'mRbChecked'");
    view = finder.findRequiredView(source, R.id.rg_checkbox, "field 'mRgCheckbox'");
    target.mRgCheckbox = finder.castView(view, R.id.rg_checkbox, "field 'mRgCheckbox'");
    view = finder.findRequiredView(source, R.id.ll_select_control, "field 'mLlSelectControl'");
    target.mLlSelectControl = finder.castView(view, R.id.ll_select_control, "field 'mLlSelectControl'");
    return unbinder;
  }

  /**
   * Overridable factory, so a subclass binder can return an unbinder that clears more fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  /**
   * Holds the bound activity until unbind and drops the reference afterwards.
   */
  protected static class InnerUnbinder<T extends com.lorbedor.presentation.ui.worksheet.WorkSheetRowBatchOperationValueActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A null target means unbind already ran, so a repeated call throws instead of silently
      // doing nothing.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Nulls each field set in bind, so the activity no longer references those views after
     * unbinding.
     */
    protected void unbind(T target) {
      target.mTvControlName = null;
      target.mVDivider = null;
      target.mRbClearValue = null;
      target.mRbSetNewValue = null;
      target.mRgNormal = null;
      target.mTvAlreadySet = null;
      target.mLlNormal = null;
      target.mRbUnChecked = null;
      target.mRbChecked = null;
      target.mRgCheckbox = null;
      target.mLlSelectControl = null;
    }
  }
}
