/*
 * Binds FileTransferDetailActivity's transfer button and history text by resource id onto its
 * fields. It returns an unbinder that nulls both fields, and that unbinder works only once because
 * a repeat unbind throws.
 */
package com.lorbedor.presentation.ui.chat;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;

public class FileTransferDetailActivity$$ViewBinder<T extends FileTransferDetailActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // The lookup fails, reporting the quoted field name, if the id is absent from the source or
    // the view has another type.
    view = finder.findRequiredView(source, R.id.btn_transform, "field 'mBtnTransform'");
    target.mBtnTransform = finder.castView(view, R.id.btn_transform, "field 'mBtnTransform'");
    view = finder.findRequiredView(source, R.id.tv_history, "field 'mTvHistory'");
    target.mTvHistory = finder.castView(view, R.id.tv_history, "field 'mTvHistory'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends FileTransferDetailActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target is nulled after clearing, so this check makes a second unbind fail instead of
      // silently running again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.mBtnTransform = null;
      target.mTvHistory = null;
    }
  }
}
