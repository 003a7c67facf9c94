/*
 * Dagger members injector for TaskFilterFragment. It delegates the inherited fields to the
 * BaseFragmentV2 injector and then assigns mPresenter from the ITaskFilterPresenter provider.
 * create is a static alternative to the constructor.
 */
package com.lorbedor.presentation.ui.task;

import com.lorbedor.presentation.ui.base.BaseFragmentV2;
import com.lorbedor.presentation.ui.task.presenter.ITaskFilterPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills the base class fields first, then the presenter.
 */
public final class TaskFilterFragment_MembersInjector implements MembersInjector<TaskFilterFragment> {
  /**
   * Fills what TaskFilterFragment inherits from BaseFragmentV2.
   */
  private final MembersInjector<BaseFragmentV2> supertypeInjector;
  private final Provider<ITaskFilterPresenter> mPresenterProvider;

  public TaskFilterFragment_MembersInjector(
      MembersInjector<BaseFragmentV2> supertypeInjector,
      Provider<ITaskFilterPresenter> mPresenterProvider) {
    // Without assertions enabled, this check does nothing and a null injector fails only when
    // injectMembers runs.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  @Override
  public void injectMembers(TaskFilterFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    // Runs after the base fields are set. Until this line has run, mPresenter is whatever the
    // fragment held before.
    instance.mPresenter = mPresenterProvider.get();
  }

  public static MembersInjector<TaskFilterFragment> create(
      MembersInjector<BaseFragmentV2> supertypeInjector,
      Provider<ITaskFilterPresenter> mPresenterProvider) {
    return new TaskFilterFragment_MembersInjector(supertypeInjector, mPresenterProvider);
  }
}
