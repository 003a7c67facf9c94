/*
 * Wires the data layer's object graph by building providers for a database helper, cached data
 * sources, an HTTP stack and a set of repositories, then hands the results out through the
 * RepositoryComponent accessors. A Builder collects five module instances and fills any that were
 * not supplied with default-constructed ones. The private constructor then passes the Builder to
 * initialize, which creates every provider in dependency order. Nearly every provider is wrapped
 * in ScopedProvider, so each object is built lazily on its first request and reused for the life
 * of this component instance. A request flows from an accessor into its provider and on into
 * module factories, which pull shared pieces such as GlobalEntity, DbHelper, OkHttpClient and
 * ApiServiceProxy from providers created earlier.
 */
package com.lorbedor.data.di.component;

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
import com.lorbedor.data.di.module.FakeUtilModule;
import com.lorbedor.data.di.module.FakeUtilModule_ProvideMDGlobalManagerFactory;
import com.lorbedor.data.di.module.FakeUtilModule_ProvideNetworkManagerFactory;
import com.lorbedor.data.di.module.FakeUtilModule_ProvideResUtilFactory;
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
import com.lorbedor.data.util.IResUtil;

import dagger.internal.ScopedProvider;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

/**
 * Holds one provider field per binding. The fields are written only inside initialize and read by
 * the accessors, so a component is fully usable as soon as its constructor returns.
 */
public final class DaggerRepositoryComponent implements RepositoryComponent {
  /**
   * A single GlobalEntity goes to the database helper, several data sources, the token repository,
   * the proxy handler and almost every repository, so within one component they all see the same
   * object.
   */
  private Provider<GlobalEntity> globalEntityProvider;
  /**
   * Every data source provider below is given this same provider, so all data sources of one
   * component share one DbHelper instance.
   */
  private Provider<DbHelper> provideDbHelperProvider;
  private Provider<ITokenDataSource> provideTokenDataSourceProvider;
  private Provider<IUserDataSource> provideUserDataSourceProvider;
  private Provider<IRegisterDataSource> provideRegisterDataSourceProvider;
  private Provider<IContactDataSource> provideContactDataSourceProvider;
  private Provider<ICompanyDataSource> provideCompanyDataSourceProvider;
  private Provider<IGroupDataSource> provideGroupDataSourceProvider;
  /**
   * The resource utility is used in two places: the chat data source and the download repository
   * implementation.
   */
  private Provider<IResUtil> provideResUtilProvider;
  private Provider<IChatDataSource> provideChatDataSourceProvider;
  private Provider<IApplicationDataSource> provideApplicationDataSourceProvider;
  private Provider<IDownloadUploadDataSource> provideDownloadUploadDataSourceProvider;
  private Provider<IPreviewDataSource> providePreviewDataSourceProvider;
  private Provider<IAppDataSource> provideIAppDataSourceProvider;
  private Provider<IQiNiuDataSource> provideQiNiuDataSourceProvider;
  private Provider<IAppUrl> provideAppUrlProvider;
  /**
   * One OkHttpClient, configured from IAppUrl, is handed to Retrofit, the download repository
   * implementation and the knowledge repository alike.
   */
  private Provider<OkHttpClient> provideOkHttpClientProvider;
  private Provider<Retrofit> provideRetrofitApiProvider;
  private Provider<IAppParam> provideAppParamProvider;
  private Provider<ITokenRepository> provideTokenRepositoryProvider;
  private Provider<INetworkManager> provideNetworkManagerProvider;
  private Provider<IMDGlobalManager> provideMDGlobalManagerProvider;
  /**
   * ProxyHandler is the only consumer of the token repository provider in this graph;
   * ApiServiceProxy in turn depends on ProxyHandler.
   */
  private Provider<ProxyHandler> provideProxyHandlerProvider;
  /**
   * Every repository except the token and download repositories is built from this one shared
   * ApiServiceProxy.
   */
  private Provider<ApiServiceProxy> provideApiServiceProxyProvider;
  private Provider<IUserRepository> provideUserRepositoryProvider;
  private Provider<IRegisterRepository> provideRegisterRepositoryProvider;
  private Provider<TaskRepositoryImpl> taskRepositoryImplProvider;
  private Provider<ITaskRepository> provideTaskRepositoryProvider;
  private Provider<IContactRepository> provideContactRepositoryProvider;
  private Provider<ICompanyRepository> provideCompanyRepositoryProvider;
  private Provider<IGroupRepository> provideGroupRepositoryProvider;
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
  private Provider<UpgradeRepositoryImpl> upgradeRepositoryImplProvider;
  private Provider<IUpgradeRepository> provideUpgradeRepositoryProvider;
  private Provider<IRoleRepository> provideRoleRepositoryProvider;
  private Provider<IAmbassadorRepository> provideIAmbassadorRepositoryProvider;
  private Provider<IWorksheetRepository> provideWorksheetRepositoryProvider;
  private Provider<IDiscussionRepository> provideDiscussionRepositoryProvider;
  private Provider<IWorkflowRepository> providerWorkflowRepositoryProvider;
  private Provider<IAPKRepository> providerAPKRepositoryProvider;

