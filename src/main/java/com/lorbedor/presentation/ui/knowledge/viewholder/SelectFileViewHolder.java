/*
 * Shows one Node as a selectable row. The constructor binds the icon, name and selection-mark
 * views and sends each click on the whole row to a listener as the row's layout position. bind
 * then fills those views from a Node. The icon follows the node type: picture files load their
 * thumbnail, other files get an icon chosen from the file name, and folders get a folder icon.
 * With a null listener, clicks are ignored.
 */
package com.lorbedor.presentation.ui.knowledge.viewholder;

import android.support.v7.widget.RecyclerView;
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

public class SelectFileViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.selected_icon)
    ImageView selected;

    @BindView(R.id.img_icon)
    ImageView icon;

    @BindView(R.id.tv_name)
    TextView title;


    private OnFileItemClickListener mOnFileItemClickAction;

    public SelectFileViewHolder(View itemView, OnFileItemClickListener clickAction) {
        super(itemView);
        mOnFileItemClickAction = clickAction;
        ButterKnife.bind(this, itemView);
        // The click subscription is made once per holder, so a recycled holder reports the
        // position it holds at click time, not the one it was first bound at.
        RxViewUtil.clicks(itemView)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        if (mOnFileItemClickAction != null)
                            mOnFileItemClickAction.onClickItem(getLayoutPosition());
                    }
                });
    }

    public void bind(Node item) {

        title.setText(item.node_name);
        //node type(1:folder/2:file)
        if (item.type == 2) {
            // Only files whose name FileUtil treats as a picture load item.thumbnail through the
            // image loader. Other files get a fixed icon picked from the name.
            if (FileUtil.isPicture(item.node_name)) {
                ImageLoader.displayImage(icon.getContext(), item.thumbnail, icon);
            } else {
                icon.setImageResource(FileUtil.getFileTypeImgRes(item.node_name));
            }
        } else if (item.type == 1) {
            // A folder whose node_id is exactly "file_node_mine_id" gets the contacts_me icon, and
            // every other folder gets the plain folder icon. A type other than 1 or 2 leaves the
            // icon untouched, so a recycled row keeps the previous item's icon.
            if (!item.node_id.equals("file_node_mine_id"))
                icon.setImageResource(R.drawable.folder);
            else
                icon.setImageResource(R.drawable.contacts_me);
        }

        if (item.isSelected) {
            selected.setVisibility(View.VISIBLE);
        } else {
            // INVISIBLE rather than GONE keeps the mark's space, so the row's layout is the same
            // whether selected or not.
            selected.setVisibility(View.INVISIBLE);
        }
    }


    public interface OnFileItemClickListener {
        void onClickItem(int position);
    }
}
