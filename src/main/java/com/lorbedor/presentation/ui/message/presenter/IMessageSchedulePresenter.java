/*
 * Schedule inbox presenter type; it adds no methods to IMessageBasePresenter.
 */
package com.lorbedor.presentation.ui.message.presenter;

public interface IMessageSchedulePresenter extends IMessageBasePresenter {
}
