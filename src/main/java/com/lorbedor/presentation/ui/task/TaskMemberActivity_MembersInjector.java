/*
 * Dagger members injector for TaskMemberActivity. injectMembers rejects a null activity, delegates
 * the inherited fields to the BaseActivityV2 injector, and then fills mPresenter from the
 * ITaskMemberPresenter provider.
 */
package com.lorbedor.presentation.ui.task;

import com.lorbedor.presentation.ui.base.BaseActivityV2;
import com.lorbedor.presentation.ui.task.presenter.ITaskMemberPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills the base class fields first, then the presenter.
 */
public final class TaskMemberActivity_MembersInjector implements MembersInjector<TaskMemberActivity> {
  /**
   * Fills the fields TaskMemberActivity inherits from BaseActivityV2.
   */
  private final MembersInjector<BaseActivityV2> supertypeInjector;
  private final Provider<ITaskMemberPresenter> mPresenterProvider;

  public TaskMemberActivity_MembersInjector(
      MembersInjector<BaseActivityV2> supertypeInjector,
      Provider<ITaskMemberPresenter> mPresenterProvider) {
    // These run only when assertions are enabled. Otherwise a null argument fails later, inside
    // injectMembers.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  @Override
  public void injectMembers(TaskMemberActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    // A new get() per injection, so a second call replaces the presenter with the provider's
    // current result.
    instance.mPresenter = mPresenterProvider.get();
  }

  public static MembersInjector<TaskMemberActivity> create(
      MembersInjector<BaseActivityV2> supertypeInjector,
      Provider<ITaskMemberPresenter> mPresenterProvider) {
    return new TaskMemberActivity_MembersInjector(supertypeInjector, mPresenterProvider);
  }
}
