/*
 * Injects CreateCompanyActivity: after a null check, the BaseActivityV2 injector fills inherited
 * members and mPresenter is then set from its provider, one provider call per injection. create
 * just wraps the constructor for callers.
 */
package com.lorbedor.presentation.ui.mine;

import com.lorbedor.presentation.ui.base.BaseActivityV2;
import com.lorbedor.presentation.ui.mine.presenter.ICreateCompanyPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CreateCompanyActivity_MembersInjector implements MembersInjector<CreateCompanyActivity> {
  private final MembersInjector<BaseActivityV2> supertypeInjector;
  private final Provider<ICreateCompanyPresenter> mPresenterProvider;

  public CreateCompanyActivity_MembersInjector(
      MembersInjector<BaseActivityV2> supertypeInjector,
      Provider<ICreateCompanyPresenter> mPresenterProvider) {
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  @Override
  public void injectMembers(CreateCompanyActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Kept before the field write so the base part of the activity is injected first.
    supertypeInjector.injectMembers(instance);
    // A direct write, so mPresenter must stay visible to this package rather than private.
    instance.mPresenter = mPresenterProvider.get();
  }

  public static MembersInjector<CreateCompanyActivity> create(
      MembersInjector<BaseActivityV2> supertypeInjector,
      Provider<ICreateCompanyPresenter> mPresenterProvider) {
    return new CreateCompanyActivity_MembersInjector(supertypeInjector, mPresenterProvider);
  }
}
