/*
 * Builds the object graph that puts presenters into the fields of the task and project screens and
 * keeps it for the life of one component instance. Builder.build supplies default modules and
 * requires an ApplicationComponent. initialize and then initialize1 fill every provider and
 * injector field in dependency order: repository and data-source factories read from the
 * application component, these feed view-data providers, and those feed presenter providers. Each
 * inject overload hands its screen to a members injector, which asks a presenter provider for an
 * instance. Most providers cache their first result, so screens injected from one component share
 * one TaskViewData and, for most screen types, one presenter.
 */
package com.lorbedor.presentation.ui.task.component;

import com.lorbedor.data.cache.source.chat.IChatDataSource;
import com.lorbedor.data.cache.source.company.ICompanyDataSource;
import com.lorbedor.data.cache.source.contact.IContactDataSource;
import com.lorbedor.data.cache.source.group.IGroupDataSource;
import com.lorbedor.data.cache.source.knowledge.IDownloadUploadDataSource;
import com.lorbedor.data.model.global.GlobalEntity;
import com.lorbedor.data.repository.company.ICompanyRepository;
import com.lorbedor.data.repository.contact.IContactRepository;
import com.lorbedor.data.repository.discussion.IDiscussionRepository;
import com.lorbedor.data.repository.group.IGroupRepository;
import com.lorbedor.data.repository.knowledge.IKnowledgeRepository;
import com.lorbedor.data.repository.task.ITaskRepository;
import com.lorbedor.domain.common.di.module.ViewDataModule;
import com.lorbedor.domain.common.di.module.ViewDataModule_ProvideCompanyRViewDataFactory;
import com.lorbedor.domain.common.di.module.ViewDataModule_ProvideDiscussionViewDataFactory;
import com.lorbedor.domain.common.di.module.ViewDataModule_ProvideKnowledgeViewDataFactory;
import com.lorbedor.domain.common.di.module.ViewDataModule_ProvideTaskViewDataFactory;
import com.lorbedor.domain.viewdata.company.CompanyViewData;
import com.lorbedor.domain.viewdata.contact.ContactViewData;
import com.lorbedor.domain.viewdata.contact.ContactViewData_Factory;
import com.lorbedor.domain.viewdata.discussion.DiscussionViewData;
import com.lorbedor.domain.viewdata.group.GroupViewData;
import com.lorbedor.domain.viewdata.group.GroupViewData_Factory;
import com.lorbedor.domain.viewdata.knowledge.KnowledgeViewData;
import com.lorbedor.domain.viewdata.task.TaskViewData;
import com.lorbedor.presentation.common.di.componet.ApplicationComponent;
import com.lorbedor.presentation.ui.knowledge.module.KnowledgeModule;
import com.lorbedor.presentation.ui.task.AddTaskTagActivity;
import com.lorbedor.presentation.ui.task.AddTaskTagActivity_MembersInjector;
import com.lorbedor.presentation.ui.task.AssociatedControlsActivity;
import com.lorbedor.presentation.ui.task.AssociatedControlsActivity_MembersInjector;
import com.lorbedor.presentation.ui.task.ColleagueTaskListActivity;
import com.lorbedor.presentation.ui.task.ColleagueTaskListActivity_MembersInjector;
import com.lorbedor.presentation.ui.task.CommonProjectActivity;
import com.lorbedor.presentation.ui.task.CommonProjectActivity_MembersInjector;
import com.lorbedor.presentation.ui.task.CreateEmptyTemplateProjectActivity;
import com.lorbedor.presentation.ui.task.CreateEmptyTemplateProjectActivity_MembersInjector;
import com.lorbedor.presentation.ui.task.CreateProjectActivity;
import com.lorbedor.presentation.ui.task.CreateProjectActivity_MembersInjector;
import com.lorbedor.presentation.ui.task.CreateTemplateProjectActivity;
import com.lorbedor.presentation.ui.task.CreateTemplateProjectActivity_MembersInjector;
import com.lorbedor.presentation.ui.task.LinkFileActivity;
import com.lorbedor.presentation.ui.task.LinkFileActivity_MembersInjector;
import com.lorbedor.presentation.ui.task.LinkProjectListActivity;
import com.lorbedor.presentation.ui.task.LinkProjectListActivity_MembersInjector;
import com.lorbedor.presentation.ui.task.NewAddProjectActivity;
import com.lorbedor.presentation.ui.task.NewAddProjectActivity_MembersInjector;
import com.lorbedor.presentation.ui.task.NewProjectBoardSettingActivity;
import com.lorbedor.presentation.ui.task.NewProjectBoardSettingActivity_MembersInjector;
import com.lorbedor.presentation.ui.task.NewTaskDetailCheckListActivity;
import com.lorbedor.presentation.ui.task.NewTaskDetailCheckListActivity_MembersInjector;
import com.lorbedor.presentation.ui.task.ProjectBoardSettingActivity;
import com.lorbedor.presentation.ui.task.ProjectBoardSettingActivity_MembersInjector;
import com.lorbedor.presentation.ui.task.ProjectCommentsFragment;
import com.lorbedor.presentation.ui.task.ProjectCommentsFragment_MembersInjector;
import com.lorbedor.presentation.ui.task.ProjectConfigActivity;
import com.lorbedor.presentation.ui.task.ProjectConfigActivity_MembersInjector;
import com.lorbedor.presentation.ui.task.ProjectCustomConfigActivity;
import com.lorbedor.presentation.ui.task.ProjectCustomConfigActivity_MembersInjector;
import com.lorbedor.presentation.ui.task.ProjectDetailInfoActivity;
import com.lorbedor.presentation.ui.task.ProjectDetailInfoActivity_MembersInjector;
import com.lorbedor.presentation.ui.task.ProjectFileFragment;
import com.lorbedor.presentation.ui.task.ProjectFileFragment_MembersInjector;
import com.lorbedor.presentation.ui.task.ProjectFilterChargerFragment;
import com.lorbedor.presentation.ui.task.ProjectFilterChargerFragment_MembersInjector;
import com.lorbedor.presentation.ui.task.ProjectFilterFragment;
import com.lorbedor.presentation.ui.task.ProjectFilterFragment_MembersInjector;
import com.lorbedor.presentation.ui.task.ProjectFilterTagFragment;
import com.lorbedor.presentation.ui.task.ProjectFilterTagFragment_MembersInjector;
import com.lorbedor.presentation.ui.task.ProjectFolderSettingActivity;
import com.lorbedor.presentation.ui.task.ProjectFolderSettingActivity_MembersInjector;
import com.lorbedor.presentation.ui.task.ProjectHomeFragment;
import com.lorbedor.presentation.ui.task.ProjectHomeFragment_MembersInjector;
import com.lorbedor.presentation.ui.task.ProjectLogsFragment;
import com.lorbedor.presentation.ui.task.ProjectLogsFragment_MembersInjector;
import com.lorbedor.presentation.ui.task.ProjectMainFragment;
import com.lorbedor.presentation.ui.task.ProjectMainFragment_MembersInjector;
import com.lorbedor.presentation.ui.task.ProjectMemberActivity;
import com.lorbedor.presentation.ui.task.ProjectMemberActivity_MembersInjector;
import com.lorbedor.presentation.ui.task.ProjectMoreSettingActivity;
import com.lorbedor.presentation.ui.task.ProjectMoreSettingActivity_MembersInjector;
import com.lorbedor.presentation.ui.task.ProjectOfCompanyFragment;
import com.lorbedor.presentation.ui.task.ProjectOfCompanyFragment_MembersInjector;
import com.lorbedor.presentation.ui.task.ProjectOpennessActivity;
import com.lorbedor.presentation.ui.task.ProjectOpennessActivity_MembersInjector;
import com.lorbedor.presentation.ui.task.ProjectTaskListActivity;
import com.lorbedor.presentation.ui.task.ProjectTaskListActivity_MembersInjector;
import com.lorbedor.presentation.ui.task.ProjectTaskListSearchActivity;
import com.lorbedor.presentation.ui.task.ProjectTaskListSearchActivity_MembersInjector;
import com.lorbedor.presentation.ui.task.ProjectTaskStageViewActivity;
import com.lorbedor.presentation.ui.task.ProjectTaskStageViewActivity_MembersInjector;
import com.lorbedor.presentation.ui.task.ProjectTemplatesListFragment;
import com.lorbedor.presentation.ui.task.ProjectTemplatesListFragment_MembersInjector;
import com.lorbedor.presentation.ui.task.RecentlyFragment;
import com.lorbedor.presentation.ui.task.RecentlyFragment_MembersInjector;
import com.lorbedor.presentation.ui.task.SelectAreaFragment;
import com.lorbedor.presentation.ui.task.SelectAreaFragment_MembersInjector;
import com.lorbedor.presentation.ui.task.SelectWorkingMemberActivity;
import com.lorbedor.presentation.ui.task.SelectWorkingMemberActivity_MembersInjector;
import com.lorbedor.presentation.ui.task.SelectWorkingMemberFragment;
import com.lorbedor.presentation.ui.task.SelectWorkingMemberFragment_MembersInjector;
import com.lorbedor.presentation.ui.task.ShareTaskListActivity;
import com.lorbedor.presentation.ui.task.ShareTaskListActivity_MembersInjector;
import com.lorbedor.presentation.ui.task.StarTaskListActivity;
import com.lorbedor.presentation.ui.task.StarTaskListActivity_MembersInjector;
import com.lorbedor.presentation.ui.task.SubordinateTaskActivity;
import com.lorbedor.presentation.ui.task.SubordinateTaskActivity_MembersInjector;
import com.lorbedor.presentation.ui.task.TaskActivity;
import com.lorbedor.presentation.ui.task.TaskActivity_MembersInjector;
import com.lorbedor.presentation.ui.task.TaskCommentEditActivity;
import com.lorbedor.presentation.ui.task.TaskCommentEditActivity_MembersInjector;
import com.lorbedor.presentation.ui.task.TaskCommentFragment;
import com.lorbedor.presentation.ui.task.TaskCommentFragment_MembersInjector;
import com.lorbedor.presentation.ui.task.TaskControlInputActivity;
import com.lorbedor.presentation.ui.task.TaskControlInputActivity_MembersInjector;
import com.lorbedor.presentation.ui.task.TaskCreateActivity;
import com.lorbedor.presentation.ui.task.TaskCreateActivity_MembersInjector;
import com.lorbedor.presentation.ui.task.TaskFileFragment;
import com.lorbedor.presentation.ui.task.TaskFileFragment_MembersInjector;
import com.lorbedor.presentation.ui.task.TaskFilterFragment;
import com.lorbedor.presentation.ui.task.TaskFilterFragment_MembersInjector;
import com.lorbedor.presentation.ui.task.TaskFilterTagFragment;
import com.lorbedor.presentation.ui.task.TaskFilterTagFragment_MembersInjector;
import com.lorbedor.presentation.ui.task.TaskGanttChartActivity;
import com.lorbedor.presentation.ui.task.TaskGanttChartActivity_MembersInjector;
import com.lorbedor.presentation.ui.task.TaskListFragment;
import com.lorbedor.presentation.ui.task.TaskListFragment_MembersInjector;
import com.lorbedor.presentation.ui.task.TaskLogFragment;
import com.lorbedor.presentation.ui.task.TaskLogFragment_MembersInjector;
import com.lorbedor.presentation.ui.task.TaskMemberActivity;
import com.lorbedor.presentation.ui.task.TaskMemberActivity_MembersInjector;
import com.lorbedor.presentation.ui.task.TaskParentListActivity;
import com.lorbedor.presentation.ui.task.TaskParentListActivity_MembersInjector;
import com.lorbedor.presentation.ui.task.TaskStructureActivity;
import com.lorbedor.presentation.ui.task.TaskStructureActivity_MembersInjector;
import com.lorbedor.presentation.ui.task.UnLinkedTaskActivity;
import com.lorbedor.presentation.ui.task.UnLinkedTaskActivity_MembersInjector;
import com.lorbedor.presentation.ui.task.module.TaskModule;
import com.lorbedor.presentation.ui.task.module.TaskModule_ProviceProjectCustomConfigPresenterFactory;
import com.lorbedor.presentation.ui.task.module.TaskModule_ProvideAddTaskTagPresenterFactory;
import com.lorbedor.presentation.ui.task.module.TaskModule_ProvideColleagueTaskListPresenterFactory;
import com.lorbedor.presentation.ui.task.module.TaskModule_ProvideCommonProjectPresenterFactory;
import com.lorbedor.presentation.ui.task.module.TaskModule_ProvideCreateProjectPresenterFactory;
import com.lorbedor.presentation.ui.task.module.TaskModule_ProvideCreateTemplateProjectPresenterFactory;
import com.lorbedor.presentation.ui.task.module.TaskModule_ProvideLinkFolderListPresenterFactory;
import com.lorbedor.presentation.ui.task.module.TaskModule_ProvideModifyStagePresenterFactory;
import com.lorbedor.presentation.ui.task.module.TaskModule_ProvideNewAddProjectPresenterFactory;
import com.lorbedor.presentation.ui.task.module.TaskModule_ProvideNewTaskDetailCheckListPresenterFactory;
import com.lorbedor.presentation.ui.task.module.TaskModule_ProvideNewTaskFilePresenterFactory;
import com.lorbedor.presentation.ui.task.module.TaskModule_ProvideProjectCommentsFragmentPresenterFactory;
import com.lorbedor.presentation.ui.task.module.TaskModule_ProvideProjectDetailInfoPresenterFactory;
import com.lorbedor.presentation.ui.task.module.TaskModule_ProvideProjectFilePresenterFactory;
import com.lorbedor.presentation.ui.task.module.TaskModule_ProvideProjectFilterPresenterFactory;
import com.lorbedor.presentation.ui.task.module.TaskModule_ProvideProjectFolderSettingPresenterFactory;
import com.lorbedor.presentation.ui.task.module.TaskModule_ProvideProjectHomePresenterFactory;
import com.lorbedor.presentation.ui.task.module.TaskModule_ProvideProjectLogsFragmentPresenterFactory;
import com.lorbedor.presentation.ui.task.module.TaskModule_ProvideProjectMainPresenterFactory;
import com.lorbedor.presentation.ui.task.module.TaskModule_ProvideProjectMemberPresenterFactory;
import com.lorbedor.presentation.ui.task.module.TaskModule_ProvideProjectMoreSettingPresenterFactory;
import com.lorbedor.presentation.ui.task.module.TaskModule_ProvideProjectOfCompanyPresenterFactory;
import com.lorbedor.presentation.ui.task.module.TaskModule_ProvideProjectOpennessPresenterFactory;
import com.lorbedor.presentation.ui.task.module.TaskModule_ProvideProjectStageSettingPresenterFactory;
import com.lorbedor.presentation.ui.task.module.TaskModule_ProvideProjectTaskListPresenterFactory;
import com.lorbedor.presentation.ui.task.module.TaskModule_ProvideProjectTasksStageViewPresenterFactory;
import com.lorbedor.presentation.ui.task.module.TaskModule_ProvideProjectTemplateListPresenterFactory;
import com.lorbedor.presentation.ui.task.module.TaskModule_ProvideProkectConfigPresenterFactory;
import com.lorbedor.presentation.ui.task.module.TaskModule_ProvideSelectAreaPresenterFactory;
import com.lorbedor.presentation.ui.task.module.TaskModule_ProvideSelectWorkingMemberActivityPresenterFactory;
import com.lorbedor.presentation.ui.task.module.TaskModule_ProvideSelectWorkingMemberPresenterFactory;
import com.lorbedor.presentation.ui.task.module.TaskModule_ProvideShareTaskListPresenterFactory;
import com.lorbedor.presentation.ui.task.module.TaskModule_ProvideStarTaskListPresenterFactory;
import com.lorbedor.presentation.ui.task.module.TaskModule_ProvideSubordinatePresenterFactory;
import com.lorbedor.presentation.ui.task.module.TaskModule_ProvideTaskCommentEditPresenterFactory;
import com.lorbedor.presentation.ui.task.module.TaskModule_ProvideTaskCommentPresenterFactory;
import com.lorbedor.presentation.ui.task.module.TaskModule_ProvideTaskControlInputPresenterFactory;
import com.lorbedor.presentation.ui.task.module.TaskModule_ProvideTaskCreatePresenterFactory;
import com.lorbedor.presentation.ui.task.module.TaskModule_ProvideTaskFilterPresenterFactory;
import com.lorbedor.presentation.ui.task.module.TaskModule_ProvideTaskFilterTagPresenterFactory;
import com.lorbedor.presentation.ui.task.module.TaskModule_ProvideTaskGanttChartPresenterFactory;
import com.lorbedor.presentation.ui.task.module.TaskModule_ProvideTaskListPresenterFactory;
import com.lorbedor.presentation.ui.task.module.TaskModule_ProvideTaskLogPresenterFactory;
import com.lorbedor.presentation.ui.task.module.TaskModule_ProvideTaskMemberPresenterFactory;
import com.lorbedor.presentation.ui.task.module.TaskModule_ProvideTaskParentListPresenterFactory;
import com.lorbedor.presentation.ui.task.module.TaskModule_ProvideTaskPresenterFactory;
import com.lorbedor.presentation.ui.task.module.TaskModule_ProvideTaskStructurePresenterFactory;
import com.lorbedor.presentation.ui.task.module.TaskModule_ProvideUnlinkedTaskPresenterFactory;
import com.lorbedor.presentation.ui.task.module.TaskModule_ProviderAssociatedControlsPresenterFactory;
import com.lorbedor.presentation.ui.task.module.TaskModule_ProviderLinkFilePresenterFactory;
import com.lorbedor.presentation.ui.task.module.TaskModule_ProviderNewProjectBoardSettingPresenterFactory;
import com.lorbedor.presentation.ui.task.module.TaskModule_ProviderPresenterFilterChargePresenterFactory;
import com.lorbedor.presentation.ui.task.module.TaskModule_ProviderProjectTaskListSearchPresenterFactory;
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
import com.lorbedor.presentation.ui.task.widget.ModifyStageActivity;
import com.lorbedor.presentation.ui.task.widget.ModifyStageActivity_MembersInjector;
import com.lorbedor.presentation.ui.task.widget.NewProjectFilterFragment;
import com.lorbedor.presentation.ui.task.widget.NewProjectFilterFragment_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.ScopedProvider;

