/*
 * Assembles one object graph of database helpers, data sources, network clients, repositories and
 * app-wide managers, and hands its members out through the UtilComponent accessor methods. A
 * Builder collects six module objects, fills any left unset with a default instance, and passes
 * itself to the private constructor, which runs initialize exactly once. initialize links every
 * Provider in dependency order: each wraps a module or class factory together with the providers
 * it needs, and nearly all are wrapped in ScopedProvider, so the first get() builds an instance
 * and later calls return that same instance. Accessors only call get(), so objects are built
 * lazily on the first request, and a request pulls in whatever it depends on first.
 */
package com.lorbedor.presentation.common.di.componet;

import android.app.Application;
import android.content.Context;

import com.lorbedor.data.cache.db.DbHelper;
import com.lorbedor.data.cache.source.app.IAppDataSource;
import com.lorbedor.data.cache.source.app.IApplicationDataSource;
import com.lorbedor.data.cache.source.chat.IChatDataSource;
import com.lorbedor.data.cache.source.company.ICompanyDataSource;
import com.lorbedor.data.cache.source.contact.IContactDataSource;
import com.lorbedor.data.cache.source.group.IGroupDataSource;
import com.lorbedor.data.cache.source.knowledge.IDownloadUploadDataSource;
import com.lorbedor.data.cache.source.preview.IPreviewDataSource;
import com.lorbedor.data.cache.source.qiniu.IQiNiuDataSource;
import com.lorbedor.data.cache.source.register.IRegisterDataSource;
import com.lorbedor.data.cache.source.token.ITokenDataSource;
import com.lorbedor.data.cache.source.user.IUserDataSource;
import com.lorbedor.data.di.module.ApiConfigModule;
import com.lorbedor.data.di.module.ApiConfigModule_ProvideAppParamFactory;
import com.lorbedor.data.di.module.ApiConfigModule_ProvideAppUrlFactory;
import com.lorbedor.data.di.module.ApiServiceModule;
import com.lorbedor.data.di.module.ApiServiceModule_ProvideApiServiceProxyFactory;
import com.lorbedor.data.di.module.ApiServiceModule_ProvideOkHttpClientFactory;
import com.lorbedor.data.di.module.ApiServiceModule_ProvideOkHttpManagerFactory;
import com.lorbedor.data.di.module.ApiServiceModule_ProvideProxyHandlerFactory;
import com.lorbedor.data.di.module.ApiServiceModule_ProvideRetrofitApiFactory;
import com.lorbedor.data.di.module.ApiServiceModule_ProvideTokenRepositoryFactory;
import com.lorbedor.data.di.module.DataSourceModule;
import com.lorbedor.data.di.module.DataSourceModule_ProvideApplicationDataSourceFactory;
import com.lorbedor.data.di.module.DataSourceModule_ProvideChatDataSourceFactory;
import com.lorbedor.data.di.module.DataSourceModule_ProvideCompanyDataSourceFactory;
import com.lorbedor.data.di.module.DataSourceModule_ProvideContactDataSourceFactory;
import com.lorbedor.data.di.module.DataSourceModule_ProvideDbHelperFactory;
import com.lorbedor.data.di.module.DataSourceModule_ProvideDownloadUploadDataSourceFactory;
import com.lorbedor.data.di.module.DataSourceModule_ProvideGroupDataSourceFactory;
import com.lorbedor.data.di.module.DataSourceModule_ProvideIAppDataSourceFactory;
import com.lorbedor.data.di.module.DataSourceModule_ProvidePreviewDataSourceFactory;
import com.lorbedor.data.di.module.DataSourceModule_ProvideQiNiuDataSourceFactory;
import com.lorbedor.data.di.module.DataSourceModule_ProvideRegisterDataSourceFactory;
import com.lorbedor.data.di.module.DataSourceModule_ProvideTokenDataSourceFactory;
import com.lorbedor.data.di.module.DataSourceModule_ProvideUserDataSourceFactory;
import com.lorbedor.data.di.module.RepositoryModule;
import com.lorbedor.data.di.module.RepositoryModule_ProvideApplicationRepositoryFactory;
import com.lorbedor.data.di.module.RepositoryModule_ProvideChatRepositoryFactory;
import com.lorbedor.data.di.module.RepositoryModule_ProvideCompanyRepositoryFactory;
import com.lorbedor.data.di.module.RepositoryModule_ProvideContactRepositoryFactory;
import com.lorbedor.data.di.module.RepositoryModule_ProvideDiscussionRepositoryFactory;
import com.lorbedor.data.di.module.RepositoryModule_ProvideDownloadRepositoryFactory;
import com.lorbedor.data.di.module.RepositoryModule_ProvideGroupRepositoryFactory;
import com.lorbedor.data.di.module.RepositoryModule_ProvideIAmbassadorRepositoryFactory;
import com.lorbedor.data.di.module.RepositoryModule_ProvideInvitationRepositoryFactory;
import com.lorbedor.data.di.module.RepositoryModule_ProvideKnowledgeRepositoryFactory;
import com.lorbedor.data.di.module.RepositoryModule_ProvideMessageRepositoryFactory;
import com.lorbedor.data.di.module.RepositoryModule_ProvideOauthRepositoryFactory;
import com.lorbedor.data.di.module.RepositoryModule_ProvidePassportRepositoryFactory;
import com.lorbedor.data.di.module.RepositoryModule_ProvidePostRepositoryFactory;
import com.lorbedor.data.di.module.RepositoryModule_ProvideQiNiuRepositoryFactory;
import com.lorbedor.data.di.module.RepositoryModule_ProvideRegisterRepositoryFactory;
import com.lorbedor.data.di.module.RepositoryModule_ProvideRoleRepositoryFactory;
import com.lorbedor.data.di.module.RepositoryModule_ProvideScheduleRepositoryFactory;
import com.lorbedor.data.di.module.RepositoryModule_ProvideSearchRepositoryFactory;
import com.lorbedor.data.di.module.RepositoryModule_ProvideTaskRepositoryFactory;
import com.lorbedor.data.di.module.RepositoryModule_ProvideUpgradeRepositoryFactory;
import com.lorbedor.data.di.module.RepositoryModule_ProvideUserRepositoryFactory;
import com.lorbedor.data.di.module.RepositoryModule_ProvideWorksheetRepositoryFactory;
import com.lorbedor.data.di.module.RepositoryModule_ProviderAPKRepositoryFactory;
import com.lorbedor.data.di.module.RepositoryModule_ProviderWorkflowRepositoryFactory;
import com.lorbedor.data.model.global.GlobalEntity;
import com.lorbedor.data.model.global.GlobalEntity_Factory;
import com.lorbedor.data.net.common.IAppParam;
import com.lorbedor.data.net.common.IAppUrl;
import com.lorbedor.data.net.common.proxy.ApiServiceProxy;
import com.lorbedor.data.net.common.proxy.ProxyHandler;
import com.lorbedor.data.repository.apk.IAPKRepository;
import com.lorbedor.data.repository.app.IApplicationRepository;
import com.lorbedor.data.repository.chat.IChatRepository;
import com.lorbedor.data.repository.company.ICompanyRepository;
import com.lorbedor.data.repository.contact.IContactRepository;
import com.lorbedor.data.repository.discussion.IDiscussionRepository;
import com.lorbedor.data.repository.download.IDownloadRepository;
import com.lorbedor.data.repository.download.impl.DownloadRepositoryImpl;
import com.lorbedor.data.repository.download.impl.DownloadRepositoryImpl_Factory;
import com.lorbedor.data.repository.group.IGroupRepository;
import com.lorbedor.data.repository.invitation.IInvitationRepository;
import com.lorbedor.data.repository.knowledge.IKnowledgeRepository;
import com.lorbedor.data.repository.message.IMessageRepository;
import com.lorbedor.data.repository.oauth.IOauthRepository;
import com.lorbedor.data.repository.passport.IPassportRepository;
import com.lorbedor.data.repository.post.IPostRepository;
import com.lorbedor.data.repository.qiniu.IQiNiuRepository;
import com.lorbedor.data.repository.register.IRegisterRepository;
import com.lorbedor.data.repository.role.IRoleRepository;
import com.lorbedor.data.repository.schedule.IScheduleRepository;
import com.lorbedor.data.repository.search.ISearchRepository;
import com.lorbedor.data.repository.share.IAmbassadorRepository;
import com.lorbedor.data.repository.task.ITaskRepository;
import com.lorbedor.data.repository.task.impl.TaskRepositoryImpl;
import com.lorbedor.data.repository.task.impl.TaskRepositoryImpl_Factory;
import com.lorbedor.data.repository.token.ITokenRepository;
import com.lorbedor.data.repository.upgrade.IUpgradeRepository;
import com.lorbedor.data.repository.upgrade.impl.UpgradeRepositoryImpl;
import com.lorbedor.data.repository.upgrade.impl.UpgradeRepositoryImpl_Factory;
import com.lorbedor.data.repository.user.IUserRepository;
import com.lorbedor.data.repository.workflow.IWorkflowRepository;
import com.lorbedor.data.repository.worksheet.IWorksheetRepository;
import com.lorbedor.data.util.IMDGlobalManager;
import com.lorbedor.data.util.INetworkManager;
import com.lorbedor.data.util.IOkHttpManager;
import com.lorbedor.data.util.IResUtil;
import com.lorbedor.domain.interactor.download.DownloadInteractorImpl;
import com.lorbedor.domain.interactor.download.DownloadInteractorImpl_Factory;
import com.lorbedor.domain.interactor.download.IDownloadInteractor;
import com.lorbedor.domain.interactor.qiniu.IQiNiuUploader;
import com.lorbedor.domain.viewdata.util.IPreferenceManager;
import com.lorbedor.presentation.common.di.module.FakeApplicationModule;
import com.lorbedor.presentation.common.di.module.FakeApplicationModule_ProvideApplicationFactory;
import com.lorbedor.presentation.common.di.module.FakeApplicationModule_ProvideContextFactory;
import com.lorbedor.presentation.common.di.module.UtilModule;
import com.lorbedor.presentation.common.di.module.UtilModule_ProvideAppUtilFactory;
import com.lorbedor.presentation.common.di.module.UtilModule_ProvideAudioManagerFactory;
import com.lorbedor.presentation.common.di.module.UtilModule_ProvideCardLoaderFactory;
import com.lorbedor.presentation.common.di.module.UtilModule_ProvideDownloadDialogUtilFactory;
import com.lorbedor.presentation.common.di.module.UtilModule_ProvideDownloadInteractorFactory;
import com.lorbedor.presentation.common.di.module.UtilModule_ProvideKF5ManagerFactory;
import com.lorbedor.presentation.common.di.module.UtilModule_ProvideMDGlobalManagerFactory;
import com.lorbedor.presentation.common.di.module.UtilModule_ProvideNetworkManagerFactory;
import com.lorbedor.presentation.common.di.module.UtilModule_ProvideNotificationManagerFactory;
import com.lorbedor.presentation.common.di.module.UtilModule_ProvidePollingManagerFactory;
import com.lorbedor.presentation.common.di.module.UtilModule_ProvidePreferenceManagerFactory;
import com.lorbedor.presentation.common.di.module.UtilModule_ProvidePushManagerFactory;
import com.lorbedor.presentation.common.di.module.UtilModule_ProvideQiNiuUploadManagerFactory;
import com.lorbedor.presentation.common.di.module.UtilModule_ProvideQiNiuUploaderFactory;
import com.lorbedor.presentation.common.di.module.UtilModule_ProvideResUtilFactory;
import com.lorbedor.presentation.common.di.module.UtilModule_ProvideSocketManagerFactory;
import com.lorbedor.presentation.common.di.module.UtilModule_ProvideToastorFactory;
import com.lorbedor.presentation.common.di.module.UtilModule_ProvideUpgradeManagerFactory;
import com.lorbedor.presentation.common.di.module.UtilModule_ProvideVideoCacheFactory;
import com.lorbedor.presentation.util.app.IAppUtil;
import com.lorbedor.presentation.util.audio.IAudioManager;
import com.lorbedor.presentation.util.cardloader.ICardLoader;
import com.lorbedor.presentation.util.downloaddialog.DownloadDialogUtilImpl;
import com.lorbedor.presentation.util.downloaddialog.DownloadDialogUtilImpl_Factory;
import com.lorbedor.presentation.util.downloaddialog.IDownloadDialogUtil;
import com.lorbedor.presentation.util.kf5.IKF5Manager;
import com.lorbedor.presentation.util.notification.INotificationManager;
import com.lorbedor.presentation.util.polling.IPollingManager;
import com.lorbedor.presentation.util.push.IPushManager;
import com.lorbedor.presentation.util.qiniu.IQiNiuUploadManager;
import com.lorbedor.presentation.util.socket.ISocketManager;
import com.lorbedor.presentation.util.toast.IToastor;
import com.lorbedor.presentation.util.upgrade.IUpgradeManager;
import com.lorbedor.presentation.util.video.VideoCacheServer;

