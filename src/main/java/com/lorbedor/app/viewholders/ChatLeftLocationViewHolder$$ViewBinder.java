/*
 * Extends the ChatLeftViewHolder binder to fill the map image, title and address views of a
 * ChatLeftLocationViewHolder once the parent's fields are bound. Its unbinder clears the parent's
 * fields and then these three.
 */
package com.lorbedor.app.viewholders;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.lorbedor.R;

public class ChatLeftLocationViewHolder$$ViewBinder<T extends ChatLeftLocationViewHolder> extends com.lorbedor.app.viewholders.ChatLeftViewHolder$$ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The cast expects the parent's bind to return this file's InnerUnbinder, which the
    // createUnbinder override below provides.
    InnerUnbinder<T> unbinder = (InnerUnbinder<T>) super.bind(finder, target, source);
    View view;
    view = finder.findRequiredView(source, R.id.iv_map, "field 'mIvMap'");
    target.mIvMap = finder.castView(view, R.id.iv_map, "field 'mIvMap'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'mTvTitle'");
    target.mTvTitle = finder.castView(view, R.id.tv_title, "field 'mTvTitle'");
    // The id and field names keep their doubled tv prefix; the layout must define tv_tv_address
    // for binding to succeed.
    view = finder.findRequiredView(source, R.id.tv_tv_address, "field 'mTvTvAddress'");
    target.mTvTvAddress = finder.castView(view, R.id.tv_tv_address, "field 'mTvTvAddress'");
    return unbinder;
  }

  @Override
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends ChatLeftLocationViewHolder> extends com.lorbedor.app.viewholders.ChatLeftViewHolder$$ViewBinder.InnerUnbinder<T> {

    protected InnerUnbinder(T target) {
      super(target);
    }

    @Override
    protected void unbind(T target) {
      super.unbind(target);
      target.mIvMap = null;
      target.mTvTitle = null;
      target.mTvTvAddress = null;
    }
  }
}