import javax.inject.Provider;

public final class DaggerTaskComponent implements TaskComponent {
  /**
   * Provider fields that read from the application component keep no instance here; each get()
   * calls the component method again, and the result is only fetched when a caching provider
   * downstream builds for the first time.
   */
  private Provider<ICompanyDataSource> companyDataSourceProvider;
  private Provider<ICompanyRepository> companyRepositoryProvider;
  /**
   * Cached CompanyViewData built from companyDataSourceProvider and companyRepositoryProvider;
   * several presenters take it as input, such as the task, create-project, project-main,
   * task-create and subordinate presenters, so they all see the same object.
   */
  private Provider<CompanyViewData> provideCompanyRViewDataProvider;
  /**
   * The task repository reaches presenters only through provideTaskViewDataProvider; no presenter
   * provider takes it directly.
   */
  private Provider<ITaskRepository> taskRepositoryProvider;
  private Provider<IDiscussionRepository> discussionRepositoryProvider;
  /**
   * GlobalEntity feeds two cached view-data providers, TaskViewData and KnowledgeViewData; each
   * one asks the application component for it separately when it is first built.
   */
  private Provider<GlobalEntity> globalEntityProvider;
  /**
   * Cached TaskViewData, the shared input of every presenter provider in this class except the
   * project-openness, select-working-member-activity and task-comment-edit presenters, so state
   * held in it is visible across those screens for as long as this component lives.
   */
  private Provider<TaskViewData> provideTaskViewDataProvider;
  /**
   * Presenter providers in this class come in pairs with a MembersInjector field; the injector
   * reads from its provider each time inject is called, and the provider decides whether that
   * returns a cached or a new presenter.
   */
  private Provider<ITaskPresenter> provideTaskPresenterProvider;
  /**
   * Members injector fields are typed to one screen class; each one writes that screen's
   * injectable fields and keeps no per-screen state, so one injector serves every instance of that
   * screen.
   */
  private MembersInjector<TaskActivity> taskActivityMembersInjector;
  private Provider<ITaskListPresenter> provideTaskListPresenterProvider;
  private MembersInjector<TaskListFragment> taskListFragmentMembersInjector;
  private Provider<ICreateProjectPresenter> provideCreateProjectPresenterProvider;
  private MembersInjector<CreateProjectActivity> createProjectActivityMembersInjector;
  private Provider<IProjectOfCompanyPresenter> provideProjectOfCompanyPresenterProvider;
  private MembersInjector<ProjectOfCompanyFragment> projectOfCompanyFragmentMembersInjector;
  private Provider<IProjectMainPresenter> provideProjectMainPresenterProvider;
  private MembersInjector<ProjectMainFragment> projectMainFragmentMembersInjector;
  private Provider<ICommonProjectPresenter> provideCommonProjectPresenterProvider;
  private MembersInjector<CommonProjectActivity> commonProjectActivityMembersInjector;
  private Provider<IGroupRepository> groupRepositoryProvider;
  private Provider<IGroupDataSource> groupDataSourceProvider;
  private Provider<IChatDataSource> chatDataSourceProvider;
  /**
   * Not wrapped in a caching provider: each get() constructs a new GroupViewData. Its only reader
   * is the cached project-openness presenter provider, so in practice one is built per component
   * when that presenter is first requested.
   */
  private Provider<GroupViewData> groupViewDataProvider;
  private Provider<IProjectOpennessPresenter> provideProjectOpennessPresenterProvider;
  private MembersInjector<ProjectOpennessActivity> projectOpennessActivityMembersInjector;
  private Provider<IProjectMoreSettingPresenter> provideProjectMoreSettingPresenterProvider;
  private MembersInjector<ProjectMoreSettingActivity> projectMoreSettingActivityMembersInjector;
  /**
   * Cached DiscussionViewData built from the discussion repository alone; it is shared by the
   * project-comments, task-comment and new-task-file presenters.
   */
  private Provider<DiscussionViewData> provideDiscussionViewDataProvider;
  private Provider<IProjectCommentsFragmentPresenter> provideProjectCommentsFragmentPresenterProvider;
  private MembersInjector<ProjectCommentsFragment> projectCommentsFragmentMembersInjector;
  private Provider<IProjectLogsFragmentPresenter> provideProjectLogsFragmentPresenterProvider;
  private MembersInjector<ProjectLogsFragment> projectLogsFragmentMembersInjector;
  private Provider<IProjectBoardSettingPresenter> provideProjectStageSettingPresenterProvider;
  private MembersInjector<ProjectBoardSettingActivity> projectBoardSettingActivityMembersInjector;
  private Provider<ITaskCommentPresenter> provideTaskCommentPresenterProvider;
  private MembersInjector<TaskCommentFragment> taskCommentFragmentMembersInjector;
  private Provider<ITaskLogPresenter> provideTaskLogPresenterProvider;
  private MembersInjector<TaskLogFragment> taskLogFragmentMembersInjector;
  private Provider<INewTaskFilePresenter> provideNewTaskFilePresenterProvider;
  private MembersInjector<TaskFileFragment> taskFileFragmentMembersInjector;
  private Provider<ITaskMemberPresenter> provideTaskMemberPresenterProvider;
  private MembersInjector<TaskMemberActivity> taskMemberActivityMembersInjector;
  /**
   * Task members and project members have separate presenter providers even though both take only
   * TaskViewData, so the two screens never share a presenter object.
   */
  private Provider<IProjectMemberPresenter> provideProjectMemberPresenterProvider;
  private MembersInjector<ProjectMemberActivity> projectMemberActivityMembersInjector;
  private Provider<ITaskCreatePresenter> provideTaskCreatePresenterProvider;
  private MembersInjector<TaskCreateActivity> taskCreateActivityMembersInjector;
  private Provider<ITaskFilterPresenter> provideTaskFilterPresenterProvider;
  private MembersInjector<TaskFilterFragment> taskFilterFragmentMembersInjector;
  private Provider<ITaskParentListPresenter> provideTaskParentListPresenterProvider;
  private MembersInjector<TaskParentListActivity> taskParentListActivityMembersInjector;
  /**
   * The field name says link folder list while the type and injector are for
   * LinkProjectListActivity; the two are paired in initialize.
   */
  private Provider<ILinkProjectListPresenter> provideLinkFolderListPresenterProvider;
  private MembersInjector<LinkProjectListActivity> linkProjectListActivityMembersInjector;
  private Provider<IShareTaskListPresenter> provideShareTaskListPresenterProvider;
  private MembersInjector<ShareTaskListActivity> shareTaskListActivityMembersInjector;
  private Provider<IUnlinkedTasksPresenter> provideUnlinkedTaskPresenterProvider;
  private MembersInjector<UnLinkedTaskActivity> unLinkedTaskActivityMembersInjector;
  private Provider<IProjectFolderSettingPresenter> provideProjectFolderSettingPresenterProvider;
  private MembersInjector<ProjectFolderSettingActivity> projectFolderSettingActivityMembersInjector;
  private Provider<IStarTaskListPresenter> provideStarTaskListPresenterProvider;
  /**
   * Besides injecting StarTaskListActivity directly, this injector runs first inside
   * colleagueTaskListActivityMembersInjector, so the star-list presenter is also pulled when a
   * ColleagueTaskListActivity is injected.
   */
  private MembersInjector<StarTaskListActivity> starTaskListActivityMembersInjector;
  private Provider<IColleagueTaskListPresenter> provideColleagueTaskListPresenterProvider;
  private MembersInjector<ColleagueTaskListActivity> colleagueTaskListActivityMembersInjector;
  private Provider<IContactDataSource> contactDataSourceProvider;
  private Provider<IContactRepository> contactRepositoryProvider;
  /**
   * Not cached: each get() constructs a new ContactViewData from the contact, company and chat
   * data sources and the contact repository. Only the select-working-member presenter reads it.
   */
  private Provider<ContactViewData> contactViewDataProvider;
  private Provider<ISelectWorkingMemberPresenter> provideSelectWorkingMemberPresenterProvider;
  private MembersInjector<SelectWorkingMemberFragment> selectWorkingMemberFragmentMembersInjector;
  private Provider<ISelectWorkingMemberActivityPresenter> provideSelectWorkingMemberActivityPresenterProvider;
  private MembersInjector<SelectWorkingMemberActivity> selectWorkingMemberActivityMembersInjector;
  private Provider<IProjectFilePresenter> provideProjectFilePresenterProvider;
  private MembersInjector<ProjectFileFragment> projectFileFragmentMembersInjector;
  private Provider<IAddTaskTagPresenter> provideAddTaskTagPresenterProvider;
  private MembersInjector<AddTaskTagActivity> addTaskTagActivityMembersInjector;
  private Provider<ITaskFilterTagPresenter> provideTaskFilterTagPresenterProvider;
  private MembersInjector<TaskFilterTagFragment> taskFilterTagFragmentMembersInjector;
  /**
   * Shares provideTaskFilterTagPresenterProvider with taskFilterTagFragmentMembersInjector, so
   * TaskFilterTagFragment and ProjectFilterTagFragment receive the same cached presenter object.
   */
  private MembersInjector<ProjectFilterTagFragment> projectFilterTagFragmentMembersInjector;
  private Provider<IProjectHomePresenter> provideProjectHomePresenterProvider;
  private MembersInjector<ProjectHomeFragment> projectHomeFragmentMembersInjector;
  private Provider<IProjectFilterPresenter> provideProjectFilterPresenterProvider;
  private MembersInjector<ProjectFilterFragment> projectFilterFragmentMembersInjector;
  /**
   * Shares provideProjectFilterPresenterProvider with projectFilterFragmentMembersInjector, so
   * both project filter fragments receive one presenter object.
   */
  private MembersInjector<NewProjectFilterFragment> newProjectFilterFragmentMembersInjector;
  /**
   * The task-comment-edit presenter is built from the module alone, with no view data or
   * repository input.
   */
  private Provider<ITaskCommentEditPresenter> provideTaskCommentEditPresenterProvider;
  private MembersInjector<TaskCommentEditActivity> taskCommentEditActivityMembersInjector;
  private Provider<IProjectConfigPresenter> provideProkectConfigPresenterProvider;
  private MembersInjector<ProjectConfigActivity> projectConfigActivityMembersInjector;
  private Provider<INewAddProjectPresenter> provideNewAddProjectPresenterProvider;
  private MembersInjector<NewAddProjectActivity> newAddProjectActivityMembersInjector;
  private Provider<IProjectTemplateListPresenter> provideProjectTemplateListPresenterProvider;
  private MembersInjector<ProjectTemplatesListFragment> projectTemplatesListFragmentMembersInjector;
  private Provider<ICreateTemplateProjectPresenter> provideCreateTemplateProjectPresenterProvider;
  private MembersInjector<CreateTemplateProjectActivity> createTemplateProjectActivityMembersInjector;
  /**
   * Reuses provideCreateTemplateProjectPresenterProvider, so CreateEmptyTemplateProjectActivity
   * and CreateTemplateProjectActivity receive the same presenter object.
   */
  private MembersInjector<CreateEmptyTemplateProjectActivity> createEmptyTemplateProjectActivityMembersInjector;
  private Provider<ITaskControlInputPresenter> provideTaskControlInputPresenterProvider;
  private MembersInjector<TaskControlInputActivity> taskControlInputActivityMembersInjector;
  /**
   * Unlike its neighbours, this provider is not wrapped in ScopedProvider, so the component keeps
   * no select-area presenter; each inject goes back to the module factory.
   */
  private Provider<ISelectAreaPresenter> provideSelectAreaPresenterProvider;
  private MembersInjector<SelectAreaFragment> selectAreaFragmentMembersInjector;
  private Provider<IKnowledgeRepository> knowledgeRepositoryProvider;
  private Provider<IDownloadUploadDataSource> downloadUploadDataSourceProvider;
  /**
   * Cached KnowledgeViewData built from the knowledge repository, the global entity and the
   * download/upload data source; only the checklist and link-file presenters read it.
   */
  private Provider<KnowledgeViewData> provideKnowledgeViewDataProvider;
  private Provider<INewTaskDetailCheckListPresenter> provideNewTaskDetailCheckListPresenterProvider;
  private MembersInjector<NewTaskDetailCheckListActivity> newTaskDetailCheckListActivityMembersInjector;
  private Provider<ITaskStructurePresenter> provideTaskStructurePresenterProvider;
  private MembersInjector<TaskStructureActivity> taskStructureActivityMembersInjector;
  private Provider<IModifyStagePresenter> provideModifyStagePresenterProvider;
  private MembersInjector<ModifyStageActivity> modifyStageActivityMembersInjector;
  private Provider<IProjectCustomConfigPresenter> proviceProjectCustomConfigPresenterProvider;
  private MembersInjector<ProjectCustomConfigActivity> projectCustomConfigActivityMembersInjector;
  private Provider<ITaskGanttChartPresenter> provideTaskGanttChartPresenterProvider;
  private MembersInjector<TaskGanttChartActivity> taskGanttChartActivityMembersInjector;
  private Provider<IProjectTaskListPresenter> provideProjectTaskListPresenterProvider;
  private MembersInjector<ProjectTaskListActivity> projectTaskListActivityMembersInjector;
  private Provider<IProjectTasksStageViewPresenter> provideProjectTasksStageViewPresenterProvider;
  private MembersInjector<ProjectTaskStageViewActivity> projectTaskStageViewActivityMembersInjector;
  private Provider<IProjectDetailInfoPresenter> provideProjectDetailInfoPresenterProvider;
  private MembersInjector<ProjectDetailInfoActivity> projectDetailInfoActivityMembersInjector;
  private Provider<ISubordinatePresenter> provideSubordinatePresenterProvider;
  private MembersInjector<SubordinateTaskActivity> subordinateTaskActivityMembersInjector;
  private Provider<IAssociatedControlsPresenter> providerAssociatedControlsPresenterProvider;
  private MembersInjector<AssociatedControlsActivity> associatedControlsActivityMembersInjector;
  /**
   * RecentlyFragment is paired with providerAssociatedControlsPresenterProvider, the same provider
   * as AssociatedControlsActivity, so both receive one shared associated-controls presenter.
   */
  private MembersInjector<RecentlyFragment> recentlyFragmentMembersInjector;
  private Provider<ILinkFilePresenter> providerLinkFilePresenterProvider;
  private MembersInjector<LinkFileActivity> linkFileActivityMembersInjector;
  private Provider<IPresenterFilterChargePresenter> providerPresenterFilterChargePresenterProvider;
  private MembersInjector<ProjectFilterChargerFragment> projectFilterChargerFragmentMembersInjector;
  private Provider<IProjectTaskListSearchPresenter> providerProjectTaskListSearchPresenterProvider;
  private MembersInjector<ProjectTaskListSearchActivity> projectTaskListSearchActivityMembersInjector;
  private Provider<INewProjectBoardSettingPresenter> providerNewProjectBoardSettingPresenterProvider;
  private MembersInjector<NewProjectBoardSettingActivity> newProjectBoardSettingActivityMembersInjector;
  
