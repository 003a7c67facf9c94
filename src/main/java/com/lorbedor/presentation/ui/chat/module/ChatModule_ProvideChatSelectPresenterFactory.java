/*
 * Supplies IChatSelectPresenter instances for Dagger by handing a ChatViewData from its provider
 * to ChatModule.provideChatSelectPresenter on every get(). A null from the module becomes a
 * NullPointerException instead of a return value.
 */
package com.lorbedor.presentation.ui.chat.module;

import com.lorbedor.domain.viewdata.chat.ChatViewData;
import com.lorbedor.presentation.ui.chat.presenter.IChatSelectPresenter;

import dagger.internal.Factory;

public final class ChatModule_ProvideChatSelectPresenterFactory implements Factory<IChatSelectPresenter> {
  private final ChatModule module;

  private final javax.inject.Provider<ChatViewData> chatViewDataProvider;

  public ChatModule_ProvideChatSelectPresenterFactory(
      ChatModule module,
      javax.inject.Provider<ChatViewData> chatViewDataProvider) {
    // Asserts run only with assertions enabled, so these null checks may not run at all; a null
    // would then fail inside get().
    assert module != null;
    this.module = module;
    assert chatViewDataProvider != null;
    this.chatViewDataProvider = chatViewDataProvider;
  }

  @Override
  public IChatSelectPresenter get() {
    IChatSelectPresenter provided = module.provideChatSelectPresenter(chatViewDataProvider.get());
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<IChatSelectPresenter> create(
      ChatModule module,
      javax.inject.Provider<ChatViewData> chatViewDataProvider) {
    return new ChatModule_ProvideChatSelectPresenterFactory(module, chatViewDataProvider);
  }
}
