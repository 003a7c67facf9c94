/*
 * Looks up the four views of an OCR scan match result row by resource id and casts each one into
 * the matching field of the target holder. It then returns an unbinder that sets those same four
 * fields back to null. bind has to run before the holder touches any of its views. The returned
 * InnerUnbinder can be used once, because it drops its target after the first unbind.
 */
package com.lorbedor.presentation.ui.worksheet.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;

public class OCRScanMatchResultListViewHolder$$ViewBinder<T extends com.lorbedor.presentation.ui.worksheet.viewholder.OCRScanMatchResultListViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // The unbinder is created before any lookup so that it keeps the same target whose fields are
    // filled below.
    InnerUnbinder<T> unbinder = createUnbinder(target);

    // View and its binding for field 'mTvControlName'.
    View view;
    // findRequiredView fails with the quoted field description when source has no view with this
    // id, so a layout missing any of these ids stops binding instead of leaving a null field.
    view = finder.findRequiredView(source, R.id.tv_control_name, "field 'mTvControlName'");
    target.mTvControlName = finder.castView(view, R.id.tv_control_name, "field 'mTvControlName'");
    // View and its binding for field 'mTvScanResult'.
    view = finder.findRequiredView(source, R.id.tv_scan_result, "field 'mTvScanResult'");
    target.mTvScanResult = finder.castView(view, R.id.tv_scan_result, "field 'mTvScanResult'");
    // View and its binding for field 'mIvSelected'.
    view = finder.findRequiredView(source, R.id.iv_selected, "field 'mIvSelected'");
    target.mIvSelected = finder.castView(view, R.id.iv_selected, "field 'mIvSelected'");
    // View and its binding for field 'mLlBg'.
    view = finder.findRequiredView(source, R.id.ll_bg, "field 'mLlBg'");
    target.mLlBg = finder.castView(view, R.id.ll_bg, "field 'mLlBg'");
    return unbinder;
  }

  /**
   * This is protected so that a subclass can return an InnerUnbinder subclass that also clears its
   * own extra fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends com.lorbedor.presentation.ui.worksheet.viewholder.OCRScanMatchResultListViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target doubles as the "still bound" flag: once the first unbind sets it to null, a second
      // call throws here instead of silently doing nothing.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.mTvControlName = null;
      target.mTvScanResult = null;
      target.mIvSelected = null;
      target.mLlBg = null;
    }
  }
}
