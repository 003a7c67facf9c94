/*
 * Connects the post screens to their presenters. A Builder collects a PostModule, a ViewDataModule
 * and an ApplicationComponent, and the private constructor runs initialize once to build a graph
 * of providers. Each inject method then passes a screen to the members injector for its type.
 * Repository and data-source providers fetch from the ApplicationComponent on every get and reject
 * null. View-data and presenter providers are wrapped in ScopedProvider, so each keeps a single
 * instance for the life of one component. The field assignments in initialize must stay in
 * dependency order, because later providers take earlier fields as arguments when they are
 * created.
 */
package com.lorbedor.presentation.ui.post.component;

import com.lorbedor.data.cache.source.chat.IChatDataSource;
import com.lorbedor.data.cache.source.company.ICompanyDataSource;
import com.lorbedor.data.cache.source.contact.IContactDataSource;
import com.lorbedor.data.cache.source.knowledge.IDownloadUploadDataSource;
import com.lorbedor.data.model.global.GlobalEntity;
import com.lorbedor.data.repository.company.ICompanyRepository;
import com.lorbedor.data.repository.contact.IContactRepository;
import com.lorbedor.data.repository.discussion.IDiscussionRepository;
import com.lorbedor.data.repository.knowledge.IKnowledgeRepository;
import com.lorbedor.data.repository.post.IPostRepository;
import com.lorbedor.data.repository.schedule.IScheduleRepository;
import com.lorbedor.data.repository.task.ITaskRepository;
import com.lorbedor.data.repository.worksheet.IWorksheetRepository;
import com.lorbedor.domain.common.di.module.ViewDataModule;
import com.lorbedor.domain.common.di.module.ViewDataModule_ProvideCompanyRViewDataFactory;
import com.lorbedor.domain.common.di.module.ViewDataModule_ProvideDiscussionViewDataFactory;
import com.lorbedor.domain.common.di.module.ViewDataModule_ProvideKnowledgeViewDataFactory;
import com.lorbedor.domain.common.di.module.ViewDataModule_ProvideScheduleViewDataFactory;
import com.lorbedor.domain.common.di.module.ViewDataModule_ProvideTaskViewDataFactory;
import com.lorbedor.domain.common.di.module.ViewDataModule_ProvideWorksheetViewDataFactory;
import com.lorbedor.domain.viewdata.company.CompanyViewData;
import com.lorbedor.domain.viewdata.contact.ContactViewData;
import com.lorbedor.domain.viewdata.contact.ContactViewData_Factory;
import com.lorbedor.domain.viewdata.discussion.DiscussionViewData;
import com.lorbedor.domain.viewdata.knowledge.KnowledgeViewData;
import com.lorbedor.domain.viewdata.post.PostViewData;
import com.lorbedor.domain.viewdata.post.PostViewData_Factory;
import com.lorbedor.domain.viewdata.schedule.ScheduleViewData;
import com.lorbedor.domain.viewdata.task.TaskViewData;
import com.lorbedor.domain.viewdata.worksheet.WorksheetViewData;
import com.lorbedor.presentation.common.di.componet.ApplicationComponent;
import com.lorbedor.presentation.ui.post.AllPostActivity;
import com.lorbedor.presentation.ui.post.AllPostActivity_MembersInjector;
import com.lorbedor.presentation.ui.post.NewSendPostActivity;
import com.lorbedor.presentation.ui.post.NewSendPostActivity_MembersInjector;
import com.lorbedor.presentation.ui.post.PostActivity;
import com.lorbedor.presentation.ui.post.PostDetailActivity;
import com.lorbedor.presentation.ui.post.PostDetailActivity_MembersInjector;
import com.lorbedor.presentation.ui.post.PostFilterFragment;
import com.lorbedor.presentation.ui.post.PostFilterFragment_MembersInjector;
import com.lorbedor.presentation.ui.post.PostListFragment;
import com.lorbedor.presentation.ui.post.PostListFragment_MembersInjector;
import com.lorbedor.presentation.ui.post.SelectAtMembersActivity;
import com.lorbedor.presentation.ui.post.SelectAtMembersActivity_MembersInjector;
import com.lorbedor.presentation.ui.post.SelectPostAddressActivity;
import com.lorbedor.presentation.ui.post.SelectPostAddressActivity_MembersInjector;
import com.lorbedor.presentation.ui.post.SelectPostRangeActivity;
import com.lorbedor.presentation.ui.post.SelectPostRangeActivity_MembersInjector;
import com.lorbedor.presentation.ui.post.SelectPostTagActivity;
import com.lorbedor.presentation.ui.post.SelectPostTagActivity_MembersInjector;
import com.lorbedor.presentation.ui.post.ipresenter.IAllPostPresenter;
import com.lorbedor.presentation.ui.post.ipresenter.IPostDetailPresenter;
import com.lorbedor.presentation.ui.post.ipresenter.IPostFilterPresenter;
import com.lorbedor.presentation.ui.post.ipresenter.IPostListPresenter;
import com.lorbedor.presentation.ui.post.ipresenter.ISelectAtMemberPresenter;
import com.lorbedor.presentation.ui.post.ipresenter.ISelectPostAddressPresenter;
import com.lorbedor.presentation.ui.post.ipresenter.ISelectPostRangePresenter;
import com.lorbedor.presentation.ui.post.ipresenter.ISelectPostTagPresenter;
import com.lorbedor.presentation.ui.post.ipresenter.ISendPostPresenter;
import com.lorbedor.presentation.ui.post.module.PostModule;
import com.lorbedor.presentation.ui.post.module.PostModule_ProvideAllPostPresenterFactory;
import com.lorbedor.presentation.ui.post.module.PostModule_ProvidePostDetailPresenterFactory;
import com.lorbedor.presentation.ui.post.module.PostModule_ProvidePostFilterPresenterFactory;
import com.lorbedor.presentation.ui.post.module.PostModule_ProvidePostListPresenterFactory;
import com.lorbedor.presentation.ui.post.module.PostModule_ProvideSelectAtMemberPresenterFactory;
import com.lorbedor.presentation.ui.post.module.PostModule_ProvideSelectPostAddressPresenterFactory;
import com.lorbedor.presentation.ui.post.module.PostModule_ProvideSelectPostRangePresenterFactory;
import com.lorbedor.presentation.ui.post.module.PostModule_ProvideSelectPostTagPresenterFactory;
import com.lorbedor.presentation.ui.post.module.PostModule_ProvideSendPostPresenterFactory;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.ScopedProvider;

