/*
 * Turns incoming push entities into system notifications, remembers which pushes sit behind each
 * visible notification, and cancels those notifications when event-bus events report messages as
 * read. showNotification first filters out pushes that should stay silent. It then runs
 * NotificationGenerateOnSubscribe, which records the push in mPushData, derives the title,
 * content, tap PendingIntent and channel, and emits one Notification; that Notification is posted
 * and the badge is updated. mPushData keys chat notifications by their notification id (the
 * session id hash) and every other kind by its redirect category, and each clear method looks up
 * the same keys. The static helpers map a push type to a category, a notification id and the
 * screen a tap opens. init must run before clear events can arrive; destroy unregisters, drops all
 * state and cancels every notification.
 */
package com.lorbedor.presentation.util.notification;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Build;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.NotificationCompat;
import android.support.v4.app.RemoteInput;
import android.support.v4.util.SparseArrayCompat;
import android.text.TextUtils;

import com.kf5.sdk.im.ui.KF5ChatActivity;
import com.kf5.sdk.ticket.ui.LookFeedBackActivity;
import com.lorbedor.R;
import com.lorbedor.app.utils.NotificationUtil;
import com.lorbedor.data.cache.source.chat.IChatDataSource;
import com.lorbedor.data.model.local.chat.Session;
import com.lorbedor.data.model.net.app.AppWorkSheet;
import com.lorbedor.data.model.net.worksheet.appworksheet.WorkSheetView;
import com.lorbedor.data.util.IResUtil;
import com.lorbedor.data.util.rx.SimpleSubscriber;
import com.lorbedor.presentation.biz.OemTypeEnumBiz;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.receivers.MakeReadReceiver;
import com.lorbedor.presentation.receivers.ReplyMessageReceiver;
import com.lorbedor.presentation.service.NotificationClickReceiver;
import com.lorbedor.presentation.ui.chat.event.EventClearAllUnRead;
import com.lorbedor.presentation.ui.chat.event.EventClearUnRead;
import com.lorbedor.presentation.ui.chat.event.EventNotificationClear;
import com.lorbedor.presentation.ui.chat.event.EventSendClearUnRead;
import com.lorbedor.presentation.util.badger.BadgeUtil;
import com.lorbedor.presentation.util.imageloader.ImageLoader;
import com.lorbedor.presentation.util.push.PushEntity;
import com.lorbedor.presentation.util.socket.ISocketManager;
import com.dalteza.assist.L;
import com.dalteza.utils.AppUtil;

import in.workarounds.bundler.Bundler;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import org.greenrobot.eventbus.Subscribe;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;

/**
 * One instance holds the per-notification push lists, while the chat data source sits in a static
 * field so that the static getIntent can read cached sessions.
 */
public class NotificationManagerImpl implements INotificationManager {

    /**
     * 保存点击通知跳转页面所需的pushEntity
     */

    public static final String KEY_PUSH_ENTITY = "push_entity";
    private final Context mContext;
    private final IResUtil mResUtil;
    private final NotificationManager mNotificationManager;
    private final ISocketManager mSocketManager;
    /**
     * Each construction overwrites this field. Until an instance exists it is null, and getIntent
     * then falls back to the session carried in the push.
     */
    private static IChatDataSource mChatDataSource;
    /**
     * Values keep arrival order: the last entry supplies the latest text for chat content, and the
     * first entry supplies the session for the reply and mark-read actions and for titles of
     * withdrawn messages.
     */
    private final SparseArrayCompat<ArrayList<PushEntity>> mPushData = new SparseArrayCompat<>();


    public NotificationManagerImpl(Context context
            , IResUtil resUtil
            , ISocketManager socketManager
            , IChatDataSource chatDataSource) {
        mContext = context;
        mResUtil = resUtil;
        mSocketManager = socketManager;
        mChatDataSource = chatDataSource;
        // The system service is fetched once, and every notify and cancel in this class goes
        // through it.
        mNotificationManager = (NotificationManager) mContext.getSystemService(Context.NOTIFICATION_SERVICE);
        L.d("---- NotificationManagerImpl created ----");
    }

