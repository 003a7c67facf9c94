/*
 * Supplies the dependency graph with one provider method per view-data type. Each method takes
 * repositories, cache data sources and shared helpers as parameters and hands them straight to
 * that type's constructor. Dagger resolves each parameter from other bindings and calls the
 * method. Because every method carries @PerActivity, the component reuses the result within one
 * activity-scoped component instead of building a new one for each injection point. The methods
 * hold no fields and share no state, so their call order does not matter; the only coupling is
 * that every parameter type must be bound somewhere in the same graph.
 */
package com.lorbedor.domain.common.di.module;

import com.lorbedor.data.cache.source.app.IAppDataSource;
import com.lorbedor.data.cache.source.app.IApplicationDataSource;
import com.lorbedor.data.cache.source.chat.IChatDataSource;
import com.lorbedor.data.cache.source.company.ICompanyDataSource;
import com.lorbedor.data.cache.source.contact.IContactDataSource;
import com.lorbedor.data.cache.source.knowledge.IDownloadUploadDataSource;
import com.lorbedor.data.cache.source.preview.IPreviewDataSource;
import com.lorbedor.data.cache.source.register.IRegisterDataSource;
import com.lorbedor.data.cache.source.user.IUserDataSource;
import com.lorbedor.data.model.global.GlobalEntity;
import com.lorbedor.data.repository.apk.IAPKRepository;
import com.lorbedor.data.repository.app.IApplicationRepository;
import com.lorbedor.data.repository.attanceconfig.IAttanceServiceRepository;
import com.lorbedor.data.repository.chat.IChatRepository;
import com.lorbedor.data.repository.company.ICompanyRepository;
import com.lorbedor.data.repository.contact.IContactRepository;
import com.lorbedor.data.repository.discussion.IDiscussionRepository;
import com.lorbedor.data.repository.group.IGroupRepository;
import com.lorbedor.data.repository.knowledge.IKnowledgeRepository;
import com.lorbedor.data.repository.message.IMessageRepository;
import com.lorbedor.data.repository.oauth.IOauthRepository;
import com.lorbedor.data.repository.passport.IPassportRepository;
import com.lorbedor.data.repository.qiniu.IQiNiuRepository;
import com.lorbedor.data.repository.register.IRegisterRepository;
import com.lorbedor.data.repository.schedule.IScheduleRepository;
import com.lorbedor.data.repository.search.ISearchRepository;
import com.lorbedor.data.repository.share.IAmbassadorRepository;
import com.lorbedor.data.repository.task.ITaskRepository;
import com.lorbedor.data.repository.user.IUserRepository;
import com.lorbedor.data.repository.workflow.IWorkflowRepository;
import com.lorbedor.data.repository.worksheet.IWorksheetRepository;
import com.lorbedor.data.scope.PerActivity;
import com.lorbedor.data.util.IResUtil;
import com.lorbedor.domain.interactor.download.IDownloadInteractor;
import com.lorbedor.domain.viewdata.apk.APKViewData;
import com.lorbedor.domain.viewdata.app.ApplicationViewData;
import com.lorbedor.domain.viewdata.attanceconfig.AttanceViewData;
import com.lorbedor.domain.viewdata.chat.ChatViewData;
import com.lorbedor.domain.viewdata.company.CompanyViewData;
import com.lorbedor.domain.viewdata.contact.ContactVmViewData;
import com.lorbedor.domain.viewdata.discussion.DiscussionViewData;
import com.lorbedor.domain.viewdata.dispatch.DispatchViewData;
import com.lorbedor.domain.viewdata.knowledge.KnowledgeViewData;
import com.lorbedor.domain.viewdata.login.CurUserViewData;
import com.lorbedor.domain.viewdata.login.OauthViewData;
import com.lorbedor.domain.viewdata.login.RegisterViewData;
import com.lorbedor.domain.viewdata.message.MessageViewData;
import com.lorbedor.domain.viewdata.passport.PassportViewData;
import com.lorbedor.domain.viewdata.preview.PreviewViewData;
import com.lorbedor.domain.viewdata.schedule.ScheduleListViewData;
import com.lorbedor.domain.viewdata.schedule.ScheduleViewData;
import com.lorbedor.domain.viewdata.search.SearchViewData;
import com.lorbedor.domain.viewdata.share.AmbassadorData;
import com.lorbedor.domain.viewdata.task.TaskViewData;
import com.lorbedor.domain.viewdata.util.IPreferenceManager;
import com.lorbedor.domain.viewdata.workflow.WorkflowViewData;
import com.lorbedor.domain.viewdata.worksheet.WorksheetViewData;