import javax.inject.Provider;

/**
 * Instances can only be made through Builder.build, which ensures the ApplicationComponent is
 * present before initialize reads it.
 */
public final class DaggerPostComponent implements PostComponent {
  /**
   * Every provider and injector field is assigned exactly once, inside initialize, and is never
   * reassigned afterwards.
   */
  private Provider<IChatDataSource> chatDataSourceProvider;
  private Provider<ICompanyDataSource> companyDataSourceProvider;
  private Provider<ICompanyRepository> companyRepositoryProvider;
  private Provider<IContactDataSource> contactDataSourceProvider;
  private Provider<IContactRepository> contactRepositoryProvider;
  private Provider<ContactViewData> contactViewDataProvider;
  private Provider<IDiscussionRepository> discussionRepositoryProvider;
  private Provider<IDownloadUploadDataSource> downloadUploadDataSourceProvider;
  private Provider<GlobalEntity> globalEntityProvider;
  private Provider<IKnowledgeRepository> knowledgeRepositoryProvider;
  /**
   * There is one members injector per screen type with injectable members; PostActivity has no
   * field here because its inject method uses a no-op injector.
   */
  private MembersInjector<AllPostActivity> allPostActivityMembersInjector;
  private MembersInjector<NewSendPostActivity> newSendPostActivityMembersInjector;
  private MembersInjector<PostDetailActivity> postDetailActivityMembersInjector;
  private MembersInjector<PostFilterFragment> postFilterFragmentMembersInjector;
  private MembersInjector<PostListFragment> postListFragmentMembersInjector;
  private Provider<IPostRepository> postRepositoryProvider;
  private Provider<PostViewData> postViewDataProvider;
  private Provider<CompanyViewData> provideCompanyRViewDataProvider;
  private Provider<DiscussionViewData> provideDiscussionViewDataProvider;
  private Provider<KnowledgeViewData> provideKnowledgeViewDataProvider;
  private Provider<IAllPostPresenter> provideAllPostPresenterProvider;
  private Provider<TaskViewData> provideTaskViewDataProvider;
  private Provider<WorksheetViewData> provideWorksheetViewDataProvider;
  private Provider<ITaskRepository> taskRepositoryProvider;
  private Provider<IWorksheetRepository> worksheetRepositoryProvider;
  private MembersInjector<SelectPostAddressActivity> selectPostAddressActivityMembersInjector;
  private Provider<ISelectPostAddressPresenter> provideSelectPostAddressPresenterProvider;
  private Provider<ScheduleViewData> provideScheduleViewDataProvider;
  private Provider<IScheduleRepository> scheduleRepositoryProvider;
  private Provider<ISelectAtMemberPresenter> provideSelectAtMemberPresenterProvider;
  private MembersInjector<SelectAtMembersActivity> selectAtMembersActivityMembersInjector;

