/*
 * Builds the ISocketManager by fetching eleven dependencies, from the Application and chat data
 * source through IAppParam and IAppUrl, and passing them all to UtilModule.provideSocketManager in
 * one call. Several of those providers build further objects on demand. The upload manager pulls
 * in the uploader, which pulls in the Qiniu repository and data source, and the network manager
 * and res util read the application context or the Application. Whether repeated get() calls share
 * a socket manager depends on scoping outside this class.
 */
package com.lorbedor.presentation.common.di.module;

import android.app.Application;

import com.lorbedor.data.cache.source.chat.IChatDataSource;
import com.lorbedor.data.model.global.GlobalEntity;
import com.lorbedor.data.net.common.IAppParam;
import com.lorbedor.data.net.common.IAppUrl;
import com.lorbedor.data.net.common.proxy.ApiServiceProxy;
import com.lorbedor.data.util.INetworkManager;
import com.lorbedor.data.util.IResUtil;
import com.lorbedor.domain.interactor.download.IDownloadInteractor;
import com.lorbedor.domain.viewdata.util.IPreferenceManager;
import com.lorbedor.presentation.util.qiniu.IQiNiuUploadManager;
import com.lorbedor.presentation.util.socket.ISocketManager;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Factory for the socket manager. Each get() collects the eleven dependencies, building any of
 * them that don't exist yet, and calls provideSocketManager.
 */
public final class UtilModule_ProvideSocketManagerFactory implements Factory<ISocketManager> {
  private final UtilModule module;

  /**
   * Within UtilComponent this is LorbedorApp.getInstance(), read on each get(); a null there
   * aborts the whole build before any other dependency is fetched.
   */
  private final Provider<Application> applicationProvider;

  private final Provider<IChatDataSource> chatDataSourceProvider;

  private final Provider<GlobalEntity> globalEntityProvider;

  private final Provider<IDownloadInteractor> downloadInteractorProvider;

  /**
   * Fetching this can build an IQiNiuUploader, and with it the Qiniu repository and data source,
   * before the socket manager exists.
   */
  private final Provider<IQiNiuUploadManager> qiNiuUploadManagerProvider;

  private final Provider<INetworkManager> networkManagerProvider;

  /**
   * ApiServiceProxy is likewise a concrete type; the socket manager receives whatever instance its
   * binding supplies on each get().
   */
  private final Provider<ApiServiceProxy> proxyProvider;

  private final Provider<IPreferenceManager> preferenceManagerProvider;

  private final Provider<IResUtil> resUtilProvider;

  private final Provider<IAppParam> appParamProvider;

  private final Provider<IAppUrl> appUrlProvider;

  /**
   * Every parameter has a different Provider type, so swapping two arguments fails to compile. The
   * asserts run only with Java assertions on, so otherwise a null provider surfaces only at get().
   */
  public UtilModule_ProvideSocketManagerFactory(UtilModule module, Provider<Application> applicationProvider, Provider<IChatDataSource> chatDataSourceProvider, Provider<GlobalEntity> globalEntityProvider, Provider<IDownloadInteractor> downloadInteractorProvider, Provider<IQiNiuUploadManager> qiNiuUploadManagerProvider, Provider<INetworkManager> networkManagerProvider, Provider<ApiServiceProxy> proxyProvider, Provider<IPreferenceManager> preferenceManagerProvider, Provider<IResUtil> resUtilProvider, Provider<IAppParam> appParamProvider, Provider<IAppUrl> appUrlProvider) {
    assert module != null;
    this.module = module;
    assert applicationProvider != null;
    this.applicationProvider = applicationProvider;
    assert chatDataSourceProvider != null;
    this.chatDataSourceProvider = chatDataSourceProvider;
    assert globalEntityProvider != null;
    this.globalEntityProvider = globalEntityProvider;
    assert downloadInteractorProvider != null;
    this.downloadInteractorProvider = downloadInteractorProvider;
    assert qiNiuUploadManagerProvider != null;
    this.qiNiuUploadManagerProvider = qiNiuUploadManagerProvider;
    assert networkManagerProvider != null;
    this.networkManagerProvider = networkManagerProvider;
    assert proxyProvider != null;
    this.proxyProvider = proxyProvider;
    assert preferenceManagerProvider != null;
    this.preferenceManagerProvider = preferenceManagerProvider;
    assert resUtilProvider != null;
    this.resUtilProvider = resUtilProvider;
    assert appParamProvider != null;
    this.appParamProvider = appParamProvider;
    assert appUrlProvider != null;
    this.appUrlProvider = appUrlProvider;
  }

  @Override
  public ISocketManager get() {
    // Arguments are evaluated left to right in field order, so an exception from any provider
    // stops the later ones from being fetched and no socket manager is built. A null from
    // provideSocketManager becomes the exception below.
    ISocketManager provided = module.provideSocketManager(applicationProvider.get(), chatDataSourceProvider.get(), globalEntityProvider.get(), downloadInteractorProvider.get(), qiNiuUploadManagerProvider.get(), networkManagerProvider.get(), proxyProvider.get(), preferenceManagerProvider.get(), resUtilProvider.get(), appParamProvider.get(), appUrlProvider.get());
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<ISocketManager> create(UtilModule module, Provider<Application> applicationProvider, Provider<IChatDataSource> chatDataSourceProvider, Provider<GlobalEntity> globalEntityProvider, Provider<IDownloadInteractor> downloadInteractorProvider, Provider<IQiNiuUploadManager> qiNiuUploadManagerProvider, Provider<INetworkManager> networkManagerProvider, Provider<ApiServiceProxy> proxyProvider, Provider<IPreferenceManager> preferenceManagerProvider, Provider<IResUtil> resUtilProvider, Provider<IAppParam> appParamProvider, Provider<IAppUrl> appUrlProvider) {
    // create() takes the same twelve arguments in the same order as the constructor and only
    // forwards them.
    return new UtilModule_ProvideSocketManagerFactory(module, applicationProvider, chatDataSourceProvider, globalEntityProvider, downloadInteractorProvider, qiNiuUploadManagerProvider, networkManagerProvider, proxyProvider, preferenceManagerProvider, resUtilProvider, appParamProvider, appUrlProvider);
  }
}
