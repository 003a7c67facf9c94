/*
 * Adapts ViewDataModule.provideApplicationViewData to Dagger's Factory interface. It keeps the
 * module and one Provider per parameter, and each get() pulls values from those providers, calls
 * the module method and rejects a null result. The static create method is how a component builds
 * it.
 */
package com.lorbedor.domain.common.di.module;

import com.lorbedor.data.cache.source.app.IApplicationDataSource;
import com.lorbedor.data.repository.app.IApplicationRepository;
import com.lorbedor.domain.viewdata.app.ApplicationViewData;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ViewDataModule_ProvideApplicationViewDataFactory implements Factory<ApplicationViewData> {
  private final ViewDataModule module;
  private final Provider<IApplicationDataSource> applicationDataSourceProvider;
  private final Provider<IApplicationRepository> applicationRepositoryProvider;

  public ViewDataModule_ProvideApplicationViewDataFactory(ViewDataModule module, Provider<IApplicationDataSource> applicationDataSourceProvider, Provider<IApplicationRepository> applicationRepositoryProvider) {  
    // These asserts run only when the JVM has assertions enabled; otherwise a null argument is
    // stored and fails later, inside get().
    assert module != null;
    this.module = module;
    assert applicationDataSourceProvider != null;
    this.applicationDataSourceProvider = applicationDataSourceProvider;
    assert applicationRepositoryProvider != null;
    this.applicationRepositoryProvider = applicationRepositoryProvider;
  }

  @Override 
  public ApplicationViewData get() {  
    ApplicationViewData provided = module.provideApplicationViewData(applicationDataSourceProvider.get(), applicationRepositoryProvider.get());
    // The module method is not marked @Nullable, so a null result becomes an immediate
    // NullPointerException instead of reaching an injection site.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  /**
   * Returns the interface type, so callers depend only on Factory and not on this class.
   */
  public static Factory<ApplicationViewData> create(ViewDataModule module, Provider<IApplicationDataSource> applicationDataSourceProvider, Provider<IApplicationRepository> applicationRepositoryProvider) {  
    return new ViewDataModule_ProvideApplicationViewDataFactory(module, applicationDataSourceProvider, applicationRepositoryProvider);
  }
}
