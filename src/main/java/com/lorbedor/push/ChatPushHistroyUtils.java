/*
 * Turns incoming socket chat messages, group messages, system notifications and push payloads into
 * PushEntity objects and hands each one to PushExecuteIntentService, skipping ids that were
 * already seen. One shared instance keeps a list of recorded ids and a badge count that starts
 * from the stored "push_badge" preference. Each addPushToList overload checks the id with
 * checkNotifySended before recording it and enqueuing work. A message whose id already came in
 * through another path is therefore not dispatched again. Socket paths raise the badge by one per
 * message, while push payloads keep the larger of their own count and the current one.
 */
package com.lorbedor.push;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.lorbedor.app.common.LorbedorApp;
import com.lorbedor.data.model.global.GlobalEntity;
import com.lorbedor.data.model.local.chat.Session;
import com.lorbedor.data.model.local.chat.SessionSocketGroupMessageEntity;
import com.lorbedor.data.model.local.chat.SessionSocketMessageEntity;
import com.lorbedor.presentation.service.PushExecuteIntentService;
import com.lorbedor.presentation.ui.chat.event.EventNewNotify;
import com.lorbedor.presentation.util.preference.PreferenceManagerImpl;
import com.lorbedor.presentation.util.push.PushEntity;
import com.dalteza.assist.L;

import in.workarounds.bundler.Bundler;

import java.util.ArrayList;

/**
 * 记录已收到的新消息及通知
 * 避免重复接收
 */
public class ChatPushHistroyUtils {

    private static ChatPushHistroyUtils instance;
    /**
     * Ids that have already been dispatched. A match in checkNotifySended removes the id, so each
     * recorded id suppresses only one later arrival.
     */
    private ArrayList<String> mPushIdsList = new ArrayList<>();
    /**
     * Last badge value handed to a notification, starting from the "push_badge" preference with 0
     * as default.
     */
    private int mBadgNum = 0;

    public ChatPushHistroyUtils() {
        mBadgNum = PreferenceManagerImpl.getInstance(LorbedorApp.getContext(), new GlobalEntity()).uGet("push_badge", 0);
    }

    /**
     * Created once, with a double-checked lock on the class; the constructor itself is also
     * public.
     */
    public static ChatPushHistroyUtils getInstance() {
        if (instance == null) {
            synchronized (ChatPushHistroyUtils.class) {
                if (instance == null) {
                    instance = new ChatPushHistroyUtils();
                }
            }
        }
        return instance;
    }

    //socket
    public void addPushToList(SessionSocketMessageEntity socketMessageEntity, boolean showSocketText) {
        if (!checkNotifySended(socketMessageEntity.id)) {
            addMessageSocketNotify(socketMessageEntity, showSocketText);
        }
    }

    public void addPushToList(SessionSocketGroupMessageEntity socketMessageEntity, boolean showSocketText) {
        if (!checkNotifySended(socketMessageEntity.id)) {
            addMessageSocketNotify(socketMessageEntity, showSocketText);
        }
    }

    public void addPushToList(EventNewNotify eventNewNotify, boolean showSocketText) {
        // Without an extra there is no id to compare, so such notifications are always dispatched.
        if (eventNewNotify.mNotifiyExtra == null || !checkNotifySended(eventNewNotify.mNotifiyExtra.mUniqueId)) {
            addMessageSocketNotify(eventNewNotify, showSocketText);
        }
    }

    public void addPushToList(PushEntity pushEntity) {
        // The badge never goes down here: a payload with badge 3 while the count is 5 leaves 5,
        // and the payload is sent with its own badge unchanged.
        mBadgNum = Math.max(pushEntity.badgeNum, mBadgNum);
        // The check and the list both fall back to mUniquedId when messageid is empty.
        if (!checkNotifySended(!TextUtils.isEmpty(pushEntity.messageid) ? pushEntity.messageid : pushEntity.mUniquedId)) {
            mPushIdsList.add(!TextUtils.isEmpty(pushEntity.messageid) ? pushEntity.messageid : pushEntity.mUniquedId);
            Intent intent = Bundler.pushExecuteIntentService(1, pushEntity).intent(getContext());
            PushExecuteIntentService.enqueueWork(getContext(), intent);
        }
    }

