/*
 * Declares a Dagger singleton component that builds the app-wide data sources, repositories and
 * helper managers from its six modules and hands each out through a no-argument provision method.
 * The Application and Context in its graph come from FakeApplicationModule, which reads the
 * running LorbedorApp. UtilModule turns these, together with repositories and data sources, into
 * managers such as the Qiniu upload manager and the socket manager. Bindings marked @Singleton in
 * those modules are built once per instance of this component; unscoped ones are rebuilt on every
 * call.
 */
package com.lorbedor.presentation.common.di.componet;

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
import com.lorbedor.data.repository.apk.IAPKRepository;
import com.lorbedor.data.repository.app.IApplicationRepository;
import com.lorbedor.data.repository.chat.IChatRepository;
import com.lorbedor.data.repository.company.ICompanyRepository;
import com.lorbedor.data.repository.contact.IContactRepository;
import com.lorbedor.data.repository.discussion.IDiscussionRepository;
import com.lorbedor.data.repository.download.IDownloadRepository;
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
import com.lorbedor.data.repository.upgrade.IUpgradeRepository;
import com.lorbedor.data.repository.user.IUserRepository;
import com.lorbedor.data.repository.workflow.IWorkflowRepository;
import com.lorbedor.data.repository.worksheet.IWorksheetRepository;
import com.lorbedor.data.util.IMDGlobalManager;
import com.lorbedor.data.util.INetworkManager;
import com.lorbedor.data.util.IOkHttpManager;
import com.lorbedor.data.util.IResUtil;
import com.lorbedor.domain.interactor.download.IDownloadInteractor;
import com.lorbedor.domain.viewdata.util.IPreferenceManager;
import com.lorbedor.presentation.util.app.IAppUtil;
import com.lorbedor.presentation.util.audio.IAudioManager;
import com.lorbedor.presentation.util.cardloader.ICardLoader;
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

import com.lorbedor.data.di.module.ApiConfigModule;
import com.lorbedor.data.di.module.ApiServiceModule;
import com.lorbedor.data.di.module.DataSourceModule;
import com.lorbedor.data.di.module.RepositoryModule;
import com.lorbedor.presentation.common.di.module.FakeApplicationModule;
import com.lorbedor.presentation.common.di.module.UtilModule;

import dagger.Component;

import javax.inject.Singleton;

/**
 * The data sources, repositories and util managers shared by the whole app. ApplicationComponent
 * extends it, so code that only needs these gets the application component typed as this.
 */
@Singleton
@Component(modules = {FakeApplicationModule.class, RepositoryModule.class, ApiServiceModule.class,
        ApiConfigModule.class, DataSourceModule.class, UtilModule.class})
public interface UtilComponent {
    // Each method returns the single binding for its return type in this graph; Dagger fails the
    // build if a type here has no binding or more than one.
    ITokenDataSource tokenDataSource();

    IUserDataSource userDataSource();

    IRegisterDataSource registerDataSource();

    IContactDataSource contactDataSource();

    ICompanyDataSource companyDataSource();

    IGroupDataSource groupDataSource();

    IChatDataSource chatDataSource();

    IApplicationDataSource applicationDataSource();

    IDownloadUploadDataSource downloadUploadDataSource();

    IPreviewDataSource previewDataSource();

    // previewAppDataSource hands out the IAppDataSource binding, a separate type from the
    // IApplicationDataSource returned by applicationDataSource.
    IAppDataSource previewAppDataSource();

    // The Qiniu data source and repository are also the inputs UtilModule combines into the
    // IQiNiuUploader behind qiNiuUploadManage().
    IQiNiuDataSource qiNiuDataSource();

    // Dagger matches provision methods by return type, so renaming a method such as useRepository
    // changes only its callers, not the binding it resolves.
    IUserRepository useRepository();

    IRegisterRepository registerRepository();

    ITaskRepository taskRepository();

    IContactRepository contactRepository();

    ICompanyRepository companyRepository();

    IGroupRepository groupRepository();

    IDownloadRepository downloadRepository();

    IQiNiuRepository qiNiuRepository();

    IInvitationRepository invitationRepository();

    IOauthRepository oauthRepository();

    IScheduleRepository scheduleRepository();

    IChatRepository chatRepository();

    IMessageRepository messageRepository();

    ISearchRepository searchRepository();

    IPassportRepository passportRepository();

    IApplicationRepository applicationRepository();

    IPostRepository postRepository();

    IKnowledgeRepository knowledgeRepository();

    IUpgradeRepository upgradeRepository();

    IRoleRepository roleRepository();

    IAmbassadorRepository ambassadorRepository();

    IWorksheetRepository worksheetRepository();

    IDiscussionRepository discussionRepository();

    IWorkflowRepository workflowRepository();

    IAPKRepository apkRepository();

    // From here on the methods expose helper objects; several are built by UtilModule factories
    // that fetch the Application or Context each time they build.
    IOkHttpManager okHttpManager();

    IDownloadInteractor downloadInteractor();

    IDownloadDialogUtil downloadDialogUtil();

    // Getting the socket manager can build many other bindings first, since its factory pulls
    // eleven providers, among them the upload manager and a network manager this interface has no
    // method for.
    ISocketManager socketManager();

    IToastor toastor();

    // The upload manager needs the IQiNiuUploader, which needs the Qiniu repository and data
    // source, so this call can build that whole chain.
    IQiNiuUploadManager qiNiuUploadManage();

    // audioManager(), res(), pollingManager() and app() all take the Application from
    // LorbedorApp.getInstance(); if that returns null, the Application factory throws
    // NullPointerException and so do these calls.
    IAudioManager audioManager();

    IResUtil res();

    IPollingManager pollingManager();

    IPushManager pushManager();

    IPreferenceManager preferenceManager();

    IUpgradeManager upgradeManager();

    IAppUtil app();

    // globalManager() is built from LorbedorApp.getContext() rather than the Application, so it
    // fails the same way if that context is null.
    IMDGlobalManager globalManager();

    IKF5Manager kF5Manager();

    INotificationManager notificationManager();

    ICardLoader cardLoader();

    // videoCache returns the concrete VideoCacheServer class, not an interface, so its binding is
    // either a @Provides method or an @Inject constructor on that class.
    VideoCacheServer videoCache();

}
