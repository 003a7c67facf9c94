/*
 * Lists OCR scan matches, using a second holder layout for controls whose mType marks them as
 * relevance controls. getItemViewType maps each item to ITEM_RELEVANCE or ITEM_NORMAL.
 * onCreateViewHolder builds the matching holder, and onBindViewHolder binds it by checking the
 * holder's class. Both listeners are handed to holders at creation, so they must be set before the
 * list lays out.
 */
package com.lorbedor.presentation.ui.worksheet.adapter;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.lorbedor.app.interfaces.OnRecyclerItemClickListener;
import com.lorbedor.data.model.net.worksheet.WorkSheetOcrControl;
import com.lorbedor.presentation.ui.worksheet.viewholder.OCRScanMatchRelevanceResultListViewHolder;
import com.lorbedor.presentation.ui.worksheet.viewholder.OCRScanMatchResultListViewHolder;

import in.workarounds.bundler.annotations.Arg;

import java.util.ArrayList;

public class OCRScanMatchResultListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private OnRecyclerItemClickListener mOnRecyclerItemClickListener;
    private OnSelectRelevanceRowClickListener mOnSelectRelevanceRowClickListener;

    private static final int ITEM_RELEVANCE = 10;
    private static final int ITEM_NORMAL = 11;
    @Arg
    public ArrayList<WorkSheetOcrControl> mDataList = new ArrayList<>();

    /**
     * The list must not be null, since getItemCount and getItemViewType read it without a check.
     */
    public OCRScanMatchResultListAdapter(ArrayList<WorkSheetOcrControl> dataList) {
        mDataList = dataList;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        RecyclerView.ViewHolder holder;
        // The relevance holder gets both listeners so it can also report a request to pick a
        // related row. getItemViewType only ever returns the two constants, so the default branch
        // is reached only by types from elsewhere.
        switch (viewType) {
            case ITEM_RELEVANCE:
                holder = new OCRScanMatchRelevanceResultListViewHolder(viewGroup, mOnRecyclerItemClickListener, mOnSelectRelevanceRowClickListener);
                break;
            case ITEM_NORMAL:
                holder = new OCRScanMatchResultListViewHolder(viewGroup, mOnRecyclerItemClickListener);
                break;
            default:
                holder = new OCRScanMatchResultListViewHolder(viewGroup, mOnRecyclerItemClickListener);
                break;
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position) {
        if (viewHolder instanceof OCRScanMatchResultListViewHolder) {
            ((OCRScanMatchResultListViewHolder) viewHolder).bind(mDataList.get(position));
        } else if (viewHolder instanceof OCRScanMatchRelevanceResultListViewHolder) {
            ((OCRScanMatchRelevanceResultListViewHolder) viewHolder).bind(mDataList.get(position));
        }
    }

    @Override
    public int getItemCount() {
        return mDataList.size();
    }

    public void setOnRecyclerClickListener(OnRecyclerItemClickListener onRecyclerClickListener) {
        mOnRecyclerItemClickListener = onRecyclerClickListener;
    }

    @Override
    public int getItemViewType(int position) {
        // 29 is the relevance (associated record) control type
        return mDataList.get(position).mType == 29
                ? ITEM_RELEVANCE : ITEM_NORMAL;
    }

    public void setOnSelectRelevanceRowClickListener(OnSelectRelevanceRowClickListener onSelectRelevanceRowClickListener) {
        mOnSelectRelevanceRowClickListener = onSelectRelevanceRowClickListener;
    }

    /**
     * Receives the OCR control whose related-row picker was tapped in a relevance holder.
     */
    public interface OnSelectRelevanceRowClickListener {
        void onSelectRelevanceClick(WorkSheetOcrControl control);
    }

}
