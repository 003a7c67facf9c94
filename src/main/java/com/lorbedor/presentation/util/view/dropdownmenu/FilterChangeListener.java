package com.lorbedor.presentation.util.view.dropdownmenu;

/**
 * Hears a choice in the filter drop-down: the tab and the item chosen in it.
 */
public interface FilterChangeListener {

    void onChanged(int tabIndex, int itemIndex);
}
