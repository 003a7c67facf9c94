/*
 * Supplies IChatHistoryPagerPresenter instances for Dagger by passing a ChatViewData and a
 * KnowledgeViewData, each taken from its own provider, to
 * ChatModule.provideChatHistoryPagerPresenter. The module is held for the factory's life and
 * called again on every get(). Whether callers share one presenter therefore depends on the module
 * method or on a scope wrapped around this factory.
 */
package com.lorbedor.presentation.ui.chat.module;

import com.lorbedor.domain.viewdata.chat.ChatViewData;
import com.lorbedor.domain.viewdata.knowledge.KnowledgeViewData;
import com.lorbedor.presentation.ui.chat.presenter.IChatHistoryPagerPresenter;

import dagger.internal.Factory;

public final class ChatModule_ProvideChatHistoryPagerPresenterFactory implements Factory<IChatHistoryPagerPresenter> {
  private final ChatModule module;

  private final javax.inject.Provider<ChatViewData> chatViewDataProvider;

  private final javax.inject.Provider<KnowledgeViewData> knowledgeViewDataProvider;

  public ChatModule_ProvideChatHistoryPagerPresenterFactory(
      ChatModule module,
      javax.inject.Provider<ChatViewData> chatViewDataProvider,
      javax.inject.Provider<KnowledgeViewData> knowledgeViewDataProvider) {
    assert module != null;
    this.module = module;
    assert chatViewDataProvider != null;
    this.chatViewDataProvider = chatViewDataProvider;
    assert knowledgeViewDataProvider != null;
    this.knowledgeViewDataProvider = knowledgeViewDataProvider;
  }

  @Override
  public IChatHistoryPagerPresenter get() {
    IChatHistoryPagerPresenter provided = module.provideChatHistoryPagerPresenter(chatViewDataProvider.get(), knowledgeViewDataProvider.get());
    // A null from the module becomes an immediate NullPointerException here, so callers of get()
    // never receive null.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  /**
   * Static entry point, equal to calling the constructor.
   */
  public static Factory<IChatHistoryPagerPresenter> create(
      ChatModule module,
      javax.inject.Provider<ChatViewData> chatViewDataProvider,
      javax.inject.Provider<KnowledgeViewData> knowledgeViewDataProvider) {
    return new ChatModule_ProvideChatHistoryPagerPresenterFactory(module, chatViewDataProvider, knowledgeViewDataProvider);
  }
}
