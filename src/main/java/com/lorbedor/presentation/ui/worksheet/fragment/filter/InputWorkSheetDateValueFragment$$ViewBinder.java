/*
 * Connects the date-filter fragment's view fields to views in its layout and later releases them.
 * bind looks up each view by id, casts it to the field's type and stores it on the target. It then
 * returns an InnerUnbinder holding that target, and calling unbind on it nulls the same twelve
 * fields. The unbinder can be used once: a second unbind call throws.
 */
package com.lorbedor.presentation.ui.worksheet.fragment.filter;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;

public class InputWorkSheetDateValueFragment$$ViewBinder<T extends InputWorkSheetDateValueFragment>
    implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, final T target, Object source) {
    // The unbinder is created before any lookup, through an overridable factory so a subclass can
    // supply its own InnerUnbinder.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView throws, naming the field, when the id is missing, and castView throws in
    // the same way when the view has another type, so a layout lacking any of these ids cannot be
    // bound.
    view = finder.findRequiredView(source, R.id.iv_back, "field 'mIvBack'");
    target.mIvBack = (ImageView) finder.castView(view, R.id.iv_back, "field 'mIvBack'");
    view = finder.findRequiredView(source, R.id.btn_confirm, "field 'mBtnConfirm'");
    target.mBtnConfirm = (TextView) finder.castView(view, R.id.btn_confirm, "field 'mBtnConfirm'");
    view = finder.findRequiredView(source, R.id.et_days, "field 'mEtDays'");
    target.mEtDays = (EditText) finder.castView(view, R.id.et_days, "field 'mEtDays'");
    view = finder.findRequiredView(source, R.id.ll_days, "field 'mLlDays'");
    target.mLlDays = (LinearLayout) finder.castView(view, R.id.ll_days, "field 'mLlDays'");
    view = finder.findRequiredView(source, R.id.tv_custom_date, "field 'mTvCustomDate'");
    target.mTvCustomDate = (TextView) finder.castView(view, R.id.tv_custom_date, "field 'mTvCustomDate'");
    view = finder.findRequiredView(source, R.id.ll_custom_date, "field 'mLlCustomDate'");
    target.mLlCustomDate = (LinearLayout) finder.castView(view, R.id.ll_custom_date, "field 'mLlCustomDate'");
    view = finder.findRequiredView(source, R.id.tv_start_time, "field 'mTvStartTime'");
    target.mTvStartTime = (TextView) finder.castView(view, R.id.tv_start_time, "field 'mTvStartTime'");
    view = finder.findRequiredView(source, R.id.tv_end_time, "field 'mTvEndTime'");
    target.mTvEndTime = (TextView) finder.castView(view, R.id.tv_end_time, "field 'mTvEndTime'");
    view = finder.findRequiredView(source, R.id.ll_between_layout, "field 'mLlBetweenLayout'");
    target.mLlBetweenLayout = (LinearLayout) finder.castView(view, R.id.ll_between_layout, "field 'mLlBetweenLayout'");
    view = finder.findRequiredView(source, R.id.ll_root, "field 'mLlRoot'");
    target.mLlRoot = (LinearLayout) finder.castView(view, R.id.ll_root, "field 'mLlRoot'");
    view = finder.findRequiredView(source, R.id.ll_start_time, "field 'mLlStartTime'");
    target.mLlStartTime = (RelativeLayout) finder.castView(view, R.id.ll_start_time, "field 'mLlStartTime'");
    view = finder.findRequiredView(source, R.id.ll_end_time, "field 'mLlEndTime'");
    target.mLlEndTime = (RelativeLayout) finder.castView(view, R.id.ll_end_time, "field 'mLlEndTime'");
    return unbinder;
  }

  /**
   * Overridable hook; the default wraps the target in a plain InnerUnbinder.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  /**
   * Holds the bound fragment until unbind; target becomes null afterwards, which marks the
   * bindings as cleared.
   */
  protected static class InnerUnbinder<T extends InputWorkSheetDateValueFragment> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Guards against a second unbind, since target is already null after the first.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Nulls exactly the fields that bind sets, so the fragment keeps no view references once its
     * view is gone.
     */
    protected void unbind(T target) {
      target.mIvBack = null;
      target.mBtnConfirm = null;
      target.mEtDays = null;
      target.mLlDays = null;
      target.mTvCustomDate = null;
      target.mLlCustomDate = null;
      target.mTvStartTime = null;
      target.mTvEndTime = null;
      target.mLlBetweenLayout = null;
      target.mLlRoot = null;
      target.mLlStartTime = null;
      target.mLlEndTime = null;
    }
  }
}
