/*
 * Dagger factory that builds a new DownloadInteractorImpl on every get(), passing the repository
 * the provider supplies at that moment.
 */
package com.lorbedor.domain.interactor.download;

import com.lorbedor.data.repository.download.IDownloadRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DownloadInteractorImpl_Factory implements Factory<DownloadInteractorImpl> {
  private final Provider<IDownloadRepository> downloadUploadRepositoryProvider;

  public DownloadInteractorImpl_Factory(Provider<IDownloadRepository> downloadUploadRepositoryProvider) {  
    // Asserts only check when assertions are enabled. Otherwise a null provider is kept and fails
    // at get().
    assert downloadUploadRepositoryProvider != null;
    this.downloadUploadRepositoryProvider = downloadUploadRepositoryProvider;
  }

  @Override
  public DownloadInteractorImpl get() {  
    return new DownloadInteractorImpl(downloadUploadRepositoryProvider.get());
  }

  public static Factory<DownloadInteractorImpl> create(Provider<IDownloadRepository> downloadUploadRepositoryProvider) {  
    return new DownloadInteractorImpl_Factory(downloadUploadRepositoryProvider);
  }
}
