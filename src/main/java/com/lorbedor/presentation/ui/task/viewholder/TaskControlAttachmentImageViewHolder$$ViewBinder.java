/*
 * Looks up each view the image attachment holder needs by resource id in a source and assigns it
 * to that holder's field, then returns an unbinder that sets those fields back to null. The
 * holder's fields are only usable after bind has run, and unbind may be called only once.
 */
package com.lorbedor.presentation.ui.task.viewholder;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;

public class TaskControlAttachmentImageViewHolder$$ViewBinder<T extends TaskControlAttachmentImageViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // Creating the unbinder first means it holds the target as soon as the fields are filled.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails if the id is absent and castView fails if the type does not match;
    // both use the quoted field name in their message.
    view = finder.findRequiredView(source, R.id.image, "field 'mImage'");
    target.mImage = finder.castView(view, R.id.image, "field 'mImage'");
    view = finder.findRequiredView(source, R.id.tv_duration, "field 'mTvDuration'");
    target.mTvDuration = finder.castView(view, R.id.tv_duration, "field 'mTvDuration'");
    view = finder.findRequiredView(source, R.id.ll_uploading_container, "field 'mLlUploadingContainer'");
    target.mLlUploadingContainer = finder.castView(view, R.id.ll_uploading_container, "field 'mLlUploadingContainer'");
    view = finder.findRequiredView(source, R.id.iv_reupload, "field 'mIvReupload'");
    target.mIvReupload = finder.castView(view, R.id.iv_reupload, "field 'mIvReupload'");
    view = finder.findRequiredView(source, R.id.tv_uploading_text, "field 'mTvUploadingText'");
    target.mTvUploadingText = finder.castView(view, R.id.tv_uploading_text, "field 'mTvUploadingText'");
    view = finder.findRequiredView(source, R.id.card, "field 'mCard'");
    target.mCard = finder.castView(view, R.id.card, "field 'mCard'");
    return unbinder;
  }

  /**
   * Protected so a subclass can supply an InnerUnbinder that clears extra fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends TaskControlAttachmentImageViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target is null only after a successful unbind, so a repeated call throws here.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Clears the same six fields bind assigns; one left out would keep its view after unbind.
     */
    protected void unbind(T target) {
      target.mImage = null;
      target.mTvDuration = null;
      target.mLlUploadingContainer = null;
      target.mIvReupload = null;
      target.mTvUploadingText = null;
      target.mCard = null;
    }
  }
}
