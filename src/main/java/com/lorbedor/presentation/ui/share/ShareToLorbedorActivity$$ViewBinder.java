/*
 * Wires the share activity's view fields to the inflated layout and later clears them. bind walks
 * a fixed list of ids, asks the Finder to locate each view in source and cast it to the field's
 * type, and assigns the result straight onto the target. It returns an unbinder made by
 * createUnbinder, which a subclass can override to clear extra fields. That unbinder holds the
 * only reference this binder keeps to the target, so bind must run before unbind, and unbind works
 * once: a second call finds the reference gone and throws.
 */
package com.lorbedor.presentation.ui.share;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;

/**
 * Binds each view field of ShareToLorbedorActivity by its id. Every view is required, so a layout
 * without one of these ids fails at bind time instead of leaving a null field.
 */
public class ShareToLorbedorActivity$$ViewBinder<T extends ShareToLorbedorActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created before any lookup but only handed out after every view is found and
    // cast; if a lookup fails, the exception leaves bind and the unbinder is never returned.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // Each pair of calls first finds the view, then casts it to the declared type of the field;
    // the quoted description is passed along so any error names the field involved.
    view = finder.findRequiredView(source, R.id.iv_share_thumbnail, "field 'mIvShareThumbnail'");
    target.mIvShareThumbnail = finder.castView(view, R.id.iv_share_thumbnail, "field 'mIvShareThumbnail'");
    view = finder.findRequiredView(source, R.id.tv_share_title, "field 'mTvShareTitle'");
    target.mTvShareTitle = finder.castView(view, R.id.tv_share_title, "field 'mTvShareTitle'");
    view = finder.findRequiredView(source, R.id.tv_share_link, "field 'mTvShareLink'");
    target.mTvShareLink = finder.castView(view, R.id.tv_share_link, "field 'mTvShareLink'");
    view = finder.findRequiredView(source, R.id.tv_send_message, "field 'mTvSendMessage'");
    target.mTvSendMessage = finder.castView(view, R.id.tv_send_message, "field 'mTvSendMessage'");
    view = finder.findRequiredView(source, R.id.tv_send_post, "field 'mTvSendPost'");
    target.mTvSendPost = finder.castView(view, R.id.tv_send_post, "field 'mTvSendPost'");
    view = finder.findRequiredView(source, R.id.tv_add_to_task, "field 'mTvAddToTask'");
    target.mTvAddToTask = finder.castView(view, R.id.tv_add_to_task, "field 'mTvAddToTask'");
    view = finder.findRequiredView(source, R.id.tv_save_link, "field 'mTvSaveLink'");
    target.mTvSaveLink = finder.castView(view, R.id.tv_save_link, "field 'mTvSaveLink'");
    view = finder.findRequiredView(source, R.id.ll_share_link, "field 'mLlShareLink'");
    target.mLlShareLink = finder.castView(view, R.id.ll_share_link, "field 'mLlShareLink'");
    view = finder.findRequiredView(source, R.id.ngl_share_image, "field 'mNglShareImage'");
    target.mNglShareImage = finder.castView(view, R.id.ngl_share_image, "field 'mNglShareImage'");
    view = finder.findRequiredView(source, R.id.iv_file_icon, "field 'mIvFileIcon'");
    target.mIvFileIcon = finder.castView(view, R.id.iv_file_icon, "field 'mIvFileIcon'");
    view = finder.findRequiredView(source, R.id.tv_file_name, "field 'mTvFileName'");
    target.mTvFileName = finder.castView(view, R.id.tv_file_name, "field 'mTvFileName'");
    view = finder.findRequiredView(source, R.id.tv_file_count_tips, "field 'mTvFileCountTips'");
    target.mTvFileCountTips = finder.castView(view, R.id.tv_file_count_tips, "field 'mTvFileCountTips'");
    view = finder.findRequiredView(source, R.id.ll_share_file, "field 'mLlShareFile'");
    target.mLlShareFile = finder.castView(view, R.id.ll_share_file, "field 'mLlShareFile'");
    view = finder.findRequiredView(source, R.id.tv_share_text, "field 'mTvShareText'");
    target.mTvShareText = finder.castView(view, R.id.tv_share_text, "field 'mTvShareText'");
    view = finder.findRequiredView(source, R.id.tv_share_to_lorbedor, "field 'mTvShareToLorbedor'");
    target.mTvShareToLorbedor = finder.castView(view, R.id.tv_share_to_lorbedor, "field 'mTvShareToLorbedor'");
    return unbinder;
  }

  /**
   * Hook for subclasses of this binder: the unbinder returned here decides which fields unbind
   * clears.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  /**
   * Holds the bound activity between bind and unbind; clearing target after the first unbind is
   * what lets a repeated unbind be detected.
   */
  protected static class InnerUnbinder<T extends ShareToLorbedorActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind arrives here with target already cleared and fails fast instead of nulling
      // the fields again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      // Dropping the reference also means this unbinder no longer keeps the activity reachable.
      target = null;
    }

    /**
     * Clears the same fifteen fields that bind assigned, in the same order; a field added to bind
     * needs a matching line here.
     */
    protected void unbind(T target) {
      target.mIvShareThumbnail = null;
      target.mTvShareTitle = null;
      target.mTvShareLink = null;
      target.mTvSendMessage = null;
      target.mTvSendPost = null;
      target.mTvAddToTask = null;
      target.mTvSaveLink = null;
      target.mLlShareLink = null;
      target.mNglShareImage = null;
      target.mIvFileIcon = null;
      target.mTvFileName = null;
      target.mTvFileCountTips = null;
      target.mLlShareFile = null;
      target.mTvShareText = null;
      target.mTvShareToLorbedor = null;
    }
  }
}
