/*
 * Dagger members injector for TaskLogFragment. The BaseTaskDetailTabFragment<TaskLogVM> injector
 * fills the inherited fields, and then mPresenter is taken from the ITaskLogPresenter provider.
 * create is a static shortcut for the constructor.
 */
package com.lorbedor.presentation.ui.task;

import com.lorbedor.domain.viewdata.task.vm.TaskLogVM;
import com.lorbedor.presentation.ui.task.presenter.ITaskLogPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills the base class fields first, then the presenter.
 */
public final class TaskLogFragment_MembersInjector implements MembersInjector<TaskLogFragment> {
  /**
   * Typed with TaskLogVM, the type argument the fragment extends, so that injectMembers can hand
   * the fragment to this injector.
   */
  private final MembersInjector<BaseTaskDetailTabFragment<TaskLogVM>> supertypeInjector;
  private final Provider<ITaskLogPresenter> mPresenterProvider;

  public TaskLogFragment_MembersInjector(
      MembersInjector<BaseTaskDetailTabFragment<TaskLogVM>> supertypeInjector,
      Provider<ITaskLogPresenter> mPresenterProvider) {
    // Assertions are usually off at runtime. Then a null argument is kept and fails on the first
    // injectMembers call.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  @Override
  public void injectMembers(TaskLogFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    // Set after the base fields. Each call asks the provider again.
    instance.mPresenter = mPresenterProvider.get();
  }

  public static MembersInjector<TaskLogFragment> create(
      MembersInjector<BaseTaskDetailTabFragment<TaskLogVM>> supertypeInjector,
      Provider<ITaskLogPresenter> mPresenterProvider) {
    return new TaskLogFragment_MembersInjector(supertypeInjector, mPresenterProvider);
  }
}
