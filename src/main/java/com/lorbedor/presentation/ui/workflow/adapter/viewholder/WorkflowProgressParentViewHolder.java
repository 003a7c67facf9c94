/*
 * Builds and fills one row of a workflow progress list: a dot, the node name and a nested list of
 * that node's work items. The constructor inflates the row and binds its views. It then sets up
 * the inner list with a non-scrolling layout, a child adapter, a divider and a click relay. For
 * each data item, bind sets the padding, the name, the child items and the node styling. Whether
 * the row is the current node is fixed at construction, and the highlighted styling appears only
 * when the row is current and bind gets isMyCreate false. Clicks on inner items reach the outer
 * listener as the clicked child item.
 */
package com.lorbedor.presentation.ui.workflow.adapter.viewholder;

import android.content.Context;
import android.graphics.Color;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorbedor.R;
import com.lorbedor.app.views.RecyclerViewDivider;
import com.lorbedor.data.model.net.workflow.WorkflowBean;
import com.lorbedor.presentation.ui.base.adapter.BaseRecyclerViewAdapter;
import com.lorbedor.presentation.ui.workflow.adapter.WorkflowProgressAdapter;
import com.lorbedor.presentation.ui.workflow.adapter.WorkflowProgressChildAdapter;
import com.lorbedor.presentation.util.imageloader.ImageUtil;
import com.lorbedor.presentation.util.view.DisplayUtil;

public class WorkflowProgressParentViewHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.iv_point)
    ImageView mIvPoint;
    @BindView(R.id.tv_node_name)
    TextView mTvNodeName;
    @BindView(R.id.view_divider)
    public View mDrive;

    /**
     * The child adapter is created once per holder and reused across bind calls; bind only swaps
     * its items.
     */
    private WorkflowProgressChildAdapter mWorkflowProgressChildAdapter;
    /**
     * This is fixed for the life of the holder, so when it is false, bind always takes the plain
     * gray styling whatever isMyCreate is.
     */
    private final boolean mCurrentNode;
    private Context mContext;

    public WorkflowProgressParentViewHolder(Context context, LayoutInflater inflater, ViewGroup parent, boolean currentNode, final String accountId, final WorkflowProgressAdapter.ProgressItemClickListener itemClickListener) {
        super(inflater.inflate(R.layout.item_workflow_progress_parent, parent, false));
        ButterKnife.bind(this, itemView);
        mContext = context;
        mCurrentNode = currentNode;
        // Vertical scrolling is turned off, so the inner list does not scroll on its own inside
        // the outer row.
        mRecyclerView.setLayoutManager(new LinearLayoutManager(context) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        // The dot size is changed by editing its existing ConstraintLayout params, so mIvPoint's
        // parent must be a ConstraintLayout or this cast throws.
        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) mIvPoint.getLayoutParams();
        if (currentNode) {
            // A current node gets a 19dp dot and the blue background; any other node gets a 13dp
            // dot on a gray background retinted by changeDrawableColor.
            layoutParams.height = DisplayUtil.dip2px(context, 19f);
            layoutParams.width = DisplayUtil.dip2px(context, 19f);
            ImageUtil.changeImageColor(mIvPoint, context.getResources().getColor(R.color.blue_lorbedor));
            mRecyclerView.setBackgroundResource(R.drawable.shape_blue_bg_2);
        } else {
            layoutParams.height = DisplayUtil.dip2px(context, 13f);
            layoutParams.width = DisplayUtil.dip2px(context, 13f);
            ImageUtil.changeImageColor(mIvPoint, context.getResources().getColor(R.color.blue_lorbedor));
            mRecyclerView.setBackgroundResource(R.drawable.shape_gray_bg);
            ImageUtil.changeDrawableColor(mRecyclerView.getBackground(), Color.parseColor("#f8f8f8"));
        }
        // Setting the edited params back on the view applies the new size.
        mIvPoint.setLayoutParams(layoutParams);
        mWorkflowProgressChildAdapter = new WorkflowProgressChildAdapter(context, inflater, accountId, currentNode);
        mRecyclerView.setAdapter(mWorkflowProgressChildAdapter);
        // The divider is added only once, here, because addItemDecoration appends to the list;
        // calling it in bind would stack another divider on every rebind.
        mRecyclerView.addItemDecoration(new RecyclerViewDivider.Builder(context)
                .setMarginLeft(58f)
                .setEndSkipCount(1)
                .setColor(context.getResources().getColor(R.color.project_name_ddd))
                .build());
        mWorkflowProgressChildAdapter.setItemClickListener(new BaseRecyclerViewAdapter.ItemClickListener() {
            @Override
            public void onItemClick(RecyclerView.ViewHolder holder, int position) {
                // The outer listener may be null, and then inner clicks do nothing. The position
                // is an inner adapter position, so getItem returns the child work item, not the
                // workflow node.
                if (itemClickListener != null) {
                    itemClickListener.onItemClick(mWorkflowProgressChildAdapter.getItem(position));
                }
            }
        });
    }

    public void bind(WorkflowBean workflowBean, boolean isMyCreate) {
        // The layout position is used only for the top padding. For example, position 0 gets 16dp
        // at the top and every later row gets 0, while every row gets 16dp left and right.
        int position = getLayoutPosition();
        itemView.setPadding(DisplayUtil.dip2px(mContext, 16f), position == 0 ? DisplayUtil.dip2px(mContext, 16f) : 0, DisplayUtil.dip2px(mContext, 16f), 0);
        mTvNodeName.setText(workflowBean.mFlowNode.mName);
        // Replacing the child items on each bind keeps a recycled holder from showing a previous
        // node's work items.
        mWorkflowProgressChildAdapter.setWorkItemEntities(workflowBean.mWorkItems);
        // The first branch overwrites the size, dot tint and background with the base style, so
        // values left from a previous bind do not carry over.
        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) mIvPoint.getLayoutParams();
        if (mCurrentNode && !isMyCreate) {
            layoutParams.height = DisplayUtil.dip2px(mContext, 19f);
            layoutParams.width = DisplayUtil.dip2px(mContext, 19f);
            ImageUtil.changeImageColor(mIvPoint, mContext.getResources().getColor(R.color.blue_lorbedor));
            mRecyclerView.setBackgroundResource(R.drawable.shape_blue_bg_2);
        } else {
            layoutParams.height = DisplayUtil.dip2px(mContext, 13f);
            layoutParams.width = DisplayUtil.dip2px(mContext, 13f);
            ImageUtil.changeImageColor(mIvPoint, mContext.getResources().getColor(R.color.blue_lorbedor));
            mRecyclerView.setBackgroundResource(R.drawable.shape_gray_bg);
            ImageUtil.changeDrawableColor(mRecyclerView.getBackground(), Color.parseColor("#f8f8f8"));
        }
        // Node type picks the background and accent colour for the current node: 3 blue, 4 the
        // approval colour, 5 the notify colour. Any other type gets the gray background, keeps
        // the earlier dot colour and resets the name to the main text colour.
        if (mCurrentNode && !isMyCreate) {
            // The earlier branch has already set the 19dp size; this switch replaces only the
            // background drawable, so that size stays.
            switch (workflowBean.mFlowNode.mType) {
                case 3:
                    mRecyclerView.setBackgroundResource(R.drawable.shape_blue_bg_2);
                    break;
                case 4:
                    mRecyclerView.setBackgroundResource(R.drawable.shape_workflow_approval_log_bg);
                    break;
                case 5:
                    mRecyclerView.setBackgroundResource(R.drawable.shape_workflow_notify_log_bg);
                    break;
                default:
                    mRecyclerView.setBackgroundResource(R.drawable.shape_gray_bg);
                    break;
            }
            // Every case except default sets both the dot tint and the name colour, and default
            // still sets the name colour, so a rebind never keeps a name colour from another type.
            switch (workflowBean.mFlowNode.mType) {
                case 3:
                    ImageUtil.changeImageColor(mIvPoint, mContext.getResources().getColor(R.color.blue_lorbedor));
                    mTvNodeName.setTextColor(mContext.getResources().getColor(R.color.blue_lorbedor));
                    break;
                case 4:
                    ImageUtil.changeImageColor(mIvPoint, mContext.getResources().getColor(R.color.workflow_approval_text));
                    mTvNodeName.setTextColor(mContext.getResources().getColor(R.color.workflow_approval_text));
                    break;
                case 5:
                    ImageUtil.changeImageColor(mIvPoint, mContext.getResources().getColor(R.color.workflow_notify_text));
                    mTvNodeName.setTextColor(mContext.getResources().getColor(R.color.workflow_notify_text));
                    break;
                default:
                    mTvNodeName.setTextColor(mContext.getResources().getColor(R.color.text_main));
                    break;
            }
        } else {
            // The plain rows also reset the name to text_main, because the same holder may have
            // been bound earlier with isMyCreate false and given a type colour.
            layoutParams.height = DisplayUtil.dip2px(mContext, 13f);
            layoutParams.width = DisplayUtil.dip2px(mContext, 13f);
            ImageUtil.changeImageColor(mIvPoint, mContext.getResources().getColor(R.color.blue_lorbedor));
            mRecyclerView.setBackgroundResource(R.drawable.shape_gray_bg);
            ImageUtil.changeDrawableColor(mRecyclerView.getBackground(), Color.parseColor("#f8f8f8"));
            mTvNodeName.setTextColor(mContext.getResources().getColor(R.color.text_main));
        }
    }
}
