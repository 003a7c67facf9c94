/*
 * Looks up seven views of an AppDetailActivity layout by resource id, casts each to its field's
 * type and stores it on the target. bind returns an InnerUnbinder that holds the target, and its
 * unbind nulls exactly those seven fields. The unbinder may be released once: after the first
 * unbind the target reference is cleared, so a second call throws.
 */
package com.lorbedor.presentation.ui.app;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;

public class AppDetailActivity$$ViewBinder<T extends AppDetailActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // Created first so that a subclass overriding createUnbinder can supply its own unbinder; it
    // only holds the target and touches no views during binding.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // Each pair first finds the view as required, then casts it; the quoted field name is passed
    // along so that a missing or mistyped view is reported against that field.
    view = (View) finder.findRequiredView(source, R.id.my_toolbar, "field 'mMyToolbar'");
    target.mMyToolbar = (Toolbar) finder.castView(view, R.id.my_toolbar, "field 'mMyToolbar'");
    view = (View) finder.findRequiredView(source, R.id.fr_container, "field 'mFrContainer'");
    target.mFrContainer = (FrameLayout) finder.castView(view, R.id.fr_container, "field 'mFrContainer'");
    view = (View) finder.findRequiredView(source, R.id.iv_icon, "field 'mIvIcon'");
    target.mIvIcon = (ImageView) finder.castView(view, R.id.iv_icon, "field 'mIvIcon'");
    view = (View) finder.findRequiredView(source, R.id.iv_desc, "field 'mIvDesc'");
    target.mIvDesc = (ImageView) finder.castView(view, R.id.iv_desc, "field 'mIvDesc'");
    view = (View) finder.findRequiredView(source, R.id.ll_tiltle_icon, "field 'mLlTiltleIcon'");
    target.mLlTiltleIcon = (LinearLayout) finder.castView(view, R.id.ll_tiltle_icon, "field 'mLlTiltleIcon'");
    view = (View) finder.findRequiredView(source, R.id.tv_app_name, "field 'mTvAppName'");
    target.mTvAppName = (TextView) finder.castView(view, R.id.tv_app_name, "field 'mTvAppName'");
    view = (View) finder.findRequiredView(source, R.id.ll_back_click, "field 'mLlBackClick'");
    target.mLlBackClick = (LinearLayout) finder.castView(view, R.id.ll_back_click, "field 'mLlBackClick'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends AppDetailActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A null target marks the bindings as already released, so a repeated unbind fails at once
      // instead of clearing fields a second time.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Overridable hook that must clear the same fields bind assigned, so the activity keeps no
     * view references after unbinding.
     */
    protected void unbind(T target) {
      target.mMyToolbar = null;
      target.mFrContainer = null;
      target.mIvIcon = null;
      target.mIvDesc = null;
      target.mLlTiltleIcon = null;
      target.mTvAppName = null;
      target.mLlBackClick = null;
    }
  }
}
