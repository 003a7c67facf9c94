/*
 * Sets up the whole application process when Android creates it, then reacts to session and
 * lifecycle changes for as long as the process lives. onCreate builds the dependency component
 * early because most later steps read preferences or managers from it. It then resolves the server
 * endpoints, installs crash, stall and debugging tools, and starts push and foreground tracking. A
 * global-manager engine registered here connects socket, push, polling and the two job queues on
 * login, and tears them down on logout. The two job queues live in static volatile fields, created
 * lazily under a lock on JobManager.class and replaced as a pair on each login.
 */
package com.lorbedor.app.common;

import android.annotation.TargetApi;
import android.app.Activity;
import android.app.Application;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.os.Process;
import android.os.StrictMode;
import android.support.multidex.MultiDex;
import android.support.multidex.MultiDexApplication;
import android.text.TextUtils;

import com.birbit.android.jobqueue.JobManager;
import com.birbit.android.jobqueue.TagConstraint;
import com.birbit.android.jobqueue.log.CustomLogger;
import com.birbit.android.jobqueue.scheduling.FrameworkJobSchedulerService;
import com.bumptech.glide.request.target.ViewTarget;
import com.elvishew.xlog.XLog;
import com.facebook.stetho.Stetho;
import com.github.anrwatchdog.ANRError;
import com.github.anrwatchdog.ANRWatchDog;
import com.github.moduth.blockcanary.BlockCanary;
import com.google.gson.Gson;
import com.huawei.android.hms.agent.HMSAgent;
import com.llew.huawei.verifier.LoadedApkHuaWei;
import com.lorbedor.R;
import com.lorbedor.app.utils.ChannelUtil;
import com.lorbedor.app.utils.ForegroundCallbacks;
import com.lorbedor.app.utils.LanguageUtil;
import com.lorbedor.data.model.local.Company;
import com.lorbedor.data.net.common.NetConstant;
import com.lorbedor.data.util.CrashReportUtil;
import com.lorbedor.data.util.IMDGlobalManagerElement;
import com.lorbedor.data.util.rx.SimpleSubscriber;
import com.lorbedor.domain.interactor.qiniu.MyQiniuZone;
import com.lorbedor.domain.viewdata.company.vm.CompanyVM;
import com.lorbedor.domain.viewdata.util.VMUtil;
import com.lorbedor.presentation.biz.OemTypeEnumBiz;
import com.lorbedor.presentation.common.constant.ThirdPartyConstant;
import com.lorbedor.presentation.common.di.componet.ApplicationComponent;
import com.lorbedor.presentation.common.di.componet.DaggerApplicationComponent;
import com.lorbedor.presentation.common.di.module.ApplicationModule;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.eventbus.events.EventAppForeBackgroundChanged;
import com.lorbedor.presentation.service.OnBoardIntentService;
import com.lorbedor.presentation.service.UnReadCountIntentService;
import com.lorbedor.presentation.service.messageJob.SendMessageJobService;
import com.lorbedor.presentation.service.messageJob.UploadFileJobService;
import com.lorbedor.presentation.ui.base.IBaseView;
import com.lorbedor.presentation.ui.chat.event.EventChatListReload;
import com.lorbedor.presentation.ui.home.NewHomeActivity;
import com.lorbedor.presentation.util.blockcanary.MDBlockCanaryContext;
import com.lorbedor.presentation.util.imageloader.ImageLoader;
import com.lorbedor.presentation.util.preference.PreferenceKey;
import com.lorbedor.presentation.util.retrofit.RetrofitUtil;
import com.lorbedor.presentation.util.rx.RxUtil;
import com.lorbedor.presentation.util.share.ShareConfig;
import com.lorbedor.presentation.util.view.DisplayUtil;
import com.lorbedor.push.ChatPushHistroyUtils;
import com.lorbedor.widget.MDAppWidgetUtil;
import com.dalteza.assist.BuildConfigHelper;
import com.dalteza.assist.L;
import com.dalteza.utils.QiNiuUtil;
import com.dalteza.utils.SystemUtil;
import com.raizlabs.android.dbflow.config.FlowManager;
import com.tencent.bugly.Bugly;
import com.tencent.bugly.crashreport.CrashReport;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tencent.smtt.sdk.QbSdk;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;
import com.vivo.push.IPushActionListener;
import com.vivo.push.PushClient;
import com.xiaomi.mipush.sdk.MiPushClient;

import in.workarounds.bundler.Bundler;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;

import rx.functions.Action0;
import rx.functions.Action1;

public class LorbedorApp extends MultiDexApplication {

