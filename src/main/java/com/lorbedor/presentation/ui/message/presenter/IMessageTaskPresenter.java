/*
 * Task inbox presenter type, with only the paging and filter methods inherited.
 */
package com.lorbedor.presentation.ui.message.presenter;

public interface IMessageTaskPresenter extends IMessageBasePresenter {
}
