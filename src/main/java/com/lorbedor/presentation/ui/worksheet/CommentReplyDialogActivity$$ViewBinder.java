/*
 * Fills the view fields of CommentReplyDialogActivity from its layout and clears them again. bind
 * looks up each id through the ButterKnife Finder, casts the view to the field's declared type,
 * stores it on the target, and returns the InnerUnbinder that createUnbinder made for that target.
 * Calling unbind on that object nulls the same fields in one pass. It can succeed only once,
 * because the unbinder drops its target reference afterwards. Every id bound here goes through
 * findRequiredView, so the layout must contain all of them.
 */
package com.lorbedor.presentation.ui.worksheet;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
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
 * The generic bound lets a subclass of CommentReplyDialogActivity reuse this binder, since every
 * field it touches is declared on that activity.
 */
public class CommentReplyDialogActivity$$ViewBinder<T extends com.lorbedor.presentation.ui.worksheet.CommentReplyDialogActivity>
implements ViewBinder<T> {
  /**
   * Each lookup passes the field's description string, which ButterKnife puts into the exception
   * it raises when the id is missing or the view has a different type. As a result, a layout
   * change surfaces here with the field name rather than later as a null or cast error.
   */
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    // The unbinder is created before any lookup so it holds the same target the fields are written
    // to.
    CommentReplyDialogActivity$$ViewBinder.InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.iv_close_dialog, "field 'mIvCloseDialog'");
    target.mIvCloseDialog = (ImageView) finder.castView(view, R.id.iv_close_dialog, "field 'mIvCloseDialog'");
    view = finder.findRequiredView(source, R.id.riv_avatar, "field 'mRivAvatar'");
    target.mRivAvatar = (RoundedImageView) finder.castView(view, R.id.riv_avatar, "field 'mRivAvatar'");
    view = finder.findRequiredView(source, R.id.tv_user_name, "field 'mTvUserName'");
    target.mTvUserName = (TextView) finder.castView(view, R.id.tv_user_name, "field 'mTvUserName'");
    view = finder.findRequiredView(source, R.id.tv_reply_user_name, "field 'mTvReplyUserName'");
    target.mTvReplyUserName = (TextView) finder.castView(view, R.id.tv_reply_user_name, "field 'mTvReplyUserName'");
    view = finder.findRequiredView(source, R.id.iv_view_reply, "field 'mIvViewReply'");
    target.mIvViewReply = (ImageView) finder.castView(view, R.id.iv_view_reply, "field 'mIvViewReply'");
    view = finder.findRequiredView(source, R.id.ll_reply, "field 'mLlReply'");
    target.mLlReply = (LinearLayout) finder.castView(view, R.id.ll_reply, "field 'mLlReply'");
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
    view = finder.findRequiredView(source, R.id.tv_time, "field 'mTvTime'");
    target.mTvTime = (TextView) finder.castView(view, R.id.tv_time, "field 'mTvTime'");
    view = finder.findRequiredView(source, R.id.tv_source, "field 'mTvSource'");
    target.mTvSource = (TextView) finder.castView(view, R.id.tv_source, "field 'mTvSource'");
    view = finder.findRequiredView(source, R.id.iv_reply, "field 'mIvReply'");
    target.mIvReply = (ImageView) finder.castView(view, R.id.iv_reply, "field 'mIvReply'");
    // mDivider is declared as a plain View, so the found view is stored without a castView step.
    view = finder.findRequiredView(source, R.id.divider, "field 'mDivider'");
    target.mDivider = view;
    view = finder.findRequiredView(source, R.id.item_view_comment, "field 'mItemViewComment'");
    target.mItemViewComment = (LinearLayout) finder.castView(view, R.id.item_view_comment, "field 'mItemViewComment'");
    view = finder.findRequiredView(source, R.id.ll_root_view, "field 'mLlRootView'");
    target.mLlRootView = (LinearLayout) finder.castView(view, R.id.ll_root_view, "field 'mLlRootView'");
    view = finder.findRequiredView(source, R.id.rl_bottom_container, "field 'mRlBottomContainer'");
    target.mRlBottomContainer = (RelativeLayout) finder.castView(view, R.id.rl_bottom_container, "field 'mRlBottomContainer'");
    view = finder.findRequiredView(source, R.id.tv_time2, "field 'mTvTime2'");
    target.mTvTime2 = (TextView) finder.castView(view, R.id.tv_time2, "field 'mTvTime2'");
    view = finder.findRequiredView(source, R.id.tv_source2, "field 'mTvSource2'");
    target.mTvSource2 = (TextView) finder.castView(view, R.id.tv_source2, "field 'mTvSource2'");
    view = finder.findRequiredView(source, R.id.iv_reply2, "field 'mIvReply2'");
    target.mIvReply2 = (ImageView) finder.castView(view, R.id.iv_reply2, "field 'mIvReply2'");
    view = finder.findRequiredView(source, R.id.pb_loading, "field 'mPbLoading'");
    target.mPbLoading = (ProgressBar) finder.castView(view, R.id.pb_loading, "field 'mPbLoading'");
    // The returned unbinder is the only handle for clearing these fields; callers that drop it
    // cannot unbind.
    return unbinder;
  }

  /**
   * This is a protected factory, so a binder subclass can return its own InnerUnbinder that clears
   * extra fields in addition to these.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  /**
   * Holds the bound target between bind and unbind. It is static, so it keeps no reference to the
   * binder instance.
   */
  protected static class InnerUnbinder<T extends com.lorbedor.presentation.ui.worksheet.CommentReplyDialogActivity> implements Unbinder {
    /**
     * This is non-null from construction until the first unbind, and null afterwards; unbind
     * relies on that to detect a second call.
     */
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A repeated unbind fails here instead of silently nulling fields on an activity that may
      // have been bound again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      // The target is cleared after the fields are nulled, so the unbinder itself no longer keeps
      // the activity reachable.
      target = null;
    }

    /**
     * This hook is overridable and nulls each field assigned in bind, including mDivider and
     * mPbLoading, so that none of the views stays referenced through the activity.
     */
    protected void unbind(T target) {
      target.mIvCloseDialog = null;
      target.mRivAvatar = null;
      target.mTvUserName = null;
      target.mTvReplyUserName = null;
      target.mIvViewReply = null;
      target.mLlReply = null;
      target.mIvMoreAction = null;
      target.mRlHeader = null;
      target.mTvCommentContent = null;
      target.mNglCommentImages = null;
      target.mLlOtherContentContainer = null;
      target.mTvLocation = null;
      target.mTvTime = null;
      target.mTvSource = null;
      target.mIvReply = null;
      target.mDivider = null;
      target.mItemViewComment = null;
      target.mLlRootView = null;
      target.mRlBottomContainer = null;
      target.mTvTime2 = null;
      target.mTvSource2 = null;
      target.mIvReply2 = null;
      target.mPbLoading = null;
    }
  }
}
