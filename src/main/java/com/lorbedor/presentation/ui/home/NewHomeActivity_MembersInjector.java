/*
 * Gives Dagger a way to fill NewHomeActivity's presenter field. create or the constructor stores
 * the base class injector and a presenter provider, and injectMembers applies both to one
 * activity.
 */
package com.lorbedor.presentation.ui.home;

import com.lorbedor.presentation.ui.base.BaseActivityV2;
import com.lorbedor.presentation.ui.home.presenter.IHomeV2Presenter;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Injects the supertype's members first, then the fields of NewHomeActivity.
 */
public final class NewHomeActivity_MembersInjector implements MembersInjector<NewHomeActivity> {
  private final MembersInjector<BaseActivityV2> supertypeInjector;
  private final Provider<IHomeV2Presenter> mPresenterProvider;

  public NewHomeActivity_MembersInjector(
      MembersInjector<BaseActivityV2> supertypeInjector,
      Provider<IHomeV2Presenter> mPresenterProvider) {
    // These asserts only run when Java assertions are enabled; otherwise a null argument first
    // shows up as a NullPointerException inside injectMembers.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  @Override
  public void injectMembers(NewHomeActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    // Each injection asks the provider again, so whether activities share a presenter depends on
    // how the provider is scoped.
    instance.mPresenter = mPresenterProvider.get();
  }

  public static MembersInjector<NewHomeActivity> create(
      MembersInjector<BaseActivityV2> supertypeInjector,
      Provider<IHomeV2Presenter> mPresenterProvider) {
    return new NewHomeActivity_MembersInjector(supertypeInjector, mPresenterProvider);
  }
}
