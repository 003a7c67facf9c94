/*
 * Lists schedule comments in a RecyclerView, or a single placeholder row when there are none.
 * getItemCount and getItemViewType both test for an empty list. An empty list yields one
 * TYPE_EMPTY row built as an EmptyViewHolder; otherwise every row is a ReplyViewHolder bound to
 * the DiscussionVM at its position. Listeners are handed to each ReplyViewHolder when it is
 * created, so setActionListener and setOnFolderClickListener only reach holders created after the
 * call.
 */
package com.lorbedor.presentation.ui.schedule.adapter;

import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lorbedor.R;
import com.lorbedor.data.model.net.post.PostAttachmentFolder;
import com.lorbedor.domain.viewdata.discussion.DiscussionVM;
import com.lorbedor.presentation.ui.base.viewholder.ReplyViewHolder;
import com.lorbedor.presentation.ui.task.viewholder.EmptyViewHolder;

import java.util.ArrayList;
import java.util.List;

public class ScheduleCommentAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static final int TYPE_EMPTY = 1;
    private static final int TYPE_NORMAL = 2;
    /**
     * The constructor replaces this default list with its argument. That list is kept by reference
     * and edited in place by add and remove.
     */
    private List<DiscussionVM> mData = new ArrayList<>();

    private ReplyViewHolder.ReplyActionListener mActionListener;
    private OnFolderClickListener mOnFolderClickListener;

    public ScheduleCommentAdapter(List<DiscussionVM> data) {
        mData = data;
    }

    public void setActionListener(ReplyViewHolder.ReplyActionListener actionListener) {
        mActionListener = actionListener;
    }

    public void remove(int index) {
        mData.remove(index);
        notifyItemRemoved(index);
    }

    /**
     * A full refresh rebinds every row. As a result, the previous last row gets its divider back,
     * and a first comment replaces the empty placeholder.
     */
    public void add(int index, DiscussionVM vm) {
        mData.add(index, vm);
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;
        switch (viewType) {
            case TYPE_EMPTY:
                holder = new EmptyViewHolder(parent, R.drawable.ic_task_comment_null, R.string.schedule_comment_empty, 0, 0);
                break;

            case TYPE_NORMAL:
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_comment, parent, false);
                view.setBackgroundColor(Color.TRANSPARENT);
                ReplyViewHolder replyViewHolder = new ReplyViewHolder(view, 2, "");
                // The folder listener is passed even when it is null, but the action listener is
                // only set when one is present.
                replyViewHolder.setOnFolderClickListener(mOnFolderClickListener);
                replyViewHolder.setTaskComment(true);
                if (mActionListener != null) {
                    replyViewHolder.setActionListener(mActionListener);
                }
                holder = replyViewHolder;
                break;
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The empty placeholder is not a ReplyViewHolder, so it is left unbound and getItem is
        // never called on an empty list.
        if (holder instanceof ReplyViewHolder) {
            ReplyViewHolder replyViewHolder = (ReplyViewHolder) holder;
            replyViewHolder.bind(getItem(position));
            // Only the last comment hides its divider. For example, with three comments, positions
            // 0 and 1 show it and position 2 does not.
            if (position == mData.size() - 1) {
                replyViewHolder.divider.setVisibility(View.GONE);
            } else {
                replyViewHolder.divider.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public int getItemCount() {
        // This reports one row when the list is empty so the placeholder is shown. For example, 0
        // comments give 1 row and 4 comments give 4.
        return mData.size() == 0 ? 1 : mData.size();
    }

    @Override
    public int getItemViewType(int position) {
        return mData.size() == 0 ? TYPE_EMPTY : TYPE_NORMAL;
    }

    public DiscussionVM getItem(int position) {
        return mData.get(position);
    }

    public void setOnFolderClickListener(OnFolderClickListener onFolderClickListener) {
        mOnFolderClickListener = onFolderClickListener;
    }

    public interface OnFolderClickListener {
        void onFolderClick(PostAttachmentFolder attachmentFolder);
    }
}
