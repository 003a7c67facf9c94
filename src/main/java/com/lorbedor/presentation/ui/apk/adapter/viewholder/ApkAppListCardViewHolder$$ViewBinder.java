/*
 * Binds the icon, name and background fields of an ApkAppListCardViewHolder to views found by id
 * in a source, and returns an Unbinder that nulls them again. Every lookup is required, and each
 * view is cast to its field's declared type. For iv_background that type is LinearLayout, so the
 * layout must use a LinearLayout for that id. InnerUnbinder allows exactly one unbind.
 */
package com.lorbedor.presentation.ui.apk.adapter.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;

public class ApkAppListCardViewHolder$$ViewBinder<T extends com.lorbedor.presentation.ui.apk.adapter.viewholder.ApkAppListCardViewHolder> implements ViewBinder<T> {
  @SuppressWarnings("unchecked")
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    // Created first, so it exists even though the fields are only assigned afterwards.
    InnerUnbinder unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.iv_app_icon, "field 'mIvAppIcon'");
    target.mIvAppIcon = (ImageView) finder.castView(view, R.id.iv_app_icon, "field 'mIvAppIcon'");
    view = finder.findRequiredView(source, R.id.tv_app_name, "field 'mTvAppName'");
    target.mTvAppName = (TextView) finder.castView(view, R.id.tv_app_name, "field 'mTvAppName'");
    view = finder.findRequiredView(source, R.id.iv_background, "field 'mIvBackground'");
    // Cast to LinearLayout to match the field's declared type; any other view class under this id
    // fails at castView.
    target.mIvBackground = (LinearLayout) finder.castView(view, R.id.iv_background, "field 'mIvBackground'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends com.lorbedor.presentation.ui.apk.adapter.viewholder.ApkAppListCardViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A repeated unbind throws, because the first call leaves target null.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Clears the same three fields bind assigned.
     */
    protected void unbind(T target) {
      target.mIvAppIcon = null;
      target.mTvAppName = null;
      target.mIvBackground = null;
    }
  }
}
