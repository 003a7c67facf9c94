/*
 * Supplies IMessageSystemPresenter instances: get() asks three providers for MessageViewData,
 * IChatDataSource and APKViewData, passes them in that order to
 * MessageModule.provideMessageSystemPresenter and returns the presenter once it is known to be
 * non-null.
 */
package com.lorbedor.presentation.ui.message.module;

import com.lorbedor.data.cache.source.chat.IChatDataSource;
import com.lorbedor.domain.viewdata.apk.APKViewData;
import com.lorbedor.domain.viewdata.message.MessageViewData;
import com.lorbedor.presentation.ui.message.presenter.IMessageSystemPresenter;

import dagger.internal.Factory;

public final class MessageModule_ProvideMessageSystemPresenterFactory implements Factory<IMessageSystemPresenter> {
  private final MessageModule module;

  private final javax.inject.Provider<MessageViewData> messageViewDataProvider;

  private final javax.inject.Provider<IChatDataSource> chatDataSourceProvider;

  /**
   * The APKViewData dependency; the KC factory takes KnowledgeViewData in this third position
   * instead.
   */
  private final javax.inject.Provider<APKViewData> aPKViewDataProvider;

  public MessageModule_ProvideMessageSystemPresenterFactory(
      MessageModule module,
      javax.inject.Provider<MessageViewData> messageViewDataProvider,
      javax.inject.Provider<IChatDataSource> chatDataSourceProvider,
      javax.inject.Provider<APKViewData> aPKViewDataProvider) {
    // These asserts do nothing unless assertions are enabled, in which case a null argument stops
    // construction here.
    assert module != null;
    this.module = module;
    assert messageViewDataProvider != null;
    this.messageViewDataProvider = messageViewDataProvider;
    assert chatDataSourceProvider != null;
    this.chatDataSourceProvider = chatDataSourceProvider;
    assert aPKViewDataProvider != null;
    this.aPKViewDataProvider = aPKViewDataProvider;
  }

  @Override
  public IMessageSystemPresenter get() {
    // No caching: each call fetches all three dependencies and the module method builds a new
    // presenter, so a single instance per activity depends on how the component wraps this
    // factory.
    IMessageSystemPresenter provided = module.provideMessageSystemPresenter(messageViewDataProvider.get(), chatDataSourceProvider.get(), aPKViewDataProvider.get());
    // Thrown because the module method is not declared @Nullable.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<IMessageSystemPresenter> create(
      MessageModule module,
      javax.inject.Provider<MessageViewData> messageViewDataProvider,
      javax.inject.Provider<IChatDataSource> chatDataSourceProvider,
      javax.inject.Provider<APKViewData> aPKViewDataProvider) {
    return new MessageModule_ProvideMessageSystemPresenterFactory(module, messageViewDataProvider, chatDataSourceProvider, aPKViewDataProvider);
  }
}
