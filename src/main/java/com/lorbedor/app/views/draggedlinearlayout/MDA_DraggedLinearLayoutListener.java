package com.lorbedor.app.views.draggedlinearlayout;

/**
 * Told when a row of an MDA_DraggedLinearLayout has been dragged from one position to another.
 */
public interface MDA_DraggedLinearLayoutListener {
    void onItemMoved(int formPosition, int toPosition);
}
