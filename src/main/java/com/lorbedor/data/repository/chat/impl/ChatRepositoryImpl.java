/*
 * Fetches chat sessions, messages, files and related data from the web chat service and patches
 * the returned models in place before subscribers see them. Every request carries the session
 * token read from GlobalEntity when the method is called. Session lists get a display avatar and
 * name from the message participants, with the current user's contact id deciding which side is
 * the other party. Message lists get the server id copied into each nested part through
 * setSessionMsgId. Private and group requests take one id argument and send it as one of two
 * service parameters, chosen by type.
 */
package com.lorbedor.data.repository.chat.impl;

import android.annotation.SuppressLint;
import android.text.TextUtils;

import com.lorbedor.data.model.global.GlobalEntity;
import com.lorbedor.data.model.local.chat.ChatFileEntity;
import com.lorbedor.data.model.local.chat.DebugInfoData;
import com.lorbedor.data.model.local.chat.Session;
import com.lorbedor.data.model.local.chat.SessionMsgEntity;
import com.lorbedor.data.model.net.chat.SessionMsgCount;
import com.lorbedor.data.model.net.chat.UnReadCount;
import com.lorbedor.data.model.net.knowledge.Node;
import com.lorbedor.data.net.common.proxy.ApiServiceProxy;
import com.lorbedor.data.net.webchat.IWebchatService;
import com.lorbedor.data.repository.chat.IChatRepository;
import com.lorbedor.data.util.CrashReportUtil;

import java.util.List;
import java.util.UUID;

import javax.inject.Inject;
import javax.inject.Singleton;

import rx.Observable;
import rx.functions.Action1;
import rx.functions.Func1;

/**
 * Asks the injector for one shared instance per scope; the class keeps only its two final
 * dependencies, so sharing it carries no per-call state.
 */
@Singleton
public class ChatRepositoryImpl implements IChatRepository {

    private final ApiServiceProxy mApiServiceProxy;
    private final GlobalEntity mGlobalEntity;

    @Inject
    public ChatRepositoryImpl(ApiServiceProxy serviceProxy, GlobalEntity globalEntity) {
        mApiServiceProxy = serviceProxy;
        mGlobalEntity = globalEntity;
    }

    /**
     * Resolved through the proxy on each call rather than held in a field.
     */
    private IWebchatService getChatService() {
        return mApiServiceProxy.getProxy(IWebchatService.class);
    }

    @Override
    public Observable<List<Session>> getChatList() {
        // doOnNext patches each emitted list in place before it reaches the subscriber, so
        // consumers of this method see the filled-in fields.
        return getChatService().getChatList(mGlobalEntity.getToken())
                .doOnNext(new Action1<List<Session>>() {
                    @Override
                    @SuppressLint("SwitchIntDef")
                    public void call(List<Session> list) {
                        for (Session entity : list) {
                            switch (entity.type) {
                                // For type 1 the shown party is whichever side is not the current
                                // user: if the current contact sent the message, the recipient is
                                // shown, otherwise the sender. E.g. contactId "A", from.id "A",
                                // to.name "B" gives name "B".
                                case 1:
                                    if (mGlobalEntity.getCurUser().contactId.equals(entity.msg.from.id)) {
                                        entity.avatar = entity.msg.to.logo;
                                        entity.name = entity.msg.to.name;
                                    } else {
                                        entity.avatar = entity.msg.from.logo;
                                        entity.name = entity.msg.from.name;
                                    }
                                    break;
                                // Type 2 always takes the recipient side, whoever sent the
                                // message.
                                case 2:
                                    entity.avatar = entity.msg.to.logo;
                                    entity.name = entity.msg.to.name;
                                    break;
                                // Any other type keeps the avatar and name it arrived with; only
                                // its id is reassigned from getId().
                                default:
                                    entity.id = entity.getId();
                            }
                            // A message with an empty id gets a random UUID so code keyed on that
                            // id has a unique value; a null msg or inner msg skips this step.
                            if (entity.msg != null && entity.msg.msg != null
                                    && TextUtils.isEmpty(entity.msg.msg.id)) {
                                entity.msg.msg.id = UUID.randomUUID().toString();
                            }
                        }
                    }
                });
    }

    @Override
    public Observable<List<Session>> getChatListByPagination(final String keywords, final int pageIndex, final int pageSize) {
        return getChatService().getChatFullList(mGlobalEntity.getToken(), keywords, pageIndex, pageSize)
                .doOnNext(new Action1<List<Session>>() {
                    @Override
                    @SuppressLint("SwitchIntDef")
                    public void call(List<Session> list) {
                        // Applies the same avatar and name rule as getChatList for types 1 and 2;
                        // other types and empty message ids are left as they arrived by this
                        // method.
                        for (Session entity : list) {
                            switch (entity.type) {
                                case 1:
                                    if (mGlobalEntity.getCurUser().contactId.equals(entity.msg.from.id)) {
                                        entity.avatar = entity.msg.to.logo;
                                        entity.name = entity.msg.to.name;
                                    } else {
                                        entity.avatar = entity.msg.from.logo;
                                        entity.name = entity.msg.from.name;
                                    }
                                    break;
                                case 2:
                                    entity.avatar = entity.msg.to.logo;
                                    entity.name = entity.msg.to.name;
                                    break;
                            }
                        }
                    }
                });
    }

