/*
 * Marks the post inbox presenter, adding nothing to IMessageBasePresenter's paging and filters.
 */
package com.lorbedor.presentation.ui.message.presenter;

public interface IMessagePostPresenter extends IMessageBasePresenter {
}
