/*
 * Binds the single action text view of the empty-APK layout into ApkEmptyFragment.mTvAction. bind
 * finds the required view by id and returns an unbinder that later sets the field back to null. A
 * second unbind on the same unbinder throws.
 */
package com.lorbedor.presentation.ui.apk.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;

public class ApkEmptyFragment$$ViewBinder<T extends ApkEmptyFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    ApkEmptyFragment$$ViewBinder.InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.tv_action, "field 'mTvAction'");
    target.mTvAction = finder.castView(view, R.id.tv_action, "field 'mTvAction'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends ApkEmptyFragment> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // The target is cleared after the first unbind, so calling it again throws here.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.mTvAction = null;
    }
  }
}
