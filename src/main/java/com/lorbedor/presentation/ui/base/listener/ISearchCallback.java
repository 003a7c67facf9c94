package com.lorbedor.presentation.ui.base.listener;

/**
 * Hears the search field of the base activities: opened, typed in (at once and debounced),
 * submitted, cleared and closed.
 */
public interface ISearchCallback {

    void onShowSearch();

    void onSearchTextChanged(String text);

    void onSearchTextSubmit(String text);

    void onSearchTextDebounceSubmit(String text);

    void onSearchClear();

    void onSearchClose();
}
