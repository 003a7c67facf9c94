/*
 * Connects TaskControlInputActivity's @BindView fields to its views through ButterKnife and hands
 * back an Unbinder that clears them. bind looks up each id with findRequiredView, which fails if
 * the layout lacks that view, and casts it to the field's type. The InnerUnbinder keeps the
 * activity only until unbind runs, then nulls every bound field.
 */
package com.lorbedor.presentation.ui.task;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;

public class TaskControlInputActivity$$ViewBinder<T extends TaskControlInputActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created before any lookup so it holds the same target that the fields are
    // written into.
    InnerUnbinder unbinder = createUnbinder(target);
    View view;
    // The id and the field name are passed together so a missing or wrongly typed view is reported
    // by the field it was meant for.
    view = finder.findRequiredView(source, R.id.et_input_area, "field 'mEtInputArea'");
    target.mEtInputArea = finder.castView(view, R.id.et_input_area, "field 'mEtInputArea'");
    view = finder.findRequiredView(source, R.id.et_input_single, "field 'mEtInputSingle'");
    target.mEtInputSingle = finder.castView(view, R.id.et_input_single, "field 'mEtInputSingle'");
    view = finder.findRequiredView(source, R.id.iv_clear, "field 'mIvClear'");
    target.mIvClear = finder.castView(view, R.id.iv_clear, "field 'mIvClear'");
    view = finder.findRequiredView(source, R.id.tv_unit, "field 'mTvUnit'");
    target.mTvUnit = finder.castView(view, R.id.tv_unit, "field 'mTvUnit'");
    view = finder.findRequiredView(source, R.id.rl_input_single, "field 'mRlInputSingle'");
    target.mRlInputSingle = finder.castView(view, R.id.rl_input_single, "field 'mRlInputSingle'");
    view = finder.findRequiredView(source, R.id.tv_negative_number, "field 'mTvNegativeNumber'");
    target.mTvNegativeNumber = finder.castView(view, R.id.tv_negative_number, "field 'mTvNegativeNumber'");
    view = finder.findRequiredView(source, R.id.tv_sign, "field 'mTvSign'");
    target.mTvSign = finder.castView(view, R.id.tv_sign, "field 'mTvSign'");
    view = finder.findRequiredView(source, R.id.iv_location, "field 'mIvLocation'");
    target.mIvLocation = finder.castView(view, R.id.iv_location, "field 'mIvLocation'");
    view = finder.findRequiredView(source, R.id.iv_qr_code, "field 'mIvQrCode'");
    target.mIvQrCode = finder.castView(view, R.id.iv_qr_code, "field 'mIvQrCode'");
    view = finder.findRequiredView(source, R.id.iv_copy_board, "field 'mIvCopyBoard'");
    target.mIvCopyBoard = finder.castView(view, R.id.iv_copy_board, "field 'mIvCopyBoard'");
    view = finder.findRequiredView(source, R.id.iv_more, "field 'mIvMore'");
    target.mIvMore = finder.castView(view, R.id.iv_more, "field 'mIvMore'");
    view = finder.findRequiredView(source, R.id.iv_bar_code, "field 'mIvBarCode'");
    target.mIvBarCode = finder.castView(view, R.id.iv_bar_code, "field 'mIvBarCode'");
    view = finder.findRequiredView(source, R.id.ll_quick_input_bar, "field 'mLlQuickInputBar'");
    target.mLlQuickInputBar = finder.castView(view, R.id.ll_quick_input_bar, "field 'mLlQuickInputBar'");
    view = finder.findRequiredView(source, R.id.iv_ocr, "field 'mIvOcr'");
    target.mIvOcr = finder.castView(view, R.id.iv_ocr, "field 'mIvOcr'");
    view = finder.findRequiredView(source, R.id.tv_range_hint, "field 'mTvRangeHint'");
    target.mTvRangeHint = finder.castView(view, R.id.tv_range_hint, "field 'mTvRangeHint'");
    view = finder.findRequiredView(source, R.id.tv_range_error, "field 'mTvRangeError'");
    target.mTvRangeError = finder.castView(view, R.id.tv_range_error, "field 'mTvRangeError'");
    view = finder.findRequiredView(source, R.id.rl_range, "field 'mRlRange'");
    target.mRlRange = finder.castView(view, R.id.rl_range, "field 'mRlRange'");
    return unbinder;
  }

  /**
   * Overridable so a subclass binder can return its own InnerUnbinder that also clears extra
   * fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  /**
   * Holds the activity only between bind and unbind; after unbind, target is null.
   */
  protected static class InnerUnbinder<T extends TaskControlInputActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind throws instead of silently doing nothing.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      // Clearing the target stops the unbinder from keeping the activity alive.
      target = null;
    }

    /**
     * Nulls exactly the fields that bind filled; a field added to bind must also be cleared here.
     */
    protected void unbind(T target) {
      target.mEtInputArea = null;
      target.mEtInputSingle = null;
      target.mIvClear = null;
      target.mTvUnit = null;
      target.mRlInputSingle = null;
      target.mTvNegativeNumber = null;
      target.mTvSign = null;
      target.mIvLocation = null;
      target.mIvQrCode = null;
      target.mIvCopyBoard = null;
      target.mIvMore = null;
      target.mIvBarCode = null;
      target.mLlQuickInputBar = null;
      target.mIvOcr = null;
      target.mTvRangeHint = null;
      target.mTvRangeError = null;
      target.mRlRange = null;
    }
  }
}
