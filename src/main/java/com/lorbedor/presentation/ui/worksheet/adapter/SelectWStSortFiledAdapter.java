/*
 * Lists worksheet template controls as sort-field rows. Each row is bound with the currently
 * selected control id, the sort direction string and the default-sort flag. The list arrives
 * through setDataList, which refreshes every row, while setSelected only stores new values.
 * Holders take the click listener when they are created.
 */
package com.lorbedor.presentation.ui.worksheet.adapter;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.lorbedor.app.interfaces.OnRecyclerItemClickListener;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;
import com.lorbedor.presentation.ui.worksheet.viewholder.SelectWStSortFiledViewHolder;

import java.util.ArrayList;

public class SelectWStSortFiledAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public ArrayList<WorksheetTemplateControl> mDataList = new ArrayList<>();
    private OnRecyclerItemClickListener mOnRecyclerItemClickListener;
    /**
     * Together with mAsncStr, this is the selection state handed to every row; both change through
     * setSelected, while mIsDefaultSort stays fixed from construction.
     */
    private String mSelectControlId;
    private String mAsncStr;
    private boolean mIsDefaultSort;

    public SelectWStSortFiledAdapter(String controlId, String asnc, boolean isDefaultSort) {
        mSelectControlId = controlId;
        mAsncStr = asnc;
        mIsDefaultSort = isDefaultSort;
    }

    /**
     * Makes no notify call, so rows already bound keep the old selection until the caller
     * refreshes the adapter, e.g. with notifyDataSetChanged or setDataList.
     */
    public void setSelected(String controlId, String asncStr) {
        mSelectControlId = controlId;
        mAsncStr = asncStr;
    }

    /**
     * Replaces the list by reference and rebinds every row with the current selection.
     */
    public void setDataList(ArrayList<WorksheetTemplateControl> dataList) {
        mDataList = dataList;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new SelectWStSortFiledViewHolder(parent, mOnRecyclerItemClickListener);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof SelectWStSortFiledViewHolder) {
            ((SelectWStSortFiledViewHolder) holder).bind(mDataList.get(position), mSelectControlId, mAsncStr, mIsDefaultSort);
        }
    }


    public void setOnItemClickListener(OnRecyclerItemClickListener onItemClickListener) {
        mOnRecyclerItemClickListener = onItemClickListener;
    }

    @Override
    public int getItemCount() {
        // A null list yields zero rows.
        return mDataList == null ? 0 : mDataList.size();
    }
}
