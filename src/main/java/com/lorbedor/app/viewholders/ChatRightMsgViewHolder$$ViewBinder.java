/*
 * Binds the text view tvMsg after the parent's bindings and clears it after the parent's unbind.
 * tv_refer and iv_quote are not bound here; the holder looks those up itself.
 */
package com.lorbedor.app.viewholders;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.lorbedor.R;
import com.lorbedor.app.views.gifview.MyTextViewEx;

public class ChatRightMsgViewHolder$$ViewBinder<T extends ChatRightMsgViewHolder> extends ChatRightViewHolder$$ViewBinder<T> {
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    // Relies on super.bind returning this class's InnerUnbinder, which the createUnbinder override
    // below provides.
    InnerUnbinder unbinder = (InnerUnbinder) super.bind(finder, target, source);

    View view;
    // tv_msg must exist and be a MyTextViewEx, or binding throws.
    view = finder.findRequiredView(source, R.id.tv_msg, "field 'tvMsg'");
    target.tvMsg = finder.castView(view, R.id.tv_msg, "field 'tvMsg'");
    return unbinder;
  }

  @Override protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends ChatRightMsgViewHolder> extends ChatRightViewHolder$$ViewBinder.InnerUnbinder<T> {
    protected InnerUnbinder(T target) {
      super(target);
    }

    @Override protected void unbind(T target) {
      super.unbind(target);

      target.tvMsg = null;
    }
  }
}
