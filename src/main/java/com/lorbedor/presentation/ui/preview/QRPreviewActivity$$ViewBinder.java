/*
 * Binds the six views of the QR preview activity by resource id into the activity's fields and
 * hands back an unbinder that later clears them. bind() looks up each view in the source, casts it
 * to the field's type and stores it, then returns an InnerUnbinder that keeps the activity until
 * unbind() nulls every field it set.
 */
package com.lorbedor.presentation.ui.preview;

import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;

public class QRPreviewActivity$$ViewBinder<T extends QRPreviewActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView throws if the id is absent from the layout, so a missing view fails here
    // rather than leaving a null field; the quoted text names the field in that error.
    view = finder.findRequiredView(source, R.id.iv_icon, "field 'mIvIcon'");
    target.mIvIcon = finder.castView(view, R.id.iv_icon, "field 'mIvIcon'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'mTvTitle'");
    target.mTvTitle = finder.castView(view, R.id.tv_title, "field 'mTvTitle'");
    view = finder.findRequiredView(source, R.id.iv_qrcode, "field 'mIvQrcode'");
    target.mIvQrcode = finder.castView(view, R.id.iv_qrcode, "field 'mIvQrcode'");
    view = finder.findRequiredView(source, R.id.tv_hint, "field 'mTvHint'");
    target.mTvHint = finder.castView(view, R.id.tv_hint, "field 'mTvHint'");
    view = finder.findRequiredView(source, R.id.cl_root, "field 'mConstraintLayout'");
    target.mConstraintLayout = finder.castView(view, R.id.cl_root, "field 'mConstraintLayout'");
    view = finder.findRequiredView(source, R.id.fl_container, "field 'mFrameLayout'");
    target.mFrameLayout = finder.castView(view, R.id.fl_container, "field 'mFrameLayout'");
    return unbinder;
  }

  /**
   * Returns the unbinder that bind() hands back, as a protected hook, so a subclass binder can
   * supply its own unbinder type.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends QRPreviewActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // The target is dropped after the first unbind, so a second call hits this check and throws
      // instead of silently doing nothing.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Nulls the same six fields bind() assigned; a view added to bind() needs a matching line
     * here.
     */
    protected void unbind(T target) {
      target.mIvIcon = null;
      target.mTvTitle = null;
      target.mIvQrcode = null;
      target.mTvHint = null;
      target.mConstraintLayout = null;
      target.mFrameLayout = null;
    }
  }
}