  /**
   * Private, so the only way to construct the component is Builder.build, which has already
   * applied default modules and checked for the application component.
   */
  private DaggerTaskComponent(Builder builder) {  
    // The assert only runs when the JVM enables assertions; build always passes its own non-null
    // builder.
    assert builder != null;
    // initialize must run before initialize1: the second method passes fields set by the first,
    // such as provideTaskViewDataProvider and provideCompanyRViewDataProvider, into its factories,
    // and reversing the order would give those factories null providers.
    initialize(builder);
    initialize1(builder);
  }
  
  /**
   * Entry point for callers, used as builder().applicationComponent(component).build(); the module
   * setters may be skipped because build fills in defaults.
   */
  public static Builder builder() {  
    return new Builder();
  }
  
  /**
   * Sets the application-component factories, the company, task and discussion view data, and the
   * first batch of presenter and injector pairs. Each field is assigned before any later line
   * passes it on, so moving a line above its inputs would hand a null provider to a factory.
   */
  private void initialize(final Builder builder) {  
    // Each anonymous factory copies builder.applicationComponent into its own final field when it
    // is created, during construction, so a later change to the builder does not reach a component
    // that has already been built.
    this.companyDataSourceProvider = new Factory<ICompanyDataSource>() {
      private final ApplicationComponent applicationComponent = builder.applicationComponent;
      @Override
      public ICompanyDataSource get() {
        // Called on every get(); no instance is kept here, so the application component decides
        // whether repeated calls return the same data source.
        ICompanyDataSource provided = applicationComponent.companyDataSource();
        // A null from the application component fails here with NullPointerException at the moment
        // a downstream provider first builds, for example during the first inject of a screen, not
        // when build() runs.
        if (provided == null) {
          throw new NullPointerException("Cannot return null from a non-@Nullable component method");
        }
        return provided;
      }
    };
    
    this.companyRepositoryProvider = new Factory<ICompanyRepository>() {
      private final ApplicationComponent applicationComponent = builder.applicationComponent;
      @Override
      public ICompanyRepository get() {
        // Same lazy, null-checking pattern as the company data source; companyRepositoryProvider
        // is read once, when provideCompanyRViewDataProvider first builds.
        ICompanyRepository provided = applicationComponent.companyRepository();
        if (provided == null) {
          throw new NullPointerException("Cannot return null from a non-@Nullable component method");
        }
        return provided;
      }
    };
    
    // ScopedProvider caches the first result. On the first get(), the module factory pulls one
    // company data source and one company repository and builds CompanyViewData; every later get()
    // on this component returns that same object without touching the application component again.
    this.provideCompanyRViewDataProvider = ScopedProvider.create(ViewDataModule_ProvideCompanyRViewDataFactory.create(builder.viewDataModule, companyDataSourceProvider, companyRepositoryProvider));
    
    this.taskRepositoryProvider = new Factory<ITaskRepository>() {
      private final ApplicationComponent applicationComponent = builder.applicationComponent;
      @Override
      public ITaskRepository get() {
        // Read only by the TaskViewData factory below, so with caching it is fetched once per
        // component.
        ITaskRepository provided = applicationComponent.taskRepository();
        if (provided == null) {
          throw new NullPointerException("Cannot return null from a non-@Nullable component method");
        }
        return provided;
      }
    };
    
    this.discussionRepositoryProvider = new Factory<IDiscussionRepository>() {
      private final ApplicationComponent applicationComponent = builder.applicationComponent;
      @Override
      public IDiscussionRepository get() {
        // Fetched by two consumers, TaskViewData here and DiscussionViewData in
        // provideDiscussionViewDataProvider, each through its own call to the application
        // component.
        IDiscussionRepository provided = applicationComponent.discussionRepository();
        if (provided == null) {
          throw new NullPointerException("Cannot return null from a non-@Nullable component method");
        }
        return provided;
      }
    };
    
    this.globalEntityProvider = new Factory<GlobalEntity>() {
      private final ApplicationComponent applicationComponent = builder.applicationComponent;
      @Override
      public GlobalEntity get() {
        GlobalEntity provided = applicationComponent.globalEntity();
        if (provided == null) {
          throw new NullPointerException("Cannot return null from a non-@Nullable component method");
        }
        return provided;
      }
    };
    
    // Worked example: the first screen that needs TaskViewData makes this provider call the task
    // repository, discussion repository and global entity factories once each, build the view data
    // and store it. Every presenter built afterwards in this component receives that stored
    // instance.
    this.provideTaskViewDataProvider = ScopedProvider.create(ViewDataModule_ProvideTaskViewDataFactory.create(builder.viewDataModule, taskRepositoryProvider, discussionRepositoryProvider, globalEntityProvider));
    
    // Takes company view data before task view data; the order matches the module method's
    // parameters. The first get() may build both cached view-data objects as a side effect.
    this.provideTaskPresenterProvider = ScopedProvider.create(TaskModule_ProvideTaskPresenterFactory.create(builder.taskModule, provideCompanyRViewDataProvider, provideTaskViewDataProvider));
    
    // MembersInjectors.noOp() as the first argument means no supertype fields are injected before
    // the TaskActivity fields. Worked example: injecting activity A creates the presenter, and
    // injecting a second activity B later gives B the same presenter object as A.
    this.taskActivityMembersInjector = TaskActivity_MembersInjector.create(MembersInjectors.noOp(), provideTaskPresenterProvider);
    
    // Depends only on TaskViewData, so the task-list presenter and the task presenter share state
    // through that one cached object.
    this.provideTaskListPresenterProvider = ScopedProvider.create(TaskModule_ProvideTaskListPresenterFactory.create(builder.taskModule, provideTaskViewDataProvider));
    
    this.taskListFragmentMembersInjector = TaskListFragment_MembersInjector.create(MembersInjectors.noOp(), provideTaskListPresenterProvider);
    
    // The create-project presenter takes task view data before company view data, the reverse of
    // the task presenter's order.
    this.provideCreateProjectPresenterProvider = ScopedProvider.create(TaskModule_ProvideCreateProjectPresenterFactory.create(builder.taskModule, provideTaskViewDataProvider, provideCompanyRViewDataProvider));
    
    this.createProjectActivityMembersInjector = CreateProjectActivity_MembersInjector.create(MembersInjectors.noOp(), provideCreateProjectPresenterProvider);
    
    this.provideProjectOfCompanyPresenterProvider = ScopedProvider.create(TaskModule_ProvideProjectOfCompanyPresenterFactory.create(builder.taskModule, provideTaskViewDataProvider));
    
    this.projectOfCompanyFragmentMembersInjector = ProjectOfCompanyFragment_MembersInjector.create(MembersInjectors.noOp(), provideProjectOfCompanyPresenterProvider);
    
    // Project-main, create-project, more-setting, task-create, project-home, create-template and
    // subordinate presenters all combine TaskViewData with CompanyViewData, so their screens see
    // the same cached company data.
    this.provideProjectMainPresenterProvider = ScopedProvider.create(TaskModule_ProvideProjectMainPresenterFactory.create(builder.taskModule, provideTaskViewDataProvider, provideCompanyRViewDataProvider));
    
    this.projectMainFragmentMembersInjector = ProjectMainFragment_MembersInjector.create(MembersInjectors.noOp(), provideProjectMainPresenterProvider);
    
    this.provideCommonProjectPresenterProvider = ScopedProvider.create(TaskModule_ProvideCommonProjectPresenterFactory.create(builder.taskModule, provideTaskViewDataProvider));
    
    this.commonProjectActivityMembersInjector = CommonProjectActivity_MembersInjector.create(MembersInjectors.noOp(), provideCommonProjectPresenterProvider);
    
    // The group repository, group data source and chat data source are wired only for
    // GroupViewData; the chat data source also feeds ContactViewData further down.
    this.groupRepositoryProvider = new Factory<IGroupRepository>() {
      private final ApplicationComponent applicationComponent = builder.applicationComponent;
      @Override
      public IGroupRepository get() {
        IGroupRepository provided = applicationComponent.groupRepository();
        if (provided == null) {
          throw new NullPointerException("Cannot return null from a non-@Nullable component method");
        }
        return provided;
      }
    };
    
    this.groupDataSourceProvider = new Factory<IGroupDataSource>() {
      private final ApplicationComponent applicationComponent = builder.applicationComponent;
      @Override
      public IGroupDataSource get() {
        IGroupDataSource provided = applicationComponent.groupDataSource();
        if (provided == null) {
          throw new NullPointerException("Cannot return null from a non-@Nullable component method");
        }
        return provided;
      }
    };
    
    this.chatDataSourceProvider = new Factory<IChatDataSource>() {
      private final ApplicationComponent applicationComponent = builder.applicationComponent;
      @Override
      public IChatDataSource get() {
        IChatDataSource provided = applicationComponent.chatDataSource();
        if (provided == null) {
          throw new NullPointerException("Cannot return null from a non-@Nullable component method");
        }
        return provided;
      }
    };
    
    // GroupViewData_Factory calls the constructor on every get(), and the no-op injector means no
    // fields are injected after construction. It is read only inside the cached presenter provider
    // below, so its get() runs once, when that presenter is first built.
    this.groupViewDataProvider = GroupViewData_Factory.create(MembersInjectors.noOp(), groupRepositoryProvider, groupDataSourceProvider, chatDataSourceProvider);
    
    // The project-openness presenter is the only presenter whose input is GroupViewData; it takes
    // no task or company view data.
    this.provideProjectOpennessPresenterProvider = ScopedProvider.create(TaskModule_ProvideProjectOpennessPresenterFactory.create(builder.taskModule, groupViewDataProvider));
    
    this.projectOpennessActivityMembersInjector = ProjectOpennessActivity_MembersInjector.create(MembersInjectors.noOp(), provideProjectOpennessPresenterProvider);
    
    this.provideProjectMoreSettingPresenterProvider = ScopedProvider.create(TaskModule_ProvideProjectMoreSettingPresenterFactory.create(builder.taskModule, provideTaskViewDataProvider, provideCompanyRViewDataProvider));
    
    this.projectMoreSettingActivityMembersInjector = ProjectMoreSettingActivity_MembersInjector.create(MembersInjectors.noOp(), provideProjectMoreSettingPresenterProvider);
    
    // Built from discussionRepositoryProvider alone and cached; the repository is fetched from the
    // application component again, separately from the fetch done for TaskViewData.
    this.provideDiscussionViewDataProvider = ScopedProvider.create(ViewDataModule_ProvideDiscussionViewDataFactory.create(builder.viewDataModule, discussionRepositoryProvider));
    
    // Project comments, task comments and task files all combine TaskViewData with the cached
    // DiscussionViewData, so they share discussion state as well as task state.
    this.provideProjectCommentsFragmentPresenterProvider = ScopedProvider.create(TaskModule_ProvideProjectCommentsFragmentPresenterFactory.create(builder.taskModule, provideTaskViewDataProvider, provideDiscussionViewDataProvider));
    
    this.projectCommentsFragmentMembersInjector = ProjectCommentsFragment_MembersInjector.create(MembersInjectors.noOp(), provideProjectCommentsFragmentPresenterProvider);
    
    this.provideProjectLogsFragmentPresenterProvider = ScopedProvider.create(TaskModule_ProvideProjectLogsFragmentPresenterFactory.create(builder.taskModule, provideTaskViewDataProvider));
    
    this.projectLogsFragmentMembersInjector = ProjectLogsFragment_MembersInjector.create(MembersInjectors.noOp(), provideProjectLogsFragmentPresenterProvider);
    
    // The field name speaks of stage setting, but the type is IProjectBoardSettingPresenter and it
    // feeds projectBoardSettingActivityMembersInjector; NewProjectBoardSettingActivity uses a
    // separate provider set in initialize1.
    this.provideProjectStageSettingPresenterProvider = ScopedProvider.create(TaskModule_ProvideProjectStageSettingPresenterFactory.create(builder.taskModule, provideTaskViewDataProvider));
    
    this.projectBoardSettingActivityMembersInjector = ProjectBoardSettingActivity_MembersInjector.create(MembersInjectors.noOp(), provideProjectStageSettingPresenterProvider);
    
    // Task comment and project comments have separate presenter providers with the same inputs, so
    // each kind of screen keeps its own presenter.
    this.provideTaskCommentPresenterProvider = ScopedProvider.create(TaskModule_ProvideTaskCommentPresenterFactory.create(builder.taskModule, provideTaskViewDataProvider, provideDiscussionViewDataProvider));
    
    this.taskCommentFragmentMembersInjector = TaskCommentFragment_MembersInjector.create(MembersInjectors.noOp(), provideTaskCommentPresenterProvider);
    
    this.provideTaskLogPresenterProvider = ScopedProvider.create(TaskModule_ProvideTaskLogPresenterFactory.create(builder.taskModule, provideTaskViewDataProvider));
    
    this.taskLogFragmentMembersInjector = TaskLogFragment_MembersInjector.create(MembersInjectors.noOp(), provideTaskLogPresenterProvider);
    
    this.provideNewTaskFilePresenterProvider = ScopedProvider.create(TaskModule_ProvideNewTaskFilePresenterFactory.create(builder.taskModule, provideTaskViewDataProvider, provideDiscussionViewDataProvider));
    
    this.taskFileFragmentMembersInjector = TaskFileFragment_MembersInjector.create(MembersInjectors.noOp(), provideNewTaskFilePresenterProvider);
    
    this.provideTaskMemberPresenterProvider = ScopedProvider.create(TaskModule_ProvideTaskMemberPresenterFactory.create(builder.taskModule, provideTaskViewDataProvider));
    
    this.taskMemberActivityMembersInjector = TaskMemberActivity_MembersInjector.create(MembersInjectors.noOp(), provideTaskMemberPresenterProvider);
    
    this.provideProjectMemberPresenterProvider = ScopedProvider.create(TaskModule_ProvideProjectMemberPresenterFactory.create(builder.taskModule, provideTaskViewDataProvider));
    
    this.projectMemberActivityMembersInjector = ProjectMemberActivity_MembersInjector.create(MembersInjectors.noOp(), provideProjectMemberPresenterProvider);
    
    // Task creation needs CompanyViewData besides TaskViewData; its presenter is cached, so every
    // TaskCreateActivity injected from this component receives the same presenter object.
    this.provideTaskCreatePresenterProvider = ScopedProvider.create(TaskModule_ProvideTaskCreatePresenterFactory.create(builder.taskModule, provideTaskViewDataProvider, provideCompanyRViewDataProvider));
    
    this.taskCreateActivityMembersInjector = TaskCreateActivity_MembersInjector.create(MembersInjectors.noOp(), provideTaskCreatePresenterProvider);
    
    // The task-filter presenter takes company view data first, like the task presenter.
    this.provideTaskFilterPresenterProvider = ScopedProvider.create(TaskModule_ProvideTaskFilterPresenterFactory.create(builder.taskModule, provideCompanyRViewDataProvider, provideTaskViewDataProvider));
    
    this.taskFilterFragmentMembersInjector = TaskFilterFragment_MembersInjector.create(MembersInjectors.noOp(), provideTaskFilterPresenterProvider);
    
    this.provideTaskParentListPresenterProvider = ScopedProvider.create(TaskModule_ProvideTaskParentListPresenterFactory.create(builder.taskModule, provideTaskViewDataProvider));
    
    this.taskParentListActivityMembersInjector = TaskParentListActivity_MembersInjector.create(MembersInjectors.noOp(), provideTaskParentListPresenterProvider);
    
    this.provideLinkFolderListPresenterProvider = ScopedProvider.create(TaskModule_ProvideLinkFolderListPresenterFactory.create(builder.taskModule, provideTaskViewDataProvider));
    
    this.linkProjectListActivityMembersInjector = LinkProjectListActivity_MembersInjector.create(MembersInjectors.noOp(), provideLinkFolderListPresenterProvider);
    
    this.provideShareTaskListPresenterProvider = ScopedProvider.create(TaskModule_ProvideShareTaskListPresenterFactory.create(builder.taskModule, provideTaskViewDataProvider));
    
    this.shareTaskListActivityMembersInjector = ShareTaskListActivity_MembersInjector.create(MembersInjectors.noOp(), provideShareTaskListPresenterProvider);
    
    this.provideUnlinkedTaskPresenterProvider = ScopedProvider.create(TaskModule_ProvideUnlinkedTaskPresenterFactory.create(builder.taskModule, provideTaskViewDataProvider));
    
    this.unLinkedTaskActivityMembersInjector = UnLinkedTaskActivity_MembersInjector.create(MembersInjectors.noOp(), provideUnlinkedTaskPresenterProvider);
    
    this.provideProjectFolderSettingPresenterProvider = ScopedProvider.create(TaskModule_ProvideProjectFolderSettingPresenterFactory.create(builder.taskModule, provideTaskViewDataProvider));
    
    this.projectFolderSettingActivityMembersInjector = ProjectFolderSettingActivity_MembersInjector.create(MembersInjectors.noOp(), provideProjectFolderSettingPresenterProvider);
    
    // Must be assigned before the colleague injector below, which takes
    // starTaskListActivityMembersInjector as an argument; assigning it later would pass null.
    this.provideStarTaskListPresenterProvider = ScopedProvider.create(TaskModule_ProvideStarTaskListPresenterFactory.create(builder.taskModule, provideTaskViewDataProvider));
    
    this.starTaskListActivityMembersInjector = StarTaskListActivity_MembersInjector.create(MembersInjectors.noOp(), provideStarTaskListPresenterProvider);
    
    this.provideColleagueTaskListPresenterProvider = ScopedProvider.create(TaskModule_ProvideColleagueTaskListPresenterFactory.create(builder.taskModule, provideTaskViewDataProvider));
    
    // The star-list injector is the supertype injector here, which type-checks only because
    // StarTaskListActivity is a supertype of ColleagueTaskListActivity. Injecting a colleague
    // screen first sets the inherited star-list presenter fields, then its own colleague presenter
    // field, so two presenters are resolved.
    this.colleagueTaskListActivityMembersInjector = ColleagueTaskListActivity_MembersInjector.create(starTaskListActivityMembersInjector, provideColleagueTaskListPresenterProvider);
    
    // The contact data source and contact repository are wired only for ContactViewData.
    this.contactDataSourceProvider = new Factory<IContactDataSource>() {
      private final ApplicationComponent applicationComponent = builder.applicationComponent;
      @Override
      public IContactDataSource get() {
        IContactDataSource provided = applicationComponent.contactDataSource();
        if (provided == null) {
          throw new NullPointerException("Cannot return null from a non-@Nullable component method");
        }
        return provided;
      }
    };
    
    this.contactRepositoryProvider = new Factory<IContactRepository>() {
      private final ApplicationComponent applicationComponent = builder.applicationComponent;
      @Override
      public IContactRepository get() {
        IContactRepository provided = applicationComponent.contactRepository();
        if (provided == null) {
          throw new NullPointerException("Cannot return null from a non-@Nullable component method");
        }
        return provided;
      }
    };
    
    // Pulls companyDataSourceProvider and chatDataSourceProvider, which also serve company and
    // group view data; each is a fresh call to the application component. A new ContactViewData is
    // constructed on each get(), with no field injection.
    this.contactViewDataProvider = ContactViewData_Factory.create(MembersInjectors.noOp(), contactDataSourceProvider, companyDataSourceProvider, contactRepositoryProvider, chatDataSourceProvider);
    
    // The select-working-member presenter is cached, so the ContactViewData made for it is built
    // once per component, on the first inject of SelectWorkingMemberFragment.
    this.provideSelectWorkingMemberPresenterProvider = ScopedProvider.create(TaskModule_ProvideSelectWorkingMemberPresenterFactory.create(builder.taskModule, provideTaskViewDataProvider, contactViewDataProvider));
    
    this.selectWorkingMemberFragmentMembersInjector = SelectWorkingMemberFragment_MembersInjector.create(MembersInjectors.noOp(), provideSelectWorkingMemberPresenterProvider);
    
    // The activity-level select-working-member presenter needs only company view data, while the
    // fragment's presenter needs task and contact view data; the two are separate objects.
    this.provideSelectWorkingMemberActivityPresenterProvider = ScopedProvider.create(TaskModule_ProvideSelectWorkingMemberActivityPresenterFactory.create(builder.taskModule, provideCompanyRViewDataProvider));
    
    this.selectWorkingMemberActivityMembersInjector = SelectWorkingMemberActivity_MembersInjector.create(MembersInjectors.noOp(), provideSelectWorkingMemberActivityPresenterProvider);
    
    this.provideProjectFilePresenterProvider = ScopedProvider.create(TaskModule_ProvideProjectFilePresenterFactory.create(builder.taskModule, provideTaskViewDataProvider));
    
    this.projectFileFragmentMembersInjector = ProjectFileFragment_MembersInjector.create(MembersInjectors.noOp(), provideProjectFilePresenterProvider);
    
    // The add-task-tag presenter and the task-filter-tag presenter below come from separate
    // providers with the same single input.
    this.provideAddTaskTagPresenterProvider = ScopedProvider.create(TaskModule_ProvideAddTaskTagPresenterFactory.create(builder.taskModule, provideTaskViewDataProvider));
    
    this.addTaskTagActivityMembersInjector = AddTaskTagActivity_MembersInjector.create(MembersInjectors.noOp(), provideAddTaskTagPresenterProvider);
    
    this.provideTaskFilterTagPresenterProvider = ScopedProvider.create(TaskModule_ProvideTaskFilterTagPresenterFactory.create(builder.taskModule, provideTaskViewDataProvider));
    
    this.taskFilterTagFragmentMembersInjector = TaskFilterTagFragment_MembersInjector.create(MembersInjectors.noOp(), provideTaskFilterTagPresenterProvider);
    
    // Reuses provideTaskFilterTagPresenterProvider rather than a project-specific provider, so
    // both tag filter fragments receive one presenter object.
    this.projectFilterTagFragmentMembersInjector = ProjectFilterTagFragment_MembersInjector.create(MembersInjectors.noOp(), provideTaskFilterTagPresenterProvider);
    
  }
  
