package com.lorbedor.presentation.util.view.dropdownmenu;

import android.view.View;

/**
 * Hears a tap on the filter icon of the drop-down menu.
 */
public interface FilterIconClickListener {

    void onFilterIconClick(View view);
}