import dagger.internal.ScopedProvider;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

/**
 * Holds one Provider field per binding. Every field is set in initialize and never reassigned, so
 * each scoped object is unique per component instance, not per process: two components built
 * separately each hold their own GlobalEntity, DbHelper, OkHttpClient and so on.
 */
public final class DaggerUtilComponent implements UtilComponent {
  private Provider<ApiServiceProxy> provideApiServiceProxyProvider;

  private Provider<IAppParam> provideAppParamProvider;

  private Provider<IAppUrl> provideAppUrlProvider;

  private Provider<IApplicationDataSource> provideApplicationDataSourceProvider;

  private Provider<IApplicationRepository> provideApplicationRepositoryProvider;

  private Provider<IChatDataSource> provideChatDataSourceProvider;

  private Provider<IChatRepository> provideChatRepositoryProvider;

  private Provider<ICompanyDataSource> provideCompanyDataSourceProvider;

  private Provider<ICompanyRepository> provideCompanyRepositoryProvider;

  private Provider<IContactDataSource> provideContactDataSourceProvider;

  private Provider<IContactRepository> provideContactRepositoryProvider;

  /**
   * Single database helper shared by all twelve data sources; it is created with the shared
   * GlobalEntity.
   */
  private Provider<DbHelper> provideDbHelperProvider;