  /**
   * The assert runs only when the JVM has assertions enabled. Without them, a null builder would
   * surface as a NullPointerException when initialize first reads a module field.
   */
  private DaggerRepositoryComponent(Builder builder) {  
    assert builder != null;
    initialize(builder);
  }

  /**
   * Returns a fresh Builder with all five modules unset; build() supplies defaults for whichever
   * stay unset.
   */
  public static Builder builder() {  
    return new Builder();
  }

  /**
   * Same as builder().build(), giving a component whose five modules are all default-constructed.
   */
  public static RepositoryComponent create() {  
    return builder().build();
  }

  /**
   * Creates only provider objects and builds no real instances; those are made when an accessor
   * first calls get. Each factory receives the current value of the fields passed to it, so every
   * field must be assigned before the line that uses it. Moving a line above its dependency would
   * hand null to that factory. All factories share the module instances taken from the builder.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {  

    // GlobalEntity_Factory needs no module or other provider, which makes it the root of the
    // graph; scoping gives one GlobalEntity per component.
    this.globalEntityProvider = ScopedProvider.create(GlobalEntity_Factory.create());

    // Comes right after GlobalEntity because every data source below takes this helper.
    this.provideDbHelperProvider = ScopedProvider.create(
        DataSourceModule_ProvideDbHelperFactory.create(builder.dataSourceModule, globalEntityProvider));

    // Token, register, company, application, download/upload, preview, app and QiNiu data sources
    // take only the DbHelper; the user, contact and group data sources also take GlobalEntity.
    this.provideTokenDataSourceProvider = ScopedProvider.create(
        DataSourceModule_ProvideTokenDataSourceFactory.create(builder.dataSourceModule, provideDbHelperProvider));

    this.provideUserDataSourceProvider = ScopedProvider.create(
        DataSourceModule_ProvideUserDataSourceFactory.create(builder.dataSourceModule, provideDbHelperProvider, globalEntityProvider));

    this.provideRegisterDataSourceProvider = ScopedProvider.create(
        DataSourceModule_ProvideRegisterDataSourceFactory.create(builder.dataSourceModule, provideDbHelperProvider));

    this.provideContactDataSourceProvider = ScopedProvider.create(
        DataSourceModule_ProvideContactDataSourceFactory.create(builder.dataSourceModule, provideDbHelperProvider, globalEntityProvider));

    this.provideCompanyDataSourceProvider = ScopedProvider.create(
        DataSourceModule_ProvideCompanyDataSourceFactory.create(builder.dataSourceModule, provideDbHelperProvider));

    this.provideGroupDataSourceProvider = ScopedProvider.create(
        DataSourceModule_ProvideGroupDataSourceFactory.create(builder.dataSourceModule, provideDbHelperProvider, globalEntityProvider));

    // Assigned here because the chat data source on the next step takes it along with DbHelper;
    // the download repository implementation reuses the same provider further down.
    this.provideResUtilProvider = ScopedProvider.create(
        FakeUtilModule_ProvideResUtilFactory.create(builder.fakeUtilModule));

    // Chat is the only data source that receives the resource utility.
    this.provideChatDataSourceProvider = ScopedProvider.create(
        DataSourceModule_ProvideChatDataSourceFactory.create(builder.dataSourceModule, provideDbHelperProvider, provideResUtilProvider));

    this.provideApplicationDataSourceProvider = ScopedProvider.create(
        DataSourceModule_ProvideApplicationDataSourceFactory.create(builder.dataSourceModule, provideDbHelperProvider));

    this.provideDownloadUploadDataSourceProvider = ScopedProvider.create(
        DataSourceModule_ProvideDownloadUploadDataSourceFactory.create(builder.dataSourceModule, provideDbHelperProvider));

    this.providePreviewDataSourceProvider = ScopedProvider.create(
        DataSourceModule_ProvidePreviewDataSourceFactory.create(builder.dataSourceModule, provideDbHelperProvider));

    this.provideIAppDataSourceProvider = ScopedProvider.create(
        DataSourceModule_ProvideIAppDataSourceFactory.create(builder.dataSourceModule, provideDbHelperProvider));

    this.provideQiNiuDataSourceProvider = ScopedProvider.create(
        DataSourceModule_ProvideQiNiuDataSourceFactory.create(builder.dataSourceModule, provideDbHelperProvider));

    // The network stack starts here. IAppUrl feeds both the OkHttpClient and Retrofit, and
    // Retrofit must exist before the token repository and ApiServiceProxy are created.
    this.provideAppUrlProvider = ScopedProvider.create(
        ApiConfigModule_ProvideAppUrlFactory.create(builder.apiConfigModule));

    this.provideOkHttpClientProvider = ScopedProvider.create(
        ApiServiceModule_ProvideOkHttpClientFactory.create(builder.apiServiceModule, provideAppUrlProvider));

    // Retrofit takes both the client provider and the URL provider, so the client must already be
    // assigned at this point.
    this.provideRetrofitApiProvider = ScopedProvider.create(
        ApiServiceModule_ProvideRetrofitApiFactory.create(builder.apiServiceModule, provideOkHttpClientProvider, provideAppUrlProvider));

    // AppParam is consumed by the token, user and OAuth repositories.
    this.provideAppParamProvider = ScopedProvider.create(
        ApiConfigModule_ProvideAppParamFactory.create(builder.apiConfigModule));

    // The token repository is built from Retrofit, GlobalEntity and AppParam rather than from
    // ApiServiceProxy. ProxyHandler below consumes this repository, so giving it the proxy would
    // make the graph depend on itself.
    this.provideTokenRepositoryProvider = ScopedProvider.create(
        ApiServiceModule_ProvideTokenRepositoryFactory.create(builder.apiServiceModule, provideRetrofitApiProvider, globalEntityProvider, provideAppParamProvider));

    // The network manager and MD global manager must both be assigned before ProxyHandler; the MD
    // global manager also goes to the company repository.
    this.provideNetworkManagerProvider = ScopedProvider.create(
        FakeUtilModule_ProvideNetworkManagerFactory.create(builder.fakeUtilModule));

    this.provideMDGlobalManagerProvider = ScopedProvider.create(
        FakeUtilModule_ProvideMDGlobalManagerFactory.create(builder.fakeUtilModule));

    // Must follow the token repository, network manager and MD global manager assignments, since
    // all three are passed in here together with GlobalEntity.
    this.provideProxyHandlerProvider = ScopedProvider.create(
        ApiServiceModule_ProvideProxyHandlerFactory.create(builder.apiServiceModule, provideTokenRepositoryProvider, globalEntityProvider, provideNetworkManagerProvider, provideMDGlobalManagerProvider));

    // ApiServiceProxy combines Retrofit with the handler, and this single proxy is what the
    // repository factories below receive.
    this.provideApiServiceProxyProvider = ScopedProvider.create(
        ApiServiceModule_ProvideApiServiceProxyFactory.create(builder.apiServiceModule, provideRetrofitApiProvider, provideProxyHandlerProvider));

    // Worked chain for a first useRepository() call: the user repository needs ApiServiceProxy,
    // which needs Retrofit (then OkHttpClient, then IAppUrl) and ProxyHandler (then the token
    // repository, GlobalEntity, network manager and MD global manager). Each of these is built
    // once and cached, so a later oauthRepository() call reuses them all and builds only the OAuth
    // repository.
    this.provideUserRepositoryProvider = ScopedProvider.create(
        RepositoryModule_ProvideUserRepositoryFactory.create(builder.repositoryModule, provideApiServiceProxyProvider, globalEntityProvider, provideAppParamProvider));

    this.provideRegisterRepositoryProvider = ScopedProvider.create(
        RepositoryModule_ProvideRegisterRepositoryFactory.create(builder.repositoryModule, provideApiServiceProxyProvider, globalEntityProvider));

    // Not scoped: each get on this factory would make a new TaskRepositoryImpl. Its only reader is
    // the scoped task repository provider below, which asks for it once per component.
    this.taskRepositoryImplProvider = TaskRepositoryImpl_Factory.create(provideApiServiceProxyProvider, globalEntityProvider);

    // The module method receives the concrete implementation and produces the ITaskRepository
    // binding. Because this outer provider is scoped, repeated taskRepository() calls return the
    // same object.
    this.provideTaskRepositoryProvider = ScopedProvider.create(
        RepositoryModule_ProvideTaskRepositoryFactory.create(builder.repositoryModule, taskRepositoryImplProvider));

    this.provideContactRepositoryProvider = ScopedProvider.create(
        RepositoryModule_ProvideContactRepositoryFactory.create(builder.repositoryModule, provideApiServiceProxyProvider, globalEntityProvider));

    // The company repository is the only repository here that also receives the MD global manager.
    this.provideCompanyRepositoryProvider = ScopedProvider.create(
        RepositoryModule_ProvideCompanyRepositoryFactory.create(builder.repositoryModule, provideApiServiceProxyProvider, globalEntityProvider, provideMDGlobalManagerProvider));

    this.provideGroupRepositoryProvider = ScopedProvider.create(
        RepositoryModule_ProvideGroupRepositoryFactory.create(builder.repositoryModule, provideApiServiceProxyProvider, globalEntityProvider));

    // Unlike the task and upgrade implementations, this one is itself scoped. It is built from the
    // shared OkHttpClient and the resource utility, with no ApiServiceProxy or GlobalEntity.
    this.downloadRepositoryImplProvider = ScopedProvider.create(
        DownloadRepositoryImpl_Factory.create(provideOkHttpClientProvider, provideResUtilProvider));

    this.provideDownloadRepositoryProvider = ScopedProvider.create(
        RepositoryModule_ProvideDownloadRepositoryFactory.create(builder.repositoryModule, downloadRepositoryImplProvider));

    this.provideQiNiuRepositoryProvider = ScopedProvider.create(
        RepositoryModule_ProvideQiNiuRepositoryFactory.create(builder.repositoryModule, provideApiServiceProxyProvider, globalEntityProvider));

    this.provideInvitationRepositoryProvider = ScopedProvider.create(
        RepositoryModule_ProvideInvitationRepositoryFactory.create(builder.repositoryModule, provideApiServiceProxyProvider, globalEntityProvider));

    // The OAuth repository takes the most inputs: besides the proxy and GlobalEntity it also gets
    // AppParam and IAppUrl.
    this.provideOauthRepositoryProvider = ScopedProvider.create(
        RepositoryModule_ProvideOauthRepositoryFactory.create(builder.repositoryModule, provideApiServiceProxyProvider, globalEntityProvider, provideAppParamProvider, provideAppUrlProvider));

    this.provideScheduleRepositoryProvider = ScopedProvider.create(
        RepositoryModule_ProvideScheduleRepositoryFactory.create(builder.repositoryModule, provideApiServiceProxyProvider, globalEntityProvider));

    this.provideChatRepositoryProvider = ScopedProvider.create(
        RepositoryModule_ProvideChatRepositoryFactory.create(builder.repositoryModule, provideApiServiceProxyProvider, globalEntityProvider));

    this.provideMessageRepositoryProvider = ScopedProvider.create(
        RepositoryModule_ProvideMessageRepositoryFactory.create(builder.repositoryModule, provideApiServiceProxyProvider, globalEntityProvider));

    this.provideSearchRepositoryProvider = ScopedProvider.create(
        RepositoryModule_ProvideSearchRepositoryFactory.create(builder.repositoryModule, provideApiServiceProxyProvider, globalEntityProvider));

    this.providePassportRepositoryProvider = ScopedProvider.create(
        RepositoryModule_ProvidePassportRepositoryFactory.create(builder.repositoryModule, provideApiServiceProxyProvider, globalEntityProvider));

    this.provideApplicationRepositoryProvider = ScopedProvider.create(
        RepositoryModule_ProvideApplicationRepositoryFactory.create(builder.repositoryModule, provideApiServiceProxyProvider, globalEntityProvider));

    this.providePostRepositoryProvider = ScopedProvider.create(
        RepositoryModule_ProvidePostRepositoryFactory.create(builder.repositoryModule, provideApiServiceProxyProvider, globalEntityProvider));

    // The knowledge repository gets the same OkHttpClient that Retrofit uses, in addition to the
    // proxy and GlobalEntity.
    this.provideKnowledgeRepositoryProvider = ScopedProvider.create(
        RepositoryModule_ProvideKnowledgeRepositoryFactory.create(builder.repositoryModule, provideApiServiceProxyProvider, provideOkHttpClientProvider, globalEntityProvider));

    // Not scoped, and built from the proxy alone with no GlobalEntity. Its only reader is the
    // scoped upgrade provider below, so one instance is made per component.
    this.upgradeRepositoryImplProvider = UpgradeRepositoryImpl_Factory.create(provideApiServiceProxyProvider);

    this.provideUpgradeRepositoryProvider = ScopedProvider.create(
        RepositoryModule_ProvideUpgradeRepositoryFactory.create(builder.repositoryModule, upgradeRepositoryImplProvider));

    this.provideRoleRepositoryProvider = ScopedProvider.create(
        RepositoryModule_ProvideRoleRepositoryFactory.create(builder.repositoryModule, provideApiServiceProxyProvider, globalEntityProvider));

    this.provideIAmbassadorRepositoryProvider = ScopedProvider.create(
        RepositoryModule_ProvideIAmbassadorRepositoryFactory.create(builder.repositoryModule, provideApiServiceProxyProvider, globalEntityProvider));

    this.provideWorksheetRepositoryProvider = ScopedProvider.create(
        RepositoryModule_ProvideWorksheetRepositoryFactory.create(builder.repositoryModule, provideApiServiceProxyProvider, globalEntityProvider));

    this.provideDiscussionRepositoryProvider = ScopedProvider.create(
        RepositoryModule_ProvideDiscussionRepositoryFactory.create(builder.repositoryModule, provideApiServiceProxyProvider, globalEntityProvider));

    // The workflow and APK bindings follow the same proxy-plus-GlobalEntity pattern as most
    // repositories above. Their fields are named with a "provider" prefix, and those are the
    // fields workflowRepository() and apkRepository() read.
    this.providerWorkflowRepositoryProvider = ScopedProvider.create(
        RepositoryModule_ProviderWorkflowRepositoryFactory.create(builder.repositoryModule, provideApiServiceProxyProvider, globalEntityProvider));

    this.providerAPKRepositoryProvider = ScopedProvider.create(
        RepositoryModule_ProviderAPKRepositoryFactory.create(builder.repositoryModule, provideApiServiceProxyProvider, globalEntityProvider));
  }

  /**
   * Each accessor delegates to its scoped provider. The first call builds the object and any
   * dependencies not yet built; later calls on the same component return that cached instance.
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
   * Reads provideIAppDataSourceProvider, not providePreviewDataSourceProvider, even though the
   * method is named previewAppDataSource.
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
   * Whichever proxy-based repository accessor runs first builds the shared ApiServiceProxy chain;
   * every later one reuses it.
   */
  @Override
  public IUserRepository useRepository() {  
    return provideUserRepositoryProvider.get();
  }

