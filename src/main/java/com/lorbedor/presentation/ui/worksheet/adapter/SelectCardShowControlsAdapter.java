/*
 * Lists worksheet template controls through SelectCardShowControlsViewHolder and tells each row
 * whether to show a type icon and whether to draw a split line. The split-line flag is computed
 * for each position from the row and the row after it, so a line marks the step from controls for
 * which checkIsSystemFiled is false to those for which it is true. A null list yields no rows.
 */
package com.lorbedor.presentation.ui.worksheet.adapter;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.lorbedor.app.interfaces.OnRecyclerItemClickListener;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;
import com.lorbedor.presentation.ui.worksheet.viewholder.SelectCardShowControlsViewHolder;
import com.lorbedor.presentation.util.worksheet.WorkSheetControlUtils;

import java.util.ArrayList;

public class SelectCardShowControlsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public ArrayList<WorksheetTemplateControl> mDataList = new ArrayList<>();
    private OnRecyclerItemClickListener mOnRecyclerItemClickListener;
    /**
     * Fixed at construction and passed unchanged to every bind.
     */
    private final boolean mShowTypeIcon;

    public SelectCardShowControlsAdapter(ArrayList<WorksheetTemplateControl> dataList, boolean showTypeIcon) {
        mDataList = dataList;
        mShowTypeIcon = showTypeIcon;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        return new SelectCardShowControlsViewHolder(viewGroup, mOnRecyclerItemClickListener);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position) {
        if (viewHolder instanceof SelectCardShowControlsViewHolder) {
            // True only when a next row exists, this control's mControlId fails checkIsSystemFiled
            // and the next one's passes. E.g. checks of false, false, true mark position 1 only,
            // and the last position never gets the line. The bounds test comes first so that
            // position + 1 stays in range.
            boolean shouldDrawSplitLine = position < mDataList.size() - 1
                    && !WorkSheetControlUtils.checkIsSystemFiled(mDataList.get(position).mControlId)
                    && WorkSheetControlUtils.checkIsSystemFiled(mDataList.get(position + 1).mControlId);
            ((SelectCardShowControlsViewHolder) viewHolder).bind(mDataList.get(position), mShowTypeIcon, shouldDrawSplitLine);
        }
    }

    @Override
    public int getItemCount() {
        return mDataList == null ? 0 : mDataList.size();
    }

    public void setOnRecyclerClickListener(OnRecyclerItemClickListener onRecyclerClickListener) {
        mOnRecyclerItemClickListener = onRecyclerClickListener;
    }

}
