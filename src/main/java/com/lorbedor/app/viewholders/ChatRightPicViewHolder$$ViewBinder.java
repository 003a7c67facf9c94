/*
 * Binds the picture view, its progress layout and its progress text after the parent's bindings,
 * and clears those three fields after the parent's unbind.
 */
package com.lorbedor.app.viewholders;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.lorbedor.R;

public class ChatRightPicViewHolder$$ViewBinder<T extends ChatRightPicViewHolder> extends ChatRightViewHolder$$ViewBinder<T> {
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    // The cast expects super.bind to return this class's InnerUnbinder, which createUnbinder below
    // supplies. Another type would throw before any picture view is bound.
    InnerUnbinder unbinder = (InnerUnbinder) super.bind(finder, target, source);

    View view;
    // Each view must exist and match its field's type (FrameLayout for the progress layout), or
    // Butterknife throws an error naming the quoted field.
    view = finder.findRequiredView(source, R.id.sdv_pic, "field 'sdvPic'");
    target.sdvPic = finder.castView(view, R.id.sdv_pic, "field 'sdvPic'");
    view = finder.findRequiredView(source, R.id.layout_pic_progress, "field 'mLayoutPicProgress'");
    target.mLayoutPicProgress = finder.castView(view, R.id.layout_pic_progress, "field 'mLayoutPicProgress'");
    view = finder.findRequiredView(source, R.id.tv_pic_progress, "field 'mTvPicProgress'");
    target.mTvPicProgress = finder.castView(view, R.id.tv_pic_progress, "field 'mTvPicProgress'");
    return unbinder;
  }

  @Override protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends ChatRightPicViewHolder> extends ChatRightViewHolder$$ViewBinder.InnerUnbinder<T> {
    protected InnerUnbinder(T target) {
      super(target);
    }

    @Override protected void unbind(T target) {
      super.unbind(target);

      target.sdvPic = null;
      target.mLayoutPicProgress = null;
      target.mTvPicProgress = null;
    }
  }
}