    /**
     * 消息类型和通知分类的映射关系
     *
     * @see PushEntity#type
     */
    public static int getPushRedirectType(int type) {
        // Example: type 10001 gives 4 and type 16003 gives 12. Unlisted types, including 11002 and
        // 11003 that getIntent does handle, give 0, which later means the default title, the
        // "channel_other" channel and a random request code.
        int pushType;
        switch (type) {
            case 2:
                // 聊天
                pushType = 1;
                break;
            case 1:
            case 3:
                // 动态
                pushType = 2;
                break;
            case 4:
                // 系统
                pushType = 3;
                break;
            case 10:
            case 10001:
            case 10002:
                // 任务
                pushType = 4;
                break;
            case 11:
            case 11001:
                // 日程
                pushType = 5;
                break;
            case 12001:
                // 知识中心
                pushType = 6;
                break;
            case 13001:
            case 13002:
            case 13003:
                //审批
                pushType = 10;
                break;
            case 14001:
            case 14002:
            case 14003:
                //考勤
                pushType = 11;
                break;
            case 16001:
            case 16002:
            case 16003:
            case 16004:
            case 16005:
            case 16006:
            case 16007:
            case 16008:
                //微应用
                pushType = 12;
                break;
            case 17001:
                //流程
                pushType = 13;
                break;
            case 99998:
                // 反馈结果
                pushType = 8;
                break;
            case 99999:
                // 网页链接
                pushType = 9;
                break;
            case 99997:
                // 客服消息
                pushType = 7;
                break;
            default:
                pushType = 0;
                break;
        }
        return pushType;
    }

    /**
     * Chat pushes that carry a session share one notification per session, so a newer message
     * replaces the older one. The same String.hashCode of the session id is what the clear
     * handlers compute from event ids. Every other push is posted under its own id.
     */
    public static int getNotificationId(PushEntity pushEntity) {
        int notificationId;
        switch (pushEntity.type) {
            case 2:
                // 以会话id做hash
                if (pushEntity.session != null) {
                    notificationId = pushEntity.session.id.hashCode();
                } else {
                    notificationId = pushEntity.id;
                }
                break;
            default:
                notificationId = pushEntity.id;
                break;
        }
        return notificationId;
    }

    /**
     * When the process is alive, home and the detail screen start together so that Back from the
     * detail lands on home; for chat, home opens on tab 0. When the process is dead, the launcher
     * activity starts with the entity attached under KEY_PUSH_ENTITY, so the launched screen can
     * route it.
     */
    public static void jump(final Context context, final PushEntity pushEntity) {

        final Intent detailIntent = getIntent(context, pushEntity);

        if (AppUtil.isAppAlive(context, context.getPackageName())) {

            L.i("NotificationReceiver", "the app process is alive");
            Intent indexIntent = Bundler.newHomeActivity()
                    .intent(context)
                    .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            try {
                // Any exception here, for example when getIntent returned null or the intent has
                // no component, is swallowed and leaves the plain home intent in place.
                if (detailIntent.getComponent().getClassName().contains("ChatActivity")) {
                    indexIntent = Bundler.newHomeActivity()
                            .mTabIndex(0)
                            .intent(context)
                            .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                }
            } catch (Exception e) {
            }
            if (detailIntent != null) {
                // startActivities puts the last intent on top, so the detail screen shows first
                // and home lies beneath it.
                Intent[] intents = new Intent[2];
                intents[0] = indexIntent;
                intents[1] = detailIntent;
                context.startActivities(intents);
            } else {
                context.startActivity(indexIntent);
            }


        } else {

            L.i("NotificationReceiver", "the app process is dead");

            // The launcher intent is reused with NEW_TASK and RESET_TASK_IF_NEEDED because this
            // may be called from a receiver with no running task.
            final Intent launchIntent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
            launchIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                    | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
            launchIntent.putExtra(KEY_PUSH_ENTITY, pushEntity);
            context.startActivity(launchIntent);
        }
    }


