/*
 * Row for one task on a project stage board. The constructor inflates item_stage_task and binds
 * its views. bind fills in the title, the charger's avatar, the time text, sub-task and checklist
 * progress, and a horizontal list of the task's filtered show controls. The time, count and
 * control views are each shown or hidden on every bind, so a recycled row only shows what the
 * current task provides.
 */
package com.lorbedor.presentation.ui.task.viewholder;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.makeramen.roundedimageview.RoundedImageView;
import com.lorbedor.R;
import com.lorbedor.data.model.local.Task;
import com.lorbedor.presentation.biz.TaskBiz;
import com.lorbedor.presentation.ui.task.adapter.ProjectBoardShowControlAdapter;
import com.lorbedor.presentation.ui.task.view.customView.NoVerticalRecyclerView;
import com.lorbedor.presentation.ui.task.view.customView.NoVerticalSmoothLayoutManager;
import com.lorbedor.presentation.util.imageloader.ImageLoader;

public class ProjectStageTaskViewholder extends RecyclerView.ViewHolder {

    @BindView(R.id.tv_item_stage_task_title)
    TextView mTvItemStageTaskTitle;
    @BindView(R.id.riv_avatar)
    RoundedImageView mRivAvatar;
    @BindView(R.id.tv_expire)
    TextView mTvExpire;
    @BindView(R.id.tv_sub_task)
    TextView mTvSubTask;
    @BindView(R.id.tv_check_item_num)
    TextView mTvCheckItemNum;
    @BindView(R.id.v_divider)
    View mVDivider;
    @BindView(R.id.rv_show_controls)
    NoVerticalRecyclerView mRvShowControls;
    @BindView(R.id.ll_show_controls)
    LinearLayout mLlShowControls;
    @BindView(R.id.tv_item_stage_task_load_more)
    TextView mTvItemStageTaskLoadMore;

    private final Context mContext;

    public ProjectStageTaskViewholder(ViewGroup parent) {
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_stage_task, parent, false));
        mContext = parent.getContext();
        ButterKnife.bind(this, itemView);
    }

    public void bind(Task task) {
        mTvItemStageTaskTitle.setText(task.task_name);
        // charge_user must be non-null here, because its avatar is read directly.
        ImageLoader.displayAvatar(mContext, task.charge_user.avatar, mRivAvatar);
        SpannableString endTimeText = TaskBiz.getTaskDuringTimeList(task);
        mTvExpire.setText(endTimeText);
        // TextUtils.isEmpty is also true for null, so a task with no time text hides the expiry
        // view.
        if (TextUtils.isEmpty(endTimeText)) {
            mTvExpire.setVisibility(View.GONE);
        } else {
            mTvExpire.setVisibility(View.VISIBLE);
        }
        mTvSubTask.setVisibility(task.sub_count > 0 ? View.VISIBLE : View.GONE);
        // The text is set even when the view is hidden; for example, 2 of 5 sub-tasks done reads
        // 2/5.
        mTvSubTask.setText(task.completed_num + "/" + task.sub_count);
        // Checklist items work the same way: 3 completed of 4 gives 3/4, and a total of 0 hides
        // the count.
        if (task.totalItemCount > 0) {
            mTvCheckItemNum.setVisibility(View.VISIBLE);
            mTvCheckItemNum.setText(task.completedItemCount + "/" + task.totalItemCount);
        } else {
            mTvCheckItemNum.setVisibility(View.GONE);
        }

        // A null or empty filtered list hides the controls container. Otherwise a new layout
        // manager and a new ProjectBoardShowControlAdapter are made on each bind and given that
        // list.
        if (task.getFilterShowControls() != null && task.getFilterShowControls().size() > 0) {
            mLlShowControls.setVisibility(View.VISIBLE);
            mRvShowControls.setLayoutManager(new NoVerticalSmoothLayoutManager(mContext));
            ProjectBoardShowControlAdapter mAdapter = new ProjectBoardShowControlAdapter();
            mAdapter.setDataList(task.getFilterShowControls());
            mRvShowControls.setAdapter(mAdapter);
        } else {
            mLlShowControls.setVisibility(View.GONE);
        }
    }
}
