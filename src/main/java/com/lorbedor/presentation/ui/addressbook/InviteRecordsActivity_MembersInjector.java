/*
 * Fills the injected fields of an InviteRecordsActivity. injectMembers first hands the instance to
 * the injector of its BaseLoadMoreActivity<InvitationEntityVM> supertype, then sets mPresenter
 * from the presenter provider. The static create factory and the public constructor take the same
 * two collaborators, so callers can build the injector either way.
 */
package com.lorbedor.presentation.ui.addressbook;

import com.lorbedor.domain.viewdata.invitation.vm.InvitationEntityVM;
import com.lorbedor.presentation.ui.addressbook.ipresenter.IInviteRecordsPresenter;
import com.lorbedor.presentation.ui.base.BaseLoadMoreActivity;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class InviteRecordsActivity_MembersInjector implements MembersInjector<InviteRecordsActivity> {
  private final MembersInjector<BaseLoadMoreActivity<InvitationEntityVM>> supertypeInjector;
  private final Provider<IInviteRecordsPresenter> mPresenterProvider;

  public InviteRecordsActivity_MembersInjector(
      MembersInjector<BaseLoadMoreActivity<InvitationEntityVM>> supertypeInjector,
      Provider<IInviteRecordsPresenter> mPresenterProvider) {
    // These asserts run only when Java assertions are enabled; otherwise the arguments are stored
    // as given.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  @Override
  public void injectMembers(InviteRecordsActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Supertype fields are filled before mPresenter, so everything the base activity gets injected
    // is already set when the presenter field is assigned.
    supertypeInjector.injectMembers(instance);
    // A get on each call; whether it yields a new presenter or a shared one depends on how the
    // provider is bound.
    instance.mPresenter = mPresenterProvider.get();
  }

  public static MembersInjector<InviteRecordsActivity> create(
      MembersInjector<BaseLoadMoreActivity<InvitationEntityVM>> supertypeInjector,
      Provider<IInviteRecordsPresenter> mPresenterProvider) {
    return new InviteRecordsActivity_MembersInjector(supertypeInjector, mPresenterProvider);
  }
}
