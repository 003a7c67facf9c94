/*
 * Dagger factory that builds a CommonProjectPresenter from a TaskViewData supplied by its
 * provider, then runs the members injector on the new instance. Each get call makes a fresh
 * presenter, and the static create method is how a factory for a given view type is obtained.
 */
package com.lorbedor.presentation.ui.task.presenter;

import com.lorbedor.domain.viewdata.task.TaskViewData;
import com.lorbedor.presentation.ui.task.view.ICommonProjectView;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class CommonProjectPresenter_Factory<T extends ICommonProjectView>
    implements Factory<CommonProjectPresenter<T>> {
  private final MembersInjector<CommonProjectPresenter<T>> membersInjector;

  private final Provider<TaskViewData> taskViewDataProvider;

  public CommonProjectPresenter_Factory(
      MembersInjector<CommonProjectPresenter<T>> membersInjector,
      Provider<TaskViewData> taskViewDataProvider) {
    // These asserts run only when Java assertions are enabled; otherwise a null is stored and only
    // fails later, inside get.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert taskViewDataProvider != null;
    this.taskViewDataProvider = taskViewDataProvider;
  }

  @Override
  public CommonProjectPresenter<T> get() {
    CommonProjectPresenter<T> instance =
        new CommonProjectPresenter<T>(taskViewDataProvider.get());
    // Injection happens after the constructor returns, so members set this way cannot be used from
    // within the constructor.
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static <T extends ICommonProjectView> Factory<CommonProjectPresenter<T>> create(
      MembersInjector<CommonProjectPresenter<T>> membersInjector,
      Provider<TaskViewData> taskViewDataProvider) {
    return new CommonProjectPresenter_Factory<T>(membersInjector, taskViewDataProvider);
  }
}
