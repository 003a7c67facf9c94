/*
 * Looks up the five views of a TaskStructureParentTaskViewHolder row by resource id and stores
 * them on the holder. It returns an unbinder that clears those fields once.
 */
package com.lorbedor.presentation.ui.task.viewholder;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.makeramen.roundedimageview.RoundedImageView;
import com.lorbedor.R;

public class TaskStructureParentTaskViewHolder$$ViewBinder<T extends TaskStructureParentTaskViewHolder> implements ViewBinder<T> {
  /**
   * Every lookup is required and fails, naming the quoted field, if its id is absent. mIvEmpty3 is
   * declared as a plain View, so it is stored without a cast, while the other four views are cast
   * to their field types.
   */
  @Override public Unbinder bind(Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.iv_empty3, "field 'mIvEmpty3'");
    target.mIvEmpty3 = view;
    view = finder.findRequiredView(source, R.id.tv_task_name, "field 'mTvTaskName'");
    target.mTvTaskName = finder.castView(view, R.id.tv_task_name, "field 'mTvTaskName'");
    view = finder.findRequiredView(source, R.id.iv_task_charger, "field 'mIvTaskCharger'");
    target.mIvTaskCharger = finder.castView(view, R.id.iv_task_charger, "field 'mIvTaskCharger'");
    view = finder.findRequiredView(source, R.id.tv_modify, "field 'mTvModify'");
    target.mTvModify = finder.castView(view, R.id.tv_modify, "field 'mTvModify'");
    view = finder.findRequiredView(source, R.id.rl_task_right, "field 'mRlTaskRight'");
    target.mRlTaskRight = finder.castView(view, R.id.rl_task_right, "field 'mRlTaskRight'");
    return unbinder;
  }

  /**
   * Overridable, so a subclass can supply an unbinder that clears more fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends TaskStructureParentTaskViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    /**
     * The target is dropped after the first call, so calling unbind again throws
     * IllegalStateException rather than clearing the fields twice.
     */
    @Override public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Clears the same five fields that bind assigned.
     */
    protected void unbind(T target) {
      target.mIvEmpty3 = null;
      target.mTvTaskName = null;
      target.mIvTaskCharger = null;
      target.mTvModify = null;
      target.mRlTaskRight = null;
    }
  }
}
