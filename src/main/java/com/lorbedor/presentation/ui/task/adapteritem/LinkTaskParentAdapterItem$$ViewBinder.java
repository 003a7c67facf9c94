/*
 * Wires the two views of a LinkTaskParentAdapterItem row to its fields and clears them again. bind
 * finds each required view in source by resource id, casts it to the field's declared type and
 * stores it on target. It then returns an InnerUnbinder that holds the same target, and that
 * unbinder's unbind nulls those fields and then refuses any later call.
 */
package com.lorbedor.presentation.ui.task.adapteritem;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.makeramen.roundedimageview.RoundedImageView;
import com.lorbedor.R;

public class LinkTaskParentAdapterItem$$ViewBinder<T extends LinkTaskParentAdapterItem> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // The unbinder is obtained through the protected createUnbinder before any lookup, so a
    // subclass can return its own InnerUnbinder with extra cleanup.
    InnerUnbinder unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails if the id is missing, and the quoted field description is passed so
    // that failure names the field.
    view = finder.findRequiredView(source, R.id.iv_avatar, "field 'mIvAvatar'");
    target.mIvAvatar = finder.castView(view, R.id.iv_avatar, "field 'mIvAvatar'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'mTvTitle'");
    target.mTvTitle = finder.castView(view, R.id.tv_title, "field 'mTvTitle'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends LinkTaskParentAdapterItem> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Nulling target after the first unbind makes a second call throw instead of clearing fields
      // again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.mIvAvatar = null;
      target.mTvTitle = null;
    }
  }
}
