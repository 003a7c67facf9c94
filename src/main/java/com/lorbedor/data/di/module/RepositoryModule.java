/*
 * Declares how each repository interface is obtained, mapping every interface to one concrete
 * implementation. Most bindings construct the implementation directly from an ApiServiceProxy and
 * a GlobalEntity; a few also take IAppParam, IAppUrl, IMDGlobalManager or OkHttpClient, and three
 * accept an implementation that Dagger builds elsewhere. Every method is @Singleton, so within a
 * component each repository is created once on first request and then shared. The proxy and
 * GlobalEntity passed at that moment therefore stay bound to it for the component's lifetime.
 */
package com.lorbedor.data.di.module;

import com.lorbedor.data.model.global.GlobalEntity;
import com.lorbedor.data.net.common.IAppParam;
import com.lorbedor.data.net.common.IAppUrl;
import com.lorbedor.data.net.common.proxy.ApiServiceProxy;
import com.lorbedor.data.repository.apk.IAPKRepository;
import com.lorbedor.data.repository.apk.impl.APKRepositoryImpl;
import com.lorbedor.data.repository.app.IApplicationRepository;
import com.lorbedor.data.repository.app.impl.ApplicationRepositoryImpl;
import com.lorbedor.data.repository.attanceconfig.IAttanceServiceRepository;
import com.lorbedor.data.repository.attanceconfig.impl.AttanceRepositoryImpl;
import com.lorbedor.data.repository.chat.IChatRepository;
import com.lorbedor.data.repository.chat.impl.ChatRepositoryImpl;
import com.lorbedor.data.repository.company.ICompanyRepository;
import com.lorbedor.data.repository.company.impl.CompanyRepositoryImpl;
import com.lorbedor.data.repository.contact.IContactRepository;
import com.lorbedor.data.repository.contact.impl.ContactRepositoryImpl;
import com.lorbedor.data.repository.discussion.IDiscussionRepository;
import com.lorbedor.data.repository.discussion.impl.DiscussionRepositoryImpl;
import com.lorbedor.data.repository.download.IDownloadRepository;
import com.lorbedor.data.repository.download.impl.DownloadRepositoryImpl;
import com.lorbedor.data.repository.group.IGroupRepository;
import com.lorbedor.data.repository.group.impl.GroupRepositoryImpl;
import com.lorbedor.data.repository.invitation.IInvitationRepository;
import com.lorbedor.data.repository.invitation.impl.IInvitationRepositoryImpl;
import com.lorbedor.data.repository.knowledge.IKnowledgeRepository;
import com.lorbedor.data.repository.knowledge.impl.KnowledgeRepositoryImpl;
import com.lorbedor.data.repository.message.IMessageRepository;
import com.lorbedor.data.repository.message.impl.MessageRepositoryImpl;
import com.lorbedor.data.repository.oauth.IOauthRepository;
import com.lorbedor.data.repository.oauth.impl.OauthRepositoryImpl;
import com.lorbedor.data.repository.passport.IPassportRepository;
import com.lorbedor.data.repository.passport.impl.PassportRepositoryImpl;
import com.lorbedor.data.repository.post.IPostRepository;
import com.lorbedor.data.repository.post.impl.PostRepository;
import com.lorbedor.data.repository.qiniu.IQiNiuRepository;
import com.lorbedor.data.repository.qiniu.impl.QiNiuRepositoryImpl;
import com.lorbedor.data.repository.register.IRegisterRepository;
import com.lorbedor.data.repository.register.impl.RegisterRepositoryImpl;
import com.lorbedor.data.repository.role.IRoleRepository;
import com.lorbedor.data.repository.role.impl.RoleRepositoryImpl;
import com.lorbedor.data.repository.schedule.IScheduleRepository;
import com.lorbedor.data.repository.schedule.impl.ScheduleRepositoryImpl;
import com.lorbedor.data.repository.search.ISearchRepository;
import com.lorbedor.data.repository.search.impl.SearchRepositoryImpl;
import com.lorbedor.data.repository.share.IAmbassadorRepository;
import com.lorbedor.data.repository.share.impl.IAmbassadorRepositoryImpl;
import com.lorbedor.data.repository.task.ITaskRepository;
import com.lorbedor.data.repository.task.impl.TaskRepositoryImpl;
import com.lorbedor.data.repository.upgrade.IUpgradeRepository;
import com.lorbedor.data.repository.upgrade.impl.UpgradeRepositoryImpl;
import com.lorbedor.data.repository.user.IUserRepository;
import com.lorbedor.data.repository.user.impl.UserRepositoryImpl;
import com.lorbedor.data.repository.workflow.IWorkflowRepository;
import com.lorbedor.data.repository.workflow.impl.WorkflowRepositoryImpl;
import com.lorbedor.data.repository.worksheet.IWorksheetRepository;
import com.lorbedor.data.repository.worksheet.impl.WorksheetRepositoryImpl;
import com.lorbedor.data.util.IMDGlobalManager;

