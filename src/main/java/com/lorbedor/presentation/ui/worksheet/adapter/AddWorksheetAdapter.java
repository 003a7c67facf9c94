/*
 * Adapts a list of WorkSheet records to ProjectTemplateViewHolder rows. It passes null as the
 * holder's second constructor argument and binds each row by its position.
 */
package com.lorbedor.presentation.ui.worksheet.adapter;

import android.view.ViewGroup;

import com.lorbedor.data.model.net.worksheet.WorkSheet;
import com.lorbedor.presentation.ui.base.adapter.BaseRecyclerViewAdapter;
import com.lorbedor.presentation.ui.task.viewholder.ProjectTemplateViewHolder;

import java.util.ArrayList;

public class AddWorksheetAdapter extends BaseRecyclerViewAdapter<ProjectTemplateViewHolder> {

    private ArrayList<WorkSheet> mWorkSheets;

    public AddWorksheetAdapter(ArrayList<WorkSheet> workSheets){
        mWorkSheets = workSheets;
    }

    @Override
    public ProjectTemplateViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ProjectTemplateViewHolder(parent, null);
    }

    @Override
    public void onBindViewHolder(ProjectTemplateViewHolder holder, int position) {
        // The base adapter's binding runs before the row data is bound.
        super.onBindViewHolder(holder, position);
        holder.bind(mWorkSheets.get(position));
    }

    @Override
    public int getItemCount() {
        // A null list reports zero rows, so mWorkSheets.get is never called on null.
        return mWorkSheets != null ? mWorkSheets.size() : 0;
    }
}
