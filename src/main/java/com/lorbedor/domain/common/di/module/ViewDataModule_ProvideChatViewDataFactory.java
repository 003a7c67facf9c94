/*
 * Adapts provideChatViewData to a Factory. It stores the module and four Providers, one for each
 * parameter of that method: chat repository, group repository, chat data source and download
 * interactor. Each get() resolves all four, calls the module and throws if the module returns
 * null. create is the static entry point a component uses.
 */
package com.lorbedor.domain.common.di.module;

import com.lorbedor.data.cache.source.chat.IChatDataSource;
import com.lorbedor.data.repository.chat.IChatRepository;
import com.lorbedor.data.repository.group.IGroupRepository;
import com.lorbedor.domain.interactor.download.IDownloadInteractor;
import com.lorbedor.domain.viewdata.chat.ChatViewData;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ViewDataModule_ProvideChatViewDataFactory implements Factory<ChatViewData> {
  private final ViewDataModule module;
  private final Provider<IChatRepository> chatRepositoryProvider;
  private final Provider<IGroupRepository> groupRepositoryProvider;
  private final Provider<IChatDataSource> chatDataSourceProvider;
  /**
   * Of the view-data factories shown here, this is the only one that carries an interactor
   * provider.
   */
  private final Provider<IDownloadInteractor> downloadInteractorProvider;

  /**
   * The asserts check each argument for null only when assertions are enabled at runtime.
   */
  public ViewDataModule_ProvideChatViewDataFactory(ViewDataModule module, Provider<IChatRepository> chatRepositoryProvider, Provider<IGroupRepository> groupRepositoryProvider, Provider<IChatDataSource> chatDataSourceProvider, Provider<IDownloadInteractor> downloadInteractorProvider) {  
    assert module != null;
    this.module = module;
    assert chatRepositoryProvider != null;
    this.chatRepositoryProvider = chatRepositoryProvider;
    assert groupRepositoryProvider != null;
    this.groupRepositoryProvider = groupRepositoryProvider;
    assert chatDataSourceProvider != null;
    this.chatDataSourceProvider = chatDataSourceProvider;
    assert downloadInteractorProvider != null;
    this.downloadInteractorProvider = downloadInteractorProvider;
  }

  @Override 
  public ChatViewData get() {  
    // Providers are read left to right in the module method's parameter order. If any provider's
    // get() throws, the exception propagates before the module method runs, and no ChatViewData is
    // built.
    ChatViewData provided = module.provideChatViewData(chatRepositoryProvider.get(), groupRepositoryProvider.get(), chatDataSourceProvider.get(), downloadInteractorProvider.get());
    // Rejects null because the provider method is not declared @Nullable.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<ChatViewData> create(ViewDataModule module, Provider<IChatRepository> chatRepositoryProvider, Provider<IGroupRepository> groupRepositoryProvider, Provider<IChatDataSource> chatDataSourceProvider, Provider<IDownloadInteractor> downloadInteractorProvider) {  
    return new ViewDataModule_ProvideChatViewDataFactory(module, chatRepositoryProvider, groupRepositoryProvider, chatDataSourceProvider, downloadInteractorProvider);
  }
}
