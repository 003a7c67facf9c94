/*
 * Shows a list of Node entries for picking a file, and SelectFileViewHolder.bind draws each row.
 * The constructor copies the given nodes into the adapter's own list, so later changes to the
 * caller's list do not show up here. The click listener is passed to each holder when it is
 * created, so set it before the list is first shown.
 */
package com.lorbedor.presentation.ui.knowledge.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lorbedor.R;
import com.lorbedor.data.model.net.knowledge.Node;
import com.lorbedor.presentation.ui.knowledge.viewholder.SelectFileViewHolder;

import java.util.ArrayList;
import java.util.List;

public class SelectFileAdapter extends RecyclerView.Adapter<SelectFileViewHolder> {
    private Context mContext;
    /**
     * Starts empty and the constructor only adds to it, so it is never null. A null or empty input
     * leaves it empty.
     */
    private List<Node> mNodes = new ArrayList<>();

    private SelectFileViewHolder.OnFileItemClickListener mOnFileItemClickAction;

    public SelectFileAdapter(Context context, List<Node> nodes) {
        mContext = context;
        // Skips the copy for null or empty input, and addAll keeps the caller's order.
        if (nodes != null && nodes.size() > 0) {
            mNodes.addAll(nodes);
        }
    }

    @Override
    public SelectFileViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_select_file, parent, false);
        return new SelectFileViewHolder(view, mOnFileItemClickAction);
    }

    @Override
    public void onBindViewHolder(final SelectFileViewHolder holder, int position) {
        Node node = mNodes.get(position);
        holder.bind(node);
    }

    @Override
    public int getItemCount() {
        return mNodes != null ? mNodes.size() : 0;
    }

    public void setOnFileItemClickAction(SelectFileViewHolder.OnFileItemClickListener onFileItemClickAction) {
        mOnFileItemClickAction = onFileItemClickAction;
    }
}