  /**
   * Second half of the wiring; it reads provideTaskViewDataProvider,
   * provideCompanyRViewDataProvider and globalEntityProvider from the first half, so it works only
   * after initialize has run.
   */
  private void initialize1(final Builder builder) {  
    // The project-home presenter combines task and company view data, the same two inputs as the
    // project-main presenter, but is a separate cached object.
    this.provideProjectHomePresenterProvider = ScopedProvider.create(TaskModule_ProvideProjectHomePresenterFactory.create(builder.taskModule, provideTaskViewDataProvider, provideCompanyRViewDataProvider));
    
    this.projectHomeFragmentMembersInjector = ProjectHomeFragment_MembersInjector.create(MembersInjectors.noOp(), provideProjectHomePresenterProvider);
    
    this.provideProjectFilterPresenterProvider = ScopedProvider.create(TaskModule_ProvideProjectFilterPresenterFactory.create(builder.taskModule, provideTaskViewDataProvider));
    
    this.projectFilterFragmentMembersInjector = ProjectFilterFragment_MembersInjector.create(MembersInjectors.noOp(), provideProjectFilterPresenterProvider);
    
    // Both project filter fragments receive the same cached project-filter presenter.
    this.newProjectFilterFragmentMembersInjector = NewProjectFilterFragment_MembersInjector.create(MembersInjectors.noOp(), provideProjectFilterPresenterProvider);
    
    // This factory receives only the module, so the task-comment-edit presenter has no view data
    // handed to it by this component.
    this.provideTaskCommentEditPresenterProvider = ScopedProvider.create(TaskModule_ProvideTaskCommentEditPresenterFactory.create(builder.taskModule));
    
    this.taskCommentEditActivityMembersInjector = TaskCommentEditActivity_MembersInjector.create(MembersInjectors.noOp(), provideTaskCommentEditPresenterProvider);
    
    // The odd spelling in the factory and field names must be kept exactly when referring to them,
    // since they are real identifiers.
    this.provideProkectConfigPresenterProvider = ScopedProvider.create(TaskModule_ProvideProkectConfigPresenterFactory.create(builder.taskModule, provideTaskViewDataProvider));
    
    this.projectConfigActivityMembersInjector = ProjectConfigActivity_MembersInjector.create(MembersInjectors.noOp(), provideProkectConfigPresenterProvider);
    
    this.provideNewAddProjectPresenterProvider = ScopedProvider.create(TaskModule_ProvideNewAddProjectPresenterFactory.create(builder.taskModule, provideTaskViewDataProvider));
    
    this.newAddProjectActivityMembersInjector = NewAddProjectActivity_MembersInjector.create(MembersInjectors.noOp(), provideNewAddProjectPresenterProvider);
    
    this.provideProjectTemplateListPresenterProvider = ScopedProvider.create(TaskModule_ProvideProjectTemplateListPresenterFactory.create(builder.taskModule, provideTaskViewDataProvider));
    
    this.projectTemplatesListFragmentMembersInjector = ProjectTemplatesListFragment_MembersInjector.create(MembersInjectors.noOp(), provideProjectTemplateListPresenterProvider);
    
    this.provideCreateTemplateProjectPresenterProvider = ScopedProvider.create(TaskModule_ProvideCreateTemplateProjectPresenterFactory.create(builder.taskModule, provideTaskViewDataProvider, provideCompanyRViewDataProvider));
    
    this.createTemplateProjectActivityMembersInjector = CreateTemplateProjectActivity_MembersInjector.create(MembersInjectors.noOp(), provideCreateTemplateProjectPresenterProvider);
    
    // Both template-project activities receive the same cached create-template presenter, so what
    // one screen stores in it is visible to the other.
    this.createEmptyTemplateProjectActivityMembersInjector = CreateEmptyTemplateProjectActivity_MembersInjector.create(MembersInjectors.noOp(), provideCreateTemplateProjectPresenterProvider);
    
    this.provideTaskControlInputPresenterProvider = ScopedProvider.create(TaskModule_ProvideTaskControlInputPresenterFactory.create(builder.taskModule, provideTaskViewDataProvider));
    
    this.taskControlInputActivityMembersInjector = TaskControlInputActivity_MembersInjector.create(MembersInjectors.noOp(), provideTaskControlInputPresenterProvider);
    
    // No ScopedProvider here, so this component keeps no select-area presenter; whether each
    // SelectAreaFragment receives a new one depends on the module method. TaskViewData behind it
    // is still the shared cached instance.
    this.provideSelectAreaPresenterProvider = TaskModule_ProvideSelectAreaPresenterFactory.create(builder.taskModule, provideTaskViewDataProvider);
    
    this.selectAreaFragmentMembersInjector = SelectAreaFragment_MembersInjector.create(MembersInjectors.noOp(), provideSelectAreaPresenterProvider);
    
    // The knowledge repository and download/upload data source are wired only for
    // KnowledgeViewData; globalEntityProvider is reused from initialize.
    this.knowledgeRepositoryProvider = new Factory<IKnowledgeRepository>() {
      private final ApplicationComponent applicationComponent = builder.applicationComponent;
      @Override
      public IKnowledgeRepository get() {
        IKnowledgeRepository provided = applicationComponent.knowledgeRepository();
        if (provided == null) {
          throw new NullPointerException("Cannot return null from a non-@Nullable component method");
        }
        return provided;
      }
    };
    
    this.downloadUploadDataSourceProvider = new Factory<IDownloadUploadDataSource>() {
      private final ApplicationComponent applicationComponent = builder.applicationComponent;
      @Override
      public IDownloadUploadDataSource get() {
        IDownloadUploadDataSource provided = applicationComponent.downloadUploadDataSource();
        if (provided == null) {
          throw new NullPointerException("Cannot return null from a non-@Nullable component method");
        }
        return provided;
      }
    };
    
    // Cached; its first get() fetches the knowledge repository, global entity and download/upload
    // data source once each. The checklist and link-file presenters then share it.
    this.provideKnowledgeViewDataProvider = ScopedProvider.create(ViewDataModule_ProvideKnowledgeViewDataFactory.create(builder.viewDataModule, knowledgeRepositoryProvider, globalEntityProvider, downloadUploadDataSourceProvider));
    
    // The only presenter with three view-data inputs: task, company and knowledge. Its first get()
    // can therefore trigger up to three cached view-data builds.
    this.provideNewTaskDetailCheckListPresenterProvider = ScopedProvider.create(TaskModule_ProvideNewTaskDetailCheckListPresenterFactory.create(builder.taskModule, provideTaskViewDataProvider, provideCompanyRViewDataProvider, provideKnowledgeViewDataProvider));
    
    this.newTaskDetailCheckListActivityMembersInjector = NewTaskDetailCheckListActivity_MembersInjector.create(MembersInjectors.noOp(), provideNewTaskDetailCheckListPresenterProvider);
    
    this.provideTaskStructurePresenterProvider = ScopedProvider.create(TaskModule_ProvideTaskStructurePresenterFactory.create(builder.taskModule, provideTaskViewDataProvider));
    
    this.taskStructureActivityMembersInjector = TaskStructureActivity_MembersInjector.create(MembersInjectors.noOp(), provideTaskStructurePresenterProvider);
    
    // ModifyStageActivity sits in a widget package, but it is wired like the task screens, with a
    // cached presenter over TaskViewData.
    this.provideModifyStagePresenterProvider = ScopedProvider.create(TaskModule_ProvideModifyStagePresenterFactory.create(builder.taskModule, provideTaskViewDataProvider));
    
    this.modifyStageActivityMembersInjector = ModifyStageActivity_MembersInjector.create(MembersInjectors.noOp(), provideModifyStagePresenterProvider);
    
    // The factory and field use the spelling Provice; keep it exactly when referring to them.
    this.proviceProjectCustomConfigPresenterProvider = ScopedProvider.create(TaskModule_ProviceProjectCustomConfigPresenterFactory.create(builder.taskModule, provideTaskViewDataProvider));
    
    this.projectCustomConfigActivityMembersInjector = ProjectCustomConfigActivity_MembersInjector.create(MembersInjectors.noOp(), proviceProjectCustomConfigPresenterProvider);
    
    this.provideTaskGanttChartPresenterProvider = ScopedProvider.create(TaskModule_ProvideTaskGanttChartPresenterFactory.create(builder.taskModule, provideTaskViewDataProvider));
    
    this.taskGanttChartActivityMembersInjector = TaskGanttChartActivity_MembersInjector.create(MembersInjectors.noOp(), provideTaskGanttChartPresenterProvider);
    
    this.provideProjectTaskListPresenterProvider = ScopedProvider.create(TaskModule_ProvideProjectTaskListPresenterFactory.create(builder.taskModule, provideTaskViewDataProvider));
    
    this.projectTaskListActivityMembersInjector = ProjectTaskListActivity_MembersInjector.create(MembersInjectors.noOp(), provideProjectTaskListPresenterProvider);
    
    this.provideProjectTasksStageViewPresenterProvider = ScopedProvider.create(TaskModule_ProvideProjectTasksStageViewPresenterFactory.create(builder.taskModule, provideTaskViewDataProvider));
    
    this.projectTaskStageViewActivityMembersInjector = ProjectTaskStageViewActivity_MembersInjector.create(MembersInjectors.noOp(), provideProjectTasksStageViewPresenterProvider);
    
    this.provideProjectDetailInfoPresenterProvider = ScopedProvider.create(TaskModule_ProvideProjectDetailInfoPresenterFactory.create(builder.taskModule, provideTaskViewDataProvider));
    
    this.projectDetailInfoActivityMembersInjector = ProjectDetailInfoActivity_MembersInjector.create(MembersInjectors.noOp(), provideProjectDetailInfoPresenterProvider);
    
    // The subordinate presenter combines task and company view data like the project-home
    // presenter.
    this.provideSubordinatePresenterProvider = ScopedProvider.create(TaskModule_ProvideSubordinatePresenterFactory.create(builder.taskModule, provideTaskViewDataProvider, provideCompanyRViewDataProvider));
    
    this.subordinateTaskActivityMembersInjector = SubordinateTaskActivity_MembersInjector.create(MembersInjectors.noOp(), provideSubordinatePresenterProvider);
    
    // This cached provider serves two injectors, associatedControlsActivityMembersInjector and
    // recentlyFragmentMembersInjector.
    this.providerAssociatedControlsPresenterProvider = ScopedProvider.create(TaskModule_ProviderAssociatedControlsPresenterFactory.create(builder.taskModule, provideTaskViewDataProvider));
    
    this.associatedControlsActivityMembersInjector = AssociatedControlsActivity_MembersInjector.create(MembersInjectors.noOp(), providerAssociatedControlsPresenterProvider);
    
    // RecentlyFragment receives the associated-controls presenter, the same instance as
    // AssociatedControlsActivity within this component, not a presenter of its own.
    this.recentlyFragmentMembersInjector = RecentlyFragment_MembersInjector.create(MembersInjectors.noOp(), providerAssociatedControlsPresenterProvider);
    
    // The link-file presenter takes knowledge view data first and task view data second; it shares
    // KnowledgeViewData with the checklist presenter.
    this.providerLinkFilePresenterProvider = ScopedProvider.create(TaskModule_ProviderLinkFilePresenterFactory.create(builder.taskModule, provideKnowledgeViewDataProvider, provideTaskViewDataProvider));
    
    this.linkFileActivityMembersInjector = LinkFileActivity_MembersInjector.create(MembersInjectors.noOp(), providerLinkFilePresenterProvider);
    
    // The IPresenterFilterChargePresenter provider feeds ProjectFilterChargerFragment, whose name
    // spells Charger; the names must be used as they stand.
    this.providerPresenterFilterChargePresenterProvider = ScopedProvider.create(TaskModule_ProviderPresenterFilterChargePresenterFactory.create(builder.taskModule, provideTaskViewDataProvider));
    
    this.projectFilterChargerFragmentMembersInjector = ProjectFilterChargerFragment_MembersInjector.create(MembersInjectors.noOp(), providerPresenterFilterChargePresenterProvider);
    
    this.providerProjectTaskListSearchPresenterProvider = ScopedProvider.create(TaskModule_ProviderProjectTaskListSearchPresenterFactory.create(builder.taskModule, provideTaskViewDataProvider));
    
    this.projectTaskListSearchActivityMembersInjector = ProjectTaskListSearchActivity_MembersInjector.create(MembersInjectors.noOp(), providerProjectTaskListSearchPresenterProvider);
    
    // A separate cached provider from provideProjectStageSettingPresenterProvider, so the old and
    // new board setting screens never share a presenter.
    this.providerNewProjectBoardSettingPresenterProvider = ScopedProvider.create(TaskModule_ProviderNewProjectBoardSettingPresenterFactory.create(builder.taskModule, provideTaskViewDataProvider));
    
    this.newProjectBoardSettingActivityMembersInjector = NewProjectBoardSettingActivity_MembersInjector.create(MembersInjectors.noOp(), providerNewProjectBoardSettingPresenterProvider);
    
  }
  
