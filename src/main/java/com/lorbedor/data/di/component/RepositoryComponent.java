/*
 * Declares the singleton-scoped component that exposes repository interfaces as accessors, from
 * user and chat through tasks, schedules and knowledge. It lists five modules, so the repositories
 * are built from repository, API service, API config, data source and FakeUtil bindings. By
 * extending DataSourceComponent, it also offers the data-source accessors such as
 * chatDataSource(), which DaggerDataSourceComponent implements from the same DataSourceModule and
 * FakeUtilModule.
 */
package com.lorbedor.data.di.component;

import com.lorbedor.data.di.module.ApiConfigModule;
import com.lorbedor.data.di.module.ApiServiceModule;
import com.lorbedor.data.di.module.DataSourceModule;
import com.lorbedor.data.di.module.FakeUtilModule;
import com.lorbedor.data.di.module.RepositoryModule;
import com.lorbedor.data.repository.apk.IAPKRepository;
import com.lorbedor.data.repository.app.IApplicationRepository;
import com.lorbedor.data.repository.chat.IChatRepository;
import com.lorbedor.data.repository.company.ICompanyRepository;
import com.lorbedor.data.repository.contact.IContactRepository;
import com.lorbedor.data.repository.discussion.IDiscussionRepository;
import com.lorbedor.data.repository.download.IDownloadRepository;
import com.lorbedor.data.repository.group.IGroupRepository;
import com.lorbedor.data.repository.invitation.IInvitationRepository;
import com.lorbedor.data.repository.knowledge.IKnowledgeRepository;
import com.lorbedor.data.repository.message.IMessageRepository;
import com.lorbedor.data.repository.oauth.IOauthRepository;
import com.lorbedor.data.repository.passport.IPassportRepository;
import com.lorbedor.data.repository.post.IPostRepository;
import com.lorbedor.data.repository.qiniu.IQiNiuRepository;
import com.lorbedor.data.repository.register.IRegisterRepository;
import com.lorbedor.data.repository.role.IRoleRepository;
import com.lorbedor.data.repository.schedule.IScheduleRepository;
import com.lorbedor.data.repository.search.ISearchRepository;
import com.lorbedor.data.repository.share.IAmbassadorRepository;
import com.lorbedor.data.repository.task.ITaskRepository;
import com.lorbedor.data.repository.upgrade.IUpgradeRepository;
import com.lorbedor.data.repository.user.IUserRepository;
import com.lorbedor.data.repository.workflow.IWorkflowRepository;
import com.lorbedor.data.repository.worksheet.IWorksheetRepository;

import dagger.Component;

import javax.inject.Singleton;

/**
 * With Singleton scope, any Singleton-scoped binding in the listed modules gets one instance per
 * component instance, and Dagger rejects scoped bindings whose scope does not match the component.
 */
@Singleton
@Component(modules = {RepositoryModule.class, ApiServiceModule.class, ApiConfigModule.class, DataSourceModule.class, FakeUtilModule.class})
public interface RepositoryComponent extends DataSourceComponent {
    // The accessor is spelled useRepository, not userRepository; callers must use that name to get
    // IUserRepository.
    IUserRepository useRepository();
    IAPKRepository apkRepository();
    IRegisterRepository registerRepository();
    IInvitationRepository invitationRepository();
    IPassportRepository passportRepository();
    IWorkflowRepository workflowRepository();
    IUpgradeRepository upgradeRepository();
    IOauthRepository oauthRepository();
    IMessageRepository messageRepository();
    ICompanyRepository companyRepository();
    IContactRepository contactRepository();
    IGroupRepository groupRepository();
    IDiscussionRepository discussionRepository();
    IApplicationRepository applicationRepository();
    IChatRepository chatRepository();
    IRoleRepository roleRepository();
    ISearchRepository searchRepository();
    IWorksheetRepository worksheetRepository();
    ITaskRepository taskRepository();
    IScheduleRepository scheduleRepository();
    IKnowledgeRepository knowledgeRepository();
    IAmbassadorRepository ambassadorRepository();
    IDownloadRepository downloadRepository();
    IPostRepository postRepository();
    // Accessors take no arguments; adding a repository means declaring it here and providing a
    // binding in one of the listed modules, or the component will not build.
    IQiNiuRepository qiNiuRepository();
}
