/*
 * Implements every ISearchCallback method with an empty body, so a subclass overrides only the
 * search events it cares about and ignores the rest.
 */
package com.lorbedor.presentation.ui.base.listener;

public class SearchCallback implements ISearchCallback {
    @Override
    public void onShowSearch() {

    }

    @Override
    public void onSearchTextChanged(final String keyword) {

    }

    @Override
    public void onSearchTextSubmit(final String keyword) {

    }

    @Override
    public void onSearchTextDebounceSubmit(final String keyword) {

    }

    @Override
    public void onSearchClear() {

    }

    @Override
    public void onSearchClose() {

    }
}
