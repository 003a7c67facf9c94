/*
 * Binds the activity's WebView and RelativeLayout fields to the views with ids re_editor and
 * rl_root, and returns an unbinder that sets both fields back to null.
 */
package com.lorbedor.presentation.ui.app;

import android.view.View;
import android.webkit.WebView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;

public class EditAppDescriptionActivity$$ViewBinder<T extends EditAppDescriptionActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails when the id is absent, so the layout must contain both views.
    view = finder.findRequiredView(source, R.id.re_editor, "field 'mReEditor'");
    target.mReEditor = (WebView) finder.castView(view, R.id.re_editor, "field 'mReEditor'");
    view = finder.findRequiredView(source, R.id.rl_root, "field 'mRlRoot'");
    target.mRlRoot = (RelativeLayout) finder.castView(view, R.id.rl_root, "field 'mRlRoot'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends EditAppDescriptionActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Unbinding works once: target is cleared afterwards, so a second call throws instead of
      // touching the activity again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.mReEditor = null;
      target.mRlRoot = null;
    }
  }
}