  @Override
  public IRegisterRepository registerRepository() {  
    return provideRegisterRepositoryProvider.get();
  }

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
   * Does not touch the proxy chain: a first call builds only IAppUrl, OkHttpClient, the resource
   * utility and the download implementation it wraps.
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
   * The upgrade repository depends only on ApiServiceProxy, so its first call builds the proxy
   * chain but never needs GlobalEntity.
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
   * Collects optional module overrides. Each setter rejects null at once with a
   * NullPointerException carrying the module's name, and calling a setter twice keeps the last
   * value.
   */
  public static final class Builder {
    private RepositoryModule repositoryModule;
    private ApiServiceModule apiServiceModule;
    private ApiConfigModule apiConfigModule;
    private DataSourceModule dataSourceModule;
    private FakeUtilModule fakeUtilModule;
  
    private Builder() {  
    }
  
    /**
     * Defaults only the modules that are still null, then builds. The defaults are stored back
     * into the builder fields, so a second build() reuses the same module instances. Each call
     * still creates a new component with its own scoped providers, so cached objects are not
     * shared between the two.
     */
    public RepositoryComponent build() {  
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
      if (fakeUtilModule == null) {
        this.fakeUtilModule = new FakeUtilModule();
      }
      return new DaggerRepositoryComponent(this);
    }
  
