/*
 * Dagger component for the task and project screens. It declares one inject overload per activity
 * or fragment, and each fills that object's injected fields from TaskModule, ViewDataModule,
 * KnowledgeModule and whatever ApplicationComponent exposes. A screen obtains a TaskComponent and
 * calls inject(this) before reading injected fields. For the screens with a members injector
 * above, inject delegates to that injector, which fills the base class fields first and mPresenter
 * last.
 */
package com.lorbedor.presentation.ui.task.component;

import com.lorbedor.data.scope.PerActivity;
import com.lorbedor.domain.common.di.module.ViewDataModule;
import com.lorbedor.presentation.common.di.componet.ApplicationComponent;
import com.lorbedor.presentation.ui.knowledge.module.KnowledgeModule;
import com.lorbedor.presentation.ui.task.AddTaskTagActivity;
import com.lorbedor.presentation.ui.task.AssociatedControlsActivity;
import com.lorbedor.presentation.ui.task.ColleagueTaskListActivity;
import com.lorbedor.presentation.ui.task.CommonProjectActivity;
import com.lorbedor.presentation.ui.task.CreateEmptyTemplateProjectActivity;
import com.lorbedor.presentation.ui.task.CreateProjectActivity;
import com.lorbedor.presentation.ui.task.CreateTemplateProjectActivity;
import com.lorbedor.presentation.ui.task.LinkFileActivity;
import com.lorbedor.presentation.ui.task.LinkProjectListActivity;
import com.lorbedor.presentation.ui.task.NewAddProjectActivity;
import com.lorbedor.presentation.ui.task.NewProjectBoardSettingActivity;
import com.lorbedor.presentation.ui.task.NewTaskDetailCheckListActivity;
import com.lorbedor.presentation.ui.task.ProjectBoardSettingActivity;
import com.lorbedor.presentation.ui.task.ProjectCommentsFragment;
import com.lorbedor.presentation.ui.task.ProjectConfigActivity;
import com.lorbedor.presentation.ui.task.ProjectCustomConfigActivity;
import com.lorbedor.presentation.ui.task.ProjectDetailInfoActivity;
import com.lorbedor.presentation.ui.task.ProjectFileFragment;
import com.lorbedor.presentation.ui.task.ProjectFilterChargerFragment;
import com.lorbedor.presentation.ui.task.ProjectFilterFragment;
import com.lorbedor.presentation.ui.task.ProjectFilterTagFragment;
import com.lorbedor.presentation.ui.task.ProjectFolderSettingActivity;
import com.lorbedor.presentation.ui.task.ProjectHomeFragment;
import com.lorbedor.presentation.ui.task.ProjectLogsFragment;
import com.lorbedor.presentation.ui.task.ProjectMainFragment;
import com.lorbedor.presentation.ui.task.ProjectMemberActivity;
import com.lorbedor.presentation.ui.task.ProjectMoreSettingActivity;
import com.lorbedor.presentation.ui.task.ProjectOfCompanyFragment;
import com.lorbedor.presentation.ui.task.ProjectOpennessActivity;
import com.lorbedor.presentation.ui.task.ProjectTaskListActivity;
import com.lorbedor.presentation.ui.task.ProjectTaskListSearchActivity;
import com.lorbedor.presentation.ui.task.ProjectTaskStageViewActivity;
import com.lorbedor.presentation.ui.task.ProjectTemplatesListFragment;
import com.lorbedor.presentation.ui.task.RecentlyFragment;
import com.lorbedor.presentation.ui.task.SelectAreaFragment;
import com.lorbedor.presentation.ui.task.SelectWorkingMemberActivity;
import com.lorbedor.presentation.ui.task.SelectWorkingMemberFragment;
import com.lorbedor.presentation.ui.task.ShareTaskListActivity;
import com.lorbedor.presentation.ui.task.StarTaskListActivity;
import com.lorbedor.presentation.ui.task.SubordinateTaskActivity;
import com.lorbedor.presentation.ui.task.TaskActivity;
import com.lorbedor.presentation.ui.task.TaskCommentEditActivity;
import com.lorbedor.presentation.ui.task.TaskCommentFragment;
import com.lorbedor.presentation.ui.task.TaskControlInputActivity;
import com.lorbedor.presentation.ui.task.TaskCreateActivity;
import com.lorbedor.presentation.ui.task.TaskFileFragment;
import com.lorbedor.presentation.ui.task.TaskFilterFragment;
import com.lorbedor.presentation.ui.task.TaskFilterTagFragment;
import com.lorbedor.presentation.ui.task.TaskGanttChartActivity;
import com.lorbedor.presentation.ui.task.TaskListFragment;
import com.lorbedor.presentation.ui.task.TaskLogFragment;
import com.lorbedor.presentation.ui.task.TaskMemberActivity;
import com.lorbedor.presentation.ui.task.TaskParentListActivity;
import com.lorbedor.presentation.ui.task.TaskStructureActivity;
import com.lorbedor.presentation.ui.task.UnLinkedTaskActivity;
import com.lorbedor.presentation.ui.task.module.TaskModule;
import com.lorbedor.presentation.ui.task.widget.ModifyStageActivity;
import com.lorbedor.presentation.ui.task.widget.NewProjectFilterFragment;

import dagger.Component;

/**
 * Bindings carrying the same PerActivity scope are created once per TaskComponent instance and
 * shared by everything that instance injects, so building a new component gives new instances. The
 * ApplicationComponent dependency must be supplied when the component is built, and only bindings
 * it exposes through its own methods are visible here.
 */