    /**
     * @see PushEntity#type
     */
    @Nullable
    public static Intent getIntent(Context context, PushEntity pushEntity) {
        // Returns null where no screen fits: a chat push with no session, a failed parse for types
        // 16005 to 16008, or type 99999 with an empty url. Unknown types open home with CLEAR_TOP
        // and SINGLE_TOP.
        Intent intent = null;
        int type = pushEntity.type;
        switch (type) {
            case 1:
            case 3:
                intent = Bundler.postDetailActivity(pushEntity.entityid).intent(context);
                break;
            case 2:
                Session session = null;
                if (mChatDataSource != null && pushEntity.session != null) {
                    // A locally cached session is preferred over the one carried in the push.
                    session = mChatDataSource.getSessionFromLocal(pushEntity.session.id);
                }
                if (session == null) session = pushEntity.session;
                // Without a session no chat screen opens; jump then opens home alone.
                if (session != null) intent = Bundler.chatActivity(session).intent(context).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                break;
            case 4:
                intent = Bundler.messageSystemActivity().intent(context);
                break;

            case 10:
                intent = Bundler.messageTaskActivity().intent(context);
                break;
            case 10001:
                intent = Bundler.newTaskDetailCheckListActivity(pushEntity.entityid).intent(context);
                break;
            case 10002:
                intent = Bundler.newTaskDetailCheckListActivity(pushEntity.entityid).intent(context);
                break;

            case 11:
                // Without an entity id only the schedule message list can open; with one, that
                // schedule's detail opens.
                if (TextUtils.isEmpty(pushEntity.entityid)) {
                    intent = Bundler.messageScheduleActivity().intent(context);
                } else {
                    intent = Bundler.scheduleDetailActivity().scheduleId(pushEntity.entityid).intent(context);
                }
                break;
            case 13001:
            case 13002:
            case 13003:
            case 14001:
            case 14002:
            case 14003:
                intent = Bundler.messageExamineActivity().intent(context);
                break;
            case 16001:
                intent = Bundler.messageWorksheetActivity().intent(context);
                break;
            case 16002:
            case 16003:
            case 16004:
                //点赞、评论进详情页面
                intent = Bundler.newWorkSheetViewTabActivity(pushEntity.appId, new AppWorkSheet(pushEntity.entityid), "")
                        .mCurrentViewId(pushEntity.viewId)
                        .mIntoComment(true)
                        .mGetType(3)
                        .intent(context);
                break;

            case 16005:
            case 16006:
            case 16007:
            case 16008:
                try {
                    // The entity id is split on '|', so "a|b" gives worksheet id "a" and row id
                    // "b". A null id or a missing second part throws; the exception is logged here
                    // and intent stays null.
                    String entityids = pushEntity.entityid;
                    String[] entityid = entityids.split("\\|");
                    intent = Bundler.workSheetRecordDetailFragmentActivity(entityid[0], 3, 2)
                            .mRowId(entityid[1])
                            .mAppId(pushEntity.appId)
                            .mWorkSheetView(new WorkSheetView(pushEntity.viewId))
                            .mIntoCommentActivity(true)
                            .mClass(NotificationManagerImpl.class)
                            .intent(context);
                } catch (Exception e) {
                    L.e(e);
                }
                break;

            case 17001:
                intent = Bundler.messageWorkflowActivity().intent(context);
                break;
            case 11001:
                intent = Bundler.scheduleDetailActivity().scheduleId(pushEntity.entityid).intent(context);
                break;
            case 11002:
                intent = Bundler.scheduleDetailActivity().scheduleId(pushEntity.entityid).intent(context);
                break;
            case 11003:
                intent = Bundler.scheduleDetailActivity().scheduleId(pushEntity.entityid).intent(context);
                break;
            case 12001:
                intent = Bundler.messageKCActivity().intent(context);
                break;
            case 99997: // 客服消息
                intent = new Intent(context, KF5ChatActivity.class);
                break;
            case 99998: // 工单
                intent = new Intent(context, LookFeedBackActivity.class);
                break;
            case 99999: //根据pushEntity.url进入webViewActivity
                if (!TextUtils.isEmpty(pushEntity.url)) {
                    intent = Bundler.webViewActivity(pushEntity.url, context.getClass(), null).intent(context);
                }
                break;
            default:
                intent = Bundler.newHomeActivity().intent(context).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                break;

        }
        return intent;
    }

    @Override
    public void init() {
        // The check lets init be called more than once without registering twice.
        if (!MDEventBus.getBus().isRegistered(this)) {
            MDEventBus.getBus().register(this);
        }
    }

