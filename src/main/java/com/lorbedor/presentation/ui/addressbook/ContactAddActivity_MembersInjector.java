/*
 * Fills a ContactAddActivity by first running the injector for BaseActivityV2 and then taking the
 * presenter from its Provider. create and the constructor only store the two collaborators. The
 * asserts reject nulls only when assertions are enabled.
 */
package com.lorbedor.presentation.ui.addressbook;

import com.lorbedor.presentation.ui.addressbook.ipresenter.IContactAddPresenter;
import com.lorbedor.presentation.ui.base.BaseActivityV2;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ContactAddActivity_MembersInjector implements MembersInjector<ContactAddActivity> {
  private final MembersInjector<BaseActivityV2> supertypeInjector;
  private final Provider<IContactAddPresenter> mContactAddPresenterProvider;

  public ContactAddActivity_MembersInjector(
      MembersInjector<BaseActivityV2> supertypeInjector,
      Provider<IContactAddPresenter> mContactAddPresenterProvider) {
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert mContactAddPresenterProvider != null;
    this.mContactAddPresenterProvider = mContactAddPresenterProvider;
  }

  @Override
  public void injectMembers(ContactAddActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Fields of the base class are set before the presenter, so the presenter assignment comes
    // last.
    supertypeInjector.injectMembers(instance);
    instance.mContactAddPresenter = mContactAddPresenterProvider.get();
  }

  public static MembersInjector<ContactAddActivity> create(
      MembersInjector<BaseActivityV2> supertypeInjector,
      Provider<IContactAddPresenter> mContactAddPresenterProvider) {
    return new ContactAddActivity_MembersInjector(supertypeInjector, mContactAddPresenterProvider);
  }
}
