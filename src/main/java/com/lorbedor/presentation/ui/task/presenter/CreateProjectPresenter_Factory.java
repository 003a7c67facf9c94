/*
 * Dagger factory that builds a CreateProjectPresenter from a TaskViewData and a CompanyViewData,
 * taking both from their providers on every get call. It then passes the new instance to the
 * members injector, so each get returns a fresh, fully injected presenter. The static create
 * method returns a factory bound to the given injector and providers.
 */
package com.lorbedor.presentation.ui.task.presenter;

import com.lorbedor.domain.viewdata.company.CompanyViewData;
import com.lorbedor.domain.viewdata.task.TaskViewData;
import com.lorbedor.presentation.ui.task.view.ICreateProjectView;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class CreateProjectPresenter_Factory<T extends ICreateProjectView>
    implements Factory<CreateProjectPresenter<T>> {
  private final MembersInjector<CreateProjectPresenter<T>> membersInjector;

  private final Provider<TaskViewData> taskViewDataProvider;

  private final Provider<CompanyViewData> companyViewDataProvider;

  public CreateProjectPresenter_Factory(
      MembersInjector<CreateProjectPresenter<T>> membersInjector,
      Provider<TaskViewData> taskViewDataProvider,
      Provider<CompanyViewData> companyViewDataProvider) {
    // These checks only run when Java assertions are enabled; otherwise a null argument is kept
    // and the failure moves to get.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert taskViewDataProvider != null;
    this.taskViewDataProvider = taskViewDataProvider;
    assert companyViewDataProvider != null;
    this.companyViewDataProvider = companyViewDataProvider;
  }

  @Override
  public CreateProjectPresenter<T> get() {
    CreateProjectPresenter<T> instance =
        new CreateProjectPresenter<T>(
            taskViewDataProvider.get(), companyViewDataProvider.get());
    // Members are injected only after construction, so anything injected this way is unavailable
    // inside the constructor.
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static <T extends ICreateProjectView> Factory<CreateProjectPresenter<T>> create(
      MembersInjector<CreateProjectPresenter<T>> membersInjector,
      Provider<TaskViewData> taskViewDataProvider,
      Provider<CompanyViewData> companyViewDataProvider) {
    return new CreateProjectPresenter_Factory<T>(
        membersInjector, taskViewDataProvider, companyViewDataProvider);
  }
}
