package com.lorbedor.presentation.ui.task.draggedViewpager.utils;

/**
 * Told when the dragged pager settles on another page.
 */
public interface OnPageSelectedListener {

    void onPageSelected(int pageIndex);
}
