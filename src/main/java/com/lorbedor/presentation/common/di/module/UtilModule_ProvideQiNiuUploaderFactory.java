/*
 * Builds the IQiNiuUploader by passing the Qiniu repository and data source to
 * UtilModule.provideQiNiuUploader, and fetches both on every get(). The upload manager factory
 * depends on this result, and through it so does the socket manager factory.
 */
package com.lorbedor.presentation.common.di.module;

import com.lorbedor.data.cache.source.qiniu.IQiNiuDataSource;
import com.lorbedor.data.repository.qiniu.IQiNiuRepository;
import com.lorbedor.domain.interactor.qiniu.IQiNiuUploader;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Factory for the Qiniu uploader, built from the Qiniu repository and data source.
 */
public final class UtilModule_ProvideQiNiuUploaderFactory implements Factory<IQiNiuUploader> {
  private final UtilModule module;

  /**
   * Within UtilComponent these two providers yield the same bindings that qiNiuRepository() and
   * qiNiuDataSource() expose.
   */
  private final Provider<IQiNiuRepository> qiNiuRepositoryProvider;

  private final Provider<IQiNiuDataSource> qiNiuDataSourceProvider;

  public UtilModule_ProvideQiNiuUploaderFactory(UtilModule module, Provider<IQiNiuRepository> qiNiuRepositoryProvider, Provider<IQiNiuDataSource> qiNiuDataSourceProvider) {
    assert module != null;
    this.module = module;
    assert qiNiuRepositoryProvider != null;
    this.qiNiuRepositoryProvider = qiNiuRepositoryProvider;
    assert qiNiuDataSourceProvider != null;
    this.qiNiuDataSourceProvider = qiNiuDataSourceProvider;
  }

  @Override
  public IQiNiuUploader get() {
    // The repository is fetched first and the data source second. An exception from either stops
    // the call before the module runs, and a null result from the module becomes a
    // NullPointerException.
    IQiNiuUploader provided = module.provideQiNiuUploader(qiNiuRepositoryProvider.get(), qiNiuDataSourceProvider.get());
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<IQiNiuUploader> create(UtilModule module, Provider<IQiNiuRepository> qiNiuRepositoryProvider, Provider<IQiNiuDataSource> qiNiuDataSourceProvider) {
    return new UtilModule_ProvideQiNiuUploaderFactory(module, qiNiuRepositoryProvider, qiNiuDataSourceProvider);
  }
}
