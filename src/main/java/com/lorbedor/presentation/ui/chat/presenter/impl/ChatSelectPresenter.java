/*
 * Backs a screen where the user picks chat sessions and forwards content to them. onFetchListData
 * pages the session list, filtered by the keyword from setSearchWord, drops system sessions and
 * re-marks sessions the view already holds as selected. createChat makes a group from contacts and
 * hands the new session to the view. Each send method builds message entities for every chosen
 * session, sends them in one batch through util().socketManager(), then tells the view whether to
 * report success or close.
 */
package com.lorbedor.presentation.ui.chat.presenter.impl;

import android.text.TextUtils;

import com.lorbedor.data.model.local.Contact;
import com.lorbedor.data.model.local.chat.Session;
import com.lorbedor.data.model.local.chat.SessionMsgEntity;
import com.lorbedor.data.model.net.group.GroupDetail;
import com.lorbedor.data.util.rx.SimpleSubscriber;
import com.lorbedor.domain.viewdata.chat.ChatViewData;
import com.lorbedor.domain.viewdata.chat.vm.SessionVM;
import com.lorbedor.domain.viewdata.util.VMUtil;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.ui.base.BaseLoadMorePresenter;
import com.lorbedor.presentation.ui.chat.event.EventChatListReload;
import com.lorbedor.presentation.ui.chat.presenter.IChatSelectPresenter;
import com.lorbedor.presentation.ui.chat.view.IChatSelectView;
import com.lorbedor.presentation.ui.dispatch.model.FileDispatchEntity;
import com.lorbedor.presentation.util.rx.RxUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.functions.Func1;

public class ChatSelectPresenter<T extends IChatSelectView> extends BaseLoadMorePresenter<T, SessionVM> implements IChatSelectPresenter {

    /**
     * Search keyword read on every fetch, so setSearchWord must be called before a reload for it
     * to apply; null or empty means no filter.
     */
    private String mKeywords;

    /**
     * Supplies group creation and paged session queries; it is fixed at construction.
     */
    private final ChatViewData mChatViewData;

    public ChatSelectPresenter(ChatViewData chatViewData) {
        mChatViewData = chatViewData;
    }

    /**
     * Contact IDs keep the order of members. The request shows a dialog while running and is bound
     * to the destroy event, so onNext does not reach a destroyed view.
     */
    @Override
    public void createChat(List<Contact> members) {
        List<String> membersId = new ArrayList<>();
        for (Contact contact : members) {
            membersId.add(contact.contactId);
        }
        mChatViewData.createGroupForChat(membersId)
                .compose(this.<GroupDetail>bindToDestroyEvent())
                .compose(RxUtil.<GroupDetail>commonWithDialog(mView))
                .subscribe(new SimpleSubscriber<GroupDetail>() {
                    @Override
                    public void onNext(GroupDetail detail) {
                        // The reload event is posted before the view is told, so chat lists
                        // elsewhere pick up the new group.
                        MDEventBus.getBus().post(new EventChatListReload());
                        // The Session is built locally from the group detail, marked as a group
                        // with ispost false and push taken from the detail, so the view can select
                        // it without another query.
                        Session session = new Session();
                        session.id = detail.groupId;
                        session.name = detail.groupName;
                        // group chat session
                        session.type = Session.Type.GROUP;
                        session.avatar = detail.avatar;
                        session.ispost = false;
                        session.ispush = detail.isPushNotice;
                        mView.selectSingleSession(session);
                    }
                });
    }


    @Override
    public void setSearchWord(String searchWord) {
        mKeywords = searchWord;
    }

    /**
     * A document node in mNode takes priority over mMsgFileEntity. If both are null, no entities
     * are built, yet the batch is still sent and the view still finishes.
     */
    @Override
    public void sendChatMessage(ArrayList<Session> sessions, String msg, FileDispatchEntity fileDispatchEntity) {
        List<SessionMsgEntity> msgEntities = new ArrayList<>();
        if (fileDispatchEntity.mNode != null) {
            for (Session session : sessions) {
                // Node type 1 gives a "kcfolder" card and any other type a "kcfile" card; both
                // carry the node id and name.
                if (fileDispatchEntity.mNode.type == 1) {
                    msgEntities.add(util().socketManager()
                            .generateCardMessage(session, "kcfolder",
                                    fileDispatchEntity.mNode.node_id, fileDispatchEntity.mNode.node_name));
                } else {
                    msgEntities.add(util().socketManager()
                            .generateCardMessage(session, "kcfile",
                                    fileDispatchEntity.mNode.node_id, fileDispatchEntity.mNode.node_name));
                }

                // The note comes after the card, so each session receives card then text; a null
                // or empty msg adds nothing.
                if (!TextUtils.isEmpty(msg)) {
                    msgEntities.add(util().socketManager().generateTextMessage(session, msg));
                }
            }
        } else if (fileDispatchEntity.mMsgFileEntity != null) {
            for (Session session : sessions) {
                msgEntities.add(util().socketManager()
                        .generateMessageFromMsgFileEntity(session, fileDispatchEntity.mMsgFileEntity));
                if (!TextUtils.isEmpty(msg)) {
                    msgEntities.add(util().socketManager().generateTextMessage(session, msg));
                }
            }
        }

        // One call sends every session's messages; for example, 3 sessions with a note give 6
        // entities.
        util().socketManager().sendMessage(msgEntities, false, "");
        mView.sendSelectSuccessEvent(sessions);
        mView.finishView();
    }

