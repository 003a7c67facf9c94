/*
 * Binds the six views of the scan-type screen to fields of a SelectTextScanInputTypeActivity and
 * clears them again. bind looks up each required view by its id in the source, casts it into the
 * matching field, and returns an InnerUnbinder that holds the target. Calling unbind on that
 * object nulls the same six fields and drops the target, so only the first call does work.
 * createUnbinder is the overridable hook that supplies the unbinder.
 */
package com.lorbedor.presentation.ui.worksheet;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;

public class SelectTextScanInputTypeActivity$$ViewBinder<T extends SelectTextScanInputTypeActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // The unbinder is created before any lookup, but it is only handed back once all six fields
    // are set.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // The quoted field name is passed along so that a failed lookup or cast can name the field it
    // was meant for.
    view = finder.findRequiredView(source, R.id.iv_not_limit, "field 'mIvNotLimit'");
    target.mIvNotLimit = finder.castView(view, R.id.iv_not_limit, "field 'mIvNotLimit'");
    view = finder.findRequiredView(source, R.id.ll_not_limit, "field 'mLlNotLimit'");
    target.mLlNotLimit = finder.castView(view, R.id.ll_not_limit, "field 'mLlNotLimit'");
    view = finder.findRequiredView(source, R.id.iv_one_d_code, "field 'mIvOneDCode'");
    target.mIvOneDCode = finder.castView(view, R.id.iv_one_d_code, "field 'mIvOneDCode'");
    view = finder.findRequiredView(source, R.id.ll_one_d_code, "field 'mLlOneDCode'");
    target.mLlOneDCode = finder.castView(view, R.id.ll_one_d_code, "field 'mLlOneDCode'");
    view = finder.findRequiredView(source, R.id.iv_qr_code, "field 'mIvQrCode'");
    target.mIvQrCode = finder.castView(view, R.id.iv_qr_code, "field 'mIvQrCode'");
    view = finder.findRequiredView(source, R.id.ll_qr_code, "field 'mLlQrCode'");
    target.mLlQrCode = finder.castView(view, R.id.ll_qr_code, "field 'mLlQrCode'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends SelectTextScanInputTypeActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * This list must stay in step with the fields set in bind, so that every bound view is
     * released.
     */
    protected void unbind(T target) {
      target.mIvNotLimit = null;
      target.mLlNotLimit = null;
      target.mIvOneDCode = null;
      target.mLlOneDCode = null;
      target.mIvQrCode = null;
      target.mLlQrCode = null;
    }
  }
}