  private Provider<IDiscussionRepository> provideDiscussionRepositoryProvider;

  private Provider<IDownloadRepository> provideDownloadRepositoryProvider;

  private Provider<IDownloadUploadDataSource> provideDownloadUploadDataSourceProvider;

  private Provider<IGroupDataSource> provideGroupDataSourceProvider;

  private Provider<IGroupRepository> provideGroupRepositoryProvider;

  private Provider<IAmbassadorRepository> provideIAmbassadorRepositoryProvider;

  private Provider<IAppDataSource> provideIAppDataSourceProvider;

  private Provider<IInvitationRepository> provideInvitationRepositoryProvider;

  private Provider<IKnowledgeRepository> provideKnowledgeRepositoryProvider;

  private Provider<IMessageRepository> provideMessageRepositoryProvider;

  private Provider<IOauthRepository> provideOauthRepositoryProvider;

  /**
   * One HTTP client reused by Retrofit, the download repository, the knowledge repository and the
   * OkHttp manager, so they share its configuration.
   */
  private Provider<OkHttpClient> provideOkHttpClientProvider;

  private Provider<IPassportRepository> providePassportRepositoryProvider;

  private Provider<IPostRepository> providePostRepositoryProvider;

  private Provider<IPreviewDataSource> providePreviewDataSourceProvider;

  /**
   * Combines the token repository, global entity, network manager and global manager; only the API
   * service proxy consumes it.
   */
  private Provider<ProxyHandler> provideProxyHandlerProvider;

  private Provider<IQiNiuDataSource> provideQiNiuDataSourceProvider;

  private Provider<IQiNiuRepository> provideQiNiuRepositoryProvider;

  private Provider<IRegisterDataSource> provideRegisterDataSourceProvider;

  private Provider<IRegisterRepository> provideRegisterRepositoryProvider;

  /**
   * Retrofit instance built from the shared client and app URL; the token repository and the API
   * service proxy are the only consumers.
   */
  private Provider<Retrofit> provideRetrofitApiProvider;

  private Provider<IRoleRepository> provideRoleRepositoryProvider;

  private Provider<IScheduleRepository> provideScheduleRepositoryProvider;

  private Provider<ISearchRepository> provideSearchRepositoryProvider;

  private Provider<ITaskRepository> provideTaskRepositoryProvider;

  private Provider<ITokenDataSource> provideTokenDataSourceProvider;

  /**
   * Supplied by ApiServiceModule rather than RepositoryModule, and built straight from Retrofit,
   * because the proxy handler that every proxied repository relies on needs this repository
   * itself.
   */
  private Provider<ITokenRepository> provideTokenRepositoryProvider;

  private Provider<IUpgradeRepository> provideUpgradeRepositoryProvider;

  private Provider<IUserDataSource> provideUserDataSourceProvider;

  private Provider<IUserRepository> provideUserRepositoryProvider;

  private Provider<IWorksheetRepository> provideWorksheetRepositoryProvider;

  private Provider<IAPKRepository> providerAPKRepositoryProvider;

  private Provider<IWorkflowRepository> providerWorkflowRepositoryProvider;

  /**
   * Shared state object with no module behind it; it is handed to the db helper, several data
   * sources, most repositories, the proxy handler and several managers, all receiving the same
   * cached instance.
   */
  private Provider<GlobalEntity> globalEntityProvider;

  /**
   * Comes from FakeApplicationModule, as does provideContextProvider; the two are separate
   * bindings, and managers choose one or the other.
   */
  private Provider<Application> provideApplicationProvider;

  private Provider<DownloadRepositoryImpl> downloadRepositoryImplProvider;

  private Provider<IResUtil> provideResUtilProvider;

  /**
   * Not wrapped in ScopedProvider, so each get() on it would build a new TaskRepositoryImpl; it is
   * read only by the scoped task repository provider, which caches the result.
   */
  private Provider<TaskRepositoryImpl> taskRepositoryImplProvider;

  private Provider<IOkHttpManager> provideOkHttpManagerProvider;

  private Provider<IDownloadInteractor> provideDownloadInteractorProvider;

  private Provider<IQiNiuUploadManager> provideQiNiuUploadManagerProvider;

  private Provider<IQiNiuUploader> provideQiNiuUploaderProvider;

  private Provider<IPreferenceManager> providePreferenceManagerProvider;

  private Provider<ISocketManager> provideSocketManagerProvider;

  private Provider<IAudioManager> provideAudioManagerProvider;

  private Provider<Context> provideContextProvider;

  private Provider<IPushManager> providePushManagerProvider;

  private Provider<IPollingManager> providePollingManagerProvider;

  private Provider<IToastor> provideToastorProvider;

