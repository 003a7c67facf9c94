/*
 * Connects a SelectWorkFlowFilterAppViewHolder to its layout. bind finds the app icon, its
 * surrounding container, the name text and the selection icon by id in source. It casts each one
 * onto the holder and returns an unbinder that nulls all four fields. The fields are valid only
 * between bind and unbind, and the unbinder may run once.
 */
package com.lorbedor.presentation.ui.workflow.adapter.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;

public class SelectWorkFlowFilterAppViewHolder$$ViewBinder<T extends SelectWorkFlowFilterAppViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is returned only after all four required views are found. A missing view ends
    // bind with an error naming the quoted field.
    InnerUnbinder unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.iv_app_icon, "field 'mIvAppIcon'");
    target.mIvAppIcon = finder.castView(view, R.id.iv_app_icon, "field 'mIvAppIcon'");
    // The container is bound separately from the icon because the holder recolours the container's
    // background drawable.
    view = finder.findRequiredView(source, R.id.rl_app_icon, "field 'mRlAppIcon'");
    target.mRlAppIcon = finder.castView(view, R.id.rl_app_icon, "field 'mRlAppIcon'");
    view = finder.findRequiredView(source, R.id.tv_apk_name, "field 'mTvApkName'");
    target.mTvApkName = finder.castView(view, R.id.tv_apk_name, "field 'mTvApkName'");
    view = finder.findRequiredView(source, R.id.iv_selected, "field 'mIvSelected'");
    target.mIvSelected = finder.castView(view, R.id.iv_selected, "field 'mIvSelected'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends SelectWorkFlowFilterAppViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target is cleared after the first unbind, so a repeated call throws.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.mIvAppIcon = null;
      target.mRlAppIcon = null;
      target.mTvApkName = null;
      target.mIvSelected = null;
    }
  }
}
