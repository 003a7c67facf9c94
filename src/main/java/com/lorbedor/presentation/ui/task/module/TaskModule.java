/*
 * Supplies the task and project screen presenters to Dagger. Most methods take one or more
 * view-data objects as parameters (TaskViewData, CompanyViewData, DiscussionViewData,
 * GroupViewData, ContactViewData or KnowledgeViewData), which Dagger fills from bindings elsewhere
 * in the graph, and each returns a new presenter typed as its interface. Dagger matches both
 * parameters and results by type, so a method's name and parameter order do not change the wiring.
 * The method name does fix the name of the Factory class made for it, for example
 * provideNewTaskFilePresenter gives TaskModule_ProvideNewTaskFilePresenterFactory below. Each
 * interface may be bound only once in the graph, and the factory throws NullPointerException if a
 * method returns null.
 */
package com.lorbedor.presentation.ui.task.module;

import com.lorbedor.data.scope.PerActivity;
import com.lorbedor.domain.viewdata.company.CompanyViewData;
import com.lorbedor.domain.viewdata.contact.ContactViewData;
import com.lorbedor.domain.viewdata.discussion.DiscussionViewData;
import com.lorbedor.domain.viewdata.group.GroupViewData;
import com.lorbedor.domain.viewdata.knowledge.KnowledgeViewData;
import com.lorbedor.domain.viewdata.task.TaskViewData;
import com.lorbedor.presentation.ui.task.presenter.ColleagueTaskListPresenter;
import com.lorbedor.presentation.ui.task.presenter.CommonProjectPresenter;
import com.lorbedor.presentation.ui.task.presenter.CreateProjectPresenter;
import com.lorbedor.presentation.ui.task.presenter.CreateTemplateProjectPresenter;
import com.lorbedor.presentation.ui.task.presenter.IAddTaskTagPresenter;
import com.lorbedor.presentation.ui.task.presenter.IAssociatedControlsPresenter;
import com.lorbedor.presentation.ui.task.presenter.IColleagueTaskListPresenter;
import com.lorbedor.presentation.ui.task.presenter.ICommonProjectPresenter;
import com.lorbedor.presentation.ui.task.presenter.ICreateProjectPresenter;
import com.lorbedor.presentation.ui.task.presenter.ICreateTemplateProjectPresenter;
import com.lorbedor.presentation.ui.task.presenter.ILinkFilePresenter;
import com.lorbedor.presentation.ui.task.presenter.ILinkProjectListPresenter;
import com.lorbedor.presentation.ui.task.presenter.IModifyStagePresenter;
import com.lorbedor.presentation.ui.task.presenter.INewAddProjectPresenter;
import com.lorbedor.presentation.ui.task.presenter.INewProjectBoardSettingPresenter;
import com.lorbedor.presentation.ui.task.presenter.INewTaskDetailCheckListPresenter;
import com.lorbedor.presentation.ui.task.presenter.INewTaskDetailPresenter;
import com.lorbedor.presentation.ui.task.presenter.INewTaskFilePresenter;
import com.lorbedor.presentation.ui.task.presenter.IPresenterFilterChargePresenter;
import com.lorbedor.presentation.ui.task.presenter.IProjectBoardSettingPresenter;
import com.lorbedor.presentation.ui.task.presenter.IProjectCommentsFragmentPresenter;
import com.lorbedor.presentation.ui.task.presenter.IProjectConfigPresenter;
import com.lorbedor.presentation.ui.task.presenter.IProjectCustomConfigPresenter;
import com.lorbedor.presentation.ui.task.presenter.IProjectDetailInfoPresenter;
import com.lorbedor.presentation.ui.task.presenter.IProjectFilePresenter;
import com.lorbedor.presentation.ui.task.presenter.IProjectFilterPresenter;
import com.lorbedor.presentation.ui.task.presenter.IProjectFolderSettingPresenter;
import com.lorbedor.presentation.ui.task.presenter.IProjectHomePresenter;
import com.lorbedor.presentation.ui.task.presenter.IProjectLogsFragmentPresenter;
import com.lorbedor.presentation.ui.task.presenter.IProjectMainPresenter;
import com.lorbedor.presentation.ui.task.presenter.IProjectMemberPresenter;
import com.lorbedor.presentation.ui.task.presenter.IProjectMoreSettingPresenter;
import com.lorbedor.presentation.ui.task.presenter.IProjectOfCompanyPresenter;
import com.lorbedor.presentation.ui.task.presenter.IProjectOpennessPresenter;
import com.lorbedor.presentation.ui.task.presenter.IProjectTaskListPresenter;
import com.lorbedor.presentation.ui.task.presenter.IProjectTaskListSearchPresenter;
import com.lorbedor.presentation.ui.task.presenter.IProjectTasksStageViewPresenter;
import com.lorbedor.presentation.ui.task.presenter.IProjectTemplateListPresenter;
import com.lorbedor.presentation.ui.task.presenter.ISelectAreaPresenter;
import com.lorbedor.presentation.ui.task.presenter.ISelectWorkingMemberActivityPresenter;
import com.lorbedor.presentation.ui.task.presenter.ISelectWorkingMemberPresenter;
import com.lorbedor.presentation.ui.task.presenter.IShareTaskListPresenter;
import com.lorbedor.presentation.ui.task.presenter.IStarTaskListPresenter;
import com.lorbedor.presentation.ui.task.presenter.ISubordinatePresenter;
import com.lorbedor.presentation.ui.task.presenter.ITaskCommentEditPresenter;
import com.lorbedor.presentation.ui.task.presenter.ITaskCommentPresenter;
import com.lorbedor.presentation.ui.task.presenter.ITaskControlInputPresenter;
import com.lorbedor.presentation.ui.task.presenter.ITaskCreatePresenter;
import com.lorbedor.presentation.ui.task.presenter.ITaskFilterPresenter;
import com.lorbedor.presentation.ui.task.presenter.ITaskFilterTagPresenter;
import com.lorbedor.presentation.ui.task.presenter.ITaskGanttChartPresenter;
import com.lorbedor.presentation.ui.task.presenter.ITaskListPresenter;
import com.lorbedor.presentation.ui.task.presenter.ITaskLogPresenter;
import com.lorbedor.presentation.ui.task.presenter.ITaskMemberPresenter;
import com.lorbedor.presentation.ui.task.presenter.ITaskParentListPresenter;
import com.lorbedor.presentation.ui.task.presenter.ITaskPresenter;
import com.lorbedor.presentation.ui.task.presenter.ITaskStructurePresenter;
import com.lorbedor.presentation.ui.task.presenter.IUnlinkedTasksPresenter;
import com.lorbedor.presentation.ui.task.presenter.LinkProjectListPresenter;
import com.lorbedor.presentation.ui.task.presenter.ModifyStagePresenter;
import com.lorbedor.presentation.ui.task.presenter.NewAddProjectPresenter;
import com.lorbedor.presentation.ui.task.presenter.NewProjectBoardSettingPresenter;
import com.lorbedor.presentation.ui.task.presenter.NewTaskDetailCheckListPresenter;
import com.lorbedor.presentation.ui.task.presenter.NewTaskDetailPresenter;
import com.lorbedor.presentation.ui.task.presenter.NewTaskFilePresenter;
import com.lorbedor.presentation.ui.task.presenter.ProjectBoardSettingPresenter;
import com.lorbedor.presentation.ui.task.presenter.ProjectCommentsFragmentPresenter;
import com.lorbedor.presentation.ui.task.presenter.ProjectConfigPresenter;
import com.lorbedor.presentation.ui.task.presenter.ProjectCustomConfigPresenter;
import com.lorbedor.presentation.ui.task.presenter.ProjectDetailInfoPresenter;
import com.lorbedor.presentation.ui.task.presenter.ProjectFilterChargePresenter;
import com.lorbedor.presentation.ui.task.presenter.ProjectFolderSettingPresenter;
import com.lorbedor.presentation.ui.task.presenter.ProjectLogsFragmentPresenter;
import com.lorbedor.presentation.ui.task.presenter.ProjectMainPresenter;
import com.lorbedor.presentation.ui.task.presenter.ProjectMemberPresenter;
import com.lorbedor.presentation.ui.task.presenter.ProjectMoreSettingPresenter;
import com.lorbedor.presentation.ui.task.presenter.ProjectOfCompanyPresenter;
import com.lorbedor.presentation.ui.task.presenter.ProjectOpennessPresenter;
import com.lorbedor.presentation.ui.task.presenter.ProjectTaskListPresenter;
import com.lorbedor.presentation.ui.task.presenter.ProjectTasksStageViewPresenter;
import com.lorbedor.presentation.ui.task.presenter.ProjectTemplateListPresenter;
import com.lorbedor.presentation.ui.task.presenter.SelectAreaPresenter;
import com.lorbedor.presentation.ui.task.presenter.SelectWorkingMemberActivityPresenter;
import com.lorbedor.presentation.ui.task.presenter.SelectWorkingMemberPresenter;
import com.lorbedor.presentation.ui.task.presenter.ShareTaskListPresenter;
import com.lorbedor.presentation.ui.task.presenter.StarTaskListPresenter;
import com.lorbedor.presentation.ui.task.presenter.SubordinateTaskPresenter;
import com.lorbedor.presentation.ui.task.presenter.TaskCommentEditPresenter;
import com.lorbedor.presentation.ui.task.presenter.TaskCommentPresenter;
import com.lorbedor.presentation.ui.task.presenter.TaskControlInputPresenter;
import com.lorbedor.presentation.ui.task.presenter.TaskCreatePresenter;
import com.lorbedor.presentation.ui.task.presenter.TaskFilterPresenter;
import com.lorbedor.presentation.ui.task.presenter.TaskFilterTagPresenter;
import com.lorbedor.presentation.ui.task.presenter.TaskGanttChartPresenter;
import com.lorbedor.presentation.ui.task.presenter.TaskListPresenter;
import com.lorbedor.presentation.ui.task.presenter.TaskLogPresenter;
import com.lorbedor.presentation.ui.task.presenter.TaskMemberPresenter;
import com.lorbedor.presentation.ui.task.presenter.TaskParentListPresenter;
import com.lorbedor.presentation.ui.task.presenter.TaskPresenter;
import com.lorbedor.presentation.ui.task.presenter.TaskStructurePresenter;
import com.lorbedor.presentation.ui.task.presenter.UnlinkedTasksPresenter;
import com.lorbedor.presentation.ui.task.presenter.impl.AddTaskTagPresenter;
import com.lorbedor.presentation.ui.task.presenter.impl.AssociatedControlsPresenter;
import com.lorbedor.presentation.ui.task.presenter.impl.LinkFilePresenter;
import com.lorbedor.presentation.ui.task.presenter.impl.ProjectFilePresenter;
import com.lorbedor.presentation.ui.task.presenter.impl.ProjectFilterPresenter;
import com.lorbedor.presentation.ui.task.presenter.impl.ProjectHomePresenter;
import com.lorbedor.presentation.ui.task.presenter.impl.ProjectTaskListSearchPresenter;

