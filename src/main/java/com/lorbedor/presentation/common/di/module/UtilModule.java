/*
 * Dagger module that tells the dependency graph how to build the app's shared helpers: toasts,
 * audio, sockets, push, preferences, upgrades, notifications, uploads and more. Each @Provides
 * method is scoped @Singleton, so a component with that scope keeps one instance per binding.
 * Several bindings feed one another. The QiNiu uploader feeds the upload manager. That manager,
 * together with the download interactor, network manager, preference manager and resource util,
 * feeds the socket manager, which in turn feeds the notification manager. GlobalEntity,
 * Application, Context and the repositories are not bound here and must come from elsewhere in the
 * graph.
 */
package com.lorbedor.presentation.common.di.module;

import android.app.Application;
import android.content.Context;

import com.lorbedor.data.cache.source.chat.IChatDataSource;
import com.lorbedor.data.cache.source.qiniu.IQiNiuDataSource;
import com.lorbedor.data.model.global.GlobalEntity;
import com.lorbedor.data.net.common.IAppParam;
import com.lorbedor.data.net.common.IAppUrl;
import com.lorbedor.data.net.common.proxy.ApiServiceProxy;
import com.lorbedor.data.repository.oauth.IOauthRepository;
import com.lorbedor.data.repository.post.IPostRepository;
import com.lorbedor.data.repository.qiniu.IQiNiuRepository;
import com.lorbedor.data.repository.schedule.IScheduleRepository;
import com.lorbedor.data.repository.task.ITaskRepository;
import com.lorbedor.data.repository.upgrade.IUpgradeRepository;
import com.lorbedor.data.repository.worksheet.IWorksheetRepository;
import com.lorbedor.data.util.IMDGlobalManager;
import com.lorbedor.data.util.INetworkManager;
import com.lorbedor.data.util.IResUtil;
import com.lorbedor.domain.interactor.download.DownloadInteractorImpl;
import com.lorbedor.domain.interactor.download.IDownloadInteractor;
import com.lorbedor.domain.interactor.qiniu.IQiNiuUploader;
import com.lorbedor.domain.interactor.qiniu.QiNiuUploader;
import com.lorbedor.domain.viewdata.util.IPreferenceManager;
import com.lorbedor.presentation.util.app.AppUtilImpl;
import com.lorbedor.presentation.util.app.IAppUtil;
import com.lorbedor.presentation.util.audio.AudioManagerImpl;
import com.lorbedor.presentation.util.audio.IAudioManager;
import com.lorbedor.presentation.util.cardloader.CardLoader;
import com.lorbedor.presentation.util.cardloader.ICardLoader;
import com.lorbedor.presentation.util.downloaddialog.DownloadDialogUtilImpl;
import com.lorbedor.presentation.util.downloaddialog.IDownloadDialogUtil;
import com.lorbedor.presentation.util.kf5.IKF5Manager;
import com.lorbedor.presentation.util.kf5.KF5ManagerImpl;
import com.lorbedor.presentation.util.manager.MDGlobalManager;
import com.lorbedor.presentation.util.manager.NetworkManager;
import com.lorbedor.presentation.util.notification.INotificationManager;
import com.lorbedor.presentation.util.notification.NotificationManagerImpl;
import com.lorbedor.presentation.util.polling.IPollingManager;
import com.lorbedor.presentation.util.polling.PollingManagerImpl;
import com.lorbedor.presentation.util.preference.PreferenceManagerImpl;
import com.lorbedor.presentation.util.push.IPushManager;
import com.lorbedor.presentation.util.push.PushManagerImpl;
import com.lorbedor.presentation.util.qiniu.IQiNiuUploadManager;
import com.lorbedor.presentation.util.qiniu.QiNiuUploadManager;
import com.lorbedor.presentation.util.res.ResUtilImpl;
import com.lorbedor.presentation.util.socket.ISocketManager;
import com.lorbedor.presentation.util.socket.SocketManagerImpl;
import com.lorbedor.presentation.util.toast.IToastor;
import com.lorbedor.presentation.util.toast.ToastorImpl;
import com.lorbedor.presentation.util.upgrade.IUpgradeManager;
import com.lorbedor.presentation.util.upgrade.UpgradeManagerImpl;
import com.lorbedor.presentation.util.video.VideoCacheServer;

import dagger.Provides;

import javax.inject.Singleton;

/**
 * Has no fields and takes no constructor arguments. Its methods only build objects or pass them
 * through, and they hold no state of their own.
 */
@dagger.Module
public class UtilModule {

    /**
     * Maps the interface to DownloadInteractorImpl. The graph supplies the concrete object, and
     * this method returns it under the interface type, so anyone asking for IDownloadInteractor
     * gets that implementation. Swapping the implementation only means changing this parameter
     * type.
     */
    @Provides
    @Singleton
    IDownloadInteractor provideDownloadInteractor(DownloadInteractorImpl downloadUploadInteractor) {
        return downloadUploadInteractor;
    }

    /**
     * Same pass-through binding as the download interactor, mapping IDownloadDialogUtil to
     * DownloadDialogUtilImpl.
     */
    @Provides
    @Singleton
    IDownloadDialogUtil provideDownloadDialogUtil(DownloadDialogUtilImpl downloadDialogUtil) {
        return downloadDialogUtil;
    }

    /**
     * Built from the Application object alone. The KF5 manager below takes this instance as one of
     * its dependencies.
     */
    @Provides
    @Singleton
    IToastor provideToastor(Application application) {
        return new ToastorImpl(application);
    }

