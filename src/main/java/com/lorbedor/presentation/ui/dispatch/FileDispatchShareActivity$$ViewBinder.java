/*
 * Binds the share screen's views into FileDispatchShareActivity's fields and clears them again.
 * bind looks up each required id in source through the Finder, casts it to its field's type,
 * stores it on the target, and returns an InnerUnbinder holding that target. Calling unbind on
 * that object later sets the same thirteen fields back to null. bind must run before the activity
 * reads any of those fields, and each unbinder may be used only once.
 */
package com.lorbedor.presentation.ui.dispatch;

import android.support.v7.widget.GridLayout;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;
import com.lorbedor.presentation.util.view.DrawableBoundsTextView;

/**
 * The generic bound lets this binder serve FileDispatchShareActivity or any subclass of it, since
 * it only writes fields declared there.
 */
public class FileDispatchShareActivity$$ViewBinder<T extends com.lorbedor.presentation.ui.dispatch.FileDispatchShareActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // Made through the protected createUnbinder, so a subclass binder can override it to return
    // its own unbinder type.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails the whole bind when the id is absent from the inflated views, and the
    // quoted field name goes into that error, so a missing id names the field it was meant for.
    view = finder.findRequiredView(source, R.id.ll_knowledge_authority, "field 'mLlKnowledgeAuthority'");
    target.mLlKnowledgeAuthority = finder.castView(view, R.id.ll_knowledge_authority, "field 'mLlKnowledgeAuthority'");
    view = finder.findRequiredView(source, R.id.tv_share_file_preview_authority, "field 'mTvShareFilePreviewAuthority'");
    target.mTvShareFilePreviewAuthority = finder.castView(view, R.id.tv_share_file_preview_authority, "field 'mTvShareFilePreviewAuthority'");
    view = finder.findRequiredView(source, R.id.tv_share_visible_members, "field 'mTvShareVisibleMembers'");
    target.mTvShareVisibleMembers = finder.castView(view, R.id.tv_share_visible_members, "field 'mTvShareVisibleMembers'");
    view = finder.findRequiredView(source, R.id.dbt_file_share_send_msg, "field 'mDbtFileShareSendMsg'");
    target.mDbtFileShareSendMsg = finder.castView(view, R.id.dbt_file_share_send_msg, "field 'mDbtFileShareSendMsg'");
    view = finder.findRequiredView(source, R.id.dbt_file_share_send_post, "field 'mDbtFileShareSendPost'");
    target.mDbtFileShareSendPost = finder.castView(view, R.id.dbt_file_share_send_post, "field 'mDbtFileShareSendPost'");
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
    // This field is declared as a plain View, so the found view is stored directly with no cast.
    view = finder.findRequiredView(source, R.id.file_share_empty, "field 'mFileShareEmpty'");
    target.mFileShareEmpty = view;
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  /**
   * Holds the target only until unbind runs, after which it no longer keeps the activity or its
   * views reachable.
   */
  protected static class InnerUnbinder<T extends com.lorbedor.presentation.ui.dispatch.FileDispatchShareActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A null target marks an unbinder that already ran, so a second call throws instead of
      // silently doing nothing.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      // Dropping the reference after clearing is what makes the check above catch a repeated
      // unbind.
      target = null;
    }

    /**
     * Each field assigned in bind is cleared here; a new binding needs its matching null
     * assignment added here as well.
     */
    protected void unbind(T target) {
      target.mLlKnowledgeAuthority = null;
      target.mTvShareFilePreviewAuthority = null;
      target.mTvShareVisibleMembers = null;
      target.mDbtFileShareSendMsg = null;
      target.mDbtFileShareSendPost = null;
      target.mDbtFileShareAddTask = null;
      target.mDbtFileShareWechat = null;
      target.mDbtFileShareCircle = null;
      target.mDbtFileShareQq = null;
      target.mDbtFileShareCopyLink = null;
      target.mDbtFileShareMore = null;
      target.mGlDialogFileShare = null;
      target.mFileShareEmpty = null;
    }
  }
}