  /**
   * Each inject overload delegates to the injector built for that exact type; overload resolution
   * picks it by the static type of the argument, so a screen passed as its superclass type gets
   * only the superclass overload's fields.
   */
  @Override
  public void inject(TaskActivity taskActivity) {  
    // The first inject of any screen may build its presenter and the view data behind it; a null
    // from the application component surfaces here as NullPointerException.
    taskActivityMembersInjector.injectMembers(taskActivity);
  }
  
  @Override
  public void inject(TaskListFragment taskListFragment) {  
    // Shares TaskViewData with TaskActivity's presenter, but the task-list presenter is a
    // different object.
    taskListFragmentMembersInjector.injectMembers(taskListFragment);
  }
  
  @Override
  public void inject(CreateProjectActivity createProjectActivity) {  
    createProjectActivityMembersInjector.injectMembers(createProjectActivity);
  }
  
  @Override
  public void inject(ProjectOfCompanyFragment projectOfCompanyFragment) {  
    projectOfCompanyFragmentMembersInjector.injectMembers(projectOfCompanyFragment);
  }
  
  @Override
  public void inject(ProjectMainFragment projectMainFragment) {  
    projectMainFragmentMembersInjector.injectMembers(projectMainFragment);
  }
  
  @Override
  public void inject(CommonProjectActivity commonProjectActivity) {  
    commonProjectActivityMembersInjector.injectMembers(commonProjectActivity);
  }
  
