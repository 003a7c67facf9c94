package com.lorbedor.presentation.ui.task.draggedViewpager.utils;

/**
 * Decides per page whether it may be picked up by a long press (canBeDragged) and whether a
 * dragged page may trade places with it (canBeSwiped).
 */
public interface PageDragSetting {

    boolean canBeDragged(int pageIndex);

    boolean canBeSwiped(int pageIndex);
}
