/*
 * Supplies IGroupSettingPresenter instances. It takes GroupViewData, ChatViewData and
 * InvitationViewData from their Providers and hands them to
 * AddressBookModule.provideGroupSettingPresenter. The module and providers are fixed when the
 * factory is built, directly or through create(), and get() does all the work on each call.
 */
package com.lorbedor.presentation.ui.addressbook.module;

import com.lorbedor.domain.viewdata.chat.ChatViewData;
import com.lorbedor.domain.viewdata.group.GroupViewData;
import com.lorbedor.domain.viewdata.invitation.InvitationViewData;
import com.lorbedor.presentation.ui.addressbook.ipresenter.IGroupSettingPresenter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AddressBookModule_ProvideGroupSettingPresenterFactory implements Factory<IGroupSettingPresenter> {
  private final AddressBookModule module;

  private final Provider<GroupViewData> groupViewDataProvider;

  private final Provider<ChatViewData> chatViewDataProvider;

  private final Provider<InvitationViewData> invitationViewDataProvider;

  public AddressBookModule_ProvideGroupSettingPresenterFactory(AddressBookModule module, Provider<GroupViewData> groupViewDataProvider, Provider<ChatViewData> chatViewDataProvider, Provider<InvitationViewData> invitationViewDataProvider) {
    // With assertions disabled these checks are skipped, so a null dependency shows up only when
    // get() dereferences it.
    assert module != null;
    this.module = module;
    assert groupViewDataProvider != null;
    this.groupViewDataProvider = groupViewDataProvider;
    assert chatViewDataProvider != null;
    this.chatViewDataProvider = chatViewDataProvider;
    assert invitationViewDataProvider != null;
    this.invitationViewDataProvider = invitationViewDataProvider;
  }

  @Override
  public IGroupSettingPresenter get() {
    // The providers are queried in the order group, chat, invitation, matching the module method's
    // parameters. Each has a distinct type, so swapping two of them would not compile.
    IGroupSettingPresenter provided = module.provideGroupSettingPresenter(groupViewDataProvider.get(), chatViewDataProvider.get(), invitationViewDataProvider.get());
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  /**
   * Returns a new factory on every call.
   */
  public static Factory<IGroupSettingPresenter> create(AddressBookModule module, Provider<GroupViewData> groupViewDataProvider, Provider<ChatViewData> chatViewDataProvider, Provider<InvitationViewData> invitationViewDataProvider) {
    return new AddressBookModule_ProvideGroupSettingPresenterFactory(module, groupViewDataProvider, chatViewDataProvider, invitationViewDataProvider);
  }
}
