/*
 * Binds the root ConstraintLayout, background, icon and name fields of an
 * ApkAppListItemActivityViewHolder to views found by id in a source, and returns an Unbinder that
 * nulls all four. Each lookup is required and each result is cast to its field's type, so the
 * layout must provide all four ids with matching view classes. The InnerUnbinder keeps the holder
 * until its one permitted unbind call, and a further call throws.
 */
package com.lorbedor.presentation.ui.apk.adapter.viewholder;

import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;

public class ApkAppListItemActivityViewHolder$$ViewBinder<T extends com.lorbedor.presentation.ui.apk.adapter.viewholder.ApkAppListItemActivityViewHolder> implements ViewBinder<T> {
  @SuppressWarnings("unchecked")
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder unbinder = createUnbinder(target);
    View view;
    // The root is looked up first and assigned to a public field, so code outside the holder can
    // read it once binding is done.
    view = finder.findRequiredView(source, R.id.cl_root, "field 'mConstraintLayout'");
    target.mConstraintLayout = (ConstraintLayout) finder.castView(view, R.id.cl_root, "field 'mConstraintLayout'");
    view = finder.findRequiredView(source, R.id.iv_background, "field 'mIvBackground'");
    target.mIvBackground = (ImageView) finder.castView(view, R.id.iv_background, "field 'mIvBackground'");
    view = finder.findRequiredView(source, R.id.iv_app_icon, "field 'mIvAppIcon'");
    target.mIvAppIcon = (ImageView) finder.castView(view, R.id.iv_app_icon, "field 'mIvAppIcon'");
    view = finder.findRequiredView(source, R.id.tv_app_name, "field 'mTvAppName'");
    target.mTvAppName = (TextView) finder.castView(view, R.id.tv_app_name, "field 'mTvAppName'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends com.lorbedor.presentation.ui.apk.adapter.viewholder.ApkAppListItemActivityViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Guards against a second unbind: target is null after the first one.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Nulls all four fields, including the public root, so outside readers see null after
     * unbinding.
     */
    protected void unbind(T target) {
      target.mConstraintLayout = null;
      target.mIvBackground = null;
      target.mIvAppIcon = null;
      target.mTvAppName = null;
    }
  }
}
