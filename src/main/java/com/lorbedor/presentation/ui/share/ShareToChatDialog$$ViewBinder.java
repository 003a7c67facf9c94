/*
 * Looks up each view the share dialog uses by resource id, casts it to the type of the matching
 * field and stores it on the dialog, then returns an unbinder that later sets those same fields
 * back to null. bind has to run before the dialog reads any of the fields. The returned unbinder
 * can clear them only once. The description string passed with each id names the field, so a
 * missing view or a view of the wrong type is reported under that field's name.
 */
package com.lorbedor.presentation.ui.share;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.makeramen.roundedimageview.RoundedImageView;
import com.lorbedor.R;
import com.lorbedor.app.views.NineGridLayout;

public class ShareToChatDialog$$ViewBinder<T extends ShareToChatDialog> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // The unbinder is created before any lookup and holds the target. It comes from the
    // overridable createUnbinder, so a subclass can supply an unbinder that clears extra fields.
    ShareToChatDialog$$ViewBinder.InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails instead of returning null when the id is absent from the source, so
    // every id listed here must exist in the inflated layout. castView then converts the found
    // View to the field's declared type, such as TextView or RoundedImageView.
    view = finder.findRequiredView(source, R.id.tv_file_dispatch_dialog_title, "field 'mTvFileDispatchDialogTitle'");
    target.mTvFileDispatchDialogTitle = finder.castView(view, R.id.tv_file_dispatch_dialog_title, "field 'mTvFileDispatchDialogTitle'");
    view = finder.findRequiredView(source, R.id.riv_session_avatar, "field 'mRivSessionAvatar'");
    target.mRivSessionAvatar = finder.castView(view, R.id.riv_session_avatar, "field 'mRivSessionAvatar'");
    view = finder.findRequiredView(source, R.id.tv_session_name, "field 'mTvSessionName'");
    target.mTvSessionName = finder.castView(view, R.id.tv_session_name, "field 'mTvSessionName'");
    view = finder.findRequiredView(source, R.id.rv_avatars, "field 'mRvAvatars'");
    target.mRvAvatars = finder.castView(view, R.id.rv_avatars, "field 'mRvAvatars'");
    view = finder.findRequiredView(source, R.id.ngl_share_images, "field 'mNglShareImages'");
    target.mNglShareImages = finder.castView(view, R.id.ngl_share_images, "field 'mNglShareImages'");
    view = finder.findRequiredView(source, R.id.iv_file_icon, "field 'mIvFileIcon'");
    target.mIvFileIcon = finder.castView(view, R.id.iv_file_icon, "field 'mIvFileIcon'");
    view = finder.findRequiredView(source, R.id.tv_file_name, "field 'mTvFileName'");
    target.mTvFileName = finder.castView(view, R.id.tv_file_name, "field 'mTvFileName'");
    view = finder.findRequiredView(source, R.id.tv_file_count_tips, "field 'mTvFileCountTips'");
    target.mTvFileCountTips = finder.castView(view, R.id.tv_file_count_tips, "field 'mTvFileCountTips'");
    view = finder.findRequiredView(source, R.id.ll_share_file, "field 'mLlShareFile'");
    target.mLlShareFile = finder.castView(view, R.id.ll_share_file, "field 'mLlShareFile'");
    view = finder.findRequiredView(source, R.id.tv_action_cancel, "field 'mTvActionCancel'");
    target.mTvActionCancel = finder.castView(view, R.id.tv_action_cancel, "field 'mTvActionCancel'");
    view = finder.findRequiredView(source, R.id.tv_action_send, "field 'mTvActionSend'");
    target.mTvActionSend = finder.castView(view, R.id.tv_action_send, "field 'mTvActionSend'");
    view = finder.findRequiredView(source, R.id.ll_single_session, "field 'mLlSingleSession'");
    // Each pair repeats the same find-then-cast step, seventeen times in all. Adding a bound field
    // to the dialog means adding a pair here and a matching null assignment in unbind(T).
    target.mLlSingleSession = finder.castView(view, R.id.ll_single_session, "field 'mLlSingleSession'");
    view = finder.findRequiredView(source, R.id.et_attach_message, "field 'mEtAttachMessage'");
    target.mEtAttachMessage = finder.castView(view, R.id.et_attach_message, "field 'mEtAttachMessage'");
    view = finder.findRequiredView(source, R.id.tv_share_text, "field 'mTvShareText'");
    target.mTvShareText = finder.castView(view, R.id.tv_share_text, "field 'mTvShareText'");
    view = finder.findRequiredView(source, R.id.tv_link_title, "field 'mTvLinkTitle'");
    target.mTvLinkTitle = finder.castView(view, R.id.tv_link_title, "field 'mTvLinkTitle'");
    view = finder.findRequiredView(source, R.id.ll_share_link, "field 'mLlShareLink'");
    target.mLlShareLink = finder.castView(view, R.id.ll_share_link, "field 'mLlShareLink'");
    view = finder.findRequiredView(source, R.id.iv_link_icon, "field 'mIvLinkIcon'");
    target.mIvLinkIcon = finder.castView(view, R.id.iv_link_icon, "field 'mIvLinkIcon'");
    // The caller must keep this object if it wants to release the view references later.
    return unbinder;
  }

  protected ShareToChatDialog$$ViewBinder.InnerUnbinder<T> createUnbinder(T target) {
    return new ShareToChatDialog$$ViewBinder.InnerUnbinder<>(target);
  }

  /**
   * Holds the bound dialog until unbind is called, and uses its own target field to tell whether
   * the bindings were already cleared.
   */
  protected static class InnerUnbinder<T extends ShareToChatDialog> implements Unbinder {
    /**
     * Non-null while the bindings are live; set to null after clearing, which marks this unbinder
     * as used.
     */
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second call to unbind finds target null and throws, so each bind result can be cleared
      // only once.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      // The reference is dropped only after the fields are cleared, so the unbinder no longer
      // keeps the dialog reachable.
      target = null;
    }

    /**
     * Nulls the same seventeen fields that bind assigned, so the dialog holds no view references
     * after unbinding.
     */
    protected void unbind(T target) {
      target.mTvFileDispatchDialogTitle = null;
      target.mRivSessionAvatar = null;
      target.mTvSessionName = null;
      target.mRvAvatars = null;
      target.mNglShareImages = null;
      target.mIvFileIcon = null;
      target.mTvFileName = null;
      target.mTvFileCountTips = null;
      target.mLlShareFile = null;
      target.mTvActionCancel = null;
      target.mTvActionSend = null;
      target.mLlSingleSession = null;
      target.mEtAttachMessage = null;
      target.mTvShareText = null;
      target.mTvLinkTitle = null;
      target.mLlShareLink = null;
      target.mIvLinkIcon = null;
    }
  }
}