import dagger.Module;
import dagger.Provides;

/**
 * Dagger module that binds each task and project screen presenter interface to its concrete class.
 * The select-area presenter is left unscoped, so every SelectAreaFragment gets its own instance.
 */
@Module
public class TaskModule {
    /**
     * Company data comes before task data, both in the parameter list and in the constructor call.
     * Dagger fills parameters by type, so reordering the parameters alone changes nothing;
     * reordering the constructor arguments does.
     */
    @Provides
    @PerActivity
    ITaskPresenter provideTaskPresenter(CompanyViewData companyViewData, TaskViewData taskViewData) {
        return new TaskPresenter<>(companyViewData, taskViewData);
    }

    /**
     * Needs only TaskViewData. Adding a dependency means adding a parameter here and to the
     * constructor; the factory class for this method then gains a matching Provider field.
     */
    @Provides
    @PerActivity
    ITaskListPresenter provideTaskListPresenter(TaskViewData taskViewData) {
        return new TaskListPresenter<>(taskViewData);
    }

    @Provides
    @PerActivity
    ICreateProjectPresenter provideCreateProjectPresenter(TaskViewData taskViewData, CompanyViewData companyViewData) {
        return new CreateProjectPresenter<>(taskViewData, companyViewData);
    }

    /**
     * Built from task data alone. Every request for IProjectOfCompanyPresenter inside the same
     * activity-scoped component gets this one instance.
     */
    @Provides
    @PerActivity
    IProjectOfCompanyPresenter provideProjectOfCompanyPresenter(TaskViewData taskViewData) {
        return new ProjectOfCompanyPresenter<>(taskViewData);
    }

