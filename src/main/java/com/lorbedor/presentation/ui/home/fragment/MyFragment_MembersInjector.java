/*
 * Lets Dagger fill MyFragment's presenter field from an IMyFragmentPresenter provider, after the
 * base fragment injector has filled the inherited fields. create is a static shortcut to the
 * constructor.
 */
package com.lorbedor.presentation.ui.home.fragment;

import com.lorbedor.presentation.ui.base.BaseFragmentV2;
import com.lorbedor.presentation.ui.home.presenter.IMyFragmentPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Injects the supertype's members first, then the fields of MyFragment.
 */
public final class MyFragment_MembersInjector implements MembersInjector<MyFragment> {
  private final MembersInjector<BaseFragmentV2> supertypeInjector;
  private final Provider<IMyFragmentPresenter> mPresenterProvider;

  public MyFragment_MembersInjector(
      MembersInjector<BaseFragmentV2> supertypeInjector,
      Provider<IMyFragmentPresenter> mPresenterProvider) {
    // Assertions are checked only when enabled, so a null injector or provider would otherwise
    // fail on the first injectMembers call.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  @Override
  public void injectMembers(MyFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    // The provider is read on every injection rather than once in the constructor.
    instance.mPresenter = mPresenterProvider.get();
  }

  public static MembersInjector<MyFragment> create(
      MembersInjector<BaseFragmentV2> supertypeInjector,
      Provider<IMyFragmentPresenter> mPresenterProvider) {
    return new MyFragment_MembersInjector(supertypeInjector, mPresenterProvider);
  }
}
