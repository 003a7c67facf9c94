/*
 * Binds EditPermissionViewHolder's name text and selection icon by id with ButterKnife's finder.
 * It returns an unbinder that nulls both fields, and that unbinder throws if it is used twice.
 */
package com.lorbedor.presentation.ui.worksheet.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;

/**
 * Each required lookup fails with the quoted field name when the view is absent.
 */
public class EditPermissionViewHolder$$ViewBinder<T extends com.lorbedor.presentation.ui.worksheet.viewholder.EditPermissionViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created before the lookups and keeps the same target they fill.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.tv_name, "field 'mTvName'");
    target.mTvName = (TextView) finder.castView(view, R.id.tv_name, "field 'mTvName'");
    view = finder.findRequiredView(source, R.id.iv_selected, "field 'mIvSelected'");
    target.mIvSelected = (ImageView) finder.castView(view, R.id.iv_selected, "field 'mIvSelected'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends com.lorbedor.presentation.ui.worksheet.viewholder.EditPermissionViewHolder> implements Unbinder {
    /**
     * Cleared to null after the first unbind, which is how a repeated unbind is detected.
     */
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Guards against releasing the same bindings twice.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Drops both view references so the holder no longer keeps them alive.
     */
    protected void unbind(T target) {
      target.mTvName = null;
      target.mIvSelected = null;
    }
  }
}