    /**
     * Receives both task and company data, task first, matching the order the ProjectMainPresenter
     * constructor takes them in.
     */
    @Provides
    @PerActivity
    IProjectMainPresenter provideProjectMainPresenter(TaskViewData taskViewData, CompanyViewData companyViewData) {
        return new ProjectMainPresenter<>(taskViewData, companyViewData);
    }

    @Provides
    @PerActivity
    ICommonProjectPresenter provideCommonProjectPresenter(TaskViewData taskViewData) {
        return new CommonProjectPresenter<>(taskViewData);
    }

    /**
     * The only binding in this module that uses GroupViewData, and it gets no TaskViewData at all.
     */
    @Provides
    @PerActivity
    IProjectOpennessPresenter provideProjectOpennessPresenter(GroupViewData groupViewData) {
        return new ProjectOpennessPresenter<>(groupViewData);
    }

    /**
     * Task data then company data. Swapping the two constructor arguments would only compile if
     * the constructor declared them in the other order.
     */
    @Provides
    @PerActivity
    IProjectMoreSettingPresenter provideProjectMoreSettingPresenter(TaskViewData taskViewData, CompanyViewData companyViewData) {
        return new ProjectMoreSettingPresenter<>(taskViewData, companyViewData);
    }

    /**
     * One of three presenters here that get DiscussionViewData next to TaskViewData. Its factory
     * class, shown below, asks both providers for a value on each get.
     */
    @Provides
    @PerActivity
    IProjectCommentsFragmentPresenter provideProjectCommentsFragmentPresenter(TaskViewData taskViewData, DiscussionViewData discussionViewData) {
        return new ProjectCommentsFragmentPresenter<>(taskViewData, discussionViewData);
    }

