/*
 * Builds ChatRepositoryImpl for injection: create wraps two providers, and each get() pulls a
 * dependency from each and constructs a new repository, caching nothing itself.
 */
package com.lorbedor.data.repository.chat.impl;

import com.lorbedor.data.model.global.GlobalEntity;
import com.lorbedor.data.net.common.proxy.ApiServiceProxy;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ChatRepositoryImpl_Factory implements Factory<ChatRepositoryImpl> {
  private final Provider<ApiServiceProxy> serviceProxyProvider;

  private final Provider<GlobalEntity> globalEntityProvider;

  public ChatRepositoryImpl_Factory(
      Provider<ApiServiceProxy> serviceProxyProvider,
      Provider<GlobalEntity> globalEntityProvider) {
    // These checks run only with assertions enabled; otherwise a null provider is stored and fails
    // on the first get().
    assert serviceProxyProvider != null;
    this.serviceProxyProvider = serviceProxyProvider;
    assert globalEntityProvider != null;
    this.globalEntityProvider = globalEntityProvider;
  }

  @Override
  public ChatRepositoryImpl get() {  
    // Builds a new instance on each call; any single-instance behaviour comes from the scope
    // around this factory, not from the factory itself.
    return new ChatRepositoryImpl(serviceProxyProvider.get(), globalEntityProvider.get());
  }

  public static Factory<ChatRepositoryImpl> create(
      Provider<ApiServiceProxy> serviceProxyProvider,
      Provider<GlobalEntity> globalEntityProvider) {  
    return new ChatRepositoryImpl_Factory(serviceProxyProvider, globalEntityProvider);
  }
}
