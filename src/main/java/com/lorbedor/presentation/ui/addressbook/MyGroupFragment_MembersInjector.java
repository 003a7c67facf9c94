/*
 * Fills a MyGroupFragment's injected fields. The superclass injector runs first, then
 * mMyGroupPresenter is taken from its Provider on each injectMembers call. create is a static
 * factory for the same constructor.
 */
package com.lorbedor.presentation.ui.addressbook;

import com.lorbedor.presentation.ui.addressbook.ipresenter.IMyGroupPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MyGroupFragment_MembersInjector implements MembersInjector<MyGroupFragment> {
  private final MembersInjector<BaseAddressBookFragment> supertypeInjector;
  private final Provider<IMyGroupPresenter> mMyGroupPresenterProvider;

  public MyGroupFragment_MembersInjector(
      MembersInjector<BaseAddressBookFragment> supertypeInjector,
      Provider<IMyGroupPresenter> mMyGroupPresenterProvider) {
    // These checks run only when the JVM has assertions enabled.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert mMyGroupPresenterProvider != null;
    this.mMyGroupPresenterProvider = mMyGroupPresenterProvider;
  }

  @Override
  public void injectMembers(MyGroupFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Superclass members are injected before this class's own field.
    supertypeInjector.injectMembers(instance);
    instance.mMyGroupPresenter = mMyGroupPresenterProvider.get();
  }

  public static MembersInjector<MyGroupFragment> create(
      MembersInjector<BaseAddressBookFragment> supertypeInjector, 
      Provider<IMyGroupPresenter> mMyGroupPresenterProvider) {
    return new MyGroupFragment_MembersInjector(supertypeInjector, mMyGroupPresenterProvider);
  }
}
