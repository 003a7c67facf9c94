/*
 * Dagger factory for OauthViewData: get() takes an IOauthRepository from its provider, passes it
 * to ViewDataModule.provideOauthViewData and returns the result, failing fast on null.
 */
package com.lorbedor.domain.common.di.module;

import com.lorbedor.data.repository.oauth.IOauthRepository;
import com.lorbedor.domain.viewdata.login.OauthViewData;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Wraps provideOauthViewData. No instance is retained, so each get() returns a new OauthViewData.
 */
public final class ViewDataModule_ProvideOauthViewDataFactory implements Factory<OauthViewData> {
  private final ViewDataModule module;
  private final Provider<IOauthRepository> oauthRepositoryProvider;

  public ViewDataModule_ProvideOauthViewDataFactory(ViewDataModule module, Provider<IOauthRepository> oauthRepositoryProvider) {  
    // Java assertions are off by default, so these checks may not run and a null can slip through
    // until get().
    assert module != null;
    this.module = module;
    assert oauthRepositoryProvider != null;
    this.oauthRepositoryProvider = oauthRepositoryProvider;
  }

  @Override 
  public OauthViewData get() {  
    // Each get() asks the provider again, so a new repository comes back only if that provider
    // makes one.
    OauthViewData provided = module.provideOauthViewData(oauthRepositoryProvider.get());
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<OauthViewData> create(ViewDataModule module, Provider<IOauthRepository> oauthRepositoryProvider) {  
    return new ViewDataModule_ProvideOauthViewDataFactory(module, oauthRepositoryProvider);
  }
}
