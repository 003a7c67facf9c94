/*
 * Fills a MyContactFilterFragment's injected fields for Dagger. injectMembers first runs the
 * BaseFragmentV2 injector so the inherited fields are set, then assigns the presenter taken from
 * the provider. create is a static factory that builds the same object.
 */
package com.lorbedor.presentation.ui.addressbook;

import com.lorbedor.presentation.ui.addressbook.ipresenter.IMyContactFilterPresenter;
import com.lorbedor.presentation.ui.base.BaseFragmentV2;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MyContactFilterFragment_MembersInjector implements MembersInjector<MyContactFilterFragment> {
  private final MembersInjector<BaseFragmentV2> supertypeInjector;
  private final Provider<IMyContactFilterPresenter> mFilterPresenterProvider;

  public MyContactFilterFragment_MembersInjector(
      MembersInjector<BaseFragmentV2> supertypeInjector,
      Provider<IMyContactFilterPresenter> mFilterPresenterProvider) {
    // These asserts run only when Java assertions are enabled, so otherwise null arguments are
    // accepted here and cause failures later.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert mFilterPresenterProvider != null;
    this.mFilterPresenterProvider = mFilterPresenterProvider;
  }

  @Override
  public void injectMembers(MyContactFilterFragment instance) {
    // A null target fails at once with a clear message, instead of failing deep inside the
    // supertype injector.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    instance.mFilterPresenter = mFilterPresenterProvider.get();
  }

  public static MembersInjector<MyContactFilterFragment> create(
      MembersInjector<BaseFragmentV2> supertypeInjector,
      Provider<IMyContactFilterPresenter> mFilterPresenterProvider) {
    return new MyContactFilterFragment_MembersInjector(supertypeInjector, mFilterPresenterProvider);
  }
}
