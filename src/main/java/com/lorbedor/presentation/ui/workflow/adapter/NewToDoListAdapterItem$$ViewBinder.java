/*
 * Binds fourteen views of a NewToDoListAdapterItem row into its fields by resource id, and returns
 * an Unbinder that later clears them. bind looks up each id in the source through the finder,
 * casts the view to the field's declared type and stores it on the target. createUnbinder supplies
 * the Unbinder, and subclasses can override it to return one that also clears fields of their own.
 * The unbinder keeps the target only until its first unbind call, and a second call throws.
 */
package com.lorbedor.presentation.ui.workflow.adapter;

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
import com.lorbedor.presentation.util.view.DrawableBoundsTextView;

public class NewToDoListAdapterItem$$ViewBinder<T extends com.lorbedor.presentation.ui.workflow.adapter.NewToDoListAdapterItem> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    // One local is reused for each lookup, so every lookup must be followed directly by its cast
    // and assignment.
    View view;
    // findRequiredView fails when the id is not found in source. The quoted field description is
    // the text used in that failure.
    view = finder.findRequiredView(source, R.id.tv_status_and_type, "field 'mTvStatusAndType'");
    // castView narrows the found view to the field's declared type, here DrawableBoundsTextView,
    // so a layout with a different view type under this id fails at bind time.
    target.mTvStatusAndType = finder.castView(view, R.id.tv_status_and_type, "field 'mTvStatusAndType'");
    view = finder.findRequiredView(source, R.id.tv_time, "field 'mTvTime'");
    target.mTvTime = finder.castView(view, R.id.tv_time, "field 'mTvTime'");
    view = finder.findRequiredView(source, R.id.iv_avatar, "field 'mIvAvatar'");
    target.mIvAvatar = finder.castView(view, R.id.iv_avatar, "field 'mIvAvatar'");
    view = finder.findRequiredView(source, R.id.tv_content, "field 'mTvContent'");
    target.mTvContent = finder.castView(view, R.id.tv_content, "field 'mTvContent'");
    view = finder.findRequiredView(source, R.id.tv_notify_content, "field 'mTvNotifyContent'");
    target.mTvNotifyContent = finder.castView(view, R.id.tv_notify_content, "field 'mTvNotifyContent'");
    view = finder.findRequiredView(source, R.id.iv_app, "field 'mIvApp'");
    target.mIvApp = finder.castView(view, R.id.iv_app, "field 'mIvApp'");
    view = finder.findRequiredView(source, R.id.rl_bg_app, "field 'mRlBgApp'");
    target.mRlBgApp = finder.castView(view, R.id.rl_bg_app, "field 'mRlBgApp'");
    view = finder.findRequiredView(source, R.id.tv_app_name_node_name, "field 'mTvAppNameNodeName'");
    target.mTvAppNameNodeName = finder.castView(view, R.id.tv_app_name_node_name, "field 'mTvAppNameNodeName'");
    view = finder.findRequiredView(source, R.id.tv_already_read, "field 'mTvAlreadyRead'");
    target.mTvAlreadyRead = finder.castView(view, R.id.tv_already_read, "field 'mTvAlreadyRead'");
    view = finder.findRequiredView(source, R.id.ll_type, "field 'mLlType'");
    target.mLlType = finder.castView(view, R.id.ll_type, "field 'mLlType'");
    view = finder.findRequiredView(source, R.id.tv_handling, "field 'mTvHandling'");
    target.mTvHandling = finder.castView(view, R.id.tv_handling, "field 'mTvHandling'");
    view = finder.findRequiredView(source, R.id.ll_time_content, "field 'mLlTimeContent'");
    target.mLlTimeContent = finder.castView(view, R.id.ll_time_content, "field 'mLlTimeContent'");
    view = finder.findRequiredView(source, R.id.tv_handle_status, "field 'mTvHandleStatus'");
    target.mTvHandleStatus = finder.castView(view, R.id.tv_handle_status, "field 'mTvHandleStatus'");
    view = finder.findRequiredView(source, R.id.tv_stop_info, "field 'mTvStopInfo'");
    target.mTvStopInfo = finder.castView(view, R.id.tv_stop_info, "field 'mTvStopInfo'");
    return unbinder;
  }

  /**
   * Overridable hook: a subclass can return an InnerUnbinder subtype whose unbind(T) clears extra
   * fields after calling super.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  /**
   * Holds the bound target until it is cleared. A null target records that unbind has already run.
   */
  protected static class InnerUnbinder<T extends com.lorbedor.presentation.ui.workflow.adapter.NewToDoListAdapterItem> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind finds target null and throws, so the clearing runs at most once per bind.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      // Dropping the reference after clearing means the unbinder no longer keeps the row object
      // reachable.
      target = null;
    }

    /**
     * Nulls the same fourteen fields that bind filled, in the same order, so the row stops holding
     * its views.
     */
    protected void unbind(T target) {
      target.mTvStatusAndType = null;
      target.mTvTime = null;
      target.mIvAvatar = null;
      target.mTvContent = null;
      target.mTvNotifyContent = null;
      target.mIvApp = null;
      target.mRlBgApp = null;
      target.mTvAppNameNodeName = null;
      target.mTvAlreadyRead = null;
      target.mLlType = null;
      target.mTvHandling = null;
      target.mLlTimeContent = null;
      target.mTvHandleStatus = null;
      target.mTvStopInfo = null;
    }
  }
}
