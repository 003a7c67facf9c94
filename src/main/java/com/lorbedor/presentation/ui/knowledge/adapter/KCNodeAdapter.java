/*
 * Binds a list of knowledge Node items to NodeViewHolder rows. Each holder gets the node, the
 * showAction flag, the click listener and a computed row type. The list may be null, which shows
 * no rows. SimpleNodeClickListener splits the two raw callbacks into separate hooks for folders,
 * images, links and plain files.
 */
package com.lorbedor.presentation.ui.knowledge.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.lorbedor.data.model.net.knowledge.Node;
import com.lorbedor.presentation.ui.knowledge.viewholder.NodeViewHolder;

import java.util.List;

public class KCNodeAdapter extends RecyclerView.Adapter<NodeViewHolder> {

    public static final int TYPE_FOLDER_NO_SHARE = 0;
    public static final int TYPE_FOLDER_SHARE = 1;
    public static final int TYPE_PIC = 2;
    public static final int TYPE_VIDEO = 3;
    public static final int TYPE_FILE = 4;

    /**
     * May be null after clear or when the adapter is constructed with null, and getItemCount then
     * reports zero rows.
     */
    public List<Node> mNodes;
    private boolean mShowAction;
    private OnNodeClickListener mOnNodeClickListener;

    public KCNodeAdapter(List<Node> nodes, boolean showAction) {
        mNodes = nodes;
        mShowAction = showAction;
    }

    public void clear() {
        mNodes = null;
        notifyDataSetChanged();
    }

    public void setNodes(List<Node> nodes, boolean showAction) {
        mNodes = nodes;
        mShowAction = showAction;
        notifyDataSetChanged();
    }

    /**
     * Unlike setNodes, this swaps the list without notifying the adapter, so the caller must
     * trigger the refresh itself.
     */
    public void setDatas(List<Node> nodes) {
        mNodes = nodes;
    }

    public List<Node> getNodes() {
        return mNodes;
    }

    public void setListener(OnNodeClickListener listener) {
        mOnNodeClickListener = listener;
    }

    @Override
    public NodeViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every row type uses the same holder class, and the type only affects binding.
        return new NodeViewHolder(parent);
    }

    @Override
    public void onBindViewHolder(NodeViewHolder holder, int position) {
        holder.bind(mNodes.get(position), mShowAction, mOnNodeClickListener, getItemViewType(position));
    }

    @Override
    public int getItemCount() {
        return mNodes != null ? mNodes.size() : 0;
    }

    @Override
    public int getItemViewType(int position) {
        // Non-files become shared or unshared folders depending on visible_type. Files are checked
        // for picture, then video, else plain file, so a node that is both picture and video
        // becomes TYPE_PIC.
        Node node = mNodes.get(position);
        return !node.isFile() ? node.visible_type == 4 ? TYPE_FOLDER_SHARE : TYPE_FOLDER_NO_SHARE : node.isPicture() ? TYPE_PIC : node.isVideo() ? TYPE_VIDEO : TYPE_FILE;
    }

    @Override
    public void onViewRecycled(NodeViewHolder holder) {
        super.onViewRecycled(holder);
    }

    public interface OnNodeClickListener {
        void onClick(Node node);

        void onAction(Node node);
    }


    public static class SimpleNodeClickListener implements OnNodeClickListener {

        @Override
        public final void onAction(Node node) {
            if (!node.isFile())
                onFolderAction(node);
            else
                onFileAction(node);
        }

        public void onFolderAction(Node node) {

        }

        public void onFileAction(Node node) {

        }

        /**
         * Picture is checked before link, so a node that is both goes to onImageClick. Both
         * dispatchers are final, so subclasses override only the hooks.
         */
        @Override
        public final void onClick(Node node) {
            if (!node.isFile())
                onFolderClick(node);
            else if (node.isPicture())
                onImageClick(node);
            else if (node.isLink())
                onLinkClick(node);
            else
                onFileClick(node);
        }

        public void onImageClick(Node node) {

        }

        public void onLinkClick(Node node) {

        }

        public void onFileClick(Node node) {

        }

        public void onFolderClick(Node node) {

        }
    }

}