  @Override
  public void inject(ProjectOpennessActivity projectOpennessActivity) {  
    // The project-openness screen's chain is the only one that reaches the group repository, group
    // data source and chat data source.
    projectOpennessActivityMembersInjector.injectMembers(projectOpennessActivity);
  }
  
  @Override
  public void inject(ProjectMoreSettingActivity projectMoreSettingActivity) {  
    projectMoreSettingActivityMembersInjector.injectMembers(projectMoreSettingActivity);
  }
  
  @Override
  public void inject(ProjectCommentsFragment commonTaskDetailTabFragment) {  
    // The parameter name says task detail tab but the type is ProjectCommentsFragment; the
    // overload is chosen by type alone.
    projectCommentsFragmentMembersInjector.injectMembers(commonTaskDetailTabFragment);
  }
  
  @Override
  public void inject(ProjectLogsFragment projectLogsFragment) {  
    projectLogsFragmentMembersInjector.injectMembers(projectLogsFragment);
  }
  
  @Override
  public void inject(ProjectBoardSettingActivity projectBoardSettingActivity) {  
    projectBoardSettingActivityMembersInjector.injectMembers(projectBoardSettingActivity);
  }
  
  @Override
  public void inject(TaskCommentFragment taskCommentFragment) {  
    taskCommentFragmentMembersInjector.injectMembers(taskCommentFragment);
  }
  
