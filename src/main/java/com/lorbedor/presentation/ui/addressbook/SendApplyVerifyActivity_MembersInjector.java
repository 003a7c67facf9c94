/*
 * Fills SendApplyVerifyActivity's injected fields: base-class members first through the supertype
 * injector, then the presenter from its provider.
 */
package com.lorbedor.presentation.ui.addressbook;

import com.lorbedor.presentation.ui.addressbook.ipresenter.ISendApplyVerifyPresenter;
import com.lorbedor.presentation.ui.base.BaseActivityV2;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SendApplyVerifyActivity_MembersInjector implements MembersInjector<SendApplyVerifyActivity> {
  private final MembersInjector<BaseActivityV2> supertypeInjector;
  private final Provider<ISendApplyVerifyPresenter> mSendApplyVerifyPresenterProvider;

  public SendApplyVerifyActivity_MembersInjector(
      MembersInjector<BaseActivityV2> supertypeInjector, Provider<ISendApplyVerifyPresenter> mSendApplyVerifyPresenterProvider) {  
    // These asserts run only when assertions are enabled; otherwise a null argument surfaces
    // later, at injection.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert mSendApplyVerifyPresenterProvider != null;
    this.mSendApplyVerifyPresenterProvider = mSendApplyVerifyPresenterProvider;
  }

  @Override
  public void injectMembers(SendApplyVerifyActivity instance) {  
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Base-class members go first, so BaseActivityV2's fields are set before the presenter.
    supertypeInjector.injectMembers(instance);
    // get() is called on every injection; whether it returns a shared instance depends on the
    // provider's scope.
    instance.mSendApplyVerifyPresenter = mSendApplyVerifyPresenterProvider.get();
  }

  public static MembersInjector<SendApplyVerifyActivity> create(
      MembersInjector<BaseActivityV2> supertypeInjector, Provider<ISendApplyVerifyPresenter> mSendApplyVerifyPresenterProvider) {  
      return new SendApplyVerifyActivity_MembersInjector(supertypeInjector, mSendApplyVerifyPresenterProvider);
  }
}
