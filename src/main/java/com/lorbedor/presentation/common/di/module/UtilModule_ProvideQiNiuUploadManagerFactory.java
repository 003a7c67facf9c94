/*
 * Builds the IQiNiuUploadManager from an IQiNiuUploader and the Application via
 * UtilModule.provideQiNiuUploadManager. The uploader provider can itself build the uploader from
 * the Qiniu repository and data source, so one get() may construct that whole chain.
 */
package com.lorbedor.presentation.common.di.module;

import android.app.Application;

import com.lorbedor.domain.interactor.qiniu.IQiNiuUploader;
import com.lorbedor.presentation.util.qiniu.IQiNiuUploadManager;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Factory for the Qiniu upload manager. The uploader is fetched before the application, in the
 * order of the module method.
 */
public final class UtilModule_ProvideQiNiuUploadManagerFactory implements Factory<IQiNiuUploadManager> {
  private final UtilModule module;

  /**
   * Within UtilComponent this resolves through the uploader factory, which calls the Qiniu
   * repository and data source providers first.
   */
  private final Provider<IQiNiuUploader> qiNiuUploaderProvider;

  private final Provider<Application> applicationProvider;

  public UtilModule_ProvideQiNiuUploadManagerFactory(UtilModule module, Provider<IQiNiuUploader> qiNiuUploaderProvider, Provider<Application> applicationProvider) {
    assert module != null;
    this.module = module;
    assert qiNiuUploaderProvider != null;
    this.qiNiuUploaderProvider = qiNiuUploaderProvider;
    assert applicationProvider != null;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public IQiNiuUploadManager get() {
    // Java evaluates arguments left to right, so if building the uploader throws, the Application
    // is never fetched and the module is never called.
    IQiNiuUploadManager provided = module.provideQiNiuUploadManager(qiNiuUploaderProvider.get(), applicationProvider.get());
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<IQiNiuUploadManager> create(UtilModule module, Provider<IQiNiuUploader> qiNiuUploaderProvider, Provider<Application> applicationProvider) {
    return new UtilModule_ProvideQiNiuUploadManagerFactory(module, qiNiuUploaderProvider, applicationProvider);
  }
}
