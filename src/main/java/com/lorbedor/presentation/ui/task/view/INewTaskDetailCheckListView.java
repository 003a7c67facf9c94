/*
 * Declares what a task detail screen with checklists, custom controls and attachments must offer:
 * calls that redraw one part of a Task, calls that open a dialog or another page, callbacks for
 * checklist and checklist item changes, and EventBus handlers for results posted by other screens.
 * It also extends the comment deletion listener of ITaskCommentView, so one implementation acts
 * both as this view and as the party told when a comment is deleted. Change callbacks report their
 * outcome to the view as a boxed Boolean success, a result object or a Throwable.
 */
package com.lorbedor.presentation.ui.task.view;

import com.lorbedor.data.model.local.Task;
import com.lorbedor.data.model.net.knowledge.Node;
import com.lorbedor.data.model.net.task.AddCheckItemList;
import com.lorbedor.data.model.net.task.CheckDetailList;
import com.lorbedor.data.model.net.task.ItemConvertTaskData;
import com.lorbedor.data.model.net.task.ProjectDetail;
import com.lorbedor.data.model.net.task.TaskCustomControl;
import com.lorbedor.data.model.net.task.TaskpreviewImagesModel;
import com.lorbedor.data.model.net.task.UpdateTaskStartEndTimeData;
import com.lorbedor.presentation.ui.addressbook.event.ContactSelectResultEvent;
import com.lorbedor.presentation.ui.base.IBaseView;
import com.lorbedor.presentation.ui.file.event.FileSelectResultEvent;
import com.lorbedor.presentation.ui.image.event.ImageSelectResultEvent;
import com.lorbedor.presentation.ui.knowledge.event.NodeSelectResultEvent;
import com.lorbedor.presentation.ui.post.event.SelectKnowledgeAndImageEvent;
import com.lorbedor.presentation.ui.share.event.ShareSuccessEvent;
import com.lorbedor.presentation.ui.task.event.EventLinkProjectSelected;
import com.lorbedor.presentation.ui.task.event.EventParentTaskSelected;
import com.lorbedor.presentation.ui.task.event.EventRichEditorResult;
import com.lorbedor.presentation.ui.task.event.EventSetTaskTag;
import com.lorbedor.presentation.ui.task.event.EventTaskDeleted;
import com.lorbedor.presentation.ui.task.event.EventTaskMemberChanged;
import com.lorbedor.presentation.ui.task.event.EventTaskModified;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;

/**
 * View contract for the task detail screen with checklists and custom controls.
 */
public interface INewTaskDetailCheckListView extends IBaseView, ITaskCommentView.OnTaskCommentDeletedListener {

    void renderMoreAttachments(ArrayList<TaskpreviewImagesModel> models);

    void previewNode(Node node);

    /**
     * Receives the flag and both times together, the same three values that showErrDialog below
     * takes when a change is rejected.
     */
    void updateTime(boolean isUpdateStart, String startTime, String endTime);

    /**
     * Gets the UpdateTaskStartEndTimeData that came back plus the new start and end times and the
     * same flag as updateTime, so the dialog has the whole attempted change at hand.
     */
    void showErrDialog(UpdateTaskStartEndTimeData updateTaskStartEndTimeData, String newStartTime, String newEndTime, boolean isUpdateStart);

    void hideRefresh();

    void renderTaskDetail(Task task);

    void rendetTopProjectView(Task task);

    void renderSubTaskNum(Task task);

    void showNoPermissionView();

    void showQueryingError(String errorMsg);

    /**
     * Has the same signature as the inherited OnTaskCommentDeletedListener method, so Java treats
     * the two as one method and a single implementation satisfies both types.
     */
    void onTaskCommentDeleted();

    void showTitleInputDialog();

    void showSubTaskTitleInputDialog();

    void gotoCharUserSelectPage();

    void gotoFolderPage();

    void gotoParentTaskPage();

    void gotoDescriptionEditPage();

