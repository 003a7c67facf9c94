/*
 * Supplies IChatMemberAtPresenter instances for Dagger, and is the only factory here fed
 * GroupViewData alone rather than ChatViewData. get() fetches a GroupViewData, passes it to
 * ChatModule.provideChatMemberAtPresenter and refuses a null result.
 */
package com.lorbedor.presentation.ui.chat.module;

import com.lorbedor.domain.viewdata.group.GroupViewData;
import com.lorbedor.presentation.ui.chat.presenter.IChatMemberAtPresenter;

import dagger.internal.Factory;

public final class ChatModule_ProvideChatMemberAtPresenterFactory implements Factory<IChatMemberAtPresenter> {
  private final ChatModule module;

  private final javax.inject.Provider<GroupViewData> groupViewDataProvider;

  public ChatModule_ProvideChatMemberAtPresenterFactory(
      ChatModule module,
      javax.inject.Provider<GroupViewData> groupViewDataProvider) {
    // These are Java asserts, active only when assertions are enabled. Otherwise a null is kept
    // and surfaces as a NullPointerException in get().
    assert module != null;
    this.module = module;
    assert groupViewDataProvider != null;
    this.groupViewDataProvider = groupViewDataProvider;
  }

  @Override
  public IChatMemberAtPresenter get() {
    IChatMemberAtPresenter provided = module.provideChatMemberAtPresenter(groupViewDataProvider.get());
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<IChatMemberAtPresenter> create(
      ChatModule module,
      javax.inject.Provider<GroupViewData> groupViewDataProvider) {
    // Static equivalent of the constructor.
    return new ChatModule_ProvideChatMemberAtPresenterFactory(module, groupViewDataProvider);
  }
}
