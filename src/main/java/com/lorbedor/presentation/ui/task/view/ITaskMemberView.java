/*
 * Declares the task member screen: refreshing members, opening the contact page, receiving multi
 * or single contact picks and accepting a member. getType returns an int kind the driving code can
 * read.
 */
package com.lorbedor.presentation.ui.task.view;

import com.lorbedor.data.model.local.TaskMember;
import com.lorbedor.presentation.ui.addressbook.event.ContactSelectResultEvent;
import com.lorbedor.presentation.ui.addressbook.event.ContactSingleSelectResultEvent;
import com.lorbedor.presentation.ui.base.IBaseView;

/**
 * View contract for the task member screen.
 */
public interface ITaskMemberView extends IBaseView {

    void refreshMembers();

    int getType();

    void gotoContactPage();

    void onContactSelectResultEvent(ContactSelectResultEvent event);

    void onContactSingleSelectResultEvent(ContactSingleSelectResultEvent event);

    /**
     * Takes a single TaskMember, unlike refreshMembers, which takes no argument.
     */
    void acceptMember(TaskMember taskMember);
}
