/*
 * Lists the worksheets of one outer item. Each holder receives the click listener and the fixed
 * outer position, so events can report both the outer and the inner index.
 */
package com.lorbedor.presentation.ui.app.adapter;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.lorbedor.data.model.net.app.AppWorkSheet;
import com.lorbedor.presentation.ui.app.viewholder.AppWorkSheetViewHolder;

import java.util.ArrayList;

public class AppWorkSheetAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private ArrayList<AppWorkSheet> mDataList = new ArrayList<>();
    private final AppSectionsAdapter.OnWorkSheetClickListener mOnWorkSheetClickListener;
    private final int mOutpos;

    public AppWorkSheetAdapter(ArrayList<AppWorkSheet> dataList, AppSectionsAdapter.OnWorkSheetClickListener onWorkSheetClickListener, int pos) {
        mDataList = dataList;
        mOnWorkSheetClickListener = onWorkSheetClickListener;
        mOutpos = pos;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        return new AppWorkSheetViewHolder(viewGroup, mOnWorkSheetClickListener, mOutpos);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int i) {
        if (viewHolder instanceof AppWorkSheetViewHolder) {
            ((AppWorkSheetViewHolder) viewHolder).bind(mDataList.get(i), i < (mDataList.size() - 1));
        }
    }

    @Override
    public int getItemCount() {
        // A null list passed to the constructor is shown as empty.
        return mDataList == null ? 0 : mDataList.size();
    }
}
