package com.lorbedor.presentation.ui.base.listener;

/**
 * Hears a tap on an item of a list, with the item's data and position.
 */
public interface OnItemClickListener<T> {

    void onItemClick(T data, int position);
}
