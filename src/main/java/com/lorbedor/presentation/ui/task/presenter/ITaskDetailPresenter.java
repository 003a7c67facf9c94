/*
 * Contract for a task detail presenter. It covers loading the task, toggling status, lock, star
 * and notification, editing fields and links, sub-tasks, copying, deleting or leaving the task,
 * and the can... permission checks. Its methods match the first part of INewTaskDetailPresenter,
 * in the same order; that contract adds custom control methods. Both return companies as an
 * Observable.
 */
package com.lorbedor.presentation.ui.task.presenter;

import android.support.annotation.NonNull;

import com.lorbedor.data.model.local.Company;
import com.lorbedor.data.model.local.Contact;
import com.lorbedor.data.model.local.Task;
import com.lorbedor.data.model.net.task.Project;
import com.lorbedor.presentation.ui.base.IPresenter;

import java.util.List;

import rx.Observable;

public interface ITaskDetailPresenter extends IPresenter {

    void getData();

    Task getTask();

    void setTask(Task task);

    void setTaskId(String taskId);

    void toggleStatus();

    void toggleLock();

    void toggleStar();

    void toggleNotify();

    void exitTask();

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

    /**
     * The six-parameter copy, with no options for custom fields, folders or status.
     */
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
}
