/*
 * Binds the item's rounded background, name text and icon from a source into its fields, and
 * returns an unbinder that nulls all three again. bind() looks up each id with findRequiredView,
 * then casts the view to the field's type. createUnbinder() lets a subclass supply its own
 * unbinder, and each unbinder can clear its target only once.
 */
package com.lorbedor.presentation.ui.apk.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.makeramen.roundedimageview.RoundedImageView;
import com.lorbedor.R;

public class AppEntityDataAdapterItem$$ViewBinder<T extends AppEntityDataAdapterItem> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails when the id is missing, and the quoted field name is used in that
    // failure message.
    view = finder.findRequiredView(source, R.id.iv_round_bg, "field 'mIvRoundBg'");
    target.mIvRoundBg = finder.castView(view, R.id.iv_round_bg, "field 'mIvRoundBg'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'mTvName'");
    target.mTvName = finder.castView(view, R.id.tv_name, "field 'mTvName'");
    view = finder.findRequiredView(source, R.id.iv_icon, "field 'mIvIcon'");
    target.mIvIcon = finder.castView(view, R.id.iv_icon, "field 'mIvIcon'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends AppEntityDataAdapterItem> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // The first call clears the target, so a repeated unbind() throws rather than touching
      // fields that were already cleared.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Nulls exactly the three fields that bind() set.
     */
    protected void unbind(T target) {
      target.mIvRoundBg = null;
      target.mTvName = null;
      target.mIvIcon = null;
    }
  }
}