  @Override
  public void inject(TaskLogFragment taskLogFragment) {  
    taskLogFragmentMembersInjector.injectMembers(taskLogFragment);
  }
  
  @Override
  public void inject(TaskFileFragment taskFileFragment) {  
    taskFileFragmentMembersInjector.injectMembers(taskFileFragment);
  }
  
  @Override
  public void inject(TaskMemberActivity taskMemberActivity) {  
    taskMemberActivityMembersInjector.injectMembers(taskMemberActivity);
  }
  
  @Override
  public void inject(ProjectMemberActivity projectMemberActivity) {  
    projectMemberActivityMembersInjector.injectMembers(projectMemberActivity);
  }
  
  @Override
  public void inject(TaskCreateActivity taskCreateActivity) {  
    taskCreateActivityMembersInjector.injectMembers(taskCreateActivity);
  }
  
  @Override
  public void inject(TaskFilterFragment taskFilterFragment) {  
    // TaskFilterFragment and the tag filter fragments use different presenters: the task-filter
    // presenter here, the task-filter-tag presenter for the tag fragments.
    taskFilterFragmentMembersInjector.injectMembers(taskFilterFragment);
  }
  
  @Override
  public void inject(TaskParentListActivity taskParentListActivity) {  
    taskParentListActivityMembersInjector.injectMembers(taskParentListActivity);
  }
  
  @Override
  public void inject(LinkProjectListActivity linkProjectListActivity) {  
    linkProjectListActivityMembersInjector.injectMembers(linkProjectListActivity);
  }
  
  @Override
  public void inject(ShareTaskListActivity shareTaskListActivity) {  
    shareTaskListActivityMembersInjector.injectMembers(shareTaskListActivity);
  }
  
