/*
 * Produces the IDownloadDialogUtil binding. get() asks its provider for the
 * DownloadDialogUtilImpl, passes it through UtilModule.provideDownloadDialogUtil and rejects a
 * null result.
 */
package com.lorbedor.presentation.common.di.module;

import com.lorbedor.presentation.util.downloaddialog.DownloadDialogUtilImpl;
import com.lorbedor.presentation.util.downloaddialog.IDownloadDialogUtil;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UtilModule_ProvideDownloadDialogUtilFactory implements Factory<IDownloadDialogUtil> {
  private final UtilModule module;

  private final Provider<DownloadDialogUtilImpl> downloadDialogUtilProvider;

  public UtilModule_ProvideDownloadDialogUtilFactory(UtilModule module,
      Provider<DownloadDialogUtilImpl> downloadDialogUtilProvider) {
    // Assertions run only when enabled. With them off, a null argument surfaces later as a
    // NullPointerException inside get().
    assert module != null;
    this.module = module;
    assert downloadDialogUtilProvider != null;
    this.downloadDialogUtilProvider = downloadDialogUtilProvider;
  }

  @Override
  public IDownloadDialogUtil get() {
    // Each call fetches the value from the provider and runs the module method again; nothing is
    // cached here.
    IDownloadDialogUtil provided = module.provideDownloadDialogUtil(downloadDialogUtilProvider.get());
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<IDownloadDialogUtil> create(UtilModule module,
      Provider<DownloadDialogUtilImpl> downloadDialogUtilProvider) {
    return new UtilModule_ProvideDownloadDialogUtilFactory(module, downloadDialogUtilProvider);
  }
}
