/*
 * Wires the cooperation screens (NewCooperationFragment, NewCooperationFragmentV5,
 * ExtendAppsActivity and SetScheduleCategoryActivity) to their presenters through a graph of
 * javax.inject providers, built once in initialize when Builder.build creates the component. Leaf
 * providers for repositories, data sources, resources, preferences and the global entity ask the
 * ApplicationComponent given to the builder on every get(). View-data objects and presenters come
 * from ViewDataModule and CooperationModule factories wrapped in ScopedProvider, so each is built
 * on first request and then shared for the life of this component instance. Each inject overload
 * passes its target to a members injector that reads the matching scoped presenter provider.
 */
package com.lorbedor.presentation.ui.cooperation.component;

import com.lorbedor.data.cache.source.app.IAppDataSource;
import com.lorbedor.data.cache.source.app.IApplicationDataSource;
import com.lorbedor.data.cache.source.company.ICompanyDataSource;
import com.lorbedor.data.cache.source.knowledge.IDownloadUploadDataSource;
import com.lorbedor.data.cache.source.user.IUserDataSource;
import com.lorbedor.data.model.global.GlobalEntity;
import com.lorbedor.data.repository.apk.IAPKRepository;
import com.lorbedor.data.repository.app.IApplicationRepository;
import com.lorbedor.data.repository.company.ICompanyRepository;
import com.lorbedor.data.repository.discussion.IDiscussionRepository;
import com.lorbedor.data.repository.knowledge.IKnowledgeRepository;
import com.lorbedor.data.repository.post.IPostRepository;
import com.lorbedor.data.repository.schedule.IScheduleRepository;
import com.lorbedor.data.repository.task.ITaskRepository;
import com.lorbedor.data.repository.user.IUserRepository;
import com.lorbedor.data.util.IResUtil;
import com.lorbedor.domain.common.di.module.ViewDataModule;
import com.lorbedor.domain.common.di.module.ViewDataModule_ProvideApplicationViewDataFactory;
import com.lorbedor.domain.common.di.module.ViewDataModule_ProvideCompanyRViewDataFactory;
import com.lorbedor.domain.common.di.module.ViewDataModule_ProvideKnowledgeViewDataFactory;
import com.lorbedor.domain.common.di.module.ViewDataModule_ProvideLoginViewDataFactory;
import com.lorbedor.domain.common.di.module.ViewDataModule_ProvideScheduleListViewDataFactory;
import com.lorbedor.domain.common.di.module.ViewDataModule_ProvideScheduleViewDataFactory;
import com.lorbedor.domain.common.di.module.ViewDataModule_ProvideTaskViewDataFactory;
import com.lorbedor.domain.common.di.module.ViewDataModule_ProviderAPKViewDataFactory;
import com.lorbedor.domain.viewdata.apk.APKViewData;
import com.lorbedor.domain.viewdata.app.ApplicationViewData;
import com.lorbedor.domain.viewdata.company.CompanyViewData;
import com.lorbedor.domain.viewdata.knowledge.KnowledgeViewData;
import com.lorbedor.domain.viewdata.login.CurUserViewData;
import com.lorbedor.domain.viewdata.post.PostViewData;
import com.lorbedor.domain.viewdata.post.PostViewData_Factory;
import com.lorbedor.domain.viewdata.schedule.ScheduleListViewData;
import com.lorbedor.domain.viewdata.schedule.ScheduleViewData;
import com.lorbedor.domain.viewdata.task.TaskViewData;
import com.lorbedor.domain.viewdata.util.IPreferenceManager;
import com.lorbedor.presentation.common.di.componet.ApplicationComponent;
import com.lorbedor.presentation.ui.cooperation.ExtendAppsActivity;
import com.lorbedor.presentation.ui.cooperation.ExtendAppsActivity_MembersInjector;
import com.lorbedor.presentation.ui.cooperation.NewCooperationFragment;
import com.lorbedor.presentation.ui.cooperation.NewCooperationFragmentV5;
import com.lorbedor.presentation.ui.cooperation.NewCooperationFragmentV5_MembersInjector;
import com.lorbedor.presentation.ui.cooperation.NewCooperationFragment_MembersInjector;
import com.lorbedor.presentation.ui.cooperation.SetScheduleCategoryActivity;
import com.lorbedor.presentation.ui.cooperation.SetScheduleCategoryActivity_MembersInjector;
import com.lorbedor.presentation.ui.cooperation.module.CooperationModule;
import com.lorbedor.presentation.ui.cooperation.module.CooperationModule_ProvideExtendAppsPresenterFactory;
import com.lorbedor.presentation.ui.cooperation.module.CooperationModule_ProvideNewCooperationPresenterFactory;
import com.lorbedor.presentation.ui.cooperation.module.CooperationModule_ProvideNewCooperationV5PresenterFactory;
import com.lorbedor.presentation.ui.cooperation.module.CooperationModule_ProvideSetScheduleCategoryPresenterFactory;
import com.lorbedor.presentation.ui.cooperation.presenter.IExtendAppsPresenter;
import com.lorbedor.presentation.ui.cooperation.presenter.INewCooperationPresenter;
import com.lorbedor.presentation.ui.cooperation.presenter.INewCooperationV5Presenter;
import com.lorbedor.presentation.ui.cooperation.presenter.ISetScheduleCategoryPresenter;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.ScopedProvider;

