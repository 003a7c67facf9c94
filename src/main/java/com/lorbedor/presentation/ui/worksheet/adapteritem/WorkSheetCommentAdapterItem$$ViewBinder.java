/*
 * Binds the views of one comment row to the fields of a WorkSheetCommentAdapterItem and later
 * clears them. bind looks up seventeen ids in the given source through the ButterKnife Finder,
 * casts each found view to its field's type and stores it on the target. It then returns an
 * InnerUnbinder holding that target. Calling unbind on that object nulls the same seventeen fields
 * and drops the target, so it can run only once per bind.
 */
package com.lorbedor.presentation.ui.worksheet.adapteritem;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.makeramen.roundedimageview.RoundedImageView;
import com.lorbedor.R;
import com.lorbedor.app.views.NineGridLayout;
import com.lorbedor.app.views.gifview.MyTextViewEx;
import com.lorbedor.presentation.util.view.DrawableBoundsTextView;

/**
 * Generic over subtypes of the item, so the same binder fills the fields declared on
 * WorkSheetCommentAdapterItem for any subclass target.
 */
public class WorkSheetCommentAdapterItem$$ViewBinder<T extends WorkSheetCommentAdapterItem> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // The unbinder is created before any lookup, but the caller receives it only after every field
    // has been found and cast.
    InnerUnbinder<T> viewBinder = createUnbinder(target);
    View view;
    // Each binding takes two steps. findRequiredView fails with an error naming the quoted field
    // text if the id is absent from source. castView fails the same way if the view is not of the
    // field's type.
    view = finder.findRequiredView(source, R.id.riv_avatar, "field 'mRivAvatar'");
    target.mRivAvatar = (RoundedImageView) finder.castView(view, R.id.riv_avatar, "field 'mRivAvatar'");
    view = finder.findRequiredView(source, R.id.tv_user_name, "field 'mTvUserName'");
    target.mTvUserName = (TextView) finder.castView(view, R.id.tv_user_name, "field 'mTvUserName'");
    view = finder.findRequiredView(source, R.id.tv_time, "field 'mTvTime'");
    target.mTvTime = (TextView) finder.castView(view, R.id.tv_time, "field 'mTvTime'");
    view = finder.findRequiredView(source, R.id.iv_more_action, "field 'mIvMoreAction'");
    target.mIvMoreAction = (ImageView) finder.castView(view, R.id.iv_more_action, "field 'mIvMoreAction'");
    view = finder.findRequiredView(source, R.id.rl_header, "field 'mRlHeader'");
    target.mRlHeader = (RelativeLayout) finder.castView(view, R.id.rl_header, "field 'mRlHeader'");
    view = finder.findRequiredView(source, R.id.tv_comment_content, "field 'mTvCommentContent'");
    target.mTvCommentContent = (MyTextViewEx) finder.castView(view, R.id.tv_comment_content, "field 'mTvCommentContent'");
    view = finder.findRequiredView(source, R.id.ngl_comment_images, "field 'mNglCommentImages'");
    target.mNglCommentImages = (NineGridLayout) finder.castView(view, R.id.ngl_comment_images, "field 'mNglCommentImages'");
    view = finder.findRequiredView(source, R.id.ll_other_content_container, "field 'mLlOtherContentContainer'");
    target.mLlOtherContentContainer = (LinearLayout) finder.castView(view, R.id.ll_other_content_container, "field 'mLlOtherContentContainer'");
    view = finder.findRequiredView(source, R.id.tv_location, "field 'mTvLocation'");
    target.mTvLocation = (DrawableBoundsTextView) finder.castView(view, R.id.tv_location, "field 'mTvLocation'");
    view = finder.findRequiredView(source, R.id.tv_source, "field 'mTvSource'");
    target.mTvSource = (TextView) finder.castView(view, R.id.tv_source, "field 'mTvSource'");
    view = finder.findRequiredView(source, R.id.iv_reply, "field 'mIvReply'");
    target.mIvReply = (ImageView) finder.castView(view, R.id.iv_reply, "field 'mIvReply'");
    // mDivider is declared as a plain View, so the found view is stored without a castView step.
    view = finder.findRequiredView(source, R.id.divider, "field 'mDivider'");
    target.mDivider = view;
    view = finder.findRequiredView(source, R.id.item_view_comment, "field 'mItemViewComment'");
    target.mItemViewComment = (LinearLayout) finder.castView(view, R.id.item_view_comment, "field 'mItemViewComment'");
    view = finder.findRequiredView(source, R.id.tv_reply_user_name, "field 'mTvReplyUserName'");
    target.mTvReplyUserName = (TextView) finder.castView(view, R.id.tv_reply_user_name, "field 'mTvReplyUserName'");
    view = finder.findRequiredView(source, R.id.ll_reply, "field 'mLlReply'");
    target.mLlReply = (LinearLayout) finder.castView(view, R.id.ll_reply, "field 'mLlReply'");
    view = finder.findRequiredView(source, R.id.iv_view_reply, "field 'mIvViewReply'");
    target.mIvViewReply = (ImageView) finder.castView(view, R.id.iv_view_reply, "field 'mIvViewReply'");
    view = finder.findRequiredView(source, R.id.ll_title, "field 'mLlTitle'");
    target.mLlTitle = (LinearLayout) finder.castView(view, R.id.ll_title, "field 'mLlTitle'");
    // The caller keeps this Unbinder and releases the view references held by target by calling
    // unbind on it.
    return viewBinder;
  }

  /**
   * Protected hook: a subclass binder can override it to return an InnerUnbinder subclass whose
   * unbind(T) clears additional fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends com.lorbedor.presentation.ui.worksheet.adapteritem.WorkSheetCommentAdapterItem> implements Unbinder {
    /**
     * Non-null from construction until the first unbind, then null, which marks the bindings as
     * cleared.
     */
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind call finds target null and throws, so each InnerUnbinder clears its
      // bindings at most once.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      // After this, the unbinder no longer keeps the item reachable.
      target = null;
    }

    /**
     * Nulls exactly the fields that bind assigned. A field added to bind needs a matching line
     * here, or the item keeps a reference to that view after unbinding.
     */
    protected void unbind(T target) {
      target.mRivAvatar = null;
      target.mTvUserName = null;
      target.mTvTime = null;
      target.mIvMoreAction = null;
      target.mRlHeader = null;
      target.mTvCommentContent = null;
      target.mNglCommentImages = null;
      target.mLlOtherContentContainer = null;
      target.mTvLocation = null;
      target.mTvSource = null;
      target.mIvReply = null;
      target.mDivider = null;
      target.mItemViewComment = null;
      target.mTvReplyUserName = null;
      target.mLlReply = null;
      target.mIvViewReply = null;
      target.mLlTitle = null;
    }
  }
}
