/*
 * Injects CreateCompanySuccessActivity in two steps: inherited members through the BaseActivityV2
 * injector, then mPresenter from its provider. Each call asks the provider again, so reuse of the
 * presenter is left to the provider.
 */
package com.lorbedor.presentation.ui.mine;

import com.lorbedor.presentation.ui.base.BaseActivityV2;
import com.lorbedor.presentation.ui.mine.presenter.ICreateCompanySuccessPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CreateCompanySuccessActivity_MembersInjector implements MembersInjector<CreateCompanySuccessActivity> {
  private final MembersInjector<BaseActivityV2> supertypeInjector;
  private final Provider<ICreateCompanySuccessPresenter> mPresenterProvider;

  public CreateCompanySuccessActivity_MembersInjector(
      MembersInjector<BaseActivityV2> supertypeInjector,
      Provider<ICreateCompanySuccessPresenter> mPresenterProvider) {
    // Assertions only run when enabled, so they are no guarantee that the fields are non-null.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  @Override
  public void injectMembers(CreateCompanySuccessActivity instance) {
    if (instance == null) {
      // Thrown before any injection, so a null target changes nothing.
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    instance.mPresenter = mPresenterProvider.get();
  }

  public static MembersInjector<CreateCompanySuccessActivity> create(
      MembersInjector<BaseActivityV2> supertypeInjector,
      Provider<ICreateCompanySuccessPresenter> mPresenterProvider) {
    return new CreateCompanySuccessActivity_MembersInjector(supertypeInjector, mPresenterProvider);
  }
}
