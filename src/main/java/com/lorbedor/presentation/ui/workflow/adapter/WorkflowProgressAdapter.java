/*
 * Shows workflow stages as WorkflowProgressParentViewHolder rows, built on the app's
 * BaseRecyclerViewAdapter, which supplies the context and inflater fields. Each WorkflowBean's
 * mIsCurrentNode picks the view type. At creation the holder is told whether it is the current
 * stage and also gets the account id and the item click listener. On bind each row gets its bean
 * and the shared mIsMyCreate flag.
 */
package com.lorbedor.presentation.ui.workflow.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.lorbedor.app.adapters.BaseRecyclerViewAdapter;
import com.lorbedor.data.model.net.workflow.WorkItemEntity;
import com.lorbedor.data.model.net.workflow.WorkflowBean;
import com.lorbedor.presentation.ui.workflow.adapter.viewholder.WorkflowProgressParentViewHolder;

import java.util.ArrayList;

public class WorkflowProgressAdapter extends BaseRecyclerViewAdapter {

    public interface ProgressItemClickListener {
        void onItemClick(WorkItemEntity workItemEntity);
    }

    /**
     * RecyclerView pools holders by view type, so a holder created as the current stage is only
     * rebound to current-stage beans.
     */
    private static final int TYPE_NORMAL = 0;
    private static final int TYPE_CURRENT = 1;
    private ArrayList<WorkflowBean> mWorkflowBeans;
    private String mAccountId;
    private boolean mIsMyCreate;
    private ProgressItemClickListener mItemClickListener;

    public WorkflowProgressAdapter(Context context, String accountId, ArrayList<WorkflowBean> workflowBeans) {
        super(context);
        mAccountId = accountId;
        mWorkflowBeans = workflowBeans;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new WorkflowProgressParentViewHolder(context, inflater, parent, viewType == TYPE_CURRENT, mAccountId, mItemClickListener);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        WorkflowProgressParentViewHolder viewHolder = (WorkflowProgressParentViewHolder) holder;
        // Hides the divider on the last row only. With 3 beans, position 2 hides it and positions
        // 0 and 1 show it.
        viewHolder.mDrive.setVisibility(position == getItemCount() - 1 ? View.GONE : View.VISIBLE);
        viewHolder.bind(mWorkflowBeans.get(position), mIsMyCreate);
    }

    @Override
    public int getItemCount() {
        return mWorkflowBeans != null ? mWorkflowBeans.size() : 0;
    }

    @Override
    public int getItemViewType(int position) {
        return mWorkflowBeans.get(position).mIsCurrentNode ? TYPE_CURRENT : TYPE_NORMAL;
    }

    public void setItemClickListener(ProgressItemClickListener itemClickListener) {
        mItemClickListener = itemClickListener;
    }

    public void setIsMyCreate(boolean isMyCreate) {
        mIsMyCreate = isMyCreate;
        // Every row is rebound because the flag goes into every bind.
        notifyDataSetChanged();
    }
}
