/*
 * Binds the one text view of a system message onto a ChatSystemViewHolder after the base chat
 * binder has bound the shared fields, and clears it again on unbind. If that id is missing or has
 * the wrong type, bind throws rather than leaving the field null.
 */
package com.lorbedor.app.viewholders;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.lorbedor.R;

public class ChatSystemViewHolder$$ViewBinder<T extends ChatSystemViewHolder> extends ChatBaseViewHolder$$ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    // The cast relies on the parent's bind creating its unbinder through the createUnbinder
    // override below.
    InnerUnbinder<T> unbinder = (InnerUnbinder<T>) super.bind(finder, target, source);
    View view;
    view = finder.findRequiredView(source, R.id.chat_tv_xiaomi, "field 'chat_tv_xiaomi'");
    target.chat_tv_xiaomi = finder.castView(view, R.id.chat_tv_xiaomi, "field 'chat_tv_xiaomi'");
    return unbinder;
  }

  @Override protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends ChatSystemViewHolder> extends ChatBaseViewHolder$$ViewBinder.InnerUnbinder<T> {
    protected InnerUnbinder(T target) {
      super(target);
    }

    @Override protected void unbind(T target) {
      super.unbind(target);
      target.chat_tv_xiaomi = null;
    }
  }
}