    /**
     * Returns this so calls can be chained; for example, builder().repositoryModule(m).build()
     * uses m and defaults the other four modules.
     */
    public Builder repositoryModule(RepositoryModule repositoryModule) {  
      if (repositoryModule == null) {
        throw new NullPointerException("repositoryModule");
      }
      this.repositoryModule = repositoryModule;
      return this;
    }
  
    /**
     * This module backs the OkHttpClient, Retrofit, token repository, ProxyHandler and
     * ApiServiceProxy providers.
     */
    public Builder apiServiceModule(ApiServiceModule apiServiceModule) {  
      if (apiServiceModule == null) {
        throw new NullPointerException("apiServiceModule");
      }
      this.apiServiceModule = apiServiceModule;
      return this;
    }
  
    /**
     * This module backs the IAppUrl and IAppParam providers.
     */
    public Builder apiConfigModule(ApiConfigModule apiConfigModule) {  
      if (apiConfigModule == null) {
        throw new NullPointerException("apiConfigModule");
      }
      this.apiConfigModule = apiConfigModule;
      return this;
    }
  
    /**
     * This module backs the DbHelper and every data source provider.
     */
    public Builder dataSourceModule(DataSourceModule dataSourceModule) {  
      if (dataSourceModule == null) {
        throw new NullPointerException("dataSourceModule");
      }
      this.dataSourceModule = dataSourceModule;
      return this;
    }
  
    /**
     * This module backs the resource utility, network manager and MD global manager providers.
     */
    public Builder fakeUtilModule(FakeUtilModule fakeUtilModule) {  
      if (fakeUtilModule == null) {
        throw new NullPointerException("fakeUtilModule");
      }
      this.fakeUtilModule = fakeUtilModule;
      return this;
    }
  }
}
