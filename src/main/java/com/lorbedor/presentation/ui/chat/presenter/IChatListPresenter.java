/*
 * Operations the chat list screen calls on its presenter, implemented by ChatListPresenter:
 * network and local refreshes, paging, session removal, drafts, renames and revoked messages.
 * initData starts the first load.
 */
package com.lorbedor.presentation.ui.chat.presenter;

import android.support.v4.app.FragmentActivity;

import com.lorbedor.data.model.local.chat.Session;
import com.lorbedor.presentation.ui.base.IPresenter;

import org.json.JSONObject;

public interface IChatListPresenter extends IPresenter {

    void initData();

    /**
     * showLoading decides whether the loading view is composed around the network request.
     */
    void refreshChatListFromNet(boolean showLoading);

    void resetSessionSynchronizeStatus();

    void refreshChatListFromLocal();

    void removeSession(Session session);

    /**
     * Each call widens the local page by 20 and reloads it.
     */
    void loadMreSession();

    void setSessionSynchronizeStatus(String sessionId, int status);

    void enterChatActivity(FragmentActivity activity, Session session);

    void updateDraft(final String sessionId, final JSONObject draft);

    void updateDraftWhenRevoke(String sessionId, String msgId);

    void updateName(String string, String name);

    void deleteLocalSession(String sessionId);

    void updateRevokeFromOther(final String sessionId, final String msgId, final String adminId, final String fromId, String name);

}
