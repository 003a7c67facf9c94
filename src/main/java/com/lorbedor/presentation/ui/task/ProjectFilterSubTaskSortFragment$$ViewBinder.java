/*
 * Binds the nine view fields of a ProjectFilterSubTaskSortFragment to views looked up by id in the
 * given source, and returns an unbinder that sets those same fields back to null. bind looks up
 * each view, casts it to the field's type and assigns it. The returned unbinder may be used only
 * once to clear the fields.
 */
package com.lorbedor.presentation.ui.task;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;
import com.lorbedor.presentation.util.view.DrawableBoundsRadioButton;

public class ProjectFilterSubTaskSortFragment$$ViewBinder<T extends ProjectFilterSubTaskSortFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    // Each lookup is required: the quoted field description goes into the IllegalStateException
    // that Butter Knife's Finder raises when the id is absent from the layout or the view has
    // another type, so a layout change fails at bind time instead of leaving a null field.
    View view;
    view = finder.findRequiredView(source, R.id.iv_back, "field 'mIvBack'");
    target.mIvBack = finder.castView(view, R.id.iv_back, "field 'mIvBack'");
    view = finder.findRequiredView(source, R.id.fl_top, "field 'mFlTop'");
    target.mFlTop = finder.castView(view, R.id.fl_top, "field 'mFlTop'");
    view = finder.findRequiredView(source, R.id.v_divider, "field 'mVDivider'");
    // No cast is needed here because mVDivider is declared as a plain View.
    target.mVDivider = view;
    view = finder.findRequiredView(source, R.id.rb_sub_task_sort_last_modified, "field 'mRbSubTaskSortLastModified'");
    target.mRbSubTaskSortLastModified = finder.castView(view, R.id.rb_sub_task_sort_last_modified, "field 'mRbSubTaskSortLastModified'");
    view = finder.findRequiredView(source, R.id.rb_sub_task_sort_expire_date, "field 'mRbSubTaskSortExpireDate'");
    target.mRbSubTaskSortExpireDate = finder.castView(view, R.id.rb_sub_task_sort_expire_date, "field 'mRbSubTaskSortExpireDate'");
    view = finder.findRequiredView(source, R.id.rb_sub_task_sort_create_time, "field 'mRbSubTaskSortCreateTime'");
    target.mRbSubTaskSortCreateTime = finder.castView(view, R.id.rb_sub_task_sort_create_time, "field 'mRbSubTaskSortCreateTime'");
    view = finder.findRequiredView(source, R.id.rb_sub_task_sort_charger, "field 'mRbSubTaskSortCharger'");
    target.mRbSubTaskSortCharger = finder.castView(view, R.id.rb_sub_task_sort_charger, "field 'mRbSubTaskSortCharger'");
    view = finder.findRequiredView(source, R.id.rb_sub_task_sort_letter, "field 'mRbSubTaskSortLetter'");
    target.mRbSubTaskSortLetter = finder.castView(view, R.id.rb_sub_task_sort_letter, "field 'mRbSubTaskSortLetter'");
    view = finder.findRequiredView(source, R.id.rg_sub_task_sort, "field 'mRgSubTaskSort'");
    target.mRgSubTaskSort = finder.castView(view, R.id.rg_sub_task_sort, "field 'mRgSubTaskSort'");
    return unbinder;
  }

  /**
   * Being protected and separate from bind lets a subclassing binder supply its own InnerUnbinder
   * that clears further fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends ProjectFilterSubTaskSortFragment> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Setting target to null after the first call makes the unbinder single-use, so a second
      // unbind() throws here.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Must clear every field assigned in bind; a field added there but not here keeps a reference
     * to the old view after unbinding.
     */
    protected void unbind(T target) {
      target.mIvBack = null;
      target.mFlTop = null;
      target.mVDivider = null;
      target.mRbSubTaskSortLastModified = null;
      target.mRbSubTaskSortExpireDate = null;
      target.mRbSubTaskSortCreateTime = null;
      target.mRbSubTaskSortCharger = null;
      target.mRbSubTaskSortLetter = null;
      target.mRgSubTaskSort = null;
    }
  }
}
