/*
 * Marks the examine inbox presenter; all its methods come from IMessageBasePresenter.
 */
package com.lorbedor.presentation.ui.message.presenter;

public interface IMessageExaminePresenter extends IMessageBasePresenter {
}
