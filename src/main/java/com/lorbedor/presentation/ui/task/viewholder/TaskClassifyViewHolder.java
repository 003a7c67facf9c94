/*
 * Shows the header of a collapsible task category: its title text resource, its task count and an
 * expand arrow. bind fills these from the view model. The setExpanded override keeps the base
 * class's state and swaps the arrow image to match it.
 */
package com.lorbedor.presentation.ui.task.viewholder;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lighters.library.expanddrag.ViewHolder.ParentViewHolder;
import com.lorbedor.R;
import com.lorbedor.presentation.biz.TaskBiz;
import com.lorbedor.presentation.ui.task.model.TaskClassifyVM;

public class TaskClassifyViewHolder extends ParentViewHolder {
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.tv_count)
    TextView mTvCount;
    @BindView(R.id.iv_expand)
    ImageView mIvExpand;

    public TaskClassifyViewHolder(Context context, ViewGroup parent) {
        // The row is inflated with the given context rather than the parent's. The parent is
        // passed only for layout params, without attaching to it.
        super(LayoutInflater.from(context).inflate(R.layout.item_task_classify, parent, false));
        ButterKnife.bind(this, itemView);
    }

    public void bind(TaskClassifyVM taskClassifyVM) {
        mTvTitle.setText(TaskBiz.getClassifyTextRes(taskClassifyVM.mTaskClassify.classify));
        mTvCount.setText(String.valueOf(taskClassifyVM.mTaskClassify.taskCount));
        // INVISIBLE rather than GONE keeps the arrow's space, so headers without tasks keep the
        // same layout as those with tasks.
        mIvExpand.setVisibility(taskClassifyVM.mTaskClassify.hasTasks() ? View.VISIBLE : View.INVISIBLE);
    }

    @Override
    public void setExpanded(boolean expanded) {
        // super is called first so the base class's expanded state is updated before the icon is
        // changed.
        super.setExpanded(expanded);
        mIvExpand.setImageResource(expanded ? R.drawable.btn_task_detail_drop_down : R.drawable.btn_task_detail_drop_down2);
    }
}
