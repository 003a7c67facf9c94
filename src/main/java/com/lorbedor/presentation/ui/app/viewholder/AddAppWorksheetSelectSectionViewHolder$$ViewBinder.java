/*
 * Connects the worksheet section holder to its layout. bind looks up the tv_name view in the
 * source, casts it and stores it in the holder's mTvName. The unbinder it returns later clears
 * that field. The unbinder works only once, because unbind nulls its own target and a second call
 * then throws.
 */
package com.lorbedor.presentation.ui.app.viewholder;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;

public class AddAppWorksheetSelectSectionViewHolder$$ViewBinder<T extends AddAppWorksheetSelectSectionViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails when the id is absent from the source, and the quoted text names the
    // field in that error.
    view = finder.findRequiredView(source, R.id.tv_name, "field 'mTvName'");
    target.mTvName = finder.castView(view, R.id.tv_name, "field 'mTvName'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends AddAppWorksheetSelectSectionViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.mTvName = null;
    }
  }
}
