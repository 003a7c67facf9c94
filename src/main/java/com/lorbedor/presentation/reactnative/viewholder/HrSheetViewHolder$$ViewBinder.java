/*
 * Binds the two views of a HrSheetViewHolder for ButterKnife and returns an Unbinder that clears
 * them later. bind looks up each required view by id inside source, casts it to the field's type
 * and stores it on the target. The returned InnerUnbinder holds the target until unbind sets both
 * fields to null.
 */
package com.lorbedor.presentation.reactnative.viewholder;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;
import com.lorbedor.presentation.util.view.DrawableBoundsTextView;

public class HrSheetViewHolder$$ViewBinder<T extends HrSheetViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created before any lookup. If findRequiredView throws for a missing id, the
    // exception propagates and the target is left partly filled.
    InnerUnbinder<T> inner = createUnbinder(target);
    Object view;
    view = finder.findRequiredView(source, R.id.tv_content, "field 'mTvContent'");
    target.mTvContent = finder.castView((android.view.View) view, R.id.tv_content, "field 'mTvContent'");
    view = finder.findRequiredView(source, R.id.iv_icon, "field 'mIvIcon'");
    target.mIvIcon = finder.castView((android.view.View) view, R.id.iv_icon, "field 'mIvIcon'");
    return inner;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends HrSheetViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Setting target to null after unbinding makes unbind single-use, so a second call fails
      // here instead of touching the fields again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.mTvContent = null;
      target.mIvIcon = null;
    }
  }
}
