/*
 * Turns a stage's WorkItemEntity list into typed rows for WorkflowProgressChildViewHolder.
 * getItemViewType classifies each item from its node type, log action, view time and opinion, and
 * from whether its account matches mAccountId. The same code goes to the holder at creation and
 * again on every bind, along with the stage-wide current-node flag. Classification writes back
 * into some entities, and setWorkItemEntities swaps the list without refreshing, so callers must
 * notify themselves.
 */
package com.lorbedor.presentation.ui.workflow.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.lorbedor.data.model.net.workflow.WorkItemEntity;
import com.lorbedor.presentation.ui.base.adapter.BaseRecyclerViewAdapter;
import com.lorbedor.presentation.ui.workflow.adapter.viewholder.WorkflowProgressChildViewHolder;

import java.util.ArrayList;

public class WorkflowProgressChildAdapter extends BaseRecyclerViewAdapter<WorkflowProgressChildViewHolder> {

    /**
     * getItemViewType returns these codes. Because RecyclerView pools holders by code, a holder
     * built for one code is only rebound with that same code.
     */
    public static final int TYPE_APPROVE_PASS = 0;
    public static final int TYPE_APPROVE_PASS_WITH_OPINION = 1;
    public static final int TYPE_APPROVE_VETO = 2;
    public static final int TYPE_APPROVE_VETO_WITH_OPINION = 3;
    public static final int TYPE_PENDING_APPROVE_OTHER_NOT_VIEW = 4;
    public static final int TYPE_PENDING_APPROVE_OTHER_VIEWED = 5;
    public static final int TYPE_PENDING_APPROVE_ME = 6;
    public static final int TYPE_INITIATE = 7;
    public static final int TYPE_EDIT_ME = 8;
    public static final int TYPE_EDIT_EDITED = 9;
    public static final int TYPE_EDIT_OTHER_NONE = 10;//待编辑(他人未编辑)
    public static final int TYPE_VIEW_MINE = 12; //查阅节点（我的未查阅）
    public static final int TYPE_VIEW_MINE_VIEWED = 13;  //查阅节点（我的已查阅)
    public static final int TYPE_VIEW_OTHER = 14;//查阅节点(其他人未查阅)
    public static final int TYPE_VIEW_OTHER_VIEWED = 15;//查阅节点(其他人已查阅)
    public static final int TYPE_APPROVE_TRANSFER = 16;//审批节点(转交)
    public static final int TYPE_APPROVE_SIGNING = 17;//审批节点（转签）
    public static final int TYPE_APPROVE_SIGNING_WITH_OPINION = 18;//审批节点（转签）
    public static final int TYPE_APPROVE_NO_APPROVAL_REQUIRED = 19;//审批节点（无需审批
    public static final int TYPE_APPROVE_TRANSFER_WITH_OPINION = 20;//审批节点（转交)(有意见)
    public static final int TYPE_EDIT_TRANSFER = 21;//编辑节点（转交）
    public static final int TYPE_EDIT_OTHER_VIEWED = 22;//待编辑（他人已编辑）


    private ArrayList<WorkItemEntity> mWorkItemEntities;
    private LayoutInflater mInflater;
    private Context mContext;
    private String mAccountId;
    /**
     * One value for the whole stage, fixed at construction and passed into every bind.
     */
    private final boolean mIsCurrentNode;

    public WorkflowProgressChildAdapter(Context context, LayoutInflater inflater, String accountId, boolean isCurrentNode) {
        mContext = context;
        mAccountId = accountId;
        mInflater = inflater;
        mIsCurrentNode = isCurrentNode;
    }

    /**
     * There is no notify call, so the caller refreshes after replacing the list.
     */
    public void setWorkItemEntities(ArrayList<WorkItemEntity> workItemEntities) {
        mWorkItemEntities = workItemEntities;
    }

