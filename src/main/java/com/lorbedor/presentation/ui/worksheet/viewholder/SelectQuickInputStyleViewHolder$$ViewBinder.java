/*
 * Puts the two required views of a SelectQuickInputStyleViewHolder row into its fields using
 * ButterKnife's Finder, and returns an Unbinder that clears them again. bind looks up each id in
 * the source, casts the view to the field's type and assigns it, then returns the unbinder from
 * createUnbinder. The first unbind nulls both fields and a second call throws.
 */
package com.lorbedor.presentation.ui.worksheet.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;

public class SelectQuickInputStyleViewHolder$$ViewBinder<T extends SelectQuickInputStyleViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    InnerUnbinder<T> innerUnbinder = createUnbinder(target);
    View view;
    // The quoted field description is used in the Finder's error if iv_style is missing from the
    // inflated row.
    view = finder.findRequiredView(source, R.id.iv_style, "field 'mIvStyle'");
    target.mIvStyle = finder.castView(view, R.id.iv_style, "field 'mIvStyle'");
    view = finder.findRequiredView(source, R.id.tv_style, "field 'mTvStyle'");
    target.mTvStyle = finder.castView(view, R.id.tv_style, "field 'mTvStyle'");
    return innerUnbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends SelectQuickInputStyleViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Because target is nulled after the first call, a repeated unbind fails loudly instead of
      // clearing again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.mIvStyle = null;
      target.mTvStyle = null;
    }
  }
}
