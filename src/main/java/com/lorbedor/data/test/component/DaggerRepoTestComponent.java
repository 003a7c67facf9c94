/*
 * Builds a test object graph of data sources and repositories and hands them out through the
 * RepoTestComponent accessors. The Builder collects five modules and fills any that were not
 * supplied with a default instance; the constructor then runs initialize, which wires one Provider
 * per binding. Each Provider receives the Providers of its dependencies, so the field assignment
 * order follows the dependency chain: GlobalEntity and DbHelper feed the data sources, while
 * AppUrl, OkHttpClient, Retrofit, the token repository and ProxyHandler lead to ApiServiceProxy,
 * which most repositories use. Nothing is built until an accessor calls get().
 */
package com.lorbedor.data.test.component;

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
 * Instances come only from Builder.build() or create(), because the constructor is private; each
 * component keeps its own providers, so two components never share cached objects.
 */
public final class DaggerRepoTestComponent implements RepoTestComponent {
    /**
     * Every field is written only in initialize and read by the accessors or by later assignments
     * in initialize; none is reassigned after construction.
     */
    private Provider<IAppParam> provideAppParamProvider;
    private Provider<IAmbassadorRepository> provideIAmbassadorRepositoryProvider;
    private Provider<IWorksheetRepository> provideWorksheetRepositoryProvider;
    private Provider<IDiscussionRepository> provideDiscussionRepositoryProvider;
    private Provider<ITaskRepository> provideTaskRepositoryProvider;
    private Provider<OkHttpClient> provideOkHttpClientProvider;
    private Provider<IContactRepository> provideContactRepositoryProvider;
    private Provider<IContactDataSource> provideContactDataSourceProvider;
    private Provider<DbHelper> provideDbHelperProvider;
    /**
     * GlobalEntity is an input to DbHelper, to several data sources, to the token repository, to
     * ProxyHandler and to most repositories, so all of these get the same cached GlobalEntity
     * within one component.
     */
    private Provider<GlobalEntity> globalEntityProvider;
    private Provider<ICompanyRepository> provideCompanyRepositoryProvider;
    private Provider<ICompanyDataSource> provideCompanyDataSourceProvider;
    private Provider<IGroupRepository> provideGroupRepositoryProvider;
    private Provider<IGroupDataSource> provideGroupDataSourceProvider;
    private Provider<TaskRepositoryImpl> taskRepositoryImplProvider;
    private Provider<IChatRepository> provideChatRepositoryProvider;
    private Provider<IUserDataSource> provideUserDataSourceProvider;
    private Provider<ITokenDataSource> provideTokenDataSourceProvider;
    private Provider<IPostRepository> providePostRepositoryProvider;
    private Provider<INetworkManager> provideNetworkManagerProvider;
    private Provider<ISearchRepository> provideSearchRepositoryProvider;
    private Provider<IWorkflowRepository> providerWorkflowRepositoryProvider;
    private Provider<IMessageRepository> provideMessageRepositoryProvider;
    private Provider<IRoleRepository> provideRoleRepositoryProvider;
    private Provider<IRegisterRepository> provideRegisterRepositoryProvider;
    private Provider<ITokenRepository> provideTokenRepositoryProvider;
    private Provider<IInvitationRepository> provideInvitationRepositoryProvider;
    private Provider<IDownloadRepository> provideDownloadRepositoryProvider;
    private Provider<IQiNiuRepository> provideQiNiuRepositoryProvider;
    private Provider<IDownloadUploadDataSource> provideDownloadUploadDataSourceProvider;
    private Provider<IAPKRepository> providerAPKRepositoryProvider;
    private Provider<ProxyHandler> provideProxyHandlerProvider;
    private Provider<IUserRepository> provideUserRepositoryProvider;
    /**
     * ApiServiceProxy combines the Retrofit instance with ProxyHandler, and most RepositoryModule
     * bindings take it as their API access point instead of Retrofit itself.
     */
    private Provider<ApiServiceProxy> provideApiServiceProxyProvider;
    private Provider<Retrofit> provideRetrofitApiProvider;
    private Provider<IApplicationDataSource> provideApplicationDataSourceProvider;
    private Provider<IQiNiuDataSource> provideQiNiuDataSourceProvider;
    private Provider<IOauthRepository> provideOauthRepositoryProvider;
    private Provider<IAppUrl> provideAppUrlProvider;
    private Provider<UpgradeRepositoryImpl> upgradeRepositoryImplProvider;
    private Provider<IScheduleRepository> provideScheduleRepositoryProvider;
    private Provider<IRegisterDataSource> provideRegisterDataSourceProvider;
    private Provider<IResUtil> provideResUtilProvider;
    private Provider<IUpgradeRepository> provideUpgradeRepositoryProvider;
    private Provider<DownloadRepositoryImpl> downloadRepositoryImplProvider;
    private Provider<IMDGlobalManager> provideMDGlobalManagerProvider;
    private Provider<IChatDataSource> provideChatDataSourceProvider;
    private Provider<IApplicationRepository> provideApplicationRepositoryProvider;
    private Provider<IPassportRepository> providePassportRepositoryProvider;
    private Provider<IKnowledgeRepository> provideKnowledgeRepositoryProvider;
    private Provider<IPreviewDataSource> providePreviewDataSourceProvider;
    private Provider<IAppDataSource> provideIAppDataSourceProvider;

