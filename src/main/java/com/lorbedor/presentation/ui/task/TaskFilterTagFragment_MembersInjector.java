/*
 * Dagger members injector for TaskFilterTagFragment. injectMembers rejects null, runs the
 * BaseFragmentV2 injector on the fragment, and then stores the ITaskFilterTagPresenter provider's
 * result in mPresenter.
 */
package com.lorbedor.presentation.ui.task;

import com.lorbedor.presentation.ui.base.BaseFragmentV2;
import com.lorbedor.presentation.ui.task.presenter.ITaskFilterTagPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills the base class fields first, then the presenter.
 */
public final class TaskFilterTagFragment_MembersInjector implements MembersInjector<TaskFilterTagFragment> {
  /**
   * Fills the BaseFragmentV2 fields of the fragment.
   */
  private final MembersInjector<BaseFragmentV2> supertypeInjector;
  private final Provider<ITaskFilterTagPresenter> mPresenterProvider;

  public TaskFilterTagFragment_MembersInjector(
      MembersInjector<BaseFragmentV2> supertypeInjector,
      Provider<ITaskFilterTagPresenter> mPresenterProvider) {
    // The asserts run only when assertions are enabled. Otherwise a null argument is kept and
    // causes a NullPointerException on the first injectMembers call.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  @Override
  public void injectMembers(TaskFilterTagFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    // Calls the provider once per injection and writes the result straight into the
    // package-visible field.
    instance.mPresenter = mPresenterProvider.get();
  }

  public static MembersInjector<TaskFilterTagFragment> create(
      MembersInjector<BaseFragmentV2> supertypeInjector,
      Provider<ITaskFilterTagPresenter> mPresenterProvider) {
    return new TaskFilterTagFragment_MembersInjector(supertypeInjector, mPresenterProvider);
  }
}
