/*
 * Supplies ApiServiceProxy by fetching a Retrofit and a ProxyHandler from their providers and
 * passing them to ApiServiceModule.provideApiServiceProxy on every get.
 */
package com.lorbedor.data.di.module;

import com.lorbedor.data.net.common.proxy.ApiServiceProxy;
import com.lorbedor.data.net.common.proxy.ProxyHandler;

import dagger.internal.Factory;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class ApiServiceModule_ProvideApiServiceProxyFactory implements Factory<ApiServiceProxy> {
  private final ApiServiceModule module;

  private final Provider<Retrofit> retrofitProvider;

  private final Provider<ProxyHandler> proxyHandlerProvider;

  public ApiServiceModule_ProvideApiServiceProxyFactory(ApiServiceModule module, Provider<Retrofit> retrofitProvider, Provider<ProxyHandler> proxyHandlerProvider) {  
    // These asserts run only with assertions enabled; without them a null argument surfaces as
    // NullPointerException at get.
    assert module != null;
    this.module = module;
    assert retrofitProvider != null;
    this.retrofitProvider = retrofitProvider;
    assert proxyHandlerProvider != null;
    this.proxyHandlerProvider = proxyHandlerProvider;
  }

  @Override
  public ApiServiceProxy get() {  
    // Java evaluates the arguments left to right, so Retrofit is fetched before the handler;
    // whether either one is shared depends on the providers passed in.
    ApiServiceProxy provided = module.provideApiServiceProxy(retrofitProvider.get(), proxyHandlerProvider.get());
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<ApiServiceProxy> create(ApiServiceModule module, Provider<Retrofit> retrofitProvider, Provider<ProxyHandler> proxyHandlerProvider) {  
    return new ApiServiceModule_ProvideApiServiceProxyFactory(module, retrofitProvider, proxyHandlerProvider);
  }
}
