/*
 * Connects the eleven view fields of an attachment row holder to its layout through a ButterKnife
 * Finder, and returns an unbinder that releases them. bind resolves each id as a required view and
 * casts it to the field's declared type, such as ImageView, LinearLayout or
 * DrawableBoundsTextView. It must run before the holder's own bind reads any of these fields. The
 * returned InnerUnbinder keeps the target until unbind nulls every field that bind set. After that
 * the target is dropped, so a second unbind throws instead of touching a cleared holder.
 */
package com.lorbedor.presentation.ui.reactnative.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;
import com.lorbedor.presentation.util.view.DrawableBoundsTextView;

public class AttachmentUploadAdapter$AttachmentViewHolder$$ViewBinder<T extends AttachmentUploadAdapter.AttachmentViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // The unbinder is created before any lookup, so it always refers to the same target that the
    // lookups fill in.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // Each lookup is required, so a layout without one of these ids stops the bind. The quoted
    // field name is the label reported when that happens.
    view = finder.findRequiredView(source, R.id.iv_image, "field 'mIvImage'");
    target.mIvImage = finder.castView(view, R.id.iv_image, "field 'mIvImage'");
    view = finder.findRequiredView(source, R.id.tv_file_name, "field 'mTvFileName'");
    target.mTvFileName = finder.castView(view, R.id.tv_file_name, "field 'mTvFileName'");
    view = finder.findRequiredView(source, R.id.tv_file_ext, "field 'mTvFileExt'");
    target.mTvFileExt = finder.castView(view, R.id.tv_file_ext, "field 'mTvFileExt'");
    view = finder.findRequiredView(source, R.id.ll_file_container, "field 'mLlFileContainer'");
    target.mLlFileContainer = finder.castView(view, R.id.ll_file_container, "field 'mLlFileContainer'");
    view = finder.findRequiredView(source, R.id.iv_reupload, "field 'mIvReupload'");
    target.mIvReupload = finder.castView(view, R.id.iv_reupload, "field 'mIvReupload'");
    view = finder.findRequiredView(source, R.id.tv_uploading_text, "field 'mTvUploadingText'");
    target.mTvUploadingText = finder.castView(view, R.id.tv_uploading_text, "field 'mTvUploadingText'");
    view = finder.findRequiredView(source, R.id.ll_uploading_container, "field 'mLlUploadingContainer'");
    target.mLlUploadingContainer = finder.castView(view, R.id.ll_uploading_container, "field 'mLlUploadingContainer'");
    view = finder.findRequiredView(source, R.id.ll_selected, "field 'mLlSelected'");
    target.mLlSelected = finder.castView(view, R.id.ll_selected, "field 'mLlSelected'");
    view = finder.findRequiredView(source, R.id.iv_selected, "field 'mIvSelected'");
    target.mIvSelected = finder.castView(view, R.id.iv_selected, "field 'mIvSelected'");
    view = finder.findRequiredView(source, R.id.iv_del, "field 'mIvDel'");
    target.mIvDel = finder.castView(view, R.id.iv_del, "field 'mIvDel'");
    view = finder.findRequiredView(source, R.id.tv_video_duration, "field 'mTvVideoDuration'");
    target.mTvVideoDuration = finder.castView(view, R.id.tv_video_duration, "field 'mTvVideoDuration'");
    return unbinder;
  }

  /**
   * This is a protected hook, so a subclass can return its own InnerUnbinder that clears extra
   * fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends AttachmentUploadAdapter.AttachmentViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Dropping the target after the first call makes a repeated unbind fail fast rather than
      // clear fields twice.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Nulls the same eleven fields that bind assigned, so the holder no longer keeps references to
     * the inflated views.
     */
    protected void unbind(T target) {
      target.mIvImage = null;
      target.mTvFileName = null;
      target.mTvFileExt = null;
      target.mLlFileContainer = null;
      target.mIvReupload = null;
      target.mTvUploadingText = null;
      target.mLlUploadingContainer = null;
      target.mLlSelected = null;
      target.mIvSelected = null;
      target.mIvDel = null;
      target.mTvVideoDuration = null;
    }
  }
}
