/*
 * Supplies an IDownloadRepository by handing a DownloadRepositoryImpl from its provider to
 * RepositoryModule.provideDownloadRepository. Unlike the other repository factories here, its only
 * input is the implementation class. The interface binding therefore depends on whatever binding
 * supplies DownloadRepositoryImpl.
 */
package com.lorbedor.data.di.module;

import com.lorbedor.data.repository.download.IDownloadRepository;
import com.lorbedor.data.repository.download.impl.DownloadRepositoryImpl;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RepositoryModule_ProvideDownloadRepositoryFactory implements Factory<IDownloadRepository> {
  private final RepositoryModule module;

  private final Provider<DownloadRepositoryImpl> downloadRepositoryProvider;

  public RepositoryModule_ProvideDownloadRepositoryFactory(RepositoryModule module, Provider<DownloadRepositoryImpl> downloadRepositoryProvider) {  
    assert module != null;
    this.module = module;
    assert downloadRepositoryProvider != null;
    this.downloadRepositoryProvider = downloadRepositoryProvider;
  }

  @Override
  public IDownloadRepository get() {  
    // The provider is resolved on each get(), and a null from the module is rejected with a
    // NullPointerException.
    IDownloadRepository provided = module.provideDownloadRepository(downloadRepositoryProvider.get());
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<IDownloadRepository> create(RepositoryModule module, Provider<DownloadRepositoryImpl> downloadRepositoryProvider) {  
    return new RepositoryModule_ProvideDownloadRepositoryFactory(module, downloadRepositoryProvider);
  }
}
