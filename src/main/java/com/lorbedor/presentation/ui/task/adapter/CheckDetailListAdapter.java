/*
 * Plain RecyclerView adapter for checklist rows: each position binds one CheckDetailList into a
 * CheckDetailListViewHolder. The holder gets the row click action, the sub item click action and
 * the edit flag only when it is created, so these must be set before rows are built.
 */
package com.lorbedor.presentation.ui.task.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.lorbedor.data.model.net.task.CheckDetailList;
import com.lorbedor.presentation.ui.task.viewholder.CheckDetailListViewHolder;

import java.util.ArrayList;

public class CheckDetailListAdapter extends RecyclerView.Adapter<CheckDetailListViewHolder> {
    private ArrayList<CheckDetailList> mDataList = new ArrayList<>();
    private CheckDetailListViewHolder.ClickAction mAction;
    private boolean mCanEdit;
    private CheckListItemRvManager.CheckItemClickAction mCheckItemClickAction;

    public CheckDetailListAdapter() {
    }

    public void setData(ArrayList<CheckDetailList> list) {
        // Keeps the caller's list reference, so later changes to it appear after the next notify;
        // a null list yields zero rows.
        mDataList = list;
        this.notifyDataSetChanged();
    }

    public void setClickAction(CheckDetailListViewHolder.ClickAction action) {
        mAction = action;
    }

    /**
     * Editing rights reach rows only through onCreateViewHolder, so the view type follows the
     * permission and the notify makes rows with the old permission be created again.
     */
    public void setHasPermissonEdit(boolean canEdit) {
        mCanEdit = canEdit;
        notifyDataSetChanged();
    }

    public void setCheckItemClickAction(CheckListItemRvManager.CheckItemClickAction checkItemClickAction) {
        mCheckItemClickAction = checkItemClickAction;
    }

    @Override
    public int getItemViewType(int position) {
        // Every row gets the same type: 1 when editing is allowed, otherwise 0.
        return mCanEdit ? 1 : 0;
    }

    @Override
    public CheckDetailListViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Type 1 builds an editable holder; the actions are read now, so setting them later does
        // not reach existing holders.
        return new CheckDetailListViewHolder(parent, mAction, mCheckItemClickAction, viewType == 1);
    }

    @Override
    public void onBindViewHolder(CheckDetailListViewHolder holder, int position) {
        holder.bind(mDataList.get(position));
    }

    @Override
    public int getItemCount() {
        return mDataList == null ? 0 : mDataList.size();
    }
}
