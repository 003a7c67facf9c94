/*
 * Binds up to three ScheduleDetail entries from a caller-supplied list into
 * CardScheduleDataViewHolder rows of a RecyclerView, each row getting only its own schedule.
 */
package com.lorbedor.presentation.ui.cooperation.adapter;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.lorbedor.data.model.net.schedule.ScheduleDetail;
import com.lorbedor.presentation.ui.cooperation.viewholder.CardScheduleDataViewHolder;

import java.util.ArrayList;
import java.util.List;

public class CardScheduleDataAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * The constructor swaps this empty list for the caller's list reference, so a null argument
     * makes getItemCount throw.
     */
    private List<ScheduleDetail> mDataList = new ArrayList<>();


    public CardScheduleDataAdapter(List<ScheduleDetail> schedules) {
        mDataList = schedules;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new CardScheduleDataViewHolder(parent);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Other holder types are left unbound, although onCreateViewHolder only creates this type.
        if (holder instanceof CardScheduleDataViewHolder) {
            ((CardScheduleDataViewHolder) holder).bind(mDataList.get(position));
        }
    }

    // The card shows at most three entries
    @Override
    public int getItemCount() {
        return mDataList.size() <= 3 ? mDataList.size() : 3;
    }
}
