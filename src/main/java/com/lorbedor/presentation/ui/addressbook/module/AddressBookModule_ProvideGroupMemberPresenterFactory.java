/*
 * Supplies IGroupMemberPresenter instances. It pulls GroupViewData, GroupMemberViewData and
 * InvitationViewData from three Providers and hands them, in that order, to
 * AddressBookModule.provideGroupMemberPresenter. The constructor stores the module and the
 * providers; get() combines them on demand and rejects a null result.
 */
package com.lorbedor.presentation.ui.addressbook.module;

import com.lorbedor.domain.viewdata.group.GroupMemberViewData;
import com.lorbedor.domain.viewdata.group.GroupViewData;
import com.lorbedor.domain.viewdata.invitation.InvitationViewData;
import com.lorbedor.presentation.ui.addressbook.ipresenter.IGroupMemberPresenter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AddressBookModule_ProvideGroupMemberPresenterFactory implements Factory<IGroupMemberPresenter> {
  private final AddressBookModule module;

  private final Provider<GroupViewData> groupViewDataProvider;

  private final Provider<GroupMemberViewData> groupMemberViewDataProvider;

  private final Provider<InvitationViewData> invitationViewDataProvider;

  public AddressBookModule_ProvideGroupMemberPresenterFactory(AddressBookModule module, Provider<GroupViewData> groupViewDataProvider, Provider<GroupMemberViewData> groupMemberViewDataProvider, Provider<InvitationViewData> invitationViewDataProvider) {
    assert module != null;
    this.module = module;
    assert groupViewDataProvider != null;
    this.groupViewDataProvider = groupViewDataProvider;
    assert groupMemberViewDataProvider != null;
    this.groupMemberViewDataProvider = groupMemberViewDataProvider;
    assert invitationViewDataProvider != null;
    this.invitationViewDataProvider = invitationViewDataProvider;
  }

  @Override
  public IGroupMemberPresenter get() {
    // The three providers are asked in turn on every call. Their scoping, not this factory,
    // decides whether separate presenters share the same view data objects.
    IGroupMemberPresenter provided = module.provideGroupMemberPresenter(groupViewDataProvider.get(), groupMemberViewDataProvider.get(), invitationViewDataProvider.get());
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  /**
   * Builds the same factory as the constructor, so callers can hold it as a plain
   * Factory<IGroupMemberPresenter>.
   */
  public static Factory<IGroupMemberPresenter> create(AddressBookModule module, Provider<GroupViewData> groupViewDataProvider, Provider<GroupMemberViewData> groupMemberViewDataProvider, Provider<InvitationViewData> invitationViewDataProvider) {
    return new AddressBookModule_ProvideGroupMemberPresenterFactory(module, groupViewDataProvider, groupMemberViewDataProvider, invitationViewDataProvider);
  }
}
