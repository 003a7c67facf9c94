/*
 * Binds the fifteen views of a TaskCommentAdapterItem. Each one is looked up by resource id in the
 * given source, cast, and stored in the matching package-visible field. The returned unbinder
 * later sets those same fields back to null. bind has to run before the item reads any of its view
 * fields. The unbinder can clear a binding only once.
 */
package com.lorbedor.presentation.ui.task.adapteritem;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.makeramen.roundedimageview.RoundedImageView;
import com.lorbedor.R;
import com.lorbedor.app.views.NineGridLayout;
import com.lorbedor.app.views.gifview.MyTextViewEx;
import com.lorbedor.presentation.util.view.DrawableBoundsTextView;

public class TaskCommentAdapterItem$$ViewBinder<T extends TaskCommentAdapterItem> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        // The unbinder is created first so it holds the target. It is returned only after every
        // field has been assigned, so a failed lookup part way through leaves no unbinder with the
        // caller.
        InnerUnbinder<T> unbinder = createUnbinder(target);
        View view;
        // The quoted field description is only used in the error raised when the id is missing
        // from the inflated layout or the view has the wrong type. It does not affect which view
        // is found.
        view = finder.findRequiredView(source, R.id.item_view_comment, "field 'mItemViewComment'");
        target.mItemViewComment = finder.castView(view, R.id.item_view_comment, "field 'mItemViewComment'");
        view = finder.findRequiredView(source, R.id.riv_avatar, "field 'mRivAvatar'");
        target.mRivAvatar = finder.castView(view, R.id.riv_avatar, "field 'mRivAvatar'");
        view = finder.findRequiredView(source, R.id.tv_user_name, "field 'mTvUserName'");
        target.mTvUserName = finder.castView(view, R.id.tv_user_name, "field 'mTvUserName'");
        view = finder.findRequiredView(source, R.id.tv_time, "field 'mTvTime'");
        target.mTvTime = finder.castView(view, R.id.tv_time, "field 'mTvTime'");
        view = finder.findRequiredView(source, R.id.tv_comment_content, "field 'mTvCommentContent'");
        target.mTvCommentContent = finder.castView(view, R.id.tv_comment_content, "field 'mTvCommentContent'");
        view = finder.findRequiredView(source, R.id.ngl_comment_images, "field 'mNglCommentImages'");
        target.mNglCommentImages = finder.castView(view, R.id.ngl_comment_images, "field 'mNglCommentImages'");
        view = finder.findRequiredView(source, R.id.ll_other_content_container, "field 'mLlOtherContentContainer'");
        target.mLlOtherContentContainer = finder.castView(view, R.id.ll_other_content_container, "field 'mLlOtherContentContainer'");
        view = finder.findRequiredView(source, R.id.tv_source, "field 'mTvSource'");
        target.mTvSource = finder.castView(view, R.id.tv_source, "field 'mTvSource'");
        view = finder.findRequiredView(source, R.id.iv_reply, "field 'mIvReply'");
        target.mIvReply = finder.castView(view, R.id.iv_reply, "field 'mIvReply'");
        view = finder.findRequiredView(source, R.id.iv_more_action, "field 'mIvMoreAction'");
        target.mIvMoreAction = finder.castView(view, R.id.iv_more_action, "field 'mIvMoreAction'");
        view = finder.findRequiredView(source, R.id.tv_location, "field 'mTvLocation'");
        target.mTvLocation = finder.castView(view, R.id.tv_location, "field 'mTvLocation'");
        view = finder.findRequiredView(source, R.id.tv_reply_user_name, "field 'mTvReplyUserName'");
        target.mTvReplyUserName = finder.castView(view, R.id.tv_reply_user_name, "field 'mTvReplyUserName'");
        view = finder.findRequiredView(source, R.id.ll_reply, "field 'mLlReply'");
        target.mLlReply = finder.castView(view, R.id.ll_reply, "field 'mLlReply'");
        view = finder.findRequiredView(source, R.id.iv_view_reply, "field 'mIvViewReply'");
        target.mIvViewReply = finder.castView(view, R.id.iv_view_reply, "field 'mIvViewReply'");
        view = finder.findRequiredView(source, R.id.ll_title, "field 'mLlTitle'");
        target.mLlTitle = finder.castView(view, R.id.ll_title, "field 'mLlTitle'");
        return unbinder;
    }

    /**
     * A subclass binder can override this to return its own InnerUnbinder subclass, which clears
     * extra fields and then calls this class's unbind.
     */
    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder(target);
    }

    /**
     * Keeps the bound target until unbind runs, so the views can still be reached and cleared
     * later.
     */
    protected static class InnerUnbinder<T extends TaskCommentAdapterItem> implements Unbinder {
        private T target;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // The target is set to null after the first unbind, so a second call fails loudly
            // instead of silently doing nothing.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            unbind(target);
            // Dropping the reference means this unbinder no longer keeps the adapter item alive.
            this.target = null;
        }

        /**
         * This must list exactly the fields that bind assigns. A field added to bind but not here
         * keeps pointing at its view after unbind.
         */
        protected void unbind(T target) {
            target.mItemViewComment = null;
            target.mRivAvatar = null;
            target.mTvUserName = null;
            target.mTvTime = null;
            target.mTvCommentContent = null;
            target.mNglCommentImages = null;
            target.mLlOtherContentContainer = null;
            target.mTvSource = null;
            target.mIvReply = null;
            target.mIvMoreAction = null;
            target.mTvLocation = null;
            target.mTvReplyUserName = null;
            target.mLlReply = null;
            target.mIvViewReply = null;
            target.mLlTitle = null;
        }
    }
}
