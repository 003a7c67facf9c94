/*
 * Looks up the cb_box and view_cover views under source and stores them in the holder's fields,
 * then returns an unbinder that sets both fields back to null. The unbinder may be used only once
 * per bind, and subclasses can replace it through createUnbinder or extend the clearing through
 * the protected unbind(T).
 */
package com.lorbedor.presentation.ui.worksheet.viewholder;

import android.view.View;
import android.widget.CheckBox;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;

public class WorkSheetTableViewSelectViewHolder$$ViewBinder<T extends WorkSheetTableViewSelectViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.cb_box, "field 'mCbBox'");
    target.mCbBox = finder.castView(view, R.id.cb_box, "field 'mCbBox'");
    view = finder.findRequiredView(source, R.id.view_cover, "field 'mViewCover'");
    target.mViewCover = view;
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends WorkSheetTableViewSelectViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second call finds target already null and throws, so each returned unbinder clears the
      // fields exactly once.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.mCbBox = null;
      target.mViewCover = null;
    }
  }
}
