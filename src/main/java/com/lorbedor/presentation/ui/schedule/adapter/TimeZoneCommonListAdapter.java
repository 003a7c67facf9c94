/*
 * Lists the common time zones as a flat list, where adapter position i maps directly to
 * mCommonDataList index i with no header. Every row is a SelectTimeZoneViewHolder bound with
 * search mode true. So a row shows its mark only when the zone is selected and isSubSelected is
 * not set.
 */
package com.lorbedor.presentation.ui.schedule.adapter;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.lorbedor.app.interfaces.OnRecyclerItemClickListener;
import com.lorbedor.data.model.local.LocalTimeZone;

import java.util.ArrayList;

public class TimeZoneCommonListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private ArrayList<LocalTimeZone> mCommonDataList = new ArrayList<>();

    private OnRecyclerItemClickListener onRecyclerItemClickListener;

    public ArrayList<LocalTimeZone> getCommonDataList() {
        return mCommonDataList;
    }

    public void setCommonDataList(ArrayList<LocalTimeZone> commonDataList) {
        mCommonDataList = commonDataList;
        notifyDataSetChanged();
    }

    @Override
    @NonNull
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        // The listener is captured when the holder is created, so later calls to
        // setOnCommonListItemClickListener do not reach existing holders.
        return new SelectTimeZoneViewHolder(viewGroup, onRecyclerItemClickListener);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int i) {
        if (viewHolder instanceof SelectTimeZoneViewHolder) {
            ((SelectTimeZoneViewHolder) viewHolder).bind(mCommonDataList.get(i), true);
        }
    }

    @Override
    public int getItemCount() {
        // An empty common list yields zero rows.
        return mCommonDataList.size();
    }

    public void setOnCommonListItemClickListener(OnRecyclerItemClickListener onRecyclerItemClickListener) {
        this.onRecyclerItemClickListener = onRecyclerItemClickListener;
    }
}
