/*
 * Shows a fixed three-row list in which each row is one group of worksheet fields. Row 0 holds the
 * common fields, row 1 the advanced fields and row 2 the special fields. Each row is bound with
 * its group index and that group's list. The field-click listener is handed to holders at
 * creation, so it has to be set before the RecyclerView creates them.
 */
package com.lorbedor.presentation.ui.worksheet.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.lorbedor.data.model.local.worksheet.WorkSheetField;
import com.lorbedor.presentation.ui.worksheet.viewholder.NewAddFieldGroupViewHolder;

import java.util.ArrayList;
import java.util.List;

public class NewAddFieldGroupAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private List<WorkSheetField> mCommonFiledList = new ArrayList<>();
    private List<WorkSheetField> mAdvancedFiledList = new ArrayList<>();
    private List<WorkSheetField> mSpecialFiledList = new ArrayList<>();
    private OnFiledClickListener mOnFiledClickListener;

    /**
     * The lists are kept by reference and must be ArrayList instances, because onBindViewHolder
     * casts them to ArrayList before binding.
     */
    public NewAddFieldGroupAdapter(List<WorkSheetField> commonFiledList, List<WorkSheetField> advancedFiledList, List<WorkSheetField> specialFiledList) {
        mCommonFiledList = commonFiledList;
        mAdvancedFiledList = advancedFiledList;
        mSpecialFiledList = specialFiledList;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new NewAddFieldGroupViewHolder(parent, mOnFiledClickListener);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof NewAddFieldGroupViewHolder) {
            // Position selects the group. For example, position 1 binds index 1 with
            // mAdvancedFiledList. getItemCount is fixed at 3, so no other position reaches this
            // method.
            if (position == 0) {
                ((NewAddFieldGroupViewHolder) holder).bind(0, (ArrayList<WorkSheetField>) mCommonFiledList);
            } else if (position == 1) {
                ((NewAddFieldGroupViewHolder) holder).bind(1, (ArrayList<WorkSheetField>) mAdvancedFiledList);

            } else if (position == 2) {
                ((NewAddFieldGroupViewHolder) holder).bind(2, (ArrayList<WorkSheetField>) mSpecialFiledList);

            }
        }

    }

    @Override
    public int getItemCount() {
        return 3;
    }

    public void setOnRecyclerClickListener(OnFiledClickListener onFiledClickListener) {
        mOnFiledClickListener = onFiledClickListener;
    }

    /**
     * Called with the single WorkSheetField the user tapped inside one of the group rows.
     */
    public interface OnFiledClickListener {
        void onFiledClick(WorkSheetField field);
    }
}