  private Provider<DownloadInteractorImpl> downloadInteractorImplProvider;

  private Provider<IDownloadDialogUtil> provideDownloadDialogUtilProvider;

  private Provider<INetworkManager> provideNetworkManagerProvider;

  private Provider<IMDGlobalManager> provideMDGlobalManagerProvider;

  private Provider<IUpgradeManager> provideUpgradeManagerProvider;

  private Provider<IAppUtil> provideAppUtilProvider;

  private Provider<IKF5Manager> provideKF5ManagerProvider;

  private Provider<INotificationManager> provideNotificationManagerProvider;

  private Provider<ICardLoader> provideCardLoaderProvider;

  private Provider<DownloadDialogUtilImpl> downloadDialogUtilImplProvider;

  private Provider<VideoCacheServer> provideVideoCacheProvider;

  /**
   * Unscoped like taskRepositoryImplProvider; its only reader is the scoped upgrade repository
   * provider.
   */
  private Provider<UpgradeRepositoryImpl> upgradeRepositoryImplProvider;

  /**
   * The assert only runs with JVM assertions enabled; in practice the builder is never null
   * because Builder.build is the only caller and passes itself.
   */
  private DaggerUtilComponent(Builder builder) {  
    assert builder != null;
    initialize(builder);
  }

  /**
   * Entry point when any module needs replacing, for example a test-specific module passed to one
   * of the Builder setters before build().
   */
  public static Builder builder() {  
    return new Builder();
  }

  /**
   * Shortcut that builds with every module left to its default instance, equivalent to
   * builder().build().
   */
  public static UtilComponent create() {  
    return builder().build();
  }

