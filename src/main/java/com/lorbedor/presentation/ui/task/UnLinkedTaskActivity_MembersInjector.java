/*
 * Dagger members injector for UnLinkedTaskActivity. injectMembers runs the BaseActivityV2 injector
 * on the activity and then sets mPresenter from the IUnlinkedTasksPresenter provider. create is a
 * static factory doing what the constructor does.
 */
package com.lorbedor.presentation.ui.task;

import com.lorbedor.presentation.ui.base.BaseActivityV2;
import com.lorbedor.presentation.ui.task.presenter.IUnlinkedTasksPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills the base class fields first, then the presenter.
 */
public final class UnLinkedTaskActivity_MembersInjector implements MembersInjector<UnLinkedTaskActivity> {
  /**
   * Fills the fields inherited from BaseActivityV2.
   */
  private final MembersInjector<BaseActivityV2> supertypeInjector;
  private final Provider<IUnlinkedTasksPresenter> mPresenterProvider;

  public UnLinkedTaskActivity_MembersInjector(
      MembersInjector<BaseActivityV2> supertypeInjector,
      Provider<IUnlinkedTasksPresenter> mPresenterProvider) {
    // Assertions are checked only when enabled. Otherwise a null argument is stored and fails at
    // the first injectMembers.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  @Override
  public void injectMembers(UnLinkedTaskActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    // Set after the base fields. The provider is consulted on every injection, so repeated calls
    // can change the presenter.
    instance.mPresenter = mPresenterProvider.get();
  }

  public static MembersInjector<UnLinkedTaskActivity> create(
      MembersInjector<BaseActivityV2> supertypeInjector,
      Provider<IUnlinkedTasksPresenter> mPresenterProvider) {
    return new UnLinkedTaskActivity_MembersInjector(supertypeInjector, mPresenterProvider);
  }
}
