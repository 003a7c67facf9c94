/*
 * Dagger members injector for TaskStructureActivity. injectMembers lets the BaseActivityV2
 * injector fill inherited fields, then stores the ITaskStructurePresenter provider's result in
 * mPresenter. create wraps the constructor for static use.
 */
package com.lorbedor.presentation.ui.task;

import com.lorbedor.presentation.ui.base.BaseActivityV2;
import com.lorbedor.presentation.ui.task.presenter.ITaskStructurePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills the base class fields first, then the presenter.
 */
public final class TaskStructureActivity_MembersInjector implements MembersInjector<TaskStructureActivity> {
  /**
   * Fills the fields TaskStructureActivity inherits from BaseActivityV2.
   */
  private final MembersInjector<BaseActivityV2> supertypeInjector;
  private final Provider<ITaskStructurePresenter> mPresenterProvider;

  public TaskStructureActivity_MembersInjector(
      MembersInjector<BaseActivityV2> supertypeInjector,
      Provider<ITaskStructurePresenter> mPresenterProvider) {
    // With assertions disabled these checks do nothing, and a null argument is found only when
    // injectMembers calls through it.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  @Override
  public void injectMembers(TaskStructureActivity instance) {
    // Throws before touching the base injector, so a null instance leaves nothing partly injected.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    // Each call runs get() again and overwrites the field.
    instance.mPresenter = mPresenterProvider.get();
  }

  public static MembersInjector<TaskStructureActivity> create(
      MembersInjector<BaseActivityV2> supertypeInjector,
      Provider<ITaskStructurePresenter> mPresenterProvider) {
    return new TaskStructureActivity_MembersInjector(supertypeInjector, mPresenterProvider);
  }
}
