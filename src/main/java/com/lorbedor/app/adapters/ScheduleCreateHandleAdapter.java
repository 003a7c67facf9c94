/*
 * Binds a list of schedule-editor buttons to rows showing icon and title. Taps and long presses
 * reach the adapter's listeners with the row position, which callers use to index the same list.
 */
package com.lorbedor.app.adapters;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.lorbedor.R;
import com.lorbedor.app.models.ScheduleCreateHandle;

import java.util.List;

/**
 * Shows the schedule editor's buttons from the list it was given. It reads that list directly, so
 * outside removals appear after notifyDataSetChanged.
 */
public class ScheduleCreateHandleAdapter extends BaseRecyclerViewAdapter {

    /**
     * The caller's own list, not a copy: changes made without notifying the adapter leave rows out
     * of step with the data.
     */
    private final List<ScheduleCreateHandle> mData;

    public ScheduleCreateHandleAdapter(Context context, List<ScheduleCreateHandle> data) {
        super(context);
        mData = data;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Each row holder is a HandleViewHolder, so the cast in onBindViewHolder always holds.
        return new HandleViewHolder(inflater.inflate(R.layout.item_schedule_create_handle, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        HandleViewHolder holder = (HandleViewHolder) viewHolder;
        ScheduleCreateHandle handle = mData.get(position);
        holder.ivIcon.setImageResource(handle.getImgRes());
        holder.tvTitle.setText(handle.getTitle());
    }

    @Override
    public int getItemCount() {
        // A null list shows no rows, so onBindViewHolder never reads it.
        return mData == null ? 0 : mData.size();
    }

    private class HandleViewHolder extends BaseViewHolder {

        private final ImageView ivIcon;
        private final TextView tvTitle;

        HandleViewHolder(View itemView) {
            super(itemView);
            ivIcon = (ImageView) itemView.findViewById(R.id.iv_avatar);
            tvTitle = (TextView) itemView.findViewById(R.id.tv_title);
        }
    }
}
