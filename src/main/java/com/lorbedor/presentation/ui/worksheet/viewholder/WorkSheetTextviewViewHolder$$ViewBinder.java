/*
 * Binds the single tv view into the holder's mTv and returns an unbinder that clears it again; the
 * unbinder throws if it is used a second time.
 */
package com.lorbedor.presentation.ui.worksheet.viewholder;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;

public class WorkSheetTextviewViewHolder$$ViewBinder<T extends WorkSheetTextviewViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.tv, "field 'mTv'");
    // tv must be a TextView in the inflated layout, because castView converts it to the field's
    // type. A missing view stops bind before any unbinder is returned.
    target.mTv = finder.castView(view, R.id.tv, "field 'mTv'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends WorkSheetTextviewViewHolder> implements Unbinder {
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
      target.mTv = null;
    }
  }
}
