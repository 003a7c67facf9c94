/*
 * View contract for a place search that shows or hides its no-data state.
 */
package com.lorbedor.presentation.ui.addressbook.view;

import com.lorbedor.presentation.ui.base.IBaseView;

/**
 * Searches places by keyword.
 */
public interface ISearchAddressView extends IBaseView {

    void showNodata();

    void hideNodata();
}
