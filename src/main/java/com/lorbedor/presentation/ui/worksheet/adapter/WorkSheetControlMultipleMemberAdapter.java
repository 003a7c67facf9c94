/*
 * Lists contacts, one row each, and routes avatar taps and more-action taps through
 * OnMemberClickActionListener with the row position. setDataList swaps in the caller's list
 * together with the edit flag and redraws all rows.
 */
package com.lorbedor.presentation.ui.worksheet.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.lorbedor.data.model.local.Contact;
import com.lorbedor.presentation.ui.worksheet.viewholder.WorkSheetControlMultipleMemberViewHolder;

import java.util.ArrayList;

public class WorkSheetControlMultipleMemberAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private ArrayList<Contact> mDataList = new ArrayList<>();
    /**
     * A single value shared by every row and passed to each bind; it only changes through
     * setDataList.
     */
    private boolean mHasEditPermission;
    private OnMemberClickActionListener mOnMemberClickActionListener;

    public WorkSheetControlMultipleMemberAdapter() {
    }

    public void setDataList(ArrayList<Contact> dataList, boolean hasEditPermission) {
        mDataList = dataList;
        mHasEditPermission = hasEditPermission;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The listener is captured when a holder is built, so setOnMemberClickActionListener must
        // be called before the list first lays out its rows.
        return new WorkSheetControlMultipleMemberViewHolder(parent, mOnMemberClickActionListener);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof WorkSheetControlMultipleMemberViewHolder) {
            ((WorkSheetControlMultipleMemberViewHolder) holder).bind(mDataList.get(position), mHasEditPermission);
        }
    }

    @Override
    public int getItemCount() {
        // Assumes setDataList was never given null; the default empty list gives zero rows.
        return mDataList.size();
    }


    public void setOnMemberClickActionListener(OnMemberClickActionListener onMemberClickActionListener) {
        this.mOnMemberClickActionListener = onMemberClickActionListener;
    }

    public interface OnMemberClickActionListener {
        void onAvatarClick(int pos);

        void onMoreActionClick(int pos);
    }
}
