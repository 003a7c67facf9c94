package com.lorbedor.presentation.ui.schedule.presenter;

import com.lorbedor.domain.viewdata.schedule.vm.ScheduleDetailVM;
import com.lorbedor.presentation.ui.base.IPresenter;

/**
 * Presenter for the members of a schedule: shows them, adds, removes and invites them again.
 */
public interface IScheduleMemberPresenter extends IPresenter {

    void init(ScheduleDetailVM scheduleDetailVM);

    boolean isCreatingSchedule();

    boolean isOwnerOfSchedule();

    boolean isMemberOfTheSchedule();

    boolean isCreator(String contactId);

    /**
     * True when a change must say whether it applies to this occurrence or the whole series.
     */
    boolean isNeedShowRepeatDialog();

    void setIsAllCalendar(boolean isAllCalendar);

    void gotoAddContactsPage();

    /**
     * Exactly one of the three ids is set: an account, an email invitee or a third-party user.
     */
    void deleteMember(String userId, String emailUserId, String thirdUserId);

    void reInviteMember(String userId);
}
