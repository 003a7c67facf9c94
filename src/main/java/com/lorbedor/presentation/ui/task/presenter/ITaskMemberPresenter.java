/*
 * Declares the presenter calls of a task's member screen. setData is the only call that takes the
 * Task. Members are accepted, rejected, removed, or added from contacts or an invitation, and
 * entrust takes the new charger.
 */
package com.lorbedor.presentation.ui.task.presenter;

import com.lorbedor.data.model.local.Contact;
import com.lorbedor.data.model.local.Task;
import com.lorbedor.data.model.local.TaskMember;
import com.lorbedor.presentation.ui.base.IPresenter;

import java.util.List;

/**
 * Presenter contract for the task member screen.
 */
public interface ITaskMemberPresenter extends IPresenter {

    void setData(Task task);

    void acceptMember(TaskMember member);

    void rejectMember(TaskMember member);

    void entrust(Contact newCharger);

    void removeMember(TaskMember member);

    void addMembers(List<Contact> contactList);

    void addMemberFromInvitation(Contact invitation);

    /**
     * canEntrust, canAddMember and canDeleteMember take no arguments and answer at once as
     * booleans.
     */
    boolean canEntrust();

    boolean canAddMember();

    boolean canDeleteMember();
}