import javax.inject.Provider;

/**
 * Only Builder.build can create this class, because its constructor is private; each instance
 * holds its own set of cached view data and presenters.
 */
public final class DaggerCooperationComponent implements CooperationComponent {
	/**
	 * Every field below is assigned once in initialize and not changed afterwards. The
	 * ScopedProvider fields hold the cached objects, so those objects live as long as this
	 * component instance does.
	 */
	private Provider<IKnowledgeRepository> knowledgeRepositoryProvider;
	private Provider<IDownloadUploadDataSource> downloadUploadDataSourceProvider;
	private Provider<KnowledgeViewData> provideKnowledgeViewDataProvider;
	private Provider<ICompanyDataSource> companyDataSourceProvider;
	private Provider<ICompanyRepository> companyRepositoryProvider;
	private Provider<CompanyViewData> provideCompanyRViewDataProvider;
	private Provider<IScheduleRepository> scheduleRepositoryProvider;
	private Provider<IResUtil> resProvider;
	private Provider<IPreferenceManager> preferenceManagerProvider;
	private Provider<ScheduleListViewData> provideScheduleListViewDataProvider;
	private Provider<ITaskRepository> taskRepositoryProvider;
	private Provider<IDiscussionRepository> discussionRepositoryProvider;
	private Provider<GlobalEntity> globalEntityProvider;
	private Provider<TaskViewData> provideTaskViewDataProvider;
	private Provider<PostViewData> postViewDataProvider;
	/**
	 * The members injectors are built from the scoped presenter providers and are used only by the
	 * inject overloads.
	 */
	private MembersInjector<NewCooperationFragmentV5> newCooperationFragmentV5MembersInjector;
	private Provider<INewCooperationV5Presenter> provideNewCooperationV5PresenterProvider;
	private Provider<IUserRepository> useRepositoryProvider;
	private Provider<IUserDataSource> userDataSourceProvider;
	private Provider<CurUserViewData> provideLoginViewDataProvider;
	private Provider<IApplicationDataSource> applicationDataSourceProvider;
	private Provider<IApplicationRepository> applicationRepositoryProvider;
	private Provider<ApplicationViewData> provideApplicationViewDataProvider;
	private Provider<IPostRepository> postRepositoryProvider;
	private Provider<IAPKRepository> apkRepositoryProvider;
	private Provider<IAppDataSource> previewAppDataSourceProvider;
	private Provider<APKViewData> providerAPKViewDataProvider;
	private Provider<INewCooperationPresenter> provideNewCooperationPresenterProvider;
	private MembersInjector<NewCooperationFragment> newCooperationFragmentMembersInjector;
	private Provider<IExtendAppsPresenter> provideExtendAppsPresenterProvider;
	private MembersInjector<ExtendAppsActivity> extendAppsActivityMembersInjector;
	private Provider<ScheduleViewData> provideScheduleViewDataProvider;
	private Provider<ISetScheduleCategoryPresenter> provideSetScheduleCategoryPresenterProvider;
	private MembersInjector<SetScheduleCategoryActivity> setScheduleCategoryActivityMembersInjector;
	/**
	 * Runs only after Builder.build has defaulted any missing module and checked that
	 * applicationComponent is set.
	 */
	private DaggerCooperationComponent(Builder builder) {
		// This assert only fires when the JVM runs with assertions enabled; the null checks that
		// always run are in Builder.
		assert builder != null;
		// initialize reads the builder's fields once; the component keeps no reference to the
		// builder itself.
		initialize(builder);
	}

	/**
	 * Returns a new builder on each call, so separate components never share builder state.
	 */
	public static Builder builder() {
		return new Builder();
	}

