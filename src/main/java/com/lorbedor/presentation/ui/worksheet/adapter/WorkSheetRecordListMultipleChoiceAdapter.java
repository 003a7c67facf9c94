/*
 * Lists project options as multiple-choice rows, handing each option and a color flag to its view
 * holder. Only the two-argument constructor sets the color flag.
 */
package com.lorbedor.presentation.ui.worksheet.adapter;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.lorbedor.data.model.net.task.TaskProjectOption;
import com.lorbedor.presentation.ui.worksheet.viewholder.WorkSheetRecordListMultipleChoiceViewHolder;

import java.util.ArrayList;

public class WorkSheetRecordListMultipleChoiceAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Holds the caller's list by reference; the count reads its size directly, so the list must be
     * non-null before the adapter is attached.
     */
    private ArrayList<TaskProjectOption> mDataList = new ArrayList<>();
    private boolean mShowColor;

    /**
     * Leaves mShowColor at false, so rows built through this constructor bind without color.
     */
    public WorkSheetRecordListMultipleChoiceAdapter(ArrayList<TaskProjectOption> optionDatas) {
        this.mDataList = optionDatas;
    }

    public WorkSheetRecordListMultipleChoiceAdapter(ArrayList<TaskProjectOption> dataList,boolean showColor) {
        this.mDataList = dataList;
        this.mShowColor = showColor;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        return new WorkSheetRecordListMultipleChoiceViewHolder(viewGroup);
    }

    /**
     * The instanceof check guards the cast; onCreateViewHolder only produces this holder type, so
     * every row is bound.
     */
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int i) {
        if (viewHolder instanceof WorkSheetRecordListMultipleChoiceViewHolder) {
            ((WorkSheetRecordListMultipleChoiceViewHolder) viewHolder).bind(mDataList.get(i),mShowColor);
        }
    }

    @Override
    public int getItemCount() {
        return mDataList.size();
    }
}
