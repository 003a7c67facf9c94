/*
 * Dagger members injector for SelectAreaFragment: create holds the BaseFragmentV2 injector and an
 * ISelectAreaPresenter provider, and injectMembers delegates inherited fields to the base injector
 * before setting mPresenter from one provider lookup.
 */
package com.lorbedor.presentation.ui.task;

import com.lorbedor.presentation.ui.base.BaseFragmentV2;
import com.lorbedor.presentation.ui.task.presenter.ISelectAreaPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills the base class fields first, then the presenter.
 */
public final class SelectAreaFragment_MembersInjector implements MembersInjector<SelectAreaFragment> {
  private final MembersInjector<BaseFragmentV2> supertypeInjector;
  private final Provider<ISelectAreaPresenter> mPresenterProvider;

  public SelectAreaFragment_MembersInjector(
      MembersInjector<BaseFragmentV2> supertypeInjector,
      Provider<ISelectAreaPresenter> mPresenterProvider) {
    // These asserts run only with assertions enabled, so otherwise a null argument is stored and
    // fails only in injectMembers.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  @Override
  public void injectMembers(SelectAreaFragment instance) {
    // A null fragment is refused before any delegate call.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    // get() runs per call, so injecting twice replaces mPresenter.
    instance.mPresenter = mPresenterProvider.get();
  }

  public static MembersInjector<SelectAreaFragment> create(
      MembersInjector<BaseFragmentV2> supertypeInjector,
      Provider<ISelectAreaPresenter> mPresenterProvider) {
    return new SelectAreaFragment_MembersInjector(supertypeInjector, mPresenterProvider);
  }
}
