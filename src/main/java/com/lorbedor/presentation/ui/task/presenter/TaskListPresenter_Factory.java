/*
 * Builds TaskListPresenter instances for dependency injection. get creates the presenter with a
 * TaskViewData taken from the provider, then runs the members injector on it before returning it.
 * create is a static shorthand for the constructor.
 */
package com.lorbedor.presentation.ui.task.presenter;

import com.lorbedor.domain.viewdata.task.TaskViewData;
import com.lorbedor.presentation.ui.login.view.ITaskListView;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class TaskListPresenter_Factory<T extends ITaskListView> implements Factory<TaskListPresenter<T>> {
  private final MembersInjector<TaskListPresenter<T>> membersInjector;
  private final Provider<TaskViewData> taskViewDataProvider;

  public TaskListPresenter_Factory(
      MembersInjector<TaskListPresenter<T>> membersInjector,
      Provider<TaskViewData> taskViewDataProvider) {
    // These are Java assert statements, so the null checks run only when assertions are enabled,
    // e.g. with -ea.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert taskViewDataProvider != null;
    this.taskViewDataProvider = taskViewDataProvider;
  }

  @Override
  public TaskListPresenter<T> get() {
    TaskListPresenter<T> instance =
        new TaskListPresenter<T>(taskViewDataProvider.get());
    // Member injection runs after construction, so values it sets come after the constructor's own
    // assignments.
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static <T extends ITaskListView> Factory<TaskListPresenter<T>> create(
      MembersInjector<TaskListPresenter<T>> membersInjector,
      Provider<TaskViewData> taskViewDataProvider) {
    return new TaskListPresenter_Factory<T>(membersInjector, taskViewDataProvider);
  }
}