  private Provider<ISelectPostRangePresenter> provideSelectPostRangePresenterProvider;

  private MembersInjector<SelectPostRangeActivity> selectPostRangeActivityMembersInjector;

  private Provider<ISelectPostTagPresenter> provideSelectPostTagPresenterProvider;

  private MembersInjector<SelectPostTagActivity> selectPostTagActivityMembersInjector;

  private Provider<IPostFilterPresenter> providePostFilterPresenterProvider;

  private Provider<ISendPostPresenter> provideSendPostPresenterProvider;

  private Provider<IPostDetailPresenter> providePostDetailPresenterProvider;
  
  private Provider<IPostListPresenter> providePostListPresenterProvider;

  /**
   * The assert only runs when JVM assertions are enabled, so a null builder would normally fail
   * inside initialize instead. The builder is read only during initialize, and its values are
   * copied into providers there, so changing the builder afterwards does not affect this
   * component.
   */
  private DaggerPostComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  /**
   * Returns a fresh Builder each time; applicationComponent must be set on it before build, or
   * build throws IllegalStateException.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Assignment order is essential here. Each create call receives the current value of the fields
   * passed to it, so a provider must be assigned before any provider that depends on it. For
   * example, if postViewDataProvider were assigned before postRepositoryProvider,
   * PostViewData_Factory would capture null.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    // Unscoped adapter: each get calls applicationComponent.postRepository() again, so any sharing
    // of the repository instance is decided by the ApplicationComponent and not here.
    this.postRepositoryProvider =
        new Factory<IPostRepository>() {
          // The field initializer reads builder.applicationComponent while initialize runs and
          // keeps that reference, so later builder changes cannot reach this provider.
          private final ApplicationComponent applicationComponent = builder.applicationComponent;

          @Override
          public IPostRepository get() {
            IPostRepository provided = applicationComponent.postRepository();
            // A null from the ApplicationComponent becomes a NullPointerException at the moment of
            // lookup, instead of a null being injected into a view data or presenter.
            if (provided == null) {
              throw new NullPointerException("Cannot return null from a non-@Nullable component method");
            }
            return provided;
          }
        };

    // This provider is not wrapped in ScopedProvider, so it caches nothing at this level. The noOp
    // injector means no further member injection runs on the PostViewData after it is constructed.
    this.postViewDataProvider =
        PostViewData_Factory.create(
            MembersInjectors.noOp(), postRepositoryProvider);

    // ScopedProvider keeps the first presenter it builds, so every PostFilterFragment injected
    // through this component receives the same presenter. A new component builds a new one.
    this.providePostFilterPresenterProvider =
        ScopedProvider.create(
            PostModule_ProvidePostFilterPresenterFactory.create(
                builder.postModule, postViewDataProvider));

    // The noOp argument stands for the supertype injector, so only this fragment's own presenter
    // member is set.
    this.postFilterFragmentMembersInjector =
        PostFilterFragment_MembersInjector.create(
            MembersInjectors.noOp(), providePostFilterPresenterProvider);

    // Task repository adapter, used only by the task view data below.
    this.taskRepositoryProvider =
        new Factory<ITaskRepository>() {
          private final ApplicationComponent applicationComponent = builder.applicationComponent;

          @Override
          public ITaskRepository get() {
            ITaskRepository provided = applicationComponent.taskRepository();
            if (provided == null) {
              throw new NullPointerException("Cannot return null from a non-@Nullable component method");
            }
            return provided;
          }
        };

    // A single discussion repository provider feeds the task, worksheet and discussion view data,
    // so it must be assigned before all three.
    this.discussionRepositoryProvider =
        new Factory<IDiscussionRepository>() {
          private final ApplicationComponent applicationComponent = builder.applicationComponent;

          @Override
          public IDiscussionRepository get() {
            IDiscussionRepository provided = applicationComponent.discussionRepository();
            if (provided == null) {
              throw new NullPointerException("Cannot return null from a non-@Nullable component method");
            }
            return provided;
          }
        };

    // The global entity is shared by the task, worksheet, knowledge and schedule view data, and is
    // fetched from the ApplicationComponent on each get.
    this.globalEntityProvider =
        new Factory<GlobalEntity>() {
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

    // Scoped, so the send-post presenter and the select-at-member presenter of one component share
    // the same TaskViewData instance.
    this.provideTaskViewDataProvider =
        ScopedProvider.create(
            ViewDataModule_ProvideTaskViewDataFactory.create(
                builder.viewDataModule,
                taskRepositoryProvider,
                discussionRepositoryProvider,
                globalEntityProvider));

    this.worksheetRepositoryProvider =
        new Factory<IWorksheetRepository>() {
          private final ApplicationComponent applicationComponent = builder.applicationComponent;

          @Override
          public IWorksheetRepository get() {
            IWorksheetRepository provided = applicationComponent.worksheetRepository();
            if (provided == null) {
              throw new NullPointerException("Cannot return null from a non-@Nullable component method");
            }
            return provided;
          }
        };

    // Also scoped and shared between the send-post and select-at-member presenters. It reuses the
    // discussion and global entity providers assigned above.
    this.provideWorksheetViewDataProvider =
        ScopedProvider.create(
            ViewDataModule_ProvideWorksheetViewDataFactory.create(
                builder.viewDataModule,
                worksheetRepositoryProvider,
                discussionRepositoryProvider,
                globalEntityProvider));

    // Discussion view data depends only on the discussion repository and is consumed only by the
    // send-post presenter.
    this.provideDiscussionViewDataProvider =
        ScopedProvider.create(
            ViewDataModule_ProvideDiscussionViewDataFactory.create(
                builder.viewDataModule, discussionRepositoryProvider));

    // Knowledge repository adapter, used only by the knowledge view data.
    this.knowledgeRepositoryProvider =
        new Factory<IKnowledgeRepository>() {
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

    // Download/upload data source adapter, the third argument of the knowledge view data factory.
    this.downloadUploadDataSourceProvider =
        new Factory<IDownloadUploadDataSource>() {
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

    // The argument order matters here: module, then repository, global entity and download/upload
    // source, matching the factory's parameter list.
    this.provideKnowledgeViewDataProvider =
        ScopedProvider.create(
            ViewDataModule_ProvideKnowledgeViewDataFactory.create(
                builder.viewDataModule,
                knowledgeRepositoryProvider,
                globalEntityProvider,
                downloadUploadDataSourceProvider));

    // The company data source is reused later by the contact view data, so this single provider
    // serves both the company and contact view data.
    this.companyDataSourceProvider =
        new Factory<ICompanyDataSource>() {
          private final ApplicationComponent applicationComponent = builder.applicationComponent;

          @Override
          public ICompanyDataSource get() {
            ICompanyDataSource provided = applicationComponent.companyDataSource();
            if (provided == null) {
              throw new NullPointerException("Cannot return null from a non-@Nullable component method");
            }
            return provided;
          }
        };

    // Company repository adapter, used only by the company view data.
    this.companyRepositoryProvider =
        new Factory<ICompanyRepository>() {
          private final ApplicationComponent applicationComponent = builder.applicationComponent;

          @Override
          public ICompanyRepository get() {
            ICompanyRepository provided = applicationComponent.companyRepository();
            if (provided == null) {
              throw new NullPointerException("Cannot return null from a non-@Nullable component method");
            }
            return provided;
          }
        };

    // Scoped company view data, shared by the send-post presenter and the all-post presenter
    // within one component.
    this.provideCompanyRViewDataProvider =
        ScopedProvider.create(
            ViewDataModule_ProvideCompanyRViewDataFactory.create(
                builder.viewDataModule, companyDataSourceProvider, companyRepositoryProvider));

    // Depends on the post view data and all five scoped view-data providers assigned above, so it
    // has to be created after each of them. The resulting presenter is scoped like the others.
    this.provideSendPostPresenterProvider =
        ScopedProvider.create(
            PostModule_ProvideSendPostPresenterFactory.create(
                builder.postModule,
                postViewDataProvider,
                provideTaskViewDataProvider,
                provideWorksheetViewDataProvider,
                provideDiscussionViewDataProvider,
                provideKnowledgeViewDataProvider,
                provideCompanyRViewDataProvider));

    // Binds the scoped send-post presenter to NewSendPostActivity.
    this.newSendPostActivityMembersInjector =
        NewSendPostActivity_MembersInjector.create(
            MembersInjectors.noOp(), provideSendPostPresenterProvider);

    // The range presenter takes the unscoped post view data provider, so nothing at this level
    // makes it share a PostViewData with the other presenters.
    this.provideSelectPostRangePresenterProvider =
        ScopedProvider.create(
            PostModule_ProvideSelectPostRangePresenterFactory.create(
                builder.postModule, postViewDataProvider));

    // Every SelectPostRangeActivity injected through this component gets the same cached range
    // presenter.
    this.selectPostRangeActivityMembersInjector =
        SelectPostRangeActivity_MembersInjector.create(
            MembersInjectors.noOp(), provideSelectPostRangePresenterProvider);

    // Tag presenter, built the same way as the range presenter from the module and the post view
    // data provider.
    this.provideSelectPostTagPresenterProvider =
        ScopedProvider.create(
            PostModule_ProvideSelectPostTagPresenterFactory.create(
                builder.postModule, postViewDataProvider));

    // Binds the scoped tag presenter to SelectPostTagActivity.
    this.selectPostTagActivityMembersInjector =
        SelectPostTagActivity_MembersInjector.create(
            MembersInjectors.noOp(), provideSelectPostTagPresenterProvider);

    // This and the next two adapters exist to feed the contact view data, the only consumer of
    // contact data source, contact repository and chat data source.
    this.contactDataSourceProvider =
        new Factory<IContactDataSource>() {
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

    // Contact repository adapter.
    this.contactRepositoryProvider =
        new Factory<IContactRepository>() {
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

    // Chat data source adapter.
    this.chatDataSourceProvider =
        new Factory<IChatDataSource>() {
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

    // Unscoped contact view data built from four sources. The company data source provider is the
    // same one passed to the company view data.
    this.contactViewDataProvider =
        ContactViewData_Factory.create(
            MembersInjectors.noOp(),
            contactDataSourceProvider,
            companyDataSourceProvider,
            contactRepositoryProvider,
            chatDataSourceProvider);

    // The detail presenter is the only consumer of the contact view data, and it also takes the
    // post view data provider.
    this.providePostDetailPresenterProvider =
        ScopedProvider.create(
            PostModule_ProvidePostDetailPresenterFactory.create(
                builder.postModule, postViewDataProvider, contactViewDataProvider));

    // Binds the scoped detail presenter to PostDetailActivity.
    this.postDetailActivityMembersInjector =
        PostDetailActivity_MembersInjector.create(
            MembersInjectors.noOp(), providePostDetailPresenterProvider);

    // List presenter, built from the module and the post view data provider only.
    this.providePostListPresenterProvider =
        ScopedProvider.create(
            PostModule_ProvidePostListPresenterFactory.create(
                builder.postModule, postViewDataProvider));

    // Every PostListFragment injected through this component receives the same list presenter.
    this.postListFragmentMembersInjector =
        PostListFragment_MembersInjector.create(
            MembersInjectors.noOp(), providePostListPresenterProvider);

    // The all-post presenter takes no post view data, only the scoped company view data.
    this.provideAllPostPresenterProvider =
        ScopedProvider.create(
            PostModule_ProvideAllPostPresenterFactory.create(
                builder.postModule, provideCompanyRViewDataProvider));

    // Binds the scoped all-post presenter to AllPostActivity.
    this.allPostActivityMembersInjector =
        AllPostActivity_MembersInjector.create(
            MembersInjectors.noOp(), provideAllPostPresenterProvider);

    // The address presenter takes no providers; its factory receives only the PostModule.
    this.provideSelectPostAddressPresenterProvider =
        ScopedProvider.create(
            PostModule_ProvideSelectPostAddressPresenterFactory.create(builder.postModule));

    // Binds the scoped address presenter to SelectPostAddressActivity.
    this.selectPostAddressActivityMembersInjector =
        SelectPostAddressActivity_MembersInjector.create(
            MembersInjectors.noOp(), provideSelectPostAddressPresenterProvider);

    // The schedule repository is assigned late because only the schedule view data, created just
    // below, uses it.
    this.scheduleRepositoryProvider =
        new Factory<IScheduleRepository>() {
          private final ApplicationComponent applicationComponent = builder.applicationComponent;

          @Override
          public IScheduleRepository get() {
            IScheduleRepository provided = applicationComponent.scheduleRepository();
            if (provided == null) {
              throw new NullPointerException("Cannot return null from a non-@Nullable component method");
            }
            return provided;
          }
        };

    // Scoped schedule view data, with the global entity provider as its second dependency. It is
    // used only by the select-at-member presenter.
    this.provideScheduleViewDataProvider =
        ScopedProvider.create(
            ViewDataModule_ProvideScheduleViewDataFactory.create(
                builder.viewDataModule, scheduleRepositoryProvider, globalEntityProvider));

    // Combines the shared task and worksheet view data with the schedule view data, so these three
    // must all be assigned above this line.
    this.provideSelectAtMemberPresenterProvider =
        ScopedProvider.create(
            PostModule_ProvideSelectAtMemberPresenterFactory.create(
                builder.postModule,
                provideTaskViewDataProvider,
                provideScheduleViewDataProvider,
                provideWorksheetViewDataProvider));

    // The final assignment; after this, every inject method has a non-null injector to call.
    this.selectAtMembersActivityMembersInjector =
        SelectAtMembersActivity_MembersInjector.create(
            MembersInjectors.noOp(), provideSelectAtMemberPresenterProvider);
  }

  /**
   * PostActivity has no injectable members, so the no-op injector leaves it unchanged. The call
   * exists only to fulfill the PostComponent method.
   */
  @Override
  public void inject(PostActivity postActivity) {
    MembersInjectors.noOp().injectMembers(postActivity);
  }

