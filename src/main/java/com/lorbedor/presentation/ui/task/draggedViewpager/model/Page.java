package com.lorbedor.presentation.ui.task.draggedViewpager.model;

import java.util.List;

/**
 * One column of a MDA_DraggedViewPager: the items it lists, in display order.
 */
public interface Page<T> {

    List<T> getData();

    void setData(List<T> data);
}
