/*
 * Declares what the single-session chat screen asks of its presenter, on top of the session, voice
 * and node calls of IChatBasePresenter. That covers loading and paging messages; sending, deleting
 * and withdrawing them; keeping a draft; managing group members; and catching up after the socket
 * reconnects. Only hasMoreData, getGroupMemberCount and getMaxImageSelectCount return a value;
 * every other method returns void.
 */
package com.lorbedor.presentation.ui.chat.presenter;

import android.text.Editable;

import com.lorbedor.data.model.local.Contact;
import com.lorbedor.data.model.local.chat.SessionMsgEntity;

import java.util.ArrayList;
import java.util.List;

public interface IChatPresenter extends IChatBasePresenter {

    void setCurrentSessionId(String sessionId);

    boolean hasMoreData();

    void initData();

    void initGroupDetail(boolean updateLocal);

    /**
     * Loads the page of messages older than sinceTime.
     */
    void getMoreData(String sinceTime);

    int getGroupMemberCount();

    void sendMessage(SessionMsgEntity entity, boolean hasRefer, String msgId);

    void sendLocalVideo(SessionMsgEntity entity, String msgId);

    /**
     * Overload of sendMessage that also carries a list of atUserIds, which the other overload
     * lacks.
     */
    void sendMessage(SessionMsgEntity entity, List<String> atUserIds, boolean hasRefer, String msgId);

    void deleteMessage(SessionMsgEntity entity);

    void updateDraft(Editable draft, boolean hasRefer, String referMsgId, String referUserName, String referMsgText, boolean referMsgIsRevoke);

    int getMaxImageSelectCount();

    void addMembers(List<Contact> list);

    void addMemberFromInvitation(Contact contact);

    void loadAtMsgData(String atIds, List<SessionMsgEntity> dataList);

    void loadUnReadMsgData(String sinceTime);

    void getUserRootExist(SessionMsgEntity entity);

    /**
     * The three withdraw methods differ by target. One handles a user message, one a group message
     * and one a group message withdrawn as admin. The two group methods also take a groupId, and
     * all three take a time and a list position.
     */
    void withdrawUserMessage(SessionMsgEntity entity, String time, int position);

    void withdrawGroupMessage(SessionMsgEntity entity, String groupId, String time, int position);

    void withdrawGroupMessageFromAdmin(SessionMsgEntity entity, String groupId, String time, int position);

    void loadMessageWhenSocketReConnect(String lastSocketDisConnectMsgId, String lastSocketDisConnectTime, SessionMsgEntity msgEntity);

    void getLatestSuccessMessage(String messageId, String messageTime);

    void getFaultMessage(int position, String startMessageId, String endMessageId);

    void getReferMsg(String msgId, ArrayList<SessionMsgEntity> dataList);

    void cancelRequest();

    void updateRevokeMessage(String msgId);
}
