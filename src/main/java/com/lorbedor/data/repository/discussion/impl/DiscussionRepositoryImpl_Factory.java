/*
 * Dagger factory that builds a new DiscussionRepositoryImpl on each get(), using values drawn from
 * the service-proxy and global-entity providers.
 */
package com.lorbedor.data.repository.discussion.impl;

import com.lorbedor.data.model.global.GlobalEntity;
import com.lorbedor.data.net.common.proxy.ApiServiceProxy;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DiscussionRepositoryImpl_Factory implements Factory<DiscussionRepositoryImpl> {
  private final Provider<ApiServiceProxy> serviceProxyProvider;

  private final Provider<GlobalEntity> globalEntityProvider;

  public DiscussionRepositoryImpl_Factory(
      Provider<ApiServiceProxy> serviceProxyProvider,
      Provider<GlobalEntity> globalEntityProvider) {
    // Java assert runs only when the JVM enables assertions; otherwise a null provider fails
    // later, at get().
    assert serviceProxyProvider != null;
    this.serviceProxyProvider = serviceProxyProvider;
    assert globalEntityProvider != null;
    this.globalEntityProvider = globalEntityProvider;
  }

  @Override
  public DiscussionRepositoryImpl get() {    
    // Both providers are queried on every call, so their own scoping decides whether instances are
    // shared.
    return new DiscussionRepositoryImpl(serviceProxyProvider.get(), globalEntityProvider.get());
  }

  public static Factory<DiscussionRepositoryImpl> create(
      Provider<ApiServiceProxy> serviceProxyProvider,
      Provider<GlobalEntity> globalEntityProvider) {    
    return new DiscussionRepositoryImpl_Factory(serviceProxyProvider, globalEntityProvider);
  }
}