    /**
     * Depends only on TaskViewData and is shared for the lifetime of the activity-scoped
     * component.
     */
    @Provides
    @PerActivity
    IProjectLogsFragmentPresenter provideProjectLogsFragmentPresenter(TaskViewData taskViewData) {
        return new ProjectLogsFragmentPresenter<>(taskViewData);
    }

    /**
     * Dagger binds this by its return type, IProjectBoardSettingPresenter. The method name speaks
     * of a stage setting, but it only shapes the factory class name.
     */
    @Provides
    @PerActivity
    IProjectBoardSettingPresenter provideProjectStageSettingPresenter(TaskViewData taskViewData) {
        return new ProjectBoardSettingPresenter<>(taskViewData);
    }

    /**
     * Discussion data comes second, after task data, the same order as the project comments
     * presenter above.
     */
    @Provides
    @PerActivity
    ITaskCommentPresenter provideTaskCommentPresenter(TaskViewData taskViewData, DiscussionViewData discussionViewData) {
        return new TaskCommentPresenter<>(taskViewData, discussionViewData);
    }

    /**
     * One TaskViewData dependency; every ITaskLogPresenter request in the same scope returns this
     * instance.
     */
    @Provides
    @PerActivity
    ITaskLogPresenter provideTaskLogPresenter(TaskViewData taskViewData) {
        return new TaskLogPresenter<>(taskViewData);
    }

    /**
     * The factory class for this method, TaskModule_ProvideNewTaskFilePresenterFactory, passes it
     * fresh provider values each time it is asked.
     */
    @Provides
    @PerActivity
    INewTaskFilePresenter provideNewTaskFilePresenter(TaskViewData taskViewData, DiscussionViewData discussionViewData) {
        return new NewTaskFilePresenter<>(taskViewData, discussionViewData);
    }

    /**
     * Task member presenter built from task data only, held once per activity-scoped component.
     */
    @Provides
    @PerActivity
    ITaskMemberPresenter provideTaskMemberPresenter(TaskViewData taskViewData) {
        return new TaskMemberPresenter<>(taskViewData);
    }

