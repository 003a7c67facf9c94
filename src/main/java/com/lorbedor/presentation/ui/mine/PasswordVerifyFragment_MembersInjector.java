/*
 * Sets a PasswordVerifyFragment's injectable fields. The supertype injector fills what
 * BaseFragmentV2 declares, then the fragment's own mPresenter is assigned from the presenter
 * provider. Callers build the injector with create or the constructor and then call injectMembers
 * once per fragment.
 */
package com.lorbedor.presentation.ui.mine;

import com.lorbedor.presentation.ui.base.BaseFragmentV2;
import com.lorbedor.presentation.ui.mine.presenter.IPasswordVerifyPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PasswordVerifyFragment_MembersInjector implements MembersInjector<PasswordVerifyFragment> {
  private final MembersInjector<BaseFragmentV2> supertypeInjector;
  private final Provider<IPasswordVerifyPresenter> mPresenterProvider;

  public PasswordVerifyFragment_MembersInjector(
      MembersInjector<BaseFragmentV2> supertypeInjector,
      Provider<IPasswordVerifyPresenter> mPresenterProvider) {
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  @Override
  public void injectMembers(PasswordVerifyFragment instance) {
    // A null target is rejected at once rather than being passed on to the base-class injector.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    // With the @PerActivity scope in MineModule, repeated injections through one component get the
    // same presenter.
    instance.mPresenter = mPresenterProvider.get();
  }

  public static MembersInjector<PasswordVerifyFragment> create(
      MembersInjector<BaseFragmentV2> supertypeInjector,
      Provider<IPasswordVerifyPresenter> mPresenterProvider) {
    return new PasswordVerifyFragment_MembersInjector(supertypeInjector, mPresenterProvider);
  }
}