    @Override
    public void showNotification(final PushEntity pushEntity) {
        // 如果用户正在查看当前会话,不进行通知,否则生成通知
        if (pushEntity.type != 2
                || TextUtils.isEmpty(pushEntity.entityid)
                || !pushEntity.entityid.equals(mSocketManager.getCurrentSessionId())
                || com.lorbedor.app.utils.AppUtil.isScreenOff(mContext)) {
            // 当前应用在首页:不弹通知
            if (!NotifyAppUtils.isAppOnNewHomeActivity(mContext) || com.lorbedor.app.utils.AppUtil.isScreenOff(mContext)) {
                // The id is computed once so that onNext posts under the same id the OnSubscribe
                // used as the mPushData key.
                final int notificationId = getNotificationId(pushEntity);
                // subscribeOn schedules the OnSubscribe, including saveData and all reads of
                // mPushData, onto the main looper.
                Observable.create(new NotificationGenerateOnSubscribe(pushEntity, notificationId))
                        .subscribeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Subscriber<Notification>() {
                            @Override
                            public void onCompleted() {
                            }

                            @Override
                            public void onError(Throwable e) {
                                if (e != null) {
                                    L.e(e);
                                }
                            }

                            @Override
                            public void onNext(Notification notification) {
                                // Posting under an id that is already shown replaces that
                                // notification, which is how a chat session keeps a single entry.
                                // The push's badge number is passed as both count arguments.
                                mNotificationManager.notify(notificationId, notification);
                                BadgeUtil.sendBadgeNotification(notification, notificationId, mContext, pushEntity.badgeNum, pushEntity.badgeNum);
                            }
                        });
            } else {
                L.d("当前应用在首页:不弹通知哦");
            }
        }
    }

    @Override
    public void clearNotification(int pushRedirectType) {
        // 默认情况下全部清通知
        clearNotification(pushRedirectType, 0);
    }

    @Override
    public void clearNotification(int pushRedirectType, int notificationId) {
        // 清对应id的通知
        if (pushRedirectType == 1) {
            mNotificationManager.cancel(notificationId);
            // get returns null when nothing was stored for the id; the resulting exception is
            // caught so that the cancel above still counts.
            try {
                ArrayList<PushEntity> pushEntityList = mPushData.get(notificationId);
                pushEntityList.clear();
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Both calls drop the key, so the next message for this session starts a new list.
            mPushData.delete(notificationId);
            mPushData.remove(notificationId);
        } else {
            ArrayList<PushEntity> pushEntityList = mPushData.get(pushRedirectType);
            if (pushEntityList != null) {
                for (PushEntity pushEntity : pushEntityList) {
                    mNotificationManager.cancel(getNotificationId(pushEntity));
                }
            }
            mPushData.remove(pushRedirectType);
        }
    }

    @Override
    public void destroy() {
        // cancelAll also removes notifications that mPushData never tracked, and the badge is
        // reset to match.
        MDEventBus.getBus().unregister(this);
        mPushData.clear();

        mNotificationManager.cancelAll();
        BadgeUtil.resetBadgeCount(mContext);
    }

    @Subscribe
    @Override
    public void onEventClearUnRead(EventClearUnRead event) {
        // Fixed names map to categories, and "hr" clears both 10 and 11. Any other id is treated
        // as a session id and hashed the same way getNotificationId hashes it.
        switch (event.id) {
            case "system":
                clearNotification(3);
                break;

            case "post":
                clearNotification(2);
                break;

            case "calendar":
                clearNotification(5);
                break;

            case "task":
                clearNotification(4);
                break;

            case "knowledge":
                clearNotification(6);
                break;
            case "hr":
                clearNotification(10);
                clearNotification(11);
                break;

            default: {
                clearNotification(1, event.id.hashCode());
                break;
            }
        }
    }

    @Subscribe
    @Override
    public void onEventNotificationClear(EventNotificationClear event) {
        // 清除系统通知栏中的通知
        switch (event.type) {
            case "post":
                clearNotification(2);
                break;
            case "calendar":
                clearNotification(5);
                break;
            case "task":
                clearNotification(4);
                break;
            case "knowledge":
                clearNotification(6);
                break;
            case "system":
                clearNotification(3);
                break;
            case "hr":
                clearNotification(10);
                clearNotification(11);
                break;
            default:
                // Unmapped push types are stored under key 0 by saveData, so this cancels those.
                clearNotification(0);
                break;
        }
    }

    @Subscribe
    @Override
    public void onEventClearAllUnRead(EventClearAllUnRead event) {
        // Each fixed category is cleared in the same way the named event ids clear them.
        clearNotification(3);
        clearNotification(2);
        clearNotification(5);
        clearNotification(4);
        clearNotification(6);
        clearNotification(10);
        clearNotification(11);
        // Chat notifications are keyed per session, so every session from getChatList(-1) is
        // cleared by its id hash. The work runs in doOnNext, and subscribing is only what starts
        // it.
        mChatDataSource
                .getChatList(-1)
                .doOnNext(new Action1<List<Session>>() {
                    @Override
                    public void call(List<Session> sessions) {
                        for (Session session : sessions) {
                            clearNotification(1, session.id.hashCode());
                        }
                    }
                })
                .subscribe(new SimpleSubscriber<List<Session>>() {
                    @Override
                    public void onNext(List<Session> sessions) {
                    }
                });
    }


    @Subscribe
    @Override
    public void onEventSendClearUnRead(EventSendClearUnRead event) {
        // 清除系统通知栏中的通知
        String sessionId = event.sessionId;
        // Uses the same name-to-category mapping as onEventClearUnRead, and any other value is
        // treated as a session id.
        switch (sessionId) {
            case "system":
                clearNotification(3);
                break;
            case "post":
                clearNotification(2);
                break;
            case "calendar":
                clearNotification(5);
                break;
            case "task":
                clearNotification(4);
                break;
            case "knowledge":
                clearNotification(6);
                break;
            case "hr":
                clearNotification(10);
                clearNotification(11);
                break;
            default:
                clearNotification(1, event.sessionId.hashCode());
                break;
        }
    }

    /**
     * 保存通知相关数据,只保留和当前可见通知相关的即可
     *
     * @see #onEventClearUnRead(EventClearUnRead)
     */
    private void saveData(int type, int notificationId, PushEntity pushEntity) {

        // Example: a task push (10001 maps to 4) is stored under key 4 whatever its own id, while
        // a chat push is stored under its session hash.
        int notifyId = type == 1 ? notificationId : type;
        ArrayList<PushEntity> pushEntityList = mPushData.get(notifyId);

        // A withdrawal that finds no list stores nothing, so only real messages ever start a list.
        if (pushEntityList == null) {
            if (!pushEntity.iswd) {
                pushEntityList = new ArrayList<>();
                pushEntityList.add(pushEntity);
                mPushData.put(notifyId, pushEntityList);
            }
        } else {
            // 撤回消息时移除相同messageid的原消息
            if (pushEntity.iswd) {
                // The first entry with the same messageid is removed, and the method returns at
                // once; returning immediately after removing inside the for-each avoids a
                // ConcurrentModificationException.
                for (PushEntity pe : pushEntityList) {
                    if (pushEntity.messageid.equals(pe.messageid)) {
                        pushEntityList.remove(pe);
                        return;
                    }
                }
            } else {
                pushEntityList.add(pushEntity);
            }
        }
    }

    private String getPushTitle(PushEntity pushEntity) {

        String title;
        // Chat uses the session name, falling back to the default string. Several categories
        // format the current app name into their string, and category 9 gets the default.
        switch (getPushRedirectType(pushEntity.type)) {
            case 1:
                title = pushEntity.session != null
                        ? pushEntity.session.name
                        : mResUtil.getString(R.string.notification_default);
                break;
            case 2:
                title = mResUtil.getString(R.string.notification_post, OemTypeEnumBiz.mCurrentAppName);
                break;
            case 3:
                title = mResUtil.getString(R.string.notification_default);
                break;
            case 4:
                title = mResUtil.getString(R.string.notification_task, OemTypeEnumBiz.mCurrentAppName);
                break;

            case 5:
                title = mResUtil.getString(R.string.notification_schedule, OemTypeEnumBiz.mCurrentAppName);
                break;

            case 6:
                title = mResUtil.getString(R.string.notification_kc, OemTypeEnumBiz.mCurrentAppName);
                break;

            case 7:
                title = mResUtil.getString(R.string.notification_feedback_reply);
                break;

            case 8:
                title = mResUtil.getString(R.string.notification_feedback_result);
                break;

            case 10:
                title = mResUtil.getString(R.string.approval_message);//审批消息
                break;
            case 11:
                title = mResUtil.getString(R.string.attendance_message);//考勤消息
                break;
            case 12:
                title = mResUtil.getString(R.string.apk_message);//微应用消息
                break;
            case 13:
                title = mResUtil.getString(R.string.message_workflow);//流程消息
                break;
            default:
                title = mResUtil.getString(R.string.notification_default);
                break;
        }
        return title;
    }

    private String getPushContent(PushEntity pushEntity, int notificationId) {
        String content = "";

        if (getPushRedirectType(pushEntity.type) == 1) {
            ArrayList<PushEntity> pushEntityList = mPushData.get(notificationId);

            // An empty list occurs when a withdrawal arrives with nothing stored, or when it
            // removed the only message; the OnSubscribe then cancels instead of posting.
            if (pushEntityList == null || pushEntityList.size() == 0) {
                content = "";
            } else if (pushEntityList.size() == 1) {
                content = pushEntityList.get(0).content;
            } else {

                // Example: three stored messages, the last being "hi", gives the template with (3,
                // "hi"). If the incoming push is a withdrawal, the withdrawal text replaces the
                // latest content.
                String latestContent;
                if (pushEntity.iswd) {
                    latestContent = mContext.getString(R.string.withdraw_a_message);
                } else {
                    latestContent = pushEntityList.get(pushEntityList.size() - 1).content;
                }

                content = mResUtil.getString(
                        R.string.notification_content_template,
                        pushEntityList.size(),
                        latestContent
                );
            }
        } else {
            // Non-chat notifications show only the text of the push that triggered them.
            content = pushEntity.content;
        }

        return content;
    }

    private int getMiPushNotifyCount(PushEntity pushEntity, int notificationId) {
        // Chat notifications count their stored entries; every other kind counts as one.
        int notifyCount = 1;
        if (getPushRedirectType(pushEntity.type) == 1) {
            ArrayList<PushEntity> pushEntityList = mPushData.get(notificationId);
            notifyCount = pushEntityList.size();
        }
        return notifyCount;
    }

    @Nullable
    private PendingIntent getPendingIntent(PushEntity pushEntity, int notificationId) {
        PendingIntent pendingIntent;
        Intent receiverIntent = new Intent(mContext, NotificationClickReceiver.class);
        // The tap goes to NotificationClickReceiver, which gets the whole entity as the
        // "pushEntity" extra.
        receiverIntent.putExtra("pushEntity", pushEntity);

        if (receiverIntent != null) {
            // With FLAG_UPDATE_CURRENT, a PendingIntent with the same request code is reused with
            // the new extras, so the request code decides which notifications share one tap
            // target.
            pendingIntent = PendingIntent.getBroadcast(mContext,
                    getPendingIntentRequestCode(pushEntity, notificationId),
                    receiverIntent,
                    PendingIntent.FLAG_UPDATE_CURRENT);
        } else {
            pendingIntent = null;
        }
        return pendingIntent;
    }

    private int getPendingIntentRequestCode(PushEntity pushEntity, int notificationId) {

        int requestCode;
        switch (getPushRedirectType(pushEntity.type)) {
            case 1:
                // 每个会话单独通知，requestCode保持唯一
                requestCode = 11 + notificationId;
                break;

            case 2:
                // Categories 2 to 9 have fixed codes, so a newer push in the same category updates
                // the extras that older notifications of that category open with.
                requestCode = 12;
                break;

            case 3:
                requestCode = 13;
                break;

            case 4:
                requestCode = 14;
                break;

            case 5:
                requestCode = 15;
                break;

            case 6:
                requestCode = 16;
                break;

            case 7:
                requestCode = 17;
                break;

            case 8:
                requestCode = 18;
                break;

            case 9:
                requestCode = 19;
                break;

            default:
                // Categories 0 and 10 to 13 get a random code, so each notification keeps its own
                // extras.
                requestCode = UUID.randomUUID().hashCode();
                break;
        }

        return requestCode;
    }

    /**
     * Runs once per subscription and emits one Notification followed by completion, or an error.
     * For chat, the emission may come after call returns, once the avatar load finishes.
     */
    private class NotificationGenerateOnSubscribe implements Observable.OnSubscribe<Notification> {
        private final int mNotificationId;
        private final PushEntity mPushEntity;

        private NotificationGenerateOnSubscribe(PushEntity pushEntity, int notificationId) {
            mPushEntity = pushEntity;
            mNotificationId = notificationId;
        }

        @Override
        public void call(final Subscriber<? super Notification> subscriber) {

            // This must come first: the title, the content and the reply and mark-read actions all
            // read the list this call updates.
            saveData(getPushRedirectType(mPushEntity.type), mNotificationId, mPushEntity);

            String title = "";
            // A withdrawal takes its title from the first stored entry's session and copies that
            // session's name and avatar into the withdrawn push. With nothing stored, the title
            // stays empty.
            if (mPushEntity.iswd) {
                if (mPushData.get(mNotificationId) != null &&
                        mPushData.get(mNotificationId).size() > 0 &&
                        mPushData.get(mNotificationId).get(0).session != null) {
                    title = mPushData.get(mNotificationId).get(0).session.name;
                    mPushEntity.session.avatar = mPushData.get(mNotificationId).get(0).session.avatar;
                    mPushEntity.session.name = mPushData.get(mNotificationId).get(0).session.name;
                }
            } else {
                title = getPushTitle(mPushEntity);
            }
            final String content = getPushContent(mPushEntity, mNotificationId);
            PendingIntent pendingIntent = getPendingIntent(mPushEntity, mNotificationId);

            // The channel id and name are passed on to NotificationUtil's builder with every
            // notification built below.
            String channelName = "";
            String channelId = "";
            switch (getPushRedirectType(mPushEntity.type)) {
                case 0:
                case 9:
                    channelId = "channel_other";
                    channelName = "其他";
                    generateNotify(subscriber, title, content, pendingIntent, channelName, channelId);
                    break;

                case 1:
                    channelId = "channel_chat";
                    channelName = "聊天消息";
                    // Empty content means no message is left for this session, so the old
                    // notification is cancelled rather than replaced.
                    if (TextUtils.isEmpty(content)) {
                        clearNotification(1, mPushEntity.session.id.hashCode());
                        // The Subscriber in showNotification logs only non-null errors, so passing
                        // null here ends the stream silently.
                        subscriber.onError(null);
                        return;
                    }
                    if (mPushEntity.session != null) {
                        String finalTitle = title;
                        String finalChannelId = channelId;
                        String finalChannelName = channelName;
                        NotificationCompat.Action replyAction = generateReplyAction();
                        NotificationCompat.Action makeReadAction = generateMakeReadAction();
                        // On success the avatar bitmap goes into the builder. On failure the
                        // builder runs without an image. Either way exactly one Notification is
                        // emitted.
                        ImageLoader.loadCircleImage(mContext, mPushEntity.iswd ? mPushData.get(mNotificationId).get(0).session.avatar : mPushEntity.session.avatar)
                                .subscribe(new SimpleSubscriber<Bitmap>() {
                                    @Override
                                    public void onNext(Bitmap bitmap) {
                                        subscriber.onNext(NotificationUtil.generateNotifyBuilder(mContext, bitmap, finalTitle, content, pendingIntent, finalChannelId, finalChannelName, replyAction, makeReadAction).build());
                                        subscriber.onCompleted();
                                    }

                                    @Override
                                    public void onError(Throwable e) {
                                        subscriber.onNext(NotificationUtil.generateNotifyBuilder(mContext, finalTitle, content, pendingIntent, finalChannelId, finalChannelName, replyAction, makeReadAction).build());
                                        subscriber.onCompleted();
                                    }
                                });
                        break;
                    }
                    // 没有会话信息时继续按下一分支生成通知

                case 6:
                    // A chat push without a session also reaches this case, so it is posted on
                    // this channel with a plain notification and no actions.
                    channelId = "channel_knowledge_center";
                    channelName = "知识中心消息";
                    generateNotify(subscriber, title, content, pendingIntent, channelName, channelId);
                    break;

                case 2:
                    channelId = "channel_post";
                    channelName = "动态消息";
                    generateNotify(subscriber, title, content, pendingIntent, channelName, channelId);
                    break;

                case 3:
                    channelId = "channel_system";
                    channelName = "系统消息";
                    generateNotify(subscriber, title, content, pendingIntent, channelName, channelId);
                    break;

                case 4:
                    channelId = "channel_task";
                    channelName = "任务消息";
                    generateNotify(subscriber, title, content, pendingIntent, channelName, channelId);
                    break;

                case 5:
                    channelId = "channel_schedule";
                    channelName = "日程消息";
                    generateNotify(subscriber, title, content, pendingIntent, channelName, channelId);
                    break;

                case 7:
                case 8:
                    channelId = "channel_kf5_chat";
                    channelName = "客服消息";
                    generateNotify(subscriber, title, content, pendingIntent, channelName, channelId);
                    break;

                default:
                    // Categories 10 to 13 reach this case and are posted with an empty channel id
                    // and name.
                    generateNotify(subscriber, title, content, pendingIntent, channelName, channelId);
                    break;
            }
        }

        /**
         * Built only on Android N and later; otherwise null. Typed text is stored under
         * "key_reply". The request code is the notification id and FLAG_ONE_SHOT lets it fire
         * once. It targets a different receiver class from the mark-read action, so the two
         * PendingIntents stay distinct despite sharing a request code.
         */
        private NotificationCompat.Action generateReplyAction() {
            NotificationCompat.Action replyAction = null;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                RemoteInput remoteInput = new RemoteInput.Builder("key_reply")
                        .setLabel(mContext.getString(R.string.reply)).build();

                Intent replyReceiverIntent = new Intent(mContext, ReplyMessageReceiver.class);
                replyReceiverIntent.putExtra("notification_id", mNotificationId);
                // The session comes from the first stored entry of this notification's list, which
                // saveData has filled before this runs.
                replyReceiverIntent.putExtra("session", mPushData.get(mNotificationId).get(0).session);
                PendingIntent replyPendingIntent =
                        PendingIntent.getBroadcast(mContext, mNotificationId,
                                replyReceiverIntent, PendingIntent.FLAG_ONE_SHOT);

                replyAction = new NotificationCompat.Action.Builder(
                        mNotificationId,
                        mContext.getString(R.string.reply), replyPendingIntent)
                        .addRemoteInput(remoteInput)
                        .build();

            }
            return replyAction;
        }

        @NonNull
        private NotificationCompat.Action generateMakeReadAction() {
            NotificationCompat.Action makeReadAction = null;
            // Built only on Android M and later; on older versions this returns null. The intent
            // carries the same id and session extras as the reply action.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                Intent makeReadIntent = new Intent(mContext, MakeReadReceiver.class);
                makeReadIntent.putExtra("notification_id", mNotificationId);
                makeReadIntent.putExtra("session", mPushData.get(mNotificationId).get(0).session);
                PendingIntent makeReadPendingIntent =
                        PendingIntent.getBroadcast(mContext, mNotificationId,
                                makeReadIntent, PendingIntent.FLAG_ONE_SHOT);
                makeReadAction = new NotificationCompat.Action.Builder(
                        mNotificationId,
                        mContext.getString(R.string.make_read), makeReadPendingIntent)
                        .build();
            }
            return makeReadAction;
        }

        /**
         * Builds the notification without an avatar, emits it once and completes. Every call shown
         * here passes no actions.
         */
        private void generateNotify(Subscriber<? super Notification> subscriber, String title, String content, PendingIntent pendingIntent, String channelName, String channelId, NotificationCompat.Action... actions) {
            subscriber.onNext(NotificationUtil.generateNotifyBuilder(mContext,
                    title,
                    content,
                    pendingIntent,
                    channelId,
                    channelName, actions
            ).build());
            subscriber.onCompleted();
        }
    }

}
