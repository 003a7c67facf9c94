/*
 * Shows one file-list row: the node's name, an icon picked from its type and id, and an action
 * button. Click listeners are attached once in the constructor and report the holder's current
 * layout position to the supplied callback, so the callback must map positions back to its own
 * data. bind() only refreshes content and the action's visibility when the row is reused.
 */
package com.lorbedor.presentation.ui.knowledge.viewholder;

import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorbedor.R;
import com.lorbedor.data.model.net.knowledge.Node;
import com.lorbedor.presentation.util.imageloader.ImageLoader;
import com.lorbedor.presentation.util.rx.RxViewUtil;
import com.dalteza.utils.FileUtil;

import rx.functions.Action1;

public class FileViewHolder extends RecyclerView.ViewHolder {

    /**
     * Receives clicks by position: onClickItem for the whole row, onClickAction for the action
     * button.
     */
    public interface OnFileItemClickAction {

        void onClickItem(int pos);

        void onClickAction(int pos);
    }

    @BindView(R.id.tv_name)
    TextView title;
    @BindView(R.id.img_btn)
    ImageView action;
    @BindView(R.id.img_icon)
    ImageView icon;
    /**
     * May be null, in which case both click handlers do nothing.
     */
    private OnFileItemClickAction mOnFileItemClickAction;

    public FileViewHolder(View itemView, OnFileItemClickAction onFileItemClickAction) {
        super(itemView);
        mOnFileItemClickAction = onFileItemClickAction;
        // Fields are bound before the click subscriptions below, because the second one reads the
        // action field.
        ButterKnife.bind(this, itemView);

        RxViewUtil.clicks(itemView).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                if (mOnFileItemClickAction != null) {
                    // getLayoutPosition is read at click time, so a recycled holder reports its
                    // current position rather than the one it had when it was created.
                    mOnFileItemClickAction.onClickItem(getLayoutPosition());
                }
            }
        });
        RxViewUtil.clicks(action).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                if (mOnFileItemClickAction != null) {
                    mOnFileItemClickAction.onClickAction(getLayoutPosition());
                }
            }
        });
    }

    public void bind(Node result, boolean showCheck){
        title.setText(result.node_name);
        // type 2: file
        if (result.type == 2) {
            // Picture files show a thumbnail loaded from file_path, and other files get an icon
            // resource that FileUtil picks from the name.
            if (FileUtil.isPicture(result.node_name)) {
                ImageLoader.displayThumbnail(icon.getContext(), result.file_path, icon);
            } else {
                icon.setImageResource(FileUtil.getFileTypeImgRes(result.node_name));
            }
        }
        // type 1: folder
        if (result.type == 1) {
            // equals is called on node_id, so a folder node must carry a non-null id.
            if (result.node_id.equals("file_node_mine_id")) {
                icon.setImageResource(R.drawable.ic_knowledge_my_files);
            } else if (result.node_id.equals("file_node_recently_id")) {
                icon.setImageResource(R.drawable.ic_knowledge_folder_bule);
            } else {
                icon.setImageResource(R.drawable.ic_knowledge_folder);
            }
            // Checked after the id cases, so a folder whose root_id is the share flag shows the
            // share icon even when it is the mine or the recently node.
            if (TextUtils.equals(result.root_id, "share_folder_id_flag")) {
                icon.setImageResource(R.drawable.ic_knowledge_share_file);
            }
        }
        // The action is hidden in check mode and shown again otherwise, so a recycled holder
        // never keeps a stale state.
        if(showCheck){
            action.setVisibility(View.GONE);
        } else {
            action.setVisibility(View.VISIBLE);
        }
    }
}
