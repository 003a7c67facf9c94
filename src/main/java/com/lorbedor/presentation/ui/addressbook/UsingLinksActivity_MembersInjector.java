/*
 * Fills the injected fields of a UsingLinksActivity. injectMembers first runs the injector of its
 * BaseLoadMoreActivity<InvitationEntityVM> supertype, then sets mPresenter from the
 * IUsingLinksPresenter provider. The static create factory builds the same injector as the
 * constructor.
 */
package com.lorbedor.presentation.ui.addressbook;

import com.lorbedor.domain.viewdata.invitation.vm.InvitationEntityVM;
import com.lorbedor.presentation.ui.addressbook.ipresenter.IUsingLinksPresenter;
import com.lorbedor.presentation.ui.base.BaseLoadMoreActivity;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UsingLinksActivity_MembersInjector implements MembersInjector<UsingLinksActivity> {
  private final MembersInjector<BaseLoadMoreActivity<InvitationEntityVM>> supertypeInjector;
  private final Provider<IUsingLinksPresenter> mPresenterProvider;

  public UsingLinksActivity_MembersInjector(
      MembersInjector<BaseLoadMoreActivity<InvitationEntityVM>> supertypeInjector,
      Provider<IUsingLinksPresenter> mPresenterProvider) {
    // These asserts run only with assertions enabled; otherwise the constructor keeps whatever it
    // is given.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  @Override
  public void injectMembers(UsingLinksActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Supertype fields come first, so the base list activity is fully set up before the presenter
    // is assigned.
    supertypeInjector.injectMembers(instance);
    instance.mPresenter = mPresenterProvider.get();
  }

  public static MembersInjector<UsingLinksActivity> create(
      MembersInjector<BaseLoadMoreActivity<InvitationEntityVM>> supertypeInjector,
      Provider<IUsingLinksPresenter> mPresenterProvider) {
    return new UsingLinksActivity_MembersInjector(supertypeInjector, mPresenterProvider);
  }
}
