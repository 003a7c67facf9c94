/*
 * Builds ChatViewData instances for Dagger from four providers. The constructor and create only
 * store the providers; each get call asks every provider for a value and passes them to a new
 * ChatViewData, so this factory keeps no instance and returns a new object on every call.
 */
package com.lorbedor.domain.viewdata.chat;

import com.lorbedor.data.cache.source.chat.IChatDataSource;
import com.lorbedor.data.repository.chat.IChatRepository;
import com.lorbedor.data.repository.group.IGroupRepository;
import com.lorbedor.domain.interactor.download.IDownloadInteractor;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ChatViewData_Factory implements Factory<ChatViewData> {
  private final Provider<IChatRepository> repositoryProvider;
  private final Provider<IGroupRepository> groupRepositoryProvider;
  private final Provider<IChatDataSource> sourceProvider;
  private final Provider<IDownloadInteractor> downloadInteractorProvider;

  public ChatViewData_Factory(
      Provider<IChatRepository> repositoryProvider,
      Provider<IGroupRepository> groupRepositoryProvider,
      Provider<IChatDataSource> sourceProvider,
      Provider<IDownloadInteractor> downloadInteractorProvider) {  
    // These assert checks run only when the JVM has assertions enabled; otherwise a null provider
    // is stored and fails later, when get calls it.
    assert repositoryProvider != null;
    this.repositoryProvider = repositoryProvider;
    assert groupRepositoryProvider != null;
    this.groupRepositoryProvider = groupRepositoryProvider;
    assert sourceProvider != null;
    this.sourceProvider = sourceProvider;
    assert downloadInteractorProvider != null;
    this.downloadInteractorProvider = downloadInteractorProvider;
  }

  @Override
  public ChatViewData get() {  
    // Arguments must follow the ChatViewData constructor order: chat repository, group repository,
    // chat data source, download interactor; sourceProvider is the one that supplies the data
    // source.
    return new ChatViewData(repositoryProvider.get(), groupRepositoryProvider.get(), sourceProvider.get(), downloadInteractorProvider.get());
  }

  /**
   * Static entry point equivalent to calling the constructor with the same four providers.
   */
  public static Factory<ChatViewData> create(
      Provider<IChatRepository> repositoryProvider,
      Provider<IGroupRepository> groupRepositoryProvider,
      Provider<IChatDataSource> sourceProvider,
      Provider<IDownloadInteractor> downloadInteractorProvider) {  
    return new ChatViewData_Factory(repositoryProvider, groupRepositoryProvider, sourceProvider, downloadInteractorProvider);
  }
}
