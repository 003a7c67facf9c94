/*
 * Shows one knowledge node row with an icon chosen by a type code the caller supplies, the node
 * name and an optional action icon. The adapter decides the type, and bind() only maps it to a
 * drawable or an image load. It then attaches click handlers that pass the Node itself to the
 * listener.
 */
package com.lorbedor.presentation.ui.knowledge.viewholder;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorbedor.R;
import com.lorbedor.data.model.net.knowledge.Node;
import com.lorbedor.presentation.ui.knowledge.adapter.KCNodeAdapter;
import com.lorbedor.presentation.util.imageloader.ImageLoader;
import com.lorbedor.presentation.util.rx.RxViewUtil;
import com.dalteza.utils.FileUtil;

import rx.functions.Action1;

public class NodeViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.iv_node_icon)
    ImageView mIvNodeIcon;
    @BindView(R.id.tv_node_name)
    TextView mTvNodeName;
    @BindView(R.id.iv_action)
    ImageView mIvAction;
    private Context mContext;

    public NodeViewHolder(ViewGroup parent) {
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_node, parent, false));
        ButterKnife.bind(this, itemView);
        mContext = parent.getContext();
    }

    /**
     * A type outside 0 to 4 matches no case, so this call does not set the icon.
     */
    public void bind(final Node node, boolean showAction, final KCNodeAdapter.OnNodeClickListener listener, int type){
        // type: 0 folder, 1 shared folder, 2 image, 3 thumbnail, 4 other file
        switch (type){
            case 0:
                mIvNodeIcon.setImageResource(R.drawable.ic_knowledge_folder);
                break;
            case 1:
                mIvNodeIcon.setImageResource(R.drawable.ic_knowledge_share_folder);
                break;
            case 2:
                // Case 2 loads from file_path and case 3 from the node's thumbnail field, through
                // different ImageLoader calls.
                ImageLoader.displayThumbnail(mContext, node.file_path, mIvNodeIcon);
                break;
            case 3:
                ImageLoader.displayImageWithGlide(mContext, node.thumbnail, mIvNodeIcon);
                break;
            case 4:
                mIvNodeIcon.setImageResource(FileUtil.getFileTypeImgRes(node.node_name));
                break;
        }
        mTvNodeName.setText(node.node_name);
        // The icon is hidden with GONE rather than made invisible, so it takes no space when
        // showAction is false.
        mIvAction.setVisibility(showAction ? View.VISIBLE : View.GONE);
        // Node is final so the handler reports the node passed to this bind call; a null listener
        // ignores the click.
        RxViewUtil.clicks(mIvAction).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                if (listener != null) {
                    listener.onAction(node);
                }
            }
        });
        // A row click reports the Node object rather than a position, so the listener needs no
        // lookup into the adapter's data.
        RxViewUtil.clicks(itemView).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                if (listener != null) {
                    listener.onClick(node);
                }
            }
        });
    }
}