  /**
   * Sets the fragment's presenter from the scoped provider; repeated calls through this component
   * give the same presenter.
   */
  @Override
  public void inject(PostFilterFragment fragment) {
    postFilterFragmentMembersInjector.injectMembers(fragment);
  }

  /**
   * Injects the shared send-post presenter; on first use this builds the presenter together with
   * its view data dependencies.
   */
  @Override
  public void inject(NewSendPostActivity activity) {
    newSendPostActivityMembersInjector.injectMembers(activity);
  }

  /**
   * Injects the range presenter cached by this component.
   */
  @Override
  public void inject(SelectPostRangeActivity activity) {
    selectPostRangeActivityMembersInjector.injectMembers(activity);
  }

  /**
   * Injects the tag presenter cached by this component.
   */
  @Override
  public void inject(SelectPostTagActivity activity) {
    selectPostTagActivityMembersInjector.injectMembers(activity);
  }

  /**
   * Injects the detail presenter, which is backed by both post and contact view data.
   */
  @Override
  public void inject(PostDetailActivity activity) {
    postDetailActivityMembersInjector.injectMembers(activity);
  }

  /**
   * Injects the list presenter cached by this component.
   */
  @Override
  public void inject(PostListFragment fragment) {
    postListFragmentMembersInjector.injectMembers(fragment);
  }

