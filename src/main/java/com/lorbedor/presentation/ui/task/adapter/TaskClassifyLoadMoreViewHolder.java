/*
 * Footer row under each task classify group, whose single title follows the load-more status. It
 * shows a load-more prompt for INIT, loading text for LOADING, and is hidden for FINISH.
 */
package com.lorbedor.presentation.ui.task.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lighters.library.expanddrag.Model.LoadMoreStatus;
import com.lighters.library.expanddrag.ViewHolder.LoadMoreViewHolder;
import com.lorbedor.R;

public class TaskClassifyLoadMoreViewHolder extends LoadMoreViewHolder {

    @BindView(R.id.tv_title)
    public TextView mTvTitle;

    public TaskClassifyLoadMoreViewHolder(Context context, ViewGroup viewGroup) {
        // Inflated with attachToRoot false because the RecyclerView attaches the row itself.
        // Binding follows so that mTvTitle is set before update can run.
        super(LayoutInflater.from(context).inflate(R.layout.item_task_classify_footer, viewGroup, false));
        ButterKnife.bind(this, itemView);
    }

    @Override
    public void update(LoadMoreStatus loadMoreStatus) {
        switch (loadMoreStatus) {
            case INIT:
                mTvTitle.setVisibility(View.VISIBLE);
                mTvTitle.setText(R.string.load_more);
                break;
            case LOADING:
                mTvTitle.setVisibility(View.VISIBLE);
                mTvTitle.setText(R.string.loading);
                break;
            case FINISH:
                // GONE also removes the title's space, so a finished group shows no footer gap.
                mTvTitle.setVisibility(View.GONE);
                break;
            default:
                break;
        }
    }
}
