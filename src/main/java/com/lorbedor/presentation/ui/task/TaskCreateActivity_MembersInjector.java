/*
 * Dagger members injector for TaskCreateActivity. injectMembers passes the activity to the
 * BaseActivityV2 injector and then sets its mPresenter field from the ITaskCreatePresenter
 * provider. create is a static factory that does the same as the constructor.
 */
package com.lorbedor.presentation.ui.task;

import com.lorbedor.presentation.ui.base.BaseActivityV2;
import com.lorbedor.presentation.ui.task.presenter.ITaskCreatePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills the base class fields first, then the presenter.
 */
public final class TaskCreateActivity_MembersInjector implements MembersInjector<TaskCreateActivity> {
  /**
   * Fills the fields TaskCreateActivity inherits from BaseActivityV2.
   */
  private final MembersInjector<BaseActivityV2> supertypeInjector;
  private final Provider<ITaskCreatePresenter> mPresenterProvider;

  public TaskCreateActivity_MembersInjector(
      MembersInjector<BaseActivityV2> supertypeInjector,
      Provider<ITaskCreatePresenter> mPresenterProvider) {
    // Plain Java asserts run only when assertions are enabled. Otherwise a null argument is stored
    // and fails with a NullPointerException on the first injectMembers call.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  @Override
  public void injectMembers(TaskCreateActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    // get() is called on every injection, so each activity gets whatever the provider yields at
    // that moment.
    instance.mPresenter = mPresenterProvider.get();
  }

  public static MembersInjector<TaskCreateActivity> create(
      MembersInjector<BaseActivityV2> supertypeInjector,
      Provider<ITaskCreatePresenter> mPresenterProvider) {
    return new TaskCreateActivity_MembersInjector(supertypeInjector, mPresenterProvider);
  }
}
