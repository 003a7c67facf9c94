/*
 * Shows records linked to a task and picks a row layout per record. Deleted records get a
 * RelevanceDeletedViewHolder; all others get a RelevanceListViewHolder, which is also told the
 * record's view type and the flag from setDataList. The permission flag and click listener reach
 * each holder when it is created.
 */
package com.lorbedor.presentation.ui.task.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.lorbedor.data.model.net.task.RelevanceControl;
import com.lorbedor.presentation.ui.base.adapter.BaseRecyclerViewAdapter;
import com.lorbedor.presentation.ui.task.viewholder.RelevanceListViewHolder;
import com.lorbedor.presentation.ui.task.viewholder.relevance.RelevanceDeletedViewHolder;

import java.util.ArrayList;

public class RelevanceListAdapter extends BaseRecyclerViewAdapter<RecyclerView.ViewHolder> {

    /**
     * View types derived in getItemViewType; only TYPE_DELETED picks a different holder class,
     * while the rest change only what the list holder is told.
     */
    public static final int TYPE_DELETED = 0;
    public static final int TYPE_SCHEDULE = 1;
    public static final int TYPE_TASK = 2;
    public static final int TYPE_NODE = 3;
    public static final int TYPE_PROJECT = 4;
    public static final int TYPE_APPLY = 5;

    private ArrayList<RelevanceControl> mDataList = new ArrayList<>();

    private boolean mHasPermission;

    private RelevanceClickListener mRelevanceClickListener;

    public interface RelevanceClickListener {
        void itemClick(int position);
        void deleteClick(int position);
    }

    /**
     * Replaces the records and the flag together and redraws all rows; a null list shows nothing,
     * since getItemCount then returns 0.
     */
    public void setDataList(ArrayList<RelevanceControl> dataList, boolean isOtherRowFiled) {
        mDataList = dataList;
        mIsOtherRowFiled = isOtherRowFiled;
        notifyDataSetChanged();
    }

    private boolean mIsOtherRowFiled;

    public RelevanceListAdapter(boolean hasPermission, RelevanceClickListener relevanceClickListener) {
        mHasPermission = hasPermission;
        mRelevanceClickListener = relevanceClickListener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return viewType == TYPE_DELETED ? new RelevanceDeletedViewHolder(parent, mHasPermission, mRelevanceClickListener) :
                new RelevanceListViewHolder(parent, mHasPermission, mRelevanceClickListener);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        RelevanceControl relevanceControl = mDataList.get(position);

        if (holder instanceof RelevanceListViewHolder) {
            ((RelevanceListViewHolder) holder).bind(relevanceControl, getItemViewType(position), mIsOtherRowFiled);
        } else if (holder instanceof RelevanceDeletedViewHolder) {
            ((RelevanceDeletedViewHolder) holder).bind(relevanceControl);
        }
    }

    /**
     * Affects only holders created after the call; existing rows keep the listener they were built
     * with.
     */
    public void setRelevanceClickListener(RelevanceClickListener relevanceClickListener) {
        mRelevanceClickListener = relevanceClickListener;
    }

    @Override
    public int getItemCount() {
        return mDataList != null ? mDataList.size() : 0;
    }

    /**
     * A deleted record is typed TYPE_DELETED whatever its raw type. Otherwise raw 3 or 7 map to
     * TYPE_SCHEDULE, 1 to TYPE_TASK, 4 to TYPE_NODE, 2 to TYPE_PROJECT, and any other value to
     * TYPE_APPLY. For example, a deleted record with raw type 1 gets TYPE_DELETED, and a live one
     * with raw type 6 gets TYPE_APPLY.
     */
    @Override
    public int getItemViewType(int position) {
        RelevanceControl relevanceControl = mDataList.get(position);
        int type = 0;

        if (relevanceControl.isDeleted()) {
            type = TYPE_DELETED;
        } else {
            switch (relevanceControl.type) {
                case 3:
                case 7:
                    type = TYPE_SCHEDULE;
                    break;

                case 1:
                    type = TYPE_TASK;
                    break;

                case 4:
                    type = TYPE_NODE;
                    break;

                case 2:
                    type = TYPE_PROJECT;
                    break;

                default:
                    type = TYPE_APPLY;
                    break;
            }
        }

        return type;
    }
}
