/*
 * Dagger members injector for IMGEditActivity. injectMembers runs the supertype injector and then
 * sets mPresenter from its provider. create wraps the constructor.
 */
package com.lorbedor.presentation.ui.preview;

import com.lorbedor.presentation.ui.preview.presenter.IImgEditPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class IMGEditActivity_MembersInjector implements MembersInjector<IMGEditActivity> {
  private final MembersInjector<IMGEditActivity> supertypeInjector;
  private final Provider<IImgEditPresenter> mPresenterProvider;

  public IMGEditActivity_MembersInjector(
      MembersInjector<IMGEditActivity> supertypeInjector,
      Provider<IImgEditPresenter> mPresenterProvider) {
    // Java assertions: the null checks run only when assertions are enabled.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  @Override
  public void injectMembers(IMGEditActivity instance) {
    // A null activity is rejected with an exception before any injection happens.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Superclass members are filled before the presenter field is set.
    supertypeInjector.injectMembers(instance);
    // The provider is asked for a presenter on each injection.
    instance.mPresenter = mPresenterProvider.get();
  }

  public static MembersInjector<IMGEditActivity> create(
      MembersInjector<IMGEditActivity> supertypeInjector,
      Provider<IImgEditPresenter> mPresenterProvider) {
    return new IMGEditActivity_MembersInjector(supertypeInjector, mPresenterProvider);
  }
}
