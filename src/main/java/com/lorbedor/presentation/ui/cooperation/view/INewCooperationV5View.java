/*
 * Declares the rendering callbacks of the cooperation cards. The schedule, task, post and
 * knowledge cards each have a data method and an error method, so each card can show its own
 * failure.
 */
package com.lorbedor.presentation.ui.cooperation.view;

import com.lorbedor.data.model.local.AppSetting;
import com.lorbedor.data.model.local.Company;
import com.lorbedor.data.model.local.CooperationModelCardData;
import com.lorbedor.data.model.local.Task;
import com.lorbedor.data.model.net.knowledge.Node;
import com.lorbedor.data.model.net.post.Post;
import com.lorbedor.data.model.net.schedule.ScheduleDateList;
import com.lorbedor.presentation.ui.base.IBaseView;

import java.util.List;

/**
 * View of the cooperation cards; each card has its data and its error state.
 */
public interface INewCooperationV5View extends IBaseView {

    void renderScheduleData(List<ScheduleDateList> scheduleDateLists);

    void renderScheduleError();

    void renderTaskData(List<Task> tasks);

    void renderTaskError();

    void refreshTaskData();

    /**
     * Carries the position and status that are also passed to
     * INewCooperationV5Presenter.toogleTaskStatus.
     */
    void toogleTaskStatusSucced(int position, int status);

    /**
     * Hands over the companies a new task can belong to, matching createTask's Company parameter.
     */
    void showAddTaskDialog(Company defaultCompany, List<Company> companies);

    void renderPostData(CooperationModelCardData<Post> postCardData);

    void renderPostError();

    void renderKnowledgeData(List<Node> nodeList);

    void renderKnowledgeError();

    void renderAppSetting(AppSetting appSetting);
}
