/*
 * Gives a TaskControlInputActivity its dependencies: the BaseActivityV2 members through the
 * delegated injector, then mPresenter from the ITaskControlInputPresenter provider. The two
 * collaborators are final fields set once at construction and shared by every later injectMembers
 * call.
 */
package com.lorbedor.presentation.ui.task;

import com.lorbedor.presentation.ui.base.BaseActivityV2;
import com.lorbedor.presentation.ui.task.presenter.ITaskControlInputPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills the base class fields first, then the presenter.
 */
public final class TaskControlInputActivity_MembersInjector implements MembersInjector<TaskControlInputActivity> {
  private final MembersInjector<BaseActivityV2> supertypeInjector;
  private final Provider<ITaskControlInputPresenter> mPresenterProvider;

  public TaskControlInputActivity_MembersInjector(
      MembersInjector<BaseActivityV2> supertypeInjector,
      Provider<ITaskControlInputPresenter> mPresenterProvider) {
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    // Enforced only with assertions enabled; a null provider stored here would make injectMembers
    // throw after the base fields are already filled.
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  @Override
  public void injectMembers(TaskControlInputActivity instance) {
    if (instance == null) {
      // Thrown explicitly so the message names the cause.
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    instance.mPresenter = mPresenterProvider.get();
  }

  public static MembersInjector<TaskControlInputActivity> create(
      MembersInjector<BaseActivityV2> supertypeInjector,
      Provider<ITaskControlInputPresenter> mPresenterProvider) {
    return new TaskControlInputActivity_MembersInjector(supertypeInjector, mPresenterProvider);
  }
}
