/*
 * Fills the injectable fields of a NewPasswordFragment in two steps: the BaseFragmentV2 injector
 * sets the inherited fields, then mPresenter gets a presenter from its provider. The injector
 * keeps no state besides these two collaborators, so one instance can serve any number of
 * fragments.
 */
package com.lorbedor.presentation.ui.mine;

import com.lorbedor.presentation.ui.base.BaseFragmentV2;
import com.lorbedor.presentation.ui.mine.presenter.INewPasswordPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NewPasswordFragment_MembersInjector implements MembersInjector<NewPasswordFragment> {
  private final MembersInjector<BaseFragmentV2> supertypeInjector;
  private final Provider<INewPasswordPresenter> mPresenterProvider;

  public NewPasswordFragment_MembersInjector(
      MembersInjector<BaseFragmentV2> supertypeInjector,
      Provider<INewPasswordPresenter> mPresenterProvider) {
    // assert only runs when assertions are enabled; with them off, a null is stored and fails at
    // the first injectMembers call.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  @Override
  public void injectMembers(NewPasswordFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    // get() is called again on every injection; under MineModule's @PerActivity binding, one
    // component returns the same presenter each time.
    instance.mPresenter = mPresenterProvider.get();
  }

  public static MembersInjector<NewPasswordFragment> create(
      MembersInjector<BaseFragmentV2> supertypeInjector,
      Provider<INewPasswordPresenter> mPresenterProvider) {
    return new NewPasswordFragment_MembersInjector(supertypeInjector, mPresenterProvider);
  }
}