  /**
   * Each assignment reads earlier fields by value and hands them to a factory, so order matters: a
   * provider must be assigned before any line that passes it on. Moving, say, the ApiServiceProxy
   * line below the repositories would give them a null provider and fail on their first get().
   */
  private void initialize(final Builder builder) {  

    // Assigned first because the db helper, data sources and repositories below all take it as a
    // dependency.
    this.globalEntityProvider = ScopedProvider.create(GlobalEntity_Factory.create());

    // The db helper must exist before any data source line, since each of them receives this
    // provider.
    this.provideDbHelperProvider = ScopedProvider.create(DataSourceModule_ProvideDbHelperFactory.create(builder.dataSourceModule, globalEntityProvider));

    this.provideTokenDataSourceProvider = ScopedProvider.create(DataSourceModule_ProvideTokenDataSourceFactory.create(builder.dataSourceModule, provideDbHelperProvider));

    // User, contact and group data sources receive the global entity as well as the db helper,
    // unlike token, register and company.
    this.provideUserDataSourceProvider = ScopedProvider.create(DataSourceModule_ProvideUserDataSourceFactory.create(builder.dataSourceModule, provideDbHelperProvider, globalEntityProvider));

    this.provideRegisterDataSourceProvider = ScopedProvider.create(DataSourceModule_ProvideRegisterDataSourceFactory.create(builder.dataSourceModule, provideDbHelperProvider));

    this.provideContactDataSourceProvider = ScopedProvider.create(DataSourceModule_ProvideContactDataSourceFactory.create(builder.dataSourceModule, provideDbHelperProvider, globalEntityProvider));

    this.provideCompanyDataSourceProvider = ScopedProvider.create(DataSourceModule_ProvideCompanyDataSourceFactory.create(builder.dataSourceModule, provideDbHelperProvider));

    this.provideGroupDataSourceProvider = ScopedProvider.create(DataSourceModule_ProvideGroupDataSourceFactory.create(builder.dataSourceModule, provideDbHelperProvider, globalEntityProvider));

    // Application is needed by the resource utility on the next line, which in turn feeds the chat
    // data source, so these three lines must stay in this order.
    this.provideApplicationProvider = ScopedProvider.create(FakeApplicationModule_ProvideApplicationFactory.create(builder.fakeApplicationModule));

    this.provideResUtilProvider = ScopedProvider.create(UtilModule_ProvideResUtilFactory.create(builder.utilModule, provideApplicationProvider));

    // The only data source that also takes the resource utility, which is why it sits after the
    // Application and IResUtil lines.
    this.provideChatDataSourceProvider = ScopedProvider.create(DataSourceModule_ProvideChatDataSourceFactory.create(builder.dataSourceModule, provideDbHelperProvider, provideResUtilProvider));

    this.provideApplicationDataSourceProvider = ScopedProvider.create(DataSourceModule_ProvideApplicationDataSourceFactory.create(builder.dataSourceModule, provideDbHelperProvider));

    this.provideDownloadUploadDataSourceProvider = ScopedProvider.create(DataSourceModule_ProvideDownloadUploadDataSourceFactory.create(builder.dataSourceModule, provideDbHelperProvider));

    this.providePreviewDataSourceProvider = ScopedProvider.create(DataSourceModule_ProvidePreviewDataSourceFactory.create(builder.dataSourceModule, provideDbHelperProvider));

    this.provideIAppDataSourceProvider = ScopedProvider.create(DataSourceModule_ProvideIAppDataSourceFactory.create(builder.dataSourceModule, provideDbHelperProvider));

    this.provideQiNiuDataSourceProvider = ScopedProvider.create(DataSourceModule_ProvideQiNiuDataSourceFactory.create(builder.dataSourceModule, provideDbHelperProvider));

    // Start of the network chain: app URL, then OkHttpClient from the URL, then Retrofit from
    // both, then the token repository from Retrofit plus global entity and app parameters.
    this.provideAppUrlProvider = ScopedProvider.create(ApiConfigModule_ProvideAppUrlFactory.create(builder.apiConfigModule));

    this.provideOkHttpClientProvider = ScopedProvider.create(ApiServiceModule_ProvideOkHttpClientFactory.create(builder.apiServiceModule, provideAppUrlProvider));

    this.provideRetrofitApiProvider = ScopedProvider.create(ApiServiceModule_ProvideRetrofitApiFactory.create(builder.apiServiceModule, provideOkHttpClientProvider, provideAppUrlProvider));

    this.provideAppParamProvider = ScopedProvider.create(ApiConfigModule_ProvideAppParamFactory.create(builder.apiConfigModule));

    // Built on raw Retrofit instead of the proxy; the proxy handler below depends on this
    // repository, so routing it through the proxy would make the chain circular.
    this.provideTokenRepositoryProvider = ScopedProvider.create(ApiServiceModule_ProvideTokenRepositoryFactory.create(builder.apiServiceModule, provideRetrofitApiProvider, globalEntityProvider, provideAppParamProvider));

    // Context, like Application, comes from the fake application module; network and global
    // managers are built from this Context binding, not from Application.
    this.provideContextProvider = ScopedProvider.create(FakeApplicationModule_ProvideContextFactory.create(builder.fakeApplicationModule));

    this.provideNetworkManagerProvider = ScopedProvider.create(UtilModule_ProvideNetworkManagerFactory.create(builder.utilModule, provideContextProvider));

    this.provideMDGlobalManagerProvider = ScopedProvider.create(UtilModule_ProvideMDGlobalManagerFactory.create(builder.utilModule, provideContextProvider));

    // Needs the token repository, global entity, network manager and global manager, so all four
    // lines above must run first.
    this.provideProxyHandlerProvider = ScopedProvider.create(ApiServiceModule_ProvideProxyHandlerFactory.create(builder.apiServiceModule, provideTokenRepositoryProvider, globalEntityProvider, provideNetworkManagerProvider, provideMDGlobalManagerProvider));

    // The API service proxy joins Retrofit with the handler; almost every repository after this
    // line is built on it, so requesting any of them first forces the whole chain from app URL up
    // to the proxy.
    this.provideApiServiceProxyProvider = ScopedProvider.create(ApiServiceModule_ProvideApiServiceProxyFactory.create(builder.apiServiceModule, provideRetrofitApiProvider, provideProxyHandlerProvider));

    // User repository receives app parameters in addition to the proxy and global entity.
    this.provideUserRepositoryProvider = ScopedProvider.create(RepositoryModule_ProvideUserRepositoryFactory.create(builder.repositoryModule, provideApiServiceProxyProvider, globalEntityProvider, provideAppParamProvider));

    this.provideRegisterRepositoryProvider = ScopedProvider.create(RepositoryModule_ProvideRegisterRepositoryFactory.create(builder.repositoryModule, provideApiServiceProxyProvider, globalEntityProvider));

    // Bound through the class's own factory, unscoped; the module method on the next line receives
    // this provider and its ScopedProvider wrapper caches what it returns, so taskRepository()
    // yields one instance per component.
    this.taskRepositoryImplProvider = TaskRepositoryImpl_Factory.create(provideApiServiceProxyProvider, globalEntityProvider);

    this.provideTaskRepositoryProvider = ScopedProvider.create(RepositoryModule_ProvideTaskRepositoryFactory.create(builder.repositoryModule, taskRepositoryImplProvider));

    this.provideContactRepositoryProvider = ScopedProvider.create(RepositoryModule_ProvideContactRepositoryFactory.create(builder.repositoryModule, provideApiServiceProxyProvider, globalEntityProvider));

    // Company repository is the only repository here that also receives the global manager.
    this.provideCompanyRepositoryProvider = ScopedProvider.create(RepositoryModule_ProvideCompanyRepositoryFactory.create(builder.repositoryModule, provideApiServiceProxyProvider, globalEntityProvider, provideMDGlobalManagerProvider));

    this.provideGroupRepositoryProvider = ScopedProvider.create(RepositoryModule_ProvideGroupRepositoryFactory.create(builder.repositoryModule, provideApiServiceProxyProvider, globalEntityProvider));

    // Unlike the task implementation this one is scoped itself, and it uses the raw OkHttpClient
    // and resource utility rather than the API service proxy.
    this.downloadRepositoryImplProvider = ScopedProvider.create(DownloadRepositoryImpl_Factory.create(provideOkHttpClientProvider, provideResUtilProvider));

    // Interface binding delegating to the scoped implementation above; both providers cache, so
    // the implementation and the interface resolve to the same object.
    this.provideDownloadRepositoryProvider = ScopedProvider.create(RepositoryModule_ProvideDownloadRepositoryFactory.create(builder.repositoryModule, downloadRepositoryImplProvider));

    this.provideQiNiuRepositoryProvider = ScopedProvider.create(RepositoryModule_ProvideQiNiuRepositoryFactory.create(builder.repositoryModule, provideApiServiceProxyProvider, globalEntityProvider));

    this.provideInvitationRepositoryProvider = ScopedProvider.create(RepositoryModule_ProvideInvitationRepositoryFactory.create(builder.repositoryModule, provideApiServiceProxyProvider, globalEntityProvider));

    // OAuth repository receives app parameters and app URL besides the proxy and global entity;
    // the push manager later depends on it.
    this.provideOauthRepositoryProvider = ScopedProvider.create(RepositoryModule_ProvideOauthRepositoryFactory.create(builder.repositoryModule, provideApiServiceProxyProvider, globalEntityProvider, provideAppParamProvider, provideAppUrlProvider));

    this.provideScheduleRepositoryProvider = ScopedProvider.create(RepositoryModule_ProvideScheduleRepositoryFactory.create(builder.repositoryModule, provideApiServiceProxyProvider, globalEntityProvider));

    this.provideChatRepositoryProvider = ScopedProvider.create(RepositoryModule_ProvideChatRepositoryFactory.create(builder.repositoryModule, provideApiServiceProxyProvider, globalEntityProvider));

    this.provideMessageRepositoryProvider = ScopedProvider.create(RepositoryModule_ProvideMessageRepositoryFactory.create(builder.repositoryModule, provideApiServiceProxyProvider, globalEntityProvider));

    this.provideSearchRepositoryProvider = ScopedProvider.create(RepositoryModule_ProvideSearchRepositoryFactory.create(builder.repositoryModule, provideApiServiceProxyProvider, globalEntityProvider));

    this.providePassportRepositoryProvider = ScopedProvider.create(RepositoryModule_ProvidePassportRepositoryFactory.create(builder.repositoryModule, provideApiServiceProxyProvider, globalEntityProvider));

    this.provideApplicationRepositoryProvider = ScopedProvider.create(RepositoryModule_ProvideApplicationRepositoryFactory.create(builder.repositoryModule, provideApiServiceProxyProvider, globalEntityProvider));

    this.providePostRepositoryProvider = ScopedProvider.create(RepositoryModule_ProvidePostRepositoryFactory.create(builder.repositoryModule, provideApiServiceProxyProvider, globalEntityProvider));

    // Knowledge repository receives both the proxy and the raw OkHttpClient, so it can reach the
    // network with or without the proxy's handler.
    this.provideKnowledgeRepositoryProvider = ScopedProvider.create(RepositoryModule_ProvideKnowledgeRepositoryFactory.create(builder.repositoryModule, provideApiServiceProxyProvider, provideOkHttpClientProvider, globalEntityProvider));

    // Takes only the proxy, no global entity; it stays unscoped and is cached by the wrapper on
    // the next line, exactly as with the task repository.
    this.upgradeRepositoryImplProvider = UpgradeRepositoryImpl_Factory.create(provideApiServiceProxyProvider);

    this.provideUpgradeRepositoryProvider = ScopedProvider.create(RepositoryModule_ProvideUpgradeRepositoryFactory.create(builder.repositoryModule, upgradeRepositoryImplProvider));

    this.provideRoleRepositoryProvider = ScopedProvider.create(RepositoryModule_ProvideRoleRepositoryFactory.create(builder.repositoryModule, provideApiServiceProxyProvider, globalEntityProvider));

    this.provideIAmbassadorRepositoryProvider = ScopedProvider.create(RepositoryModule_ProvideIAmbassadorRepositoryFactory.create(builder.repositoryModule, provideApiServiceProxyProvider, globalEntityProvider));

    this.provideWorksheetRepositoryProvider = ScopedProvider.create(RepositoryModule_ProvideWorksheetRepositoryFactory.create(builder.repositoryModule, provideApiServiceProxyProvider, globalEntityProvider));

    this.provideDiscussionRepositoryProvider = ScopedProvider.create(RepositoryModule_ProvideDiscussionRepositoryFactory.create(builder.repositoryModule, provideApiServiceProxyProvider, globalEntityProvider));

    this.providerWorkflowRepositoryProvider = ScopedProvider.create(RepositoryModule_ProviderWorkflowRepositoryFactory.create(builder.repositoryModule, provideApiServiceProxyProvider, globalEntityProvider));

    this.providerAPKRepositoryProvider = ScopedProvider.create(RepositoryModule_ProviderAPKRepositoryFactory.create(builder.repositoryModule, provideApiServiceProxyProvider, globalEntityProvider));

    // The OkHttp manager wraps the same cached client that Retrofit uses.
    this.provideOkHttpManagerProvider = ScopedProvider.create(ApiServiceModule_ProvideOkHttpManagerFactory.create(builder.apiServiceModule, provideOkHttpClientProvider));

    // Download chain: download repository feeds the interactor implementation, which the module
    // exposes as IDownloadInteractor; the dialog utility then combines that interactor with the
    // toastor.
    this.downloadInteractorImplProvider = ScopedProvider.create(DownloadInteractorImpl_Factory.create(provideDownloadRepositoryProvider));

    this.provideDownloadInteractorProvider = ScopedProvider.create(UtilModule_ProvideDownloadInteractorFactory.create(builder.utilModule, downloadInteractorImplProvider));

    // Toastor is built from Application and must exist before the download dialog utility and the
    // KF5 manager that take it.
    this.provideToastorProvider = ScopedProvider.create(UtilModule_ProvideToastorFactory.create(builder.utilModule, provideApplicationProvider));

    this.downloadDialogUtilImplProvider = ScopedProvider.create(DownloadDialogUtilImpl_Factory.create(provideDownloadInteractorProvider, provideToastorProvider));

    this.provideDownloadDialogUtilProvider = ScopedProvider.create(UtilModule_ProvideDownloadDialogUtilFactory.create(builder.utilModule, downloadDialogUtilImplProvider));

    // The uploader joins the QiNiu repository with the QiNiu data source; the upload manager on
    // the next line adds Application and is then fed to the socket manager.
    this.provideQiNiuUploaderProvider = ScopedProvider.create(UtilModule_ProvideQiNiuUploaderFactory.create(builder.utilModule, provideQiNiuRepositoryProvider, provideQiNiuDataSourceProvider));

    this.provideQiNiuUploadManagerProvider = ScopedProvider.create(UtilModule_ProvideQiNiuUploadManagerFactory.create(builder.utilModule, provideQiNiuUploaderProvider, provideApplicationProvider));

    // Preference manager depends on global entity and Application; it is shared by the socket,
    // upgrade, KF5 and card loader managers below.
    this.providePreferenceManagerProvider = ScopedProvider.create(UtilModule_ProvidePreferenceManagerFactory.create(builder.utilModule, globalEntityProvider, provideApplicationProvider));

    // Widest binding here: eleven providers, each assigned above this line. The first
    // socketManager() call therefore builds the chat data source, download interactor, upload
    // manager, network manager, API service proxy, preference manager and resource utility if none
    // exist yet.
    this.provideSocketManagerProvider = ScopedProvider.create(UtilModule_ProvideSocketManagerFactory.create(builder.utilModule, provideApplicationProvider, provideChatDataSourceProvider, globalEntityProvider, provideDownloadInteractorProvider, provideQiNiuUploadManagerProvider, provideNetworkManagerProvider, provideApiServiceProxyProvider, providePreferenceManagerProvider, provideResUtilProvider, provideAppParamProvider, provideAppUrlProvider));

    this.provideAudioManagerProvider = ScopedProvider.create(UtilModule_ProvideAudioManagerFactory.create(builder.utilModule, provideApplicationProvider));

    this.providePollingManagerProvider = ScopedProvider.create(UtilModule_ProvidePollingManagerFactory.create(builder.utilModule, provideApplicationProvider));

    // Push manager pulls in the OAuth repository, which drags in the full proxy chain on first
    // use; it must precede the KF5 manager line.
    this.providePushManagerProvider = ScopedProvider.create(UtilModule_ProvidePushManagerFactory.create(builder.utilModule, globalEntityProvider, provideOauthRepositoryProvider, provideApplicationProvider, provideNetworkManagerProvider, provideResUtilProvider));

    // Upgrade manager ties together the download dialog utility, download interactor and upgrade
    // repository, so a single upgradeManager() call can build most of the download and network
    // chains.
    this.provideUpgradeManagerProvider = ScopedProvider.create(UtilModule_ProvideUpgradeManagerFactory.create(builder.utilModule, provideResUtilProvider, providePreferenceManagerProvider, provideDownloadDialogUtilProvider, provideDownloadInteractorProvider, provideApplicationProvider, provideUpgradeRepositoryProvider, provideAppParamProvider));

    this.provideAppUtilProvider = ScopedProvider.create(UtilModule_ProvideAppUtilFactory.create(builder.utilModule, provideApplicationProvider));

    // Depends on the push manager, preference manager and toastor, all of which must already be
    // assigned.
    this.provideKF5ManagerProvider = ScopedProvider.create(UtilModule_ProvideKF5ManagerFactory.create(builder.utilModule, provideApplicationProvider, globalEntityProvider, provideResUtilProvider, providePushManagerProvider, providePreferenceManagerProvider, provideToastorProvider));

    // Notification manager depends on the socket manager and therefore on everything that socket
    // manager needs.
    this.provideNotificationManagerProvider = ScopedProvider.create(UtilModule_ProvideNotificationManagerFactory.create(builder.utilModule, provideContextProvider, provideResUtilProvider, provideSocketManagerProvider, provideChatDataSourceProvider));

    // Card loader gathers the task, post, schedule and worksheet repositories along with
    // preferences and resources.
    this.provideCardLoaderProvider = ScopedProvider.create(UtilModule_ProvideCardLoaderFactory.create(builder.utilModule, providePreferenceManagerProvider, provideTaskRepositoryProvider, providePostRepositoryProvider, provideScheduleRepositoryProvider, provideWorksheetRepositoryProvider, provideResUtilProvider));

    // Last binding; the video cache server needs only Application and is returned as a concrete
    // class, not an interface.
    this.provideVideoCacheProvider = ScopedProvider.create(UtilModule_ProvideVideoCacheFactory.create(builder.utilModule, provideApplicationProvider));
  }