    /**
     * Project member presenter with the same single dependency and scope as the task member one
     * above it.
     */
    @Provides
    @PerActivity
    IProjectMemberPresenter provideProjectMemberPresenter(TaskViewData taskViewData) {
        return new ProjectMemberPresenter<>(taskViewData);
    }

    /**
     * Gets task and company data, in that order, and is scoped like the rest of this module.
     */
    @Provides
    @PerActivity
    ITaskCreatePresenter provideTaskCreatePresenter(TaskViewData taskViewData, CompanyViewData companyViewData) {
        return new TaskCreatePresenter<>(taskViewData, companyViewData);
    }

    /**
     * Like provideTaskPresenter, this takes company data before task data, in the order the
     * constructor declares them.
     */
    @Provides
    @PerActivity
    ITaskFilterPresenter provideTaskFilterPresenter(CompanyViewData companyViewData, TaskViewData taskViewData) {
        return new TaskFilterPresenter<>(companyViewData, taskViewData);
    }

    /**
     * Single TaskViewData dependency, one shared instance per activity scope.
     */
    @Provides
    @PerActivity
    ITaskParentListPresenter provideTaskParentListPresenter(TaskViewData taskViewData) {
        return new TaskParentListPresenter<>(taskViewData);
    }

    /**
     * Bound by its return type, ILinkProjectListPresenter, to LinkProjectListPresenter, whatever
     * the method name says.
     */
    @Provides
    @PerActivity
    ILinkProjectListPresenter provideLinkFolderListPresenter(TaskViewData taskViewData) {
        return new LinkProjectListPresenter<>(taskViewData);
    }

    /**
     * Built from task data only and reused within the activity scope.
     */
    @Provides
    @PerActivity
    IShareTaskListPresenter provideShareTaskListPresenter(TaskViewData taskViewData) {
        return new ShareTaskListPresenter<>(taskViewData);
    }

    /**
     * The return type is IUnlinkedTasksPresenter. Dagger uses it, not the method name, to find
     * this binding.
     */
    @Provides
    @PerActivity
    IUnlinkedTasksPresenter provideUnlinkedTaskPresenter(TaskViewData taskViewData) {
        return new UnlinkedTasksPresenter<>(taskViewData);
    }

    /**
     * The factory class for this method is shown below; it calls this method again on each get.
     */
    @Provides
    @PerActivity
    IProjectFolderSettingPresenter provideProjectFolderSettingPresenter(TaskViewData taskViewData) {
        return new ProjectFolderSettingPresenter<>(taskViewData);
    }

    /**
     * One TaskViewData dependency, scoped to the activity.
     */
    @Provides
    @PerActivity
    IStarTaskListPresenter provideStarTaskListPresenter(TaskViewData taskViewData) {
        return new StarTaskListPresenter<>(taskViewData);
    }

    /**
     * Same shape as the starred-task binding above: task data in, one instance per activity scope.
     */
    @Provides
    @PerActivity
    IColleagueTaskListPresenter provideColleagueTaskListPresenter(TaskViewData taskViewData) {
        return new ColleagueTaskListPresenter<>(taskViewData);
    }

    /**
     * The only binding here that uses ContactViewData. It is passed second, after task data.
     */
    @Provides
    @PerActivity
    ISelectWorkingMemberPresenter provideSelectWorkingMemberPresenter(TaskViewData taskViewData, ContactViewData contactViewData) {
        return new SelectWorkingMemberPresenter<>(taskViewData, contactViewData);
    }

    /**
     * Takes company data only and no TaskViewData, unlike ISelectWorkingMemberPresenter just
     * above.
     */
    @Provides
    @PerActivity
    ISelectWorkingMemberActivityPresenter provideSelectWorkingMemberActivityPresenter(CompanyViewData companyViewData) {
        return new SelectWorkingMemberActivityPresenter<>(companyViewData);
    }

    /**
     * The implementation comes from the presenter.impl package. Its factory class is shown below.
     */
    @Provides
    @PerActivity
    IProjectFilePresenter provideProjectFilePresenter(TaskViewData taskViewData) {
        return new ProjectFilePresenter<>(taskViewData);
    }

