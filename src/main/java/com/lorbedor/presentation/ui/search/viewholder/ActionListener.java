package com.lorbedor.presentation.ui.search.viewholder;

/**
 * Click callback of the search result rows, given the row's layout position.
 */
public interface ActionListener {

    void onItemClick(int position);
}
