/*
 * Declares the task creation screen: render calls without arguments, so each part is drawn from
 * state the view keeps, calls that open company, folder, stage, member and date pickers, handlers
 * for their results, and calls for creation success and opening the new task. getType returns an
 * int kind the code driving the screen can ask for.
 */
package com.lorbedor.presentation.ui.task.view;

import com.lorbedor.data.model.local.Task;
import com.lorbedor.presentation.ui.addressbook.event.ContactSelectResultEvent;
import com.lorbedor.presentation.ui.base.IBaseView;
import com.lorbedor.presentation.ui.other.event.CompanySelectEvent;
import com.lorbedor.presentation.ui.task.event.EventLinkProjectSelected;
import com.lorbedor.presentation.ui.task.event.EventTaskMemberChanged;

/**
 * View contract for the task create screen.
 */
public interface ITaskCreateView extends IBaseView {

    int getType();

    void renderCompany();

    void renderFolder();

    void renderStage();

    void renderDescription();

    void renderChargeUser();

    void renderMembers();

    void renderDeadline();

    void renderStartTime();

    void renderTitle();

    void gotoCompanyListPage();

    void gotoFolderListPage();

    void showStageListDialog();

    void gotoMembersPage();

    /**
     * The boolean tells the dialog whether it picks the start time or the deadline, so one dialog
     * serves both renderStartTime and renderDeadline.
     */
    void showDeadlineDialog(boolean mIsStartTime);

    void onCompanySelected(CompanySelectEvent event);

    void onContactSelectResultEvent(ContactSelectResultEvent event);

    void onEventTaskMemberChanged(EventTaskMemberChanged event);

    void onEventLinkProjectSelected(EventLinkProjectSelected event);

    void onCreateSuccess(Task entity);

    /**
     * Takes only a task id, while onCreateSuccess above takes the whole created Task.
     */
    void goToTaskDetailActivity(String taskId);
}
