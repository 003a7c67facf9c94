/*
 * Supplies UpgradeRepositoryImpl instances for dependency injection from a single ApiServiceProxy
 * provider. Each get call builds a new repository.
 */
package com.lorbedor.data.repository.upgrade.impl;

import com.lorbedor.data.net.common.proxy.ApiServiceProxy;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UpgradeRepositoryImpl_Factory implements Factory<UpgradeRepositoryImpl> {
  private final Provider<ApiServiceProxy> proxyProvider;

  public UpgradeRepositoryImpl_Factory(Provider<ApiServiceProxy> proxyProvider) {
    // This check runs only with assertions enabled; otherwise a null provider fails on the first
    // get.
    assert proxyProvider != null;
    this.proxyProvider = proxyProvider;
  }

  @Override
  public UpgradeRepositoryImpl get() {
    return new UpgradeRepositoryImpl(proxyProvider.get());
  }

  public static Factory<UpgradeRepositoryImpl> create(Provider<ApiServiceProxy> proxyProvider) {
    return new UpgradeRepositoryImpl_Factory(proxyProvider);
  }
}
