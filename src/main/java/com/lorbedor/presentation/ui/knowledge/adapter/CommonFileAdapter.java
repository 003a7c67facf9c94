/*
 * Shows a flat list of Node items as file rows, inflating item_common_file for each and passing
 * every row the click action and the hideOption flag. The constructor, setData and addData each
 * replace or extend the backing list, followed by a full refresh.
 */
package com.lorbedor.presentation.ui.knowledge.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lorbedor.R;
import com.lorbedor.data.model.net.knowledge.Node;
import com.lorbedor.presentation.ui.knowledge.viewholder.FileViewHolder;

import java.util.ArrayList;
import java.util.List;

public class CommonFileAdapter extends RecyclerView.Adapter<FileViewHolder> {

    /**
     * Starts as an empty mutable list, so getItemCount and addData work when the constructor gets
     * null or an empty list.
     */
    private List<Node> mNodes = new ArrayList<>();;
    private Context mContext;
    private FileViewHolder.OnFileItemClickAction mOnFileItemClickAction;
    private boolean hideOption = false;

    public CommonFileAdapter(Context context, List<Node> list, boolean hideOption) {
        mContext = context;
        this.hideOption = hideOption;
        // A non-empty list is kept by reference, so later addData calls append into the caller's
        // list.
        if (list != null && list.size() > 0) {
            mNodes = list;
        }
    }

    @Override
    public FileViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_common_file, parent, false);
        // The action is captured when the holder is created, so setOnFileItemClickAction must be
        // called before rows are first laid out for it to reach every row.
        return new FileViewHolder(view, mOnFileItemClickAction);
    }

    @Override
    public void onBindViewHolder(FileViewHolder holder, int position) {
        holder.bind(mNodes.get(position), hideOption);
    }

    @Override
    public int getItemCount() {
        return mNodes != null ? mNodes.size() : 0;
    }

    public void setOnFileItemClickAction(FileViewHolder.OnFileItemClickAction onFileItemClickAction) {
        mOnFileItemClickAction = onFileItemClickAction;
    }

    public void setData(List<Node> nodes) {
        mNodes = nodes;
        notifyDataSetChanged();
    }

    public void addData(List<Node> nodes) {
        mNodes.addAll(nodes);
        notifyDataSetChanged();
    }

    public Node getItem(int position) {
        return mNodes.get(position);
    }
}
