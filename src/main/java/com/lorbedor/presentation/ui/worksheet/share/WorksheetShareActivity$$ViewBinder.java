/*
 * Connects WorksheetShareActivity's view fields to the views in its layout, and later disconnects
 * them. bind looks up each view id in source through the Finder, casts the view to the field's
 * type, stores it on the target, and then returns the Unbinder made by createUnbinder. Calling
 * that Unbinder's unbind clears every one of those fields again. The set of fields assigned in
 * bind and the set cleared in unbind must stay the same, and each Unbinder can be used only once.
 */
package com.lorbedor.presentation.ui.worksheet.share;

import android.support.v7.widget.GridLayout;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.kyleduo.switchbutton.SwitchButton;
import com.lorbedor.R;
import com.lorbedor.presentation.util.view.DrawableBoundsTextView;

/**
 * The type bound lets this binder serve WorksheetShareActivity or any subclass of it, because the
 * target is only read through the fields declared there.
 */
public class WorksheetShareActivity$$ViewBinder<T extends WorksheetShareActivity> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        // The unbinder is created first and holds the target, but it is returned only after every
        // field has been assigned, so the caller gets it back only when binding has fully
        // succeeded.
        InnerUnbinder<T> unbinder = createUnbinder(target);
        View view;
        // findRequiredView throws instead of returning null when the id has no view in source. The
        // quoted text names the field in that error, so a missing view fails here at bind time
        // rather than later as a null field.
        view = finder.findRequiredView(source, R.id.tv_share_title, "field 'mTvShareTitle'");
        // castView converts the found view to the declared field type, here TextView. A layout
        // whose view has another type fails with an error that names this id and field.
        target.mTvShareTitle = finder.castView(view, R.id.tv_share_title, "field 'mTvShareTitle'");
        view = finder.findRequiredView(source, R.id.tv_share_visible_members, "field 'mTvShareVisibleMembers'");
        target.mTvShareVisibleMembers = finder.castView(view, R.id.tv_share_visible_members, "field 'mTvShareVisibleMembers'");
        view = finder.findRequiredView(source, R.id.tv_share_file_preview_authority, "field 'mTvShareFilePreviewAuthority'");
        target.mTvShareFilePreviewAuthority = finder.castView(view, R.id.tv_share_file_preview_authority, "field 'mTvShareFilePreviewAuthority'");
        view = finder.findRequiredView(source, R.id.ll_knowledge_authority, "field 'mLlKnowledgeAuthority'");
        target.mLlKnowledgeAuthority = finder.castView(view, R.id.ll_knowledge_authority, "field 'mLlKnowledgeAuthority'");
        view = finder.findRequiredView(source, R.id.dbt_file_share_send_msg, "field 'mDbtFileShareSendMsg'");
        target.mDbtFileShareSendMsg = finder.castView(view, R.id.dbt_file_share_send_msg, "field 'mDbtFileShareSendMsg'");
        view = finder.findRequiredView(source, R.id.dbt_file_share_send_post, "field 'mDbtFileShareSendPost'");
        target.mDbtFileShareSendPost = finder.castView(view, R.id.dbt_file_share_send_post, "field 'mDbtFileShareSendPost'");
        view = finder.findRequiredView(source, R.id.dbt_file_share_qr_code, "field 'mDbtFileShareCode'");
        target.mDbtFileShareCode = finder.castView(view, R.id.dbt_file_share_qr_code, "field 'mDbtFileShareCode'");
        view = finder.findRequiredView(source, R.id.dbt_file_share_add_task, "field 'mDbtFileShareAddTask'");
        target.mDbtFileShareAddTask = finder.castView(view, R.id.dbt_file_share_add_task, "field 'mDbtFileShareAddTask'");
        view = finder.findRequiredView(source, R.id.dbt_file_share_wechat, "field 'mDbtFileShareWechat'");
        target.mDbtFileShareWechat = finder.castView(view, R.id.dbt_file_share_wechat, "field 'mDbtFileShareWechat'");
        view = finder.findRequiredView(source, R.id.dbt_file_share_circle, "field 'mDbtFileShareCircle'");
        target.mDbtFileShareCircle = finder.castView(view, R.id.dbt_file_share_circle, "field 'mDbtFileShareCircle'");
        view = finder.findRequiredView(source, R.id.dbt_file_share_qq, "field 'mDbtFileShareQq'");
        target.mDbtFileShareQq = finder.castView(view, R.id.dbt_file_share_qq, "field 'mDbtFileShareQq'");
        view = finder.findRequiredView(source, R.id.dbt_file_share_copy_link, "field 'mDbtFileShareCopyLink'");
        target.mDbtFileShareCopyLink = finder.castView(view, R.id.dbt_file_share_copy_link, "field 'mDbtFileShareCopyLink'");
        view = finder.findRequiredView(source, R.id.dbt_file_share_more, "field 'mDbtFileShareMore'");
        target.mDbtFileShareMore = finder.castView(view, R.id.dbt_file_share_more, "field 'mDbtFileShareMore'");
        view = finder.findRequiredView(source, R.id.gl_dialog_file_share, "field 'mGlDialogFileShare'");
        target.mGlDialogFileShare = finder.castView(view, R.id.gl_dialog_file_share, "field 'mGlDialogFileShare'");
        view = finder.findRequiredView(source, R.id.ll_file_share_container, "field 'mLlFileShareContainer'");
        target.mLlFileShareContainer = finder.castView(view, R.id.ll_file_share_container, "field 'mLlFileShareContainer'");
        // mFileShareEmpty is declared as a plain View, so the found view is assigned directly with
        // no cast.
        view = finder.findRequiredView(source, R.id.file_share_empty, "field 'mFileShareEmpty'");
        target.mFileShareEmpty = view;
        view = finder.findRequiredView(source, R.id.sb_share_status, "field 'mSbShareStatus'");
        target.mSbShareStatus = finder.castView(view, R.id.sb_share_status, "field 'mSbShareStatus'");
        return unbinder;
    }

    /**
     * This is a protected hook, so a subclass binder can return its own InnerUnbinder that also
     * clears fields it added.
     */
    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder(target);
    }

    /**
     * Keeps a reference to the bound activity from bind until unbind, and is then the only link
     * this binder keeps to it.
     */
    protected static class InnerUnbinder<T extends WorksheetShareActivity> implements Unbinder {
        private T target;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // target is nulled after the first unbind, so a second call throws instead of silently
            // clearing fields of an activity that may have been bound again.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            unbind(target);
            // Dropping the reference both marks this Unbinder as used and stops it from holding on
            // to the activity.
            target = null;
        }

        /**
         * Clears every field that bind assigned, in the same order. A field added to bind must
         * also be added here, or it keeps pointing at its view after unbinding.
         */
        protected void unbind(T target) {
            target.mTvShareTitle = null;
            target.mTvShareVisibleMembers = null;
            target.mTvShareFilePreviewAuthority = null;
            target.mLlKnowledgeAuthority = null;
            target.mDbtFileShareSendMsg = null;
            target.mDbtFileShareSendPost = null;
            target.mDbtFileShareCode = null;
            target.mDbtFileShareAddTask = null;
            target.mDbtFileShareWechat = null;
            target.mDbtFileShareCircle = null;
            target.mDbtFileShareQq = null;
            target.mDbtFileShareCopyLink = null;
            target.mDbtFileShareMore = null;
            target.mGlDialogFileShare = null;
            target.mLlFileShareContainer = null;
            target.mFileShareEmpty = null;
            target.mSbShareStatus = null;
        }
    }
}
