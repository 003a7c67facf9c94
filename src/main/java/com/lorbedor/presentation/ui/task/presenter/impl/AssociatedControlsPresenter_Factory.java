/*
 * Factory that builds AssociatedControlsPresenter: it creates the presenter with a TaskViewData
 * from its provider, then runs the members injector on the new instance. The static create method
 * builds a factory from the same two dependencies.
 */
package com.lorbedor.presentation.ui.task.presenter.impl;

import com.lorbedor.domain.viewdata.task.TaskViewData;
import com.lorbedor.presentation.ui.task.view.IAssociatedControlsView;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class AssociatedControlsPresenter_Factory<T extends IAssociatedControlsView>
    implements Factory<AssociatedControlsPresenter<T>> {
  /**
   * Applied to each new presenter after construction to fill any injectable members.
   */
  private final MembersInjector<AssociatedControlsPresenter<T>>
      associatedControlsPresenterMembersInjector;

  private final Provider<TaskViewData> taskViewDataProvider;

  public AssociatedControlsPresenter_Factory(
      MembersInjector<AssociatedControlsPresenter<T>> associatedControlsPresenterMembersInjector,
      Provider<TaskViewData> taskViewDataProvider) {
    // These asserts only check for null when the JVM runs with assertions enabled. Otherwise a
    // null dependency is stored as it is.
    assert associatedControlsPresenterMembersInjector != null;
    this.associatedControlsPresenterMembersInjector = associatedControlsPresenterMembersInjector;
    assert taskViewDataProvider != null;
    this.taskViewDataProvider = taskViewDataProvider;
  }

  @Override
  public AssociatedControlsPresenter<T> get() {
    // A new presenter is built on every get call, with whatever the provider returns at that
    // moment.
    AssociatedControlsPresenter<T> instance =
        new AssociatedControlsPresenter<T>(taskViewDataProvider.get());
    // Runs after the constructor, so injected members are set on top of constructor state before
    // the instance is returned.
    associatedControlsPresenterMembersInjector.injectMembers(instance);
    return instance;
  }

  /**
   * Same as calling the constructor, with the type parameter inferred at the call site.
   */
  public static <T extends IAssociatedControlsView> Factory<AssociatedControlsPresenter<T>> create(
      MembersInjector<AssociatedControlsPresenter<T>> associatedControlsPresenterMembersInjector,
      Provider<TaskViewData> taskViewDataProvider) {
    return new AssociatedControlsPresenter_Factory<T>(
        associatedControlsPresenterMembersInjector, taskViewDataProvider);
  }
}
