/*
 * Wires the app's object graph and hands out its data sources, repositories, network objects and
 * helpers through the ApplicationComponent accessor methods. Builder collects six modules,
 * requires an ApplicationModule and default-constructs the rest, and the private constructor runs
 * initialize once to create one provider per dependency. Almost every provider is wrapped in
 * ScopedProvider, so each accessor returns one shared instance for the life of this component,
 * built on the first get() together with any dependencies not yet built. Two chains feed most
 * objects: GlobalEntity and DbHelper feed the cache data sources, and the URL config flows through
 * OkHttpClient, Retrofit, the token repository and ProxyHandler into ApiServiceProxy, which backs
 * most repositories and several helpers.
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
import com.lorbedor.presentation.common.di.module.ApplicationModule;
import com.lorbedor.presentation.common.di.module.ApplicationModule_ProvideApplicationContextFactory;
import com.lorbedor.presentation.common.di.module.ApplicationModule_ProvideApplicationFactory;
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
import com.lorbedor.presentation.ui.base.BaseActivity2V2;
import com.lorbedor.presentation.ui.base.BaseActivity3V2;
import com.lorbedor.presentation.ui.base.BaseActivityNoShadowV2;
import com.lorbedor.presentation.ui.base.BaseActivityV2;
import com.lorbedor.presentation.ui.base.BaseEditImageActivityV2;
import com.lorbedor.presentation.ui.base.BaseFragmentNoShdow;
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

import dagger.internal.MembersInjectors;
import dagger.internal.ScopedProvider;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class DaggerApplicationComponent implements ApplicationComponent {
  /**
   * Shared GlobalEntity. The same instance goes to DbHelper, the user, contact and group data
   * sources, nearly every repository, the token repository, ProxyHandler and several helpers, so
   * state set on it through one of them is seen by all the others.
   */
  private Provider<GlobalEntity> globalEntityProvider;

  /**
   * One DbHelper, built from GlobalEntity. All twelve cache data sources below take it, so they
   * all share this single helper.
   */
  private Provider<DbHelper> provideDbHelperProvider;

  private Provider<ITokenDataSource> provideTokenDataSourceProvider;

  /**
   * Unlike most data sources, the user data source also takes GlobalEntity. The contact and group
   * data sources do the same, and the rest take only DbHelper.
   */
  private Provider<IUserDataSource> provideUserDataSourceProvider;

  private Provider<IRegisterDataSource> provideRegisterDataSourceProvider;

  private Provider<IContactDataSource> provideContactDataSourceProvider;

  private Provider<ICompanyDataSource> provideCompanyDataSourceProvider;

  private Provider<IGroupDataSource> provideGroupDataSourceProvider;

  /**
   * Application from ApplicationModule. It is held apart from provideApplicationContextProvider
   * because callers ask for different types: ResUtil, Toastor, audio, polling and video helpers
   * take Application, while the network, MD global and notification managers take Context.
   */
  private Provider<Application> provideApplicationProvider;

  /**
   * One IResUtil, built from Application. It is read by the chat data source, the download
   * repository and the socket, push, upgrade, KF5, notification and card-loader helpers.
   */
  private Provider<IResUtil> provideResUtilProvider;

  /**
   * The chat data source is the only data source that also needs IResUtil. Building it therefore
   * pulls in Application as well as DbHelper.
   */
  private Provider<IChatDataSource> provideChatDataSourceProvider;

  private Provider<IApplicationDataSource> provideApplicationDataSourceProvider;

  private Provider<IDownloadUploadDataSource> provideDownloadUploadDataSourceProvider;

  private Provider<IPreviewDataSource> providePreviewDataSourceProvider;

  private Provider<IAppDataSource> provideIAppDataSourceProvider;

  private Provider<IQiNiuDataSource> provideQiNiuDataSourceProvider;

  /**
   * The user repository also takes IAppParam. Most other repositories take only ApiServiceProxy
   * and GlobalEntity.
   */
  private Provider<IUserRepository> provideUserRepositoryProvider;

  private Provider<IRegisterRepository> provideRegisterRepositoryProvider;

  /**
   * This impl provider is not wrapped in ScopedProvider. The only reader here is the scoped
   * provideTaskRepositoryProvider, which is where the ITaskRepository instance is cached.
   */
  private Provider<TaskRepositoryImpl> taskRepositoryImplProvider;

  private Provider<ITaskRepository> provideTaskRepositoryProvider;

  private Provider<IContactRepository> provideContactRepositoryProvider;

  private Provider<ICompanyRepository> provideCompanyRepositoryProvider;

  private Provider<IGroupRepository> provideGroupRepositoryProvider;

  /**
   * Unlike the task and upgrade impls, DownloadRepositoryImpl is wrapped in ScopedProvider. It is
   * built from OkHttpClient and IResUtil, not from ApiServiceProxy.
   */
  private Provider<DownloadRepositoryImpl> downloadRepositoryImplProvider;

  private Provider<IDownloadRepository> provideDownloadRepositoryProvider;

  private Provider<IQiNiuRepository> provideQiNiuRepositoryProvider;

  private Provider<IInvitationRepository> provideInvitationRepositoryProvider;

  private Provider<IOauthRepository> provideOauthRepositoryProvider;

  private Provider<IScheduleRepository> provideScheduleRepositoryProvider;

  private Provider<IChatRepository> provideChatRepositoryProvider;

  private Provider<IMessageRepository> provideMessageRepositoryProvider;

  private Provider<ISearchRepository> provideSearchRepositoryProvider;

  private Provider<IPassportRepository> providePassportRepositoryProvider;

  private Provider<IApplicationRepository> provideApplicationRepositoryProvider;

  private Provider<IPostRepository> providePostRepositoryProvider;

  private Provider<IKnowledgeRepository> provideKnowledgeRepositoryProvider;

  /**
   * Another unscoped impl provider, built from ApiServiceProxy alone with no GlobalEntity. It is
   * cached only through the scoped provideUpgradeRepositoryProvider.
   */
  private Provider<UpgradeRepositoryImpl> upgradeRepositoryImplProvider;

  private Provider<IUpgradeRepository> provideUpgradeRepositoryProvider;

  private Provider<IRoleRepository> provideRoleRepositoryProvider;

  private Provider<IAmbassadorRepository> provideIAmbassadorRepositoryProvider;

  private Provider<IWorksheetRepository> provideWorksheetRepositoryProvider;

  private Provider<IDiscussionRepository> provideDiscussionRepositoryProvider;

  private Provider<IWorkflowRepository> providerWorkflowRepositoryProvider;

  private Provider<IAPKRepository> providerAPKRepositoryProvider;

  /**
   * IAppParam from ApiConfigModule. It is read by the token, user and oauth repositories and the
   * socket and upgrade managers, and is returned by appParam().
   */
  private Provider<IAppParam> provideAppParamProvider;

  /**
   * IAppUrl is the first link of the network chain. Both OkHttpClient and Retrofit take it, and
   * the oauth repository and socket manager read it too.
   */
  private Provider<IAppUrl> provideAppUrlProvider;

  /**
   * ProxyHandler combines the token repository, GlobalEntity, the network manager and the MD
   * global manager. It is then joined with Retrofit to make ApiServiceProxy.
   */
  private Provider<ProxyHandler> provideProxyHandlerProvider;

  /**
   * Context from ApplicationModule. It is read by the network, MD global and notification managers
   * and is returned by context().
   */
  private Provider<Context> provideApplicationContextProvider;

  /**
   * One OkHttpClient, shared by Retrofit, DownloadRepositoryImpl, the knowledge repository and the
   * OkHttp manager.
   */
  private Provider<OkHttpClient> provideOkHttpClientProvider;

  private Provider<Retrofit> provideRetrofitApiProvider;

  /**
   * The token repository is built on the raw Retrofit, not on ApiServiceProxy. ProxyHandler
   * depends on it and ApiServiceProxy depends on ProxyHandler, so making it depend on the proxy
   * would close a cycle in the graph.
   */
  private Provider<ITokenRepository> provideTokenRepositoryProvider;

  private Provider<INetworkManager> provideNetworkManagerProvider;

  /**
   * IMDGlobalManager, built from Context. It is read by ProxyHandler and the company repository
   * and is returned by globalManager().
   */
  private Provider<IMDGlobalManager> provideMDGlobalManagerProvider;

  /**
   * ApiServiceProxy is Retrofit plus ProxyHandler. Every RepositoryModule repository except the
   * download one takes it, either directly or through TaskRepositoryImpl and
   * UpgradeRepositoryImpl, and the socket manager takes it too.
   */
  private Provider<ApiServiceProxy> provideApiServiceProxyProvider;

  private Provider<IOkHttpManager> provideOkHttpManagerProvider;

  private Provider<DownloadInteractorImpl> downloadInteractorImplProvider;

  /**
   * The download interactor wraps DownloadInteractorImpl, which wraps the download repository. The
   * socket manager, the dialog util and the upgrade manager all receive this same instance.
   */
  private Provider<IDownloadInteractor> provideDownloadInteractorProvider;

  private Provider<IToastor> provideToastorProvider;

  /**
   * Built from the download interactor and the toastor. It sits behind IDownloadDialogUtil, which
   * the upgrade manager consumes.
   */
  private Provider<DownloadDialogUtilImpl> downloadDialogUtilImplProvider;

  private Provider<IDownloadDialogUtil> provideDownloadDialogUtilProvider;

  /**
   * The QiNiu uploader is built from the QiNiu repository and the QiNiu data source. The upload
   * manager wraps it together with Application, and the socket manager takes that manager.
   */
  private Provider<IQiNiuUploader> provideQiNiuUploaderProvider;

  private Provider<IQiNiuUploadManager> provideQiNiuUploadManagerProvider;

  /**
   * The preference manager is built from GlobalEntity and Application. It is read by the socket,
   * upgrade and KF5 managers and the card loader.
   */
  private Provider<IPreferenceManager> providePreferenceManagerProvider;

  /**
   * The socket manager takes the widest set of dependencies, eleven providers, covering cache,
   * network, download, upload, preference and config objects.
   */
  private Provider<ISocketManager> provideSocketManagerProvider;

  private Provider<IAudioManager> provideAudioManagerProvider;

  private Provider<IPollingManager> providePollingManagerProvider;

  /**
   * The push manager is built from GlobalEntity, the oauth repository, Application, the network
   * manager and IResUtil. The KF5 manager takes it in turn.
   */
  private Provider<IPushManager> providePushManagerProvider;

  /**
   * The upgrade manager takes seven providers, among them the download dialog util, the download
   * interactor and the upgrade repository.
   */
  private Provider<IUpgradeManager> provideUpgradeManagerProvider;

  private Provider<IAppUtil> provideAppUtilProvider;

  private Provider<IKF5Manager> provideKF5ManagerProvider;

  /**
   * The notification manager takes Context, IResUtil, the socket manager and the chat data source.
   * Building it therefore also builds the socket manager.
   */
  private Provider<INotificationManager> provideNotificationManagerProvider;

  /**
   * The card loader reads the preference manager, IResUtil and four repositories: task, post,
   * schedule and worksheet.
   */
  private Provider<ICardLoader> provideCardLoaderProvider;

  /**
   * The video cache server is built from Application only.
   */
  private Provider<VideoCacheServer> provideVideoCacheProvider;

  /**
   * Only Builder.build calls this constructor, and it does so after every module field has been
   * filled in.
   */
  private DaggerApplicationComponent(Builder builder) {  
    // The assert is checked only when JVM assertions are enabled. build always passes its own
    // Builder, so the value is never null on that path.
    assert builder != null;
    initialize(builder);
  }
  
  /**
   * This is the only way to obtain a Builder, since the Builder constructor is private.
   */
  public static Builder builder() {  
    return new Builder();
  }
  
  /**
   * Each create(...) call captures the current value of the provider fields passed to it, and a
   * field is null until its own line runs. A provider must therefore be assigned above every line
   * that passes it; for example, moving the IAppUrl line below the OkHttpClient line would hand
   * the OkHttpClient factory a null. Creating providers builds no objects; objects are built on
   * the first get().
   */
  private void initialize(final Builder builder) {  
    // GlobalEntity comes first and needs no module, because everything below may take it.
    this.globalEntityProvider = ScopedProvider.create(GlobalEntity_Factory.create());
    // DbHelper is assigned before the twelve data source lines that follow, since each of them
    // receives it.
    this.provideDbHelperProvider = ScopedProvider.create(DataSourceModule_ProvideDbHelperFactory.create(builder.dataSourceModule, globalEntityProvider));
    this.provideTokenDataSourceProvider = ScopedProvider.create(DataSourceModule_ProvideTokenDataSourceFactory.create(builder.dataSourceModule, provideDbHelperProvider));
    this.provideUserDataSourceProvider = ScopedProvider.create(DataSourceModule_ProvideUserDataSourceFactory.create(builder.dataSourceModule, provideDbHelperProvider, globalEntityProvider));
    this.provideRegisterDataSourceProvider = ScopedProvider.create(DataSourceModule_ProvideRegisterDataSourceFactory.create(builder.dataSourceModule, provideDbHelperProvider));
    this.provideContactDataSourceProvider = ScopedProvider.create(DataSourceModule_ProvideContactDataSourceFactory.create(builder.dataSourceModule, provideDbHelperProvider, globalEntityProvider));
    this.provideCompanyDataSourceProvider = ScopedProvider.create(DataSourceModule_ProvideCompanyDataSourceFactory.create(builder.dataSourceModule, provideDbHelperProvider));
    this.provideGroupDataSourceProvider = ScopedProvider.create(DataSourceModule_ProvideGroupDataSourceFactory.create(builder.dataSourceModule, provideDbHelperProvider, globalEntityProvider));
    // Application, then IResUtil, then the chat data source must stay in this order, because each
    // line passes the provider assigned just above it.
    this.provideApplicationProvider = ScopedProvider.create(ApplicationModule_ProvideApplicationFactory.create(builder.applicationModule));
    this.provideResUtilProvider = ScopedProvider.create(UtilModule_ProvideResUtilFactory.create(builder.utilModule, provideApplicationProvider));
    this.provideChatDataSourceProvider = ScopedProvider.create(DataSourceModule_ProvideChatDataSourceFactory.create(builder.dataSourceModule, provideDbHelperProvider, provideResUtilProvider));
    this.provideApplicationDataSourceProvider = ScopedProvider.create(DataSourceModule_ProvideApplicationDataSourceFactory.create(builder.dataSourceModule, provideDbHelperProvider));
    this.provideDownloadUploadDataSourceProvider = ScopedProvider.create(DataSourceModule_ProvideDownloadUploadDataSourceFactory.create(builder.dataSourceModule, provideDbHelperProvider));
    this.providePreviewDataSourceProvider = ScopedProvider.create(DataSourceModule_ProvidePreviewDataSourceFactory.create(builder.dataSourceModule, provideDbHelperProvider));
    this.provideIAppDataSourceProvider = ScopedProvider.create(DataSourceModule_ProvideIAppDataSourceFactory.create(builder.dataSourceModule, provideDbHelperProvider));
    this.provideQiNiuDataSourceProvider = ScopedProvider.create(DataSourceModule_ProvideQiNiuDataSourceFactory.create(builder.dataSourceModule, provideDbHelperProvider));
    // The network chain starts here and runs through the proxy line: URL, client, Retrofit, param,
    // token repository, context, the two managers, ProxyHandler and then ApiServiceProxy. Each
    // step consumes earlier ones.
    this.provideAppUrlProvider = ScopedProvider.create(ApiConfigModule_ProvideAppUrlFactory.create(builder.apiConfigModule));
    this.provideOkHttpClientProvider = ScopedProvider.create(ApiServiceModule_ProvideOkHttpClientFactory.create(builder.apiServiceModule, provideAppUrlProvider));
    this.provideRetrofitApiProvider = ScopedProvider.create(ApiServiceModule_ProvideRetrofitApiFactory.create(builder.apiServiceModule, provideOkHttpClientProvider, provideAppUrlProvider));
    this.provideAppParamProvider = ScopedProvider.create(ApiConfigModule_ProvideAppParamFactory.create(builder.apiConfigModule));
    // The token repository needs Retrofit and IAppParam, so it must follow both lines above.
    this.provideTokenRepositoryProvider = ScopedProvider.create(ApiServiceModule_ProvideTokenRepositoryFactory.create(builder.apiServiceModule, provideRetrofitApiProvider, globalEntityProvider, provideAppParamProvider));
    // Context is assigned here because the network and MD global managers on the next two lines
    // need it, and ProxyHandler needs those two managers.
    this.provideApplicationContextProvider = ScopedProvider.create(ApplicationModule_ProvideApplicationContextFactory.create(builder.applicationModule));
    this.provideNetworkManagerProvider = ScopedProvider.create(UtilModule_ProvideNetworkManagerFactory.create(builder.utilModule, provideApplicationContextProvider));
    this.provideMDGlobalManagerProvider = ScopedProvider.create(UtilModule_ProvideMDGlobalManagerFactory.create(builder.utilModule, provideApplicationContextProvider));
    this.provideProxyHandlerProvider = ScopedProvider.create(ApiServiceModule_ProvideProxyHandlerFactory.create(builder.apiServiceModule, provideTokenRepositoryProvider, globalEntityProvider, provideNetworkManagerProvider, provideMDGlobalManagerProvider));
    // ApiServiceProxy closes the chain. Every repository line from here on reads it, so they must
    // stay below this line.
    this.provideApiServiceProxyProvider = ScopedProvider.create(ApiServiceModule_ProvideApiServiceProxyFactory.create(builder.apiServiceModule, provideRetrofitApiProvider, provideProxyHandlerProvider));
    this.provideUserRepositoryProvider = ScopedProvider.create(RepositoryModule_ProvideUserRepositoryFactory.create(builder.repositoryModule, provideApiServiceProxyProvider, globalEntityProvider, provideAppParamProvider));
    this.provideRegisterRepositoryProvider = ScopedProvider.create(RepositoryModule_ProvideRegisterRepositoryFactory.create(builder.repositoryModule, provideApiServiceProxyProvider, globalEntityProvider));
    // The impl factory is left unscoped and is only passed into the scoped interface provider on
    // the next line.
    this.taskRepositoryImplProvider = TaskRepositoryImpl_Factory.create(provideApiServiceProxyProvider, globalEntityProvider);
    this.provideTaskRepositoryProvider = ScopedProvider.create(RepositoryModule_ProvideTaskRepositoryFactory.create(builder.repositoryModule, taskRepositoryImplProvider));
    this.provideContactRepositoryProvider = ScopedProvider.create(RepositoryModule_ProvideContactRepositoryFactory.create(builder.repositoryModule, provideApiServiceProxyProvider, globalEntityProvider));
    this.provideCompanyRepositoryProvider = ScopedProvider.create(RepositoryModule_ProvideCompanyRepositoryFactory.create(builder.repositoryModule, provideApiServiceProxyProvider, globalEntityProvider, provideMDGlobalManagerProvider));
    this.provideGroupRepositoryProvider = ScopedProvider.create(RepositoryModule_ProvideGroupRepositoryFactory.create(builder.repositoryModule, provideApiServiceProxyProvider, globalEntityProvider));
    // DownloadRepositoryImpl uses the client (assigned at the top of the network chain) and
    // IResUtil (assigned earlier), and it does not use the proxy.
    this.downloadRepositoryImplProvider = ScopedProvider.create(DownloadRepositoryImpl_Factory.create(provideOkHttpClientProvider, provideResUtilProvider));
    this.provideDownloadRepositoryProvider = ScopedProvider.create(RepositoryModule_ProvideDownloadRepositoryFactory.create(builder.repositoryModule, downloadRepositoryImplProvider));
    this.provideQiNiuRepositoryProvider = ScopedProvider.create(RepositoryModule_ProvideQiNiuRepositoryFactory.create(builder.repositoryModule, provideApiServiceProxyProvider, globalEntityProvider));
    this.provideInvitationRepositoryProvider = ScopedProvider.create(RepositoryModule_ProvideInvitationRepositoryFactory.create(builder.repositoryModule, provideApiServiceProxyProvider, globalEntityProvider));
    this.provideOauthRepositoryProvider = ScopedProvider.create(RepositoryModule_ProvideOauthRepositoryFactory.create(builder.repositoryModule, provideApiServiceProxyProvider, globalEntityProvider, provideAppParamProvider, provideAppUrlProvider));
    this.provideScheduleRepositoryProvider = ScopedProvider.create(RepositoryModule_ProvideScheduleRepositoryFactory.create(builder.repositoryModule, provideApiServiceProxyProvider, globalEntityProvider));
    this.provideChatRepositoryProvider = ScopedProvider.create(RepositoryModule_ProvideChatRepositoryFactory.create(builder.repositoryModule, provideApiServiceProxyProvider, globalEntityProvider));
    this.provideMessageRepositoryProvider = ScopedProvider.create(RepositoryModule_ProvideMessageRepositoryFactory.create(builder.repositoryModule, provideApiServiceProxyProvider, globalEntityProvider));
    this.provideSearchRepositoryProvider = ScopedProvider.create(RepositoryModule_ProvideSearchRepositoryFactory.create(builder.repositoryModule, provideApiServiceProxyProvider, globalEntityProvider));
    this.providePassportRepositoryProvider = ScopedProvider.create(RepositoryModule_ProvidePassportRepositoryFactory.create(builder.repositoryModule, provideApiServiceProxyProvider, globalEntityProvider));
    this.provideApplicationRepositoryProvider = ScopedProvider.create(RepositoryModule_ProvideApplicationRepositoryFactory.create(builder.repositoryModule, provideApiServiceProxyProvider, globalEntityProvider));
    this.providePostRepositoryProvider = ScopedProvider.create(RepositoryModule_ProvidePostRepositoryFactory.create(builder.repositoryModule, provideApiServiceProxyProvider, globalEntityProvider));
    // The knowledge repository is the only repository given both ApiServiceProxy and the raw
    // OkHttpClient.
    this.provideKnowledgeRepositoryProvider = ScopedProvider.create(RepositoryModule_ProvideKnowledgeRepositoryFactory.create(builder.repositoryModule, provideApiServiceProxyProvider, provideOkHttpClientProvider, globalEntityProvider));
    // As with the task impl, this factory is unscoped and feeds only the scoped upgrade repository
    // provider.
    this.upgradeRepositoryImplProvider = UpgradeRepositoryImpl_Factory.create(provideApiServiceProxyProvider);
    this.provideUpgradeRepositoryProvider = ScopedProvider.create(RepositoryModule_ProvideUpgradeRepositoryFactory.create(builder.repositoryModule, upgradeRepositoryImplProvider));
    this.provideRoleRepositoryProvider = ScopedProvider.create(RepositoryModule_ProvideRoleRepositoryFactory.create(builder.repositoryModule, provideApiServiceProxyProvider, globalEntityProvider));
    this.provideIAmbassadorRepositoryProvider = ScopedProvider.create(RepositoryModule_ProvideIAmbassadorRepositoryFactory.create(builder.repositoryModule, provideApiServiceProxyProvider, globalEntityProvider));
    this.provideWorksheetRepositoryProvider = ScopedProvider.create(RepositoryModule_ProvideWorksheetRepositoryFactory.create(builder.repositoryModule, provideApiServiceProxyProvider, globalEntityProvider));
    this.provideDiscussionRepositoryProvider = ScopedProvider.create(RepositoryModule_ProvideDiscussionRepositoryFactory.create(builder.repositoryModule, provideApiServiceProxyProvider, globalEntityProvider));
    this.providerWorkflowRepositoryProvider = ScopedProvider.create(RepositoryModule_ProviderWorkflowRepositoryFactory.create(builder.repositoryModule, provideApiServiceProxyProvider, globalEntityProvider));
    this.providerAPKRepositoryProvider = ScopedProvider.create(RepositoryModule_ProviderAPKRepositoryFactory.create(builder.repositoryModule, provideApiServiceProxyProvider, globalEntityProvider));
    // The OkHttp manager wraps the same scoped OkHttpClient that Retrofit and the download
    // repository use.
    this.provideOkHttpManagerProvider = ScopedProvider.create(ApiServiceModule_ProvideOkHttpManagerFactory.create(builder.apiServiceModule, provideOkHttpClientProvider));
    // The download chain order is repository, then interactor impl, then interactor, then dialog
    // impl, then dialog util. Each line needs the one before it and the toastor is needed for the
    // dialog impl.
    this.downloadInteractorImplProvider = ScopedProvider.create(DownloadInteractorImpl_Factory.create(provideDownloadRepositoryProvider));
    this.provideDownloadInteractorProvider = ScopedProvider.create(UtilModule_ProvideDownloadInteractorFactory.create(builder.utilModule, downloadInteractorImplProvider));
    this.provideToastorProvider = ScopedProvider.create(UtilModule_ProvideToastorFactory.create(builder.utilModule, provideApplicationProvider));
    this.downloadDialogUtilImplProvider = ScopedProvider.create(DownloadDialogUtilImpl_Factory.create(provideDownloadInteractorProvider, provideToastorProvider));
    this.provideDownloadDialogUtilProvider = ScopedProvider.create(UtilModule_ProvideDownloadDialogUtilFactory.create(builder.utilModule, downloadDialogUtilImplProvider));
    // The QiNiu uploader needs the QiNiu repository and data source from above, and the upload
    // manager on the next line needs the uploader.
    this.provideQiNiuUploaderProvider = ScopedProvider.create(UtilModule_ProvideQiNiuUploaderFactory.create(builder.utilModule, provideQiNiuRepositoryProvider, provideQiNiuDataSourceProvider));
    this.provideQiNiuUploadManagerProvider = ScopedProvider.create(UtilModule_ProvideQiNiuUploadManagerFactory.create(builder.utilModule, provideQiNiuUploaderProvider, provideApplicationProvider));
    this.providePreferenceManagerProvider = ScopedProvider.create(UtilModule_ProvidePreferenceManagerFactory.create(builder.utilModule, globalEntityProvider, provideApplicationProvider));
    // The socket manager line must follow every provider it takes. The last of these to be
    // assigned is the preference manager, on the line just above.
    this.provideSocketManagerProvider = ScopedProvider.create(UtilModule_ProvideSocketManagerFactory.create(builder.utilModule, provideApplicationProvider, provideChatDataSourceProvider, globalEntityProvider, provideDownloadInteractorProvider, provideQiNiuUploadManagerProvider, provideNetworkManagerProvider, provideApiServiceProxyProvider, providePreferenceManagerProvider, provideResUtilProvider, provideAppParamProvider, provideAppUrlProvider));
    this.provideAudioManagerProvider = ScopedProvider.create(UtilModule_ProvideAudioManagerFactory.create(builder.utilModule, provideApplicationProvider));
    this.providePollingManagerProvider = ScopedProvider.create(UtilModule_ProvidePollingManagerFactory.create(builder.utilModule, provideApplicationProvider));
    // The push manager needs the oauth repository assigned earlier, and the KF5 manager below
    // needs the push manager.
    this.providePushManagerProvider = ScopedProvider.create(UtilModule_ProvidePushManagerFactory.create(builder.utilModule, globalEntityProvider, provideOauthRepositoryProvider, provideApplicationProvider, provideNetworkManagerProvider, provideResUtilProvider));
    // The upgrade manager comes after the upgrade repository, the download interactor, the dialog
    // util and the preference manager, all of which it reads.
    this.provideUpgradeManagerProvider = ScopedProvider.create(UtilModule_ProvideUpgradeManagerFactory.create(builder.utilModule, provideResUtilProvider, providePreferenceManagerProvider, provideDownloadDialogUtilProvider, provideDownloadInteractorProvider, provideApplicationProvider, provideUpgradeRepositoryProvider, provideAppParamProvider));
    this.provideAppUtilProvider = ScopedProvider.create(UtilModule_ProvideAppUtilFactory.create(builder.utilModule, provideApplicationProvider));
    this.provideKF5ManagerProvider = ScopedProvider.create(UtilModule_ProvideKF5ManagerFactory.create(builder.utilModule, provideApplicationProvider, globalEntityProvider, provideResUtilProvider, providePushManagerProvider, providePreferenceManagerProvider, provideToastorProvider));
    // The notification manager has to follow the socket manager line, since it receives that
    // provider.
    this.provideNotificationManagerProvider = ScopedProvider.create(UtilModule_ProvideNotificationManagerFactory.create(builder.utilModule, provideApplicationContextProvider, provideResUtilProvider, provideSocketManagerProvider, provideChatDataSourceProvider));
    // The card loader follows the task, post, schedule and worksheet repository lines and the
    // preference manager, all of which it reads.
    this.provideCardLoaderProvider = ScopedProvider.create(UtilModule_ProvideCardLoaderFactory.create(builder.utilModule, providePreferenceManagerProvider, provideTaskRepositoryProvider, providePostRepositoryProvider, provideScheduleRepositoryProvider, provideWorksheetRepositoryProvider, provideResUtilProvider));
    this.provideVideoCacheProvider = ScopedProvider.create(UtilModule_ProvideVideoCacheFactory.create(builder.utilModule, provideApplicationProvider));
  }

  /**
   * Each accessor returns get() on its provider. For a ScopedProvider the first call builds the
   * object plus any unbuilt dependencies, and later calls return that same object. For example, a
   * first tokenDataSource() call builds GlobalEntity, then DbHelper, then the token data source.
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

  /**
   * The first call here also builds Application and IResUtil, because the chat data source takes
   * IResUtil.
   */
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
   * Despite the method name, this returns the IAppDataSource from provideIAppDataSourceProvider.
   * It is a different object from previewDataSource's IPreviewDataSource, though the two share
   * DbHelper.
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
   * If nothing in the network chain exists yet, the first call builds IAppUrl, OkHttpClient,
   * Retrofit, IAppParam, the token repository, Context, the network and MD global managers,
   * ProxyHandler and ApiServiceProxy before the user repository itself.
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
   * Returns the cached ITaskRepository built over TaskRepositoryImpl. The impl provider itself is
   * not scoped; caching happens at this interface provider.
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
   * The download path uses OkHttpClient and IResUtil only, so a first call builds no token
   * repository, ProxyHandler or ApiServiceProxy.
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
   * This is the same oauth repository instance that the push manager, and through it the KF5
   * manager, receives.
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

  /**
   * The knowledge repository holds both the proxy and the raw OkHttpClient that ApiServiceProxy's
   * Retrofit was built on.
   */
  @Override
  public IKnowledgeRepository knowledgeRepository() {  
    return provideKnowledgeRepositoryProvider.get();
  }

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
   * The OkHttp manager wraps the single shared OkHttpClient.
   */
  @Override
  public IOkHttpManager okHttpManager() {  
    return provideOkHttpManagerProvider.get();
  }

  /**
   * Returns the same interactor instance that the socket manager, the dialog util and the upgrade
   * manager hold.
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
   * The first call builds up to eleven dependency trees, including the chat data source, the
   * download interactor, the QiNiu upload manager and ApiServiceProxy.
   */
  @Override
  public ISocketManager socketManager() {  
    return provideSocketManagerProvider.get();
  }

  @Override
  public IToastor toastor() {  
    return provideToastorProvider.get();
  }

  /**
   * Returns the upload manager, which wraps the QiNiu uploader and is shared with the socket
   * manager.
   */
  @Override
  public IQiNiuUploadManager qiNiuUploadManage() {  
    return provideQiNiuUploadManagerProvider.get();
  }

  @Override
  public IAudioManager audioManager() {  
    return provideAudioManagerProvider.get();
  }

  /**
   * Returns the shared IResUtil, built from Application.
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

  /**
   * A first call pulls in the download chain, the preference manager and the upgrade repository,
   * and through that repository the network chain as well.
   */
  @Override
  public IUpgradeManager upgradeManager() {  
    return provideUpgradeManagerProvider.get();
  }

  @Override
  public IAppUtil app() {  
    return provideAppUtilProvider.get();
  }

  /**
   * Returns the MD global manager that ProxyHandler and the company repository also use.
   */
  @Override
  public IMDGlobalManager globalManager() {  
    return provideMDGlobalManagerProvider.get();
  }

  /**
   * A first call builds the push manager, and with it the oauth repository and the network chain,
   * before the KF5 manager itself.
   */
  @Override
  public IKF5Manager kF5Manager() {  
    return provideKF5ManagerProvider.get();
  }

  /**
   * A first call also builds the socket manager, since the notification manager takes it.
   */
  @Override
  public INotificationManager notificationManager() {  
    return provideNotificationManagerProvider.get();
  }

  /**
   * A first call builds the four repositories the card loader reads, plus the preference manager.
   */
  @Override
  public ICardLoader cardLoader() {  
    return provideCardLoaderProvider.get();
  }

  /**
   * Returns the video cache server, built from Application only.
   */
  @Override
  public VideoCacheServer videoCache() {  
    return provideVideoCacheProvider.get();
  }

  /**
   * This inject method, like the five after it, uses a no-op MembersInjector. The argument's
   * fields are left as they were, so these base classes receive nothing from this call.
   */
  @Override
  public void inject(BaseActivityV2 baseActivity) {
    MembersInjectors.<BaseActivityV2>noOp().injectMembers(baseActivity);
  }

  @Override
  public void inject(BaseActivity2V2 baseActivity) {
    MembersInjectors.<BaseActivity2V2>noOp().injectMembers(baseActivity);
  }

  @Override
  public void inject(BaseActivity3V2 baseActivity) {
    MembersInjectors.<BaseActivity3V2>noOp().injectMembers(baseActivity);
  }

  @Override
  public void inject(BaseActivityNoShadowV2 baseActivity) {
    MembersInjectors.<BaseActivityNoShadowV2>noOp().injectMembers(baseActivity);
  }

  /**
   * The target here is a fragment type, even though the parameter is named baseActivity.
   */
  @Override
  public void inject(BaseFragmentNoShdow baseActivity) {
    MembersInjectors.<BaseFragmentNoShdow>noOp().injectMembers(baseActivity);
  }

  @Override
  public void inject(BaseEditImageActivityV2 baseActivity) {
    MembersInjectors.<BaseEditImageActivityV2>noOp().injectMembers(baseActivity);
  }

  /**
   * Returns the Context from ApplicationModule, which is a separate provider from the Application
   * that most helpers receive.
   */
  @Override
  public Context context() {  
    return provideApplicationContextProvider.get();
  }

  /**
   * Returns the single GlobalEntity instance shared across the graph.
   */
  @Override
  public GlobalEntity globalEntity() {  
    return globalEntityProvider.get();
  }

  /**
   * Returns the IAppParam that the token, user and oauth repositories and the socket and upgrade
   * managers also hold.
   */
  @Override
  public IAppParam appParam() {  
    return provideAppParamProvider.get();
  }

  /**
   * Returns the raw Retrofit built from OkHttpClient and IAppUrl. ProxyHandler is not among its
   * inputs; ApiServiceProxy is the object that pairs them.
   */
  @Override
  public Retrofit retrofit() {  
    return provideRetrofitApiProvider.get();
  }

  /**
   * Holds the module instances until build. Each setter replaces the stored module and returns
   * this Builder so calls can be chained.
   */
  public static final class Builder {
    private ApplicationModule applicationModule;
  
    private RepositoryModule repositoryModule;
  
    private ApiServiceModule apiServiceModule;
  
    private ApiConfigModule apiConfigModule;
  
    private DataSourceModule dataSourceModule;
  
    private UtilModule utilModule;
  
    /**
     * Private, so instances are obtained only through DaggerApplicationComponent.builder().
     */
    private Builder() {  
    }
    
    /**
     * Each call to build creates a new component with its own ScopedProviders, so two components
     * would hold separate singletons even though they share these module objects.
     */
    public ApplicationComponent build() {  
      // ApplicationModule has no default here, unlike the other five modules, so omitting it fails
      // at build time with IllegalStateException.
      if (applicationModule == null) {
        throw new IllegalStateException("applicationModule must be set");
      }
      // Any module left unset is replaced with an instance made by its no-arg constructor; an
      // explicitly set module is kept.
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
      // initialize reads the module fields straight from this Builder, so all six must be non-null
      // by this point, which the checks above ensure.
      return new DaggerApplicationComponent(this);
    }
    
  
    /**
     * A null argument fails right away with NullPointerException rather than later at build.
     */
    public Builder applicationModule(ApplicationModule applicationModule) {  
      if (applicationModule == null) {
        throw new NullPointerException("applicationModule");
      }
      this.applicationModule = applicationModule;
      return this;
    }
  
    /**
     * Optional module; if it is never set, build creates a default RepositoryModule.
     */
    public Builder repositoryModule(RepositoryModule repositoryModule) {  
      if (repositoryModule == null) {
        throw new NullPointerException("repositoryModule");
      }
      this.repositoryModule = repositoryModule;
      return this;
    }
  
    /**
     * Optional module; if it is never set, build creates a default ApiServiceModule.
     */
    public Builder apiServiceModule(ApiServiceModule apiServiceModule) {  
      if (apiServiceModule == null) {
        throw new NullPointerException("apiServiceModule");
      }
      this.apiServiceModule = apiServiceModule;
      return this;
    }
  
    /**
     * Optional module; if it is never set, build creates a default ApiConfigModule.
     */
    public Builder apiConfigModule(ApiConfigModule apiConfigModule) {  
      if (apiConfigModule == null) {
        throw new NullPointerException("apiConfigModule");
      }
      this.apiConfigModule = apiConfigModule;
      return this;
    }
  
    /**
     * Optional module; if it is never set, build creates a default DataSourceModule.
     */
    public Builder dataSourceModule(DataSourceModule dataSourceModule) {  
      if (dataSourceModule == null) {
        throw new NullPointerException("dataSourceModule");
      }
      this.dataSourceModule = dataSourceModule;
      return this;
    }
  
    /**
     * Optional module; if it is never set, build creates a default UtilModule.
     */
    public Builder utilModule(UtilModule utilModule) {  
      if (utilModule == null) {
        throw new NullPointerException("utilModule");
      }
      this.utilModule = utilModule;
      return this;
    }
  }
}