    /**
     * For each session this adds one message per file in fileList order, as a picture or a file
     * depending on isShareImage, then the note; 2 sessions, 3 files and a note give 8 entities.
     */
    @Override
    public void sendShareMessage(ArrayList<Session> sessions, String msg, ArrayList<File> fileList, boolean isShareImage) {
        List<SessionMsgEntity> msgEntities = new ArrayList<>();
        for (Session session : sessions) {
            for (File file : fileList) {
                if (isShareImage) {
                    msgEntities.add(util().socketManager().generatePicMessage(session, file.getPath()));
                } else {
                    msgEntities.add(util().socketManager().generateFileMessage(session, file.getPath()));
                }
            }
            if (!TextUtils.isEmpty(msg)) {
                msgEntities.add(util().socketManager().generateTextMessage(session, msg));
            }
        }
        util().socketManager().sendMessage(msgEntities, false, "");
        // Image shares close the screen here; file shares only call shareSuccess, and this method
        // does not call finishView for them.
        if (isShareImage) {
            mView.sendSelectSuccessEvent(sessions);
            mView.finishView();
        } else {
            mView.shareSuccess(sessions);
        }
    }

    @Override
    public void sendShareLinkMessage(ArrayList<Session> sessions, String msg, String shareTitle, String shareURL) {
        List<SessionMsgEntity> msgEntities = new ArrayList<>();
        for (Session session : sessions) {
            // The link card is added only when the title is non-empty; the URL is passed as given.
            if (!TextUtils.isEmpty(shareTitle)) {
                msgEntities.add(util().socketManager().generateLinkCardMessage(session, shareTitle, shareURL));
            }
            if (!TextUtils.isEmpty(msg)) {
                msgEntities.add(util().socketManager().generateTextMessage(session, msg));
            }
        }
        util().socketManager().sendMessage(msgEntities, false, "");
        mView.shareSuccess(sessions);
    }

    @Override
    public void sendShareTextMessage(ArrayList<Session> sessions, String msg, String shareText) {
        List<SessionMsgEntity> msgEntities = new ArrayList<>();
        for (Session session : sessions) {
            // Both shareText and msg go out as plain text, shareText first; when both are empty
            // the session gets no messages.
            if (!TextUtils.isEmpty(shareText)) {
                msgEntities.add(util().socketManager().generateTextMessage(session, shareText));
            }
            if (!TextUtils.isEmpty(msg)) {
                msgEntities.add(util().socketManager().generateTextMessage(session, msg));
            }
        }
        util().socketManager().sendMessage(msgEntities, false, "");
        mView.shareSuccess(sessions);
    }

    @Override
    public void sendWorksheetMessage(ArrayList<Session> sessions, String msg, String content, String id
            , String rowId, String url, String moduleId, String viewId, String mSelectRowIds) {
        List<SessionMsgEntity> msgEntities = new ArrayList<>();
        for (Session session : sessions) {
            // The kind is "worksheet" when rowId is empty and "worksheetrow" otherwise; the other
            // fields pass through unchanged.
            msgEntities.add(util().socketManager()
                    .generateWorksheetMessage(session, TextUtils.isEmpty(rowId)
                                    ? "worksheet"
                                    : "worksheetrow"
                            , id, content, rowId, url, moduleId, viewId, mSelectRowIds));
            if (!TextUtils.isEmpty(msg)) {
                msgEntities.add(util().socketManager().generateTextMessage(session, msg));
            }
        }

        util().socketManager().sendMessage(msgEntities, false, "");
        mView.sendSelectSuccessEvent(sessions);
        mView.finishView();
    }

    /**
     * The page comes from getPage() with size 40. Because system sessions are removed after the
     * query, a page can hold fewer than 40 items.
     */
    @Override
    public Observable<List<SessionVM>> onFetchListData() {
        return mChatViewData.getChatListByPagination(TextUtils.isEmpty(mKeywords) ? null : mKeywords, getPage(), 40)
                .compose(this.<List<Session>>bindToDestroyEvent())
                .compose(RxUtil.<List<Session>>common(mView))
                .flatMap(new Func1<List<Session>, Observable<Session>>() {
                    @Override
                    public Observable<Session> call(List<Session> sessions) {
                        // The page is flattened so system sessions can be filtered one by one,
                        // then toList regroups the rest into one list.
                        return Observable.from(sessions);
                    }
                })
                .filter(new Func1<Session, Boolean>() {
                    @Override
                    public Boolean call(Session session) {
                        return !session.isSysType();
                    }
                })
                .toList()
                .compose(VMUtil.<Session, SessionVM>toVMList(SessionVM.class))
                .map(new Func1<List<SessionVM>, List<SessionVM>>() {
                    @Override
                    public List<SessionVM> call(List<SessionVM> vms) {
                        for (SessionVM sessionVm : vms) {
                            // Selection is restored by matching the underlying Session against the
                            // view's selected list with contains, so it depends on Session
                            // equality and keeps marks across reloads and pages.
                            if (mView.getSelectedSessions().contains(sessionVm.getData())) {
                                sessionVm.setSelected(true);
                            }
                        }
                        return vms;
                    }
                });
    }
}
