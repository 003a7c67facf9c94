/*
 * Callbacks of the session picker: switching into multi-choice, reporting the chosen sessions, and
 * receiving contacts, groups and a dispatched file from other screens through EventBus.
 */
package com.lorbedor.presentation.ui.chat.view;

import com.lorbedor.data.model.local.chat.Session;
import com.lorbedor.presentation.ui.addressbook.event.ContactSelectResultEvent;
import com.lorbedor.presentation.ui.addressbook.event.GroupSelectResultEvent;
import com.lorbedor.presentation.ui.base.IBaseLoadMoreView;
import com.lorbedor.presentation.ui.dispatch.event.EventFileDispatch;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;

/**
 * Chooses the sessions something is sent to, one or several.
 */
public interface IChatSelectView extends IBaseLoadMoreView {

    void switchToMultiChoice();

    void selectSingleSession(Session data);

    void selectMultiSession(ArrayList<Session> sessions);

    void sendSelectSuccessEvent(ArrayList<Session> sessions);

    List<Session> getSelectedSessions();

    void shareSuccess(ArrayList<Session> sessions);

    @Subscribe
    void onContactSelectResultEvent(ContactSelectResultEvent event);

    @Subscribe
    void onGroupSelectResultEvent(GroupSelectResultEvent event);

    /**
     * The file being dispatched; the implementation receives it as a sticky event.
     */
    void onFileDispatchEvent(EventFileDispatch eventFileDispatch);
}
