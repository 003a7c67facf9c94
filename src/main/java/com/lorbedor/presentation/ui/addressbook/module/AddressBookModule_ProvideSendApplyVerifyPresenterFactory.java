/*
 * Supplies the send-apply-verify presenter from a ContactViewData and a PassportViewData. get()
 * takes one of each from the stored providers, contact first, and passes them to
 * provideSendApplyVerifyPresenter. A null presenter is refused with a NullPointerException. The
 * static create method returns the same factory the constructor builds, typed as Factory.
 */
package com.lorbedor.presentation.ui.addressbook.module;

import com.lorbedor.domain.viewdata.contact.ContactViewData;
import com.lorbedor.domain.viewdata.passport.PassportViewData;
import com.lorbedor.presentation.ui.addressbook.ipresenter.ISendApplyVerifyPresenter;

import dagger.internal.Factory;

public final class AddressBookModule_ProvideSendApplyVerifyPresenterFactory implements Factory<ISendApplyVerifyPresenter> {
  private final AddressBookModule module;

  private final javax.inject.Provider<ContactViewData> contactViewDataProvider;

  private final javax.inject.Provider<PassportViewData> passportViewDataProvider;

  public AddressBookModule_ProvideSendApplyVerifyPresenterFactory(
      AddressBookModule module,
      javax.inject.Provider<ContactViewData> contactViewDataProvider,
      javax.inject.Provider<PassportViewData> passportViewDataProvider) {  
    // These checks run only with assertions enabled; with them off, a null argument is caught only
    // when get() calls through it.
    assert module != null;
    this.module = module;
    assert contactViewDataProvider != null;
    this.contactViewDataProvider = contactViewDataProvider;
    assert passportViewDataProvider != null;
    this.passportViewDataProvider = passportViewDataProvider;
  }

  @Override
  public ISendApplyVerifyPresenter get() {
    // The argument order matches the module method's parameters, and the contact provider is
    // called before the passport provider.
    ISendApplyVerifyPresenter provided = module.provideSendApplyVerifyPresenter(contactViewDataProvider.get(), passportViewDataProvider.get());
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<ISendApplyVerifyPresenter> create(
      AddressBookModule module,
      javax.inject.Provider<ContactViewData> contactViewDataProvider,
      javax.inject.Provider<PassportViewData> passportViewDataProvider) {  
    return new AddressBookModule_ProvideSendApplyVerifyPresenterFactory(module, contactViewDataProvider, passportViewDataProvider);
  }
}
