/*
 * Connects each view of the attachment row holder to its id in the row layout and later releases
 * them. bind fetches eleven required views with the finder, casts each to the field's declared
 * type and assigns it, then returns an InnerUnbinder that holds the holder. Calling unbind on that
 * object nulls all eleven fields and then drops the holder, so only the first call succeeds.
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

public class AttachmentCheckListActivityAdapter$AttachmentViewHolder$$ViewBinder<T extends AttachmentCheckListActivityAdapter.AttachmentViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails when the id is absent from the source, and the field description
    // string is what appears in that error; castView then checks the view against the field type,
    // so a layout whose iv_image is not an ImageView is caught here.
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
    view = finder.findRequiredView(source, R.id.tv_video_duration, "field 'mTvVideoDuration'");
    target.mTvVideoDuration = finder.castView(view, R.id.tv_video_duration, "field 'mTvVideoDuration'");
    view = finder.findRequiredView(source, R.id.iv_del, "field 'mIvDel'");
    target.mIvDel = finder.castView(view, R.id.iv_del, "field 'mIvDel'");
    return unbinder;
  }

  /**
   * Kept as a separate protected step so a subclass can supply its own unbinder that clears extra
   * fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends AttachmentCheckListActivityAdapter.AttachmentViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // The holder reference is the only state and is nulled after the first unbind, so a second
      // call finds it null and throws.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Clearing every bound field lets the holder drop its view references; this list matches, one
     * for one, the views set in bind.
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
      target.mTvVideoDuration = null;
      target.mIvDel = null;
    }
  }
}
