/*
 * Supplies IOkHttpManager by passing the client from its provider to
 * ApiServiceModule.provideOkHttpManager on each get.
 */
package com.lorbedor.data.di.module;

import com.lorbedor.data.util.IOkHttpManager;

import dagger.internal.Factory;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class ApiServiceModule_ProvideOkHttpManagerFactory implements Factory<IOkHttpManager> {
  private final ApiServiceModule module;

  private final Provider<OkHttpClient> okHttpClientProvider;

  public ApiServiceModule_ProvideOkHttpManagerFactory(ApiServiceModule module, Provider<OkHttpClient> okHttpClientProvider) {  
    assert module != null;
    this.module = module;
    assert okHttpClientProvider != null;
    this.okHttpClientProvider = okHttpClientProvider;
  }

  @Override
  public IOkHttpManager get() {  
    // The manager cancels calls only on the client it receives here, so cancelAllRequests reaches
    // Retrofit's calls only when this provider yields the client Retrofit uses.
    IOkHttpManager provided = module.provideOkHttpManager(okHttpClientProvider.get());
    // A null from the module method throws here rather than being handed on.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<IOkHttpManager> create(ApiServiceModule module, Provider<OkHttpClient> okHttpClientProvider) {  
    return new ApiServiceModule_ProvideOkHttpManagerFactory(module, okHttpClientProvider);
  }
}
