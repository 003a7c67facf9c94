package com.lorbedor.presentation.ui.app.presenter;

/**
 * Presenter for an app shown with the bottom navigation style. It does what the worksheet list
 * presenter does, for a view of that style.
 */
public interface IAppGuidePresenter extends IAppWorksheetListPresenter {
}