    @Override
    public WorkflowProgressChildViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new WorkflowProgressChildViewHolder(mContext, mInflater, parent, viewType);
    }

    @Override
    public void onBindViewHolder(WorkflowProgressChildViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        // The view type is computed again here, so its entity writes repeat on each bind. They
        // give the same result every time.
        holder.bind(mWorkItemEntities.get(position), getItemViewType(position), mIsCurrentNode);
    }

    @Override
    public int getItemCount() {
        return mWorkItemEntities != null ? mWorkItemEntities.size() : 0;

    }

    public WorkItemEntity getItem(int position) {
        return mWorkItemEntities.get(position);
    }


    @Override
    public int getItemViewType(int position) {
        WorkItemEntity workItemEntity = mWorkItemEntities.get(position);
        // Node type 0 and any unknown type show as TYPE_INITIATE.
        switch (workItemEntity.mNodeType) {
            case 0:
                return TYPE_INITIATE;

            case 3:
                // fill-in node
                if (!TextUtils.isEmpty(workItemEntity.mViewTime) && workItemEntity.mWorkItemLog != null) {
                    // Operation type 0 overwrites the log action on the entity itself with 0,
                    // which sends it to the account comparison.
                    if (workItemEntity.mOperationType == 0) {
                        workItemEntity.mWorkItemLog.mAction = 0;
                    }
                    // Action 2 gives TYPE_EDIT_TRANSFER, 3 gives TYPE_EDIT_OTHER_VIEWED and 1
                    // gives TYPE_EDIT_EDITED. Any other action gives TYPE_EDIT_ME when the contact
                    // id matches mAccountId, else TYPE_EDIT_OTHER_NONE. For example, operation
                    // type 0 with action 1 first becomes action 0, so the current account's item
                    // shows as TYPE_EDIT_ME.
                    return (workItemEntity.mWorkItemLog.mAction == 2)
                            ? TYPE_EDIT_TRANSFER
                            : (workItemEntity.mWorkItemLog.mAction == 3)
                            ? TYPE_EDIT_OTHER_VIEWED
                            : (workItemEntity.mWorkItemLog.mAction != 1)
                            ? (TextUtils.equals(mAccountId, workItemEntity.mWorkItemAccount.contactId))
                            ? TYPE_EDIT_ME
                            : TYPE_EDIT_OTHER_NONE
                            : TYPE_EDIT_EDITED;


                }
                // The current account's item gives TYPE_EDIT_ME and anyone else's gives
                // TYPE_PENDING_APPROVE_OTHER_NOT_VIEW. mWorkItemAccount is read without a null
                // check here, so such items need an account.
                return TextUtils.equals(workItemEntity.mWorkItemAccount.contactId, mAccountId)
                        ? TYPE_EDIT_ME
                        : TYPE_PENDING_APPROVE_OTHER_NOT_VIEW;

            case 4:
                // approval node
                if (workItemEntity.mWorkItemLog == null) {
                    // Without a log, the current account's item is TYPE_PENDING_APPROVE_ME. Other
                    // accounts split on whether mViewTime is set.
                    return TextUtils.equals(workItemEntity.mWorkItemAccount.contactId, mAccountId)
                            ? TYPE_PENDING_APPROVE_ME
                            : TextUtils.isEmpty(workItemEntity.mViewTime)
                            ? TYPE_PENDING_APPROVE_OTHER_NOT_VIEW
                            : TYPE_PENDING_APPROVE_OTHER_VIEWED;

                }
                // Action 3 gives the pending types by account, 4 pass, 5 veto, 8 transfer, and 16
                // or 17 signing. Each of 4, 5, 8 and 16 or 17 uses its WITH_OPINION variant when
                // mOpinion is non-empty. Action 22 gives TYPE_APPROVE_NO_APPROVAL_REQUIRED, and
                // any other action falls back to TYPE_INITIATE. For example, action 5 with opinion
                // text gives TYPE_APPROVE_VETO_WITH_OPINION (3).
                return workItemEntity.mWorkItemLog.mAction == 3
                        ? TextUtils.equals(mAccountId, workItemEntity.mWorkItemAccount.contactId)
                        ? TYPE_PENDING_APPROVE_ME
                        : TYPE_PENDING_APPROVE_OTHER_VIEWED
                        : workItemEntity.mWorkItemLog.mAction == 4
                        ? TextUtils.isEmpty(workItemEntity.mOpinion)
                        ? TYPE_APPROVE_PASS
                        : TYPE_APPROVE_PASS_WITH_OPINION
                        : workItemEntity.mWorkItemLog.mAction == 5
                        ? TextUtils.isEmpty(workItemEntity.mOpinion)
                        ? TYPE_APPROVE_VETO
                        : TYPE_APPROVE_VETO_WITH_OPINION
                        : workItemEntity.mWorkItemLog.mAction == 8
                        ? TextUtils.isEmpty(workItemEntity.mOpinion)
                        ? TYPE_APPROVE_TRANSFER
                        : TYPE_APPROVE_TRANSFER_WITH_OPINION
                        : (workItemEntity.mWorkItemLog.mAction == 16
                        || workItemEntity.mWorkItemLog.mAction == 17)
                        ? TextUtils.isEmpty(workItemEntity.mOpinion)
                        ? TYPE_APPROVE_SIGNING
                        : TYPE_APPROVE_SIGNING_WITH_OPINION
                        : workItemEntity.mWorkItemLog.mAction == 22
                        ? TYPE_APPROVE_NO_APPROVAL_REQUIRED
                        : TYPE_INITIATE;

            case 5:
                // view node
                if (workItemEntity.mWorkItemAccount != null)
                    workItemEntity.mAccountId = workItemEntity.mWorkItemAccount.contactId;
                // Splits first into own versus other by account id, then into viewed versus not by
                // mViewTime. For example, another account with a view time gives
                // TYPE_VIEW_OTHER_VIEWED (15).
                return TextUtils.equals(workItemEntity.mAccountId, mAccountId) ?
                        TextUtils.isEmpty(workItemEntity.mViewTime) ?
                                TYPE_VIEW_MINE : TYPE_VIEW_MINE_VIEWED :
                        TextUtils.isEmpty(workItemEntity.mViewTime) ?
                                TYPE_VIEW_OTHER : TYPE_VIEW_OTHER_VIEWED;

            default:
                return TYPE_INITIATE;
        }
    }
}