  /**
   * Every accessor below follows this pattern: call get() on one provider and return it, so the
   * first call builds the object and its missing dependencies, and later calls return the cached
   * instance.
   */
  @Override
  public ITokenDataSource tokenDataSource() {  
    return provideTokenDataSourceProvider.get();
  }

  @Override
  public IUserDataSource userDataSource() {  
    return provideUserDataSourceProvider.get();
  }

  @Override
  public IRegisterDataSource registerDataSource() {  
    return provideRegisterDataSourceProvider.get();
  }

  @Override
  public IContactDataSource contactDataSource() {  
    return provideContactDataSourceProvider.get();
  }

  @Override
  public ICompanyDataSource companyDataSource() {  
    return provideCompanyDataSourceProvider.get();
  }

  @Override
  public IGroupDataSource groupDataSource() {  
    return provideGroupDataSourceProvider.get();
  }

  @Override
  public IChatDataSource chatDataSource() {  
    return provideChatDataSourceProvider.get();
  }

  @Override
  public IApplicationDataSource applicationDataSource() {  
    return provideApplicationDataSourceProvider.get();
  }

  @Override
  public IDownloadUploadDataSource downloadUploadDataSource() {  
    return provideDownloadUploadDataSourceProvider.get();
  }

  @Override
  public IPreviewDataSource previewDataSource() {  
    return providePreviewDataSourceProvider.get();
  }