    private boolean checkNotifySended(String messageid) {
        // An empty id never matches, so entities without an id are always dispatched.
        if (!TextUtils.isEmpty(messageid) && mPushIdsList != null && mPushIdsList.size() > 0 && isHistroyContains(messageid)) {
            // Removing on a match means a third arrival of the same id is dispatched again.
            mPushIdsList.remove(messageid);
            return true;
        }
        return false;
    }

    /**
     * 接到socket新消息
     *
     * @param socketMessageEntity
     */
    private void addMessageSocketNotify(SessionSocketMessageEntity socketMessageEntity, boolean showSocketText) {
        try {
            // The id is recorded before conversion, so it stays recorded even if conversion or
            // dispatch throws and no notification is sent.
            mPushIdsList.add(socketMessageEntity.id);
            PushEntity pushEntity = convertMessageEntityToPush(socketMessageEntity, showSocketText);
            // Each socket message raises the badge by one, and the new count travels with this
            // notification.
            mBadgNum++;
            pushEntity.badgeNum = mBadgNum;
            Intent intent = Bundler.pushExecuteIntentService(1, pushEntity).intent(getContext());
            PushExecuteIntentService.enqueueWork(getContext(), intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 接到socket群新消息
     *
     * @param socketMessageEntity
     */
    private void addMessageSocketNotify(SessionSocketGroupMessageEntity socketMessageEntity, boolean showSocketText) {
        try {
            // Same order as the single-chat path: record the id, convert, increment the badge,
            // then enqueue.
            mPushIdsList.add(socketMessageEntity.id);
            PushEntity pushEntity = convertMessageEntityToPush(socketMessageEntity, showSocketText);
            mBadgNum++;
            pushEntity.badgeNum = mBadgNum;
            Intent intent = Bundler.pushExecuteIntentService(1, pushEntity).intent(getContext());
            PushExecuteIntentService.enqueueWork(getContext(), intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void addMessageSocketNotify(EventNewNotify systemNotify, boolean showSocketText) {
        try {
            // Only a non-empty unique id is recorded, matching the id checked in addPushToList.
            if (systemNotify.mNotifiyExtra != null && !TextUtils.isEmpty(systemNotify.mNotifiyExtra.mUniqueId))
                mPushIdsList.add(systemNotify.mNotifiyExtra.mUniqueId);
            PushEntity pushEntity = convertMessageEntityToPush(systemNotify, showSocketText);
            mBadgNum++;
            pushEntity.badgeNum = mBadgNum;
            Intent intent = Bundler.pushExecuteIntentService(1, pushEntity).intent(getContext());
            PushExecuteIntentService.enqueueWork(getContext(), intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 判断新消息是否已经接收到
     *
     * @param pushId
     */

    public boolean isHistroyContains(String pushId) {
        if (mPushIdsList != null) {
            L.d("通知id数量：" + mPushIdsList.size());
            // A linear scan over the list; unlike checkNotifySended, this lookup leaves the id in
            // place.
            return mPushIdsList.contains(pushId);
        }
        return false;
    }

    /**
     * 将SessionSocketMessageEntity转换为PushEntity
     *
     * @param socketMessageEntity
     * @param showSocketText
     * @return
     */
    public PushEntity convertMessageEntityToPush(SessionSocketMessageEntity socketMessageEntity, boolean showSocketText) {
        PushEntity pushEntity = new PushEntity();
        Session session = new Session();
        session.name = socketMessageEntity.uname;
        session.id = socketMessageEntity.from;
        session.avatar = socketMessageEntity.logo;
        session.type = socketMessageEntity.type;
        pushEntity.session = session;
        pushEntity.messageid = socketMessageEntity.id;
        pushEntity.entityid = socketMessageEntity.from;
        // Single-chat messages always use push type 2.
        pushEntity.type = 2;
        pushEntity.iswd = socketMessageEntity.iswd;
        // When iswd is false the sender name is prefixed, so uname "A" and text "hi" give "A：hi";
        // showSocketText adds a fixed marker in front of either form.
        pushEntity.content = (showSocketText ? "socket推送-->" : "") + (socketMessageEntity.iswd ? socketMessageEntity.msg.con : socketMessageEntity.uname + "：" + socketMessageEntity.msg.con);
        return pushEntity;
    }

    /**
     * 将SessionSocketGroupMessageEntity转换为PushEntity
     *
     * @param socketMessageEntity
     * @param showSocketText
     * @return
     */
    private PushEntity convertMessageEntityToPush(SessionSocketGroupMessageEntity socketMessageEntity, boolean showSocketText) {
        PushEntity pushEntity = new PushEntity();
        Session session = new Session();
        session.name = socketMessageEntity.groupname;
        session.id = socketMessageEntity.to;
        session.avatar = socketMessageEntity.avatar;
        // Group sessions are fixed to type 2 and keyed by the group id in to, not by the sender.
        session.type = 2;
        pushEntity.session = session;
        pushEntity.messageid = socketMessageEntity.id;
        pushEntity.entityid = socketMessageEntity.to;
        pushEntity.type = 2;
        pushEntity.iswd = socketMessageEntity.iswd;
        // Without iswd the content reads sender(group)：text, so "A", "G" and "hi" give "A(G)：hi".
        pushEntity.content = (showSocketText ? "socket推送-->" : "") + (socketMessageEntity.iswd ? socketMessageEntity.msg.con : (socketMessageEntity.uname + "(" + socketMessageEntity.groupname + ")" + "：" + socketMessageEntity.msg.con));
        return pushEntity;
    }

    /**
     * 将EventNewNotify转换为PushEntity
     *
     * @param newSystemNotify
     * @param showSocketText
     * @return
     */
    private PushEntity convertMessageEntityToPush(EventNewNotify newSystemNotify, boolean showSocketText) {
        PushEntity pushEntity = new PushEntity();
        // A missing extra leaves entity, app, view and url empty and the type 0.
        pushEntity.entityid = newSystemNotify.mNotifiyExtra != null ? newSystemNotify.mNotifiyExtra.mEntityId : "";
        pushEntity.appId = newSystemNotify.mNotifiyExtra != null ? newSystemNotify.mNotifiyExtra.appid : "";
        pushEntity.viewId = newSystemNotify.mNotifiyExtra != null ? newSystemNotify.mNotifiyExtra.viewid : "";
        pushEntity.url = newSystemNotify.mNotifiyExtra != null ? newSystemNotify.mNotifiyExtra.url : "";
        pushEntity.type = newSystemNotify.mNotifiyExtra != null ? newSystemNotify.mNotifiyExtra.type : 0;
        // The name prefix uses an ASCII colon and is left out for an empty name: name "A" and msg
        // "hi" give "A:hi".
        pushEntity.content = (showSocketText ? "socket推送-->" : "") + (TextUtils.isEmpty(newSystemNotify.name) ? "" : newSystemNotify.name + ":") + newSystemNotify.msg;
        return pushEntity;
    }

    public Context getContext() {
        // The application object serves as the context for every intent and enqueue call in this
        // class.
        return LorbedorApp.getInstance();
    }

    /**
     * 刷新角标数
     */
    public void refreshBadgeNum() {
        // Reloads the stored count, discarding any in-memory increments made since it was last
        // read.
        mBadgNum = PreferenceManagerImpl.getInstance(LorbedorApp.getContext(), new GlobalEntity()).uGet("push_badge", 0);
    }
}
