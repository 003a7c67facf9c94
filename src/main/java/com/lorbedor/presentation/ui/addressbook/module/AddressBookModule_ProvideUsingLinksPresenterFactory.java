/*
 * Supplies the using-links presenter by feeding an InvitationViewData from the stored provider
 * into the module's provideUsingLinksPresenter, once per get() call. Null results raise a
 * NullPointerException, and create is a static alias for the constructor.
 */
package com.lorbedor.presentation.ui.addressbook.module;

import com.lorbedor.domain.viewdata.invitation.InvitationViewData;
import com.lorbedor.presentation.ui.addressbook.ipresenter.IUsingLinksPresenter;

import dagger.internal.Factory;

public final class AddressBookModule_ProvideUsingLinksPresenterFactory implements Factory<IUsingLinksPresenter> {
  private final AddressBookModule module;

  private final javax.inject.Provider<InvitationViewData> viewDataProvider;

  public AddressBookModule_ProvideUsingLinksPresenterFactory(
      AddressBookModule module,
      javax.inject.Provider<InvitationViewData> viewDataProvider) {  
    // These asserts are inactive unless the JVM runs with assertions enabled, so a null argument
    // would surface only inside get().
    assert module != null;
    this.module = module;
    assert viewDataProvider != null;
    this.viewDataProvider = viewDataProvider;
  }

  @Override
  public IUsingLinksPresenter get() {
    IUsingLinksPresenter provided = module.provideUsingLinksPresenter(viewDataProvider.get());
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<IUsingLinksPresenter> create(
      AddressBookModule module,
      javax.inject.Provider<InvitationViewData> viewDataProvider) {  
    return new AddressBookModule_ProvideUsingLinksPresenterFactory(module, viewDataProvider);
  }
}
