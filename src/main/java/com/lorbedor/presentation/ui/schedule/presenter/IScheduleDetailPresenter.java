/*
 * Declares the presenter of the schedule detail screen. It is initialised with a detail model or
 * an id and recurrence time, plus the class and id that tag results meant for this screen, and
 * loadData fetches the rest. The role queries decide what the user may do, and the paired confirm
 * and remote calls for deleting and exiting suggest a confirmation step before the server is
 * called. Remind time and type are kept as separate integers that the screen can read and set.
 */
package com.lorbedor.presentation.ui.schedule.presenter;

import com.lorbedor.data.model.local.Contact;
import com.lorbedor.data.model.net.schedule.ScheduleUser;
import com.lorbedor.domain.viewdata.schedule.vm.ScheduleCategoryVM;
import com.lorbedor.domain.viewdata.schedule.vm.ScheduleDetailVM;
import com.lorbedor.presentation.ui.base.IPresenter;

import java.util.ArrayList;

/**
 * Presenter for the schedule detail screen.
 */
public interface IScheduleDetailPresenter extends IPresenter {

    ScheduleDetailVM getScheduleDetailVM();

    /**
     * The recurrence time identifies one occurrence of a repeating schedule alongside its id.
     */
    void init(ScheduleDetailVM scheduleDetailVM, String scheduleId, String scheduleRecurTime, Class clazz, String eventId);

    void loadData();

    ScheduleCategoryVM getScheduleCategory();

    int getJoinedMembersCount();

    int getAttachmentCount();

    boolean isShare();

    int getRemindTime();

    void setRemindTime(int remindTime);

    int getReminderType();

    void setReminderType(int reminderType);

    boolean hasCompanies();

    void updatePrivate(boolean isPrivate);

    void startShare();

    void confirmDeleteSchedule();

    void deleteScheduleRemote();

    void exitScheduleRemote();

    void confirmExitSchedule();

    boolean isRecurSchedule();

    boolean isChildCalendar();

    boolean isOwnerOfTheSchedule();

    boolean isNoneOfTheSchedule();

    boolean isMemberOfTheSchedule();

    String getRemindText();

    /**
     * Takes the index of the chosen entry in the repeat mode choice.
     */
    void selectRepeatMode(int selIndex);

    void gotoScheduleFilesPage();

    void gotoScheduleEditPage();

    void gotoScheduleMembersPage();

    boolean isNeedShowRepeatDialog();

    void rejectInvitation(String reason);

    void acceptInvitation();

    void updateShareSwitch();

    void updateScheduleCategoryRemote(String categoryId);

    void updateScheduleRemindRemote(int remindTime, int remindType);

    void getCommentsCount(String sid);

    /**
     * Takes the contacts picked in the address book together with the schedule's current users, so
     * the two can be compared.
     */
    void addMembers(ArrayList<Contact> atUsers, ArrayList<ScheduleUser> users);

    void checkUserPhone();

    void updateMobileRemind(boolean isVoiceRemind);

    void searchAddress(String address);
}