    /**
     * One of seven bindings whose implementation lives in presenter.impl, built from task data
     * alone.
     */
    @Provides
    @PerActivity
    IAddTaskTagPresenter provideAddTaskTagPresenter(TaskViewData taskViewData) {
        return new AddTaskTagPresenter<>(taskViewData);
    }

    /**
     * Task data only, one instance per activity scope.
     */
    @Provides
    @PerActivity
    ITaskFilterTagPresenter provideTaskFilterTagPresenter(TaskViewData taskViewData) {
        return new TaskFilterTagPresenter<>(taskViewData);
    }

    /**
     * The parameters list task data first, yet the constructor receives company data first. This
     * works because Dagger supplies the parameters by type. It is also the only construction here
     * written without the diamond.
     */
    @Provides
    @PerActivity
    IProjectHomePresenter provideProjectHomePresenter(TaskViewData taskViewData, CompanyViewData companyViewData) {
        return new ProjectHomePresenter(companyViewData, taskViewData);
    }

    /**
     * The implementation is from presenter.impl. The factory class for this method, shown below,
     * fetches TaskViewData afresh on every get.
     */
    @Provides
    @PerActivity
    IProjectFilterPresenter provideProjectFilterPresenter(TaskViewData taskViewData) {
        return new ProjectFilterPresenter<>(taskViewData);
    }

    /**
     * Takes no parameters, so nothing from the graph is needed to build it. The scope still limits
     * it to one instance per activity component.
     */
    @Provides
    @PerActivity
    ITaskCommentEditPresenter provideTaskCommentEditPresenter() {
        return new TaskCommentEditPresenter<>();
    }

    /**
     * Task data only. Dagger keys the binding on IProjectConfigPresenter, so the method's spelling
     * does not matter to it.
     */
    @Provides
    @PerActivity
    IProjectConfigPresenter provideProkectConfigPresenter(TaskViewData taskViewData) {
        return new ProjectConfigPresenter<>(taskViewData);
    }

    /**
     * Single TaskViewData dependency, shared within the activity scope.
     */
    @Provides
    @PerActivity
    INewAddProjectPresenter provideNewAddProjectPresenter(TaskViewData taskViewData) {
        return new NewAddProjectPresenter<>(taskViewData);
    }

    /**
     * Task data only, one instance per activity scope.
     */
    @Provides
    @PerActivity
    IProjectTemplateListPresenter provideProjectTemplateListPresenter(TaskViewData taskViewData) {
        return new ProjectTemplateListPresenter<>(taskViewData);
    }

    /**
     * Task data then company data, mirroring provideCreateProjectPresenter.
     */
    @Provides
    @PerActivity
    ICreateTemplateProjectPresenter provideCreateTemplateProjectPresenter(TaskViewData taskViewData, CompanyViewData companyViewData) {
        return new CreateTemplateProjectPresenter<>(taskViewData, companyViewData);
    }

    /**
     * Built from task data and reused for every request in the same scoped component.
     */
    @Provides
    @PerActivity
    ITaskControlInputPresenter provideTaskControlInputPresenter(TaskViewData taskViewData) {
        return new TaskControlInputPresenter<>(taskViewData);
    }

    /**
     * Each injection of ISelectAreaPresenter triggers a new call here. State kept in one instance
     * is therefore not seen by another, even within the same activity.
     */
    @Provides
    ISelectAreaPresenter provideSelectAreaPresenter(TaskViewData taskViewData) {
        return new SelectAreaPresenter<>(taskViewData);
    }

    /**
     * Takes three data sources, more than any other binding here: task, company and knowledge
     * data, in constructor order.
     */
    @Provides
    @PerActivity
    INewTaskDetailCheckListPresenter provideNewTaskDetailCheckListPresenter(TaskViewData taskViewData, CompanyViewData companyViewData, KnowledgeViewData knowledgeViewData) {
        return new NewTaskDetailCheckListPresenter<>(taskViewData, companyViewData, knowledgeViewData);
    }

    /**
     * Task data only, scoped per activity.
     */
    @Provides
    @PerActivity
    ITaskStructurePresenter provideTaskStructurePresenter(TaskViewData taskViewData) {
        return new TaskStructurePresenter<>(taskViewData);
    }

