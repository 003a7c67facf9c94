/*
 * Looks up the four views of a TaskControlViewHolder row by resource id, casts each to its field's
 * type and stores it on the holder. It returns an unbinder that later clears those same fields.
 * bind must run before the unbinder is used, and the unbinder works only once.
 */
package com.lorbedor.presentation.ui.task.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;

public class TaskControlViewHolder$$ViewBinder<T extends TaskControlViewHolder> implements ViewBinder<T> {
  /**
   * Every lookup is required, so the finder fails when an id is absent, and the quoted field
   * description names the field in that failure. source is the view tree the finder searches.
   */
  @Override public Unbinder bind(Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.tv_control_name, "field 'mTvControlName'");
    target.mTvControlName = finder.castView(view, R.id.tv_control_name, "field 'mTvControlName'");
    view = finder.findRequiredView(source, R.id.tv_control_value, "field 'mTvControlValue'");
    target.mTvControlValue = finder.castView(view, R.id.tv_control_value, "field 'mTvControlValue'");
    view = finder.findRequiredView(source, R.id.tv_unit, "field 'mTvUnit'");
    target.mTvUnit = finder.castView(view, R.id.tv_unit, "field 'mTvUnit'");
    view = finder.findRequiredView(source, R.id.iv_right_arrow, "field 'mIvRightArrow'");
    target.mIvRightArrow = finder.castView(view, R.id.iv_right_arrow, "field 'mIvRightArrow'");
    return unbinder;
  }

  /**
   * Overridable hook, so a subclass binder can return its own unbinder that also clears extra
   * fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends TaskControlViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    /**
     * Clearing works only once: the target reference is dropped after the first call, so a second
     * call throws instead of nulling the fields again.
     */
    @Override public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Nulls exactly the four fields assigned in bind, so the holder no longer holds the views.
     */
    protected void unbind(T target) {
      target.mTvControlName = null;
      target.mTvControlValue = null;
      target.mTvUnit = null;
      target.mIvRightArrow = null;
    }
  }
}
