/*
 * Wires the three views of a deleted-relevance row into its holder's fields, and returns an
 * unbinder that clears them again. bind looks up each required view by id in the source, casts it
 * to the field's type and stores it on the target. The unbinder keeps the target until its single
 * allowed unbind call, which nulls the same three fields.
 */
package com.lorbedor.presentation.ui.task.viewholder.relevance;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;

public class RelevanceDeletedViewHolder$$ViewBinder<T extends RelevanceDeletedViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // The quoted field description names the field in the error raised when the view is missing or
    // has the wrong type.
    view = (View) finder.findRequiredView(source, R.id.iv_icon, "field 'mIvIcon'");
    target.mIvIcon = (ImageView) finder.castView(view, R.id.iv_icon, "field 'mIvIcon'");
    view = (View) finder.findRequiredView(source, R.id.iv_clear, "field 'mIvClear'");
    target.mIvClear = (ImageView) finder.castView(view, R.id.iv_clear, "field 'mIvClear'");
    view = (View) finder.findRequiredView(source, R.id.tv_name, "field 'mTvName'");
    target.mTvName = (TextView) finder.castView(view, R.id.tv_name, "field 'mTvName'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends RelevanceDeletedViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // The first unbind drops the target reference, so any later call throws instead of clearing
      // the fields twice.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.mIvIcon = null;
      target.mIvClear = null;
      target.mTvName = null;
    }
  }
}
