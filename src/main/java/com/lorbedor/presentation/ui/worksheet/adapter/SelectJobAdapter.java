/*
 * Lists company jobs for selection and supplies the text for the fast scroller's bubble. Each row
 * is bound with a flag that is true when its pinYin differs from the previous row's, which marks
 * the start of each run of equal pinYin values. getTextToShowInBubble returns the pinYin of the
 * given position.
 */
package com.lorbedor.presentation.ui.worksheet.adapter;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.lorbedor.app.interfaces.OnRecyclerItemClickListener;
import com.lorbedor.data.model.local.CompanyJob;
import com.lorbedor.presentation.ui.worksheet.viewholder.SelectJobViewHolder;
import com.lorbedor.presentation.util.view.RecyclerViewFastScroller;

import java.util.ArrayList;

public class SelectJobAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements RecyclerViewFastScroller.BubbleTextGetter{
    ArrayList<CompanyJob> mDataList;
    private OnRecyclerItemClickListener mOnRecyclerItemClickListenr;

    public SelectJobAdapter(ArrayList<CompanyJob>   dataList) {
        mDataList = dataList;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        return new SelectJobViewHolder(viewGroup, mOnRecyclerItemClickListenr);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int i) {
        // Position 0 always gets true, and a later row gets true only when its pinYin differs from
        // the row before; e.g. A, A, B gives true, false, true. Runs are found by adjacency, so
        // the list must be ordered by pinYin for each value to start exactly one run.
        if (viewHolder instanceof SelectJobViewHolder) {
            ((SelectJobViewHolder) viewHolder).bind(mDataList.get(i), !(i != 0 && mDataList.get(i).pinYin.equals(mDataList.get(i - 1).pinYin)));

        }
    }

    @Override
    public int getItemCount() {
        return mDataList == null ? 0 : mDataList.size();
    }

    public void setOnRecyclerItemClickListener(OnRecyclerItemClickListener onRecyclerItemClickListener) {
        mOnRecyclerItemClickListenr = onRecyclerItemClickListener;
    }

    @Override
    public String getTextToShowInBubble(int pos) {
        // A position outside the list, including a negative one, yields an empty string instead of
        // an index exception.
        if(pos >= 0 && pos < mDataList.size())
            return mDataList.get(pos).pinYin;
        return "";
    }
}
