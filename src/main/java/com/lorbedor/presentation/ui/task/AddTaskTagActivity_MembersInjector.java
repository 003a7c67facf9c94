/*
 * Injects an AddTaskTagActivity. create or the constructor keeps a BaseActivityV2 injector and an
 * IAddTaskTagPresenter provider. Each injectMembers call runs the base injector on the activity,
 * then stores whatever the provider returns in mPresenter.
 */
package com.lorbedor.presentation.ui.task;

import com.lorbedor.presentation.ui.base.BaseActivityV2;
import com.lorbedor.presentation.ui.task.presenter.IAddTaskTagPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills the base class fields first, then the presenter.
 */
public final class AddTaskTagActivity_MembersInjector implements MembersInjector<AddTaskTagActivity> {
  private final MembersInjector<BaseActivityV2> supertypeInjector;
  private final Provider<IAddTaskTagPresenter> mPresenterProvider;

  public AddTaskTagActivity_MembersInjector(
      MembersInjector<BaseActivityV2> supertypeInjector,
      Provider<IAddTaskTagPresenter> mPresenterProvider) {
    // A Java assert runs only when assertions are enabled; when they are off, a null argument is
    // stored and fails later inside injectMembers.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  @Override
  public void injectMembers(AddTaskTagActivity instance) {
    // A null activity throws before either step runs.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    instance.mPresenter = mPresenterProvider.get();
  }

  public static MembersInjector<AddTaskTagActivity> create(
      MembersInjector<BaseActivityV2> supertypeInjector,
      Provider<IAddTaskTagPresenter> mPresenterProvider) {
    return new AddTaskTagActivity_MembersInjector(supertypeInjector, mPresenterProvider);
  }
}
