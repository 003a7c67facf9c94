/*
 * Binds the six views of ForceUpdateActivity from its layout into the activity's fields and clears
 * them again. bind looks up each id through the Finder, casts the view and stores it on the
 * target, then returns an InnerUnbinder that holds that target. Calling unbind on it nulls the
 * same six fields and drops the target, so a second unbind fails.
 */
package com.lorbedor.presentation.ui.app;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;

public class ForceUpdateActivity$$ViewBinder<T extends ForceUpdateActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // The unbinder is created before any lookup. createUnbinder is protected so a subclass can
    // supply its own InnerUnbinder.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails with the quoted field description if the id is absent from source, so
    // every one of these ids must exist in the bound layout.
    view = finder.findRequiredView(source, R.id.iv_app_icon, "field 'mIvAppIcon'");
    target.mIvAppIcon = finder.castView(view, R.id.iv_app_icon, "field 'mIvAppIcon'");
    view = finder.findRequiredView(source, R.id.tv_update_content, "field 'mTvUpdateContent'");
    target.mTvUpdateContent = finder.castView(view, R.id.tv_update_content, "field 'mTvUpdateContent'");
    view = finder.findRequiredView(source, R.id.btn_update_now, "field 'mBtnUpdateNow'");
    target.mBtnUpdateNow = finder.castView(view, R.id.btn_update_now, "field 'mBtnUpdateNow'");
    view = finder.findRequiredView(source, R.id.tv_version, "field 'mTvVersion'");
    target.mTvVersion = finder.castView(view, R.id.tv_version, "field 'mTvVersion'");
    view = finder.findRequiredView(source, R.id.tv_size, "field 'mTvSize'");
    target.mTvSize = finder.castView(view, R.id.tv_size, "field 'mTvSize'");
    view = finder.findRequiredView(source, R.id.tv_force_tips, "field 'mTvForceTips'");
    target.mTvForceTips = finder.castView(view, R.id.tv_force_tips, "field 'mTvForceTips'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends ForceUpdateActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target doubles as the bound flag. It is null only after a previous unbind, so unbinding
      // twice throws.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Nulls exactly the fields that bind set, in the same order.
     */
    protected void unbind(T target) {
      target.mIvAppIcon = null;
      target.mTvUpdateContent = null;
      target.mBtnUpdateNow = null;
      target.mTvVersion = null;
      target.mTvSize = null;
      target.mTvForceTips = null;
    }
  }
}