    void showTaskCopyDialog();

    void showDeadlinePickDialog();

    void showCustomDeadlinePickDialog();

    void showDeleteDialog();

    void showNewDeleteDialog();

    void showExitDialog();

    void gotoLinkFolderPage();

    void gotoLinkParentPage();

    void gotoMembersPage();

    void renderChargeUser(Task task);

    void renderLinkFolder(Task task);

    void renderLinkParentTask(Task task);

    void renderTitle(Task task);

    void renderDescription(Task task);

    void renderMembers(Task task);

    void renderCompleteTime(Task task);

    void renderStatus(Task task);

    void showFinishTaskAnimation();

    void renderStar(Task task);

    void renderStartTime(Task task);

    void renderDeadline(Task task);

    void renderSubTasks(Task task);

    void setAddSubTaskSuccess(boolean success);

    void updateErrorValue();

    void renderLock(Task task);

    void renderNotify(Task task);

    @Subscribe
    void onEventDescriptionSubmit(EventRichEditorResult eventRichEditorResult);

    @Subscribe
    void onEventTaskMemberChanged(EventTaskMemberChanged eventTaskMemberChanged);

    @Subscribe
    void onEventParentTaskSelected(EventParentTaskSelected eventParentTaskSelected);

    @Subscribe
    void onEventLinkProjectSelected(EventLinkProjectSelected eventLinkProjectSelected);

    @Subscribe
    void onContactSelectResultEvent(ContactSelectResultEvent contactSelectResultEvent);

    @Subscribe
    void onEventTaskModified(EventTaskModified eventTaskModified);

    void showErrorMsg(Throwable throwable, int id);

    void showCompleteMsg(int id);

    @Subscribe
    void onTaskTagChanged(EventSetTaskTag event);

    @Subscribe
    void onEventTaskDeleted(EventTaskDeleted event);

    @Subscribe
    void onSelectImageAndKnowledgeResult(SelectKnowledgeAndImageEvent event);

    @Subscribe
    void onSelectImageResult(ImageSelectResultEvent event);

    @Subscribe
    void onSelectKnowledgeResult(NodeSelectResultEvent event);

    @Subscribe
    void onSelectLocalFileResult(FileSelectResultEvent event);

    /**
     * With sticky = true, EventBus also hands over the last ShareSuccessEvent posted as sticky
     * when the subscriber registers, even if it was posted before registration.
     */
    @Subscribe(sticky = true)
    void onShareSuccess(ShareSuccessEvent event);

    void renderControls(List<TaskCustomControl> customControlBases);

    void updateDateValue(String value);

    void updateRelevanceDateValue(String data, boolean isRemove);

    void updateActualStartTime(Task task);

    void updateCityValue(String value);

    /**
     * Takes the same arguments as addCheckDetailAfter below, so the two differ only in how the
     * implementation places the list relative to position.
     */
    void addCheckDetail(CheckDetailList detailList, int position);

    void deleteCheckDetailList(int position);

    void addCheckDetailAfter(CheckDetailList detailList, int position);

    void renderCheckDetailList(ArrayList<CheckDetailList> checkDetailLists);

    /**
     * success is a boxed Boolean and may be null; unboxing null throws NullPointerException, so
     * compare it with Boolean.TRUE rather than using it as a condition directly.
     */
    void updateCheckDetailName(String name, Boolean success);

    void addCheckItems(AddCheckItemList addCheckItemList);

    void updateCheckItenName(String name, Boolean success);

    /**
     * Mixes a boxed success, which may be null, with a primitive status, which cannot be.
     */
    void updateCheckItemStatus(Boolean success, boolean status);

    void removeCheckItem(Boolean success);

    void updateCheckItemIndex(Boolean success);

    void renderProjectDetail(ProjectDetail projectDetail);

    void itemConvertTask(ItemConvertTaskData itemConvertTaskData);

    void postTaskStructureRefresh(Throwable throwable);
}
