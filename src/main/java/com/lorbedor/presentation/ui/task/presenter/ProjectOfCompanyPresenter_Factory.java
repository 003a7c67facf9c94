/*
 * Builds ProjectOfCompanyPresenter instances for Dagger. get() constructs one with a TaskViewData
 * taken from the provider, then runs the members injector on it before returning it. create is a
 * static shorthand for the constructor.
 */
package com.lorbedor.presentation.ui.task.presenter;

import com.lorbedor.domain.viewdata.task.TaskViewData;
import com.lorbedor.presentation.ui.task.view.IProjectOfCompanyView;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class ProjectOfCompanyPresenter_Factory<T extends IProjectOfCompanyView> implements Factory<ProjectOfCompanyPresenter<T>> {
  private final MembersInjector<ProjectOfCompanyPresenter<T>> membersInjector;

  private final Provider<TaskViewData> taskViewDataProvider;

  public ProjectOfCompanyPresenter_Factory(
      MembersInjector<ProjectOfCompanyPresenter<T>> membersInjector,
      Provider<TaskViewData> taskViewDataProvider) {
    // Checked only when assertions are enabled; without them a null would be stored here and fail
    // later, inside get().
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert taskViewDataProvider != null;
    this.taskViewDataProvider = taskViewDataProvider;
  }

  @Override
  public ProjectOfCompanyPresenter<T> get() {
    ProjectOfCompanyPresenter<T> instance =
        new ProjectOfCompanyPresenter<T>(taskViewDataProvider.get());
    // Injection has to follow construction, so the returned presenter already has its injected
    // members set.
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static <T extends IProjectOfCompanyView> Factory<ProjectOfCompanyPresenter<T>> create(
      MembersInjector<ProjectOfCompanyPresenter<T>> membersInjector,
      Provider<TaskViewData> taskViewDataProvider) {
    return new ProjectOfCompanyPresenter_Factory<T>(membersInjector, taskViewDataProvider);
  }
}
