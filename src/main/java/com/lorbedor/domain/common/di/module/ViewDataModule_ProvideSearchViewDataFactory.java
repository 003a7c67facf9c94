/*
 * Dagger factory for SearchViewData: get() takes an ISearchRepository from its provider and
 * returns ViewDataModule.provideSearchViewData's result for it. SearchRepositoryImpl is one class
 * that implements that interface. get() throws if the result is null.
 */
package com.lorbedor.domain.common.di.module;

import com.lorbedor.data.repository.search.ISearchRepository;
import com.lorbedor.domain.viewdata.search.SearchViewData;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Wraps provideSearchViewData. No instance is retained, so each get() returns a new SearchViewData.
 */
public final class ViewDataModule_ProvideSearchViewDataFactory implements Factory<SearchViewData> {
  private final ViewDataModule module;
  private final Provider<ISearchRepository> repositoryProvider;

  public ViewDataModule_ProvideSearchViewDataFactory(ViewDataModule module, Provider<ISearchRepository> repositoryProvider) {  
    // Takes effect only with assertions enabled. Otherwise a null fails at get().
    assert module != null;
    this.module = module;
    assert repositoryProvider != null;
    this.repositoryProvider = repositoryProvider;
  }

  @Override 
  public SearchViewData get() {  
    // The repository is fetched from its provider every time, so whether calls share one depends
    // on that provider's scope.
    SearchViewData provided = module.provideSearchViewData(repositoryProvider.get());
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  /**
   * Builds the factory as the constructor does.
   */
  public static Factory<SearchViewData> create(ViewDataModule module, Provider<ISearchRepository> repositoryProvider) {  
    return new ViewDataModule_ProvideSearchViewDataFactory(module, repositoryProvider);
  }
}