    /**
     * The assert runs only when the JVM has assertions enabled; otherwise a null builder reaches
     * initialize and fails there on the first module read.
     */
    private DaggerRepoTestComponent(Builder builder) {
        assert builder != null;
        initialize(builder);
    }

    /**
     * Returns a fresh Builder with no modules set; build() fills the gaps with defaults.
     */
    public static Builder builder() {
        return new Builder();
    }

    /**
     * Gives the same result as builder().build() with no module set, so every module is the
     * default instance from its no-argument constructor.
     */
    public static RepoTestComponent create() {
        return builder().build();
    }

    /**
     * Field order matters here: each factory is given the current value of the provider fields it
     * depends on, so moving a line above the assignment of one of its inputs would pass null into
     * that factory. ScopedProvider.create only wraps a factory; the wrapped object is built on the
     * first get() and the same instance is returned on later calls for this component.
     */
    private void initialize(final Builder builder) {

        // GlobalEntity comes from its own factory, not from a module, and is assigned first
        // because DbHelper and many later providers take it as an input.
        this.globalEntityProvider = ScopedProvider.create(GlobalEntity_Factory.create());
        // DbHelper depends on GlobalEntity, and every data source below takes this DbHelper
        // provider, so they share one database helper per component.
        this.provideDbHelperProvider =
                ScopedProvider.create(
                        DataSourceModule_ProvideDbHelperFactory.create(
                                builder.dataSourceModule, globalEntityProvider));
        // The token data source needs only DbHelper; the first tokenDataSource() call therefore
        // also builds GlobalEntity and DbHelper through the chain.
        this.provideTokenDataSourceProvider =
                ScopedProvider.create(
                        DataSourceModule_ProvideTokenDataSourceFactory.create(
                                builder.dataSourceModule, provideDbHelperProvider));
        // The user data source takes GlobalEntity as well as DbHelper; contact and group follow
        // the same pattern, while register, company, application, download/upload, preview, app
        // and QiNiu take DbHelper alone.
        this.provideUserDataSourceProvider =
                ScopedProvider.create(
                        DataSourceModule_ProvideUserDataSourceFactory.create(
                                builder.dataSourceModule, provideDbHelperProvider, globalEntityProvider));
        this.provideRegisterDataSourceProvider =
                ScopedProvider.create(
                        DataSourceModule_ProvideRegisterDataSourceFactory.create(
                                builder.dataSourceModule, provideDbHelperProvider));
        this.provideContactDataSourceProvider =
                ScopedProvider.create(
                        DataSourceModule_ProvideContactDataSourceFactory.create(
                                builder.dataSourceModule, provideDbHelperProvider, globalEntityProvider));
        this.provideCompanyDataSourceProvider =
                ScopedProvider.create(
                        DataSourceModule_ProvideCompanyDataSourceFactory.create(
                                builder.dataSourceModule, provideDbHelperProvider));
        this.provideGroupDataSourceProvider =
                ScopedProvider.create(
                        DataSourceModule_ProvideGroupDataSourceFactory.create(
                                builder.dataSourceModule, provideDbHelperProvider, globalEntityProvider));
        // ResUtil has to be assigned before the chat data source and DownloadRepositoryImpl, which
        // are the two bindings here that consume it.
        this.provideResUtilProvider =
                ScopedProvider.create(
                        FakeUtilModule_ProvideResUtilFactory.create(builder.fakeUtilModule));
        // The chat data source is the only data source that takes ResUtil in addition to DbHelper.
        this.provideChatDataSourceProvider =
                ScopedProvider.create(
                        DataSourceModule_ProvideChatDataSourceFactory.create(
                                builder.dataSourceModule, provideDbHelperProvider, provideResUtilProvider));
        this.provideApplicationDataSourceProvider =
                ScopedProvider.create(
                        DataSourceModule_ProvideApplicationDataSourceFactory.create(
                                builder.dataSourceModule, provideDbHelperProvider));
        this.provideDownloadUploadDataSourceProvider =
                ScopedProvider.create(
                        DataSourceModule_ProvideDownloadUploadDataSourceFactory.create(
                                builder.dataSourceModule, provideDbHelperProvider));
        this.providePreviewDataSourceProvider =
                ScopedProvider.create(
                        DataSourceModule_ProvidePreviewDataSourceFactory.create(
                                builder.dataSourceModule, provideDbHelperProvider));
        this.provideIAppDataSourceProvider =
                ScopedProvider.create(
                        DataSourceModule_ProvideIAppDataSourceFactory.create(
                                builder.dataSourceModule, provideDbHelperProvider));
        this.provideQiNiuDataSourceProvider =
                ScopedProvider.create(
                        DataSourceModule_ProvideQiNiuDataSourceFactory.create(
                                builder.dataSourceModule, provideDbHelperProvider));
        // AppUrl is needed by the OkHttpClient, the Retrofit instance and the OAuth repository, so
        // it is wired before all three.
        this.provideAppUrlProvider =
                ScopedProvider.create(
                        ApiConfigModule_ProvideAppUrlFactory.create(builder.apiConfigModule));
        // The OkHttpClient takes only AppUrl; the same cached client is later shared by Retrofit,
        // DownloadRepositoryImpl and the knowledge repository.
        this.provideOkHttpClientProvider =
                ScopedProvider.create(
                        ApiServiceModule_ProvideOkHttpClientFactory.create(
                                builder.apiServiceModule, provideAppUrlProvider));
        // Retrofit is built from the shared OkHttpClient and AppUrl, and is itself consumed by the
        // token repository and by ApiServiceProxy.
        this.provideRetrofitApiProvider =
                ScopedProvider.create(
                        ApiServiceModule_ProvideRetrofitApiFactory.create(
                                builder.apiServiceModule, provideOkHttpClientProvider, provideAppUrlProvider));
        // AppParam comes from ApiConfigModule and is an input to the token, user and OAuth
        // repositories.
        this.provideAppParamProvider =
                ScopedProvider.create(
                        ApiConfigModule_ProvideAppParamFactory.create(builder.apiConfigModule));
        // The token repository comes from ApiServiceModule rather than RepositoryModule; it takes
        // Retrofit directly rather than ApiServiceProxy, and ProxyHandler depends on it, so it has
        // to be assigned before ProxyHandler.
        this.provideTokenRepositoryProvider =
                ScopedProvider.create(
                        ApiServiceModule_ProvideTokenRepositoryFactory.create(
                                builder.apiServiceModule,
                                provideRetrofitApiProvider,
                                globalEntityProvider,
                                provideAppParamProvider));
        // The network manager and the MD global manager both come from FakeUtilModule and must be
        // assigned before ProxyHandler, which takes both.
        this.provideNetworkManagerProvider =
                ScopedProvider.create(
                        FakeUtilModule_ProvideNetworkManagerFactory.create(builder.fakeUtilModule));
        this.provideMDGlobalManagerProvider =
                ScopedProvider.create(
                        FakeUtilModule_ProvideMDGlobalManagerFactory.create(builder.fakeUtilModule));
        // ProxyHandler has four inputs (token repository, GlobalEntity, network manager, MD global
        // manager), so building it for the first time also builds the whole Retrofit and token
        // chain.
        this.provideProxyHandlerProvider =
                ScopedProvider.create(
                        ApiServiceModule_ProvideProxyHandlerFactory.create(
                                builder.apiServiceModule,
                                provideTokenRepositoryProvider,
                                globalEntityProvider,
                                provideNetworkManagerProvider,
                                provideMDGlobalManagerProvider));
        // ApiServiceProxy joins Retrofit and ProxyHandler; every repository that takes it below
        // shares this single cached proxy within the component.
        this.provideApiServiceProxyProvider =
                ScopedProvider.create(
                        ApiServiceModule_ProvideApiServiceProxyFactory.create(
                                builder.apiServiceModule, provideRetrofitApiProvider, provideProxyHandlerProvider));
        // The user repository takes ApiServiceProxy, GlobalEntity and AppParam; most other
        // repositories below take only ApiServiceProxy and GlobalEntity.
        this.provideUserRepositoryProvider =
                ScopedProvider.create(
                        RepositoryModule_ProvideUserRepositoryFactory.create(
                                builder.repositoryModule,
                                provideApiServiceProxyProvider,
                                globalEntityProvider,
                                provideAppParamProvider));
        this.provideRegisterRepositoryProvider =
                ScopedProvider.create(
                        RepositoryModule_ProvideRegisterRepositoryFactory.create(
                                builder.repositoryModule,
                                provideApiServiceProxyProvider,
                                globalEntityProvider));
        // TaskRepositoryImpl_Factory is not wrapped in ScopedProvider, so it does not cache on its
        // own; the task repository is cached only because the ScopedProvider on the next
        // assignment wraps the module factory that reads from it.
        this.taskRepositoryImplProvider =
                TaskRepositoryImpl_Factory.create(provideApiServiceProxyProvider, globalEntityProvider);
        // RepositoryModule receives the TaskRepositoryImpl provider here instead of
        // ApiServiceProxy and GlobalEntity directly; those two reach it through
        // TaskRepositoryImpl_Factory.
        this.provideTaskRepositoryProvider =
                ScopedProvider.create(
                        RepositoryModule_ProvideTaskRepositoryFactory.create(
                                builder.repositoryModule, taskRepositoryImplProvider));
        this.provideContactRepositoryProvider =
                ScopedProvider.create(
                        RepositoryModule_ProvideContactRepositoryFactory.create(
                                builder.repositoryModule,
                                provideApiServiceProxyProvider,
                                globalEntityProvider));
        // The company repository is the only RepositoryModule binding here that also receives the
        // MD global manager.
        this.provideCompanyRepositoryProvider =
                ScopedProvider.create(
                        RepositoryModule_ProvideCompanyRepositoryFactory.create(
                                builder.repositoryModule,
                                provideApiServiceProxyProvider,
                                globalEntityProvider,
                                provideMDGlobalManagerProvider));
        this.provideGroupRepositoryProvider =
                ScopedProvider.create(
                        RepositoryModule_ProvideGroupRepositoryFactory.create(
                                builder.repositoryModule,
                                provideApiServiceProxyProvider,
                                globalEntityProvider));
        // Unlike the task and upgrade implementations, DownloadRepositoryImpl is wrapped in
        // ScopedProvider; it takes the OkHttpClient and ResUtil and does not use ApiServiceProxy.
        this.downloadRepositoryImplProvider =
                ScopedProvider.create(
                        DownloadRepositoryImpl_Factory.create(provideOkHttpClientProvider, provideResUtilProvider));
        // The download repository is obtained through RepositoryModule from the cached
        // DownloadRepositoryImpl provider.
        this.provideDownloadRepositoryProvider =
                ScopedProvider.create(
                        RepositoryModule_ProvideDownloadRepositoryFactory.create(
                                builder.repositoryModule, downloadRepositoryImplProvider));
        this.provideQiNiuRepositoryProvider =
                ScopedProvider.create(
                        RepositoryModule_ProvideQiNiuRepositoryFactory.create(
                                builder.repositoryModule,
                                provideApiServiceProxyProvider,
                                globalEntityProvider));
        this.provideInvitationRepositoryProvider =
                ScopedProvider.create(
                        RepositoryModule_ProvideInvitationRepositoryFactory.create(
                                builder.repositoryModule,
                                provideApiServiceProxyProvider,
                                globalEntityProvider));
        // The OAuth repository has the most inputs among the RepositoryModule bindings:
        // ApiServiceProxy, GlobalEntity, AppParam and AppUrl.
        this.provideOauthRepositoryProvider =
                ScopedProvider.create(
                        RepositoryModule_ProvideOauthRepositoryFactory.create(
                                builder.repositoryModule,
                                provideApiServiceProxyProvider,
                                globalEntityProvider,
                                provideAppParamProvider,
                                provideAppUrlProvider));
        this.provideScheduleRepositoryProvider =
                ScopedProvider.create(
                        RepositoryModule_ProvideScheduleRepositoryFactory.create(
                                builder.repositoryModule,
                                provideApiServiceProxyProvider,
                                globalEntityProvider));
        this.provideChatRepositoryProvider =
                ScopedProvider.create(
                        RepositoryModule_ProvideChatRepositoryFactory.create(
                                builder.repositoryModule,
                                provideApiServiceProxyProvider,
                                globalEntityProvider));
        this.provideMessageRepositoryProvider =
                ScopedProvider.create(
                        RepositoryModule_ProvideMessageRepositoryFactory.create(
                                builder.repositoryModule,
                                provideApiServiceProxyProvider,
                                globalEntityProvider));
        this.provideSearchRepositoryProvider =
                ScopedProvider.create(
                        RepositoryModule_ProvideSearchRepositoryFactory.create(
                                builder.repositoryModule,
                                provideApiServiceProxyProvider,
                                globalEntityProvider));
        this.providePassportRepositoryProvider =
                ScopedProvider.create(
                        RepositoryModule_ProvidePassportRepositoryFactory.create(
                                builder.repositoryModule,
                                provideApiServiceProxyProvider,
                                globalEntityProvider));
        this.provideApplicationRepositoryProvider =
                ScopedProvider.create(
                        RepositoryModule_ProvideApplicationRepositoryFactory.create(
                                builder.repositoryModule,
                                provideApiServiceProxyProvider,
                                globalEntityProvider));
        this.providePostRepositoryProvider =
                ScopedProvider.create(
                        RepositoryModule_ProvidePostRepositoryFactory.create(
                                builder.repositoryModule,
                                provideApiServiceProxyProvider,
                                globalEntityProvider));
        // The knowledge repository takes the shared OkHttpClient in addition to ApiServiceProxy
        // and GlobalEntity.
        this.provideKnowledgeRepositoryProvider =
                ScopedProvider.create(
                        RepositoryModule_ProvideKnowledgeRepositoryFactory.create(
                                builder.repositoryModule,
                                provideApiServiceProxyProvider,
                                provideOkHttpClientProvider,
                                globalEntityProvider));
        // UpgradeRepositoryImpl_Factory receives only ApiServiceProxy and is not wrapped in
        // ScopedProvider; caching happens in the upgrade repository provider that wraps it next.
        this.upgradeRepositoryImplProvider =
                UpgradeRepositoryImpl_Factory.create(provideApiServiceProxyProvider);
        this.provideUpgradeRepositoryProvider =
                ScopedProvider.create(
                        RepositoryModule_ProvideUpgradeRepositoryFactory.create(
                                builder.repositoryModule, upgradeRepositoryImplProvider));
        this.provideRoleRepositoryProvider =
                ScopedProvider.create(
                        RepositoryModule_ProvideRoleRepositoryFactory.create(
                                builder.repositoryModule,
                                provideApiServiceProxyProvider,
                                globalEntityProvider));
        this.provideIAmbassadorRepositoryProvider =
                ScopedProvider.create(
                        RepositoryModule_ProvideIAmbassadorRepositoryFactory.create(
                                builder.repositoryModule,
                                provideApiServiceProxyProvider,
                                globalEntityProvider));
        this.provideWorksheetRepositoryProvider =
                ScopedProvider.create(
                        RepositoryModule_ProvideWorksheetRepositoryFactory.create(
                                builder.repositoryModule,
                                provideApiServiceProxyProvider,
                                globalEntityProvider));
        this.provideDiscussionRepositoryProvider =
                ScopedProvider.create(
                        RepositoryModule_ProvideDiscussionRepositoryFactory.create(
                                builder.repositoryModule,
                                provideApiServiceProxyProvider,
                                globalEntityProvider));
        this.providerWorkflowRepositoryProvider =
                ScopedProvider.create(
                        RepositoryModule_ProviderWorkflowRepositoryFactory.create(
                                builder.repositoryModule,
                                provideApiServiceProxyProvider,
                                globalEntityProvider));
        // This is the last assignment, so any accessor may be called once the constructor has
        // returned; none of them can see a null provider.
        this.providerAPKRepositoryProvider =
                ScopedProvider.create(
                        RepositoryModule_ProviderAPKRepositoryFactory.create(
                                builder.repositoryModule,
                                provideApiServiceProxyProvider,
                                globalEntityProvider));
    }

