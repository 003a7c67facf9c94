/*
 * Lists the options of a worksheet control as selectable rows, with an optional last row for
 * adding an option. Rows at positions below mDataList.size() are options, bound with the colour
 * and checkbox flags. Once setShowAddBtn has turned it on, one extra row at the end uses the
 * add-option holder and shows mAddOptionName. Each time an option row is attached to the window,
 * its height is reset from that option's hided flag, while the add row keeps its own layout.
 * Holders receive the click listener when they are created, so it must be set before the first
 * layout.
 */
package com.lorbedor.presentation.ui.worksheet.adapter;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.lorbedor.app.interfaces.OnRecyclerItemClickListener;
import com.lorbedor.data.model.net.task.TaskProjectOption;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;
import com.lorbedor.presentation.ui.worksheet.viewholder.SelectRowRadioOptionAddOptionViewHolder;
import com.lorbedor.presentation.ui.worksheet.viewholder.SelectRowRadioOptionViewHolder;
import com.lorbedor.presentation.util.view.DisplayUtil;

import java.util.ArrayList;

public class SelectRowRadioOptionAdapter extends RecyclerView.Adapter {
    private OnRecyclerItemClickListener mOnRecyclerItemClickListener;
    /**
     * Negative view-type ids; ITEM_ADD_OPTION selects the add-option holder, and any other type,
     * ITEM_OPTION included, selects the option holder.
     */
    private static final int ITEM_OPTION = -1;
    private static final int ITEM_ADD_OPTION = -2;

    private ArrayList<TaskProjectOption> mDataList;
    /**
     * mShowAddOption starts false, so the add row appears only after setShowAddBtn(true, name).
     */
    private boolean mShowColor, mShowAddOption;
    private final boolean mIsCheckBox;
    private final WorksheetTemplateControl mControl;
    private final int mHeight;
    private String mAddOptionName;

    public SelectRowRadioOptionAdapter(ArrayList<TaskProjectOption> dataList, boolean showColor, boolean isCheckBoxControl, WorksheetTemplateControl control) {
        mDataList = dataList;
        mShowColor = showColor;
        mIsCheckBox = isCheckBoxControl;
        // 48 dp converted to pixels once, at construction.
        mHeight = DisplayUtil.dp2Px(48);
        mControl = control;
    }


    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        RecyclerView.ViewHolder holder;
        switch (i) {
            case ITEM_ADD_OPTION:
                holder = new SelectRowRadioOptionAddOptionViewHolder(viewGroup, mOnRecyclerItemClickListener);
                break;
            default:
                holder = new SelectRowRadioOptionViewHolder(viewGroup, mOnRecyclerItemClickListener);
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // An option row binds the option at the same position, while the add row at position
        // mDataList.size() binds only the stored name.
        if (holder instanceof SelectRowRadioOptionViewHolder) {
            ((SelectRowRadioOptionViewHolder) holder).bind(mDataList.get(position), mShowColor, mIsCheckBox);
        } else if (holder instanceof SelectRowRadioOptionAddOptionViewHolder) {
            ((SelectRowRadioOptionAddOptionViewHolder) holder).bind(mAddOptionName);
        }
    }

    public void setOnRecyclerItemClickListener(OnRecyclerItemClickListener onRecyclerItemClickListener) {
        mOnRecyclerItemClickListener = onRecyclerItemClickListener;
    }

    /**
     * 隐藏的选项高度设为 0，其余选项自适应高度
     */
    @Override
    public void onViewAttachedToWindow(@NonNull RecyclerView.ViewHolder holder) {
        // Position as of attachment; a position at or past the option count belongs to the add row
        // and is left untouched.
        int position = holder.getLayoutPosition();
        if (position < mDataList.size()) {
            final TaskProjectOption taskProjectOption = mDataList.get(position);
            ViewGroup.LayoutParams layoutParams = holder.itemView.getLayoutParams();
            layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
            // Both branches are needed because holders are recycled: a holder squeezed to height 0
            // for a hidden option must go back to WRAP_CONTENT when it is reused for a visible
            // one.
            if (taskProjectOption.hided) {
                layoutParams.height = 0;
            } else {
                layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            }
            // Assigning the params again makes the view request a new layout with the changed
            // size.
            holder.itemView.setLayoutParams(layoutParams);
        }
        super.onViewAttachedToWindow(holder);
    }

    @Override
    public int getItemCount() {
        // The option count plus one when the add row is shown; e.g. 3 options with the add row
        // give 4 rows. A null list counts as zero options.
        return (mShowAddOption ? 1 : 0) + (mDataList == null ? 0 : mDataList.size());
    }

    @Override
    public int getItemViewType(int position) {
        // With 3 options, positions 0–2 are ITEM_OPTION and position 3 is ITEM_ADD_OPTION.
        return position < mDataList.size() ? ITEM_OPTION : ITEM_ADD_OPTION;
    }

    public void setShowAddBtn(boolean show, String name) {
        mShowAddOption = show;
        mAddOptionName = name;
        // Refreshes the whole list, since both the row count and the add row's text may change.
        notifyDataSetChanged();
    }
}
