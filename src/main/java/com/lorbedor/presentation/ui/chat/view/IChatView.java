/*
 * Callbacks of the chat screen for one session. They cover rendering and appending messages, the
 * floating label, unread and @ message loading, filling gaps between two messages, delete results
 * and enabling input. They also include the EventBus handlers for incoming, changed and withdrawn
 * messages and for results from other screens. Every method returns void except getAdapter.
 */
package com.lorbedor.presentation.ui.chat.view;

import com.lorbedor.data.model.local.chat.NewWithDrawGroupMessageEntity;
import com.lorbedor.data.model.local.chat.NewWithdrawUserMessageEntity;
import com.lorbedor.data.model.local.chat.SessionMsgEntity;
import com.lorbedor.data.model.net.knowledge.Node;
import com.lorbedor.presentation.ui.addressbook.event.ContactSelectResultEvent;
import com.lorbedor.presentation.ui.addressbook.event.ContactSingleSelectResultEvent;
import com.lorbedor.presentation.ui.chat.adapter.ChatActivityAdapter;
import com.lorbedor.presentation.ui.chat.event.EventChatMemberAtSelected;
import com.lorbedor.presentation.ui.chat.event.EventChatMessageUploadProgressUpdated;
import com.lorbedor.presentation.ui.chat.event.EventGroupMessageReceived;
import com.lorbedor.presentation.ui.chat.event.EventGroupMessageWithdraw;
import com.lorbedor.presentation.ui.chat.event.EventMessageReceived;
import com.lorbedor.presentation.ui.chat.event.EventMessageStatusChanged;
import com.lorbedor.presentation.ui.chat.event.EventMessageWithdraw;
import com.lorbedor.presentation.ui.chat.event.EventVoiceAsRead;
import com.lorbedor.presentation.ui.file.event.FileSelectResultEvent;
import com.lorbedor.presentation.ui.image.event.ImageSelectResultEvent;
import com.lorbedor.presentation.ui.knowledge.event.NodeSelectResultEvent;
import com.lorbedor.presentation.ui.post.event.SelectKnowledgeAndImageEvent;
import com.lorbedor.presentation.ui.post.event.SendPostResultEvent;
import com.lorbedor.presentation.ui.schedule.event.ScheduleSelectEvent;
import com.lorbedor.presentation.ui.task.event.EventShareTaskSelected;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;

/**
 * The chat screen of one session.
 */
public interface IChatView extends IChatBaseView {

    void gotoAtMemberPage();

    /**
     * Replaces the list; hasNetData tells whether the server was reached.
     */
    void renderData(List<SessionMsgEntity> data, boolean hasNetData);

    /**
     * Appends older messages.
     */
    void addData(List<SessionMsgEntity> data);

    void inviteMemberSuccess();

    void showGetMoreError();

    void onMsgDeleteSuccess(SessionMsgEntity entity);

    void onMsgDeleteFail(SessionMsgEntity entity);

    void initFloatingLabel(List<SessionMsgEntity> list);

    void showFloatingLabel();

    void hideFloatingLabel();

    void scrollForFloatingLabel();

    void scrollToReferMsg(int position);

    /**
     * The only method here that returns something: it hands out the screen's ChatActivityAdapter.
     */
    ChatActivityAdapter getAdapter();

    void setInputLayoutEnabled(boolean enabled);

    void submitUnReadCount();

    void clearUnReadCount();

    /**
     * Takes Boolean rather than boolean, so callers may pass null. The method of the same name in
     * IChatHistoryPagerView takes a primitive.
     */
    void getUserRootExist(Boolean isRootExist, Node node);

    /**
     * Messages that arrived while the socket was down or the list was not on screen.
     */
    void loadUnreadMessage(List<SessionMsgEntity> info, String id, boolean isSocketSuccess);

    void showLoadFaultMessageError(int position, Throwable e);

    /**
     * Fills the gap between the messages id1 and id2 with data.
     */
    void loadFaultMessage(List<SessionMsgEntity> data, String id1, String id2);

    /**
     * One error callback serves both the unread load and the @ message load, which IChatPresenter
     * starts with loadUnReadMsgData and loadAtMsgData.
     */
    void showGetUnreadOrAtMsgError(Throwable e);

    void updateTitle();

    void setGroupAdminStaus(boolean isAdmin);

    @Subscribe
    void onEventChatMessageStatusChanged(EventMessageStatusChanged event);

    @Subscribe
    void onEventMessageWithdraw(EventMessageWithdraw event);

    /**
     * EventBus picks handlers by parameter type. The two withdraw shapes, the Event* wrappers and
     * the New* entities, therefore each need their own method, for users and for groups alike.
     */
    @Subscribe
    void onEventNewMessageWithdraw(NewWithdrawUserMessageEntity event);

    @Subscribe
    void onEventGroupMessageWithdraw(EventGroupMessageWithdraw event);

    @Subscribe
    void onEventNewGroupMessageWithdraw(NewWithDrawGroupMessageEntity event);

    @Subscribe
    void onEventChatMessageUploadProgressUpdated(EventChatMessageUploadProgressUpdated event);

    /**
     * Both one-to-one and group receipt events are handled here; IChatContainerView also declares
     * onEventGroupMessageReceived.
     */
    @Subscribe
    void onEventMessageReceived(EventMessageReceived event);

    @Subscribe
    void onEventGroupMessageReceived(EventGroupMessageReceived event);

    @Subscribe
    void onEventChatMemberAtSelected(EventChatMemberAtSelected event);

    /**
     * From here on, the handlers take results from other screens: images, files, knowledge nodes,
     * tasks, posts, schedules and contacts.
     */
    @Subscribe
    void onImageSelectResultEvent(ImageSelectResultEvent imageSelectResultEvent);

    @Subscribe
    void onFileSelectResultEvent(FileSelectResultEvent fileSelectResultEvent);

    @Subscribe
    void onSelectImageAndKnowledgeResult(SelectKnowledgeAndImageEvent selectKnowledgeAndImageEvent);

    @Subscribe
    void onSelectNodeSelectResultEvent(NodeSelectResultEvent nodeSelectResultEvent);

    @Subscribe
    void onEventShareTaskSelected(EventShareTaskSelected eventShareTaskSelected);

    @Subscribe
    void onSendPostResultEvent(SendPostResultEvent sendPostResultEvent);

    @Subscribe
    void onScheduleSelectEvent(ScheduleSelectEvent scheduleSelectEvent);

    @Subscribe
    void onContactSelectResultEvent(ContactSelectResultEvent contactSelectResultEvent);

    @Subscribe
    void onContactSingleSelectResultEvent(ContactSingleSelectResultEvent contactSingleSelectResultEvent);

    @Subscribe
    void onEventVoiceAsRead(EventVoiceAsRead eventVoiceAsRead);
}