    /**
     * A call here builds GlobalEntity, DbHelper and the token data source on first use and returns
     * those cached objects on every later call to this component.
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
     * Returns the object bound by the IAppDataSource provider; the method name and the provider
     * name differ, but there is only one IAppDataSource binding here.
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
     * Returns the IUserRepository binding; the first call builds the whole network chain from
     * AppUrl through ApiServiceProxy before the repository itself.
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
     * Repeated calls return the same task repository even though its TaskRepositoryImpl provider
     * is unscoped, because the outer provider caches the result.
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
     * The first call builds the OkHttpClient and ResUtil but not Retrofit or ApiServiceProxy,
     * since DownloadRepositoryImpl needs neither.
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
     * Returns the same DbHelper instance that the data sources of this component were given, so a
     * test can inspect or prepare the database they use.
     */
    @Override
    public DbHelper dbHelper() {
        return provideDbHelperProvider.get();
    }

    /**
     * Collects module instances before building; setters may be called in any order and more than
     * once, the last value winning.
     */
    public static final class Builder {
        /**
         * Each module field stays null until its setter is called or build() substitutes a
         * default.
         */
        private DataSourceModule dataSourceModule;
        private FakeUtilModule fakeUtilModule;
        private RepositoryModule repositoryModule;
        private ApiServiceModule apiServiceModule;
        private ApiConfigModule apiConfigModule;

