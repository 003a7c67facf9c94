/*
 * Factory behind the IMessageTaskPresenter binding: get() reads a MessageViewData and an
 * IChatDataSource from their providers, calls MessageModule.provideMessageTaskPresenter and
 * returns the result, rejecting null.
 */
package com.lorbedor.presentation.ui.message.module;

import com.lorbedor.data.cache.source.chat.IChatDataSource;
import com.lorbedor.domain.viewdata.message.MessageViewData;
import com.lorbedor.presentation.ui.message.presenter.IMessageTaskPresenter;

import dagger.internal.Factory;

public final class MessageModule_ProvideMessageTaskPresenterFactory implements Factory<IMessageTaskPresenter> {
  /**
   * Needed because provideMessageTaskPresenter is an instance method of MessageModule.
   */
  private final MessageModule module;

  private final javax.inject.Provider<MessageViewData> messageViewDataProvider;

  private final javax.inject.Provider<IChatDataSource> chatDataSourceProvider;

  public MessageModule_ProvideMessageTaskPresenterFactory(
      MessageModule module,
      javax.inject.Provider<MessageViewData> messageViewDataProvider,
      javax.inject.Provider<IChatDataSource> chatDataSourceProvider) {
    assert module != null;
    this.module = module;
    assert messageViewDataProvider != null;
    this.messageViewDataProvider = messageViewDataProvider;
    assert chatDataSourceProvider != null;
    this.chatDataSourceProvider = chatDataSourceProvider;
  }

  @Override
  public IMessageTaskPresenter get() {
    // Dependencies are pulled anew on each call, view data before chat source, and a new presenter
    // results every time.
    IMessageTaskPresenter provided = module.provideMessageTaskPresenter(messageViewDataProvider.get(), chatDataSourceProvider.get());
    // Converts a null presenter into an immediate NullPointerException with a fixed message.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  /**
   * Same as the public constructor; both check for null only when assertions are enabled.
   */
  public static Factory<IMessageTaskPresenter> create(
      MessageModule module,
      javax.inject.Provider<MessageViewData> messageViewDataProvider,
      javax.inject.Provider<IChatDataSource> chatDataSourceProvider) {
    return new MessageModule_ProvideMessageTaskPresenterFactory(module, messageViewDataProvider, chatDataSourceProvider);
  }
}
