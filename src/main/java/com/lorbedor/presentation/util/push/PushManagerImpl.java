/*
 * Manages device push registration over several vendor channels, identified by integer codes: 2
 * for FCM, 3 and 6 for Xiaomi with and without notify, 4 for Huawei, 5 for vivo. connect picks a
 * channel from the last one that worked or from the ROM, each connect method starts its vendor
 * SDK, and connection results arrive as EventPushConnectionChanged events on MDEventBus. A
 * connected event records the channel in mRegisterPushType and calls setAlias, which builds an
 * alias with getAlias and binds it; EventSetAliasChanged then either retries setAlias or reports
 * alias, OS, language and channel to the server through IOauthRepository. init must run first so
 * this instance receives those events, and disconnect tears down the recorded channel and resets
 * the alias state.
 */
package com.lorbedor.presentation.util.push;

import android.app.Application;
import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.iid.InstanceIdResult;
import com.huawei.android.hms.agent.HMSAgent;
import com.huawei.android.hms.agent.common.handler.ConnectHandler;
import com.huawei.android.hms.agent.push.handler.GetTokenHandler;
import com.lorbedor.app.common.LorbedorApp;
import com.lorbedor.app.utils.LanguageUtil;
import com.lorbedor.app.utils.PackageUtil;
import com.lorbedor.data.model.global.GlobalEntity;
import com.lorbedor.data.repository.oauth.IOauthRepository;
import com.lorbedor.data.util.INetworkManager;
import com.lorbedor.data.util.IResUtil;
import com.lorbedor.data.util.rx.SimpleSubscriber;
import com.lorbedor.presentation.biz.OemTypeEnumBiz;
import com.lorbedor.presentation.common.constant.ThirdPartyConstant;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.ui.chat.event.EventPushRegisterSuccess;
import com.lorbedor.presentation.util.preference.PreferenceManagerImpl;
import com.lorbedor.presentation.util.push.event.EventPushConnectionChanged;
import com.lorbedor.presentation.util.push.event.EventSetAliasChanged;
import com.lorbedor.presentation.util.rx.RxUtil;
import com.dalteza.assist.L;
import com.dalteza.utils.SystemUtil;
import com.vivo.push.IPushActionListener;
import com.vivo.push.PushClient;
import com.xiaomi.mipush.sdk.MiPushClient;

import java.io.IOException;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import org.greenrobot.eventbus.Subscribe;

import rx.Observable;
import rx.functions.Func1;
import rx.functions.Func2;

public class PushManagerImpl implements IPushManager {


    private final GlobalEntity mGlobalEntity;
    private final IOauthRepository mOauthRepository;
    /**
     * Counts setAlias attempts; setAlias stops once it reaches MAX_RETRY_TIMES, and init, destroy,
     * disconnect and a failed connection reset it to 0.
     */
    private int mAliasSetRetryTimes;
    private final INetworkManager mNetworkManager;
    /**
     * Last alias handed to a channel; sent as the device id in onEventSetAliasChanged and unset
     * from Xiaomi on disconnect.
     */
    private String mCurrentAlias;

    /** 是否注册小米状态下的通知 */
    private boolean mIsMiNotify;
    /** 注册别名成功才标记推送可用 */
    private boolean mIsAliasSet;

    public PushManagerImpl(Application app,
                           GlobalEntity globalEntity,
                           IOauthRepository oauthRepository,
                           INetworkManager networkManager,
                           IResUtil resUtil) {
        mApp = app;
        mGlobalEntity = globalEntity;
        mOauthRepository = oauthRepository;
        mNetworkManager = networkManager;
        mResUtil = resUtil;
    }

    private static final String Umeng_Type = "Umeng_Push";
    private final Application mApp;
    private final IResUtil mResUtil;
    // 最大重试次数
    private static final int MAX_RETRY_TIMES = 5;
    /**
     * Static, so it is shared by all instances; set to RegisterStatus values on connection events
     * and on disconnect.
     */
    private static int mPushRegisterStatus = 0;
    private static boolean isFirstRegister = true;
    private PushClient mVivoPushClient;
    //0表示还没连接上，1表示正在连接，2表示连接上，3表示连接失败
    @Retention(RetentionPolicy.SOURCE)
    public @interface RegisterStatus {
        int Unregist = 0;
        int Registering = 1;
        int RegisterSuccess = 2;
        int RegisterFaile = 3;
        int RegisterUnKnown = 4;
    }