import dagger.Provides;

/**
 * Holds no fields, so one instance can serve all the per-method factory classes; each factory
 * keeps a reference to it and calls the matching method on every get().
 */
@dagger.Module
public class ViewDataModule {

    /**
     * Dagger keys this binding on the CurUserViewData return type, not on the method name, so a
     * second method returning the same type here would be a duplicate binding.
     */
    @PerActivity
    @Provides
    CurUserViewData provideLoginViewData(
            IUserRepository userRepository,
            IUserDataSource userDataSource) {
        // Builds a new object on each call; the single instance per activity comes from the scope
        // annotation, not from this body.
        return new CurUserViewData(userRepository, userDataSource);
    }

    /**
     * All three of these dependencies (contact and company caches plus the contact repository)
     * must be bound in the same graph before anything can inject ContactVmViewData.
     */
    @PerActivity
    @Provides
    ContactVmViewData provideContactVmViewData(
            IContactDataSource contactDataSource,
            ICompanyDataSource companyDataSource,
            IContactRepository contactRepository) {
        return new ContactVmViewData(contactDataSource, companyDataSource, contactRepository);
    }

    /**
     * Receives whatever GlobalEntity binding the graph offers, the same binding that the schedule,
     * knowledge and worksheet providers also ask for.
     */
    @PerActivity
    @Provides
    TaskViewData provideTaskViewData(
            ITaskRepository taskRepository,
            IDiscussionRepository discussionRepository,
            GlobalEntity globalEntity
    ) {
        return new TaskViewData(taskRepository, discussionRepository, globalEntity);
    }

    @PerActivity
    @Provides
    RegisterViewData provideRegisterViewData(
            IRegisterDataSource registerDataSource,
            IRegisterRepository registerRepository
    ) {
        // Arguments follow the constructor's order, repository first, which is the reverse of this
        // method's parameter list; because the two types differ, swapping them here would not
        // compile.
        return new RegisterViewData(registerRepository, registerDataSource);
    }

    /**
     * ChatViewData is the only view data here that also takes an interactor, so
     * IDownloadInteractor must be bound in the activity graph as well as the chat and group
     * repositories.
     */
    @PerActivity
    @Provides
    ChatViewData provideChatViewData(
            IChatRepository chatRepository,
            IGroupRepository groupRepository,
            IChatDataSource chatDataSource,
            IDownloadInteractor downloadInteractor
    ) {
        return new ChatViewData(chatRepository, groupRepository, chatDataSource, downloadInteractor);
    }

    @PerActivity
    @Provides
    OauthViewData provideOauthViewData(IOauthRepository oauthRepository) {
        return new OauthViewData(oauthRepository);
    }

    /**
     * Both schedule providers request IScheduleRepository, so whether they share one repository
     * object depends on the scope of that binding.
     */
    @PerActivity
    @Provides
    ScheduleViewData provideScheduleViewData(IScheduleRepository scheduleRepository, GlobalEntity globalEntity) {
        return new ScheduleViewData(scheduleRepository, globalEntity);
    }

    /**
     * Unlike ScheduleViewData, the list variant also needs IResUtil and IPreferenceManager, which
     * brings resource lookup and stored preferences into its graph.
     */
    @PerActivity
    @Provides
    ScheduleListViewData provideScheduleListViewData(
            IScheduleRepository scheduleRepository,
            IResUtil resUtil,
            IPreferenceManager preferenceManager
    ) {
        return new ScheduleListViewData(scheduleRepository, resUtil, preferenceManager);
    }

