/*
 * Injects CompanyInvitationActivity: the BaseActivityV2 injector runs first for the inherited
 * members, then mPresenter gets whatever its provider returns at that moment. Each call may
 * therefore bring a different presenter, depending on the provider's scope.
 */
package com.lorbedor.presentation.ui.mine;

import com.lorbedor.presentation.ui.base.BaseActivityV2;
import com.lorbedor.presentation.ui.mine.presenter.ICompanyInvitationPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CompanyInvitationActivity_MembersInjector implements MembersInjector<CompanyInvitationActivity> {
  private final MembersInjector<BaseActivityV2> supertypeInjector;
  private final Provider<ICompanyInvitationPresenter> mPresenterProvider;

  public CompanyInvitationActivity_MembersInjector(
      MembersInjector<BaseActivityV2> supertypeInjector,
      Provider<ICompanyInvitationPresenter> mPresenterProvider) {
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  @Override
  public void injectMembers(CompanyInvitationActivity instance) {
    // Guards against a null target so neither the supertype injector nor the field write sees it.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    // Requires mPresenter to be non-private, as it is assigned directly from this package.
    instance.mPresenter = mPresenterProvider.get();
  }

  public static MembersInjector<CompanyInvitationActivity> create(
      MembersInjector<BaseActivityV2> supertypeInjector,
      Provider<ICompanyInvitationPresenter> mPresenterProvider) {
    return new CompanyInvitationActivity_MembersInjector(supertypeInjector, mPresenterProvider);
  }
}
