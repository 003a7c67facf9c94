/*
 * Wires a TaskActivity: its BaseActivityV2 members are handled by the injector given at
 * construction, after which its ITaskPresenter field is assigned from a Provider.
 */
package com.lorbedor.presentation.ui.task;

import com.lorbedor.presentation.ui.base.BaseActivityV2;
import com.lorbedor.presentation.ui.task.presenter.ITaskPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills the base class fields first, then the presenter.
 */
public final class TaskActivity_MembersInjector implements MembersInjector<TaskActivity> {
  private final MembersInjector<BaseActivityV2> supertypeInjector;
  private final Provider<ITaskPresenter> mPresenterProvider;

  public TaskActivity_MembersInjector(
      MembersInjector<BaseActivityV2> supertypeInjector,
      Provider<ITaskPresenter> mPresenterProvider) {
    // Assertions are off unless enabled, so these checks may not run; a missing injector would
    // then fail only when injectMembers is called.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  @Override
  public void injectMembers(TaskActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    // mPresenter is package-private in TaskActivity, which is what lets this same-package class
    // assign it directly.
    instance.mPresenter = mPresenterProvider.get();
  }

  public static MembersInjector<TaskActivity> create(
      MembersInjector<BaseActivityV2> supertypeInjector,
      Provider<ITaskPresenter> mPresenterProvider) {
    return new TaskActivity_MembersInjector(supertypeInjector, mPresenterProvider);
  }
}
