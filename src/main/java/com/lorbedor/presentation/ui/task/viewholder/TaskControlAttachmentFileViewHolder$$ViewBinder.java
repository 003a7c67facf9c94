/*
 * Looks up each view the file attachment holder needs by resource id in a source and stores it in
 * the matching package-visible field of that holder, then hands back an unbinder that sets all
 * those fields to null again. bind must run before the holder reads its fields. The returned
 * unbinder's unbind may be called once; after that the target is released and a further call
 * throws.
 */
package com.lorbedor.presentation.ui.task.viewholder;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;

public class TaskControlAttachmentFileViewHolder$$ViewBinder<T extends TaskControlAttachmentFileViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created before any lookup, so it already holds the target when the fields
    // are filled in.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // Each pair of lines finds a required view by id and then casts it to the field's declared
    // type, e.g. tv_value becomes the TextView mTvValue. The quoted field name is used in the
    // message if the id is missing from source or the view has the wrong type.
    view = finder.findRequiredView(source, R.id.tv_value, "field 'mTvValue'");
    target.mTvValue = finder.castView(view, R.id.tv_value, "field 'mTvValue'");
    view = finder.findRequiredView(source, R.id.tv_file_ext, "field 'mTvFileExt'");
    target.mTvFileExt = finder.castView(view, R.id.tv_file_ext, "field 'mTvFileExt'");
    view = finder.findRequiredView(source, R.id.rl_container, "field 'mRlContainer'");
    target.mRlContainer = finder.castView(view, R.id.rl_container, "field 'mRlContainer'");
    view = finder.findRequiredView(source, R.id.iv_reupload, "field 'mIvReupload'");
    target.mIvReupload = finder.castView(view, R.id.iv_reupload, "field 'mIvReupload'");
    view = finder.findRequiredView(source, R.id.tv_uploading_text, "field 'mTvUploadingText'");
    target.mTvUploadingText = finder.castView(view, R.id.tv_uploading_text, "field 'mTvUploadingText'");
    view = finder.findRequiredView(source, R.id.ll_uploading_container, "field 'mLlUploadingContainer'");
    target.mLlUploadingContainer = finder.castView(view, R.id.ll_uploading_container, "field 'mLlUploadingContainer'");
    view = finder.findRequiredView(source, R.id.card, "field 'mCard'");
    target.mCard = finder.castView(view, R.id.card, "field 'mCard'");
    view = finder.findRequiredView(source, R.id.image, "field 'mImage'");
    target.mImage = finder.castView(view, R.id.image, "field 'mImage'");
    view = finder.findRequiredView(source, R.id.ll_signature_preview, "field 'mLlSignaturePreview'");
    target.mLlSignaturePreview = finder.castView(view, R.id.ll_signature_preview, "field 'mLlSignaturePreview'");
    return unbinder;
  }

  /**
   * Protected so a subclass can return its own InnerUnbinder, e.g. one whose unbind(T) clears more
   * fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  /**
   * Keeps the target only until unbind; a null target means the bindings were already cleared.
   */
  protected static class InnerUnbinder<T extends TaskControlAttachmentFileViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second call finds target already null and throws instead of clearing the fields again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Must name the same nine fields that bind sets; a field set there but left out here would
     * still hold its view after unbind.
     */
    protected void unbind(T target) {
      target.mTvValue = null;
      target.mTvFileExt = null;
      target.mRlContainer = null;
      target.mIvReupload = null;
      target.mTvUploadingText = null;
      target.mLlUploadingContainer = null;
      target.mCard = null;
      target.mImage = null;
      target.mLlSignaturePreview = null;
    }
  }
}
