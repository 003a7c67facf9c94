/*
 * Contract for the presenter behind a task detail screen that also manages check lists. It covers
 * loading the task, toggling its flags, editing its fields and links, copying, deleting or leaving
 * it, check lists and their items, custom and relevance controls, attachments, and start, end and
 * actual start times. setTask and setTaskId give the presenter its subject. The can... methods let
 * the view ask before offering each action.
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

public interface INewTaskDetailCheckListPresenter extends IPresenter {
    void getData();

    Task getTask();

    void setTask(Task task);

    void setTaskId(String taskId);

    void getCheckDetailList();

    void toggleStatus();

    void toggleStatusWithSub();

    void toggleLock();

    void toggleStar();

    void toggleNotify();

    void exitTask();

    void deleteTask(boolean deleteSubTasks);

    void apply();

    void editDescription(String description);

    void editTitle(String title);

    void editCharger(Contact charger);

    void editDeadline(@NonNull String time, boolean isOverlayFeeClass);

    void toggleSubTaskStatus(Task task);

    void addSubTask(String taskName);

    void editLinkFolder(Project project);

    void editLinkParentTask(Task task);

    /**
     * The nine parameters shared with the next overload appear in the same order, so callers can
     * switch between the two by adding or dropping copyStatus.
     */
    void copyTask(String name, boolean description, boolean attachments, boolean subTask, boolean charger, boolean date, boolean custom, boolean copyFolder, String folderId);

    /**
     * Identical to the shorter overload plus a trailing copyStatus flag.
     */
    void copyTask(String name, boolean description, boolean attachments, boolean subTask, boolean charger, boolean date, boolean custom, boolean copyFolder, String folderId, boolean copyStatus);

    void getIdForItemConvertTask(String projectId);

    void addCheckItems(String id, String checkItems);

    void addCheckDetail(String title, String description, int level);

    void updateCompleteTime(String time);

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

    boolean canEditAttachments();

    boolean canCopy();

    boolean canDelete();

    boolean canExit();

    boolean hasPermission();

    /**
     * Takes both the list position and the check detail id, so the caller has to keep the two
     * referring to the same entry.
     */
    void removeCheckDetailList(final int position, String checkDetailId);

    void updateCheckItemStatus(String itemId, boolean status);

    void updateCheckItemName(String itemId, String name);

    void updateCheckName(String itemId, String name);

    void removeCheckItem(String id);

    void updateCheckItemIndex(String checkId, String fromId, String toId);

    void getProjectDetailByFolderId(String folderId);

    /**
     * updateRelevanceControlValue below takes the same four arguments, so only the method name
     * decides which kind of control is updated.
     */
    void updateControlValue(String id, TaskCustomControl taskCustomControl, String selectId, boolean isDate);

    void updateRelevanceControlValue(String id, TaskCustomControl taskCustomControl, String selectId, boolean isDate);

    /**
     * Unlike the two methods above, this one takes a value string in addition to selectId and has
     * no date flag.
     */
    void updateCityControlValue(String id, TaskCustomControl taskCustomControl, String value, String selectId);

    /**
     * Unlike the void loaders here, this hands the company list back as an Observable for the
     * caller to subscribe to.
     */
    Observable<List<Company>> getCompanies();

    void getCustomControls();

    boolean canEditRelevance();

    void getNodeDetail(String id);

    void getTaskAttachments();

    boolean canEditCheckDetailList();

    /**
     * Both times are passed as strings together with an all-day flag and a taskIssend string.
     */
    void updateStartEndTime(String taskId, String startTimeStr, String endTimeStr, boolean isAllDay, String taskIssend);

    void updateTaskActualStartTime(String id, boolean updateActualStartTime);
}