    /**
     * Static and public; getAlias uses it as the Huawei alias, and disconnectHWPush copies it and
     * then clears it.
     */
    public static String HWPushToken;
    /** 注册时候使用的推送类别 */
    private int mRegisterPushType;
    private String mFcmToken;

    @Override
    public boolean isAliasSet() {
        return mIsAliasSet;
    }

    @Override
    public void init() {
        // EventBus rejects registering the same subscriber twice, so this check lets init be
        // called repeatedly.
        if (!MDEventBus.getBus().isRegistered(this)) {
            MDEventBus.getBus().register(this);
        }

        mIsAliasSet = false;
        mAliasSetRetryTimes = 0;
    }

    @Override
    public void destroy() {
        MDEventBus.getBus().unregister(this);
        mIsAliasSet = false;
        mAliasSetRetryTimes = 0;
    }

    @Override
    public void connect() {
        // Without network, failure is reported at once with channel -1, and the failure handler
        // resets the alias state.
        if (!mNetworkManager.isAvailable()) {
            MDEventBus.getBus().post(new EventPushConnectionChanged(false, mResUtil.getString(com.lorbedor.R.string.no_network), -1));
            return;
        }

        // Only a logged-in user without a bound alias starts a connection, so calls after a
        // successful bind do nothing.
        if (mGlobalEntity.getToken() != null && !mGlobalEntity.getCurUser().isNull() && !mIsAliasSet) {
            // The code saved by onEventSetAliasChanged after the last bound alias; 0 when nothing
            // was saved, which falls to registerDefault, and code 1 starts nothing.
            int mLastRegisterSuccessType = getPreferManager().get("last_register_success_notify_type", 0);
            switch (mLastRegisterSuccessType) {
                case 1://友盟
                    break;
                case 2://google cloud推送
                    connectFCMPush();
                    break;
                case 3://小米的推送
                    connectMiPush(true);
                    break;
                case 4://华为的推送
                    connectHWPush();
                    break;
                case 5://vivo的推送
                    connectVivoPush();
                    break;
                case 6://小米的推送 预览版
                    connectMiPush(false);
                    break;
                default://没有推送通道注册成功过，连接默认
                    registerDefault();
                    break;
            }
        }
    }

    /**
     * Picks a channel by ROM; vivo devices use vivo push only in the LorbeDor OEM build and
     * otherwise fall back to Xiaomi without notify.
     */
    private void registerDefault() {
        String os = SystemUtil.getPushRomName();
        switch (os) {
            case "miui":
                connectMiPush(true);
                break;
            case "emui":
                connectHWPush();
                break;
            case "vivo":
                boolean lorbeDor = OemTypeEnumBiz.isLorbeDor();
                if (lorbeDor) {
                    connectVivoPush();
                }else {
                    connectMiPush(false);
                }
                break;
            // Any other ROM uses Xiaomi without notify, so a later connected event for it is
            // recorded as code 6.
            default:
                connectMiPush(false);
                break;
        }
    }

    @Override
    public void registerChinaDefault(){
        String os = SystemUtil.getPushRomName();
        switch (os) {
            case "miui":
                connectMiPush(true);
                break;
            case "emui":
                connectHWPush();
                break;
            case "vivo":
                boolean lorbeDor = OemTypeEnumBiz.isLorbeDor();
                if (lorbeDor) {
                    connectVivoPush();
                }
                break;
            default:
                break;
        }
    }

