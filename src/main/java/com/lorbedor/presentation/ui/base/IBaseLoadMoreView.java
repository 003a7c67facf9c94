package com.lorbedor.presentation.ui.base;

/**
 * A view that shows a paged list: it reloads the list from the first page on refresh.
 */
public interface IBaseLoadMoreView extends IBaseView {

    void refresh();
}
