/*
 * Dagger members injector for SelectWorkingMemberActivity: create pairs the BaseActivityV2
 * injector with an ISelectWorkingMemberActivityPresenter provider, and injectMembers runs the base
 * injector on the activity first, then stores one presenter from the provider in mPresenter.
 */
package com.lorbedor.presentation.ui.task;

import com.lorbedor.presentation.ui.base.BaseActivityV2;
import com.lorbedor.presentation.ui.task.presenter.ISelectWorkingMemberActivityPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills the base class fields first, then the presenter.
 */
public final class SelectWorkingMemberActivity_MembersInjector implements MembersInjector<SelectWorkingMemberActivity> {
  private final MembersInjector<BaseActivityV2> supertypeInjector;
  private final Provider<ISelectWorkingMemberActivityPresenter> mPresenterProvider;

  public SelectWorkingMemberActivity_MembersInjector(
      MembersInjector<BaseActivityV2> supertypeInjector,
      Provider<ISelectWorkingMemberActivityPresenter> mPresenterProvider) {
    // Both asserts act only when assertions are enabled, so a null argument may otherwise be
    // stored and fail later, when injectMembers calls it.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  @Override
  public void injectMembers(SelectWorkingMemberActivity instance) {
    // Null input stops here, before the base injector or provider runs.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    // The provider is queried on every call, so a repeated injection overwrites the earlier
    // presenter.
    instance.mPresenter = mPresenterProvider.get();
  }

  public static MembersInjector<SelectWorkingMemberActivity> create(
      MembersInjector<BaseActivityV2> supertypeInjector,
      Provider<ISelectWorkingMemberActivityPresenter> mPresenterProvider) {
    return new SelectWorkingMemberActivity_MembersInjector(supertypeInjector, mPresenterProvider);
  }
}
