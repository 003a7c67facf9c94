/*
 * Builds ProjectMainPresenter instances for Dagger. Each get() asks the two providers for a
 * TaskViewData and a CompanyViewData and constructs the presenter with them. It then runs the
 * members injector on the new presenter before returning it. create is a static shorthand for the
 * constructor.
 */
package com.lorbedor.presentation.ui.task.presenter;

import com.lorbedor.domain.viewdata.company.CompanyViewData;
import com.lorbedor.domain.viewdata.task.TaskViewData;
import com.lorbedor.presentation.ui.task.view.IProjectMainView;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class ProjectMainPresenter_Factory<T extends IProjectMainView> implements Factory<ProjectMainPresenter<T>> {
  private final MembersInjector<ProjectMainPresenter<T>> membersInjector;

  private final Provider<TaskViewData> taskViewDataProvider;

  private final Provider<CompanyViewData> companyViewDataProvider;

  public ProjectMainPresenter_Factory(
      MembersInjector<ProjectMainPresenter<T>> membersInjector,
      Provider<TaskViewData> taskViewDataProvider,
      Provider<CompanyViewData> companyViewDataProvider) {
    // These checks run only when the JVM has assertions enabled; otherwise a null provider is
    // stored as is and fails only once get() uses it.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert taskViewDataProvider != null;
    this.taskViewDataProvider = taskViewDataProvider;
    assert companyViewDataProvider != null;
    this.companyViewDataProvider = companyViewDataProvider;
  }

  @Override
  public ProjectMainPresenter<T> get() {
    ProjectMainPresenter<T> instance =
        new ProjectMainPresenter<T>(taskViewDataProvider.get(), companyViewDataProvider.get());
    // Must come after construction and before the return, so no caller ever receives a presenter
    // whose injected members are still unset.
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static <T extends IProjectMainView> Factory<ProjectMainPresenter<T>> create(
      MembersInjector<ProjectMainPresenter<T>> membersInjector,
      Provider<TaskViewData> taskViewDataProvider,
      Provider<CompanyViewData> companyViewDataProvider) {
    return new ProjectMainPresenter_Factory<T>(membersInjector, taskViewDataProvider, companyViewDataProvider);
  }
}
