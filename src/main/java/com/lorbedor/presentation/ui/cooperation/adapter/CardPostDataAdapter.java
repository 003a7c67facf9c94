/*
 * Shows up to three Post entries in a RecyclerView. Each CardPostDataViewHolder gets its post and
 * a flag that marks the last visible row.
 */
package com.lorbedor.presentation.ui.cooperation.adapter;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.lorbedor.data.model.net.post.Post;
import com.lorbedor.presentation.ui.cooperation.viewholder.CardPostDataViewHolder;

import java.util.ArrayList;
import java.util.List;

public class CardPostDataAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * The constructor replaces this with the caller's list reference, and a null list would make
     * getItemCount throw.
     */
    private List<Post> mDataList = new ArrayList<>();

    public CardPostDataAdapter(List<Post> dataList) {
        mDataList = dataList;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new CardPostDataViewHolder(parent);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The flag is true at position 2, the last row the cap allows, or at the list's final
        // index. With two posts it is true at position 1, and with five posts only at position 2.
        if (holder instanceof CardPostDataViewHolder) {
            ((CardPostDataViewHolder) holder).bind(mDataList.get(position), position == 2 || position == mDataList.size() - 1);
        }
    }

    // The card shows at most three entries
    @Override
    public int getItemCount() {
        return mDataList.size() <= 3 ? mDataList.size() : 3;
    }
}
