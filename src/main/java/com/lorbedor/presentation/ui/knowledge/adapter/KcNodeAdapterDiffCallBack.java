/*
 * Tells DiffUtil how to compare two Node lists. Rows are the same item when node_id matches, and
 * unchanged when file_path, parent_id and update_time all match. A null list counts as empty.
 */
package com.lorbedor.presentation.ui.knowledge.adapter;

import android.support.v7.util.DiffUtil;
import android.text.TextUtils;

import com.lorbedor.data.model.net.knowledge.Node;

import java.util.List;

public class KcNodeAdapterDiffCallBack extends DiffUtil.Callback {

    public List<Node> mOldNodes;
    public List<Node> mNewNodes;

    public KcNodeAdapterDiffCallBack(List<Node> oldNodes, List<Node> newNodes) {
        this.mOldNodes = oldNodes;
        this.mNewNodes = newNodes;
    }

    @Override
    public int getOldListSize() {
        return mOldNodes != null ? mOldNodes.size() : 0;
    }

    @Override
    public int getNewListSize() {
        return mNewNodes != null ? mNewNodes.size() : 0;
    }

    @Override
    public boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
        Node oldData = mOldNodes.get(oldItemPosition);
        Node newData = mNewNodes.get(newItemPosition);
        // TextUtils.equals treats two null ids as equal, so nodes without a node_id all match each
        // other.
        return TextUtils.equals(oldData.node_id, newData.node_id);
    }

    @Override
    public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
        Node oldData = mOldNodes.get(oldItemPosition);
        Node newData = mNewNodes.get(newItemPosition);
        // A change in any other field does not mark the row as changed, so the row is not rebound
        // for it.
        return TextUtils.equals(oldData.file_path, newData.file_path) &&
                TextUtils.equals(oldData.parent_id, newData.parent_id) &&
                TextUtils.equals(oldData.update_time, newData.update_time);
    }
}
