/*
 * Caches the views of one task tree row, looked up by id once when the holder is created so the
 * adapter can set them on every bind without searching again; both listeners go unchanged to
 * BaseRecyclerViewHolder. Each cast runs at construction, so an id whose view has another class
 * fails as soon as the holder is made. An id missing from the layout leaves its field null.
 */
package com.lorbedor.app.viewholders;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.lorbedor.R;
import com.lorbedor.app.interfaces.OnRecyclerItemClickListener;
import com.lorbedor.app.interfaces.OnRecyclerItemLongClickListener;
import com.lorbedor.app.views.BadgeView;
import com.lorbedor.presentation.ui.task.widget.TreeExpandView;
import com.lorbedor.presentation.util.view.tag.TagLabel;

/**
 * A task row of the task tree list: charge user's avatar, title, deadline, new/favourite marks,
 * sub-task and checklist counts, unread badge, colour tags, the expand control of the tree and the
 * load-more row under the last child.
 */
public class TaskViewHolder extends BaseRecyclerViewHolder {

    /**
     * Fields typed as plain View need no cast and accept any view class in the layout.
     */
    public View rlContainer;
    public View rlContent;
    public ImageView imgAvatar;
    public TextView tvTitle;
    public ImageView imgFavorite;
    public TextView tvDate;
    public View vNew;
    public ImageView imgSubTask;
    public TextView tvSubTask;
    public TextView tvCheckNum;
    public BadgeView bvNew;
    public View vFinishCover;
    public View divider;
    public ImageView imgExpandIcon;
    public TreeExpandView treeExpandView;
    public TagLabel mTlColorTag;
    public View vLoadMore;

    public TaskViewHolder(View itemView, OnRecyclerItemClickListener listener, OnRecyclerItemLongClickListener listener2) {
        super(itemView, listener, listener2);
        rlContainer = itemView.findViewById(R.id.rl_container);
        rlContent = itemView.findViewById(R.id.rl_content);
        imgAvatar = (ImageView) itemView.findViewById(R.id.iv_avatar);
        tvTitle = (TextView) itemView.findViewById(R.id.tv_title);
        imgFavorite = (ImageView) itemView.findViewById(R.id.iv_favorite);
        // tvDate reads the R.id.tv_expire view, so the field name and the id differ here.
        tvDate = (TextView) itemView.findViewById(R.id.tv_expire);
        // vNew is typed as View even though its id starts with tv_, so callers can only treat it
        // as a view.
        vNew = itemView.findViewById(R.id.tv_new);
        imgSubTask = (ImageView) itemView.findViewById(R.id.iv_sub_task);
        tvSubTask = (TextView) itemView.findViewById(R.id.tv_sub_task);
        tvCheckNum = (TextView) itemView.findViewById(R.id.tv_check_item_num);
        bvNew = (BadgeView) itemView.findViewById(R.id.bv_new);
        vFinishCover = itemView.findViewById(R.id.v_cover);
        divider = itemView.findViewById(R.id.divider);
        imgExpandIcon = (ImageView) itemView.findViewById(R.id.iv_expand_icon);
        treeExpandView = (TreeExpandView) itemView.findViewById(R.id.tree_expand_view);
        mTlColorTag = (TagLabel) itemView.findViewById(R.id.tl_task_color_tag);
        vLoadMore = itemView.findViewById(R.id.v_load_more);
    }
}
