/*
 * Supplies IChatListPresenter instances for Dagger. get() asks the ChatViewData provider for a
 * value, passes it to ChatModule.provideChatListPresenter and returns the result, throwing
 * NullPointerException if that result is null.
 */
package com.lorbedor.presentation.ui.chat.module;

import com.lorbedor.domain.viewdata.chat.ChatViewData;
import com.lorbedor.presentation.ui.chat.presenter.IChatListPresenter;

import dagger.internal.Factory;

public final class ChatModule_ProvideChatListPresenterFactory implements Factory<IChatListPresenter> {
  private final ChatModule module;

  private final javax.inject.Provider<ChatViewData> chatViewDataProvider;

  public ChatModule_ProvideChatListPresenterFactory(
      ChatModule module,
      javax.inject.Provider<ChatViewData> chatViewDataProvider) {
    // Asserts only act when assertions are enabled, so without them null arguments pass
    // construction and fail in get().
    assert module != null;
    this.module = module;
    assert chatViewDataProvider != null;
    this.chatViewDataProvider = chatViewDataProvider;
  }

  @Override
  public IChatListPresenter get() {
    IChatListPresenter provided = module.provideChatListPresenter(chatViewDataProvider.get());
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<IChatListPresenter> create(
      ChatModule module,
      javax.inject.Provider<ChatViewData> chatViewDataProvider) {
    // Same as calling the constructor.
    return new ChatModule_ProvideChatListPresenterFactory(module, chatViewDataProvider);
  }
}