	/**
	 * Builds the graph in dependency order. Each provider is read from its field when it is passed
	 * to a factory's create, so it must be assigned before any line that uses it. For example,
	 * moving the applicationDataSourceProvider assignment below provideApplicationViewDataProvider
	 * would hand that factory a null provider.
	 */
	private void initialize(final Builder builder) {

		// Each anonymous Factory links one ApplicationComponent method into this graph. It does
		// not cache and asks the parent again on every get(), so the parent decides that object's
		// lifetime.
		this.applicationDataSourceProvider =
				new Factory<IApplicationDataSource>() {
					// Copies the parent reference into a final field when the factory is created,
					// so later changes to the builder do not reach this factory.
					private final ApplicationComponent applicationComponent =
						builder.applicationComponent;

					@Override
					public IApplicationDataSource get() {
						IApplicationDataSource provided = applicationComponent.applicationDataSource();
						// A null from the parent fails here with a clear message, not later inside
						// a view-data or presenter constructor that receives it.
						if (provided == null) {
							throw new NullPointerException("Cannot return null from a non-@Nullable component method");
						}
						return provided;
					}
				};

		this.applicationRepositoryProvider =
				new Factory<IApplicationRepository>() {
					private final ApplicationComponent applicationComponent =
						builder.applicationComponent;

					@Override
					public IApplicationRepository get() {
						IApplicationRepository provided = applicationComponent.applicationRepository();
						if (provided == null) {
							throw new NullPointerException("Cannot return null from a non-@Nullable component method");
						}
						return provided;
					}
				};

		// ScopedProvider builds the ApplicationViewData on the first get() and returns that same
		// object on every later get(). Both the new-cooperation presenter and the extend-apps
		// presenter therefore receive this one instance.
		this.provideApplicationViewDataProvider =
				ScopedProvider.create(
						ViewDataModule_ProvideApplicationViewDataFactory.create(
								builder.viewDataModule,
								applicationDataSourceProvider,
								applicationRepositoryProvider));

		// Same link to the parent as above, reading its useRepository() method.
		this.useRepositoryProvider =
				new Factory<IUserRepository>() {
					private final ApplicationComponent applicationComponent =
						builder.applicationComponent;

					@Override
					public IUserRepository get() {
						IUserRepository provided = applicationComponent.useRepository();
						if (provided == null) {
							throw new NullPointerException("Cannot return null from a non-@Nullable component method");
						}
						return provided;
					}
				};

		this.userDataSourceProvider =
				new Factory<IUserDataSource>() {
					private final ApplicationComponent applicationComponent =
						builder.applicationComponent;

					@Override
					public IUserDataSource get() {
						IUserDataSource provided = applicationComponent.userDataSource();
						if (provided == null) {
							throw new NullPointerException("Cannot return null from a non-@Nullable component method");
						}
						return provided;
					}
				};

		// Cached CurUserViewData made from the parent's user repository and user data source.
		this.provideLoginViewDataProvider =
				ScopedProvider.create(
						ViewDataModule_ProvideLoginViewDataFactory.create(
								builder.viewDataModule,
								useRepositoryProvider,
								userDataSourceProvider));

		// Parent link for the APK repository, one of the two inputs to APKViewData.
		this.apkRepositoryProvider =
				new Factory<IAPKRepository>() {
					private final ApplicationComponent applicationComponent =
						builder.applicationComponent;

					@Override
					public IAPKRepository get() {
						IAPKRepository provided = applicationComponent.apkRepository();
						if (provided == null) {
							throw new NullPointerException("Cannot return null from a non-@Nullable component method");
						}
						return provided;
					}
				};

		// Parent link for the app data source that the parent exposes as previewAppDataSource().
		this.previewAppDataSourceProvider =
				new Factory<IAppDataSource>() {
					private final ApplicationComponent applicationComponent =
						builder.applicationComponent;

					@Override
					public IAppDataSource get() {
						IAppDataSource provided = applicationComponent.previewAppDataSource();
						if (provided == null) {
							throw new NullPointerException("Cannot return null from a non-@Nullable component method");
						}
						return provided;
					}
				};

		// APKViewData is built from the APK repository and the preview app data source;
		// ScopedProvider keeps a single instance of it.
		this.providerAPKViewDataProvider =
				ScopedProvider.create(
						ViewDataModule_ProviderAPKViewDataFactory.create(
								builder.viewDataModule,
								apkRepositoryProvider,
								previewAppDataSourceProvider));

		// The new-cooperation presenter is scoped too, and its factory gets providers rather than
		// built objects. Injecting two NewCooperationFragment instances from one component
		// therefore gives both the same presenter.
		this.provideNewCooperationPresenterProvider =
				ScopedProvider.create(
						CooperationModule_ProvideNewCooperationPresenterFactory.create(
								builder.cooperationModule,
								provideApplicationViewDataProvider,
								provideLoginViewDataProvider,
								providerAPKViewDataProvider));

		// MembersInjectors.noOp() is passed as the supertype injector, so nothing is injected for
		// the fragment's superclasses; only the presenter from this provider is set.
		this.newCooperationFragmentMembersInjector =
				NewCooperationFragment_MembersInjector.create(
						MembersInjectors.noOp(), provideNewCooperationPresenterProvider);

		// The extend-apps presenter depends only on application view data, which it shares with
		// the new-cooperation presenter.
		this.provideExtendAppsPresenterProvider =
				ScopedProvider.create(
						CooperationModule_ProvideExtendAppsPresenterFactory.create(
								builder.cooperationModule, provideApplicationViewDataProvider));

		// Same supertype rule as the fragment: the no-op injector leaves superclass members
		// untouched.
		this.extendAppsActivityMembersInjector =
				ExtendAppsActivity_MembersInjector.create(
						MembersInjectors.noOp(), provideExtendAppsPresenterProvider);

		// One non-caching link to the schedule repository, shared by the schedule list view data
		// and the schedule view data below.
		this.scheduleRepositoryProvider =
				new Factory<IScheduleRepository>() {
					private final ApplicationComponent applicationComponent =
						builder.applicationComponent;

					@Override
					public IScheduleRepository get() {
						IScheduleRepository provided = applicationComponent.scheduleRepository();
						if (provided == null) {
							throw new NullPointerException("Cannot return null from a non-@Nullable component method");
						}
						return provided;
					}
				};

		// Parent link for the resource helper, used only by the schedule list view data.
		this.resProvider =
				new Factory<IResUtil>() {
					private final ApplicationComponent applicationComponent =
						builder.applicationComponent;

					@Override
					public IResUtil get() {
						IResUtil provided = applicationComponent.res();
						if (provided == null) {
							throw new NullPointerException("Cannot return null from a non-@Nullable component method");
						}
						return provided;
					}
				};

		// Parent link for the preference manager, also used only by the schedule list view data.
		this.preferenceManagerProvider =
				new Factory<IPreferenceManager>() {
					private final ApplicationComponent applicationComponent =
						builder.applicationComponent;

					@Override
					public IPreferenceManager get() {
						IPreferenceManager provided = applicationComponent.preferenceManager();
						if (provided == null) {
							throw new NullPointerException("Cannot return null from a non-@Nullable component method");
						}
						return provided;
					}
				};

		// Schedule list view data takes three objects from the parent: the schedule repository,
		// the resource helper and the preference manager. It is cached after its first build.
		this.provideScheduleListViewDataProvider =
				ScopedProvider.create(
						ViewDataModule_ProvideScheduleListViewDataFactory.create(
								builder.viewDataModule,
								scheduleRepositoryProvider,
								resProvider,
								preferenceManagerProvider));

		// The task and discussion repositories are used only by the task view data below.
		this.taskRepositoryProvider =
				new Factory<ITaskRepository>() {
					private final ApplicationComponent applicationComponent =
						builder.applicationComponent;

					@Override
					public ITaskRepository get() {
						ITaskRepository provided = applicationComponent.taskRepository();
						if (provided == null) {
							throw new NullPointerException("Cannot return null from a non-@Nullable component method");
						}
						return provided;
					}
				};

		this.discussionRepositoryProvider =
				new Factory<IDiscussionRepository>() {
					private final ApplicationComponent applicationComponent =
						builder.applicationComponent;

					@Override
					public IDiscussionRepository get() {
						IDiscussionRepository provided = applicationComponent.discussionRepository();
						if (provided == null) {
							throw new NullPointerException("Cannot return null from a non-@Nullable component method");
						}
						return provided;
					}
				};

		// The global entity link is shared by the task, knowledge and schedule view data. Because
		// it does not cache, each of them gets whatever the parent returns at the time that view
		// data is first built.
		this.globalEntityProvider =
				new Factory<GlobalEntity>() {
					private final ApplicationComponent applicationComponent =
						builder.applicationComponent;

					@Override
					public GlobalEntity get() {
						GlobalEntity provided = applicationComponent.globalEntity();
						if (provided == null) {
							throw new NullPointerException("Cannot return null from a non-@Nullable component method");
						}
						return provided;
					}
				};

		// Task view data combines the task and discussion repositories with the global entity, and
		// is cached by ScopedProvider.
		this.provideTaskViewDataProvider =
				ScopedProvider.create(
						ViewDataModule_ProvideTaskViewDataFactory.create(
								builder.viewDataModule,
								taskRepositoryProvider,
								discussionRepositoryProvider,
								globalEntityProvider));

		// Parent link for the post repository, the only input PostViewData receives from this
		// component.
		this.postRepositoryProvider =
				new Factory<IPostRepository>() {
					private final ApplicationComponent applicationComponent =
						builder.applicationComponent;

					@Override
					public IPostRepository get() {
						IPostRepository provided = applicationComponent.postRepository();
						if (provided == null) {
							throw new NullPointerException("Cannot return null from a non-@Nullable component method");
						}
						return provided;
					}
				};

		// PostViewData, unlike the other view data, is not wrapped in ScopedProvider, so this
		// component keeps no copy and each get() goes back to PostViewData_Factory. The no-op
		// injector means no members beyond the constructor inputs are injected.
		this.postViewDataProvider =
				PostViewData_Factory.create(
						MembersInjectors.noOp(), postRepositoryProvider);

		// The knowledge repository and download/upload data source are used only by the knowledge
		// view data.
		this.knowledgeRepositoryProvider =
				new Factory<IKnowledgeRepository>() {
					private final ApplicationComponent applicationComponent =
						builder.applicationComponent;

					@Override
					public IKnowledgeRepository get() {
						IKnowledgeRepository provided = applicationComponent.knowledgeRepository();
						if (provided == null) {
							throw new NullPointerException("Cannot return null from a non-@Nullable component method");
						}
						return provided;
					}
				};

		this.downloadUploadDataSourceProvider =
				new Factory<IDownloadUploadDataSource>() {
					private final ApplicationComponent applicationComponent =
						builder.applicationComponent;

					@Override
					public IDownloadUploadDataSource get() {
						IDownloadUploadDataSource provided = applicationComponent.downloadUploadDataSource();
						if (provided == null) {
							throw new NullPointerException("Cannot return null from a non-@Nullable component method");
						}
						return provided;
					}
				};

		// Knowledge view data takes the knowledge repository, the shared global entity and the
		// download/upload data source.
		this.provideKnowledgeViewDataProvider =
				ScopedProvider.create(
						ViewDataModule_ProvideKnowledgeViewDataFactory.create(
								builder.viewDataModule,
								knowledgeRepositoryProvider,
								globalEntityProvider,
								downloadUploadDataSourceProvider));

		// The company data source and company repository feed only the company view data.
		this.companyDataSourceProvider =
				new Factory<ICompanyDataSource>() {
					private final ApplicationComponent applicationComponent =
						builder.applicationComponent;

					@Override
					public ICompanyDataSource get() {
						ICompanyDataSource provided = applicationComponent.companyDataSource();
						if (provided == null) {
							throw new NullPointerException("Cannot return null from a non-@Nullable component method");
						}
						return provided;
					}
				};

		this.companyRepositoryProvider =
				new Factory<ICompanyRepository>() {
					private final ApplicationComponent applicationComponent =
						builder.applicationComponent;

					@Override
					public ICompanyRepository get() {
						ICompanyRepository provided = applicationComponent.companyRepository();
						if (provided == null) {
							throw new NullPointerException("Cannot return null from a non-@Nullable component method");
						}
						return provided;
					}
				};

		// Company view data, cached per component, is the fifth input to the V5 presenter.
		this.provideCompanyRViewDataProvider =
				ScopedProvider.create(
						ViewDataModule_ProvideCompanyRViewDataFactory.create(
								builder.viewDataModule, companyDataSourceProvider, companyRepositoryProvider));

		// The V5 presenter takes five view-data providers: schedule list, task, post, knowledge
		// and company. For example, the first inject of a NewCooperationFragmentV5 builds this
		// presenter through the module. A second inject on the same component returns the cached
		// presenter without calling the module again.
		this.provideNewCooperationV5PresenterProvider =
				ScopedProvider.create(
						CooperationModule_ProvideNewCooperationV5PresenterFactory.create(
								builder.cooperationModule,
								provideScheduleListViewDataProvider,
								provideTaskViewDataProvider,
								postViewDataProvider,
								provideKnowledgeViewDataProvider,
								provideCompanyRViewDataProvider));

		// The V5 fragment uses its own presenter provider, separate from the one for
		// NewCooperationFragment, so the two fragments never share a presenter.
		this.newCooperationFragmentV5MembersInjector =
				NewCooperationFragmentV5_MembersInjector.create(
						MembersInjectors.noOp(),
						provideNewCooperationV5PresenterProvider);

		// Schedule view data reuses the schedule repository and global entity links. It is cached
		// apart from the schedule list view data, so the two remain separate objects.
		this.provideScheduleViewDataProvider =
				ScopedProvider.create(
						ViewDataModule_ProvideScheduleViewDataFactory.create(
								builder.viewDataModule, scheduleRepositoryProvider, globalEntityProvider));

		// The set-schedule-category presenter depends only on the schedule view data and is cached
		// per component.
		this.provideSetScheduleCategoryPresenterProvider =
				ScopedProvider.create(
						CooperationModule_ProvideSetScheduleCategoryPresenterFactory.create(
								builder.cooperationModule, provideScheduleViewDataProvider));

		// Last step, because it needs the presenter provider assigned just above.
		this.setScheduleCategoryActivityMembersInjector =
				SetScheduleCategoryActivity_MembersInjector.create(
						MembersInjectors.noOp(),
						provideSetScheduleCategoryPresenterProvider);
	}

