package com.lorbedor.presentation.util.kf5;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.kf5.sdk.im.ui.KF5ChatActivity;
import com.kf5.sdk.ticket.ui.LookFeedBackActivity;
import com.lorbedor.R;
import com.lorbedor.data.model.global.GlobalEntity;
import com.lorbedor.data.model.local.CurUser;
import com.lorbedor.data.util.IResUtil;
import com.lorbedor.domain.viewdata.util.IPreferenceManager;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.util.kf5.event.EventKF5ChatActivityCreated;
import com.lorbedor.presentation.util.kf5.event.EventKf5FeedbackListActivityCreated;
import com.lorbedor.presentation.util.kf5.event.EventKf5NewMessage;
import com.lorbedor.presentation.util.kf5.event.EventKf5NotifyUpdate;
import com.lorbedor.presentation.util.push.IPushManager;
import com.lorbedor.presentation.util.toast.IToastor;

import in.workarounds.bundler.Bundler;

import org.greenrobot.eventbus.Subscribe;

/**
 * Opens the screens of the KF5 customer service SDK and keeps, per user, whether the chat or the
 * feedback list holds something unread ("kf5_chat_new_message", "kf5_feedback_new_message"). A
 * push of type 99997 (chat) or 99998 (feedback reply) sets the flag; opening the screen clears
 * it. Each change is announced with EventKf5NotifyUpdate.
 */
public class KF5ManagerImpl implements IKF5Manager {

    private static final String KEY_CHAT_NEW_MESSAGE = "kf5_chat_new_message";
    private static final String KEY_FEEDBACK_NEW_MESSAGE = "kf5_feedback_new_message";
    private static final int PUSH_TYPE_CHAT = 99997;
    private static final int PUSH_TYPE_FEEDBACK = 99998;

    private final Application mApplication;
    private final GlobalEntity mGlobalEntity;
    private final IResUtil mResUtil;
    private final IPushManager mPushManager;
    private final IPreferenceManager mPreferenceManager;
    private final IToastor mToastor;

    public KF5ManagerImpl(Application application, GlobalEntity globalEntity, IResUtil resUtil,
                          IPushManager pushManager, IPreferenceManager preferenceManager, IToastor toastor) {
        mApplication = application;
        mGlobalEntity = globalEntity;
        mResUtil = resUtil;
        mPushManager = pushManager;
        mPreferenceManager = preferenceManager;
        mToastor = toastor;
    }

    @Override
    public void init() {
        if (!MDEventBus.getBus().isRegistered(this)) {
            MDEventBus.getBus().register(this);
        }
    }

    /**
     * Customer service messages reach the device through the user's push alias, so the push
     * channel must be connected for the signed-in user.
     */
    @Override
    public void login() {
        if (!mPushManager.isAliasSet()) {
            mPushManager.connect();
        }
        notifyUpdate();
    }

    @Override
    public void logout() {
        if (MDEventBus.getBus().isRegistered(this)) {
            MDEventBus.getBus().unregister(this);
        }
    }

    @Override
    public void gotoKF5ChatActivity(Activity activity) {
        setFlag(KEY_CHAT_NEW_MESSAGE, false);
        activity.startActivity(new Intent(activity, KF5ChatActivity.class));
    }

    @Override
    public void gotoFeedBackActivity(Activity activity, boolean fromHelpCenter) {
        if (!checkBindEmail()) {
            showEmailBindDialog(activity);
            return;
        }
        activity.startActivity(new Intent(activity, LookFeedBackActivity.class));
    }

    @Override
    public void gotoFeedBackListActivity(Activity activity) {
        setFlag(KEY_FEEDBACK_NEW_MESSAGE, false);
        activity.startActivity(new Intent(activity, LookFeedBackActivity.class));
    }

    /**
     * The help center is answered by the customer service chat.
     */
    @Override
    public void gotoHelpCenterActivity(Activity activity, int type) {
        gotoKF5ChatActivity(activity);
    }

    @Override
    public boolean checkBindEmail() {
        CurUser curUser = mGlobalEntity.getCurUser();
        return curUser != null && !TextUtils.isEmpty(curUser.email);
    }

    @Override
    public void showEmailBindDialog(final Activity activity) {
        new MaterialDialog.Builder(activity)
                .content(R.string.bind_email)
                .positiveText(R.string.bind_email)
                .negativeText(android.R.string.cancel)
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        Bundler.modifyEmailActivity(true).start(activity);
                    }
                })
                .show();
    }

    @Subscribe
    @Override
    public void onEventKf5NewMessage(EventKf5NewMessage event) {
        if (event.type == PUSH_TYPE_CHAT) {
            setFlag(KEY_CHAT_NEW_MESSAGE, true);
        } else if (event.type == PUSH_TYPE_FEEDBACK) {
            setFlag(KEY_FEEDBACK_NEW_MESSAGE, true);
        }
    }

    @Subscribe
    @Override
    public void onEventKf5FeedbackListActivityResumed(EventKf5FeedbackListActivityCreated event) {
        setFlag(KEY_FEEDBACK_NEW_MESSAGE, false);
    }

    @Subscribe
    @Override
    public void onEventKF5ChatActivityCreated(EventKF5ChatActivityCreated event) {
        setFlag(KEY_CHAT_NEW_MESSAGE, false);
    }

    private void setFlag(String key, boolean value) {
        if (mPreferenceManager.uGet(key, false) != value) {
            mPreferenceManager.uPut(key, value);
            notifyUpdate();
        }
    }

    private void notifyUpdate() {
        MDEventBus.getBus().post(new EventKf5NotifyUpdate());
    }
}
