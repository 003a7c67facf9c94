/*
 * Wires the views of a task detail screen into the activity's fields and later releases them,
 * using Butter Knife's Finder and Unbinder contracts. bind looks up each required view by resource
 * id inside source, casts it to the type of its field and assigns it, then loads the tab title
 * string array from resources. bind returns an InnerUnbinder that holds the target. Calling unbind
 * on that object nulls every view field assigned in bind and forgets the target, so a second call
 * throws. The list of lookups in bind and the list of cleared fields in unbind must be kept in
 * step whenever a view is added or removed.
 */
package com.lorbedor.presentation.ui.task;

import android.content.Context;
import android.content.res.Resources;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;
import com.lorbedor.app.views.BadgeView;
import com.lorbedor.app.views.RefreshLayout;
import com.lorbedor.app.views.SlidingTabLayout;
import com.lorbedor.app.views.StickyNavLayout;
import com.lorbedor.app.views.WrapLinearLayout;
import com.lorbedor.presentation.ui.task.view.customView.SnowView;
import com.lorbedor.presentation.util.view.DrawableBoundsTextView;
import com.lorbedor.presentation.util.view.MDRichEditor;
import com.lorbedor.presentation.util.view.custom.TaskTimelineView;
import com.lorbedor.presentation.util.view.groupmemberlayout.GroupMemberLayout;
import com.lorbedor.presentation.util.view.layout.WrapLayout;
import com.lorbedor.presentation.util.view.tag.TagGroup;

/**
 * The bound on T lets bind write straight into the activity's fields, so each of those fields must
 * be visible from this package and cannot be private.
 */
