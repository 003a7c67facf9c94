/*
 * Shows a list of knowledge nodes as one of three row kinds, chosen for each position from the
 * node's file name: picture rows, video rows, or a generic row with a folder or file icon. A full
 * bind fills the row and applies its selected look at once. A bind carrying the "selection"
 * payload only animates the change, so toggling a node's isSelected and notifying with that
 * payload gives an animated update. Selected rows shrink to 0.8 scale and show the check box;
 * unselected rows return to full scale and hide it. Row clicks go to the listener set through
 * setClickListener.
 */
package com.lorbedor.presentation.ui.post.adapter;

import android.content.Context;
import android.support.annotation.FloatRange;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewPropertyAnimator;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorbedor.R;
import com.lorbedor.data.model.net.knowledge.Node;
import com.lorbedor.presentation.ui.knowledge.adapter.KCNodeAdapter;
import com.lorbedor.presentation.util.imageloader.ImageLoader;
import com.lorbedor.presentation.util.rx.RxViewUtil;
import com.lorbedor.presentation.util.view.custom.CircleCheckBox;
import com.dalteza.utils.FileUtil;

import java.util.ArrayList;
import java.util.List;

import rx.functions.Action1;

public class SelectKnowledgeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static final int TYPE_NORMAL = 0;
    private static final int TYPE_IMAGE = 1;
    private static final int TYPE_VIDEO = 2;

    private Context context;
    private LayoutInflater inflater;
    /**
     * The list reference is kept as passed, so the caller's later changes show up after a notify
     * call; a null list gives zero items.
     */
    private ArrayList<Node> nodes;
    private KCNodeAdapter.OnNodeClickListener clickListener;

    public SelectKnowledgeAdapter(Context context, ArrayList<Node> nodes) {
        this.context = context;
        this.nodes = nodes;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position, List<Object> payloads) {
        // With no payloads, RecyclerView's base method runs the full two-argument bind below; with
        // payloads, only "selection" is handled and any other payload is ignored.
        if (payloads.isEmpty()) {
            super.onBindViewHolder(holder, position, payloads);
        } else {
            for (Object payload : payloads) {
                if (payload.equals("selection")) {
                    // The row's view type decides which holder class the cast targets and which
                    // view is scaled: the whole layout for normal and video rows, the image for
                    // picture rows.
                    boolean isSelect = nodes.get(position).isSelected;
                    switch (getItemViewType(position)) {
                        case TYPE_NORMAL:
                            ViewHolder viewHolder = (ViewHolder) holder;
                            setSelectAnimator(viewHolder.layout, viewHolder.check, isSelect);
                            break;
                        case TYPE_IMAGE:
                            SelectImageAdapter.ImageHolder imageHolder = (SelectImageAdapter.ImageHolder) holder;
                            setSelectAnimator(imageHolder.image, imageHolder.check, isSelect);
                            break;
                        case TYPE_VIDEO:
                            SelectImageAdapter.VideoHolder videoHolder = (SelectImageAdapter.VideoHolder) holder;
                            setSelectAnimator(videoHolder.layout, videoHolder.check, isSelect);
                            break;
                    }
                }
            }
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder;
        switch (viewType) {
            // An unknown view type falls through to the generic row, although getItemViewType only
            // returns the three constants.
            default:
            case TYPE_NORMAL:
                holder = new ViewHolder(inflater.inflate(R.layout.item_select_knowledge, parent, false));
                break;
            case TYPE_IMAGE:
                holder = new SelectImageAdapter.ImageHolder(inflater.inflate(R.layout.item_select_image, parent, false));
                break;
            case TYPE_VIDEO:
                holder = new SelectImageAdapter.VideoHolder(inflater.inflate(R.layout.item_select_video, parent, false));
                break;
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final Node node = nodes.get(position);
        switch (getItemViewType(position)) {
            case TYPE_NORMAL:
                final ViewHolder vHolder = (ViewHolder) holder;
                vHolder.bind(node, position);
                break;
            case TYPE_IMAGE:
                SelectImageAdapter.ImageHolder iHolder = (SelectImageAdapter.ImageHolder) holder;
                iHolder.displayImage(context, node.file_path, R.drawable.ic_default);
                setSelectState(iHolder.image, iHolder.check, node.isSelected);
                break;
            case TYPE_VIDEO:
                SelectImageAdapter.VideoHolder videoHolder = (SelectImageAdapter.VideoHolder) holder;
                // The duration is multiplied by 1000 and truncated to int, so a node duration of
                // 12.5 is passed as 12500.
                videoHolder.bind(context, node.thumbnail, (int) (node.duration * 1000.0), node.isSelected);
                RxViewUtil.clicks(videoHolder.itemView).subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        if (clickListener != null) {
                            clickListener.onClick(node);
                        }
                    }
                });
                break;
        }
        // clickListener is read when the click happens, so a listener set after binding still
        // receives clicks.
        RxViewUtil.clicks(holder.itemView).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                if (clickListener != null) {
                    clickListener.onClick(node);
                }
            }
        });
    }

    @Override
    public void onViewRecycled(RecyclerView.ViewHolder holder) {
        super.onViewRecycled(holder);
        // Only picture rows hand their ImageView to ImageLoader.glideClear when recycled; the
        // other rows are left as bound.
        if (holder instanceof SelectImageAdapter.ImageHolder) {
            ImageLoader.glideClear(context, ((SelectImageAdapter.ImageHolder) holder).image);
        }
    }

    /**
     * Applies the selected look without animation, for full binds where the holder may come from
     * another node. It passes false as setChecked's second argument, where setSelectAnimator
     * passes true.
     */
    private void setSelectState(View view, CircleCheckBox checkBox, boolean isSelect) {
        if (isSelect) {
            view.setScaleX(0.8f);
            view.setScaleY(0.8f);
            checkBox.setChecked(true, false);
            checkBox.setVisibility(View.VISIBLE);
        } else {
            view.setScaleX(1f);
            view.setScaleY(1f);
            checkBox.setChecked(false, false);
            checkBox.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Animated counterpart of setSelectState, used only on the "selection" payload path; the check
     * box visibility still switches instantly while the scale animates.
     */
    private void setSelectAnimator(View view, CircleCheckBox checkBox, boolean isSelect) {
        checkBox.setChecked(isSelect, true);
        if (isSelect) {
            scaleView(view, 0.8f);
            checkBox.setVisibility(View.VISIBLE);
        } else {
            scaleView(view, 1f);
            checkBox.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public int getItemCount() {
        return nodes != null ? nodes.size() : 0;
    }

    @Override
    public int getItemViewType(int position) {
        // Picture is tested before video, so a name that FileUtil reports as both gives
        // TYPE_IMAGE. Anything that is neither, folders included, gives TYPE_NORMAL.
        Node node = nodes.get(position);
        return FileUtil.isPicture(node.node_name) ? TYPE_IMAGE : FileUtil.isVideo(node.node_name) ? TYPE_VIDEO : TYPE_NORMAL;
    }

    public void setClickListener(KCNodeAdapter.OnNodeClickListener clickListener) {
        this.clickListener = clickListener;
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_file)
        public TextView tv_file;
        @BindView(R.id.image)
        public ImageView image;
        @BindView(R.id.check)
        public CircleCheckBox check;
        @BindView(R.id.layout)
        public RelativeLayout layout;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void bind(Node node, int position) {
            tv_file.setText(node.node_name);
            // Folders get one of two icons by visible_type: 1 gives the plain folder icon and
            // every other value gives the shared folder icon. Picture files load a thumbnail from
            // file_path, and other files get an icon that FileUtil picks from the name.
            if (!node.isFile()) {
                if (node.visible_type == 1) {
                    image.setImageResource(R.drawable.ic_knowledge_folder);
                } else {
                    image.setImageResource(R.drawable.ic_knowledge_share_folder);
                }
            } else if (node.isPicture()) {
                ImageLoader.displayThumbnail(context, node.file_path, image);
            } else {
                image.setImageResource(FileUtil.getFileTypeImgRes(node.node_name));
            }
            setSelectState(layout, check, node.isSelected);
        }
    }

    public void scaleView(@NonNull View view, @FloatRange(from = 0, to = 1) float scale) {
        // Animates only when the current scale differs on either axis. Binding an already shrunk
        // row to 0.8 does nothing, while going from 1.0 to 0.8 animates over the system short
        // animation time.
        if (view.getScaleX() != scale || view.getScaleY() != scale) {
            long shortAnimTime = view.getContext().getResources().getInteger(android.R.integer.config_shortAnimTime);
            ViewPropertyAnimator viewPropertyAnimator = view.animate().scaleX(scale).scaleY(scale).setDuration(shortAnimTime);
            viewPropertyAnimator.start();
        }
    }
}
