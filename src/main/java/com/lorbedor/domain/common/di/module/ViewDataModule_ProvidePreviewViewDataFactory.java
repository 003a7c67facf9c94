/*
 * Dagger factory for PreviewViewData. Unlike its siblings it depends on a data source,
 * IPreviewDataSource, rather than a repository. get() passes that source to
 * ViewDataModule.providePreviewViewData and returns the result, rejecting null.
 */
package com.lorbedor.domain.common.di.module;

import com.lorbedor.data.cache.source.preview.IPreviewDataSource;
import com.lorbedor.domain.viewdata.preview.PreviewViewData;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Wraps providePreviewViewData. No instance is retained, so each get() returns a new PreviewViewData.
 */
public final class ViewDataModule_ProvidePreviewViewDataFactory implements Factory<PreviewViewData> {
  private final ViewDataModule module;
  private final Provider<IPreviewDataSource> previewDataSourceProvider;

  public ViewDataModule_ProvidePreviewViewDataFactory(ViewDataModule module, Provider<IPreviewDataSource> previewDataSourceProvider) {  
    // Asserts run only with assertions enabled, so a null may be stored and fail at get().
    assert module != null;
    this.module = module;
    assert previewDataSourceProvider != null;
    this.previewDataSourceProvider = previewDataSourceProvider;
  }

  @Override 
  public PreviewViewData get() {  
    // The data source is requested from its provider on every get().
    PreviewViewData provided = module.providePreviewViewData(previewDataSourceProvider.get());
    if (provided == null) {
      // Turns a null from the module into an immediate error instead of injecting null.
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<PreviewViewData> create(ViewDataModule module, Provider<IPreviewDataSource> previewDataSourceProvider) {  
    return new ViewDataModule_ProvidePreviewViewDataFactory(module, previewDataSourceProvider);
  }
}
