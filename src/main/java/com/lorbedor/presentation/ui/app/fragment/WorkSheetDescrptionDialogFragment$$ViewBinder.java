/*
 * Binds the dialog fragment's four view fields from a root view and returns an unbinder that sets
 * them back to null. bind looks up each id with findRequiredView, casts it to the field's type and
 * assigns it. InnerUnbinder keeps the target until unbind clears the fields and then drops the
 * target, so unbind can run only once.
 */
package com.lorbedor.presentation.ui.app.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;

public class WorkSheetDescrptionDialogFragment$$ViewBinder<T extends WorkSheetDescrptionDialogFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // The quoted field description is the text ButterKnife puts in its error when a required view
    // id is missing from the layout.
    view = finder.findRequiredView(source, R.id.iv_close, "field 'mIvClose'");
    target.mIvClose = finder.castView(view, R.id.iv_close, "field 'mIvClose'");
    view = finder.findRequiredView(source, R.id.tv_edit, "field 'mTvEdit'");
    target.mTvEdit = finder.castView(view, R.id.tv_edit, "field 'mTvEdit'");
    view = finder.findRequiredView(source, R.id.tv_desc, "field 'mTvDesc'");
    target.mTvDesc = finder.castView(view, R.id.tv_desc, "field 'mTvDesc'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'mTvTitle'");
    target.mTvTitle = finder.castView(view, R.id.tv_title, "field 'mTvTitle'");
    return unbinder;
  }

  /**
   * Protected so that a binder for a subclass can return an unbinder that also clears that
   * subclass's fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends WorkSheetDescrptionDialogFragment> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // The target is set to null at the end of the first unbind, so any second call lands here
      // and throws.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.mIvClose = null;
      target.mTvEdit = null;
      target.mTvDesc = null;
      target.mTvTitle = null;
    }
  }
}
