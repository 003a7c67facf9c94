package com.lorbedor.presentation.ui.task.draggedViewpager.utils;

/**
 * Follows a drag on the pager. A drag may swap pages or move an item several times before it
 * ends; each step is reported with the indexes before and after that step.
 */
public interface MDA_DraggedViewPagerListener {

    void onDragStarted();

    void onDragEnded();

    void onPageSwapped(int oldPageIndex, int newPageIndex);

    void onItemMoved(int oldPageIndex, int oldItemIndex, int newPageIndex, int newItemIndex);
}