@PerActivity
@Component(dependencies = ApplicationComponent.class, modules = {TaskModule.class, ViewDataModule.class, KnowledgeModule.class})
public interface TaskComponent {
    // Dagger picks the overload by the argument's compile-time type and injects members of that
    // type and its supertypes only. A subclass passed here would get none of the fields it
    // declares itself.
    void inject(TaskActivity taskActivity);

    // Goes through TaskListFragment_MembersInjector: BaseFragmentV2 fields first, then mPresenter
    // from the ITaskListPresenter binding.
    void inject(TaskListFragment taskListFragment);

    void inject(CreateProjectActivity createProjectActivity);

    void inject(ProjectOfCompanyFragment projectOfCompanyFragment);

    void inject(ProjectMainFragment projectMainFragment);

    void inject(CommonProjectActivity commonProjectActivity);

    void inject(ProjectOpennessActivity projectOpennessActivity);

    void inject(ProjectMoreSettingActivity projectMoreSettingActivity);

    // Only the parameter type matters to Dagger. This name and the later ones called activity have
    // no effect on which injector runs.
    void inject(ProjectCommentsFragment commonTaskDetailTabFragment);

    void inject(ProjectLogsFragment projectLogsFragment);

    void inject(ProjectBoardSettingActivity projectBoardSettingActivity);

    void inject(TaskCommentFragment taskCommentFragment);

    // TaskLogFragment and TaskFileFragment share BaseTaskDetailTabFragment with different type
    // arguments, TaskLogVM and DiscussionAttachmentVM. Each therefore has its own supertype
    // injector for that parameterised base.
    void inject(TaskLogFragment taskLogFragment);

    void inject(TaskFileFragment taskFileFragment);

    void inject(TaskMemberActivity taskMemberActivity);

    void inject(ProjectMemberActivity projectMemberActivity);

    // TaskCreateActivity_MembersInjector fills the BaseActivityV2 fields, then mPresenter from the
    // ITaskCreatePresenter binding. mPresenter keeps its prior value until this runs.
    void inject(TaskCreateActivity taskCreateActivity);

    void inject(TaskFilterFragment taskFilterFragment);

    // Inherited fields here come from the BaseLoadMoreActivity<TaskVM> injector, not from a
    // BaseActivityV2 injector held by the activity's own injector.
    void inject(TaskParentListActivity taskParentListActivity);

    void inject(LinkProjectListActivity linkProjectListActivity);

    void inject(ShareTaskListActivity shareTaskListActivity);

    void inject(UnLinkedTaskActivity unLinkedTaskActivity);

    void inject(ProjectFolderSettingActivity projectFolderSettingActivity);

    void inject(StarTaskListActivity starTaskListActivity);

    void inject(ColleagueTaskListActivity colleagueTaskListActivity);

    void inject(SelectWorkingMemberFragment selectWorkingMemberFragment);

    void inject(SelectWorkingMemberActivity selectWorkingMemberActivity);

    void inject(ProjectFileFragment projectFileFragment);

    void inject(AddTaskTagActivity addTaskTagActivity);

    // Like TaskFilterFragment, this fragment's injector first fills BaseFragmentV2 fields, then
    // its own presenter from ITaskFilterTagPresenter.
    void inject(TaskFilterTagFragment taskFilterTagFragment);

    void inject(ProjectFilterTagFragment projectFilterTagFragment);

    void inject(ProjectHomeFragment projectHomeFragment);

    void inject(ProjectFilterFragment projectFilterFragment);

    // Classes from the widget package are injected by this component too. The package does not
    // change which modules or scope serve them.
    void inject(NewProjectFilterFragment newProjectFilterFragment);

    void inject(TaskCommentEditActivity taskCommentEditActivity);

    void inject(ProjectConfigActivity projectConfigActivity);

    void inject(NewAddProjectActivity newAddProjectActivity);

    void inject(ProjectTemplatesListFragment projectTemplatesListFragment);

    void inject(CreateTemplateProjectActivity createTemplateProjectActivity);

    void inject(CreateEmptyTemplateProjectActivity createEmptyTemplateProjectActivity);

    void inject(TaskControlInputActivity taskControlInputActivity);

    void inject(SelectAreaFragment selectAreaFragment);

    void inject(NewTaskDetailCheckListActivity newTaskDetailCheckListActivity);

    void inject(TaskStructureActivity taskStructureActivity);

    void inject(ModifyStageActivity modifyStageActivity);

    void inject(ProjectCustomConfigActivity projectCustomConfigActivity);

    // TaskGanttChartActivity_MembersInjector sets mPresenter from the ITaskGanttChartPresenter
    // binding after the BaseActivityV2 fields.
    void inject(TaskGanttChartActivity taskGanttChartActivity);

    void inject(ProjectTaskListActivity projectTaskListActivity);

    void inject(ProjectTaskStageViewActivity projectTaskStageViewActivity);

    void inject(ProjectDetailInfoActivity projectDetailInfoActivity);

    void inject(SubordinateTaskActivity activity);

    void inject(AssociatedControlsActivity activity);

    void inject(RecentlyFragment activity);

    void inject(LinkFileActivity activity);

    void inject(ProjectFilterChargerFragment activity);

    void inject(ProjectTaskListSearchActivity activity);

    // A new screen needs its own overload taking its exact class. Two methods with the same
    // parameter type would clash and fail to compile.
    void inject(NewProjectBoardSettingActivity activity);
}
