package com.lorbedor.presentation.util.view.dropdownmenu;

/**
 * Hears a tap on an item of a drop-down list.
 */
public interface MenuItemClickListener {

    void onItemClick(int position);
}
