/*
 * Inflates a fixed placeholder row for a list without projects; it has no fields and no bind step.
 */
package com.lorbedor.presentation.ui.task.viewholder;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.lorbedor.R;

public class EmptyProjectViewHolder extends RecyclerView.ViewHolder {

    public EmptyProjectViewHolder(ViewGroup parent) {
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.layoyt_empty_project, parent, false));
    }
}
