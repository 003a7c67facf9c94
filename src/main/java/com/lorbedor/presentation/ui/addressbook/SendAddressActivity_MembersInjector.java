/*
 * Fills the injected fields of a SendAddressActivity. injectMembers gives the instance to the
 * BaseActivityV2 supertype injector, then sets mPresenter from the ISendAddressPresenter provider.
 * create and the constructor take the same supertype injector and provider.
 */
package com.lorbedor.presentation.ui.addressbook;

import com.lorbedor.presentation.ui.addressbook.ipresenter.ISendAddressPresenter;
import com.lorbedor.presentation.ui.base.BaseActivityV2;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SendAddressActivity_MembersInjector implements MembersInjector<SendAddressActivity> {
  private final MembersInjector<BaseActivityV2> supertypeInjector;
  private final Provider<ISendAddressPresenter> mPresenterProvider;

  public SendAddressActivity_MembersInjector(
      MembersInjector<BaseActivityV2> supertypeInjector,
      Provider<ISendAddressPresenter> mPresenterProvider) {
    // The asserts only check when assertions are enabled; otherwise the arguments are stored
    // unchanged.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  @Override
  public void injectMembers(SendAddressActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The base activity fields are filled before the presenter field.
    supertypeInjector.injectMembers(instance);
    instance.mPresenter = mPresenterProvider.get();
  }

  public static MembersInjector<SendAddressActivity> create(
      MembersInjector<BaseActivityV2> supertypeInjector,
      Provider<ISendAddressPresenter> mPresenterProvider) {
    return new SendAddressActivity_MembersInjector(supertypeInjector, mPresenterProvider);
  }
}
