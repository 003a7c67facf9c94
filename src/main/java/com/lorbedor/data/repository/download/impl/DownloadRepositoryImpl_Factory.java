/*
 * Dagger factory that builds a DownloadRepositoryImpl from two providers, an OkHttpClient and an
 * IResUtil. Each get() call reads both providers and constructs a new instance.
 */
package com.lorbedor.data.repository.download.impl;

import com.lorbedor.data.util.IResUtil;

import dagger.internal.Factory;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class DownloadRepositoryImpl_Factory implements Factory<DownloadRepositoryImpl> {
  private final Provider<OkHttpClient> okHttpClientProvider;
  private final Provider<IResUtil> resUtilProvider;

  public DownloadRepositoryImpl_Factory(
      Provider<OkHttpClient> okHttpClientProvider, Provider<IResUtil> resUtilProvider) {  
    // These null checks run only when Java assertions are enabled.
    assert okHttpClientProvider != null;
    this.okHttpClientProvider = okHttpClientProvider;
    assert resUtilProvider != null;
    this.resUtilProvider = resUtilProvider;
  }

  @Override
  public DownloadRepositoryImpl get() {  
    // Providers are read on every call, not once at construction.
    return new DownloadRepositoryImpl(okHttpClientProvider.get(), resUtilProvider.get());
  }

  public static Factory<DownloadRepositoryImpl> create(
      Provider<OkHttpClient> okHttpClientProvider, Provider<IResUtil> resUtilProvider) {  
    return new DownloadRepositoryImpl_Factory(okHttpClientProvider, resUtilProvider);
  }
}
