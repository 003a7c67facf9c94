/*
 * Factory for IAddressbookSearchPresenter: get() pulls contact and search view data from their
 * Providers, passes them to provideAddressbookSearchPresenter, and throws NullPointerException if
 * that returns null. Nothing is cached, so each get() calls the module again.
 */
package com.lorbedor.presentation.ui.addressbook.module;

import com.lorbedor.domain.viewdata.contact.ContactViewData;
import com.lorbedor.domain.viewdata.search.SearchViewData;
import com.lorbedor.presentation.ui.addressbook.ipresenter.IAddressbookSearchPresenter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AddressBookModule_ProvideAddressbookSearchPresenterFactory implements Factory<IAddressbookSearchPresenter> {
  private final AddressBookModule module;

  private final Provider<ContactViewData> contactViewDataProvider;

  private final Provider<SearchViewData> searchViewDataProvider;

  public AddressBookModule_ProvideAddressbookSearchPresenterFactory(
      AddressBookModule module,
      Provider<ContactViewData> contactViewDataProvider,
      Provider<SearchViewData> searchViewDataProvider) {
    // These null checks hold only when the JVM runs with assertions enabled.
    assert module != null;
    this.module = module;
    assert contactViewDataProvider != null;
    this.contactViewDataProvider = contactViewDataProvider;
    assert searchViewDataProvider != null;
    this.searchViewDataProvider = searchViewDataProvider;
  }

  @Override
  public IAddressbookSearchPresenter get() {
    // Contact comes before search, matching the module method's parameter order; the two types
    // differ, so a swap would not compile.
    IAddressbookSearchPresenter provided = module.provideAddressbookSearchPresenter(contactViewDataProvider.get(), searchViewDataProvider.get());
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  /**
   * Equivalent to calling the constructor; returns the instance typed as Factory.
   */
  public static Factory<IAddressbookSearchPresenter> create(
      AddressBookModule module,
      Provider<ContactViewData> contactViewDataProvider,
      Provider<SearchViewData> searchViewDataProvider) {
    return new AddressBookModule_ProvideAddressbookSearchPresenterFactory(module, contactViewDataProvider, searchViewDataProvider);
  }
}