    /**
     * Combines the QiNiu repository and the QiNiu data source, neither of which is bound by this
     * module. The upload manager below takes this uploader, so the two bindings form one chain.
     */
    @Provides
    @Singleton
    IQiNiuUploader provideQiNiuUploader(IQiNiuRepository qiNiuRepository, IQiNiuDataSource qiNiuDataSource) {
        return new QiNiuUploader(qiNiuRepository, qiNiuDataSource);
    }

    @Provides
    @Singleton
    IQiNiuUploadManager provideQiNiuUploadManager(IQiNiuUploader qiNiuUploader, Application application) {
        // The provider method lists the uploader first, but the constructor expects the
        // application first.
        return new QiNiuUploadManager(application, qiNiuUploader);
    }

    @Provides
    @Singleton
    IAudioManager provideAudioManager(Application application) {
        return new AudioManagerImpl(application);
    }

    /**
     * The widest binding here, with eleven dependencies. Five of them come from this module: the
     * download interactor, upload manager, network manager, preference manager and resource util.
     * Building the socket manager therefore builds those first; the rest are not bound by this
     * module. The notification manager depends on this binding.
     */
    @Provides
    @Singleton
    ISocketManager provideSocketManager(Application application, IChatDataSource chatDataSource, GlobalEntity globalEntity,
                                        IDownloadInteractor downloadInteractor, IQiNiuUploadManager qiNiuUploadManager,
                                        INetworkManager networkManager, ApiServiceProxy proxy, IPreferenceManager preferenceManager,
                                        IResUtil resUtil, IAppParam appParam, IAppUrl appUrl) {

        // Obtained through the static getInstance rather than a constructor. The arguments are
        // handed over in the same order as this method's parameter list.
        return SocketManagerImpl.getInstance(application, chatDataSource, globalEntity,
                downloadInteractor, qiNiuUploadManager, networkManager, proxy, preferenceManager, resUtil, appParam, appUrl);
    }

    @Provides
    @Singleton
    IResUtil provideResUtil(Application application) {
        return new ResUtilImpl(application);
    }

    @Provides
    @Singleton
    IPollingManager providePollingManager(Application application) {
        return new PollingManagerImpl(application);
    }

    @Provides
    @Singleton
    IPushManager providePushManager(GlobalEntity globalEntity, IOauthRepository oauthRepository, Application application, INetworkManager networkManager, IResUtil resUtil) {
        // The constructor takes the application first, while the method parameters start with the
        // global entity. Keep this mapping in step if either order changes.
        return new PushManagerImpl(application, globalEntity, oauthRepository, networkManager, resUtil);
    }

    @Provides
    @Singleton
    IPreferenceManager providePreferenceManager(GlobalEntity globalEntity, Application application) {
        // Like the socket manager, this comes from a static getInstance, with the application
        // passed before the global entity.
        return PreferenceManagerImpl.getInstance(application, globalEntity);
    }

    @Provides
    @Singleton
    IUpgradeManager provideUpgradeManager(IResUtil resUtil, IPreferenceManager preferenceManager, IDownloadDialogUtil downloadDialogUtil,
                                          IDownloadInteractor downloadInteractor, Application application, IUpgradeRepository upgradeRepository, IAppParam appParam) {

        // Needs the resource util, preference manager, download dialog util and download
        // interactor from this module. It also needs the upgrade repository and app parameters,
        // which are bound outside it.
        return new UpgradeManagerImpl(application, resUtil, preferenceManager, downloadDialogUtil, downloadInteractor, upgradeRepository, appParam);
    }

    @Provides
    @Singleton
    IAppUtil provideAppUtil(Application application){
        return new AppUtilImpl(application);
    }

    @Provides
    @Singleton
    INetworkManager provideNetworkManager(Context context) {
        // Unlike most bindings here, this one and the MD global manager take a plain Context. The
        // graph must therefore bind Context as well as Application.
        return new NetworkManager(context);
    }

    @Provides
    @Singleton
    IMDGlobalManager provideMDGlobalManager(Context context) {
        return new MDGlobalManager(context);
    }


    @Provides
    @Singleton
    IKF5Manager provideKF5Manager(Application application, GlobalEntity globalEntity, IResUtil resUtil, IPushManager pushManager, IPreferenceManager preferenceManager, IToastor toastor) {
        // Depends on the push manager and toaster bound above, so requesting IKF5Manager also
        // requires those two bindings.
        return new KF5ManagerImpl(application, globalEntity, resUtil, pushManager, preferenceManager, toastor);
    }

    @Provides
    @Singleton
    INotificationManager provideNotificationManager(Context context, IResUtil resUtil, ISocketManager socketManager, IChatDataSource chatDataSource) {
        // Takes the socket manager as input, so creating the notification manager first requires
        // the socket manager and its whole dependency chain.
        return new NotificationManagerImpl(context, resUtil, socketManager, chatDataSource);
    }

    @Provides
    @Singleton
    ICardLoader provideCardLoader(IPreferenceManager preferenceManager, ITaskRepository taskRepository,
                                  IPostRepository postRepository, IScheduleRepository scheduleRepository,
                                  IWorksheetRepository worksheetRepository, IResUtil resUtil){
        // All four repositories come from outside this module; only the preference manager and
        // resource util are bound here.
        return new CardLoader(preferenceManager, taskRepository, postRepository,
            scheduleRepository, worksheetRepository, resUtil);
    }

    @Provides
    @Singleton
    VideoCacheServer provideVideoCache(Application application) {
        // Bound by its concrete type rather than an interface and obtained from its static
        // getInstance, so injection sites ask for VideoCacheServer directly.
        return VideoCacheServer.getInstance(application);
    }
}
