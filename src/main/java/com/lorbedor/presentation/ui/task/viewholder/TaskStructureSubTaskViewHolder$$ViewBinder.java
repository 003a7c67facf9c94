/*
 * Looks up the four views of a TaskStructureSubTaskViewHolder row by resource id, casts each to
 * its field's type and stores it on the holder. It returns an unbinder that clears them again
 * exactly once.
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

public class TaskStructureSubTaskViewHolder$$ViewBinder<T extends TaskStructureSubTaskViewHolder> implements ViewBinder<T> {
  /**
   * Every view is required, and the quoted field description names the field when its id cannot be
   * found in source.
   */
  @Override public Unbinder bind(Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.tv_task_name, "field 'mTvTaskName'");
    target.mTvTaskName = finder.castView(view, R.id.tv_task_name, "field 'mTvTaskName'");
    view = finder.findRequiredView(source, R.id.iv_task_charger, "field 'mIvTaskCharger'");
    target.mIvTaskCharger = finder.castView(view, R.id.iv_task_charger, "field 'mIvTaskCharger'");
    view = finder.findRequiredView(source, R.id.tv_delete_task, "field 'mTvDeleteTask'");
    target.mTvDeleteTask = finder.castView(view, R.id.tv_delete_task, "field 'mTvDeleteTask'");
    view = finder.findRequiredView(source, R.id.rl_task_right, "field 'mRlTaskRight'");
    target.mRlTaskRight = finder.castView(view, R.id.rl_task_right, "field 'mRlTaskRight'");
    return unbinder;
  }

  /**
   * Overridable hook, so a subclass binder can return an unbinder that clears additional fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends TaskStructureSubTaskViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    /**
     * The target is nulled after the first call, so a repeated unbind throws
     * IllegalStateException.
     */
    @Override public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Nulls the same four fields that bind assigned.
     */
    protected void unbind(T target) {
      target.mTvTaskName = null;
      target.mIvTaskCharger = null;
      target.mTvDeleteTask = null;
      target.mRlTaskRight = null;
    }
  }
}
