/*
 * Binds the three child views of a sort-field list row to the holder's fields and clears them
 * again. bind looks each id up in the source as a required view, casts it to the field's type and
 * returns an InnerUnbinder that holds the target. Calling unbind on that object nulls the same
 * three fields.
 */
package com.lorbedor.presentation.ui.worksheet.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;

public class SelectWStSortFiledViewHolder$$ViewBinder<T extends SelectWStSortFiledViewHolder> implements ViewBinder<T> {
  @Override public Unbinder bind(final Finder finder, T target, Object source) {
    InnerUnbinder unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails if the id is missing, and castView fails if the view has the wrong
    // type. The quoted field name only labels that failure.
    view = finder.findRequiredView(source, R.id.iv_type, "field 'mIvType'");
    target.mIvType = finder.castView(view, R.id.iv_type, "field 'mIvType'");
    view = finder.findRequiredView(source, R.id.tv_control_name, "field 'mTvControlName'");
    target.mTvControlName = finder.castView(view, R.id.tv_control_name, "field 'mTvControlName'");
    view = finder.findRequiredView(source, R.id.tv_asnc, "field 'mTvAsnc'");
    target.mTvAsnc = finder.castView(view, R.id.tv_asnc, "field 'mTvAsnc'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends SelectWStSortFiledViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      // unbind works only once: the first call clears the fields and sets target to null, so a
      // repeat call throws here.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.mIvType = null;
      target.mTvControlName = null;
      target.mTvAsnc = null;
    }
  }
}
