/*
 * Contract for a task detail presenter. It covers loading a task, toggling status, lock, star and
 * notification, editing title, description, charger, deadline and links, sub-tasks, copying,
 * deleting or leaving the task, custom controls, and permission checks through the can... methods.
 * Compared with INewTaskDetailCheckListPresenter it has no check list methods. It has a single
 * copyTask with six parameters and an updateControlValue without the date flag.
 */
package com.lorbedor.presentation.ui.task.presenter;

import android.support.annotation.NonNull;

import com.lorbedor.data.model.local.Company;
import com.lorbedor.data.model.local.Contact;
import com.lorbedor.data.model.local.Task;
import com.lorbedor.data.model.net.task.Project;
import com.lorbedor.data.model.net.task.TaskCustomControl;
import com.lorbedor.presentation.ui.base.IPresenter;

import java.util.List;

import rx.Observable;

public interface INewTaskDetailPresenter extends IPresenter {

    void getData();

    Task getTask();

    void setTask(Task task);

    void setTaskId(String taskId);

    void toggleStatus();

    void toggleLock();

    void toggleStar();

    void toggleNotify();

    void exitTask();

    /**
     * The flag here is named sendNotify, while the check list contract names its deleteTask flag
     * deleteSubTasks.
     */
    void deleteTask(boolean sendNotify);

    void apply();

    void editDescription(String description);

    void editTitle(String title);

    void editCharger(Contact charger);

    void editDeadline(@NonNull String time, boolean isOverlayFeeClass);

    void toggleSubTaskStatus(Task task);

    void addSubTask(String items);

    void editLinkFolder(Project project);

    void editLinkParentTask(Task task);

    void copyTask(String name, boolean description, boolean attachments, boolean sendNotify, boolean charger, boolean date);

    boolean canAddSubTask();

    boolean canEditStatus();

    boolean canEditTitle();

    boolean canEditDescription();

    boolean canEditLock();

    boolean canEditDeadline();

    boolean canApplyRejectMember();

    boolean canEntrust();

    boolean canLinkParent();

    boolean canLinkFolder();

    boolean canCopy();

    boolean canDelete();

    boolean canExit();

    boolean hasPermission();

    Observable<List<Company>> getCompanies();

    void getCustomControls();

    /**
     * No date flag here, unlike the check list contract's updateControlValue.
     */
    void updateControlValue(String id, TaskCustomControl taskCustomControl, String selectId);

    void updateCityControlValue(String id, TaskCustomControl taskCustomControl, String value, String selectId);
}