	/**
	 * Sets the fragment's injected presenter from the scoped provider, building the presenter on
	 * the first call only.
	 */
	@Override
	public void inject(NewCooperationFragment newCooperationFragment) {
		newCooperationFragmentMembersInjector.injectMembers(newCooperationFragment);
	}

	/**
	 * Gives the activity the scoped extend-apps presenter; repeat calls on one component give the
	 * same object.
	 */
	@Override
	public void inject(ExtendAppsActivity extendAppsActivity) {
		extendAppsActivityMembersInjector.injectMembers(extendAppsActivity);
	}

	/**
	 * Injects the cached V5 presenter; the first call triggers building it and the view data it
	 * requests.
	 */
	@Override
	public void inject(NewCooperationFragmentV5 newCooperationFragmentV5) {
		newCooperationFragmentV5MembersInjector.injectMembers(newCooperationFragmentV5);
	}

	/**
	 * Injects the scoped set-schedule-category presenter into the activity.
	 */
	@Override
	public void inject(SetScheduleCategoryActivity setScheduleCategoryActivity) {
		setScheduleCategoryActivityMembersInjector.injectMembers(setScheduleCategoryActivity);
	}

	/**
	 * Collects the two modules and the parent component before build. The modules are optional and
	 * get default instances; the parent is required.
	 */
	public static final class Builder {
		private CooperationModule cooperationModule;
		private ViewDataModule viewDataModule;
		private ApplicationComponent applicationComponent;