public class NewTaskDetailCheckListActivity$$ViewBinder<T extends NewTaskDetailCheckListActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder comes from the overridable factory, so the object returned at the end matches
    // whatever subclass createUnbinder supplies.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    // Scratch reference reused for every lookup result before it is cast and stored.
    View view;
    // Lookups are independent of one another, so their order does not change the result. If one
    // throws, however, every field after it in this sequence stays unassigned.
    view = finder.findRequiredView(source, R.id.id_stickynavlayout_topview, "field 'mIdStickynavlayoutTopview'");
    target.mIdStickynavlayoutTopview = finder.castView(view, R.id.id_stickynavlayout_topview, "field 'mIdStickynavlayoutTopview'");
    view = finder.findRequiredView(source, R.id.id_stickynavlayout_indicator, "field 'mIdStickynavlayoutIndicator'");
    target.mIdStickynavlayoutIndicator = finder.castView(view, R.id.id_stickynavlayout_indicator, "field 'mIdStickynavlayoutIndicator'");
    view = finder.findRequiredView(source, R.id.id_stickynavlayout_viewpager, "field 'mIdStickynavlayoutViewpager'");
    target.mIdStickynavlayoutViewpager = finder.castView(view, R.id.id_stickynavlayout_viewpager, "field 'mIdStickynavlayoutViewpager'");
    view = finder.findRequiredView(source, R.id.tv_finish_time, "field 'mTvFinishTime'");
    target.mTvFinishTime = finder.castView(view, R.id.tv_finish_time, "field 'mTvFinishTime'");
    view = finder.findRequiredView(source, R.id.tv_folder, "field 'mTvFolder'");
    target.mTvFolder = finder.castView(view, R.id.tv_folder, "field 'mTvFolder'");
    view = finder.findRequiredView(source, R.id.tv_watch_board, "field 'mTvWatchBoard'");
    target.mTvWatchBoard = finder.castView(view, R.id.tv_watch_board, "field 'mTvWatchBoard'");
    view = finder.findRequiredView(source, R.id.ll_project, "field 'mLlProject'");
    target.mLlProject = finder.castView(view, R.id.ll_project, "field 'mLlProject'");
    view = finder.findRequiredView(source, R.id.tv_sub_task, "field 'mTvSubTask'");
    target.mTvSubTask = finder.castView(view, R.id.tv_sub_task, "field 'mTvSubTask'");
    view = finder.findRequiredView(source, R.id.ll_sub_task, "field 'mLlSubTask'");
    target.mLlSubTask = finder.castView(view, R.id.ll_sub_task, "field 'mLlSubTask'");
    view = finder.findRequiredView(source, R.id.re_description, "field 'mReDescription'");
    target.mReDescription = finder.castView(view, R.id.re_description, "field 'mReDescription'");
    // v_editor_cover is stored without castView because its field takes a plain View. Declaring
    // that field as a View subclass would need a castView call here to compile.
    view = finder.findRequiredView(source, R.id.v_editor_cover, "field 'mVEditorCover'");
    target.mVEditorCover = view;
    view = finder.findRequiredView(source, R.id.tg_task_tag, "field 'mTgTaskTag'");
    target.mTgTaskTag = finder.castView(view, R.id.tg_task_tag, "field 'mTgTaskTag'");
    view = finder.findRequiredView(source, R.id.ll_tag, "field 'mLlTag'");
    target.mLlTag = finder.castView(view, R.id.ll_tag, "field 'mLlTag'");
    view = finder.findRequiredView(source, R.id.gml_members, "field 'mGmlMembers'");
    target.mGmlMembers = finder.castView(view, R.id.gml_members, "field 'mGmlMembers'");
    view = finder.findRequiredView(source, R.id.tv_task_member_count, "field 'mTvTaskMemberCount'");
    target.mTvTaskMemberCount = finder.castView(view, R.id.tv_task_member_count, "field 'mTvTaskMemberCount'");
    view = finder.findRequiredView(source, R.id.tv_un_approve, "field 'mTvUnApprove'");
    target.mTvUnApprove = finder.castView(view, R.id.tv_un_approve, "field 'mTvUnApprove'");
    view = finder.findRequiredView(source, R.id.tv_un_approve_count, "field 'mTvUnApproveCount'");
    target.mTvUnApproveCount = finder.castView(view, R.id.tv_un_approve_count, "field 'mTvUnApproveCount'");
    view = finder.findRequiredView(source, R.id.ll_members, "field 'mLlMembers'");
    target.mLlMembers = finder.castView(view, R.id.ll_members, "field 'mLlMembers'");
    view = finder.findRequiredView(source, R.id.ll_members_empty, "field 'mLlMembersEmpty'");
    target.mLlMembersEmpty = finder.castView(view, R.id.ll_members_empty, "field 'mLlMembersEmpty'");
    view = finder.findRequiredView(source, R.id.fl_members, "field 'mFlMembers'");
    target.mFlMembers = finder.castView(view, R.id.fl_members, "field 'mFlMembers'");
    view = finder.findRequiredView(source, R.id.rv_sub_task, "field 'mRvSubTask'");
    target.mRvSubTask = finder.castView(view, R.id.rv_sub_task, "field 'mRvSubTask'");
    view = finder.findRequiredView(source, R.id.ll_top, "field 'mLlTop'");
    target.mLlTop = finder.castView(view, R.id.ll_top, "field 'mLlTop'");
    view = finder.findRequiredView(source, R.id.rv_check_list, "field 'mRvCheckList'");
    target.mRvCheckList = finder.castView(view, R.id.rv_check_list, "field 'mRvCheckList'");
    view = finder.findRequiredView(source, R.id.rv_custom_control, "field 'mRvCustomControl'");
    target.mRvCustomControl = finder.castView(view, R.id.rv_custom_control, "field 'mRvCustomControl'");
    view = finder.findRequiredView(source, R.id.snl, "field 'mSnl'");
    target.mSnl = finder.castView(view, R.id.snl, "field 'mSnl'");
    view = finder.findRequiredView(source, R.id.tv_no_permission, "field 'mTvNoPermission'");
    target.mTvNoPermission = finder.castView(view, R.id.tv_no_permission, "field 'mTvNoPermission'");
    view = finder.findRequiredView(source, R.id.btn_permission_apply, "field 'mBtnPermissionApply'");
    target.mBtnPermissionApply = finder.castView(view, R.id.btn_permission_apply, "field 'mBtnPermissionApply'");
    view = finder.findRequiredView(source, R.id.rl_no_permission, "field 'mRlNoPermission'");
    target.mRlNoPermission = finder.castView(view, R.id.rl_no_permission, "field 'mRlNoPermission'");
    // Like the editor cover, the divider is kept as a plain View, so no cast is needed.
    view = finder.findRequiredView(source, R.id.v_divider, "field 'mVDivider'");
    target.mVDivider = view;
    view = finder.findRequiredView(source, R.id.tv_topic_count, "field 'mTvTopicCount'");
    target.mTvTopicCount = finder.castView(view, R.id.tv_topic_count, "field 'mTvTopicCount'");
    view = finder.findRequiredView(source, R.id.rl_comment, "field 'mRlComment'");
    target.mRlComment = finder.castView(view, R.id.rl_comment, "field 'mRlComment'");
    view = finder.findRequiredView(source, R.id.snow_view, "field 'mSnowView'");
    target.mSnowView = finder.castView(view, R.id.snow_view, "field 'mSnowView'");
    view = finder.findRequiredView(source, R.id.tab_shadow1, "field 'mTabShadow1'");
    target.mTabShadow1 = finder.castView(view, R.id.tab_shadow1, "field 'mTabShadow1'");
    view = finder.findRequiredView(source, R.id.tv_attachment_info, "field 'mTvAttachmentInfo'");
    target.mTvAttachmentInfo = finder.castView(view, R.id.tv_attachment_info, "field 'mTvAttachmentInfo'");
    view = finder.findRequiredView(source, R.id.recycler_view_attachment, "field 'mRecyclerViewAttachment'");
    target.mRecyclerViewAttachment = finder.castView(view, R.id.recycler_view_attachment, "field 'mRecyclerViewAttachment'");
    view = finder.findRequiredView(source, R.id.ll_task_attachment, "field 'mLlTaskAttachment'");
    target.mLlTaskAttachment = finder.castView(view, R.id.ll_task_attachment, "field 'mLlTaskAttachment'");
    view = finder.findRequiredView(source, R.id.tv_source_type, "field 'mTvSourceType'");
    target.mTvSourceType = finder.castView(view, R.id.tv_source_type, "field 'mTvSourceType'");
    view = finder.findRequiredView(source, R.id.rl_source_type, "field 'mRlSourceType'");
    target.mRlSourceType = finder.castView(view, R.id.rl_source_type, "field 'mRlSourceType'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'mTvTitle'");
    target.mTvTitle = finder.castView(view, R.id.tv_title, "field 'mTvTitle'");
    view = finder.findRequiredView(source, R.id.iv_charge_user, "field 'mIvChargeUser'");
    target.mIvChargeUser = finder.castView(view, R.id.iv_charge_user, "field 'mIvChargeUser'");
    view = finder.findRequiredView(source, R.id.tv_charge_user, "field 'mTvChargeUser'");
    target.mTvChargeUser = finder.castView(view, R.id.tv_charge_user, "field 'mTvChargeUser'");
    view = finder.findRequiredView(source, R.id.rl_charge_user, "field 'mRlChargeUser'");
    target.mRlChargeUser = finder.castView(view, R.id.rl_charge_user, "field 'mRlChargeUser'");
    view = finder.findRequiredView(source, R.id.iv_task_status, "field 'mIvTaskStatus'");
    target.mIvTaskStatus = finder.castView(view, R.id.iv_task_status, "field 'mIvTaskStatus'");
    view = finder.findRequiredView(source, R.id.tv_task_status, "field 'mTvTaskStatus'");
    target.mTvTaskStatus = finder.castView(view, R.id.tv_task_status, "field 'mTvTaskStatus'");
    view = finder.findRequiredView(source, R.id.tv_error_status, "field 'mTvErrorStatus'");
    target.mTvErrorStatus = finder.castView(view, R.id.tv_error_status, "field 'mTvErrorStatus'");
    view = finder.findRequiredView(source, R.id.rl_task_status, "field 'mRlTaskStatus'");
    target.mRlTaskStatus = finder.castView(view, R.id.rl_task_status, "field 'mRlTaskStatus'");
    view = finder.findRequiredView(source, R.id.tv_plan_start_time, "field 'mTvPlanStartTime'");
    target.mTvPlanStartTime = finder.castView(view, R.id.tv_plan_start_time, "field 'mTvPlanStartTime'");
    view = finder.findRequiredView(source, R.id.tv_plan_end_time, "field 'mTvPlanEndTime'");
    target.mTvPlanEndTime = finder.castView(view, R.id.tv_plan_end_time, "field 'mTvPlanEndTime'");
    view = finder.findRequiredView(source, R.id.timeline, "field 'mTimeline'");
    target.mTimeline = finder.castView(view, R.id.timeline, "field 'mTimeline'");
    view = finder.findRequiredView(source, R.id.tv_start, "field 'mTvStart'");
    target.mTvStart = finder.castView(view, R.id.tv_start, "field 'mTvStart'");
    view = finder.findRequiredView(source, R.id.tv_task_status_hint, "field 'mTvTaskStatusHint'");
    target.mTvTaskStatusHint = finder.castView(view, R.id.tv_task_status_hint, "field 'mTvTaskStatusHint'");
    view = finder.findRequiredView(source, R.id.rl_custom_control_drop_down, "field 'mRlCustomControlDropDown'");
    target.mRlCustomControlDropDown = finder.castView(view, R.id.rl_custom_control_drop_down, "field 'mRlCustomControlDropDown'");
    view = finder.findRequiredView(source, R.id.iv_custom_control_expend, "field 'mIvCustomControlExpend'");
    target.mIvCustomControlExpend = finder.castView(view, R.id.iv_custom_control_expend, "field 'mIvCustomControlExpend'");
    // The last view lookup. bind can only get this far once the layout holding all of these ids
    // has been inflated into source.
    view = finder.findRequiredView(source, R.id.swipe_refresh, "field 'mSwipeRefresh'");
    target.mSwipeRefresh = finder.castView(view, R.id.swipe_refresh, "field 'mSwipeRefresh'");
    // Resource binding needs a Context, which the finder derives from source. Resources are read
    // only after every view lookup has succeeded.
    Context context = finder.getContext(source);
    Resources res = context.getResources();
    // mTitles receives the tab labels from the task_detail_tabs array. It is not cleared in unbind
    // because it holds strings rather than views.
    target.mTitles = res.getStringArray(R.array.task_detail_tabs);
    // bind keeps no reference to this object. Callers must hold on to it if they want to release
    // the view references later.
    return unbinder;
  }

  /**
   * Factory hook: a subclass binder can override this to return an InnerUnbinder subclass whose
   * unbind(T) also clears its own extra fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  /**
   * Static, so it holds no reference to the binder instance, only to the one target passed in at
   * creation.
   */
  protected static class InnerUnbinder<T extends NewTaskDetailCheckListActivity> implements Unbinder {
    /**
     * Non-null from construction until the first unbind. Null then marks the bindings as already
     * released.
     */
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Guards against releasing twice: a second call finds target null and throws
      // IllegalStateException with this message.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      // Fields are cleared before the reference is dropped, so an overriding unbind(T) still
      // receives a valid target.
      unbind(target);
      // Dropping the target lets the activity be garbage-collected even if this unbinder stays
      // reachable, and it arms the guard above for any later call.
      target = null;
    }

    /**
     * Sets to null each of the 54 view fields assigned in bind, in the same order, and leaves
     * mTitles untouched. Any view added to bind needs a matching line here, or its reference
     * outlives unbind.
     */
    protected void unbind(T target) {
      target.mIdStickynavlayoutTopview = null;
      target.mIdStickynavlayoutIndicator = null;
      target.mIdStickynavlayoutViewpager = null;
      target.mTvFinishTime = null;
      target.mTvFolder = null;
      target.mTvWatchBoard = null;
      target.mLlProject = null;
      target.mTvSubTask = null;
      target.mLlSubTask = null;
      target.mReDescription = null;
      target.mVEditorCover = null;
      target.mTgTaskTag = null;
      target.mLlTag = null;
      target.mGmlMembers = null;
      target.mTvTaskMemberCount = null;
      target.mTvUnApprove = null;
      target.mTvUnApproveCount = null;
      target.mLlMembers = null;
      target.mLlMembersEmpty = null;
      target.mFlMembers = null;
      target.mRvSubTask = null;
      target.mLlTop = null;
      target.mRvCheckList = null;
      target.mRvCustomControl = null;
      target.mSnl = null;
      target.mTvNoPermission = null;
      target.mBtnPermissionApply = null;
      target.mRlNoPermission = null;
      target.mVDivider = null;
      target.mTvTopicCount = null;
      target.mRlComment = null;
      target.mSnowView = null;
      target.mTabShadow1 = null;
      target.mTvAttachmentInfo = null;
      target.mRecyclerViewAttachment = null;
      target.mLlTaskAttachment = null;
      target.mTvSourceType = null;
      target.mRlSourceType = null;
      target.mTvTitle = null;
      target.mIvChargeUser = null;
      target.mTvChargeUser = null;
      target.mRlChargeUser = null;
      target.mIvTaskStatus = null;
      target.mTvTaskStatus = null;
      target.mTvErrorStatus = null;
      target.mRlTaskStatus = null;
      target.mTvPlanStartTime = null;
      target.mTvPlanEndTime = null;
      target.mTimeline = null;
      target.mTvStart = null;
      target.mTvTaskStatusHint = null;
      target.mRlCustomControlDropDown = null;
      target.mIvCustomControlExpend = null;
      target.mSwipeRefresh = null;
    }
  }
}
