/*
 * Builds a MessageWorksheetPresenter for Dagger through
 * MessageModule.providerMessageWorksheetPresenter. The module and two providers are kept from
 * construction or create. Each get() takes a fresh MessageViewData and IChatDataSource from them,
 * in that order, and calls the module anew, so reuse of the presenter depends on the module and
 * the providers.
 */
package com.lorbedor.presentation.ui.message.module;

import com.lorbedor.data.cache.source.chat.IChatDataSource;
import com.lorbedor.domain.viewdata.message.MessageViewData;
import com.lorbedor.presentation.ui.message.presenter.MessageWorksheetPresenter;

import dagger.internal.Factory;

public final class MessageModule_ProviderMessageWorksheetPresenterFactory implements Factory<MessageWorksheetPresenter> {
  private final MessageModule module;

  private final javax.inject.Provider<MessageViewData> messageViewDataProvider;

  private final javax.inject.Provider<IChatDataSource> chatDataSourceProvider;

  public MessageModule_ProviderMessageWorksheetPresenterFactory(
      MessageModule module,
      javax.inject.Provider<MessageViewData> messageViewDataProvider,
      javax.inject.Provider<IChatDataSource> chatDataSourceProvider) {
    // Assertions are checked only with assertions enabled in the JVM, so without them a null
    // provider surfaces on the first get().
    assert module != null;
    this.module = module;
    assert messageViewDataProvider != null;
    this.messageViewDataProvider = messageViewDataProvider;
    assert chatDataSourceProvider != null;
    this.chatDataSourceProvider = chatDataSourceProvider;
  }

  @Override
  public MessageWorksheetPresenter get() {
    MessageWorksheetPresenter provided = module.providerMessageWorksheetPresenter(messageViewDataProvider.get(), chatDataSourceProvider.get());
    // A null from the module becomes a NullPointerException because the provides method is
    // non-@Nullable.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<MessageWorksheetPresenter> create(
      MessageModule module,
      javax.inject.Provider<MessageViewData> messageViewDataProvider,
      javax.inject.Provider<IChatDataSource> chatDataSourceProvider) {
    return new MessageModule_ProviderMessageWorksheetPresenterFactory(module, messageViewDataProvider, chatDataSourceProvider);
  }
}
