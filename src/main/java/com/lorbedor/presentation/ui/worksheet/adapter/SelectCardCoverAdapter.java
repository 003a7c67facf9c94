/*
 * Binds each worksheet template control in mDataList to one SelectCardCoverViewHolder, with a
 * single row type and a row count equal to the list size. Each holder receives the click listener
 * at creation, so a listener set later does not reach holders that already exist.
 */
package com.lorbedor.presentation.ui.worksheet.adapter;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.lorbedor.app.interfaces.OnRecyclerItemClickListener;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;
import com.lorbedor.presentation.ui.worksheet.viewholder.SelectCardCoverViewHolder;

import java.util.ArrayList;

public class SelectCardCoverAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Replaced by the constructor argument, so the adapter shares the caller's list, and edits to
     * that list show after a notify call.
     */
    public ArrayList<WorksheetTemplateControl> mDataList = new ArrayList<>();
    private OnRecyclerItemClickListener mOnRecyclerItemClickListener;

    public SelectCardCoverAdapter(ArrayList<WorksheetTemplateControl> dataList) {
        mDataList = dataList;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        return new SelectCardCoverViewHolder(viewGroup, mOnRecyclerItemClickListener);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position) {
        // onCreateViewHolder only ever creates this holder type, so the check always passes here.
        if (viewHolder instanceof SelectCardCoverViewHolder) {
            ((SelectCardCoverViewHolder) viewHolder).bind(mDataList.get(position));
        }
    }

    @Override
    public int getItemCount() {
        // size() is called directly, so the list given to the constructor must be non-null.
        return mDataList.size();
    }

    public void setOnRecyclerClickListener(OnRecyclerItemClickListener onRecyclerClickListener) {
        mOnRecyclerItemClickListener = onRecyclerClickListener;
    }
}