    @Override
    public Observable<UnReadCount> getChatUnReadCount() {
        return getChatService().getChatUnReadCount(mGlobalEntity.getToken());
    }

    @Override
    public Observable<List<ChatFileEntity>> getGroupFiles(String groupId, String beginDate, String endDate, int fileType, int pageIndex, int sizePerPage) {
        return getChatService().getGroupFiles(mGlobalEntity.getToken(), groupId, beginDate, endDate, fileType, pageIndex, sizePerPage);
    }

    @Override
    public Observable<List<SessionMsgEntity>> getUserOrGroupMessage(int type, String id, String messageId, boolean isUp, String keyWord, int pageIndex, int pageSize) {
        // The single id is chosen by type: PRIVATE sends (id, null), GROUP sends (null, id), and
        // any other type sends both as null.
        return getChatService().getUserOrGroupMessage(mGlobalEntity.getToken(), type, type == Session.Type.PRIVATE ? id : null, type == Session.Type.GROUP ? id : null, messageId, isUp, keyWord, pageIndex, pageSize)
                .map(new Func1<List<SessionMsgEntity>, List<SessionMsgEntity>>() {
                    @Override
                    public List<SessionMsgEntity> call(List<SessionMsgEntity> data) {
                        // Patches the list in place and returns the same instance, so ids are set
                        // before subscribers read it.
                        setSessionMsgId(data);
                        return data;
                    }
                });
    }

    private void setSessionMsgId(List<SessionMsgEntity> data) {
        for (SessionMsgEntity entity : data) {
            // The try is per entity, so one malformed message is reported and skipped without
            // aborting the rest. A null entity.msg is skipped so the other parts still receive
            // the id.
            try {
                // Copies the server id into autoId and every nested part present; e.g. id "m1"
                // leaves autoId, msg.id, refer.id, msgCard.id, msg.fileEntity._id and
                // msgLocation.id all equal to "m1".
                entity.autoId = entity.id;
                if (entity.msg != null) entity.msg.id = entity.id;
                if (entity.refer != null) entity.refer.id = entity.id;
                if (entity.msgCard != null) entity.msgCard.id = entity.id;
                if (entity.msg != null && entity.msg.fileEntity != null)
                    entity.msg.fileEntity._id = entity.id;
                if (entity.msgLocation != null) entity.msgLocation.id = entity.id;
            } catch (Exception e) {
                // A reported failure does not reach the Observable; the list is still emitted.
                CrashReportUtil.postCatchedException(e);
            }
        }
    }

    @Override
    public Observable<SessionMsgCount> getUserOrGroupMessageCount(int type, String id) {
        // Uses the same id choice as getUserOrGroupMessage; the counts need no id patching.
        return getChatService().getUserOrGroupMessageCount(mGlobalEntity.getToken(), type, type == Session.Type.PRIVATE ? id : null, type == Session.Type.GROUP ? id : null);
    }

    @Override
    public Observable<List<SessionMsgEntity>> getUserOrGroupMessageById(int type, String id, String messageId, int pageSize) {
        // Unlike the other two message fetches, results are emitted without setSessionMsgId, so
        // nested parts keep the ids the server sent.
        return getChatService().getUserOrGroupMessageById(mGlobalEntity.getToken(), type, type == Session.Type.PRIVATE ? id : null, type == Session.Type.GROUP ? id : null, messageId, pageSize);
    }

    @Override
    public Observable<Void> deleteChatHistoryItem(String accountId, String groupId) {
        return getChatService().deleteChatHistoryItem(mGlobalEntity.getToken(), accountId, groupId);
    }

    @Override
    public Observable<List<SessionMsgEntity>> getUserOrGroupMessageInRange(int type, String id, String firstId, String lastId) {
        // type only decides which parameter gets the id and is not sent itself; firstId and lastId
        // bound the range.
        return getChatService().getUserOrGroupMessageInRange(mGlobalEntity.getToken(), type == Session.Type.PRIVATE ? id : null, type == Session.Type.GROUP ? id : null, firstId, lastId)
                .map(new Func1<List<SessionMsgEntity>, List<SessionMsgEntity>>() {
                    @Override
                    public List<SessionMsgEntity> call(List<SessionMsgEntity> data) {
                        setSessionMsgId(data);
                        return data;
                    }
                });
    }

    @Override
    public Observable<DebugInfoData> getDebuginfo() {
        // The boolean argument is fixed to true for every request from here.
        return getChatService().getDebuginfo(mGlobalEntity.getToken(),true);
    }

    @Override
    public Observable<Node> getUserExitRoot(String rootNodeId) {
        return getChatService().getUserExitRoot(mGlobalEntity.getToken(), rootNodeId);
    }

    @Override
    public Observable<Boolean> sendCheckPush(String userId) {
        // Sends userId with the session token and emits the service's Boolean unchanged.
        return getChatService().sendCheckPush(mGlobalEntity.getToken(), userId);
    }
}
