/*
 * Shows a list of colour strings, binding each row with its own colour and the one selected colour
 * that all rows share. setSelectedColor changes the shared selection and rebinds all rows. The
 * colour list itself is set only through the constructor or by writing the public field.
 */
package com.lorbedor.presentation.ui.worksheet.adapter;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.lorbedor.app.interfaces.OnRecyclerItemClickListener;
import com.lorbedor.presentation.ui.worksheet.viewholder.SelectWorkSheetOptionColorViewHolder;

import java.util.ArrayList;

public class SelectWorkSheetOptionColorAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private OnRecyclerItemClickListener mOnRecyclerItemClickListener;
    public ArrayList<String> mDataList = new ArrayList<>();
    public String mSelectedColor;

    public SelectWorkSheetOptionColorAdapter(ArrayList<String> dataList, String selectedColor) {
        this.mDataList = dataList;
        // The selected colour is stored as given, null included, and passed unchanged to every
        // bind call.
        this.mSelectedColor = selectedColor;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // The listener is captured at holder creation, so it must be set before the list lays out.
        return new SelectWorkSheetOptionColorViewHolder(viewGroup, mOnRecyclerItemClickListener);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int i) {
        if (viewHolder instanceof SelectWorkSheetOptionColorViewHolder) {
            ((SelectWorkSheetOptionColorViewHolder) viewHolder).bind(mDataList.get(i), mSelectedColor);
        }
    }

    @Override
    public int getItemCount() {
        // A null colour list gives zero rows instead of throwing.
        return mDataList == null ? 0 : mDataList.size();
    }

    public void setOnItemClickListener(OnRecyclerItemClickListener listener) {
        mOnRecyclerItemClickListener = listener;
    }

    public void setSelectedColor(String selectedColor) {
        mSelectedColor = selectedColor;
        notifyDataSetChanged();
    }
}
