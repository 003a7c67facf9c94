package com.lorbedor.presentation.ui.task.view;

/**
 * View contract for the colleague task list screen.
 */
public interface IColleagueTaskListView extends IStarTaskListView {
}
