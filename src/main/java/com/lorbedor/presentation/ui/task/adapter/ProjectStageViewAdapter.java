/*
 * Shows a list of project boards, one ProjectStageViewHolder per board, with a single permission
 * flag fixed at construction and handed to every bind along with the board at that position.
 */
package com.lorbedor.presentation.ui.task.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.lorbedor.presentation.ui.task.model.PresentationProjectBoard;
import com.lorbedor.presentation.ui.task.viewholder.ProjectStageViewHolder;

import java.util.ArrayList;

public class ProjectStageViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private boolean mHasPermission;

    private ArrayList<PresentationProjectBoard> mProjectBoards = new ArrayList<>();

    /**
     * Keeps the caller's list itself, so the field's initial empty list is discarded; later edits
     * to that list show up only after a notify call.
     */
    public ProjectStageViewAdapter(ArrayList<PresentationProjectBoard> projectBoards, boolean hasPermission) {
        mProjectBoards = projectBoards;
        mHasPermission = hasPermission;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ProjectStageViewHolder(parent);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ProjectStageViewHolder) {
            ((ProjectStageViewHolder) holder).bind(mProjectBoards.get(position), mHasPermission);
        }
    }

    @Override
    public int getItemCount() {
        return mProjectBoards.size();
    }

}
