/*
 * Lets Dagger fill NewMessageTabFragment's presenter field from an INewMessageTabPresenter
 * provider. The supertype injector fills the inherited BaseFragmentV2 fields first, and create is
 * a static shortcut to the constructor.
 */
package com.lorbedor.presentation.ui.home.fragment;

import com.lorbedor.presentation.ui.base.BaseFragmentV2;
import com.lorbedor.presentation.ui.home.presenter.INewMessageTabPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Injects the supertype's members first, then the fields of NewMessageTabFragment.
 */
public final class NewMessageTabFragment_MembersInjector implements MembersInjector<NewMessageTabFragment> {
  private final MembersInjector<BaseFragmentV2> supertypeInjector;
  private final Provider<INewMessageTabPresenter> mPresenterProvider;

  public NewMessageTabFragment_MembersInjector(
      MembersInjector<BaseFragmentV2> supertypeInjector,
      Provider<INewMessageTabPresenter> mPresenterProvider) {
    // The asserts run only with assertions enabled, so a null injector or provider would otherwise
    // first fail inside injectMembers.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  @Override
  public void injectMembers(NewMessageTabFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    // Each call asks the provider anew; whether fragments end up with the same presenter depends
    // on the provider's scope.
    instance.mPresenter = mPresenterProvider.get();
  }

  public static MembersInjector<NewMessageTabFragment> create(
      MembersInjector<BaseFragmentV2> supertypeInjector,
      Provider<INewMessageTabPresenter> mPresenterProvider) {
    return new NewMessageTabFragment_MembersInjector(supertypeInjector, mPresenterProvider);
  }
}
