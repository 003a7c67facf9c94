/*
 * Fills the fourteen view fields of a TaskControlAttachmentViewHolder from a source view and
 * returns an Unbinder that clears the same fields. bind looks up each view by its resource id,
 * casts it to the field's declared type and assigns it. The returned InnerUnbinder keeps the
 * holder until unbind sets every one of those fields back to null, and a second unbind call
 * throws.
 */
package com.lorbedor.presentation.ui.task.viewholder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;
import com.lorbedor.presentation.ui.worksheet.customview.CustomLayout;
import com.lorbedor.presentation.util.view.DrawableBoundsTextView;

// Generated code from Butter Knife. Do not modify!
@SuppressWarnings("ALL")
public class TaskControlAttachmentViewHolder$$ViewBinder<T extends com.lorbedor.presentation.ui.task.viewholder.TaskControlAttachmentViewHolder> implements ViewBinder<T> {
  /**
   * findRequiredView throws if an id is absent from the source, and the quoted field name in each
   * call only names the field in that error, so one missing view in the layout fails the whole
   * bind.
   */
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    Unbinder unbinder = createUnbinder(target);
    View view;
    // castView takes its target type from the field being assigned, so a layout view of another
    // class fails here instead of at first use.
    view = finder.findRequiredView(source, R.id.rv_attachment, "field 'mRvAttachment'");
    target.mRvAttachment = finder.castView(view, R.id.rv_attachment, "field 'mRvAttachment'");
    view = finder.findRequiredView(source, R.id.tv_upload_attachment, "field 'mTvUploadAttachment'");
    target.mTvUploadAttachment = finder.castView(view, R.id.tv_upload_attachment, "field 'mTvUploadAttachment'");
    view = finder.findRequiredView(source, R.id.tv_attachment_count, "field 'mTvAttachmentCount'");
    target.mTvAttachmentCount = finder.castView(view, R.id.tv_attachment_count, "field 'mTvAttachmentCount'");
    view = finder.findRequiredView(source, R.id.tv_control_name, "field 'mTvControlName'");
    target.mTvControlName = finder.castView(view, R.id.tv_control_name, "field 'mTvControlName'");
    view = finder.findRequiredView(source, R.id.tv_no_permission, "field 'mTvNoPermission'");
    target.mTvNoPermission = finder.castView(view, R.id.tv_no_permission, "field 'mTvNoPermission'");
    view = finder.findRequiredView(source, R.id.iv_desc, "field 'mIvDesc'");
    target.mIvDesc = finder.castView(view, R.id.iv_desc, "field 'mIvDesc'");
    view = finder.findRequiredView(source, R.id.ll_control_name, "field 'mLlControlName'");
    target.mLlControlName = finder.castView(view, R.id.ll_control_name, "field 'mLlControlName'");
    view = finder.findRequiredView(source, R.id.rl_add_attachment, "field 'mRlAddAttachment'");
    target.mRlAddAttachment = finder.castView(view, R.id.rl_add_attachment, "field 'mRlAddAttachment'");
    view = finder.findRequiredView(source, R.id.iv_photo, "field 'mIvPhoto'");
    target.mIvPhoto = finder.castView(view, R.id.iv_photo, "field 'mIvPhoto'");
    view = finder.findRequiredView(source, R.id.iv_video, "field 'mIvVideo'");
    target.mIvVideo = finder.castView(view, R.id.iv_video, "field 'mIvVideo'");
    view = finder.findRequiredView(source, R.id.v_divider, "field 'mVDivider'");
    // The divider field is a plain View, so the found view is assigned without a cast.
    target.mVDivider = view;
    view = finder.findRequiredView(source, R.id.iv_no_permission_edit, "field 'mIvNoPermissionEdit'");
    target.mIvNoPermissionEdit = finder.castView(view, R.id.iv_no_permission_edit, "field 'mIvNoPermissionEdit'");
    view = finder.findRequiredView(source, R.id.tv_required_input, "field 'mTvRequiredInput'");
    target.mTvRequiredInput = finder.castView(view, R.id.tv_required_input, "field 'mTvRequiredInput'");
    view = finder.findRequiredView(source, R.id.custom_layout, "field 'mCustomLayout'");
    target.mCustomLayout = finder.castView(view, R.id.custom_layout, "field 'mCustomLayout'");
    return unbinder;
  }

  /**
   * Being protected, this can be overridden to return an unbinder that clears more fields than the
   * ones listed below.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends com.lorbedor.presentation.ui.task.viewholder.TaskControlAttachmentViewHolder> implements Unbinder {
    /**
     * Holds the bound holder until the first unbind; null afterwards, which marks the bindings as
     * cleared.
     */
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Throws instead of clearing twice, because target is set to null after the first successful
      // call.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Nulls the same fields bind assigned, so the holder no longer refers to the inflated views.
     */
    protected void unbind(T target) {
      target.mRvAttachment = null;
      target.mTvUploadAttachment = null;
      target.mTvAttachmentCount = null;
      target.mTvControlName = null;
      target.mTvNoPermission = null;
      target.mIvDesc = null;
      target.mLlControlName = null;
      target.mRlAddAttachment = null;
      target.mIvPhoto = null;
      target.mIvVideo = null;
      target.mVDivider = null;
      target.mIvNoPermissionEdit = null;
      target.mTvRequiredInput = null;
      target.mCustomLayout = null;
    }
  }
}
