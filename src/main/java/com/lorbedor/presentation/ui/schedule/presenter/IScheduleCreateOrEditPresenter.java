/*
 * Declares the presenter of the create-or-edit schedule page. The screen keeps its edited values
 * in a SchedulePageData and passes that object to the create, edit, save and is-edited calls,
 * while the many boolean queries let it decide which controls to show. A category picked elsewhere
 * arrives as a ScheduleSelectCategoryEvent, and the screen can store and read back a last valid
 * end time as a Calendar.
 */
package com.lorbedor.presentation.ui.schedule.presenter;

import com.lorbedor.data.model.local.Contact;
import com.lorbedor.domain.viewdata.schedule.vm.ScheduleDetailVM;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.schedule.event.ScheduleSelectCategoryEvent;
import com.lorbedor.presentation.ui.schedule.model.SchedulePageData;

import java.util.ArrayList;
import java.util.Calendar;

/**
 * Presenter for creating a schedule or editing an existing one.
 */
public interface IScheduleCreateOrEditPresenter extends IPresenter {

    void setScheduleDescription(String des);

    /**
     * Takes the schedule to edit, the preselected contacts, a default date, a view type, a
     * description, and the class and id that tag results meant for this screen.
     */
    void init(ScheduleDetailVM schedule, ArrayList<Contact> users, String defaultDate, int viewType, String description, Class aClass, String id);

    void setScheduleName(String name);

    boolean isOwnerOfSchedule();

    boolean isMemberOfSchedule();

    boolean hasCompanies();

    int getJoinedMembersCount();

    void launchMemberPage();

    void launchCategoryPage();

    void createSchedule(SchedulePageData mSchedulePageData);

    void editSchedule(SchedulePageData schedulePageData);

    void updateMemberReconfirm();

    boolean isChildCalendar();

    boolean isCreating();

    boolean isRecur();

    boolean isSelectRecur();

    boolean isAllCalendar();

    boolean isShowScheduleUserCount();

    int getCategoryColor();

    void updatePrivate(boolean isPrivate);

    /**
     * The getter and setter let the screen remember the end time it last accepted, so a rejected
     * pick can be rolled back to it.
     */
    Calendar getLastValidEndTime();

    void setLastValidEndTime(Calendar time);

    /**
     * Takes the page data so the presenter can compare the screen's current values against the
     * schedule it was initialised with.
     */
    boolean isScheduleEdited(SchedulePageData mSchedulePageData);

    void saveDataRemote(SchedulePageData mSchedulePageData);

    void updateShareSwitch();

    void selectScheduleCategory(ScheduleSelectCategoryEvent scheduleSelectCategoryEvent);

    void updateScheduleRemindRemote(int remindTime, int remindType);

    void checkUserPhone();
}
