/*
 * Shows WorkSheetField items in a RecyclerView, one AddFieldViewHolder per row, and hands every
 * holder the same OnFiledClickListener.
 */
package com.lorbedor.presentation.ui.worksheet.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.lorbedor.data.model.local.worksheet.WorkSheetField;
import com.lorbedor.presentation.ui.worksheet.viewholder.AddFieldViewHolder;

import java.util.List;

public class AddFieldAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * The list is kept by reference, not copied. Changes the caller makes to it show up only after
     * the adapter is notified.
     */
    private List<WorkSheetField> mFileList;
    /**
     * This listener is read in onCreateViewHolder, so it must be set before rows are created.
     * Holders created earlier keep whatever listener was set then.
     */
    private NewAddFieldGroupAdapter.OnFiledClickListener mOnFiledClickListener;

    public AddFieldAdapter(List<WorkSheetField> fileList) {
        mFileList = fileList;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new AddFieldViewHolder(parent, mOnFiledClickListener);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof AddFieldViewHolder)
        ((AddFieldViewHolder) holder).bind(mFileList.get(position));
    }

    @Override
    public int getItemCount() {
        // A null list gives zero rows, so onBindViewHolder is never reached with it.
        return mFileList != null ? mFileList.size() : 0;
    }

    public void setOnRecyclerClickListener(NewAddFieldGroupAdapter.OnFiledClickListener onRecyclerClickListener) {
        mOnFiledClickListener = onRecyclerClickListener;
    }

}
