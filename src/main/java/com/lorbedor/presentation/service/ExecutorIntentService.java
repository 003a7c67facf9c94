/*
 * Runs background checks chosen by a bit flag passed with each start intent. onHandleIntent copies
 * the intent's arguments into mFlag and mApkFilePath, then calls the four checks in a fixed order:
 * socket, unread count, push and APK install. Each check acts only when its bit is set, so one
 * intent can request several.
 */
package com.lorbedor.presentation.service;

import android.content.Intent;
import android.text.TextUtils;

import com.lorbedor.app.utils.AppOpenUtil;
import com.lorbedor.presentation.service.common.BaseIntentService;

import in.workarounds.bundler.Bundler;
import in.workarounds.bundler.annotations.Arg;
import in.workarounds.bundler.annotations.RequireBundler;
import in.workarounds.bundler.annotations.Required;

/**
 * 执行器，检查socket，更新数据
 */
@RequireBundler
public class ExecutorIntentService extends BaseIntentService {

    /**
     * The flags are distinct powers of two, so they combine with OR. For example, mFlag 9 (1|8)
     * runs the socket check and the APK install and skips the other two.
     */
    public static final int FLAG_CHECK_SOCKET = 1; //检查socket
    public static final int FLAG_CHECK_UNREAD_COUNT = 2; //取所有的session未读数量
    public static final int FLAG_CHECK_PUSH = 4; //检查推送
    public static final int FLAG_APK_INSTALL = 8; //安装apk

    /**
     * Set only by Bundler.inject. An intent without the flag extra leaves the value from the
     * previous intent, or 0 on the first.
     */
    @Arg int mFlag;

    @Arg @Required(false) String mApkFilePath;

    public ExecutorIntentService() {
        super(ExecutorIntentService.class.getName());
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        // Arguments are copied from the intent being handled, on the worker thread, so a later
        // start command cannot change mFlag or mApkFilePath for an intent still in the queue.
        Bundler.inject(this, intent);
        checkSocket();
        checkUnReadCount();
        checkPush();
        checkApkInstall();
    }

    private void checkSocket() {
        // connect is called only when the socket is not already connected, so repeated requests
        // leave a live connection alone.
        if ((mFlag & FLAG_CHECK_SOCKET) == FLAG_CHECK_SOCKET && !util().socketManager().isConnected()) {
            util().socketManager().connect(false);
        }
    }

    private void checkUnReadCount() {
        if ((mFlag & FLAG_CHECK_UNREAD_COUNT) == FLAG_CHECK_UNREAD_COUNT) {
        }
    }

    private void checkPush() {
        if ((mFlag & FLAG_CHECK_PUSH) == FLAG_CHECK_PUSH) {
            util().pushManager().connect();
        }
    }

    private void checkApkInstall() {
        if ((mFlag & FLAG_APK_INSTALL) == FLAG_APK_INSTALL) {
            // A missing or empty path turns the install bit into a no-op.
            if (!TextUtils.isEmpty(mApkFilePath)) {
                AppOpenUtil.openFile(getApplication(), mApkFilePath);
            }
        }
    }

}