  @Override
  public void inject(UnLinkedTaskActivity unLinkedTaskActivity) {  
    unLinkedTaskActivityMembersInjector.injectMembers(unLinkedTaskActivity);
  }
  
  @Override
  public void inject(ProjectFolderSettingActivity projectFolderSettingActivity) {  
    projectFolderSettingActivityMembersInjector.injectMembers(projectFolderSettingActivity);
  }
  
  @Override
  public void inject(StarTaskListActivity starTaskListActivity) {  
    // Only the star-list presenter is injected here; the colleague overload also runs this same
    // injector before its own step.
    starTaskListActivityMembersInjector.injectMembers(starTaskListActivity);
  }
  
  @Override
  public void inject(ColleagueTaskListActivity colleagueTaskListActivity) {  
    // Runs two injectors in order, first star-list, then colleague, so a colleague screen carries
    // both presenters after this call.
    colleagueTaskListActivityMembersInjector.injectMembers(colleagueTaskListActivity);
  }
  
  @Override
  public void inject(SelectWorkingMemberFragment selectWorkingMemberFragment) {  
    // The first call builds ContactViewData and the select-working-member presenter; later
    // fragments receive the cached presenter.
    selectWorkingMemberFragmentMembersInjector.injectMembers(selectWorkingMemberFragment);
  }
  
  @Override
  public void inject(SelectWorkingMemberActivity selectWorkingMemberActivity) {  
    selectWorkingMemberActivityMembersInjector.injectMembers(selectWorkingMemberActivity);
  }
  
  @Override
  public void inject(ProjectFileFragment projectFileFragment) {  
    projectFileFragmentMembersInjector.injectMembers(projectFileFragment);
  }
  
  @Override
  public void inject(AddTaskTagActivity addTaskTagActivity) {  
    addTaskTagActivityMembersInjector.injectMembers(addTaskTagActivity);
  }
  
  @Override
  public void inject(TaskFilterTagFragment taskFilterTagFragment) {  
    taskFilterTagFragmentMembersInjector.injectMembers(taskFilterTagFragment);
  }
  
  @Override
  public void inject(ProjectFilterTagFragment projectFilterTagFragment) {  
    // Receives the same presenter object as TaskFilterTagFragment.
    projectFilterTagFragmentMembersInjector.injectMembers(projectFilterTagFragment);
  }
  
  @Override
  public void inject(ProjectHomeFragment projectHomeFragment) {  
    projectHomeFragmentMembersInjector.injectMembers(projectHomeFragment);
  }
  
  @Override
  public void inject(ProjectFilterFragment projectFilterFragment) {  
    projectFilterFragmentMembersInjector.injectMembers(projectFilterFragment);
  }
  
  @Override
  public void inject(NewProjectFilterFragment newProjectFilterFragment) {  
    // Receives the same presenter object as ProjectFilterFragment.
    newProjectFilterFragmentMembersInjector.injectMembers(newProjectFilterFragment);
  }
  
  @Override
  public void inject(TaskCommentEditActivity taskCommentEditActivity) {  
    // Needs no view data, so this call never reaches the application component.
    taskCommentEditActivityMembersInjector.injectMembers(taskCommentEditActivity);
  }
  
  @Override
  public void inject(ProjectConfigActivity projectConfigActivity) {  
    projectConfigActivityMembersInjector.injectMembers(projectConfigActivity);
  }
  
  @Override
  public void inject(NewAddProjectActivity newAddProjectActivity) {  
    newAddProjectActivityMembersInjector.injectMembers(newAddProjectActivity);
  }
  
  @Override
  public void inject(ProjectTemplatesListFragment projectTemplatesListFragment) {  
    projectTemplatesListFragmentMembersInjector.injectMembers(projectTemplatesListFragment);
  }
  
  @Override
  public void inject(CreateTemplateProjectActivity createTemplateProjectActivity) {  
    createTemplateProjectActivityMembersInjector.injectMembers(createTemplateProjectActivity);
  }
  
  @Override
  public void inject(CreateEmptyTemplateProjectActivity createEmptyTemplateProjectActivity) {  
    // Receives the same presenter object as CreateTemplateProjectActivity.
    createEmptyTemplateProjectActivityMembersInjector.injectMembers(createEmptyTemplateProjectActivity);
  }
  
  @Override
  public void inject(TaskControlInputActivity taskControlInputActivity) {  
    taskControlInputActivityMembersInjector.injectMembers(taskControlInputActivity);
  }
  
  @Override
  public void inject(SelectAreaFragment selectAreaFragment) {  
    // Each call goes back to the module factory through the uncached provider; only TaskViewData
    // is guaranteed to be shared.
    selectAreaFragmentMembersInjector.injectMembers(selectAreaFragment);
  }
  
  @Override
  public void inject(NewTaskDetailCheckListActivity newTaskDetailCheckListActivity) {  
    // The first call can build the knowledge view data chain, which also serves LinkFileActivity.
    newTaskDetailCheckListActivityMembersInjector.injectMembers(newTaskDetailCheckListActivity);
  }
  
  @Override
  public void inject(TaskStructureActivity taskStructureActivity) {  
    taskStructureActivityMembersInjector.injectMembers(taskStructureActivity);
  }
  
  @Override
  public void inject(ModifyStageActivity modifyStageActivity) {  
    modifyStageActivityMembersInjector.injectMembers(modifyStageActivity);
  }
  
  @Override
  public void inject(ProjectCustomConfigActivity projectCustomConfigActivity) {  
    projectCustomConfigActivityMembersInjector.injectMembers(projectCustomConfigActivity);
  }
  
  @Override
  public void inject(TaskGanttChartActivity taskGanttChartActivity) {  
    taskGanttChartActivityMembersInjector.injectMembers(taskGanttChartActivity);
  }
  
  @Override
  public void inject(ProjectTaskListActivity projectTaskListActivity) {  
    projectTaskListActivityMembersInjector.injectMembers(projectTaskListActivity);
  }
  
  @Override
  public void inject(ProjectTaskStageViewActivity projectTaskStageViewActivity) {  
    projectTaskStageViewActivityMembersInjector.injectMembers(projectTaskStageViewActivity);
  }
  
  @Override
  public void inject(ProjectDetailInfoActivity projectDetailInfoActivity) {  
    projectDetailInfoActivityMembersInjector.injectMembers(projectDetailInfoActivity);
  }
  
  @Override
  public void inject(SubordinateTaskActivity activity) {  
    subordinateTaskActivityMembersInjector.injectMembers(activity);
  }
  
  @Override
  public void inject(AssociatedControlsActivity activity) {  
    associatedControlsActivityMembersInjector.injectMembers(activity);
  }
  
  @Override
  public void inject(RecentlyFragment activity) {  
    // The parameter is named activity but is a RecentlyFragment; it receives the
    // associated-controls presenter.
    recentlyFragmentMembersInjector.injectMembers(activity);
  }
  
  @Override
  public void inject(LinkFileActivity activity) {  
    // Shares KnowledgeViewData, but not its presenter, with the checklist screen.
    linkFileActivityMembersInjector.injectMembers(activity);
  }
  
  @Override
  public void inject(ProjectFilterChargerFragment activity) {  
    projectFilterChargerFragmentMembersInjector.injectMembers(activity);
  }
  
  @Override
  public void inject(ProjectTaskListSearchActivity activity) {  
    projectTaskListSearchActivityMembersInjector.injectMembers(activity);
  }
  
  @Override
  public void inject(NewProjectBoardSettingActivity activity) {  
    // Uses the newer board setting presenter, separate from ProjectBoardSettingActivity's.
    newProjectBoardSettingActivityMembersInjector.injectMembers(activity);
  }
  
  /**
   * Collects modules and the application component before construction; only the application
   * component has no default.
   */
  public static final class Builder {
    /**
     * Stays null until a setter or build() fills it; build() writes a default instance back into
     * this field.
     */
    private TaskModule taskModule;
    private ViewDataModule viewDataModule;
    private KnowledgeModule knowledgeModule;
    /**
     * Required; build() refuses to create a component without it, and the anonymous factories read
     * it during construction.
     */
    private ApplicationComponent applicationComponent;
    
    /**
     * Private, so builders come only from DaggerTaskComponent.builder().
     */
    private Builder() {  
    }
    
    /**
     * Calling build() twice on one builder yields two components with separate caches, but the
     * default modules written back on the first call are reused by the second.
     */
    public TaskComponent build() {  
      // A module left unset is replaced by one made with its no-argument constructor, so callers
      // need to pass a module only to substitute a configured one.
      if (taskModule == null) {
        this.taskModule = new TaskModule();
      }
      if (viewDataModule == null) {
        this.viewDataModule = new ViewDataModule();
      }
      if (knowledgeModule == null) {
        this.knowledgeModule = new KnowledgeModule();
      }
      // Checked after the defaults are filled, so a failing call has already written default
      // modules into this builder.
      if (applicationComponent == null) {
        throw new IllegalStateException("applicationComponent must be set");
      }
      // Passes this builder to the constructor, which reads its fields during initialize and
      // initialize1 and keeps no reference to the builder afterwards.
      return new DaggerTaskComponent(this);
    }
    
    /**
     * Setters reject null immediately with a NullPointerException naming the argument, return this
     * for chaining, and a later call replaces an earlier value.
     */
    public Builder taskModule(TaskModule taskModule) {  
      if (taskModule == null) {
        throw new NullPointerException("taskModule");
      }
      this.taskModule = taskModule;
      return this;
    }
    
    /**
     * The ViewDataModule given here is passed to the company, task, discussion and knowledge
     * view-data factories.
     */
    public Builder viewDataModule(ViewDataModule viewDataModule) {  
      if (viewDataModule == null) {
        throw new NullPointerException("viewDataModule");
      }
      this.viewDataModule = viewDataModule;
      return this;
    }
    
    public Builder knowledgeModule(KnowledgeModule knowledgeModule) {  
      if (knowledgeModule == null) {
        throw new NullPointerException("knowledgeModule");
      }
      this.knowledgeModule = knowledgeModule;
      return this;
    }
    
    /**
     * Without this call build() throws IllegalStateException; every repository and data-source
     * factory in the component reads from the object given here.
     */
    public Builder applicationComponent(ApplicationComponent applicationComponent) {  
      if (applicationComponent == null) {
        throw new NullPointerException("applicationComponent");
      }
      this.applicationComponent = applicationComponent;
      return this;
    }
  }
}
