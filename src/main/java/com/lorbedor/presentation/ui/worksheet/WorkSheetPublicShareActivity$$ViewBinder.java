/*
 * Binds the sixteen annotated view fields of WorkSheetPublicShareActivity to views found in a
 * source, and clears them again later. bind looks up each view by resource id through the Finder,
 * casts it to the field's declared type and stores it on the target, then returns the
 * InnerUnbinder made by createUnbinder. That unbinder holds the target until unbind is called
 * once; the call sets every field assigned in bind back to null and drops its own reference to the
 * target.
 */
package com.lorbedor.presentation.ui.worksheet;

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

public class WorkSheetPublicShareActivity$$ViewBinder<T extends WorkSheetPublicShareActivity> implements ViewBinder<T> {
  /**
   * Every lookup uses findRequiredView, so a layout that lacks any one of these ids fails the
   * whole bind instead of leaving a null field; the quoted field name is only used in that error
   * message.
   */
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // The two-step pattern repeats for each field: find the view by id, then castView converts it
    // to the field's declared type, for example TextView here or SwitchButton for mSbShareStatus.
    view = finder.findRequiredView(source, R.id.tv_share_title, "field 'mTvShareTitle'");
    target.mTvShareTitle = finder.castView(view, R.id.tv_share_title, "field 'mTvShareTitle'");
    view = finder.findRequiredView(source, R.id.tv_share_visible_members, "field 'mTvShareVisibleMembers'");
    target.mTvShareVisibleMembers = finder.castView(view, R.id.tv_share_visible_members, "field 'mTvShareVisibleMembers'");
    view = finder.findRequiredView(source, R.id.tv_share_file_preview_authority, "field 'mTvShareFilePreviewAuthority'");
    target.mTvShareFilePreviewAuthority = finder.castView(view, R.id.tv_share_file_preview_authority, "field 'mTvShareFilePreviewAuthority'");
    view = finder.findRequiredView(source, R.id.sb_share_status, "field 'mSbShareStatus'");
    target.mSbShareStatus = finder.castView(view, R.id.sb_share_status, "field 'mSbShareStatus'");
    view = finder.findRequiredView(source, R.id.ll_knowledge_authority, "field 'mLlKnowledgeAuthority'");
    target.mLlKnowledgeAuthority = finder.castView(view, R.id.ll_knowledge_authority, "field 'mLlKnowledgeAuthority'");
    view = finder.findRequiredView(source, R.id.dbt_file_share_send_msg, "field 'mDbtFileShareSendMsg'");
    target.mDbtFileShareSendMsg = finder.castView(view, R.id.dbt_file_share_send_msg, "field 'mDbtFileShareSendMsg'");
    view = finder.findRequiredView(source, R.id.dbt_file_share_wechat, "field 'mDbtFileShareWechat'");
    target.mDbtFileShareWechat = finder.castView(view, R.id.dbt_file_share_wechat, "field 'mDbtFileShareWechat'");
    view = finder.findRequiredView(source, R.id.dbt_file_share_circle, "field 'mDbtFileShareCircle'");
    target.mDbtFileShareCircle = finder.castView(view, R.id.dbt_file_share_circle, "field 'mDbtFileShareCircle'");
    view = finder.findRequiredView(source, R.id.dbt_file_share_qq, "field 'mDbtFileShareQq'");
    target.mDbtFileShareQq = finder.castView(view, R.id.dbt_file_share_qq, "field 'mDbtFileShareQq'");
    view = finder.findRequiredView(source, R.id.dbt_file_share_qr_code, "field 'mDbtFileShareQrCode'");
    target.mDbtFileShareQrCode = finder.castView(view, R.id.dbt_file_share_qr_code, "field 'mDbtFileShareQrCode'");
    view = finder.findRequiredView(source, R.id.dbt_file_share_copy_link, "field 'mDbtFileShareCopyLink'");
    target.mDbtFileShareCopyLink = finder.castView(view, R.id.dbt_file_share_copy_link, "field 'mDbtFileShareCopyLink'");
    view = finder.findRequiredView(source, R.id.dbt_file_share_more, "field 'mDbtFileShareMore'");
    target.mDbtFileShareMore = finder.castView(view, R.id.dbt_file_share_more, "field 'mDbtFileShareMore'");
    view = finder.findRequiredView(source, R.id.gl_dialog_file_share, "field 'mGlDialogFileShare'");
    target.mGlDialogFileShare = finder.castView(view, R.id.gl_dialog_file_share, "field 'mGlDialogFileShare'");
    view = finder.findRequiredView(source, R.id.ll_file_share_container, "field 'mLlFileShareContainer'");
    target.mLlFileShareContainer = finder.castView(view, R.id.ll_file_share_container, "field 'mLlFileShareContainer'");
    // The empty area is declared as a plain View, so the found view is stored without a cast.
    view = finder.findRequiredView(source, R.id.file_share_empty, "field 'mFileShareEmpty'");
    target.mFileShareEmpty = view;
    view = finder.findRequiredView(source, R.id.dbt_file_share_open, "field 'mDbtFileShareOpen'");
    target.mDbtFileShareOpen = finder.castView(view, R.id.dbt_file_share_open, "field 'mDbtFileShareOpen'");
    return unbinder;
  }

  /**
   * Kept separate from bind so that a subclass can supply its own InnerUnbinder that clears extra
   * fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  /**
   * Holds the one activity whose fields bind assigned, so that those same fields can be released
   * later.
   */
  protected static class InnerUnbinder<T extends WorkSheetPublicShareActivity> implements Unbinder {
    /**
     * Becomes null after the first unbind; that null is what marks the bindings as cleared.
     */
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind call fails here rather than touching the activity again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      // Dropping the reference after clearing means this unbinder no longer keeps the activity
      // reachable.
      target = null;
    }

    /**
     * Clears exactly the sixteen fields that bind assigned, so the two lists must change together
     * when a binding is added or removed.
     */
    protected void unbind(T target) {
      target.mTvShareTitle = null;
      target.mTvShareVisibleMembers = null;
      target.mTvShareFilePreviewAuthority = null;
      target.mSbShareStatus = null;
      target.mLlKnowledgeAuthority = null;
      target.mDbtFileShareSendMsg = null;
      target.mDbtFileShareWechat = null;
      target.mDbtFileShareCircle = null;
      target.mDbtFileShareQq = null;
      target.mDbtFileShareQrCode = null;
      target.mDbtFileShareCopyLink = null;
      target.mDbtFileShareMore = null;
      target.mGlDialogFileShare = null;
      target.mLlFileShareContainer = null;
      target.mFileShareEmpty = null;
      target.mDbtFileShareOpen = null;
    }
  }
}
