/*
 * Lets Dagger fill MyHomeAppsFragment's presenter field. The constructor keeps the base fragment
 * injector and an IMyHomeAppsPresenter provider, and each injectMembers call uses both on the
 * given fragment.
 */
package com.lorbedor.presentation.ui.home.fragment;

import com.lorbedor.presentation.ui.base.BaseFragmentV2;
import com.lorbedor.presentation.ui.home.presenter.IMyHomeAppsPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Injects the supertype's members first, then the fields of MyHomeAppsFragment.
 */
public final class MyHomeAppsFragment_MembersInjector implements MembersInjector<MyHomeAppsFragment> {
  private final MembersInjector<BaseFragmentV2> supertypeInjector;
  private final Provider<IMyHomeAppsPresenter> mPresenterProvider;

  public MyHomeAppsFragment_MembersInjector(
      MembersInjector<BaseFragmentV2> supertypeInjector,
      Provider<IMyHomeAppsPresenter> mPresenterProvider) {
    // The asserts take effect only when assertions are enabled; without them a null argument fails
    // with a NullPointerException in injectMembers.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  @Override
  public void injectMembers(MyHomeAppsFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // BaseFragmentV2's fields are set before the fragment's own presenter, so the order matters
    // only for those inherited fields.
    supertypeInjector.injectMembers(instance);
    instance.mPresenter = mPresenterProvider.get();
  }

  public static MembersInjector<MyHomeAppsFragment> create(
      MembersInjector<BaseFragmentV2> supertypeInjector,
      Provider<IMyHomeAppsPresenter> mPresenterProvider) {
    return new MyHomeAppsFragment_MembersInjector(supertypeInjector, mPresenterProvider);
  }
}
