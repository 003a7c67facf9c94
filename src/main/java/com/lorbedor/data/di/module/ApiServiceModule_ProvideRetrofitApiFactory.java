/*
 * Supplies Retrofit by taking a client and an IAppUrl from their providers and handing them to
 * ApiServiceModule.provideRetrofitApi on every get.
 */
package com.lorbedor.data.di.module;

import com.lorbedor.data.net.common.IAppUrl;

import dagger.internal.Factory;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class ApiServiceModule_ProvideRetrofitApiFactory implements Factory<Retrofit> {
  private final ApiServiceModule module;

  private final Provider<OkHttpClient> okHttpClientProvider;

  private final Provider<IAppUrl> appUrlProvider;

  public ApiServiceModule_ProvideRetrofitApiFactory(ApiServiceModule module, Provider<OkHttpClient> okHttpClientProvider, Provider<IAppUrl> appUrlProvider) {  
    assert module != null;
    this.module = module;
    assert okHttpClientProvider != null;
    this.okHttpClientProvider = okHttpClientProvider;
    assert appUrlProvider != null;
    this.appUrlProvider = appUrlProvider;
  }

  @Override
  public Retrofit get() {  
    // The client is fetched before the URL; a base URL without a trailing slash in its path makes
    // Retrofit throw during this call, before the null check.
    Retrofit provided = module.provideRetrofitApi(okHttpClientProvider.get(), appUrlProvider.get());
    // A null Retrofit from the module throws here instead of reaching the services built on it.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<Retrofit> create(ApiServiceModule module, Provider<OkHttpClient> okHttpClientProvider, Provider<IAppUrl> appUrlProvider) {  
    return new ApiServiceModule_ProvideRetrofitApiFactory(module, okHttpClientProvider, appUrlProvider);
  }
}