        private Builder() {
        }

        /**
         * Fills only the modules still null with new default instances and then constructs the
         * component. Calling build() twice on one Builder reuses the same module objects but
         * yields two components with separate caches.
         */
        public RepoTestComponent build() {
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
            // The Builder is passed whole so initialize can read the five module fields, which are
            // all non-null at this point.
            return new DaggerRepoTestComponent(this);
        }

        /**
         * Rejects null immediately with a NullPointerException naming the module, so a missing
         * module never silently falls back to the default in build().
         */
        public Builder repositoryModule(RepositoryModule repositoryModule) {
            if (repositoryModule == null) {
                throw new NullPointerException("repositoryModule");
            }
            this.repositoryModule = repositoryModule;
            return this;
        }

        /**
         * Same null rule as the other setters; the given module supplies OkHttpClient, Retrofit,
         * the token repository, ProxyHandler and ApiServiceProxy.
         */
        public Builder apiServiceModule(ApiServiceModule apiServiceModule) {
            if (apiServiceModule == null) {
                throw new NullPointerException("apiServiceModule");
            }
            this.apiServiceModule = apiServiceModule;
            return this;
        }

        /**
         * Same null rule; this module supplies AppUrl and AppParam, which feed the OkHttpClient,
         * Retrofit and several repositories.
         */
        public Builder apiConfigModule(ApiConfigModule apiConfigModule) {
            if (apiConfigModule == null) {
                throw new NullPointerException("apiConfigModule");
            }
            this.apiConfigModule = apiConfigModule;
            return this;
        }

        /**
         * Same null rule; this module supplies DbHelper and every data source.
         */
        public Builder dataSourceModule(DataSourceModule dataSourceModule) {
            if (dataSourceModule == null) {
                throw new NullPointerException("dataSourceModule");
            }
            this.dataSourceModule = dataSourceModule;
            return this;
        }

        /**
         * Same null rule; this module supplies ResUtil, the network manager and the MD global
         * manager used by data sources, ProxyHandler and repositories.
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