    /**
     * 连接 google cloud messaging 推送
     */
    @Override
    public void connectFCMPush() {
        // Asynchronous: the listener runs when the instance id task finishes, so this method
        // returns before any token exists.
        FirebaseInstanceId.getInstance().getInstanceId()
                .addOnCompleteListener(new OnCompleteListener<InstanceIdResult>() {
                    @Override
                    public void onComplete(@NonNull Task<InstanceIdResult> task) {
                        // Failure posts a disconnected event for channel 2, which clears the alias
                        // flag and retry count.
                        if (!task.isSuccessful()) {
                            L.w("push", "fcm注册失败:" + task.getException());
                            MDEventBus.getBus().post(new EventPushConnectionChanged(false, null, 2));
                            return;
                        }
                        try {
                            // Get new Instance ID token
                            mFcmToken = task.getResult().getToken();
                            // The token is stored before this post because the handler runs
                            // setAlias, whose getAlias reads mFcmToken as the alias for channel 2.
                            MDEventBus.getBus().post(new EventPushConnectionChanged(true, null, 2));
                            L.d("push", "fcm注册成功token:" + mFcmToken);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    private void connectDefault() {
    }

    public PreferenceManagerImpl getPreferManager() {
        return PreferenceManagerImpl.getInstance(mApp, null);
    }

    //vivo推送关闭推送
    private void disconnectVivoPush() {
        getVivoPushClient().turnOffPush(new IPushActionListener() {
            @Override
            public void onStateChanged(int i) {

            }
        });
    }


    @Override
    public void connectVivoPush() {
        // 查询本机是否支持vivo push
        boolean support = getVivoPushClient().isSupport();
        // Devices without vivo push fall back to Xiaomi without notify.
        if (!support) {
            connectMiPush(false);
            return;
        }
        // 打开vivo push推送
        getVivoPushClient().turnOnPush(new IPushActionListener() {
            @Override
            public void onStateChanged(int i) {
                L.d("vivo注册成功：" + i);
                // The connected event for channel 5 is posted whatever state code the listener
                // receives.
                MDEventBus.getBus().post(new EventPushConnectionChanged(true, null, 5));
            }
        });
    }

    public PushClient getVivoPushClient() {
        // Created lazily and cached, so every later call returns the same client.
        if (mVivoPushClient == null) {
            mVivoPushClient = PushClient.getInstance(mApp);
        }
        return mVivoPushClient;
    }

    /**
     * 注册小米云推送
     */
    @Override
    public void connectMiPush(final boolean isNotify) {
        // Stored before registering because onEventPushConnectionChanged reads it to record a
        // connected channel 3 event as code 3 with notify or 6 without.
        mIsMiNotify = isNotify;
        // Registration runs on a new background thread and its result is not read here.
        new Thread(new Runnable() {
            @Override
            public void run() {
                MiPushClient.registerPush(mApp,
                        ThirdPartyConstant.XIAOMI_APP_ID,
                        ThirdPartyConstant.XIAOMI_APP_KEY);
                L.d("push", "开始注册小米推送");
            }
        }).start();
    }

    /**
     * 连接华为推送
     */
    @Override
    public void connectHWPush() {
        // Connects to HMS on a background thread and then requests a token; the result code is
        // only logged, and getAlias reads the token from HWPushToken.
        new Thread() {
            @Override
            public void run() {
                HMSAgent.connect(mApp, new ConnectHandler() {
                    @Override
                    public void onConnect(int rst) {
                        L.d("华为推送连接");
                        HMSAgent.Push.getToken(new GetTokenHandler() {
                            @Override
                            public void onResult(int rst) {
                                L.d("华为推送连接getToken " + rst);
                            }
                        });
                    }
                });
            }
        }.start();
    }

    @Override
    public void connectUmengPush() {
    }

    private void disconnectUmengPush() {

    }

    /**
     * 取消注册
     */
    @Override
    public void disconnect() {
        // Tears down only the channel recorded by the last connected event, with Xiaomi codes 3
        // and 6 sharing one path; with no recorded channel nothing is unregistered, but the state
        // below is still reset.
        switch (mRegisterPushType) {
            case 6:
            case 3:
                disconnectMiPush();
                break;
            case 4:
                disconnectHWPush();
                break;
            case 5:
                disconnectVivoPush();
                break;
            case 2:
                disconnectFCMPush();
                break;
            default:
                break;
        }
        // Resetting these lets the next connect bind a fresh alias with a full retry budget.
        mIsAliasSet = false;
        mAliasSetRetryTimes = 0;
        mPushRegisterStatus = RegisterStatus.Unregist;
    }

    /**
     * 断开 FCM 推送
     */
    private void disconnectFCMPush() {
        try {
            // mFcmToken is cleared only if deleteToken does not throw.
            FirebaseInstanceId.getInstance().deleteToken(mFcmToken, "fcm");
            mFcmToken = null;
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    private void disconnectMiPush() {
        L.d("push", "小米推送 连接断开");
        // The alias last set is removed before unregistering.
        MiPushClient.unsetAlias(mApp, mCurrentAlias, null);
        MiPushClient.unregisterPush(mApp);
    }

    private void disconnectHWPush() {
        final String token = HWPushToken;
        new Thread() {
            @Override
            public void run() {
                if (!TextUtils.isEmpty(token)) {
                    HMSAgent.Push.deleteToken(token, null);
                }
            }
        }.start();
        // Cleared on the caller's thread; the background thread uses the copy taken above.
        HWPushToken = null;
    }

    /**
     * 清理通知
     */
    @Override
    public void clearNotifications() {
        // Clears notifications through the Xiaomi SDK whatever channel is active.
        MiPushClient.clearNotification(mApp);
    }

    /**
     * 获取推送设备的 alias
     *
     * @return alias
     */
    @Override
    public @NonNull
    String getAlias() {
        // Huawei and FCM use their token unchanged. Other channels start from the vendor regId,
        // else the IMEI, else the login token, then append the MAC after _1, the IMEI after _2 and
        // the contact id after _3. Every result is stored under push_device.
        String alias;
        if (mRegisterPushType == 4) {
            alias = HWPushToken;
            LorbedorApp.getInstance().getApplicationComponent().preferenceManager().uPut("push_device", HWPushToken);
            mCurrentAlias = HWPushToken;
            return alias;
        } else if (mRegisterPushType == 2) {
            alias = mFcmToken;
            LorbedorApp.getInstance().getApplicationComponent().preferenceManager().uPut("push_device", mFcmToken);
            mCurrentAlias = mFcmToken;
            return alias;
        } else {
            String mId = "";
            if (mRegisterPushType == 3 || mRegisterPushType == 6) {
                mId = MiPushClient.getRegId(mApp);
            } else if (mRegisterPushType == 5) {
                mId = getVivoPushClient().getRegId();
                L.d("vivo推送regid：" + getVivoPushClient().getRegId());
            }
            String systemId = SystemUtil.getIMEI(mApp);

            if (TextUtils.isEmpty(mId)) {
                if (!TextUtils.isEmpty(systemId)) {
                    alias = systemId;
                } else {
                    alias = mGlobalEntity.getToken();
                }
            } else {
                alias = mId;
            }

            String macAddress = SystemUtil.getMacAddress(mApp);
            if (!TextUtils.isEmpty(macAddress)) {
                // The colons are stripped from the whole alias, not only the MAC. Example: regId
                // R, MAC 0a:1b, IMEI 99, contact id c-7 gives R_10a1b, then R_10a1b_299, then
                // R_10a1b_299_3c7 once dashes are removed.
                alias = (alias + "_1" + macAddress).replace(":", "");
            }

            if (!TextUtils.isEmpty(systemId)) {
                alias = alias + "_2" + systemId;
            }

            if (!TextUtils.isEmpty(mGlobalEntity.getCurUser().contactId)) {
                alias = (alias + "_3" + mGlobalEntity.getCurUser().contactId).replace("-", "");
            }

            // 小米和vivo的别名最长40位
            if (alias.length() > 40) {
                // Over 40 characters, Xiaomi keeps the first 40; vivo first drops every
                // underscore, so R_10a1b_299_3c7 would become R10a1b2993c7, then cuts to 40. Other
                // channels keep any length.
                if (mRegisterPushType == 3 || mRegisterPushType == 6) {
                    alias = alias.substring(0, 40);
                } else if (mRegisterPushType == 5) {
                    alias = alias.replace("_", "");
                    alias = alias.substring(0, Math.min(40, alias.length()));
                }
            }

            LorbedorApp.getInstance().getApplicationComponent().preferenceManager().uPut("push_device", alias);
        }

        return alias;
    }

    @Subscribe
    @Override
    public void onEventPushConnectionChanged(EventPushConnectionChanged event) {
        L.i("push: connect " + event.isConnected + "   msg:" + event.errorMsg + " 推送渠道：" + mRegisterPushType);
        if (event.isConnected) {
            // Channel 3 is split by the flag from the last connectMiPush call: 3 with notify, 6
            // without.
            if (event.pushType == 3) {
                if(mIsMiNotify){
                    mRegisterPushType = 3;
                }else {
                    mRegisterPushType = 6;
                }
            } else {
                mRegisterPushType = event.pushType;
            }
            // setAlias runs before the status is updated and returns early if an alias is already
            // bound or no user is logged in.
            setAlias();
            mPushRegisterStatus = RegisterStatus.RegisterSuccess;
        } else {
            // Any failure clears the alias flag and retry count, so a later connect can try again.
            mIsAliasSet = false;
            mAliasSetRetryTimes = 0;
            mPushRegisterStatus = RegisterStatus.RegisterFaile;
        }
    }

    @Subscribe
    @Override
    public void onEventSetAliasChanged(EventSetAliasChanged event) {
        L.i("push: alias set " + event.isSet + "注册渠道为:" + mRegisterPushType + "注册alias：" + mCurrentAlias);
        mIsAliasSet = event.isSet;
        if (mIsAliasSet) {
            // The channel is saved under two keys; last_register_success_notify_type is the one
            // connect reads to reuse this channel next time.
            PreferenceManagerImpl.getInstance(mApp, null).put("push_register_type1", mRegisterPushType);
            getPreferManager().put("last_register_success_notify_type", mRegisterPushType);
            String ostype = SystemUtil.getOS(mApp);
            String lang = "zh-Hans";
            // Setting 0 follows the system language, 1 to 3 choose fixed codes, and any other
            // value keeps zh-Hans.
            switch (PreferenceManagerImpl.getInstance(mApp.getApplicationContext(), mGlobalEntity).get("key_language", 0)) {
                case 0: lang = LanguageUtil.getRnSystemLanguageLang(); break;
                case 1: lang = "zh-Hans"; break;
                case 2: lang = "zh-Hant"; break;
                case 3: lang = "en"; break;
                default: break;
            }
            // Xiaomi without notify reports its OS as unknown.
            if (mRegisterPushType == 6){
                ostype = "unknown";
            }
            // Server push type is 3 for vivo, 4 for FCM and 0 for every other channel.
            int pushtype = 0;
            if (mRegisterPushType == 5) {
                pushtype = 3;
            }
            if (mRegisterPushType == 2) {
                pushtype = 4;
            }
            // Reports the current alias as this device to the server on background schedulers.
            mOauthRepository.device(mCurrentAlias,
                    ostype, PackageUtil.getVersionName(mApp.getApplicationContext()), lang, getRegisterNotifyType(), pushtype, getSource())
                    .compose(RxUtil.applyAsySchedulers())
                    .retryWhen(new Func1<Observable<? extends Throwable>, Observable<?>>() {
                        @Override
                        public Observable<?> call(Observable<? extends Throwable> observable) {
                            // Each error is paired with the next number from 1 to 5, so the
                            // request is resubscribed at most five times; once the range runs out
                            // the zipped stream completes and the subscriber sees completion, not
                            // an error.
                            return observable.zipWith(Observable.range(1, 5), new Func2<Throwable, Integer, Object>() {
                                @Override
                                public Object call(Throwable throwable, Integer integer) {
                                    return integer;
                                }
                            });
                        }
                    })
                    .subscribe(new SimpleSubscriber<Boolean>() {
                        @Override
                        public void onNext(Boolean o) {
                            // Only a true response posts EventPushRegisterSuccess.
                            if (o) {
                                MDEventBus.getBus().post(new EventPushRegisterSuccess());
                            }
                        }
                    });
        } else {
            // A failed bind calls setAlias again, and the retry counter limits this loop to
            // MAX_RETRY_TIMES attempts.
            setAlias();
        }
    }

    /**
     * Maps a package-name string to the source code sent with the device: 1 and 2 for the two
     * variant packages, 0 for the base package and for any other name.
     */
    public int getSource(){
        int type = 0;
        // 按构建时的应用包名区分来源
        switch ("com.jkxx.jkyl"){
            case "com.lorbedor":
                type = 0;
                break;
            case "com.lorbedor.wnd":
                type = 1;
                break;
            case "com.lorbedor.guoyao":
                type = 2;
                break;
            default:
                break;
        }
        return type;
    }

    /**
     * FCM gives 0. Otherwise the ROM is read first (emui, miui, vivo, else -1), and the result is
     * 0 when the channel is that ROM's own push (4, 3 or 5) and 1 otherwise. Example: on MIUI with
     * Xiaomi without notify, code 6, the result is 1.
     */
    public int getRegisterNotifyType() {
        int notifyType = 0;
        if (mRegisterPushType != 2) {
            String pushRomName = SystemUtil.getPushRomName();
            switch (pushRomName) {
                case "emui":
                    notifyType = 0;
                    break;
                case "miui":
                    notifyType = 1;
                    break;
                case "vivo":
                    notifyType = 2;
                    break;
                default:
                    notifyType = -1;
                    break;
            }

            switch (notifyType) {
                case 0:// emui 1表示普通发送
                    if (mRegisterPushType == 4) {
                        notifyType = 0;
                    } else {
                        notifyType = 1;
                    }
                    break;
                case 1://miui 1表示普通发送
                    if (mRegisterPushType == 3) {
                        notifyType = 0;
                    } else {
                        notifyType = 1;
                    }
                    break;
                case 2://vivo 1表示普通发送
                    if (mRegisterPushType == 5) {
                        notifyType = 0;
                    } else {
                        notifyType = 1;
                    }
                    break;
                // On other ROMs this yields 1, since code 2 is handled before the switch.
                default:
                    if (mRegisterPushType == 2) {
                        notifyType = 0;
                    } else {
                        notifyType = 1;
                    }
                    break;
            }
        }
        return notifyType;
    }

    /**
     * 设置推送别名
     */
    private void setAlias() {
        // No alias work until a user is logged in, and none once an alias is bound.
        if (mIsAliasSet || mGlobalEntity.getToken() == null || mGlobalEntity.getCurUser().isNull()) {
            return;
        }

        String alias = getAlias();
        // Stops when no alias could be built or MAX_RETRY_TIMES attempts were made; every attempt
        // past this check counts.
        if (TextUtils.isEmpty(alias) || mAliasSetRetryTimes >= MAX_RETRY_TIMES) {
            return;
        }
        mAliasSetRetryTimes++;
        // Xiaomi binds the alias through its SDK without a callback here; Huawei and FCM need no
        // binding, so success is posted at once, which sends the device registration through
        // onEventSetAliasChanged.
        switch (mRegisterPushType) {
            case 6:
            case 3:
                //小米MI
                MiPushClient.setAlias(mApp, alias, null);
                mCurrentAlias = alias;
                break;
            case 4:
                //华为
                mCurrentAlias = alias;
                MDEventBus.getBus().post(new EventSetAliasChanged(true));
                break;
            case 5:
                //vivo
                getVivoPushClient().bindAlias(alias, new IPushActionListener() {
                    @Override
                    public void onStateChanged(int i) {
                        L.d("vivo bindAlias:" + i);
                        // Success is posted for every state code except these two, which leave the
                        // alias unbound with no event posted from here.
                        if (i != 30001 && i != 30002) {
                            MDEventBus.getBus().post(new EventSetAliasChanged(true));
                        }
                    }
                });
                mCurrentAlias = alias;
                break;
            case 2:
                mCurrentAlias = alias;
                MDEventBus.getBus().post(new EventSetAliasChanged(true));
                break;
            default:
                // Other channels only record the alias, so no set event follows.
                mCurrentAlias = alias;
                break;

        }
    }
}
