/*
 * Dagger members injector for SelectWorkingMemberFragment: create wraps the BaseFragmentV2
 * injector and an ISelectWorkingMemberPresenter provider, and injectMembers first delegates
 * inherited fields to the base injector, then assigns one provided presenter to mPresenter.
 */
package com.lorbedor.presentation.ui.task;

import com.lorbedor.presentation.ui.base.BaseFragmentV2;
import com.lorbedor.presentation.ui.task.presenter.ISelectWorkingMemberPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills the base class fields first, then the presenter.
 */
public final class SelectWorkingMemberFragment_MembersInjector implements MembersInjector<SelectWorkingMemberFragment> {
  private final MembersInjector<BaseFragmentV2> supertypeInjector;
  private final Provider<ISelectWorkingMemberPresenter> mPresenterProvider;

  public SelectWorkingMemberFragment_MembersInjector(
      MembersInjector<BaseFragmentV2> supertypeInjector,
      Provider<ISelectWorkingMemberPresenter> mPresenterProvider) {
    // These asserts are evaluated only with assertions enabled; otherwise a null argument is kept
    // and fails later inside injectMembers.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  @Override
  public void injectMembers(SelectWorkingMemberFragment instance) {
    // A null fragment is rejected before any injection step runs.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    // Each injectMembers call asks the provider again, so injecting the same fragment twice
    // replaces mPresenter.
    instance.mPresenter = mPresenterProvider.get();
  }

  public static MembersInjector<SelectWorkingMemberFragment> create(
      MembersInjector<BaseFragmentV2> supertypeInjector,
      Provider<ISelectWorkingMemberPresenter> mPresenterProvider) {
    return new SelectWorkingMemberFragment_MembersInjector(supertypeInjector, mPresenterProvider);
  }
}
