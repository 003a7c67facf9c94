/*
 * Binds a tag row's color circle, name text and selected-mark icon onto a TagViewHolder, and
 * returns an unbinder that nulls them again. Unlike the fragment binder, this class and its
 * unbinder are final and the clearing sits directly in unbind(), so the set of cleared fields
 * cannot be extended by subclassing.
 */
package com.lorbedor.presentation.ui.task;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;
import com.lorbedor.presentation.util.view.tag.TagCircleView;

public final class TaskFilterTagFragment$TagViewHolder$$ViewBinder<T extends TaskFilterTagFragment.TagViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = new InnerUnbinder<>(target);
    View view;
    // Each id must exist under the row view passed as source; the quoted text names the field in
    // the failure raised otherwise, and castView fails likewise on a wrong view type.
    view = finder.findRequiredView(source, R.id.tcv_tag_color, "field 'mTcvTagColor'");
    target.mTcvTagColor = (TagCircleView) finder.castView(view, R.id.tcv_tag_color, "field 'mTcvTagColor'");
    view = finder.findRequiredView(source, R.id.tv_tag_name, "field 'mTvTagName'");
    target.mTvTagName = (TextView) finder.castView(view, R.id.tv_tag_name, "field 'mTvTagName'");
    view = finder.findRequiredView(source, R.id.iv_tag_selected, "field 'mIvTagSelected'");
    target.mIvTagSelected = (ImageView) finder.castView(view, R.id.iv_tag_selected, "field 'mIvTagSelected'");
    return unbinder;
  }

  protected static final class InnerUnbinder<T extends TaskFilterTagFragment.TagViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Repeat calls throw, because target becomes null at the end of the first unbind.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      target.mTcvTagColor = null;
      target.mTvTagName = null;
      target.mIvTagSelected = null;

      target = null;
    }
  }
}
