/*
 * Lists departments under one header row, for use with a fast scroller. Position 0 is always the
 * header, and position n shows mDataList item n-1 along with the item before it, which the row
 * needs for display. The click listener is handed to holders when they are created, so it must be
 * set before the list is laid out. The scroller's bubble text is the firstChar of the department
 * at that position.
 */
package com.lorbedor.presentation.ui.mine.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.lorbedor.app.interfaces.OnRecyclerItemClickListener;
import com.lorbedor.data.model.local.SelectDepartment;
import com.lorbedor.presentation.ui.mine.viewholder.SelectDepartHeaderViewholder;
import com.lorbedor.presentation.ui.mine.viewholder.SelectDepartItemViewholder;
import com.lorbedor.presentation.util.view.RecyclerViewFastScroller;

import java.util.ArrayList;

public class SelectDepartmentAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements RecyclerViewFastScroller.BubbleTextGetter {

    /**
     * Only two view types exist, and the header is chosen purely by position.
     */
    private static final int TYPE_HEADER = 1;
    private static final int TYPE_ITEM = 2;

    private OnRecyclerItemClickListener mOnRecyclerItemClickListener;

    public ArrayList<SelectDepartment> mDataList = new ArrayList<SelectDepartment>();

    public SelectDepartmentAdapter(ArrayList<SelectDepartment> data) {
        mDataList = data;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Holders keep the listener they get here, so changing it later does not affect rows
        // already created.
        return viewType == TYPE_HEADER ? new SelectDepartHeaderViewholder(parent, mOnRecyclerItemClickListener) : new SelectDepartItemViewholder(parent, mOnRecyclerItemClickListener);
    }

    /**
     * Position 1 shows item 0 with a null previous item, and position 3 shows item 2 with item 1
     * as its previous.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // the header row at position 0 needs no binding; items are offset by one
        if (!(holder instanceof SelectDepartHeaderViewholder) && holder instanceof SelectDepartItemViewholder) {
            ((SelectDepartItemViewholder) holder).bind(mDataList.get(position - 1), position - 2 >= 0 ? mDataList.get(position - 2) : null);
        }
    }

    @Override
    public int getItemCount() {
        // The extra row is the header, so an empty list still shows one row.
        return mDataList.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        return position == 0 ? TYPE_HEADER : TYPE_ITEM;
    }

    public void setOnRecyclerViewItemClickListener(OnRecyclerItemClickListener onRecyclerItemClickListener) {
        this.mOnRecyclerItemClickListener = onRecyclerItemClickListener;
    }

    @Override
    public String getTextToShowInBubble(int pos) {
        // Position 3 gives item 2's firstChar, while the header at position 0, or any out-of-range
        // position, gives an empty bubble.
        return pos > 0 && pos <= mDataList.size() ? mDataList.get(pos-1).firstChar:"";
    }
}