		/**
		 * Private, so a builder can only be obtained from DaggerCooperationComponent.builder().
		 */
		private Builder() {}

		/**
		 * Fills in any missing module, then rejects a missing parent. Calling build twice on one
		 * builder gives two components with separate caches that share the same module instances.
		 */
		public CooperationComponent build() {
			if (cooperationModule == null) {
				this.cooperationModule = new CooperationModule();
			}
			if (viewDataModule == null) {
				this.viewDataModule = new ViewDataModule();
			}
			// There is no default for the parent, because every repository, data source and helper
			// link reads from it.
			if (applicationComponent == null) {
				throw new IllegalStateException("applicationComponent must be set");
			}
			// The builder itself is passed on so that initialize can read all three values
			// directly.
			return new DaggerCooperationComponent(this);
		}

		/**
		 * Rejects null at once with a NullPointerException naming the argument. A null module
		 * never reaches build, where it would otherwise be quietly replaced by a default.
		 */
		public Builder cooperationModule(CooperationModule cooperationModule) {
			if (cooperationModule == null) {
				throw new NullPointerException("cooperationModule");
			}
			this.cooperationModule = cooperationModule;
			return this;
		}

		/**
		 * Same null rule as cooperationModule. Leaving this unset, rather than passing null, is
		 * how a caller gets the default ViewDataModule.
		 */
		public Builder viewDataModule(ViewDataModule viewDataModule) {
			if (viewDataModule == null) {
				throw new NullPointerException("viewDataModule");
			}
			this.viewDataModule = viewDataModule;
			return this;
		}

		/**
		 * Required before build; a null here fails at once instead of surfacing as the
		 * IllegalStateException in build.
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