import dagger.Provides;

import javax.inject.Singleton;

import okhttp3.OkHttpClient;

/**
 * The module holds no state, so every binding depends only on its method arguments.
 */
@dagger.Module
public class RepositoryModule {

    /**
     * Dagger resolves each parameter by type from the rest of the graph; a missing binding for
     * ApiServiceProxy, GlobalEntity or IAppParam makes the component fail to compile.
     */
    @Provides @Singleton IUserRepository provideUserRepository(ApiServiceProxy serviceProxy,
                                                                      GlobalEntity globalEntity, IAppParam mIAppParam) {
        return new UserRepositoryImpl(serviceProxy, globalEntity, mIAppParam);
    }

    @Provides @Singleton IRegisterRepository provideRegisterRepository(ApiServiceProxy serviceProxy,
                                                                       GlobalEntity globalEntity) {
        return new RegisterRepositoryImpl(serviceProxy, globalEntity);
    }

    /**
     * This is the only binding that takes IAppUrl; like the user repository, it also receives
     * IAppParam.
     */
    @Provides @Singleton IOauthRepository provideOauthRepository(ApiServiceProxy serviceProxy,
                                                                 GlobalEntity globalEntity,
                                                                 IAppParam iAppParam,
                                                                 IAppUrl iAppUrl) {
        return new OauthRepositoryImpl(serviceProxy, globalEntity, iAppParam, iAppUrl);
    }

    /**
     * The company repository is the only one given an IMDGlobalManager, so it talks to whichever
     * IMDGlobalManager the component binds, such as the no-op one from FakeUtilModule.
     */
    @Provides @Singleton ICompanyRepository provideCompanyRepository(ApiServiceProxy serviceProxy,
                                                                     GlobalEntity globalEntity,
                                                                     IMDGlobalManager mdGlobalManager) {
        return new CompanyRepositoryImpl(serviceProxy, globalEntity, mdGlobalManager);
    }

    @Provides @Singleton IContactRepository provideContactRepository(ApiServiceProxy serviceProxy, GlobalEntity globalEntity) {
        return new ContactRepositoryImpl(serviceProxy, globalEntity);
    }

    @Provides @Singleton IQiNiuRepository provideQiNiuRepository(ApiServiceProxy serviceProxy,
                                                    GlobalEntity globalEntity) {
        return new QiNiuRepositoryImpl(serviceProxy, globalEntity);
    }

    @Provides @Singleton IGroupRepository provideGroupRepository(ApiServiceProxy serviceProxy, GlobalEntity globalEntity) {
        return new GroupRepositoryImpl(serviceProxy, globalEntity);
    }

    @Provides @Singleton IDownloadRepository provideDownloadRepository(DownloadRepositoryImpl downloadRepository) {
        return downloadRepository;
    }

    /**
     * Same pattern as the download binding: TaskRepositoryImpl's own dependencies are resolved by
     * Dagger, not passed here.
     */
    @Provides @Singleton ITaskRepository provideTaskRepository(TaskRepositoryImpl taskRepository) {
        return taskRepository;
    }

    /**
     * Dagger keys each binding by return type, so adding a second method that returns
     * IInvitationRepository would be a duplicate-binding error.
     */
    @Provides @Singleton IInvitationRepository provideInvitationRepository(ApiServiceProxy serviceProxy, GlobalEntity globalEntity) {
        return new IInvitationRepositoryImpl(serviceProxy, globalEntity);
    }

    @Provides @Singleton IScheduleRepository provideScheduleRepository(ApiServiceProxy serviceProxy, GlobalEntity globalEntity) {
        return new ScheduleRepositoryImpl(serviceProxy, globalEntity);
    }

