/*
 * Adapts provideDiapatchViewData to a Factory. Each get() resolves an IQiNiuRepository from its
 * Provider, passes it to the module and returns the DispatchViewData after a null check.
 */
package com.lorbedor.domain.common.di.module;

import com.lorbedor.data.repository.qiniu.IQiNiuRepository;
import com.lorbedor.domain.viewdata.dispatch.DispatchViewData;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ViewDataModule_ProvideDiapatchViewDataFactory implements Factory<DispatchViewData> {
  private final ViewDataModule module;
  private final Provider<IQiNiuRepository> qiNiuRepositoryProvider;

  public ViewDataModule_ProvideDiapatchViewDataFactory(ViewDataModule module, Provider<IQiNiuRepository> qiNiuRepositoryProvider) {  
    assert module != null;
    this.module = module;
    assert qiNiuRepositoryProvider != null;
    this.qiNiuRepositoryProvider = qiNiuRepositoryProvider;
  }

  @Override 
  public DispatchViewData get() {  
    // The repository provider is queried on every call, so whether the same repository comes back
    // depends on that binding's scope.
    DispatchViewData provided = module.provideDiapatchViewData(qiNiuRepositoryProvider.get());
    // A null result from the module becomes a NullPointerException here.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<DispatchViewData> create(ViewDataModule module, Provider<IQiNiuRepository> qiNiuRepositoryProvider) {  
    return new ViewDataModule_ProvideDiapatchViewDataFactory(module, qiNiuRepositoryProvider);
  }
}
