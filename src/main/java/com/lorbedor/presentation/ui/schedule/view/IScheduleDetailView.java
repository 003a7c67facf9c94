package com.lorbedor.presentation.ui.schedule.view;

import com.lorbedor.data.model.net.schedule.ScheduleCommentCount;
import com.lorbedor.data.model.net.schedule.ScheduleFile;
import com.lorbedor.domain.viewdata.schedule.vm.ScheduleDetailVM;
import com.lorbedor.presentation.ui.base.IBaseView;

import java.util.ArrayList;

/**
 * View of a schedule's detail page.
 */
public interface IScheduleDetailView extends IBaseView {

    void updateTitleBarColor(int color);

    void showScheduleNotExist();

    /**
     * The schedule is private and the user is not in it, so nothing of it is shown.
     */
    void showOtherPrivatePage();

    void updatePrivateShow(boolean hasCompany, boolean isCreator, boolean isPrivate);

    void share(String title, String content, String url);

    void showShareClosedOfCreatorDialog(String title, String content, String positiveText);

    void showShareClosedOfMemberDialog(String title, String content);

    /**
     * Asks the user to confirm deleting the schedule with the given title.
     */
    void delete(String title);

    /**
     * Asks the user to confirm leaving the schedule with the given title.
     */
    void exit(String title);

    void gotoScheduleFiles(ArrayList<ScheduleFile> files);

    void gotoScheduleEditPage(ScheduleDetailVM scheduleDetailVM);

    void gotoScheduleMembersPage(ScheduleDetailVM scheduleDetailVM);

    /**
     * True for a user who is neither the creator nor a member: the page is only to be looked at.
     */
    void updatePageEnabled(boolean isOnlyViewing);

    void setCategoryShow(boolean isShow);

    void updatePageShow(ScheduleDetailVM scheduleDetailVM);

    void updateMenuShow();

    void updateParticipantPeopleCount(ScheduleDetailVM scheduleDetailVM);

    void renderCount(ScheduleCommentCount scheduleCommentCount);

    void showNoPhoneDialog();

    /**
     * Sets the mobile reminder switch back to what the schedule holds.
     */
    void updateMobileRemindShow();

    /**
     * The mobile reminder was switched on: the reminder number is saved to the phone's contacts.
     */
    void openVoiceRemind();
}
