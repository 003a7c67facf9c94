/*
 * Fills a MyContactFragment's injected fields for Dagger. injectMembers runs the
 * BaseAddressBookFragment injector first so the inherited fields are set, then assigns
 * mMyContactPresenter from its provider. create is a static factory that builds the same object.
 */
package com.lorbedor.presentation.ui.addressbook;

import com.lorbedor.presentation.ui.addressbook.ipresenter.IMyContactPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MyContactFragment_MembersInjector implements MembersInjector<MyContactFragment> {
  private final MembersInjector<BaseAddressBookFragment> supertypeInjector;
  private final Provider<IMyContactPresenter> mMyContactPresenterProvider;

  public MyContactFragment_MembersInjector(
      MembersInjector<BaseAddressBookFragment> supertypeInjector,
      Provider<IMyContactPresenter> mMyContactPresenterProvider) {
    // The asserts run only when Java assertions are enabled, so otherwise a null provider gets
    // through construction and fails at the first injection.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert mMyContactPresenterProvider != null;
    this.mMyContactPresenterProvider = mMyContactPresenterProvider;
  }

  @Override
  public void injectMembers(MyContactFragment instance) {
    // A null target fails at once with a clear message, before any injector runs.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    instance.mMyContactPresenter = mMyContactPresenterProvider.get();
  }

  public static MembersInjector<MyContactFragment> create(
      MembersInjector<BaseAddressBookFragment> supertypeInjector,
      Provider<IMyContactPresenter> mMyContactPresenterProvider) {
    return new MyContactFragment_MembersInjector(supertypeInjector, mMyContactPresenterProvider);
  }
}
