/*
 * Binds the two layout views of RichTextEditorActivity by id. bind finds each required view in the
 * source, casts it and assigns it to the activity's field. The returned unbinder nulls both fields
 * once.
 */
package com.lorbedor.presentation.ui.other;

import android.view.View;
import android.webkit.WebView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;

public class RichTextEditorActivity$$ViewBinder<T extends RichTextEditorActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.re_editor, "field 'mReEditor'");
    target.mReEditor = finder.castView(view, R.id.re_editor, "field 'mReEditor'");
    view = finder.findRequiredView(source, R.id.rl_root, "field 'mRlRoot'");
    target.mRlRoot = finder.castView(view, R.id.rl_root, "field 'mRlRoot'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends RichTextEditorActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // The target is nulled after the first unbind, so a second call throws instead of clearing
      // again.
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
