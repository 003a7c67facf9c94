/*
 * Wires a document row's views into its holder's fields and returns an unbinder that clears them
 * again. bind looks up each of five required views by resource id in the source, casts it to the
 * field's widget type and stores it on the target. The InnerUnbinder keeps the target so that
 * unbind can null those same five fields, and it can do so only once.
 */
package com.lorbedor.presentation.ui.post.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;

public class SendPostDocumentAdapter$DocumentViewHolder$$ViewBinder<T extends SendPostDocumentAdapter.DocumentViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created before any lookup, but bind returns it only if every required view
    // is found and cast.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // The quoted field name only labels the error raised when the id is missing or the view has
    // the wrong type.
    view = finder.findRequiredView(source, R.id.iv_doc_icon, "field 'mIvDocIcon'");
    target.mIvDocIcon = (ImageView) finder.castView(view, R.id.iv_doc_icon, "field 'mIvDocIcon'");
    view = finder.findRequiredView(source, R.id.tv_doc_name, "field 'mTvDocName'");
    target.mTvDocName = (TextView) finder.castView(view, R.id.tv_doc_name, "field 'mTvDocName'");
    view = finder.findRequiredView(source, R.id.tv_upload_progress, "field 'mTvUploadProgress'");
    target.mTvUploadProgress = (TextView) finder.castView(view, R.id.tv_upload_progress, "field 'mTvUploadProgress'");
    view = finder.findRequiredView(source, R.id.iv_del, "field 'mIvDel'");
    target.mIvDel = (ImageView) finder.castView(view, R.id.iv_del, "field 'mIvDel'");
    view = finder.findRequiredView(source, R.id.ll_container, "field 'mLayout'");
    target.mLayout = (LinearLayout) finder.castView(view, R.id.ll_container, "field 'mLayout'");
    return unbinder;
  }

  /**
   * Overridable factory for the unbinder that bind returns.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends SendPostDocumentAdapter.DocumentViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // The target is nulled after the first call, so a second unbind throws instead of clearing
      // twice.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Clears the same five fields that bind set, so the holder drops its references to the row's
     * views.
     */
    protected void unbind(T target) {
      target.mIvDocIcon = null;
      target.mTvDocName = null;
      target.mTvUploadProgress = null;
      target.mIvDel = null;
      target.mLayout = null;
    }
  }
}
