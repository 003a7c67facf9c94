/*
 * Shows one WorkflowFlowNodeEntity as a selectable row. The constructor inflates the row, binds
 * its views and subscribes a click handler. bind shows the node's name and shows the check icon
 * only while the entity is marked selected. The click handler reads the entity stored by the last
 * bind, so clicks depend on bind having run for the row.
 */
package com.lorbedor.presentation.ui.workflow.adapter.viewholder;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorbedor.R;
import com.lorbedor.app.interfaces.OnRecyclerItemClickListener;
import com.lorbedor.data.model.net.workflow.WorkflowFlowNodeEntity;
import com.lorbedor.presentation.util.rx.RxViewUtil;

import rx.functions.Action1;

public class SelectApprovalBackNodeViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.tv_name)
     TextView mTvName;
    @BindView(R.id.iv_selected)
    ImageView mIvSelected;

    /**
     * This is the entity from the most recent bind. Because holders are recycled, it always
     * matches the row currently on screen, and the click handler reads its mIsSelected flag.
     */
    private WorkflowFlowNodeEntity mEntity;
    private final OnRecyclerItemClickListener mOnRecyclerItemClickListener;

    public SelectApprovalBackNodeViewHolder(@NonNull ViewGroup parent,
                                            final OnRecyclerItemClickListener onRecyclerItemClickListener) {
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_select_approval_back_to_node, parent, false));
        ButterKnife.bind(this, itemView);
        mOnRecyclerItemClickListener = onRecyclerItemClickListener;

        RxViewUtil.clicks(itemView).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                // Clicking a node that is already selected does nothing, so the listener hears
                // only about a new choice. getLayoutPosition gives the row's position as of the
                // last layout pass.
                if (!mEntity.mIsSelected && onRecyclerItemClickListener != null) {
                    onRecyclerItemClickListener.onItemClick(itemView, getLayoutPosition());
                }
            }
        });
    }

    public void bind(WorkflowFlowNodeEntity entity) {
        mEntity = entity;
        mTvName.setText(entity.mName);
        mIvSelected.setVisibility(entity.mIsSelected ? View.VISIBLE:View.GONE);
    }
}
