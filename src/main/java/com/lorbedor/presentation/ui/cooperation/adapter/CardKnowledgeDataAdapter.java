/*
 * Feeds a RecyclerView with Node entries from a caller-supplied list. Each row gets a
 * CardKnowledgeDataViewHolder, which is bound with its own node and the whole list.
 */
package com.lorbedor.presentation.ui.cooperation.adapter;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.lorbedor.data.model.net.knowledge.Node;
import com.lorbedor.presentation.ui.cooperation.viewholder.CardKnowledgeDataViewHolder;

import java.util.ArrayList;

public class CardKnowledgeDataAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * The constructor replaces this empty list with the caller's own list reference, and a null
     * argument would make getItemCount throw.
     */
    private ArrayList<Node> mDataList = new ArrayList<>();

    public CardKnowledgeDataAdapter(ArrayList<Node> dataList) {
        mDataList = dataList;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new CardKnowledgeDataViewHolder(parent);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The holder receives the full node list, not only the visible entries, alongside the node
        // at this position.
        if (holder instanceof CardKnowledgeDataViewHolder) {
            ((CardKnowledgeDataViewHolder) holder).bind(mDataList.get(position), mDataList);
        }
    }

    // The card shows at most five entries
    @Override
    public int getItemCount() {
        // With seven nodes this returns 5 and with three it returns 3, so bound positions never
        // pass index 4.
        return mDataList.size() <= 5 ? mDataList.size() : 5;
    }
}
