/*
 * Supplies APKViewData by combining an APK repository and an app data source. The module and both
 * providers are captured by create or the constructor; each get() draws a value from each
 * provider, apkRepositoryProvider first, and hands them to the module's providerAPKViewData.
 */
package com.lorbedor.domain.common.di.module;

import com.lorbedor.data.cache.source.app.IAppDataSource;
import com.lorbedor.data.repository.apk.IAPKRepository;
import com.lorbedor.domain.viewdata.apk.APKViewData;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Wraps providerAPKViewData. No instance is retained, so each get() returns a new APKViewData.
 */
public final class ViewDataModule_ProviderAPKViewDataFactory implements Factory<APKViewData> {
  private final ViewDataModule module;
  private final Provider<IAPKRepository> apkRepositoryProvider;
  private final Provider<IAppDataSource> appDataSourceProvider;

  public ViewDataModule_ProviderAPKViewDataFactory(ViewDataModule module, Provider<IAPKRepository> apkRepositoryProvider, Provider<IAppDataSource> appDataSourceProvider) {  
    // These asserts are checked only with assertions enabled; otherwise a null argument is kept
    // and surfaces when get() calls through it.
    assert module != null;
    this.module = module;
    assert apkRepositoryProvider != null;
    this.apkRepositoryProvider = apkRepositoryProvider;
    assert appDataSourceProvider != null;
    this.appDataSourceProvider = appDataSourceProvider;
  }

  @Override 
  public APKViewData get() {  
    APKViewData provided = module.providerAPKViewData(apkRepositoryProvider.get(), appDataSourceProvider.get());
    // A null from providerAPKViewData is turned into a NullPointerException, so get() never
    // returns null.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<APKViewData> create(ViewDataModule module, Provider<IAPKRepository> apkRepositoryProvider, Provider<IAppDataSource> appDataSourceProvider) {  
    return new ViewDataModule_ProviderAPKViewDataFactory(module, apkRepositoryProvider, appDataSourceProvider);
  }
}
