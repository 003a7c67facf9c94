/*
 * Supplies the upgrade repository interface by taking an UpgradeRepositoryImpl from its provider
 * and passing it to RepositoryModule.provideUpgradeRepository, which returns it as
 * IUpgradeRepository. No instance is kept, so every get() repeats both calls.
 */
package com.lorbedor.data.di.module;

import com.lorbedor.data.repository.upgrade.IUpgradeRepository;
import com.lorbedor.data.repository.upgrade.impl.UpgradeRepositoryImpl;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RepositoryModule_ProvideUpgradeRepositoryFactory implements Factory<IUpgradeRepository> {
  private final RepositoryModule module;

  private final Provider<UpgradeRepositoryImpl> upgradeRepositoryProvider;

  public RepositoryModule_ProvideUpgradeRepositoryFactory(RepositoryModule module, Provider<UpgradeRepositoryImpl> upgradeRepositoryProvider) {  
    // These checks run only when assertions are enabled; otherwise a null provider shows up at the
    // first get().
    assert module != null;
    this.module = module;
    assert upgradeRepositoryProvider != null;
    this.upgradeRepositoryProvider = upgradeRepositoryProvider;
  }

  @Override
  public IUpgradeRepository get() {  
    // The implementation comes from its own provider; this factory adds no arguments of its own.
    IUpgradeRepository provided = module.provideUpgradeRepository(upgradeRepositoryProvider.get());
    // Rejecting null here means no caller is ever given a null upgrade repository.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<IUpgradeRepository> create(RepositoryModule module, Provider<UpgradeRepositoryImpl> upgradeRepositoryProvider) {  
    return new RepositoryModule_ProvideUpgradeRepositoryFactory(module, upgradeRepositoryProvider);
  }
}
