package com.lorbedor.presentation.ui.schedule.view;

/**
 * A screen whose title follows the month its calendar or list shows.
 */
public interface IScheduleTitleView {

    void updateTitle(int month, int year);
}
