/*
 * Binds and clears the mTvValue field of TitleBottomSheetAdapter.CommonSheetViewHolder for
 * ButterKnife. bind looks up the required tv_value view, casts it to DrawableBoundsTextView and
 * stores it. It returns an InnerUnbinder that later nulls the field again.
 */
package com.lorbedor.presentation.util.view.bottomsheet;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;
import com.lorbedor.presentation.util.view.DrawableBoundsTextView;

public class TitleBottomSheetAdapter$CommonSheetViewHolder$$ViewBinder<T extends TitleBottomSheetAdapter.CommonSheetViewHolder>
        implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails, naming the field in its message, when the layout has no tv_value
    // view.
    view = finder.findRequiredView(source, R.id.tv_value, "field 'mTvValue'");
    target.mTvValue = finder.<DrawableBoundsTextView>castView(view, R.id.tv_value, "field 'mTvValue'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends TitleBottomSheetAdapter.CommonSheetViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Unbinding a second time throws, because target is nulled after the first unbind.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.mTvValue = null;
    }
  }
}
