package com.lorbedor.app.views.draggedlinearlayout;

import android.view.View;

/**
 * Tap on a row of an MDA_DraggedLinearLayout.
 */
public interface OnDragItemClickListener {
    void onItemClick(View v, int position);
}