    /**
     * Set in onCreate from getApplicationContext, so it is null until onCreate runs. Static
     * callers and the background threads started here read it.
     */
    private static volatile Context sContext;
    /**
     * Assigned first in onCreate, ahead of code that calls getInstance, such as HMSAgent.init in
     * initPush.
     */
    private static volatile LorbedorApp instance;

    public static Context getContext() {
        return sContext;
    }

    public static LorbedorApp getInstance() {
        return instance;
    }

    /**
     * Built in initializeInjector and null before that call in onCreate, which is why the
     * preference, API and engine steps must come after it.
     */
    private ApplicationComponent mApplicationComponent;

    /**
     * Holds the currently resumed activity when it implements IBaseView, otherwise null. Logout
     * uses it to route the user to the login page.
     */
    private IBaseView mBaseView;
    /**
     * Both queues share the JobManager.class lock for lazy creation and replacement. The getters
     * return whatever instance the last login or lazy call configured.
     */
    private static volatile JobManager mUploadFileManager;
    private static volatile JobManager mSendMessageManager;

    /**
     * Preference key for the session token: written on each login and blanked on logout.
     */
    private static final String TOKEN_KEY = "token";

    /**
     * Looked up on first use in initPush, and only on Android O and later.
     */
    private NotificationManager mNotificationManager;

    /**
     * Created lazily by getWxApi.
     */
    private IWXAPI mWxApi;

    /**
     * Written by the foreground listener: true once the app goes to the background, false when it
     * returns.
     */
    public static boolean isRunningBackground = false;

    /**
     * True from clearMessageQueue until restartMessageQueue or the setter resets it. Through
     * isInitiativeCancelJobManager, callers can tell a deliberate stop of the job queues apart
     * from other cancellation.
     */
    private boolean initiativeCancelJobManager = false;

    /**
     * The order matters. The app name is set before the notification channel title uses it. The
     * injector exists before Stetho, initAPI and the engine registration read from it. The engine
     * is registered before the closing login call, so it is in place when login runs for a user
     * already stored.
     */
    @Override public void onCreate() {
        super.onCreate();
        instance = this;
        initAppName();
        sContext = getApplicationContext();

        MyQiniuZone myQiniuZone = MyQiniuZone.getInstance();
        myQiniuZone.init(OemTypeEnumBiz.isPrivate());

        ThirdPartyConstant.init();
        LoadedApkHuaWei.hookHuaWeiVerifier(this);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
            StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
            StrictMode.setVmPolicy(builder.build());
            builder.detectFileUriExposure();
        } else {
            StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
            StrictMode.setVmPolicy(builder.build());
        }
        FlowManager.init(getApplicationContext());
        DisplayUtil.init(getApplicationContext());
        QiNiuUtil.init(getApplicationContext());
        this.initializeInjector();
        initializeLeakDetection();
        initializeBlockDetection();
        initializeStetho();
        initializeLog();

        initAPI();
        LanguageUtil.setApplicationLanguage(this);

        setReLaunchAfterCrash();
        ViewTarget.setTagId(R.id.glide_tag);