  /**
   * Returns the IAppDataSource binding, a separate object from the IPreviewDataSource returned by
   * previewDataSource().
   */
  @Override
  public IAppDataSource previewAppDataSource() {  
    return provideIAppDataSourceProvider.get();
  }

  @Override
  public IQiNiuDataSource qiNiuDataSource() {  
    return provideQiNiuDataSourceProvider.get();
  }

  /**
   * A first call here resolves proxy, handler, token repository, Retrofit, client and URL in that
   * dependency order before the user repository itself is built.
   */
  @Override
  public IUserRepository useRepository() {  
    return provideUserRepositoryProvider.get();
  }

  @Override
  public IRegisterRepository registerRepository() {  
    return provideRegisterRepositoryProvider.get();
  }

  /**
   * Returns the module-provided instance cached by the scoped wrapper, not a fresh
   * TaskRepositoryImpl per call.
   */
  @Override
  public ITaskRepository taskRepository() {  
    return provideTaskRepositoryProvider.get();
  }

  @Override
  public IContactRepository contactRepository() {  
    return provideContactRepositoryProvider.get();
  }

  @Override
  public ICompanyRepository companyRepository() {  
    return provideCompanyRepositoryProvider.get();
  }

  @Override
  public IGroupRepository groupRepository() {  
    return provideGroupRepositoryProvider.get();
  }

  /**
   * Backed by the scoped DownloadRepositoryImpl, so this returns the same object the download
   * interactor holds.
   */
  @Override
  public IDownloadRepository downloadRepository() {  
    return provideDownloadRepositoryProvider.get();
  }

  @Override
  public IQiNiuRepository qiNiuRepository() {  
    return provideQiNiuRepositoryProvider.get();
  }

  @Override
  public IInvitationRepository invitationRepository() {  
    return provideInvitationRepositoryProvider.get();
  }

  /**
   * Same instance the push manager receives, since both read the same scoped provider.
   */
  @Override
  public IOauthRepository oauthRepository() {  
    return provideOauthRepositoryProvider.get();
  }

  @Override
  public IScheduleRepository scheduleRepository() {  
    return provideScheduleRepositoryProvider.get();
  }

  @Override
  public IChatRepository chatRepository() {  
    return provideChatRepositoryProvider.get();
  }

  @Override
  public IMessageRepository messageRepository() {  
    return provideMessageRepositoryProvider.get();
  }

  @Override
  public ISearchRepository searchRepository() {  
    return provideSearchRepositoryProvider.get();
  }

  @Override
  public IPassportRepository passportRepository() {  
    return providePassportRepositoryProvider.get();
  }

  @Override
  public IApplicationRepository applicationRepository() {  
    return provideApplicationRepositoryProvider.get();
  }

  @Override
  public IPostRepository postRepository() {  
    return providePostRepositoryProvider.get();
  }

  @Override
  public IKnowledgeRepository knowledgeRepository() {  
    return provideKnowledgeRepositoryProvider.get();
  }

  /**
   * Returns the module result cached once, even though the implementation binding underneath is
   * unscoped.
   */
  @Override
  public IUpgradeRepository upgradeRepository() {  
    return provideUpgradeRepositoryProvider.get();
  }

  @Override
  public IRoleRepository roleRepository() {  
    return provideRoleRepositoryProvider.get();
  }

  @Override
  public IAmbassadorRepository ambassadorRepository() {  
    return provideIAmbassadorRepositoryProvider.get();
  }

