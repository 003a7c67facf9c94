/*
 * Wraps a view supplied by the caller as a list row, with no fields or behavior.
 */
package com.lorbedor.presentation.ui.task.viewholder;

import android.support.v7.widget.RecyclerView;
import android.view.View;

public class ProjectBlankViewHolder extends RecyclerView.ViewHolder {

    public ProjectBlankViewHolder(View itemView) {
        super(itemView);
    }
}