        registerActivityLifecycle();
        registerGlobalManagerElements();
        // Registering here lets onEventAppForeBackgroundChanged receive bus events for the life of
        // the process.
        MDEventBus.getBus().register(this);
        initOther();
        initPush();
        // When a user from an earlier session is still stored, login is triggered at startup, so
        // session services start without a new sign-in.
        if (!mApplicationComponent.globalEntity().getCurUser().isNull()) {
            mApplicationComponent.globalManager().login();
        }
        // Runs at every start, logged in or not, so Qiniu entries from a previous process are
        // dropped.
        mApplicationComponent.qiNiuDataSource().clearQiniuInfoList();
    }

    /**
     * Picks the display name that initPush later puts into the notification channel title. With
     * the fixed value 11, only the jkxx private-deploy string is read; no other case, not even the
     * default app_name, is reached.
     */
    private void initAppName() {
        // the app variant is fixed at build time
        switch (11) {
            case 1:
                OemTypeEnumBiz.mCurrentAppName = getString(R.string.app_hafu);
                break;
            case 2:
                OemTypeEnumBiz.mCurrentAppName = getString(R.string.app_private_deploy);
                break;
            case 3:
                OemTypeEnumBiz.mCurrentAppName = getString(R.string.app_private_deploy_zgyz);
                break;
            case 5:
                OemTypeEnumBiz.mCurrentAppName = getString(R.string.app_wnd);
                break;
            case 6:
                OemTypeEnumBiz.mCurrentAppName = getString(R.string.app_private_deploy_ynkj);
                break;
            case 7:
                OemTypeEnumBiz.mCurrentAppName = getString(R.string.app_private_deploy_beikuang);
                break;
            case 8:
                OemTypeEnumBiz.mCurrentAppName = getString(R.string.app_private_deploy_sghl);
                break;
            case 9:
                OemTypeEnumBiz.mCurrentAppName = getString(R.string.app_private_deploy_alab);
                break;
            case 10:
                OemTypeEnumBiz.mCurrentAppName = getString(R.string.app_private_deploy_meihua);
                break;
            case 11:
                OemTypeEnumBiz.mCurrentAppName = getString(R.string.app_private_deploy_jkxx);
                break;
            default:
                OemTypeEnumBiz.mCurrentAppName = getString(R.string.app_name);
                break;
        }
    }

    /**
     * Trims Glide's memory and runs pending finalizers only at the UI-hidden, running-low and
     * running-moderate levels. The running-critical, background, moderate and complete levels go
     * to the superclass alone.
     */
    @Override public void onTrimMemory(int level) {
        super.onTrimMemory(level);

        if(level == TRIM_MEMORY_UI_HIDDEN
                || level == TRIM_MEMORY_RUNNING_LOW
                || level == TRIM_MEMORY_RUNNING_MODERATE){
            ImageLoader.glideTrimMemory(this, level);
            System.runFinalization();
        }
    }

    /**
     * Umeng is configured first. HMS starts only when SystemUtil reports EMUI, and vivo push only
     * when the push ROM name is "vivo".
     */
    private void initPush() {
        initUmeng();
        if (SystemUtil.getOS(this).equals("emui")) {
            HMSAgent.init(LorbedorApp.getInstance());
        }

        if (SystemUtil.getPushRomName().equals("vivo")) {
            PushClient.getInstance(getApplicationContext()).initialize();
            PushClient.getInstance(getApplicationContext()).turnOnPush(new IPushActionListener() {
                @Override
                public void onStateChanged(int state) {
                    L.d("vivo注册成功:" + state);
                }
            });
        }
        // From Android O on, notifications need a channel. Creating it on every start is harmless
        // because an existing id is updated rather than duplicated, which also refreshes its name.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            if (mNotificationManager == null) {
                mNotificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
            }
            NotificationChannel channel = new NotificationChannel("channelDefaultId",
                    getString(R.string.notification_channel_name, OemTypeEnumBiz.mCurrentAppName),
                    NotificationManager.IMPORTANCE_DEFAULT);
            channel.setDescription(getString(R.string.notification_channel_description));
            mNotificationManager.createNotificationChannel(channel);
        }
    }

    /**
     * Starts the Bugly/X5 background thread, then the ANR watchdog, then the foreground listener.
     */
    private void initOther() {
        initBuglyAndX5();

        // init anr
        new ANRWatchDog()
                .setIgnoreDebugger(false)
                .setReportThreadNamePrefix("com.jkxx.jkyl:")
                .setANRListener(new ANRWatchDog.ANRListener() {
                    // setIgnoreDebugger(false) keeps the watchdog reporting even with a debugger
                    // attached. Because a listener is set, each detected stall is logged and
                    // posted to crash reporting as a caught exception.
                    @Override
                    public void onAppNotResponding(ANRError error) {
                        L.e("ANRError", error);
                        CrashReportUtil.postCatchedException(error);
                    }
                }).start();

        //init foreground
        ForegroundCallbacks.init(this);
        ForegroundCallbacks.get().addListener(new ForegroundCallbacks.Listener() {
            // For a logged-in user only, a return to the foreground refreshes the badge and
            // reconnects socket, push and polling. It also rechecks the Qiniu token expiry,
            // reloads the chat list and clears Xiaomi notifications. The null checks let this run
            // even before the component or global manager exists.
            public void onBecameForeground() {
                isRunningBackground = false;
                if (mApplicationComponent != null && mApplicationComponent.globalManager() != null && mApplicationComponent.globalManager().isLogin()  ) {
                    ChatPushHistroyUtils.getInstance().refreshBadgeNum();
                    mApplicationComponent.socketManager().connect(false);
                    mApplicationComponent.pushManager().connect();
                    mApplicationComponent.pollingManager().start();
                    //检查七牛token
                    mApplicationComponent.qiNiuUploadManage().checkTokenExpires();
                    MDEventBus.getBus().post(new EventChatListReload());
                    MiPushClient.clearNotification(getApplicationContext());
                }
                // This service is started on every return to the foreground, logged in or not,
                // with its dialog turned on.
                Bundler.downloadUploadService()
                        .showDialog(true)
                        .start(getApplicationContext());
            }

            // Only switches polling to background mode; socket and push connections are left as
            // they are.
            public void onBecameBackground() {
                isRunningBackground = true;
                if (mApplicationComponent != null ) {
                    mApplicationComponent.pollingManager().runningBackground();
                }
            }
        });
    }

    /**
     * Analytics gets the Umeng key and the install channel from ChannelUtil, the same channel
     * Bugly receives.
     */
    private void initUmeng() {
        UMConfigure.init(this, ThirdPartyConstant.UMENG_APP_KEY, ChannelUtil.getChannel(this), UMConfigure.DEVICE_TYPE_PHONE, null);
        ShareConfig.init();
        //使用错误统计而不是友盟的
        MobclickAgent.setCatchUncaughtExceptions(false);
        MobclickAgent.setDebugMode(false);
    }

    /**
     * Runs Bugly and X5 setup on a separate background-priority thread so onCreate does not wait
     * for them. It relies on sContext, which onCreate assigns before initOther runs.
     */
    private void initBuglyAndX5() {
        new Thread(new Runnable() {
            @Override public void run() {
                Process.setThreadPriority(Process.THREAD_PRIORITY_BACKGROUND);
                CrashReport.UserStrategy strategy = new CrashReport.UserStrategy(sContext);
                strategy.setAppChannel(ChannelUtil.getChannel(sContext));
                // Joins the fixed version name and build number, so reports carry a label like
                // "11.2.5 - build:1045".
                strategy.setAppVersion("11.2.5" + " - " + "build:" + String.valueOf(1045));
                Bugly.init(getApplicationContext(), "YOUR_BUGLY_APP_ID", false, strategy);

                //打开增强功能
                HashMap<String, Object> map = new HashMap<String, Object>();
                map.put("use_private_classloader", true);
                QbSdk.initTbsSettings(map);

                //x5内核初始化接口
                QbSdk.initX5Environment(getApplicationContext(), null);
            }
        }).start();
    }

    /**
     * Reads the system locale from the unwrapped base before setLocal produces the localized
     * context that is actually attached. MultiDex.install comes after super, once the base context
     * is attached.
     */
    @Override protected void attachBaseContext(Context base) {
        LanguageUtil.saveSystemLocal(base);
        super.attachBaseContext(LanguageUtil.setLocal(base));
        MultiDex.install(this);
    }

    /**
     * Reapplies the app's chosen language after a system configuration change.
     */
    @Override public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        LanguageUtil.onConfigurationChanged(this);
    }

    /**
     * Dagger builds the component around an ApplicationModule bound to this app. Every
     * mApplicationComponent call in the rest of the class depends on this having run.
     */
    private void initializeInjector() {
        this.mApplicationComponent = DaggerApplicationComponent.builder()
                .applicationModule(new ApplicationModule(this))
                .build();
        L.d("mApplicationComponent初始化成功");
    }

    public ApplicationComponent getApplicationComponent() {
        return this.mApplicationComponent;
    }

    private void initializeLeakDetection() {
    }

    private void initializeBlockDetection() {
        BlockCanary.install(getApplicationContext(), new MDBlockCanaryContext()).start();
    }

    /**
     * Stetho runs in debug builds, or in any build whose "app_is_dev" preference is true. That
     * preference lookup is why this comes after initializeInjector.
     */
    private void initializeStetho() {
        if (BuildConfigHelper.DEBUG || mApplicationComponent.preferenceManager().get("app_is_dev", false)) {
            Stetho.initializeWithDefaults(this.getApplicationContext());
        }
    }

    private void initializeGrowingIO() {
    }

    /**
     * XLog is initialised on a throwaway thread so onCreate does not block on it.
     */
    private void initializeLog() {
        new Thread(new Runnable() {
            @Override public void run() {
                XLog.init(Integer.MAX_VALUE);
            }
        }).start();
    }

    /**
     * A stored "api" preference takes precedence over the build variant's defaults. Stored socket,
     * host and upload URLs then override whatever handleOemTypeData set. For the MeiHua variant, a
     * stored address lacking "https" is replaced by a fixed HTTPS endpoint and written back, so
     * later starts read the rewritten value.
     */
    private void initAPI() {
        String api = mApplicationComponent.preferenceManager().get("api", "");
        // Computed before the emptiness check, so for MeiHua an empty stored api also counts as
        // lacking https, since "" contains no "https". Any stored socket, host or upload URL is
        // then rewritten too.
        final boolean apiWithoutHttps = OemTypeEnumBiz.isMeiHua() && !api.contains("https");
        if (!TextUtils.isEmpty(api)) {
            if (OemTypeEnumBiz.isMeiHua() && !api.contains("https")) {
                api = "https://app.partner-e.example:443/api/";
                mApplicationComponent.preferenceManager().put("api", api);
            }
            NetConstant.API = api;
            // Points the shared Retrofit instance at the stored address as well as updating
            // NetConstant.
            RetrofitUtil.setBaseUrl(mApplicationComponent.retrofit(), api);
        } else {
            handleOemTypeData();
        }

        String apiSocket = mApplicationComponent.preferenceManager().get("api_socket", "");
        if (!TextUtils.isEmpty(apiSocket)) {
            // This tests the stored api string as read above, not apiSocket. The socket URL is
            // rewritten together with the API, not on its own.
            if (apiWithoutHttps) {
                apiSocket = "https://app.partner-e.example:443";
                NetConstant.API_SOCKET = apiSocket;
                mApplicationComponent.preferenceManager().put("api_socket", apiSocket);
            } else {
                // A stored plain-HTTP address of the default chat host is upgraded to HTTPS and
                // saved. Any other stored socket URL is used as is.
                if (apiSocket.equals("http://chat.worksuite.example")){
                    apiSocket = "https://chat.worksuite.example";
                    NetConstant.API_SOCKET = apiSocket;
                    mApplicationComponent.preferenceManager().put("api_socket", apiSocket);
                }else
                    NetConstant.API_SOCKET = apiSocket;
            }
        }

        String host = mApplicationComponent.preferenceManager().get("host", "");
        if (!TextUtils.isEmpty(host)) {
            if (apiWithoutHttps) {
                host = "https://app.partner-e.example:443";
                NetConstant.HOST = host;
                mApplicationComponent.preferenceManager().put("host", host);
            } else {
                NetConstant.HOST = host;
            }
        }

        String privateUpload = mApplicationComponent.preferenceManager().get("private_upload_url", "");
        if (!TextUtils.isEmpty(privateUpload)) {
            if (apiWithoutHttps) {
                privateUpload = "https://app.partner-e.example:443/file/lorbedor/upload";
                NetConstant.PrivateQiniuUp = privateUpload;
                mApplicationComponent.preferenceManager().put("private_upload_url", privateUpload);
            } else {
                NetConstant.PrivateQiniuUp = privateUpload;
            }
        }
        // Derives the approval and check endpoints with exactly one slash. An API ending in "/"
        // gets "approve" and "check" appended; one without gets "/approve" and "/check".
        if (!TextUtils.isEmpty(NetConstant.API)) {
            if (!NetConstant.API.endsWith("/")) {
                NetConstant.APPROVAL = NetConstant.API + "/approve";
                NetConstant.CHECK = NetConstant.API + "/check";
            } else {
                NetConstant.APPROVAL = NetConstant.API + "approve";
                NetConstant.CHECK = NetConstant.API + "check";
            }
        }
    }

    /**
     * Fallback endpoints used only when no "api" preference is stored. With the fixed value 11,
     * API, HOST, socket and private upload URL all point to one partner server. Cases 0, 1, 5 and
     * 8 set just API and HOST, and the default sets nothing.
     */
    private void handleOemTypeData() {
        // the app variant is fixed at build time
        switch (11) {
            case 0:
                NetConstant.API = "https://api.worksuite.example";
                NetConstant.HOST = "https://www.worksuite.example";
                break;
            case 1:
                NetConstant.API = "https://work-api.partner-a.example";
                NetConstant.HOST = "https://work.partner-a.example";
                break;
            case 5:
                NetConstant.API = "https://api.partner-b.example";
                NetConstant.HOST = "https://www.partner-b.example";
                break;
            case 8:
                NetConstant.API = "https://app.partner-c.example/api/";
                NetConstant.HOST = "https://app.partner-c.example";
                break;
            case 9:
                NetConstant.API = "https://app.partner-d.example:443/api/";
                NetConstant.HOST = "https://app.partner-d.example:443";
                NetConstant.API_SOCKET = "https://app.partner-d.example:443";
                NetConstant.PrivateQiniuUp = "https://app.partner-d.example:443/file/lorbedor/upload";
                break;
            case 10:
                NetConstant.API = "https://app.partner-e.example:443/api/";
                NetConstant.HOST = "https://app.partner-e.example:443";
                NetConstant.API_SOCKET = "https://app.partner-e.example:443";
                NetConstant.PrivateQiniuUp = "https://app.partner-e.example:443/file/lorbedor/upload";
                break;
            case 11:
                NetConstant.API = "https://app.partner-f.example:443/api/";
                NetConstant.HOST = "https://app.partner-f.example:443";
                NetConstant.API_SOCKET = "https://app.partner-f.example:443";
                NetConstant.PrivateQiniuUp = "https://app.partner-f.example:443/file/lorbedor/upload";
                break;
            default:
                break;
        }
    }

    /**
     * Crash handling uses NewHomeActivity as the error activity, whitelists it, and does not
     * launch it while the app is in the background.
     */
    private void setReLaunchAfterCrash() {
        CustomActivityOnCrash.setLaunchErrorActivityWhenInBackground(false);
        CustomActivityOnCrash.install(getApplicationContext());
        CustomActivityOnCrash.setErrorActivityClass(NewHomeActivity.class);
        CustomActivityOnCrash.setWhiteListActivities(NewHomeActivity.class);
    }

    /**
     * Public entry point so other code can add lifecycle callbacks to this application.
     */
    @TargetApi(value = 14) public void registerActivityLifecycleCallback(Application.ActivityLifecycleCallbacks callbacks) {
        this.registerActivityLifecycleCallbacks(callbacks);
    }

    private void registerActivityLifecycle() {
        this.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            }

            @Override public void onActivityStarted(Activity activity) {
            }

            // Records the resumed IBaseView so logout can send it to the login page.
            @Override public void onActivityResumed(Activity activity) {
                if (activity instanceof IBaseView) {
                    mBaseView = (IBaseView) activity;
                }
            }

            // Clears on any activity pause, whatever its type, so mBaseView is set only while an
            // IBaseView activity is resumed. Since the old activity pauses before the new one
            // resumes, a switch ends with the new view set.
            @Override public void onActivityPaused(Activity activity) {
                if (mBaseView != null) {
                    mBaseView = null;
                }
            }

            @Override public void onActivityStopped(Activity activity) {
            }

            @Override public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override public void onActivityDestroyed(Activity activity) {
            }
        });
    }

    /**
     * Registers a single engine whose callbacks drive login, logout and company-list storage. It
     * is skipped when the component or global manager is missing.
     */
    private void registerGlobalManagerElements() {
        if (mApplicationComponent != null && mApplicationComponent.globalManager() != null) {
            mApplicationComponent.globalManager().registerEngine(new IMDGlobalManagerElement() {
                // On each login: new job queues are built first, replacing any left from a
                // previous user. Then the token is stored, socket and push are initialised before
                // connecting, notifications and polling start, and widgets refresh.
                // setBuglyUserInfo continues on a background thread.
                @Override public void onLogin() {
                    initJobManager();
                    // The token is saved with fixed text on both sides rather than on its own.
                    mApplicationComponent.preferenceManager().put(TOKEN_KEY, "skdf" + mApplicationComponent.globalEntity().getToken() + "mdana");
                    mApplicationComponent.socketManager().init();
                    mApplicationComponent.socketManager().connect(false);
                    mApplicationComponent.pushManager().init();
                    mApplicationComponent.pushManager().connect();
                    mApplicationComponent.notificationManager().init();
                    mApplicationComponent.pollingManager().start();
                    setBuglyUserInfo();
                    MDAppWidgetUtil.refreshAllWidgets();
                }

                // Logout runs in two phases. doOnNext performs the repository logout, job-queue
                // clearing and Qiniu list clearing for the emitted value. doOnUnsubscribe runs the
                // teardown when the subscription ends. RxJava unsubscribes after completion or
                // error, so the teardown runs even if the data-source logout fails.
                @Override public void onLogout(String errorMsg) {
                    mApplicationComponent.userDataSource()
                            .logout()
                            .doOnNext(new Action1<Boolean>() {
                                @Override public void call(Boolean aBoolean) {
                                    mApplicationComponent.useRepository().logout().subscribe(new SimpleSubscriber<Boolean>() {
                                        @Override public void onNext(Boolean aBoolean) {
                                        }
                                    });
                                    clearMessageQueue();
                                    mApplicationComponent.qiNiuDataSource().clearQiniuInfoList();
                                }
                            })
                            .compose(RxUtil.<Boolean>applyAsySchedulers())
                            .doOnUnsubscribe(new Action0() {
                                @Override public void call() {
                                    MDAppWidgetUtil.refreshAllWidgets();
                                    mApplicationComponent.preferenceManager().logout();
                                    mApplicationComponent.preferenceManager().put(TOKEN_KEY, "");
                                    mApplicationComponent.kF5Manager().logout();
                                    mApplicationComponent.pollingManager().stop();
                                    mApplicationComponent.socketManager().destroy();
                                    mApplicationComponent.pushManager().disconnect();
                                    mApplicationComponent.pushManager().destroy();
                                    mApplicationComponent.pushManager().clearNotifications();
                                    mApplicationComponent.notificationManager().destroy();
                                    mApplicationComponent.chatDataSource().clearAllUnReadCount().subscribe(new SimpleSubscriber<Boolean>() {
                                        @Override public void onNext(Boolean aBoolean) {

                                        }
                                    });
                                    // The login page opens only when an IBaseView activity is
                                    // resumed, and the toast appears only for a non-empty
                                    // errorMsg.
                                    if (mBaseView != null) {
                                        mBaseView.gotoLoginPage();
                                        if (!TextUtils.isEmpty(errorMsg)) {
                                            mApplicationComponent.toastor().showLongToast(errorMsg);
                                        }
                                    }
                                    // In-flight HTTP requests are cancelled, and the session
                                    // entity is reset only after the socket, push, polling and
                                    // notification managers have been stopped.
                                    mApplicationComponent.okHttpManager().cancelAllRequests();
                                    //清空登录信息
                                    mApplicationComponent.globalEntity().reset();
                                    // Removes the user id and token from later crash reports.
                                    CrashReport.setUserId("");
                                    CrashReport.removeUserData(sContext, "token");
                                }
                            })
                            .subscribe(new SimpleSubscriber<Boolean>() {
                                @Override public void onNext(Boolean aBoolean) {
                                }
                            });
                }

                // The organisations the approval, attendance and HR pages pick from: every
                // company of the list but the friends entry, each stored as CompanyVM JSON like
                // "company_current".
                @Override public void onCompanyListUpdate(List<Company> companyList) {
                    // A null list leaves the stored value untouched. An empty list, or one holding
                    // only the friends company, stores "[]".
                    if (companyList == null) {
                        return;
                    }
                    List<CompanyVM> companies = new ArrayList<>();
                    for (Company company : companyList) {
                        if (!company.isMyFriendCompany()) {
                            companies.add(VMUtil.toVM(company, CompanyVM.class));
                        }
                    }
                    mApplicationComponent.preferenceManager().uPut(PreferenceKey.COMPANY_WITHOUT_MINE_FRIENDS, new Gson().toJson(companies));
                }
            });
        }
    }


    /**
     * On one background thread, queues onboarding and unread-count work, initialises and logs in
     * kF5, and finally tags crash reports with the current user id.
     */
    private void setBuglyUserInfo() {
        new Thread(new Runnable() {
            @Override public void run() {
                OnBoardIntentService.enqueueWork(getApplicationContext(), new Intent());
                UnReadCountIntentService.enqueueWork(getApplicationContext(), new Intent());
                mApplicationComponent.kF5Manager().init();
                mApplicationComponent.kF5Manager().login();

                CrashReport.setUserId(mApplicationComponent.globalEntity().getCurUserId());
            }
        }).start();
    }

    /**
     * Marks the stop as deliberate, stops both queues, drops their pending jobs and cancels jobs
     * tagged "uploadFile" or "sendMessage". Both chat list timestamps are reset to 0. The getters
     * create a queue here if none exists yet.
     */
    private void clearMessageQueue() {
        initiativeCancelJobManager = true;
        getUploadFileManager().stop();
        getUploadFileManager().clear();
        getUploadFileManager().cancelJobs(TagConstraint.ALL, "uploadFile");
        getSendMessageManager().stop();
        getSendMessageManager().clear();
        getSendMessageManager().cancelJobs(TagConstraint.ALL, "sendMessage");

        mApplicationComponent.preferenceManager().put("lastRefreshChatListTime", 0L);
        mApplicationComponent.preferenceManager().put("last_read_list_time", 0L);
    }

    /**
     * Clears the deliberate-stop flag and restarts both queues. Jobs dropped by clearMessageQueue
     * stay gone.
     */
    public void restartMessageQueue() {
        initiativeCancelJobManager = false;
        getUploadFileManager().start();
        getSendMessageManager().start();
    }

    /**
     * Bus counterpart of the foreground listener. Background switches polling. Foreground, for a
     * logged-in user, reconnects socket, push and polling and reloads the chat list. It skips the
     * badge refresh, Qiniu token check and upload service start that the listener also does.
     */
    @Subscribe
    public void onEventAppForeBackgroundChanged(EventAppForeBackgroundChanged eventAppForeBackgroundChanged) {
        if (eventAppForeBackgroundChanged.mIsRunningBackground) {
            mApplicationComponent.pollingManager().runningBackground();
        } else if (mApplicationComponent != null && mApplicationComponent.globalManager() != null && mApplicationComponent.globalManager().isLogin() ) {
            mApplicationComponent.socketManager().connect(false);
            mApplicationComponent.pushManager().connect();
            mApplicationComponent.pollingManager().start();
            MDEventBus.getBus().post(new EventChatListReload());
            MiPushClient.clearNotification(getApplicationContext());
        }
    }

    /**
     * Double-checked lazy creation: the unlocked read of the volatile field skips the lock once a
     * queue exists. The second check under the lock keeps two threads from each building one.
     * initJobManager takes the same lock, so creation here never overlaps a login swap.
     */
    public JobManager getUploadFileManager() {
        if (mUploadFileManager == null) {
            synchronized (JobManager.class) {
                if (mUploadFileManager == null) {
                    configureJobManager();
                }
            }
        }
        return mUploadFileManager;
    }

    public JobManager getSendMessageManager() {
        if (mSendMessageManager == null) {
            synchronized (JobManager.class) {
                if (mSendMessageManager == null) {
                    configureSendJobManager();
                }
            }
        }
        return mSendMessageManager;
    }

    /**
     * Builds a new pair of queues under the lock, keeping references to the old pair so they can
     * be destroyed afterwards. Any getter call after this returns the new instances.
     */
    private void initJobManager() {
        synchronized (JobManager.class) {
            final JobManager oldUploadFileManager = mUploadFileManager;
            final JobManager oldSendMessageManager = mSendMessageManager;
            configureJobManager();
            configureSendJobManager();
            // destroy waits for running jobs to finish and may not be called on the main thread.
            new Thread(new Runnable() {
                @Override
                public void run() {
                    if (oldUploadFileManager != null) {
                        oldUploadFileManager.destroy();
                    }
                    if (oldSendMessageManager != null) {
                        oldSendMessageManager.destroy();
                    }
                }
            }).start();
        }
    }

    /**
     * Upload queue: debug logging is on and verbose output is dropped. With at most 3 consumers at
     * 3 jobs each, it reaches full width at about 9 queued jobs. On Lollipop and later, the
     * framework JobScheduler can wake it through UploadFileJobService.
     */
    private void configureJobManager() {
        final com.birbit.android.jobqueue.config.Configuration.Builder builder =
                new com.birbit.android.jobqueue.config.Configuration.Builder(this);
        builder
                .customLogger(new CustomLogger() {
                    @Override public boolean isDebugEnabled() {
                        return true;
                    }

                    @Override public void d(String text, Object... args) {
                        L.d(String.format(text, args));
                    }

                    @Override public void e(Throwable t, String text, Object... args) {
                        L.e(t);
                    }

                    @Override public void e(String text, Object... args) {
                        L.e(String.format(text, args));
                    }

                    @Override public void v(String text, Object... args) {

                    }
                })
                .minConsumerCount(1)//always keep at least one consumer alive
                .maxConsumerCount(3)//up to 3 consumers at a time
                .loadFactor(3)//3 jobs per consumer
                .consumerKeepAlive(120);//wait 2 minute
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            builder.scheduler(FrameworkJobSchedulerService.createSchedulerFor(this, UploadFileJobService.class));
        }

        com.birbit.android.jobqueue.config.Configuration configuration = builder.build();
        mUploadFileManager = new JobManager(configuration);
    }

    /**
     * Send queue, built the same way but with up to 9 consumers, so full width comes at about 27
     * queued jobs. Debug reporting is off while verbose messages are logged, the reverse of the
     * upload queue.
     */
    private void configureSendJobManager() {
        final com.birbit.android.jobqueue.config.Configuration.Builder builder =
                new com.birbit.android.jobqueue.config.Configuration.Builder(this);
        builder
                .customLogger(new CustomLogger() {
                    @Override public boolean isDebugEnabled() {
                        return false;
                    }

                    @Override public void d(String text, Object... args) {
                        L.d(String.format(text, args));
                    }

                    @Override public void e(Throwable t, String text, Object... args) {
                        L.e(t);
                    }

                    @Override public void e(String text, Object... args) {
                        L.e(String.format(text, args));
                    }

                    @Override public void v(String text, Object... args) {
                        L.v(String.format(text, args));
                    }
                })
                .minConsumerCount(1)//always keep at least one consumer alive
                .maxConsumerCount(9)//up to 9 consumers at a time
                .loadFactor(3)//3 jobs per consumer
                .consumerKeepAlive(120);//wait 2 minute
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            builder.scheduler(FrameworkJobSchedulerService.createSchedulerFor(this, SendMessageJobService.class));
        }

        com.birbit.android.jobqueue.config.Configuration configuration = builder.build();
        mSendMessageManager = new JobManager(configuration);
    }

    public boolean isInitiativeCancelJobManager() {
        return initiativeCancelJobManager;
    }

    public void setInitiativeCancelJobManager(boolean initiativeCancelJobManager) {
        this.initiativeCancelJobManager = initiativeCancelJobManager;
    }

    /**
     * Created and registered with the WeChat app id on the first call; later calls reuse the same
     * instance.
     */
    public IWXAPI getWxApi() {
        if (mWxApi == null) {
            mWxApi = WXAPIFactory.createWXAPI(this, ThirdPartyConstant.WECHAT_APP_ID);
            mWxApi.registerApp(ThirdPartyConstant.WECHAT_APP_ID);
        }
        return mWxApi;
    }
}
