/*
 * A Dagger MembersInjector for SendWifiActivity. It first runs the BaseActivityV2 injector on the
 * instance and then sets mPersenter from its provider, so the base class's members are set before
 * the presenter.
 */
package com.lorbedor.presentation.ui.addressbook;

import com.lorbedor.presentation.ui.addressbook.ipresenter.ISendWifiPresenter;
import com.lorbedor.presentation.ui.base.BaseActivityV2;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SendWifiActivity_MembersInjector implements MembersInjector<SendWifiActivity> {
  private final MembersInjector<BaseActivityV2> supertypeInjector;
  private final Provider<ISendWifiPresenter> mPersenterProvider;

  public SendWifiActivity_MembersInjector(MembersInjector<BaseActivityV2> supertypeInjector, Provider<ISendWifiPresenter> mPersenterProvider) {  
    // These assert checks run only when Java assertions are enabled.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert mPersenterProvider != null;
    this.mPersenterProvider = mPersenterProvider;
  }

  @Override
  public void injectMembers(SendWifiActivity instance) {  
    // Fails fast on a null instance before any member is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    // A new get() happens on each injection; whether it returns a shared presenter depends on the
    // provider.
    instance.mPersenter = mPersenterProvider.get();
  }

  public static MembersInjector<SendWifiActivity> create(MembersInjector<BaseActivityV2> supertypeInjector, Provider<ISendWifiPresenter> mPersenterProvider) {
      return new SendWifiActivity_MembersInjector(supertypeInjector, mPersenterProvider);
  }
}
