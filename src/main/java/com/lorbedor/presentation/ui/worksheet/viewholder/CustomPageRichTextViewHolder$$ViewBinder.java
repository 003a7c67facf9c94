/*
 * Binds the rich text row's title and web view fields to its holder and clears them again on
 * unbind, in the same ButterKnife pattern as the other row binders. A second unbind throws
 * IllegalStateException.
 */
package com.lorbedor.presentation.ui.worksheet.viewholder;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;
import com.lorbedor.presentation.ui.worksheet.customview.RecyclerViewFitWebView;

public class CustomPageRichTextViewHolder$$ViewBinder<T extends CustomPageRichTextViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.tv_title, "field 'mTvTitle'");
    target.mTvTitle = finder.castView(view, R.id.tv_title, "field 'mTvTitle'");
    view = finder.findRequiredView(source, R.id.webView, "field 'mWebView'");
    // The cast must match RecyclerViewFitWebView, the field's declared type. A plain WebView under
    // this id would fail here.
    target.mWebView = finder.castView(view, R.id.webView, "field 'mWebView'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends CustomPageRichTextViewHolder> implements Unbinder {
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
     * Nulls the only two fields that bind sets, which releases the holder's references to the
     * views.
     */
    protected void unbind(T target) {
      target.mTvTitle = null;
      target.mWebView = null;
    }
  }
}
