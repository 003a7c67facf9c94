/*
 * Binds the seven views of a star-rating task row to the fields of a TaskControlStarViewHolder,
 * and clears them again. bind finds each view by id in the source, casts it to the field's type
 * and stores it. It then returns an unbinder that holds the target. Unbinding nulls those fields
 * and forgets the target, so a second call throws.
 */
package com.lorbedor.presentation.ui.task.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;
import com.lorbedor.presentation.ui.task.view.customView.StarBar;
import com.lorbedor.presentation.ui.worksheet.customview.CustomLayout;

// Generated code from Butter Knife. Do not modify!
public class TaskControlStarViewHolder$$ViewBinder<T extends com.lorbedor.presentation.ui.task.viewholder.TaskControlStarViewHolder> implements ViewBinder<T> {
  /**
   * findRequiredView makes each id mandatory. A layout without one fails at bind time, with the
   * quoted field name in the error, instead of leaving a field null.
   */
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.tv_control_name, "field 'mTvControlName'");
    target.mTvControlName = (TextView) finder.castView(view, R.id.tv_control_name, "field 'mTvControlName'");
    view = finder.findRequiredView(source, R.id.starBar, "field 'mStarBar'");
    target.mStarBar = (StarBar) finder.castView(view, R.id.starBar, "field 'mStarBar'");
    view = finder.findRequiredView(source, R.id.iv_desc, "field 'mIvDesc'");
    target.mIvDesc = (ImageView) finder.castView(view, R.id.iv_desc, "field 'mIvDesc'");
    view = finder.findRequiredView(source, R.id.iv_no_permission_edit, "field 'mIvNoPermissionEdit'");
    target.mIvNoPermissionEdit = (ImageView) finder.castView(view, R.id.iv_no_permission_edit, "field 'mIvNoPermissionEdit'");
    view = finder.findRequiredView(source, R.id.tv_required_input, "field 'mTvRequiredInput'");
    target.mTvRequiredInput = (TextView) finder.castView(view, R.id.tv_required_input, "field 'mTvRequiredInput'");
    view = finder.findRequiredView(source, R.id.custom_layout, "field 'mCustomLayout'");
    target.mCustomLayout = (CustomLayout) finder.castView(view, R.id.custom_layout, "field 'mCustomLayout'");
    view = finder.findRequiredView(source, R.id.ll_control_name, "field 'mLlControlName'");
    target.mLlControlName = (LinearLayout) finder.castView(view, R.id.ll_control_name, "field 'mLlControlName'");
    return unbinder;
  }

  /**
   * A subclass binder can override this to return an unbinder that also clears its own extra
   * fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends com.lorbedor.presentation.ui.task.viewholder.TaskControlStarViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A null target means the fields were already cleared, so repeating unbind is treated as an
      // error.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Clears exactly the seven fields that bind sets.
     */
    protected void unbind(T target) {
      target.mTvControlName = null;
      target.mStarBar = null;
      target.mIvDesc = null;
      target.mIvNoPermissionEdit = null;
      target.mTvRequiredInput = null;
      target.mCustomLayout = null;
      target.mLlControlName = null;
    }
  }
}
