package com.lorbedor.presentation.ui.worksheet.adapter;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.lorbedor.app.interfaces.OnRecyclerItemClickListener;
import com.lorbedor.data.model.local.ClipBoardSplitString;
import com.lorbedor.presentation.ui.worksheet.viewholder.ClipBoardSplitViewHolder;

import java.util.ArrayList;

/**
 * Shows clipboard split strings and forwards clicks to the listener.
 */
public class ClipBoardSplitAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private ArrayList<ClipBoardSplitString> mSplitStrings = new ArrayList<>();
    private OnRecyclerItemClickListener mOnRecyclerItemClickListener;

    /**
     * Keeps the caller's list, replacing the empty default list.
     */
    public ClipBoardSplitAdapter(ArrayList<ClipBoardSplitString> splitStrings) {
        mSplitStrings = splitStrings;
    }

    /**
     * Copies into the held list in place, so the caller's list from the constructor is changed
     * too. If that list and the argument are the same object, its items are kept.
     * A null list held or passed in throws here.
     */
    public void setDataList(ArrayList<ClipBoardSplitString> splitStrings) {
        ArrayList<ClipBoardSplitString> items = new ArrayList<>(splitStrings);
        mSplitStrings.clear();
        mSplitStrings.addAll(items);
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // The click listener must be set before rows are created.
        return new ClipBoardSplitViewHolder(viewGroup, mOnRecyclerItemClickListener);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int i) {
        if (viewHolder instanceof ClipBoardSplitViewHolder) {
            ((ClipBoardSplitViewHolder) viewHolder).bind(mSplitStrings.get(i));
        }
    }

    @Override
    public int getItemCount() {
        // A null list from the constructor is shown as empty.
        return mSplitStrings == null ? 0 : mSplitStrings.size();
    }

    public void setOnRecyclerItemClickListener(OnRecyclerItemClickListener onRecyclerItemClickListener) {
        mOnRecyclerItemClickListener = onRecyclerItemClickListener;
    }
}
