/*
 * Dagger members injector for TaskListFragment. injectMembers passes the fragment to the
 * BaseFragmentV2 injector and then assigns mPresenter from the ITaskListPresenter provider. create
 * is a static factory matching the constructor.
 */
package com.lorbedor.presentation.ui.task;

import com.lorbedor.presentation.ui.base.BaseFragmentV2;
import com.lorbedor.presentation.ui.task.presenter.ITaskListPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills the base class fields first, then the presenter.
 */
public final class TaskListFragment_MembersInjector implements MembersInjector<TaskListFragment> {
  /**
   * Fills what TaskListFragment inherits from BaseFragmentV2.
   */
  private final MembersInjector<BaseFragmentV2> supertypeInjector;
  private final Provider<ITaskListPresenter> mPresenterProvider;

  public TaskListFragment_MembersInjector(
      MembersInjector<BaseFragmentV2> supertypeInjector,
      Provider<ITaskListPresenter> mPresenterProvider) {
    // Only enforced with assertions enabled. Otherwise a null argument is stored and fails on the
    // first injectMembers.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  @Override
  public void injectMembers(TaskListFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    // get() is called on every injection, and its result overwrites any presenter set earlier.
    instance.mPresenter = mPresenterProvider.get();
  }

  public static MembersInjector<TaskListFragment> create(
      MembersInjector<BaseFragmentV2> supertypeInjector,
      Provider<ITaskListPresenter> mPresenterProvider) {
    return new TaskListFragment_MembersInjector(supertypeInjector, mPresenterProvider);
  }
}
