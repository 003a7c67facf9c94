/*
 * Connects a task card holder to its five child views: each view is looked up by resource id in
 * the source, cast to the field's type and stored on the target. bind returns an unbinder that
 * later nulls the same fields, and that unbinder allows one unbind call.
 */
package com.lorbedor.presentation.ui.cooperation.viewholder;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;
import com.lorbedor.presentation.util.view.tag.TagLabel;

public class CardTaskDataViewHolder$$ViewBinder<T extends CardTaskDataViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder,final T target, Object source) {
    // The unbinder is built before any lookup through a protected factory, so a subclass can
    // return an InnerUnbinder whose unbind(T) also clears its own fields.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // The description string names the field in the error raised when the id is absent from the
    // layout.
    view = finder.findRequiredView(source, R.id.cb_finished, "field 'mCbFinished'");
    target.mCbFinished = finder.castView(view, R.id.cb_finished, "field 'mCbFinished'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'mTvName'");
    target.mTvName = finder.castView(view, R.id.tv_name, "field 'mTvName'");
    view = finder.findRequiredView(source, R.id.tv_tips, "field 'mTvTips'");
    target.mTvTips = finder.castView(view, R.id.tv_tips, "field 'mTvTips'");
    view = finder.findRequiredView(source, R.id.tl_task_color_tag, "field 'mTlTaskColorTag'");
    target.mTlTaskColorTag = finder.castView(view, R.id.tl_task_color_tag, "field 'mTlTaskColorTag'");
    view = finder.findRequiredView(source, R.id.view_task_finsished_click, "field 'mViewTaskFinsishedClick'");
    target.mViewTaskFinsishedClick = view;
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends CardTaskDataViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Dropping the target after the first call makes any repeat call fail here instead of
      // clearing the holder again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.mCbFinished = null;
      target.mTvName = null;
      target.mTvTips = null;
      target.mTlTaskColorTag = null;
      target.mViewTaskFinsishedClick = null;
    }
  }
}
