package com.lorbedor.presentation.ui.app.view;

/**
 * View of an app shown with the bottom navigation style. It takes the same results as the
 * worksheet list of the other style, so one presenter serves both.
 */
public interface IAppBottomGuideView extends IAppWorksheetListView {
}
