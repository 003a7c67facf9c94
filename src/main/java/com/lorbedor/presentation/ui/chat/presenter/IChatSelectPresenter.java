package com.lorbedor.presentation.ui.chat.presenter;

import com.lorbedor.data.model.local.Contact;
import com.lorbedor.data.model.local.chat.Session;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.dispatch.model.FileDispatchEntity;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Picks sessions to send something to: a message, shared files, a link, a text or a worksheet
 * record.
 */
public interface IChatSelectPresenter extends IPresenter {

    /**
     * Opens a chat with the chosen contacts, creating a group when there are several.
     */
    void createChat(List<Contact> members);

    void setSearchWord(String searchWord);

    void sendChatMessage(ArrayList<Session> sessions, String msg, FileDispatchEntity fileDispatchEntity);

    void sendShareMessage(ArrayList<Session> sessions, String msg, ArrayList<File> fileList, boolean isShareImage);

    void sendShareLinkMessage(ArrayList<Session> sessions, String msg, String shareTitle, String shareURL);

    void sendShareTextMessage(ArrayList<Session> sessions, String msg, String shareText);

    void sendWorksheetMessage(ArrayList<Session> sessions, String msg, String content, String id, String rowId, String url,
                              String moduleId, String viewId, String selectRowIds);
}
