/*
 * Lets Dagger fill the mHomePresenter field of OldHomeActivity. create builds the injector from
 * the base class injector and a presenter provider, and injectMembers applies both to one
 * activity.
 */
package com.lorbedor.presentation.ui.home;

import com.lorbedor.presentation.ui.base.BaseActivityV2;
import com.lorbedor.presentation.ui.home.presenter.IHomePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Injects the supertype's members first, then the fields of OldHomeActivity.
 */
public final class OldHomeActivity_MembersInjector implements MembersInjector<OldHomeActivity> {
  private final MembersInjector<BaseActivityV2> supertypeInjector;
  private final Provider<IHomePresenter> mHomePresenterProvider;

  public OldHomeActivity_MembersInjector(
      MembersInjector<BaseActivityV2> supertypeInjector,
      Provider<IHomePresenter> mHomePresenterProvider) {
    // The asserts are checked only when assertions are enabled, so a null injector or provider
    // otherwise fails later, on the first injectMembers call.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert mHomePresenterProvider != null;
    this.mHomePresenterProvider = mHomePresenterProvider;
  }

  @Override
  public void injectMembers(OldHomeActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The base class fields are filled first, so anything BaseActivityV2 injects is already set
    // when the presenter field is assigned.
    supertypeInjector.injectMembers(instance);
    instance.mHomePresenter = mHomePresenterProvider.get();
  }

  public static MembersInjector<OldHomeActivity> create(
      MembersInjector<BaseActivityV2> supertypeInjector,
      Provider<IHomePresenter> mHomePresenterProvider) {
    return new OldHomeActivity_MembersInjector(supertypeInjector, mHomePresenterProvider);
  }
}
