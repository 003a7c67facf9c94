/*
 * Declares the task detail screen with custom controls: render calls for single parts of a Task, a
 * completion message given as a string resource id, updates for date and city control values, and
 * EventBus handlers for results other screens post. Its render and handler methods match
 * ITaskDetailView, with renderControls, updateDateValue and updateCityValue added.
 */
package com.lorbedor.presentation.ui.task.view;

import android.support.annotation.StringRes;

import com.lorbedor.data.model.local.Task;
import com.lorbedor.data.model.net.task.TaskCustomControl;
import com.lorbedor.presentation.ui.addressbook.event.ContactSelectResultEvent;
import com.lorbedor.presentation.ui.base.IBaseView;
import com.lorbedor.presentation.ui.share.event.ShareSuccessEvent;
import com.lorbedor.presentation.ui.task.event.EventLinkProjectSelected;
import com.lorbedor.presentation.ui.task.event.EventParentTaskSelected;
import com.lorbedor.presentation.ui.task.event.EventRichEditorResult;
import com.lorbedor.presentation.ui.task.event.EventSetTaskTag;
import com.lorbedor.presentation.ui.task.event.EventTaskDeleted;
import com.lorbedor.presentation.ui.task.event.EventTaskMemberChanged;
import com.lorbedor.presentation.ui.task.event.EventTaskModified;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;

/**
 * View contract for the task detail screen with custom controls: each render call redraws one part
 * of the task after it was loaded or changed.
 */
public interface INewTaskDetailView extends IBaseView {

    void showNoPermissionView();

    void renderTaskDetail(Task task);

    void renderTitle(Task task);

    void renderDescription(Task task);

    void renderChargeUser(Task task);

    void renderMembers(Task task);

    void renderLinkFolder(Task task);

    void renderLinkParentTask(Task task);

    void renderStatus(Task task);

    void renderStar(Task task);

    void renderNotify(Task task);

    void renderLock(Task task);

    void renderDeadline(Task task);

    void renderSubTasks(Task task);

    void showCompleteMsg(@StringRes int id);

    /**
     * The controls arrive as a whole list, while updateDateValue and updateCityValue below each
     * carry only a single new String value.
     */
    void renderControls(List<TaskCustomControl> customControls);

    void updateDateValue(String value);

    void updateCityValue(String value);

    @Subscribe
    void onEventDescriptionSubmit(EventRichEditorResult event);

    @Subscribe
    void onEventTaskMemberChanged(EventTaskMemberChanged event);

    @Subscribe
    void onEventParentTaskSelected(EventParentTaskSelected event);

    @Subscribe
    void onEventLinkProjectSelected(EventLinkProjectSelected event);

    @Subscribe
    void onContactSelectResultEvent(ContactSelectResultEvent event);

    @Subscribe
    void onEventTaskModified(EventTaskModified event);

    @Subscribe
    void onTaskTagChanged(EventSetTaskTag event);

    @Subscribe
    void onEventTaskDeleted(EventTaskDeleted event);

    /**
     * sticky = true makes EventBus deliver the last sticky ShareSuccessEvent at registration, so a
     * share finished before this screen registered still reaches it.
     */
    @Subscribe(sticky = true)
    void onShareSuccess(ShareSuccessEvent event);
}