  /**
   * Injects the all-post presenter, which is backed only by company view data.
   */
  @Override
  public void inject(AllPostActivity activity) {
    allPostActivityMembersInjector.injectMembers(activity);
  }

  /**
   * Injects the address presenter, which was built from the PostModule alone.
   */
  @Override
  public void inject(SelectPostAddressActivity activity) {
    selectPostAddressActivityMembersInjector.injectMembers(activity);
  }

  /**
   * Injects the select-at-member presenter, which shares task and worksheet view data with the
   * send-post presenter.
   */
  @Override
  public void inject(SelectAtMembersActivity activity) {
    selectAtMembersActivityMembersInjector.injectMembers(activity);
  }

  /**
   * Collects the inputs for one component. The two modules are optional and default to new
   * instances, while the ApplicationComponent is mandatory.
   */
  public static final class Builder {
    private PostModule postModule;
    private ViewDataModule viewDataModule;
    private ApplicationComponent applicationComponent;

    private Builder() {}

    /**
     * Fills in any missing module with a new default instance before checking the required
     * ApplicationComponent. So build() without modules works, but build() without
     * applicationComponent fails.
     */
    public PostComponent build() {
      if (postModule == null) {
        this.postModule = new PostModule();
      }
      if (viewDataModule == null) {
        this.viewDataModule = new ViewDataModule();
      }
      // No default can be made for the ApplicationComponent, since all repository and data-source
      // lookups go through it.
      if (applicationComponent == null) {
        throw new IllegalStateException("applicationComponent must be set");
      }
      // Every build call makes a separate component with its own scoped view data and presenters.
      // Two builds from one builder share the modules and ApplicationComponent but no cached
      // instances.
      return new DaggerPostComponent(this);
    }

    /**
     * Rejects null immediately rather than at build time, and returns this so calls can be
     * chained. A later call replaces an earlier value.
     */
    public Builder postModule(PostModule postModule) {
      if (postModule == null) {
        throw new NullPointerException("postModule");
      }
      this.postModule = postModule;
      return this;
    }

    /**
     * Same rule as postModule: null is rejected immediately, and if this setter is never called,
     * build supplies a new ViewDataModule.
     */
    public Builder viewDataModule(ViewDataModule viewDataModule) {
      if (viewDataModule == null) {
        throw new NullPointerException("viewDataModule");
      }
      this.viewDataModule = viewDataModule;
      return this;
    }

    /**
     * Null is rejected here, and skipping this setter makes build throw IllegalStateException.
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
