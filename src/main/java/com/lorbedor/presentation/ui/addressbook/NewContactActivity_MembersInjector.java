/*
 * Fills NewContactActivity's injected fields. It first runs the BaseActivityV2 injector so
 * inherited fields are set, then stores a presenter from the provider in mNewContactPresenter.
 * create is a static factory that pairs the two collaborators.
 */
package com.lorbedor.presentation.ui.addressbook;

import com.lorbedor.presentation.ui.addressbook.ipresenter.INewContactPresenter;
import com.lorbedor.presentation.ui.base.BaseActivityV2;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NewContactActivity_MembersInjector implements MembersInjector<NewContactActivity> {
  private final MembersInjector<BaseActivityV2> supertypeInjector;

  private final Provider<INewContactPresenter> mNewContactPresenterProvider;

  public NewContactActivity_MembersInjector(
      MembersInjector<BaseActivityV2> supertypeInjector,
      Provider<INewContactPresenter> mNewContactPresenterProvider) {
    // These asserts only check when JVM assertions are enabled; otherwise a null is stored and
    // fails later inside injectMembers.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert mNewContactPresenterProvider != null;
    this.mNewContactPresenterProvider = mNewContactPresenterProvider;
  }

  @Override
  public void injectMembers(NewContactActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Superclass fields are filled before the subclass field. Each call takes a new
    // provider.get(), so whether two activities share a presenter depends on the provider.
    supertypeInjector.injectMembers(instance);
    instance.mNewContactPresenter = mNewContactPresenterProvider.get();
  }

  public static MembersInjector<NewContactActivity> create(
      MembersInjector<BaseActivityV2> supertypeInjector,
      Provider<INewContactPresenter> mNewContactPresenterProvider) {
    return
        new NewContactActivity_MembersInjector(supertypeInjector, mNewContactPresenterProvider);
  }
}
