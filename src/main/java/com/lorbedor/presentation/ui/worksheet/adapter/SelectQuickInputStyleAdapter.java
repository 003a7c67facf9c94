/*
 * Lists quick-input style values, one row per Integer in mInputStyleType, each bound by
 * SelectQuickInputStyleViewHolder. The listener field is declared below the methods but is read
 * whenever a holder is created, so setOnRecyclerClickListener must be called before the first
 * layout for the rows to get it.
 */
package com.lorbedor.presentation.ui.worksheet.adapter;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.lorbedor.app.interfaces.OnRecyclerItemClickListener;
import com.lorbedor.presentation.ui.worksheet.viewholder.SelectQuickInputStyleViewHolder;

import java.util.ArrayList;

public class SelectQuickInputStyleAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private ArrayList<Integer> mInputStyleType = new ArrayList<>();

    public SelectQuickInputStyleAdapter(ArrayList<Integer> inputStyleType) {
        mInputStyleType = inputStyleType;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        return new SelectQuickInputStyleViewHolder(viewGroup, mOnRecyclerItemClickListener);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof SelectQuickInputStyleViewHolder) {
            ((SelectQuickInputStyleViewHolder) holder).bind(mInputStyleType.get(position));
        }
    }

    @Override
    public int getItemCount() {
        // A null list shows no rows, so bind never reads it.
        return mInputStyleType == null ? 0 : mInputStyleType.size();
    }

    /**
     * Stays null until setOnRecyclerClickListener is called, and holders created before then keep
     * null.
     */
    private OnRecyclerItemClickListener mOnRecyclerItemClickListener;

    public void setOnRecyclerClickListener(OnRecyclerItemClickListener onRecyclerClickListener) {
        mOnRecyclerItemClickListener = onRecyclerClickListener;
    }
}
