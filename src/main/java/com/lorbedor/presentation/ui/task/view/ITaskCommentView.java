package com.lorbedor.presentation.ui.task.view;

import ?? OnTaskCommentDeletedListener;
import com.lorbedor.data.model.local.Contact;
import com.lorbedor.data.model.local.worksheet.SummaryRole;
import com.lorbedor.data.model.local.worksheet.WorkSheetMember;
import com.lorbedor.data.model.net.knowledge.Node;
import com.lorbedor.data.model.net.worksheet.WorkSheetDetail;
import com.lorbedor.presentation.ui.base.IBaseLoadMoreView;
import com.lorbedor.presentation.ui.post.event.TaskReplyResultEvent;

import java.util.ArrayList;

/**
 * View contract for the work sheet comment file screen.
 */
public interface ITaskCommentView extends IBaseLoadMoreView {

    void onTaskCommentDeleted();

    void renderWorkSheetDetail(WorkSheetDetail workSheetDetail);

    void editBtnResult(Boolean success, String value);

    void updateRowNameResult(Boolean success, String value);

    void renderDescResult(Boolean success, String value);

    void renderChargerResult(Boolean success);

    void renderSummaryRole(ArrayList<SummaryRole> summaryRoles);

    void renderMembers(SummaryRole summaryRole, WorkSheetMember workSheetMember);

    void updateNameSuccess(String name);

    void setOnTaskCommentDeletedListener(OnTaskCommentDeletedListener onTaskCommentDeletedListener);

    void onSendTaskReplyResult(TaskReplyResultEvent taskReplyResultEvent);

    void renderCommentCount(String taskId, int totalCount);

    void setTaskName(String taskName);

    void getUserRootExist(Boolean isExist, Node node);

    void setMembers(ArrayList<Contact> taskAllMembers);

     refresh();
}