    @PerActivity
    @Provides
    CompanyViewData provideCompanyRViewData(
            ICompanyDataSource dataSource,
            ICompanyRepository repository
    ) {
        // As with RegisterViewData, the constructor takes the repository before the data source,
        // the opposite of the parameter order above.
        return new CompanyViewData(repository, dataSource);
    }

    /**
     * Wraps only the repository, so this binding needs nothing else from the graph; the search,
     * passport, attance, discussion and workflow providers below follow the same one-argument
     * shape.
     */
    @PerActivity
    @Provides
    MessageViewData provideMessageViewData(IMessageRepository repository) {
        return new MessageViewData(repository);
    }

    @PerActivity
    @Provides
    SearchViewData provideSearchViewData(ISearchRepository repository) {
        return new SearchViewData(repository);
    }

    @PerActivity
    @Provides
    PassportViewData providePassportViewData(IPassportRepository repository) {
        return new PassportViewData(repository);
    }

    @PerActivity
    @Provides
    ApplicationViewData provideApplicationViewData(IApplicationDataSource dataSource, IApplicationRepository repository) {
        // Here the constructor order matches the parameter order: data source first, then
        // repository.
        return new ApplicationViewData(dataSource, repository);
    }

    /**
     * Declares the knowledge repository, GlobalEntity and the download/upload data source as
     * parameters, so the graph must bind all three before KnowledgeViewData can be provided.
     */
    @PerActivity
    @Provides
    KnowledgeViewData provideKnowledgeViewData(
            IKnowledgeRepository repository,
            GlobalEntity globalEntity,
            IDownloadUploadDataSource dataSource
    ) {
        return new KnowledgeViewData(repository, dataSource);
    }

    /**
     * Built from a preview cache data source alone, with no repository.
     */
    @PerActivity
    @Provides
    PreviewViewData providePreviewViewData(IPreviewDataSource previewDataSource) {
        return new PreviewViewData(previewDataSource);
    }

    /**
     * Dagger resolves this binding by its DispatchViewData return type, but the matching factory
     * class takes its name from the method, so renaming the method also renames that factory.
     */
    @PerActivity
    @Provides
    DispatchViewData provideDiapatchViewData(IQiNiuRepository qiNiuRepository) {
        return new DispatchViewData(qiNiuRepository);
    }

    @PerActivity
    @Provides
    AttanceViewData provideAttanceViewData(IAttanceServiceRepository repository) {
        return new AttanceViewData(repository);
    }

    /**
     * AmbassadorData is the only return type here without the ViewData suffix; it is
     * activity-scoped like the rest.
     */
    @PerActivity
    @Provides
    AmbassadorData provideAmbassadorData(IAmbassadorRepository repository) {
        return new AmbassadorData(repository);
    }

    /**
     * Follows the same pattern as TaskViewData: its own repository, the discussion repository and
     * GlobalEntity.
     */
    @PerActivity
    @Provides
    WorksheetViewData provideWorksheetViewData(
            IWorksheetRepository worksheetRepository,
            IDiscussionRepository discussionRepository,
            GlobalEntity globalEntity) {
        return new WorksheetViewData(worksheetRepository, discussionRepository, globalEntity);
    }

    /**
     * IDiscussionRepository is also requested by the task and worksheet providers, so one binding
     * serves all three.
     */
    @PerActivity
    @Provides
    DiscussionViewData provideDiscussionViewData(IDiscussionRepository discussionRepository) {
        return new DiscussionViewData(discussionRepository);
    }

    @PerActivity
    @Provides
    WorkflowViewData provideWorkflowViewData(IWorkflowRepository repository) {
        return new WorkflowViewData(repository);
    }

    @PerActivity
    @Provides
    APKViewData providerAPKViewData(IAPKRepository apkRepository, IAppDataSource appDataSource) {
        return new APKViewData(apkRepository, appDataSource);
    }
}
