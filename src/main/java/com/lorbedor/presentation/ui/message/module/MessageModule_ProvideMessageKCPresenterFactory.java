/*
 * Produces IMessageKCPresenter values by calling MessageModule.provideMessageKCPresenter with a
 * MessageViewData, an IChatDataSource and a KnowledgeViewData, each fetched from its own provider
 * on every get().
 */
package com.lorbedor.presentation.ui.message.module;

import com.lorbedor.data.cache.source.chat.IChatDataSource;
import com.lorbedor.domain.viewdata.knowledge.KnowledgeViewData;
import com.lorbedor.domain.viewdata.message.MessageViewData;
import com.lorbedor.presentation.ui.message.presenter.IMessageKCPresenter;

import dagger.internal.Factory;

public final class MessageModule_ProvideMessageKCPresenterFactory implements Factory<IMessageKCPresenter> {
  private final MessageModule module;

  private final javax.inject.Provider<MessageViewData> messageViewDataProvider;

  private final javax.inject.Provider<IChatDataSource> chatDataSourceProvider;

  /**
   * Third dependency, absent from the examine, post, schedule and task factories; the component
   * must supply a KnowledgeViewData.
   */
  private final javax.inject.Provider<KnowledgeViewData> knowledgeViewDataProvider;

  public MessageModule_ProvideMessageKCPresenterFactory(
      MessageModule module,
      javax.inject.Provider<MessageViewData> messageViewDataProvider,
      javax.inject.Provider<IChatDataSource> chatDataSourceProvider,
      javax.inject.Provider<KnowledgeViewData> knowledgeViewDataProvider) {
    // Asserts are active only when assertions are enabled, so a null provider would otherwise
    // surface later, inside get().
    assert module != null;
    this.module = module;
    assert messageViewDataProvider != null;
    this.messageViewDataProvider = messageViewDataProvider;
    assert chatDataSourceProvider != null;
    this.chatDataSourceProvider = chatDataSourceProvider;
    assert knowledgeViewDataProvider != null;
    this.knowledgeViewDataProvider = knowledgeViewDataProvider;
  }

  @Override
  public IMessageKCPresenter get() {
    // Provider calls happen in argument order: message view data, chat source, knowledge view
    // data. Nothing is cached here, so each get() yields a new presenter from the module.
    IMessageKCPresenter provided = module.provideMessageKCPresenter(messageViewDataProvider.get(), chatDataSourceProvider.get(), knowledgeViewDataProvider.get());
    // Rejects null because the @Provides method is not annotated @Nullable.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<IMessageKCPresenter> create(
      MessageModule module,
      javax.inject.Provider<MessageViewData> messageViewDataProvider,
      javax.inject.Provider<IChatDataSource> chatDataSourceProvider,
      javax.inject.Provider<KnowledgeViewData> knowledgeViewDataProvider) {
    return new MessageModule_ProvideMessageKCPresenterFactory(module, messageViewDataProvider, chatDataSourceProvider, knowledgeViewDataProvider);
  }
}