  @Override
  public IWorksheetRepository worksheetRepository() {  
    return provideWorksheetRepositoryProvider.get();
  }

  @Override
  public IDiscussionRepository discussionRepository() {  
    return provideDiscussionRepositoryProvider.get();
  }

  @Override
  public IWorkflowRepository workflowRepository() {  
    return providerWorkflowRepositoryProvider.get();
  }

  @Override
  public IAPKRepository apkRepository() {  
    return providerAPKRepositoryProvider.get();
  }

  /**
   * Shares its OkHttpClient with Retrofit and the download and knowledge repositories.
   */
  @Override
  public IOkHttpManager okHttpManager() {  
    return provideOkHttpManagerProvider.get();
  }

  /**
   * Same interactor instance injected into the dialog utility, socket manager and upgrade manager.
   */
  @Override
  public IDownloadInteractor downloadInteractor() {  
    return provideDownloadInteractorProvider.get();
  }

  @Override
  public IDownloadDialogUtil downloadDialogUtil() {  
    return provideDownloadDialogUtilProvider.get();
  }

  /**
   * Can be expensive on first call because eleven dependencies may be built at that moment.
   */
  @Override
  public ISocketManager socketManager() {  
    return provideSocketManagerProvider.get();
  }

  @Override
  public IToastor toastor() {  
    return provideToastorProvider.get();
  }

  @Override
  public IQiNiuUploadManager qiNiuUploadManage() {  
    return provideQiNiuUploadManagerProvider.get();
  }

  @Override
  public IAudioManager audioManager() {  
    return provideAudioManagerProvider.get();
  }

  /**
   * The same IResUtil instance is used by the chat data source, download repository and most
   * managers.
   */
  @Override
  public IResUtil res() {  
    return provideResUtilProvider.get();
  }

  @Override
  public IPollingManager pollingManager() {  
    return providePollingManagerProvider.get();
  }

  @Override
  public IPushManager pushManager() {  
    return providePushManagerProvider.get();
  }

  @Override
  public IPreferenceManager preferenceManager() {  
    return providePreferenceManagerProvider.get();
  }

  @Override
  public IUpgradeManager upgradeManager() {  
    return provideUpgradeManagerProvider.get();
  }

  @Override
  public IAppUtil app() {  
    return provideAppUtilProvider.get();
  }

  /**
   * Same global manager instance that the proxy handler and company repository received.
   */
  @Override
  public IMDGlobalManager globalManager() {  
    return provideMDGlobalManagerProvider.get();
  }

  /**
   * Requesting this first also builds the push manager and, through it, the OAuth repository and
   * proxy chain.
   */
  @Override
  public IKF5Manager kF5Manager() {  
    return provideKF5ManagerProvider.get();
  }

  /**
   * Requesting this first also builds the socket manager and its whole dependency set.
   */
  @Override
  public INotificationManager notificationManager() {  
    return provideNotificationManagerProvider.get();
  }

  @Override
  public ICardLoader cardLoader() {  
    return provideCardLoaderProvider.get();
  }

  @Override
  public VideoCacheServer videoCache() {  
    return provideVideoCacheProvider.get();
  }

  /**
   * Each setter replaces one module and rejects null with a NullPointerException naming the
   * module; any module left unset gets a default instance in build().
   */
  public static final class Builder {
    private RepositoryModule repositoryModule;

    private ApiServiceModule apiServiceModule;

    private ApiConfigModule apiConfigModule;

    private DataSourceModule dataSourceModule;

    private UtilModule utilModule;

    private FakeApplicationModule fakeApplicationModule;

    private Builder() {  
    }

    /**
     * Fills every still-null module with a default instance and then builds the component. Calling
     * build() twice on one builder reuses the same module objects but creates two components with
     * separate scoped providers, hence separate singletons.
     */
    public UtilComponent build() {  
      if (repositoryModule == null) {
        this.repositoryModule = new RepositoryModule();
      }
      if (apiServiceModule == null) {
        this.apiServiceModule = new ApiServiceModule();
      }
      if (apiConfigModule == null) {
        this.apiConfigModule = new ApiConfigModule();
      }
      if (dataSourceModule == null) {
        this.dataSourceModule = new DataSourceModule();
      }
      if (utilModule == null) {
        this.utilModule = new UtilModule();
      }
      if (fakeApplicationModule == null) {
        this.fakeApplicationModule = new FakeApplicationModule();
      }
      return new DaggerUtilComponent(this);
    }

    /**
     * Returns this for chaining; calling it again simply keeps the last module passed.
     */
    public Builder repositoryModule(RepositoryModule repositoryModule) {  
      if (repositoryModule == null) {
        throw new NullPointerException("repositoryModule");
      }
      this.repositoryModule = repositoryModule;
      return this;
    }

    /**
     * Network and token bindings (client, Retrofit, token repository, proxy handler, API service
     * proxy, OkHttp manager) come from this module.
     */
    public Builder apiServiceModule(ApiServiceModule apiServiceModule) {  
      if (apiServiceModule == null) {
        throw new NullPointerException("apiServiceModule");
      }
      this.apiServiceModule = apiServiceModule;
      return this;
    }

    /**
     * Source of the app URL and app parameter bindings used by the network chain and several
     * managers.
     */
    public Builder apiConfigModule(ApiConfigModule apiConfigModule) {  
      if (apiConfigModule == null) {
        throw new NullPointerException("apiConfigModule");
      }
      this.apiConfigModule = apiConfigModule;
      return this;
    }

    /**
     * Supplies the db helper and every data source binding.
     */
    public Builder dataSourceModule(DataSourceModule dataSourceModule) {  
      if (dataSourceModule == null) {
        throw new NullPointerException("dataSourceModule");
      }
      this.dataSourceModule = dataSourceModule;
      return this;
    }

    /**
     * Supplies the resource utility, the toastor and every manager binding.
     */
    public Builder utilModule(UtilModule utilModule) {  
      if (utilModule == null) {
        throw new NullPointerException("utilModule");
      }
      this.utilModule = utilModule;
      return this;
    }

    /**
     * Supplies both the Application and Context bindings used throughout the util module.
     */
    public Builder fakeApplicationModule(FakeApplicationModule fakeApplicationModule) {  
      if (fakeApplicationModule == null) {
        throw new NullPointerException("fakeApplicationModule");
      }
      this.fakeApplicationModule = fakeApplicationModule;
      return this;
    }
  }
}
