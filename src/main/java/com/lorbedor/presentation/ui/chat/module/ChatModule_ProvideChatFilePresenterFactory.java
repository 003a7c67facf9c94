/*
 * Supplies IChatFilePresenter instances for Dagger. Each get() pulls a ChatViewData from its
 * provider, hands it to ChatModule.provideChatFilePresenter and rejects a null result. Nothing is
 * cached, so every get() asks the module again.
 */
package com.lorbedor.presentation.ui.chat.module;

import com.lorbedor.domain.viewdata.chat.ChatViewData;
import com.lorbedor.presentation.ui.chat.presenter.IChatFilePresenter;

import dagger.internal.Factory;

public final class ChatModule_ProvideChatFilePresenterFactory implements Factory<IChatFilePresenter> {
  private final ChatModule module;

  private final javax.inject.Provider<ChatViewData> chatViewDataProvider;

  public ChatModule_ProvideChatFilePresenterFactory(
      ChatModule module,
      javax.inject.Provider<ChatViewData> chatViewDataProvider) {
    // These checks are Java asserts, which run only when assertions are enabled. Otherwise a null
    // argument is stored and fails first in get().
    assert module != null;
    this.module = module;
    assert chatViewDataProvider != null;
    this.chatViewDataProvider = chatViewDataProvider;
  }

  @Override
  public IChatFilePresenter get() {
    IChatFilePresenter provided = module.provideChatFilePresenter(chatViewDataProvider.get());
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<IChatFilePresenter> create(
      ChatModule module,
      javax.inject.Provider<ChatViewData> chatViewDataProvider) {
    return new ChatModule_ProvideChatFilePresenterFactory(module, chatViewDataProvider);
  }
}
