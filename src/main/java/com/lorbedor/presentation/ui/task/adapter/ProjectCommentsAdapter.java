/*
 * Lists DiscussionVM comments with ReplyViewHolder rows and falls back to a single placeholder row
 * when the list is empty. The view type depends only on whether the list is empty, not on
 * position, and getItemCount reports 1 in that case so the placeholder has a slot. remove and add
 * edit the shared list in place and notify the RecyclerView, while reply holders receive the
 * action listener and folder id when they are created.
 */
package com.lorbedor.presentation.ui.task.adapter;

import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lorbedor.R;
import com.lorbedor.domain.viewdata.discussion.DiscussionVM;
import com.lorbedor.presentation.ui.base.viewholder.ReplyViewHolder;
import com.lorbedor.presentation.ui.task.viewholder.EmptyViewHolder;

import java.util.ArrayList;
import java.util.List;

public class ProjectCommentsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private List<DiscussionVM> mData = new ArrayList<>();
    private static final int TYPE_EMPTY = 1;
    private static final int TYPE_NORMAL = 2;
    private final String mFolderId;
  private ReplyViewHolder.ReplyActionListener mActionListener;

  /**
   * The list is kept by reference and shared with getData; the field's initial empty list is
   * replaced here.
   */
  public ProjectCommentsAdapter(List<DiscussionVM> entities, String folderId) {
        mData = entities;
        mFolderId = folderId;
    }

    /**
     * Returns the live list, not a copy; changes made through it need a notify call to show.
     */
    public List<DiscussionVM> getData() {
        return mData;
    }

    /**
     * Read in onCreateViewHolder, so it reaches only holders created after this call.
     */
    public void setActionListener(ReplyViewHolder.ReplyActionListener actionListener) {
        mActionListener = actionListener;
    }

    public void remove(int position) {
        mData.remove((position));
        notifyItemRemoved(position);
      }

      /**
       * A full refresh instead of a single insert also rebinds the row that used to be last, so
       * its divider reappears. It also covers the switch from the placeholder to the first
       * comment.
       */
      public void add(int position, DiscussionVM discussionVM) {
        mData.add(position, discussionVM);
    notifyDataSetChanged();
  }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;
        switch (viewType) {
            case TYPE_EMPTY:
                holder = new EmptyViewHolder(parent, R.drawable.ic_task_comment_null, R.string.project_comment_empty, 0, 0);
                break;
            case TYPE_NORMAL:
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_comment, parent, false);
                view.setBackgroundColor(Color.TRANSPARENT);
                holder = new ReplyViewHolder(view, 4, mFolderId);
                ((ReplyViewHolder) holder).setTaskComment(true);
                if (mActionListener != null) {
                    ((ReplyViewHolder) holder).setActionListener(mActionListener);
                }
                break;
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Placeholder rows have nothing to bind. Visibility is set in both branches because
        // recycled holders keep their last state. With 3 comments, rows 0 and 1 show a divider and
        // row 2 hides it.
        if (holder != null && holder instanceof ReplyViewHolder) {
            ((ReplyViewHolder) holder).bind(getItem(position));
            if (position == mData.size() - 1) {
                ((ReplyViewHolder) holder).divider.setVisibility(View.GONE);
            } else {
                ((ReplyViewHolder) holder).divider.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public int getItemCount() {
        // Example: 0 comments give 1 row, the placeholder; 4 comments give 4 rows.
        return mData.size() == 0 ? 1 : mData.size();
    }

    @Override
    public int getItemViewType(int position) {
        return mData.size() == 0 ? TYPE_EMPTY : TYPE_NORMAL;
    }

    public DiscussionVM getItem(int position) {
        return mData.get(position);
    }
}
