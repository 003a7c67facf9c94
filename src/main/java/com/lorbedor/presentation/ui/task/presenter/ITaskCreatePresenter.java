/*
 * Declares the presenter calls of the task create screen. Options are seeded by
 * setTaskCreateOptions or by converting a schedule or a post, and can be read back as
 * TaskCreateOptions. createTask takes no arguments, so it works from the state held in the
 * presenter.
 */
package com.lorbedor.presentation.ui.task.presenter;

import com.lorbedor.data.model.local.Contact;
import com.lorbedor.data.model.net.post.Post;
import com.lorbedor.data.model.net.schedule.ScheduleDetail;
import com.lorbedor.data.model.net.task.ProjectBoard;
import com.lorbedor.data.model.net.task.ProjectDetail;
import com.lorbedor.domain.viewdata.task.util.TaskCreateOptions;
import com.lorbedor.presentation.ui.base.IPresenter;

import java.util.ArrayList;

/**
 * Presenter contract for the task create screen.
 */
public interface ITaskCreatePresenter extends IPresenter {

    /**
     * Company, folder and stage each come with an isFixed flag next to them, and itemId is passed
     * last.
     */
    void setTaskCreateOptions(String title, String description, ArrayList<Contact> contacts, String companyId, boolean isFixedCompany, ProjectDetail folderDetail, boolean isFixedFolder, ProjectBoard stage, boolean isFixedStage, String itemId);

    void initData();

    TaskCreateOptions getOptions();

    void createTask();

    void editChargeUser(Contact chargeUser);

    void saveCompanyId();

    String getLastCompanyId();

    void convertCalendarToTask(ScheduleDetail scheduleDetail);

    void convertPostToTask(Post post);
}
