/*
 * Shows one knowledge node as a card row. bind stores the node and its sibling list, sets the name
 * and picks the icon. A click listener, set up once in the constructor, reads those stored values
 * when the row is clicked: pictures open an image preview over the sibling list, starting at this
 * node's position, and other nodes open a single-file preview. The listener uses mNode directly,
 * so bind must run before the row can be clicked.
 */
package com.lorbedor.presentation.ui.cooperation.viewholder;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorbedor.R;
import com.lorbedor.data.model.net.knowledge.Node;
import com.lorbedor.presentation.ui.preview.PreviewUtil;
import com.lorbedor.presentation.util.imageloader.ImageLoader;
import com.lorbedor.presentation.util.rx.RxViewUtil;
import com.dalteza.utils.FileUtil;

import java.util.ArrayList;

import rx.functions.Action1;

public class CardKnowledgeDataViewHolder extends RecyclerView.ViewHolder {
    /**
     * Replaced by the caller's list on each bind; the click handler searches it for the current
     * node.
     */
    private ArrayList<Node> mNodes = new ArrayList<>();
    private final Context mContext;
    private Node mNode;

    @BindView(R.id.iv_image)
    ImageView mIvImage;
    @BindView(R.id.tv_file_name)
    TextView mTvFileName;
    @BindView(R.id.tv_open_client)
    TextView mTvOpenClient;
    @BindView(R.id.tv_open_time)
    TextView mTvOpenTime;

    public CardKnowledgeDataViewHolder(ViewGroup parent) {
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_knowledge_card_data, parent, false));
        ButterKnife.bind(this, itemView);
        mContext = parent.getContext();

        RxViewUtil.clicks(itemView).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                // indexOf compares with equals, so the preview starts at the first matching entry
                // in the sibling list.
                if (mNode.isPicture())
                    PreviewUtil.previewImagesForKC(mContext, mNodes, mNodes.indexOf(mNode));
                else
                    PreviewUtil.previewFileForKC(mContext, mNode);
            }
        });
    }

    public void bind(Node node, ArrayList<Node> nodes) {
        mNode = node;
        mNodes = nodes;
        mTvFileName.setText(node.node_name);
        // Pictures load a thumbnail from the file path, videos load their thumbnail field, and any
        // other node gets a file-type icon chosen from its name.
        if (node.isPicture()) {
            ImageLoader.displayThumbnail(mContext, node.file_path, mIvImage);
        } else if (node.isVideo()) {
            ImageLoader.displayImageWithGlide(mContext, node.thumbnail, mIvImage);
        } else {
            mIvImage.setImageResource(FileUtil.getFileTypeImgRes(node.node_name));
        }
    }
}
