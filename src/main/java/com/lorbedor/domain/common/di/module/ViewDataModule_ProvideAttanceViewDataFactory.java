/*
 * Wraps provideAttanceViewData as a Factory. On every get(), it asks the stored Provider for an
 * IAttanceServiceRepository, passes that to the module and returns the result after a null check.
 */
package com.lorbedor.domain.common.di.module;

import com.lorbedor.data.repository.attanceconfig.IAttanceServiceRepository;
import com.lorbedor.domain.viewdata.attanceconfig.AttanceViewData;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ViewDataModule_ProvideAttanceViewDataFactory implements Factory<AttanceViewData> {
  private final ViewDataModule module;
  private final Provider<IAttanceServiceRepository> attanceServiceRepositoryProvider;

  public ViewDataModule_ProvideAttanceViewDataFactory(ViewDataModule module, Provider<IAttanceServiceRepository> attanceServiceRepositoryProvider) {  
    assert module != null;
    this.module = module;
    assert attanceServiceRepositoryProvider != null;
    this.attanceServiceRepositoryProvider = attanceServiceRepositoryProvider;
  }

  @Override 
  public AttanceViewData get() {  
    // Every get() calls the module again, so this class does no caching of its own; reuse within
    // the activity scope is left to the component that holds it.
    AttanceViewData provided = module.provideAttanceViewData(attanceServiceRepositoryProvider.get());
    // Turns a null from the module into a NullPointerException at the point of provision.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<AttanceViewData> create(ViewDataModule module, Provider<IAttanceServiceRepository> attanceServiceRepositoryProvider) {  
    return new ViewDataModule_ProvideAttanceViewDataFactory(module, attanceServiceRepositoryProvider);
  }
}