    @Provides @Singleton IChatRepository provideChatRepository(ApiServiceProxy serviceProxy, GlobalEntity globalEntity) {
        return new ChatRepositoryImpl(serviceProxy, globalEntity);
    }

    @Provides @Singleton IMessageRepository provideMessageRepository(ApiServiceProxy serviceProxy, GlobalEntity globalEntity) {
        return new MessageRepositoryImpl(serviceProxy, globalEntity);
    }

    @Provides @Singleton ISearchRepository provideSearchRepository(ApiServiceProxy serviceProxy, GlobalEntity globalEntity) {
        return new SearchRepositoryImpl(serviceProxy, globalEntity);
    }

    @Provides @Singleton IPassportRepository providePassportRepository(ApiServiceProxy serviceProxy, GlobalEntity globalEntity) {
        return new PassportRepositoryImpl(serviceProxy, globalEntity);
    }

    @Provides @Singleton IApplicationRepository provideApplicationRepository(ApiServiceProxy serviceProxy, GlobalEntity globalEntity) {
        return new ApplicationRepositoryImpl(serviceProxy, globalEntity);
    }

    @Provides @Singleton IPostRepository providePostRepository(ApiServiceProxy serviceProxy, GlobalEntity globalEntity) {
        return new PostRepository(serviceProxy, globalEntity);
    }

    /**
     * The knowledge repository alone also takes an OkHttpClient, so the graph must provide one.
     * The client is passed between the proxy and the GlobalEntity, in the order
     * KnowledgeRepositoryImpl's constructor takes them.
     */
    @Provides @Singleton IKnowledgeRepository provideKnowledgeRepository(ApiServiceProxy serviceProxy, OkHttpClient okHttpClient, GlobalEntity globalEntity) {
        return new KnowledgeRepositoryImpl(serviceProxy, okHttpClient, globalEntity);
    }

    /**
     * Upgrade follows the injected-implementation pattern, the third and last binding of that kind
     * here.
     */
    @Provides @Singleton IUpgradeRepository provideUpgradeRepository(UpgradeRepositoryImpl upgradeRepository) {
        return upgradeRepository;
    }

    /**
     * Parameter names such as apiServiceProxy versus serviceProxy do not affect injection; only
     * the types do.
     */
    @Provides @Singleton IRoleRepository provideRoleRepository(ApiServiceProxy apiServiceProxy, GlobalEntity globalEntity) {
        return new RoleRepositoryImpl(apiServiceProxy, globalEntity);
    }

    /**
     * This binding passes only the ApiServiceProxy, with no GlobalEntity, unlike every other
     * binding built from the proxy.
     */
    @Provides @Singleton
    IAttanceServiceRepository provideIAttanceServiceRepository(ApiServiceProxy mApiServiceProxy){
        return new AttanceRepositoryImpl(mApiServiceProxy);
    }

    @Provides @Singleton
    IAmbassadorRepository provideIAmbassadorRepository(ApiServiceProxy apiServiceProxy, GlobalEntity globalEntity) {
        return new IAmbassadorRepositoryImpl(apiServiceProxy, globalEntity);
    }

    @Provides @Singleton IWorksheetRepository provideWorksheetRepository(ApiServiceProxy serviceProxy, GlobalEntity globalEntity) {
        return new WorksheetRepositoryImpl(serviceProxy, globalEntity);
    }

    @Provides @Singleton IDiscussionRepository provideDiscussionRepository(ApiServiceProxy serviceProxy, GlobalEntity globalEntity) {
        return new DiscussionRepositoryImpl(serviceProxy, globalEntity);
    }

    /**
     * Method names only name the per-method factory classes, like
     * RepositoryModule_ProvideChatRepositoryFactory; Dagger wires the binding by return type and
     * annotations, so the provider prefix changes nothing else.
     */
    @Provides @Singleton
    IWorkflowRepository providerWorkflowRepository(ApiServiceProxy serviceProxy, GlobalEntity globalEntity) {
        return new WorkflowRepositoryImpl(serviceProxy, globalEntity);
    }

    @Provides @Singleton
    IAPKRepository providerAPKRepository(ApiServiceProxy serviceProxy,GlobalEntity globalEntity) {
        return new APKRepositoryImpl(serviceProxy,globalEntity);
    }
}
