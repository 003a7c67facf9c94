/*
 * Callbacks the create-or-edit schedule screen implements. Its presenter pushes SchedulePageData
 * and asks for redraws, opens the member and category screens, hands over the create or edit event
 * for the view to post, and shows dialogs and a share action. The collapse and enable methods
 * switch single sections or the whole page.
 */
package com.lorbedor.presentation.ui.schedule.view;

import com.lorbedor.domain.viewdata.schedule.vm.ScheduleCategoryVM;
import com.lorbedor.domain.viewdata.schedule.vm.ScheduleDetailVM;
import com.lorbedor.presentation.ui.base.IBaseView;
import com.lorbedor.presentation.ui.schedule.event.ScheduleCreateEvent;
import com.lorbedor.presentation.ui.schedule.event.ScheduleEditEvent;
import com.lorbedor.presentation.ui.schedule.model.SchedulePageData;

/**
 * View for creating or editing a schedule.
 */
public interface IScheduleCreateOrEditView extends IBaseView {

    void updatePageData(SchedulePageData schedulePageData);

    void updatePageShow();

    void gotoScheduleMember(ScheduleDetailVM scheduleDetailVM);

    void gotoScheduleCategory(ScheduleCategoryVM scheduleCategoryVM);

    void postCreateSuccessEvent(ScheduleCreateEvent scheduleCreateEvent);

    void showDayDstCalendatDialog(boolean isCreate);

    void postEditSuccessEvent(ScheduleEditEvent scheduleEditEvent);

    /**
     * The category arrives as id, name and colour value rather than as a ScheduleCategoryVM.
     */
    void updateCategory(String categoryId, String categoryName, int color);

    void updateCategoryShow();

    void updateParticipantPeople();

    void showNoPhoneDialog();

    void share(String title, String content, String assembleShareUrl);

    void updateCategoryCollapsed(boolean isShow);

    void updateDescCollapsed(boolean isShow);

    void updatePageEnabled(boolean IsEnabled);

    void updateRecurCollapsed(boolean isShow);

    void updateShareCollapsed(boolean isShow);
}
