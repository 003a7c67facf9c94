/*
 * Wires the four views of the MyQrcodeDialog layout into that dialog's fields, and clears them
 * again on unbind. bind looks up each id in source with findRequiredView, casts the view to the
 * field's type and assigns it. It returns an unbinder that holds the target. The quoted field
 * names only label error messages. The dialog calls ButterKnife.bind(this) after setContentView,
 * so the ids exist in its layout when this runs.
 */
package com.lorbedor.presentation.util.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.makeramen.roundedimageview.RoundedImageView;
import com.lorbedor.R;

public class MyQrcodeDialog$$ViewBinder<T extends com.lorbedor.presentation.util.view.MyQrcodeDialog> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.riv_avatar, "field 'mRivAvatar'");
    target.mRivAvatar = finder.<RoundedImageView>castView(view, R.id.riv_avatar, "field 'mRivAvatar'");
    view = finder.findRequiredView(source, R.id.tv_user_name, "field 'mTvUserName'");
    target.mTvUserName = finder.<TextView>castView(view, R.id.tv_user_name, "field 'mTvUserName'");
    view = finder.findRequiredView(source, R.id.iv_user_qrcode, "field 'mIvUserQrcode'");
    target.mIvUserQrcode = finder.<ImageView>castView(view, R.id.iv_user_qrcode, "field 'mIvUserQrcode'");
    view = finder.findRequiredView(source, R.id.tv_hint, "field 'mTvHint'");
    target.mTvHint = finder.<TextView>castView(view, R.id.tv_hint, "field 'mTvHint'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  /**
   * Holds the dialog until unbind, and the null target marks bindings that have already been
   * cleared.
   */
  protected static class InnerUnbinder<T extends com.lorbedor.presentation.util.view.MyQrcodeDialog> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind throws instead of doing nothing, because the first one set target to null.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Clearing the fields drops the dialog's references to its views.
     */
    protected void unbind(T target) {
      target.mRivAvatar = null;
      target.mTvUserName = null;
      target.mIvUserQrcode = null;
      target.mTvHint = null;
    }
  }
}
