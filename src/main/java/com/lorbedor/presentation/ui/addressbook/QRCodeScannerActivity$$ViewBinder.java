/*
 * Looks up each required view of a QRCodeScannerActivity layout by resource id, casts it, and
 * stores it in the matching activity field, then returns an unbinder that later clears those same
 * fields. bind must run before any of those fields is read. The returned unbinder holds the
 * activity until its unbind is called, and it may be called only once.
 */
package com.lorbedor.presentation.ui.addressbook;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;

public class QRCodeScannerActivity$$ViewBinder<T extends QRCodeScannerActivity> implements ViewBinder<T> {
  /**
   * Each lookup uses ButterKnife's findRequiredView, which fails when the id is absent from
   * source; the quoted string names the field for that error. castView then converts the view to
   * the field's declared type.
   */
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created before any lookup so it already holds the target when bind returns
    // it.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    // One local is reused for every lookup; each view is only needed until it is cast into its
    // field.
    View view;
    view = finder.findRequiredView(source, R.id.tv_handle_input, "field 'mTvHandleInput'");
    target.mTvHandleInput = finder.castView(view, R.id.tv_handle_input, "field 'mTvHandleInput'");
    view = finder.findRequiredView(source, R.id.fl_container, "field 'mFlContainer'");
    target.mFlContainer = finder.castView(view, R.id.fl_container, "field 'mFlContainer'");
    view = finder.findRequiredView(source, R.id.iv_close, "field 'mIvClose'");
    target.mIvClose = finder.castView(view, R.id.iv_close, "field 'mIvClose'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'mTvTitle'");
    target.mTvTitle = finder.castView(view, R.id.tv_title, "field 'mTvTitle'");
    view = finder.findRequiredView(source, R.id.tv_title2, "field 'mTvTitle2'");
    target.mTvTitle2 = finder.castView(view, R.id.tv_title2, "field 'mTvTitle2'");
    view = finder.findRequiredView(source, R.id.tv_balanceTime, "field 'mTvBalanceTime'");
    target.mTvBalanceTime = finder.castView(view, R.id.tv_balanceTime, "field 'mTvBalanceTime'");
    view = finder.findRequiredView(source, R.id.iv_select_image, "field 'mIvSelectImage'");
    target.mIvSelectImage = finder.castView(view, R.id.iv_select_image, "field 'mIvSelectImage'");
    view = finder.findRequiredView(source, R.id.iv_lightOn, "field 'mIvLightOn'");
    target.mIvLightOn = finder.castView(view, R.id.iv_lightOn, "field 'mIvLightOn'");
    view = finder.findRequiredView(source, R.id.ll_right_top_action, "field 'mLlRightTopAction'");
    target.mLlRightTopAction = finder.castView(view, R.id.ll_right_top_action, "field 'mLlRightTopAction'");
    view = finder.findRequiredView(source, R.id.rl_time, "field 'mRlTime'");
    target.mRlTime = finder.castView(view, R.id.rl_time, "field 'mRlTime'");
    view = finder.findRequiredView(source, R.id.tv_desc, "field 'mTvDesc'");
    target.mTvDesc = finder.castView(view, R.id.tv_desc, "field 'mTvDesc'");
    view = finder.findRequiredView(source, R.id.tv_desc2, "field 'mTvDesc2'");
    target.mTvDesc2 = finder.castView(view, R.id.tv_desc2, "field 'mTvDesc2'");
    view = finder.findRequiredView(source, R.id.ll_top_bar, "field 'mLlTopBar'");
    target.mLlTopBar = finder.castView(view, R.id.ll_top_bar, "field 'mLlTopBar'");
    view = finder.findRequiredView(source, R.id.tv_skip, "field 'mTvSkip'");
    target.mTvSkip = finder.castView(view, R.id.tv_skip, "field 'mTvSkip'");
    return unbinder;
  }

  /**
   * Overriding this lets a subclass return its own InnerUnbinder that clears extra fields in
   * unbind(T).
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  /**
   * Keeps the bound activity only until unbind runs, then drops it.
   */
  protected static class InnerUnbinder<T extends QRCodeScannerActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    /**
     * Final, so the single-use guard cannot be bypassed: target is nulled after the first call,
     * and a second call throws IllegalStateException.
     */
    @Override public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Nulls each of the 14 fields that bind sets, so the activity no longer holds its views.
     */
    protected void unbind(T target) {
      target.mTvHandleInput = null;
      target.mFlContainer = null;
      target.mIvClose = null;
      target.mTvTitle = null;
      target.mTvTitle2 = null;
      target.mTvBalanceTime = null;
      target.mIvSelectImage = null;
      target.mIvLightOn = null;
      target.mLlRightTopAction = null;
      target.mRlTime = null;
      target.mTvDesc = null;
      target.mTvDesc2 = null;
      target.mLlTopBar = null;
      target.mTvSkip = null;
    }
  }
}
