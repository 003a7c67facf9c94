/*
 * Dagger factory for AmbassadorData: get() fetches an IAmbassadorRepository from its provider,
 * passes it to ViewDataModule.provideAmbassadorData and returns the result, rejecting null.
 */
package com.lorbedor.domain.common.di.module;

import com.lorbedor.data.repository.share.IAmbassadorRepository;
import com.lorbedor.domain.viewdata.share.AmbassadorData;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Wraps provideAmbassadorData. No instance is retained, so each get() returns a new AmbassadorData.
 */
public final class ViewDataModule_ProvideAmbassadorDataFactory implements Factory<AmbassadorData> {
  private final ViewDataModule module;
  private final Provider<IAmbassadorRepository> repositoryProvider;

  public ViewDataModule_ProvideAmbassadorDataFactory(ViewDataModule module, Provider<IAmbassadorRepository> repositoryProvider) {  
    // The assert is checked only when Java assertions are enabled. Without them a null is stored
    // and fails later, at get().
    assert module != null;
    this.module = module;
    assert repositoryProvider != null;
    this.repositoryProvider = repositoryProvider;
  }

  @Override 
  public AmbassadorData get() {  
    // The repository is requested anew on each get(), so its provider's scope decides whether
    // calls share one.
    AmbassadorData provided = module.provideAmbassadorData(repositoryProvider.get());
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<AmbassadorData> create(ViewDataModule module, Provider<IAmbassadorRepository> repositoryProvider) {  
    return new ViewDataModule_ProvideAmbassadorDataFactory(module, repositoryProvider);
  }
}
