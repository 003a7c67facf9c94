/*
 * Declares a task's comment list, which loads more pages, counts comments, holds the task name and
 * members, and tells a registered listener when a comment is deleted. INewTaskDetailCheckListView
 * extends the nested listener, so a detail screen can be that listener.
 */
package com.lorbedor.presentation.ui.task.view;

import com.lorbedor.data.model.local.Contact;
import com.lorbedor.data.model.net.knowledge.Node;
import com.lorbedor.presentation.ui.base.IBaseLoadMoreView;
import com.lorbedor.presentation.ui.post.event.TaskReplyResultEvent;

import java.util.ArrayList;

import org.greenrobot.eventbus.Subscribe;

/**
 * View contract for a task's comment list.
 */
public interface ITaskCommentView extends IBaseLoadMoreView {

    /**
     * Registers the one party told through onTaskCommentDeleted after a comment is removed.
     */
    void setOnTaskCommentDeletedListener(OnTaskCommentDeletedListener onTaskCommentDeletedListener);

    @Subscribe
    void onSendTaskReplyResult(TaskReplyResultEvent taskReplyResultEvent);

    /**
     * The count comes with its task id, so the receiver can match it to the task it shows.
     */
    void renderCommentCount(String taskId, int totalCount);

    void setTaskName(String taskName);

    /**
     * Same signature as getUserRootExist in ITaskFileView; isExist is boxed and may be null, so
     * compare it with Boolean.TRUE.
     */
    void getUserRootExist(Boolean isExist, Node node);

    void setMembers(ArrayList<Contact> taskAllMembers);

    /**
     * Told after one of the listed comments has been deleted.
     */
    interface OnTaskCommentDeletedListener {

        void onTaskCommentDeleted();
    }
}
