/*
 * Produces the IDownloadInteractor binding. get() obtains DownloadInteractorImpl from its provider
 * and returns it through UtilModule.provideDownloadInteractor, which hands the same object back
 * under the interface type.
 */
package com.lorbedor.presentation.common.di.module;

import com.lorbedor.domain.interactor.download.DownloadInteractorImpl;
import com.lorbedor.domain.interactor.download.IDownloadInteractor;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UtilModule_ProvideDownloadInteractorFactory implements Factory<IDownloadInteractor> {
  private final UtilModule module;

  private final Provider<DownloadInteractorImpl> downloadUploadInteractorProvider;

  public UtilModule_ProvideDownloadInteractorFactory(UtilModule module,
      Provider<DownloadInteractorImpl> downloadUploadInteractorProvider) {
    // Assertions run only when enabled. With them off, a null provider is kept and fails later,
    // when get() dereferences it.
    assert module != null;
    this.module = module;
    assert downloadUploadInteractorProvider != null;
    this.downloadUploadInteractorProvider = downloadUploadInteractorProvider;
  }

  @Override
  public IDownloadInteractor get() {
    // Nothing is cached: repeated calls repeat both the provider lookup and the module call.
    IDownloadInteractor provided = module.provideDownloadInteractor(downloadUploadInteractorProvider.get());
    // A null from the module method is reported at once instead of being injected.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<IDownloadInteractor> create(UtilModule module,
      Provider<DownloadInteractorImpl> downloadUploadInteractorProvider) {
    return new UtilModule_ProvideDownloadInteractorFactory(module, downloadUploadInteractorProvider);
  }
}
