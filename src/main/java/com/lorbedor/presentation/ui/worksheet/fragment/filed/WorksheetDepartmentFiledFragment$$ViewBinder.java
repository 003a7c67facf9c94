/*
 * Binds the department field fragment's views onto its fields and clears them again, layered on
 * the base field fragment binder. bind lets the superclass bind the shared views and return the
 * unbinder first, then looks up six more views by id and assigns them to the target. unbind
 * reverses this: base fields are cleared first, then these six.
 */
package com.lorbedor.presentation.ui.worksheet.fragment.filed;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.lorbedor.R;
import com.lorbedor.presentation.util.view.DrawableBoundsRadioButton;

public class WorksheetDepartmentFiledFragment$$ViewBinder<T extends WorksheetDepartmentFiledFragment>
    extends BaseFiledFragment$$ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = (InnerUnbinder<T>) super.bind(finder, target, source);
    View view;
    // The divider is stored as a plain View, so this lookup needs no castView step; the other five
    // lookups do. The quoted text names the field in the error raised when a required view is
    // absent.
    view = finder.findRequiredView(source, R.id.fengexian, "field 'mDivider'");
    target.mDivider = view;
    view = finder.findRequiredView(source, R.id.rb_single, "field 'mRbSingle'");
    target.mRbSingle = finder.castView(view, R.id.rb_single, "field 'mRbSingle'");
    view = finder.findRequiredView(source, R.id.rb_multi, "field 'mRbMulti'");
    target.mRbMulti = finder.castView(view, R.id.rb_multi, "field 'mRbMulti'");
    view = finder.findRequiredView(source, R.id.radio_group, "field 'mRadioGroup'");
    target.mRadioGroup = finder.castView(view, R.id.radio_group, "field 'mRadioGroup'");
    view = finder.findRequiredView(source, R.id.ll_multi_select, "field 'mLlMultiSelect'");
    target.mLlMultiSelect = finder.castView(view, R.id.ll_multi_select, "field 'mLlMultiSelect'");
    view = finder.findRequiredView(source, R.id.ll_not_allow_same, "field 'mLlNotAllowSame'");
    target.mLlNotAllowSame = finder.castView(view, R.id.ll_not_allow_same, "field 'mLlNotAllowSame'");
    return unbinder;
  }

  /**
   * Returns this file's InnerUnbinder so that unbinding also reaches the six department-specific
   * fields, not only the base ones.
   */
  @Override protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends WorksheetDepartmentFiledFragment> extends BaseFiledFragment$$ViewBinder.InnerUnbinder<T> {
    protected InnerUnbinder(T target) {
      super(target);
    }

    /**
     * Runs the base clearing before its own; after this call, any of the six fields reads null, so
     * code touching them must run before the view is destroyed.
     */
    @Override protected void unbind(T target) {
      super.unbind(target);

      target.mDivider = null;
      target.mRbSingle = null;
      target.mRbMulti = null;
      target.mRadioGroup = null;
      target.mLlMultiSelect = null;
      target.mLlNotAllowSame = null;
    }
  }
}
