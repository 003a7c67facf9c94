/*
 * Builds DownloadDialogUtilImpl for dependency injection by pulling an interactor and a toastor
 * from their Providers. create wraps the two providers in a factory, and each get asks both
 * providers again and constructs a fresh instance, so this factory keeps no instance of its own.
 */
package com.lorbedor.presentation.util.downloaddialog;

import com.lorbedor.domain.interactor.download.IDownloadInteractor;
import com.lorbedor.presentation.util.toast.IToastor;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DownloadDialogUtilImpl_Factory implements Factory<DownloadDialogUtilImpl> {
  private final Provider<IDownloadInteractor> downloadUploadInteractorProvider;
  private final Provider<IToastor> toastorProvider;

  public DownloadDialogUtilImpl_Factory(
      Provider<IDownloadInteractor> downloadUploadInteractorProvider,
      Provider<IToastor> toastorProvider) {
    // These checks run only when the JVM has assertions enabled; otherwise a null provider is
    // stored and throws only when get is called.
    assert downloadUploadInteractorProvider != null;
    this.downloadUploadInteractorProvider = downloadUploadInteractorProvider;
    assert toastorProvider != null;
    this.toastorProvider = toastorProvider;
  }

  @Override
  public DownloadDialogUtilImpl get() {
    return new DownloadDialogUtilImpl(
        downloadUploadInteractorProvider.get(), toastorProvider.get());
  }

  public static Factory<DownloadDialogUtilImpl> create(
      Provider<IDownloadInteractor> downloadUploadInteractorProvider,
      Provider<IToastor> toastorProvider) {
    return new DownloadDialogUtilImpl_Factory(downloadUploadInteractorProvider, toastorProvider);
  }
}
