/*
 * Lists the departments already selected, one holder per SelectDepartment, with no click handling.
 * The list is held by reference and never replaced, so the caller edits it and notifies the
 * adapter itself.
 */
package com.lorbedor.presentation.ui.worksheet.adapter;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.lorbedor.data.model.local.SelectDepartment;
import com.lorbedor.presentation.ui.worksheet.viewholder.NewDepartSelectedViewHolder;

import java.util.ArrayList;

public class NewDepartSelectedAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final ArrayList<SelectDepartment> mDataList;

    public NewDepartSelectedAdapter(ArrayList<SelectDepartment> selectedDepartMents) {
        mDataList = selectedDepartMents;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        return new NewDepartSelectedViewHolder(viewGroup);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position) {
        if (viewHolder instanceof NewDepartSelectedViewHolder) {
            ((NewDepartSelectedViewHolder) viewHolder).bind(mDataList.get(position));
        }
    }

    /**
     * A null list reports zero rows instead of failing, so the adapter can be attached before data
     * exists.
     */
    @Override
    public int getItemCount() {
        return mDataList == null ? 0 : mDataList.size();
    }
}
