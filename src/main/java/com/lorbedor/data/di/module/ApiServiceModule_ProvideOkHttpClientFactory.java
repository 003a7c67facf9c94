/*
 * Supplies OkHttpClient through ApiServiceModule.provideOkHttpClient, fetching an IAppUrl from its
 * provider on every get.
 */
package com.lorbedor.data.di.module;

import com.lorbedor.data.net.common.IAppUrl;

import dagger.internal.Factory;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class ApiServiceModule_ProvideOkHttpClientFactory implements Factory<OkHttpClient> {
  private final ApiServiceModule module;

  private final Provider<IAppUrl> appUrlProvider;

  public ApiServiceModule_ProvideOkHttpClientFactory(ApiServiceModule module, Provider<IAppUrl> appUrlProvider) {  
    // With assertions off, a null module or provider is stored and only fails at get.
    assert module != null;
    this.module = module;
    assert appUrlProvider != null;
    this.appUrlProvider = appUrlProvider;
  }

  @Override
  public OkHttpClient get() {  
    // The IAppUrl provider is called on every get, so a provider that throws also keeps the client
    // from being built.
    OkHttpClient provided = module.provideOkHttpClient(appUrlProvider.get());
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<OkHttpClient> create(ApiServiceModule module, Provider<IAppUrl> appUrlProvider) {  
    return new ApiServiceModule_ProvideOkHttpClientFactory(module, appUrlProvider);
  }
}
