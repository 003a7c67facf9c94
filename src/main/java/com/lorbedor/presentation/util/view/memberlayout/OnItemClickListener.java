package com.lorbedor.presentation.util.view.memberlayout;

/**
 * Hears a tap on a cell of a member layout, by its position.
 */
public interface OnItemClickListener {

    void onItemClick(int position);
}