    /**
     * One TaskViewData dependency, built once per activity-scoped component.
     */
    @Provides
    @PerActivity
    IModifyStagePresenter provideModifyStagePresenter(TaskViewData taskViewData) {
        return new ModifyStagePresenter<>(taskViewData);
    }

    /**
     * Dagger binds this by IProjectCustomConfigPresenter; the method name plays no part in the
     * lookup.
     */
    @Provides
    @PerActivity
    IProjectCustomConfigPresenter proviceProjectCustomConfigPresenter(TaskViewData taskViewData) {
        return new ProjectCustomConfigPresenter<>(taskViewData);
    }

    /**
     * Task data only, one shared instance per activity scope.
     */
    @Provides
    @PerActivity
    ITaskGanttChartPresenter provideTaskGanttChartPresenter(TaskViewData taskViewData) {
        return new TaskGanttChartPresenter<>(taskViewData);
    }

    /**
     * Single TaskViewData dependency, scoped to the activity.
     */
    @Provides
    @PerActivity
    IProjectTaskListPresenter provideProjectTaskListPresenter(TaskViewData taskViewData) {
        return new ProjectTaskListPresenter<>(taskViewData);
    }

    /**
     * Task data only; every request inside one scoped component gets the same instance.
     */
    @Provides
    @PerActivity
    IProjectTasksStageViewPresenter provideProjectTasksStageViewPresenter(TaskViewData taskViewData) {
        return new ProjectTasksStageViewPresenter<>(taskViewData);
    }

    /**
     * The factory class for this method is shown below.
     */
    @Provides
    @PerActivity
    IProjectDetailInfoPresenter provideProjectDetailInfoPresenter(TaskViewData taskViewData) {
        return new ProjectDetailInfoPresenter<>(taskViewData);
    }

    /**
     * ISubordinatePresenter is bound to SubordinateTaskPresenter, given task data then company
     * data.
     */
    @Provides
    @PerActivity
    ISubordinatePresenter provideSubordinatePresenter(TaskViewData taskViewData, CompanyViewData companyViewData) {
        return new SubordinateTaskPresenter<>(taskViewData, companyViewData);
    }

    /**
     * The implementation is from presenter.impl and needs only task data.
     */
    @Provides
    @PerActivity
    IAssociatedControlsPresenter providerAssociatedControlsPresenter(TaskViewData taskViewData) {
        return new AssociatedControlsPresenter<>(taskViewData);
    }

    /**
     * Knowledge data comes first in both the parameter list and the constructor call, and task
     * data second.
     */
    @Provides
    @PerActivity
    ILinkFilePresenter providerLinkFilePresenter(KnowledgeViewData knowledgeViewData, TaskViewData taskViewData) {
        return new LinkFilePresenter<>(knowledgeViewData, taskViewData);
    }

    /**
     * IPresenterFilterChargePresenter is bound to ProjectFilterChargePresenter. Dagger matches on
     * the return type only.
     */
    @Provides
    @PerActivity
    IPresenterFilterChargePresenter providerPresenterFilterChargePresenter(TaskViewData taskViewData) {
        return new ProjectFilterChargePresenter<>(taskViewData);
    }

    /**
     * The implementation is from presenter.impl and is built from task data.
     */
    @Provides
    @PerActivity
    IProjectTaskListSearchPresenter providerProjectTaskListSearchPresenter(TaskViewData taskViewData) {
        return new ProjectTaskListSearchPresenter<>(taskViewData);
    }

    /**
     * A separate binding from IProjectBoardSettingPresenter above. The two coexist because their
     * return types differ.
     */
    @Provides
    @PerActivity
    INewProjectBoardSettingPresenter providerNewProjectBoardSettingPresenter(TaskViewData taskViewData) {
        return new NewProjectBoardSettingPresenter<>(taskViewData);
    }

    /**
     * Task data then company data, the same pair and order as provideTaskCreatePresenter.
     */
    @Provides
    @PerActivity
    INewTaskDetailPresenter provideNewTaskDetailPresenter(TaskViewData taskViewData, CompanyViewData companyViewData) {
        return new NewTaskDetailPresenter<>(taskViewData, companyViewData);
    }
}
