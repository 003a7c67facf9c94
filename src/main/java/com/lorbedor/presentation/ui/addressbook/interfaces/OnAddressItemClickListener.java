package com.lorbedor.presentation.ui.addressbook.interfaces;

import com.lorbedor.presentation.ui.map.Location;

/**
 * Click on one place in an address search result list.
 */
public interface OnAddressItemClickListener {

    void onAddressItemClick(int position, Location addressModel);
}
