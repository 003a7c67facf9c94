/*
 * Binds the file-message row's type label, icon and title views onto a ChatRightFileViewHolder,
 * after the parent binder has bound the shared right-side chat row views, and clears them on
 * unbind.
 */
package com.lorbedor.app.viewholders;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.lorbedor.R;

public class ChatRightFileViewHolder$$ViewBinder<T extends ChatRightFileViewHolder> extends com.lorbedor.app.viewholders.ChatRightViewHolder$$ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The parent's bind returns the unbinder built by createUnbinder, which is overridden below,
    // so this cast holds.
    InnerUnbinder<T> unbinder = (InnerUnbinder<T>) super.bind(finder, target, source);
    View view;
    // Each view is required: a layout missing one of these ids fails the bind, and the quoted
    // field name goes into that error.
    view = finder.findRequiredView(source, R.id.tv_type, "field 'tvType'");
    target.tvType = finder.castView(view, R.id.tv_type, "field 'tvType'");
    view = finder.findRequiredView(source, R.id.iv_icon, "field 'ivIcon'");
    target.ivIcon = finder.castView(view, R.id.iv_icon, "field 'ivIcon'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    return unbinder;
  }

  @Override
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends ChatRightFileViewHolder> extends com.lorbedor.app.viewholders.ChatRightViewHolder$$ViewBinder.InnerUnbinder<T> {

    protected InnerUnbinder(T target) {
      super(target);
    }

    @Override
    protected void unbind(T target) {
      // The parent's fields are cleared first, then this row's three.
      super.unbind(target);
      target.tvType = null;
      target.ivIcon = null;
      target.tvTitle = null;
    }
  }
}
