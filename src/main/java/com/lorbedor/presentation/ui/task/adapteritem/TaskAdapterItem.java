/*
 * A list row for a task. bind passes the task wrapped in a TaskVM to bindData, which sets every
 * view on each call: strike-through, cover and status block from task_status, the new and favorite
 * badges, the avatar and title, color tags, the time range from TaskBiz, and the sub-task, unread
 * and check-item counters. Because rows are reused, each branch sets visibility both ways.
 */
package com.lorbedor.presentation.ui.task.adapteritem;

import android.annotation.SuppressLint;
import android.graphics.Paint;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.lorbedor.R;
import com.lorbedor.data.model.local.Task;
import com.lorbedor.domain.viewdata.task.vm.TaskVM;
import com.lorbedor.presentation.biz.TaskBiz;
import com.lorbedor.presentation.ui.base.adapteritem.BaseAdapterItem;
import com.lorbedor.presentation.util.imageloader.ImageLoader;
import com.lorbedor.presentation.util.view.tag.TagLabel;

import java.util.List;

public class TaskAdapterItem extends BaseAdapterItem<TaskVM> {

    @BindView(R.id.fl_status)
    public FrameLayout mFlStatus;
    @BindView(R.id.iv_status)
    public ImageView mIvStatus;
    @BindView(R.id.fl_classify)
    public FrameLayout mFlClassify;
    @BindView(R.id.fl_task_content)
    public FrameLayout mFlTaskContent;
    @BindView(R.id.iv_avatar)
    public ImageView mIvAvatar;
    @BindView(R.id.tv_title)
    public TextView mTvTitle;
    @BindView(R.id.tv_expire)
    public TextView mTvExpire;
    @BindView(R.id.tv_sub_task)
    public TextView mTvSubTask;
    @BindView(R.id.tv_project_title)
    TextView mTvProjectTitle;
    @BindView(R.id.v_cover)
    View mVCover;
    @BindView(R.id.tv_new)
    TextView mTvNew;
    @BindView(R.id.iv_favorite)
    ImageView mIvFavorite;
    @BindView(R.id.tv_unread_count)
    TextView mTvUnreadCount;
    @BindView(R.id.tl_task_color_tag)
    TagLabel mTlTaskColorTag;
    @BindView(R.id.tv_check_item_num)
    TextView mTvCheckItemNum;

    @Override
    public int getLayoutResId() {
        return R.layout.item_task_v2;
    }

    @Override
    public void setViews() {
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void bind(List<TaskVM> data, TaskVM item, int position) {
        bindData(item.getData());
    }

    /**
     * A task_status of 1 selects the struck-through title, the visible cover and the alternate
     * status color and icon below; any other value selects the plain style.
     */
    private void bindData(Task task) {
        if (task.task_status == 1) {
            // OR-ing in the flag adds strike-through while keeping the TextView's other paint
            // flags.
            mTvTitle.setPaintFlags(mTvTitle.getPaintFlags() | (Paint.STRIKE_THRU_TEXT_FLAG));
            mVCover.setVisibility(View.VISIBLE);
        } else {
            // AND-ing with the inverted flag removes only strike-through, undoing what a previous
            // item may have set on this recycled view.
            mTvTitle.setPaintFlags(mTvTitle.getPaintFlags() & (~Paint.STRIKE_THRU_TEXT_FLAG));
            mVCover.setVisibility(View.GONE);
        }
        mTvNew.setVisibility(task.is_new_task ? View.VISIBLE : View.GONE);
        if (task.is_favorite) {
            mIvFavorite.setVisibility(View.VISIBLE);
        } else {
            mIvFavorite.setVisibility(View.GONE);
        }
        ImageLoader.displayCircleImage(mView.getContext(), task.charge_user.avatar, R.drawable.default_avatar, mIvAvatar);
        mTvTitle.setText(task.task_name);
        // Requests a new layout pass after the title text changes.
        mTvTitle.requestLayout();
        List<Integer> colorTags = task.getColorTags();
        // An empty color list hides the tag view rather than passing it an empty list.
        if (colorTags.size() == 0) {
            mTlTaskColorTag.setVisibility(View.GONE);
        } else {
            mTlTaskColorTag.setVisibility(View.VISIBLE);
            mTlTaskColorTag.setColorList(colorTags);
        }
        // TaskBiz builds the time text, and an empty result hides the field. For example, a task
        // with no dates would give an empty span and a GONE view.
        SpannableString endTimeText = TaskBiz.getTaskDuringTimeList(task);
        mTvExpire.setText(endTimeText);
        if (TextUtils.isEmpty(endTimeText)) {
            mTvExpire.setVisibility(View.GONE);
        } else {
            mTvExpire.setVisibility(View.VISIBLE);
        }
        // Sub-task progress shows only when sub_count is positive. For example, completed_num 2
        // and sub_count 5 display "2/5".
        mTvSubTask.setVisibility(task.sub_count > 0 ? View.VISIBLE : View.GONE);
        mTvSubTask.setText(task.completed_num + "/" + task.sub_count);
        if (task.new_message_count > 0) {
            mTvUnreadCount.setVisibility(View.VISIBLE);
            mTvUnreadCount.setText(String.valueOf(task.new_message_count));
        } else {
            mTvUnreadCount.setVisibility(View.GONE);
        }
        // 完成、未完成
        mFlStatus.setBackgroundColor(task.task_status == 1 ? 0xFF1976D2 : 0xFF4CAF50);
        // The status icon follows the same task_status == 1 test as the background color set just
        // above.
        mIvStatus.setImageResource(task.task_status == 1 ? R.drawable.ic_task_progress_white : R.drawable.btn_finished);
        // Check-item progress likewise appears only when totalItemCount is positive, showing
        // completedItemCount over totalItemCount, such as "3/4".
        if (task.totalItemCount > 0) {
            mTvCheckItemNum.setVisibility(View.VISIBLE);
            mTvCheckItemNum.setText(task.completedItemCount + "/" + task.totalItemCount);
        } else {
            mTvCheckItemNum.setVisibility(View.GONE);
        }
    }

}
