/*
 * Lists project options in their natural sort order and binds each row with its own option and the
 * option just above it. Sorting happens once, in the constructor, and works on the caller's list
 * itself, so the caller sees the new order too. Later changes to that list are not re-sorted.
 */
package com.lorbedor.presentation.ui.worksheet.adapter;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.lorbedor.app.interfaces.OnRecyclerItemClickListener;
import com.lorbedor.data.model.net.task.TaskProjectOption;
import com.lorbedor.presentation.ui.worksheet.viewholder.SelectWorkSheetFilterOptionViewHolder;

import java.util.ArrayList;
import java.util.Collections;

public class SelectWorkSheetFilterOptionAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private OnRecyclerItemClickListener mOnRecyclerItemClickListener;
    public ArrayList<TaskProjectOption> mOptions = new ArrayList<>();

    public SelectWorkSheetFilterOptionAdapter(ArrayList<TaskProjectOption> options) {
        this.mOptions = options;
        // Sorts in place using TaskProjectOption's own compareTo; a null list throws here, so
        // getItemCount's null check is never reached for a null list.
        Collections.sort(mOptions);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new SelectWorkSheetFilterOptionViewHolder(parent, mOnRecyclerItemClickListener);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Position 0 is bound as (options[0], null), and position 3 as (options[3], options[2]),
        // so the first row always gets null as its neighbour.
        if (holder instanceof SelectWorkSheetFilterOptionViewHolder) {
            ((SelectWorkSheetFilterOptionViewHolder) holder).bind(mOptions.get(position), position >0 ? mOptions.get(position -1) : null);
        }
    }

    @Override
    public int getItemCount() {
        return mOptions == null ? 0 : mOptions.size();
    }

    public void setOnRecyclerItemClickListener(OnRecyclerItemClickListener listener) {
        mOnRecyclerItemClickListener = listener;
    }
}
