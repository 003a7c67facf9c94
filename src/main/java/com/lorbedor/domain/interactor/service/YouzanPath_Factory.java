/*
 * Builds YouzanPath objects for Dagger: each get() asks the two stored Providers for an
 * IOauthRepository and an IPreferenceManager and passes them to a new YouzanPath, while create()
 * is a static shortcut to the constructor.
 */
package com.lorbedor.domain.interactor.service;

import com.lorbedor.data.repository.oauth.IOauthRepository;
import com.lorbedor.domain.viewdata.util.IPreferenceManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class YouzanPath_Factory implements Factory<YouzanPath> {
  private final Provider<IOauthRepository> oauthRepositoryProvider;

  private final Provider<IPreferenceManager> preferenceManagerProvider;

  public YouzanPath_Factory(
      Provider<IOauthRepository> oauthRepositoryProvider,
      Provider<IPreferenceManager> preferenceManagerProvider) {
    // These null checks run only when JVM assertions are enabled; otherwise a null Provider is
    // stored and get() throws NullPointerException on first use.
    assert oauthRepositoryProvider != null;
    this.oauthRepositoryProvider = oauthRepositoryProvider;
    assert preferenceManagerProvider != null;
    this.preferenceManagerProvider = preferenceManagerProvider;
  }

  @Override
  public YouzanPath get() {
    return new YouzanPath(oauthRepositoryProvider.get(), preferenceManagerProvider.get());
  }

  public static Factory<YouzanPath> create(
      Provider<IOauthRepository> oauthRepositoryProvider,
      Provider<IPreferenceManager> preferenceManagerProvider) {
    return new YouzanPath_Factory(oauthRepositoryProvider, preferenceManagerProvider);
  }
}
