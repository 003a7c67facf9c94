/*
 * Backs the IMessagePostPresenter binding: get() fetches a MessageViewData and an IChatDataSource,
 * hands both to MessageModule.provideMessagePostPresenter and returns the new presenter, refusing
 * null.
 */
package com.lorbedor.presentation.ui.message.module;

import com.lorbedor.data.cache.source.chat.IChatDataSource;
import com.lorbedor.domain.viewdata.message.MessageViewData;
import com.lorbedor.presentation.ui.message.presenter.IMessagePostPresenter;

import dagger.internal.Factory;

public final class MessageModule_ProvideMessagePostPresenterFactory implements Factory<IMessagePostPresenter> {
  private final MessageModule module;

  private final javax.inject.Provider<MessageViewData> messageViewDataProvider;

  private final javax.inject.Provider<IChatDataSource> chatDataSourceProvider;

  public MessageModule_ProvideMessagePostPresenterFactory(
      MessageModule module,
      javax.inject.Provider<MessageViewData> messageViewDataProvider,
      javax.inject.Provider<IChatDataSource> chatDataSourceProvider) {
    // Only enforced with assertions on; otherwise a null provider is stored and fails at the first
    // get().
    assert module != null;
    this.module = module;
    assert messageViewDataProvider != null;
    this.messageViewDataProvider = messageViewDataProvider;
    assert chatDataSourceProvider != null;
    this.chatDataSourceProvider = chatDataSourceProvider;
  }

  @Override
  public IMessagePostPresenter get() {
    // Both providers are queried on every call and the module constructs a new
    // MessagePostPresenter each time; this class keeps no instance between calls.
    IMessagePostPresenter provided = module.provideMessagePostPresenter(messageViewDataProvider.get(), chatDataSourceProvider.get());
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  /**
   * Equivalent to the constructor, returned as the Factory interface type.
   */
  public static Factory<IMessagePostPresenter> create(
      MessageModule module,
      javax.inject.Provider<MessageViewData> messageViewDataProvider,
      javax.inject.Provider<IChatDataSource> chatDataSourceProvider) {
    return new MessageModule_ProvideMessagePostPresenterFactory(module, messageViewDataProvider, chatDataSourceProvider);
  }
}
