/*
 * Shows one workflow to-do entry in a list: an icon and status label chosen from the item type and
 * completion state, plus the title, form, process and node names and a formatted creation time.
 * The constructor inflates the row, binds its views and sets the three caption labels once, since
 * they are the same for every item. For each entity, bind then fills the rest. For complete items,
 * the status label's text and background tint also depend on the work item's operation type.
 */
package com.lorbedor.presentation.ui.workflow.adapter.viewholder;

import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorbedor.R;
import com.lorbedor.data.model.net.workflow.WorkflowTodoEntity;
import com.lorbedor.presentation.util.imageloader.ImageUtil;
import com.dalteza.utils.DateUtil;

public class WorkflowTodoViewHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.iv_icon)
    ImageView mIvIcon;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.tv_time)
    TextView mTvTime;
    @BindView(R.id.tv_type)
    TextView mTvType;
    @BindView(R.id.tv_relate_title)
    TextView mTvRelateTitle;
    @BindView(R.id.tv_relate_name)
    TextView mTvRelateName;
    @BindView(R.id.tv_progress_title)
    TextView mTvProgressTitle;
    @BindView(R.id.tv_progress_name)
    TextView mTvProgressName;
    @BindView(R.id.tv_node_title)
    TextView mTvNodeTitle;
    @BindView(R.id.tv_node_name)
    TextView mTvNodeName;

    public WorkflowTodoViewHolder(LayoutInflater inflater, ViewGroup parent) {
        super(inflater.inflate(R.layout.item_workflow_todo, parent, false));
        ButterKnife.bind(this, itemView);
        // A colon is appended to each localized caption here, so bind never has to touch these
        // three labels.
        mTvRelateTitle.setText(itemView.getContext().getString(R.string.work_sheet) + ":");
        mTvProgressTitle.setText(itemView.getContext().getString(R.string.progress) + ":");
        mTvNodeTitle.setText(itemView.getContext().getString(R.string.node) + ":");
    }

    public void bind(WorkflowTodoEntity workflowTodoEntity, int type, boolean isComplete) {
        // Pending items always tint the label blue. A type other than 3, 4 or 5 leaves the icon
        // and label text from the previous bind.
        if (!isComplete) {
            ImageUtil.changeDrawableColor(mTvType.getBackground(), itemView.getContext().getResources().getColor(R.color.blue_lorbedor));
            switch (type) {
                case 5:
                    mIvIcon.setImageResource(R.drawable.ic_workflow_notice);
                    mTvType.setText(R.string.waiting_for_your_view);
                    break;
                case 4:
                    mIvIcon.setImageResource(R.drawable.ic_workflow_ea);
                    mTvType.setText(R.string.waiting_for_your_approval);
                    break;
                case 3:
                    mIvIcon.setImageResource(R.drawable.ic_workflow_edit);
                    mTvType.setText(R.string.waiting_for_your_edit);
                    break;
            }
        } else {
            // The label is made visible first because some cases below hide it; without this, a
            // recycled row hidden earlier would stay hidden.
            mTvType.setVisibility(View.VISIBLE);
            switch (type) {
                case 5:
                    mIvIcon.setImageResource(R.drawable.ic_workflow_notice);
                    mTvType.setText(R.string.viewed);
                    ImageUtil.changeDrawableColor(mTvType.getBackground(), Color.parseColor("#04AF50"));
                    break;
                case 4:
                    mIvIcon.setImageResource(R.drawable.ic_workflow_ea);
                    // For type 4 the label follows mOperationType: values 1 to 4 each pick a text
                    // and tint, and any other value hides the label.
                    switch (workflowTodoEntity.mWorkItem.mOperationType) {
                        case 1:
                            mTvType.setText(R.string.company_user_accept);
                            ImageUtil.changeDrawableColor(mTvType.getBackground(), Color.parseColor("#04AF50"));
                            break;
                        case 2:
                            mTvType.setText(R.string.signed);
                            ImageUtil.changeDrawableColor(mTvType.getBackground(), Color.parseColor("#bdbdbd"));
                            break;
                        case 3:
                            mTvType.setText(R.string.transferred_for_approval);
                            ImageUtil.changeDrawableColor(mTvType.getBackground(), Color.parseColor("#bdbdbd"));
                            break;
                        case 4:
                            mTvType.setText(R.string.schedule_refuse);
                            ImageUtil.changeDrawableColor(mTvType.getBackground(), Color.parseColor("#ff0000"));
                            break;
                        default:
                            mTvType.setVisibility(View.GONE);
                            break;
                    }
                    break;
                case 3:
                    mIvIcon.setImageResource(R.drawable.ic_workflow_edit);
                    // The transferred text shows only when a work item exists and its operation
                    // type is 3; a null work item or any other operation type gives filled_in.
                    if (workflowTodoEntity.mWorkItem != null && workflowTodoEntity.mWorkItem.mOperationType == 3) {
                        mTvType.setText(R.string.transferred);
                        ImageUtil.changeDrawableColor(mTvType.getBackground(), Color.parseColor("#bdbdbd"));
                    } else {
                        mTvType.setText(R.string.filled_in);
                        ImageUtil.changeDrawableColor(mTvType.getBackground(), Color.parseColor("#04AF50"));
                    }
                    break;
                default:
                    mTvType.setVisibility(View.GONE);
                    break;
            }
        }

        mTvTitle.setText(workflowTodoEntity.mTitle);

        // mApp, mProcess and mFlowNode must be non-null, since their names are read directly.
        mTvRelateName.setText(workflowTodoEntity.mApp.mName);
        mTvProgressName.setText(workflowTodoEntity.mProcess.mName);
        mTvNodeName.setText(workflowTodoEntity.mFlowNode.mName);
        // mCreateDate must match the pattern yyyy-MM-dd HH:mm:ss to be parsed; DateUtil then
        // formats the parsed date for display using the row's context.
        mTvTime.setText(DateUtil.getFormattedDateStr(itemView.getContext(), DateUtil.getDateFromAPI(workflowTodoEntity.mCreateDate, "yyyy-MM-dd HH:mm:ss")));
    }
}
