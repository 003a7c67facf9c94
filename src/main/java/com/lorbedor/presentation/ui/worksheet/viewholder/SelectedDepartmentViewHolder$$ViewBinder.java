/*
 * Connects each of the nine view fields of SelectedDepartmentViewHolder to its view in a source
 * and returns an unbinder that later clears them. bind first creates the unbinder, which remembers
 * the target. It then looks each view up by resource id through the Finder, casts it to the
 * field's type and stores it on the target. Calling unbind on the returned object nulls the same
 * nine fields, and it may be called only once.
 */
package com.lorbedor.presentation.ui.worksheet.viewholder;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.lorbedor.R;

public class SelectedDepartmentViewHolder$$ViewBinder<T extends com.lorbedor.presentation.ui.worksheet.viewholder.SelectedDepartmentViewHolder> implements butterknife.internal.ViewBinder<T> {
  /**
   * The string passed with each lookup names the field, so a failed findRequiredView or castView
   * reports which field's view was missing or had the wrong type. Each view is stored before the
   * next one is looked up, so a failure partway through leaves the earlier fields set.
   */
  @Override public Unbinder bind(Finder finder, final T target, Object source) {
    InnerUnbinder unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.tv_control_name, "field 'mTvControlName'");
    target.mTvControlName = finder.castView(view, R.id.tv_control_name, "field 'mTvControlName'");
    view = finder.findRequiredView(source, R.id.ic_arrow, "field 'mIcArrow'");
    target.mIcArrow = finder.castView(view, R.id.ic_arrow, "field 'mIcArrow'");
    view = finder.findRequiredView(source, R.id.et_control_value, "field 'mEtControlValue'");
    target.mEtControlValue = finder.castView(view, R.id.et_control_value, "field 'mEtControlValue'");
    view = finder.findRequiredView(source, R.id.recycler_view_text_flow, "field 'mRecyclerViewTextFlow'");
    target.mRecyclerViewTextFlow = finder.castView(view, R.id.recycler_view_text_flow, "field 'mRecyclerViewTextFlow'");
    view = finder.findRequiredView(source, R.id.iv_desc, "field 'mIvDesc'");
    target.mIvDesc = finder.castView(view, R.id.iv_desc, "field 'mIvDesc'");
    view = finder.findRequiredView(source, R.id.iv_no_permission_edit, "field 'mIvNoPermissionEdit'");
    target.mIvNoPermissionEdit = finder.castView(view, R.id.iv_no_permission_edit, "field 'mIvNoPermissionEdit'");
    view = finder.findRequiredView(source, R.id.tv_required_input, "field 'mTvRequiredInput'");
    target.mTvRequiredInput = finder.castView(view, R.id.tv_required_input, "field 'mTvRequiredInput'");
    view = finder.findRequiredView(source, R.id.ll_control_name, "field 'mLlControlName'");
    target.mLlControlName = finder.castView(view, R.id.ll_control_name, "field 'mLlControlName'");
    view = finder.findRequiredView(source, R.id.custom_layout, "field 'mCustomLayout'");
    target.mCustomLayout = finder.castView(view, R.id.custom_layout, "field 'mCustomLayout'");
    return unbinder;
  }

  /**
   * Protected and separate so that a subclass can return its own InnerUnbinder that clears further
   * fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends com.lorbedor.presentation.ui.worksheet.viewholder.SelectedDepartmentViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    /**
     * The target is nulled after clearing, so a second call finds null and throws instead of
     * writing to a released holder.
     */
    @Override public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.mTvControlName = null;
      target.mIcArrow = null;
      target.mEtControlValue = null;
      target.mRecyclerViewTextFlow = null;
      target.mIvDesc = null;
      target.mIvNoPermissionEdit = null;
      target.mTvRequiredInput = null;
      target.mLlControlName = null;
      target.mCustomLayout = null;
    }
  }
}
