/*
 * Builds the object graph for the home screens and injects it into two activities and three
 * fragments. A Builder collects a required ApplicationComponent and three optional modules, and
 * build() fills in any missing module before the private constructor runs initialize once.
 * Repositories and data sources are fetched from the ApplicationComponent on every get(). View
 * data and presenters are wrapped in ScopedProvider, so one component keeps one instance of each.
 * Each inject method passes its target to a MembersInjector that reads those providers, so
 * presenters built by one component share the same chat, login and company view data objects.
 */
package com.lorbedor.presentation.ui.home.component;

import com.lorbedor.data.cache.source.app.IAppDataSource;
import com.lorbedor.data.cache.source.chat.IChatDataSource;
import com.lorbedor.data.cache.source.company.ICompanyDataSource;
import com.lorbedor.data.cache.source.contact.IContactDataSource;
import com.lorbedor.data.cache.source.user.IUserDataSource;
import com.lorbedor.data.repository.apk.IAPKRepository;
import com.lorbedor.data.repository.chat.IChatRepository;
import com.lorbedor.data.repository.company.ICompanyRepository;
import com.lorbedor.data.repository.contact.IContactRepository;
import com.lorbedor.data.repository.group.IGroupRepository;
import com.lorbedor.data.repository.invitation.IInvitationRepository;
import com.lorbedor.data.repository.passport.IPassportRepository;
import com.lorbedor.data.repository.user.IUserRepository;
import com.lorbedor.data.repository.workflow.IWorkflowRepository;
import com.lorbedor.domain.common.di.module.ViewDataModule;
import com.lorbedor.domain.common.di.module.ViewDataModule_ProvideChatViewDataFactory;
import com.lorbedor.domain.common.di.module.ViewDataModule_ProvideCompanyRViewDataFactory;
import com.lorbedor.domain.common.di.module.ViewDataModule_ProvideLoginViewDataFactory;
import com.lorbedor.domain.common.di.module.ViewDataModule_ProvideWorkflowViewDataFactory;
import com.lorbedor.domain.common.di.module.ViewDataModule_ProviderAPKViewDataFactory;
import com.lorbedor.domain.interactor.contact.ContactPatch;
import com.lorbedor.domain.interactor.contact.ContactPatch_Factory;
import com.lorbedor.domain.interactor.download.IDownloadInteractor;
import com.lorbedor.domain.viewdata.apk.APKViewData;
import com.lorbedor.domain.viewdata.chat.ChatViewData;
import com.lorbedor.domain.viewdata.company.CompanyViewData;
import com.lorbedor.domain.viewdata.contact.ContactViewData;
import com.lorbedor.domain.viewdata.contact.ContactViewData_Factory;
import com.lorbedor.domain.viewdata.invitation.InvitationViewData;
import com.lorbedor.domain.viewdata.invitation.InvitationViewData_Factory;
import com.lorbedor.domain.viewdata.login.CurUserViewData;
import com.lorbedor.domain.viewdata.workflow.WorkflowViewData;
import com.lorbedor.presentation.common.di.componet.ApplicationComponent;
import com.lorbedor.presentation.ui.chat.module.ChatModule;
import com.lorbedor.presentation.ui.home.NewHomeActivity;
import com.lorbedor.presentation.ui.home.NewHomeActivity_MembersInjector;
import com.lorbedor.presentation.ui.home.OldHomeActivity;
import com.lorbedor.presentation.ui.home.OldHomeActivity_MembersInjector;
import com.lorbedor.presentation.ui.home.fragment.MyFragment;
import com.lorbedor.presentation.ui.home.fragment.MyFragment_MembersInjector;
import com.lorbedor.presentation.ui.home.fragment.MyHomeAppsFragment;
import com.lorbedor.presentation.ui.home.fragment.MyHomeAppsFragment_MembersInjector;
import com.lorbedor.presentation.ui.home.fragment.NewMessageTabFragment;
import com.lorbedor.presentation.ui.home.fragment.NewMessageTabFragment_MembersInjector;
import com.lorbedor.presentation.ui.home.module.HomeModule;
import com.lorbedor.presentation.ui.home.module.HomeModule_ProvideHome2PresenterFactory;
import com.lorbedor.presentation.ui.home.module.HomeModule_ProvideHomePresenterFactory;
import com.lorbedor.presentation.ui.home.module.HomeModule_ProvideMyFragmentPresenterFactory;
import com.lorbedor.presentation.ui.home.module.HomeModule_ProvideMyHomeAppsPresenterFactory;
import com.lorbedor.presentation.ui.home.module.HomeModule_ProvideNewMessageTabPresenterFactory;
import com.lorbedor.presentation.ui.home.presenter.IHomePresenter;
import com.lorbedor.presentation.ui.home.presenter.IHomeV2Presenter;
import com.lorbedor.presentation.ui.home.presenter.IMyFragmentPresenter;
import com.lorbedor.presentation.ui.home.presenter.IMyHomeAppsPresenter;
import com.lorbedor.presentation.ui.home.presenter.INewMessageTabPresenter;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.ScopedProvider;

import javax.inject.Provider;

public final class DaggerHomeComponent implements HomeComponent {
	/**
	 * All provider and injector fields are assigned in initialize before the constructor returns,
	 * so none is null when an inject method runs.
	 */
	private Provider<IChatRepository> chatRepositoryProvider;
	private Provider<IGroupRepository> groupRepositoryProvider;
	private Provider<IChatDataSource> chatDataSourceProvider;
	private Provider<IDownloadInteractor> downloadInteractorProvider;
	private Provider<ChatViewData> provideChatViewDataProvider;
	private Provider<IUserRepository> useRepositoryProvider;
	private Provider<IUserDataSource> userDataSourceProvider;
	private Provider<CurUserViewData> provideLoginViewDataProvider;
	private Provider<ICompanyDataSource> companyDataSourceProvider;
	private Provider<ICompanyRepository> companyRepositoryProvider;
	private Provider<CompanyViewData> provideCompanyRViewDataProvider;
	private Provider<IInvitationRepository> invitationRepositoryProvider;
	private Provider<InvitationViewData> invitationViewDataProvider;
	private Provider<IHomePresenter> provideHomePresenterProvider;

	/**
	 * Reads provideHomePresenterProvider, so it must be created after that provider is assigned.
	 */
	private MembersInjector<OldHomeActivity> oldHomeActivityMembersInjector;

	private Provider<IPassportRepository> passportRepositoryProvider;
	private Provider<IWorkflowRepository> workflowRepositoryProvider;
	private Provider<WorkflowViewData> provideWorkflowViewDataProvider;
	private Provider<IContactDataSource> contactDataSourceProvider;
	private Provider<IContactRepository> contactRepositoryProvider;
	private Provider<ContactPatch> contactPatchProvider;
	private Provider<ContactViewData> contactViewDataProvider;
	private Provider<IHomeV2Presenter> provideHome2PresenterProvider;

	private MembersInjector<NewHomeActivity> newHomeActivityMembersInjector;
	private MembersInjector<MyFragment> myFragmentMembersInjector;
	private MembersInjector<NewMessageTabFragment> newMessageTabFragmentMembersInjector;

	/**
	 * These apps-tab bindings depend on nothing used by the other presenters except the company
	 * view data provider.
	 */
	private Provider<IAPKRepository> apkRepositoryProvider;
	private Provider<APKViewData> providerAPKViewDataProvider;
	private Provider<IAppDataSource> previewAppDataSourceProvider;
	private Provider<IMyHomeAppsPresenter> provideMyHomeAppsPresenterProvider;
	private MembersInjector<MyHomeAppsFragment> myHomeAppsFragmentMembersInjector;
	private Provider<IMyFragmentPresenter> provideMyFragmentPresenterProvider;
	private Provider<INewMessageTabPresenter> provideNewMessageTabPresenterProvider;

	/**
	 * Instances come only from Builder.build(), which has already supplied default modules and
	 * checked applicationComponent; the assert is checked only when the JVM runs with assertions
	 * enabled.
	 */
	private DaggerHomeComponent(Builder builder) {
		assert builder != null;
		initialize(builder);
	}

	/**
	 * Callers must set applicationComponent before build(); the modules may be left unset.
	 */
	public static Builder builder() {
		return new Builder();
	}

	/**
	 * Order matters here: each create(...) call stores the provider objects it is given at that
	 * moment, so a provider field must be assigned before any factory that takes it. Moving, for
	 * example, the chatRepositoryProvider assignment below the ChatViewData factory would hand
	 * that factory a null provider.
	 */
	@SuppressWarnings("unchecked")
	private void initialize(final Builder builder) {
		// Each adapter like this copies the builder's applicationComponent when it is created,
		// then calls the matching component method on every get(). A null result becomes a
		// NullPointerException at the moment of the request, rather than failing later inside the
		// object that received it.
		this.chatRepositoryProvider = new Factory<IChatRepository>() {
			private final ApplicationComponent applicationComponent = builder.applicationComponent;

			@Override
			public IChatRepository get() {
				IChatRepository result = applicationComponent.chatRepository();
				if (result == null) {
					throw new NullPointerException("Cannot return null from a non-@Nullable component method");
				}
				return result;
			}
		};
		this.groupRepositoryProvider = new Factory<IGroupRepository>() {
			private final ApplicationComponent applicationComponent = builder.applicationComponent;

			@Override
			public IGroupRepository get() {
				IGroupRepository result = applicationComponent.groupRepository();
				if (result == null) {
					throw new NullPointerException("Cannot return null from a non-@Nullable component method");
				}
				return result;
			}
		};
		this.chatDataSourceProvider = new Factory<IChatDataSource>() {
			private final ApplicationComponent applicationComponent = builder.applicationComponent;

			@Override
			public IChatDataSource get() {
				IChatDataSource result = applicationComponent.chatDataSource();
				if (result == null) {
					throw new NullPointerException("Cannot return null from a non-@Nullable component method");
				}
				return result;
			}
		};
		this.downloadInteractorProvider = new Factory<IDownloadInteractor>() {
			private final ApplicationComponent applicationComponent = builder.applicationComponent;

			@Override
			public IDownloadInteractor get() {
				IDownloadInteractor result = applicationComponent.downloadInteractor();
				if (result == null) {
					throw new NullPointerException("Cannot return null from a non-@Nullable component method");
				}
				return result;
			}
		};
		// ScopedProvider keeps the first ChatViewData it builds and returns it on later gets. The
		// old home, home v2 and message tab presenters therefore all receive the same instance
		// from this component.
		this.provideChatViewDataProvider = ScopedProvider
				.create(ViewDataModule_ProvideChatViewDataFactory.create(builder.viewDataModule, chatRepositoryProvider,
						groupRepositoryProvider, chatDataSourceProvider, downloadInteractorProvider));
		// The field name follows the useRepository() component method it wraps.
		this.useRepositoryProvider = new Factory<IUserRepository>() {
			private final ApplicationComponent applicationComponent = builder.applicationComponent;

			@Override
			public IUserRepository get() {
				IUserRepository result = applicationComponent.useRepository();
				if (result == null) {
					throw new NullPointerException("Cannot return null from a non-@Nullable component method");
				}
				return result;
			}
		};
		this.userDataSourceProvider = new Factory<IUserDataSource>() {
			private final ApplicationComponent applicationComponent = builder.applicationComponent;

			@Override
			public IUserDataSource get() {
				IUserDataSource result = applicationComponent.userDataSource();
				if (result == null) {
					throw new NullPointerException("Cannot return null from a non-@Nullable component method");
				}
				return result;
			}
		};
		// Login view data is shared by four presenters: home, home v2, my fragment and new message
		// tab.
		this.provideLoginViewDataProvider = ScopedProvider
				.create(ViewDataModule_ProvideLoginViewDataFactory.create(builder.viewDataModule, useRepositoryProvider,
						userDataSourceProvider));
		this.companyDataSourceProvider = new Factory<ICompanyDataSource>() {
			private final ApplicationComponent applicationComponent = builder.applicationComponent;

			@Override
			public ICompanyDataSource get() {
				ICompanyDataSource result = applicationComponent.companyDataSource();
				if (result == null) {
					throw new NullPointerException("Cannot return null from a non-@Nullable component method");
				}
				return result;
			}
		};
		this.companyRepositoryProvider = new Factory<ICompanyRepository>() {
			private final ApplicationComponent applicationComponent = builder.applicationComponent;

			@Override
			public ICompanyRepository get() {
				ICompanyRepository result = applicationComponent.companyRepository();
				if (result == null) {
					throw new NullPointerException("Cannot return null from a non-@Nullable component method");
				}
				return result;
			}
		};
		// Company view data is shared by four presenters: home, home v2, new message tab and my
		// home apps.
		this.provideCompanyRViewDataProvider = ScopedProvider.create(
				ViewDataModule_ProvideCompanyRViewDataFactory.create(builder.viewDataModule, companyDataSourceProvider,
						companyRepositoryProvider));
		this.invitationRepositoryProvider = new Factory<IInvitationRepository>() {
			private final ApplicationComponent applicationComponent = builder.applicationComponent;

			@Override
			public IInvitationRepository get() {
				IInvitationRepository result = applicationComponent.invitationRepository();
				if (result == null) {
					throw new NullPointerException("Cannot return null from a non-@Nullable component method");
				}
				return result;
			}
		};
		// Not scoped, so each get() builds a new InvitationViewData. The no-op MembersInjector
		// sets no fields on it after construction.
		this.invitationViewDataProvider = InvitationViewData_Factory.create(MembersInjectors.noOp(),
				invitationRepositoryProvider);
		// Scoped: the first get() builds the presenter from the four view data providers. Later
		// gets, including a second inject(OldHomeActivity) on this component, return that same
		// presenter.
		this.provideHomePresenterProvider = ScopedProvider.create(
				HomeModule_ProvideHomePresenterFactory.create(builder.homeModule, provideChatViewDataProvider,
						provideLoginViewDataProvider, provideCompanyRViewDataProvider, invitationViewDataProvider));
		// The no-op argument is the injector for the activity's supertype, which therefore gets no
		// injected fields; only the presenter is set.
		this.oldHomeActivityMembersInjector = OldHomeActivity_MembersInjector
				.create(MembersInjectors.noOp(), provideHomePresenterProvider);
		this.passportRepositoryProvider = new Factory<IPassportRepository>() {
			private final ApplicationComponent applicationComponent = builder.applicationComponent;

			@Override
			public IPassportRepository get() {
				IPassportRepository result = applicationComponent.passportRepository();
				if (result == null) {
					throw new NullPointerException("Cannot return null from a non-@Nullable component method");
				}
				return result;
			}
		};
		this.workflowRepositoryProvider = new Factory<IWorkflowRepository>() {
			private final ApplicationComponent applicationComponent = builder.applicationComponent;

			@Override
			public IWorkflowRepository get() {
				IWorkflowRepository result = applicationComponent.workflowRepository();
				if (result == null) {
					throw new NullPointerException("Cannot return null from a non-@Nullable component method");
				}
				return result;
			}
		};
		// Workflow view data feeds only the home v2 presenter.
		this.provideWorkflowViewDataProvider = ScopedProvider.create(
				ViewDataModule_ProvideWorkflowViewDataFactory.create(builder.viewDataModule, workflowRepositoryProvider));
		this.contactDataSourceProvider = new Factory<IContactDataSource>() {
			private final ApplicationComponent applicationComponent = builder.applicationComponent;

			@Override
			public IContactDataSource get() {
				IContactDataSource result = applicationComponent.contactDataSource();
				if (result == null) {
					throw new NullPointerException("Cannot return null from a non-@Nullable component method");
				}
				return result;
			}
		};
		this.contactRepositoryProvider = new Factory<IContactRepository>() {
			private final ApplicationComponent applicationComponent = builder.applicationComponent;

			@Override
			public IContactRepository get() {
				IContactRepository result = applicationComponent.contactRepository();
				if (result == null) {
					throw new NullPointerException("Cannot return null from a non-@Nullable component method");
				}
				return result;
			}
		};
		// Not scoped, so a new ContactPatch is built per get(). It reuses the company data source
		// and repository adapters created earlier for company view data.
		this.contactPatchProvider = ContactPatch_Factory
				.create(contactDataSourceProvider, companyDataSourceProvider, contactRepositoryProvider,
						companyRepositoryProvider);
		// Also unscoped. It takes chatDataSourceProvider, which is assigned near the top of
		// initialize.
		this.contactViewDataProvider = ContactViewData_Factory
				.create(MembersInjectors.noOp(), contactDataSourceProvider, companyDataSourceProvider,
						contactRepositoryProvider, chatDataSourceProvider);
		// The home v2 presenter takes eight providers. The passport repository is passed as a raw
		// adapter, so the ApplicationComponent is asked for it when the presenter is first built,
		// not here.
		this.provideHome2PresenterProvider = ScopedProvider
				.create(HomeModule_ProvideHome2PresenterFactory.create(builder.homeModule, provideChatViewDataProvider,
						provideLoginViewDataProvider, provideCompanyRViewDataProvider, invitationViewDataProvider,
						passportRepositoryProvider, provideWorkflowViewDataProvider, contactPatchProvider,
						contactViewDataProvider));
		this.newHomeActivityMembersInjector = NewHomeActivity_MembersInjector
				.create(MembersInjectors.noOp(), provideHome2PresenterProvider);
		// Needs only login view data, which is the same scoped instance the home presenters
		// receive.
		this.provideMyFragmentPresenterProvider = ScopedProvider.create(
				HomeModule_ProvideMyFragmentPresenterFactory.create(builder.homeModule, provideLoginViewDataProvider));
		this.myFragmentMembersInjector = MyFragment_MembersInjector
				.create(MembersInjectors.noOp(), provideMyFragmentPresenterProvider);
		// Takes the same four inputs as the old home presenter, but through its own ScopedProvider
		// with its own cached value.
		this.provideNewMessageTabPresenterProvider = ScopedProvider
				.create(HomeModule_ProvideNewMessageTabPresenterFactory.create(builder.homeModule, provideChatViewDataProvider,
						provideLoginViewDataProvider, provideCompanyRViewDataProvider, invitationViewDataProvider));
		this.newMessageTabFragmentMembersInjector = NewMessageTabFragment_MembersInjector.create(
				MembersInjectors.noOp(), provideNewMessageTabPresenterProvider);
		// The APK repository and preview app data source feed only APK view data, so they can be
		// wired last.
		this.apkRepositoryProvider = new Factory<IAPKRepository>() {
			private final ApplicationComponent applicationComponent = builder.applicationComponent;

			@Override
			public IAPKRepository get() {
				IAPKRepository result = applicationComponent.apkRepository();
				if (result == null) {
					throw new NullPointerException("Cannot return null from a non-@Nullable component method");
				}
				return result;
			}
		};
		this.previewAppDataSourceProvider = new Factory<IAppDataSource>() {
			private final ApplicationComponent applicationComponent = builder.applicationComponent;

			@Override
			public IAppDataSource get() {
				IAppDataSource result = applicationComponent.previewAppDataSource();
				if (result == null) {
					throw new NullPointerException("Cannot return null from a non-@Nullable component method");
				}
				return result;
			}
		};
		// Scoped, so the apps fragment presenter always sees one APKViewData per component.
		this.providerAPKViewDataProvider = ScopedProvider.create(
				ViewDataModule_ProviderAPKViewDataFactory.create(builder.viewDataModule, apkRepositoryProvider,
						previewAppDataSourceProvider));
		// Combines APK view data with the shared company view data.
		this.provideMyHomeAppsPresenterProvider = ScopedProvider
				.create(HomeModule_ProvideMyHomeAppsPresenterFactory.create(builder.homeModule, providerAPKViewDataProvider,
						provideCompanyRViewDataProvider));
		this.myHomeAppsFragmentMembersInjector = MyHomeAppsFragment_MembersInjector
				.create(MembersInjectors.noOp(), provideMyHomeAppsPresenterProvider);
	}

	/**
	 * Each inject call only sets fields on the given object. Scoped presenters and view data are
	 * built lazily, on the first injection that needs them.
	 */
	@Override
	public void inject(OldHomeActivity homeActivity) {
		oldHomeActivityMembersInjector.injectMembers(homeActivity);
	}

	/**
	 * Supplies the home v2 presenter, which pulls in workflow, contact and passport bindings on
	 * first use.
	 */
	@Override
	public void inject(NewHomeActivity homeActivity) {
		newHomeActivityMembersInjector.injectMembers(homeActivity);
	}

	/**
	 * Supplies the my fragment presenter, built from login view data only.
	 */
	@Override
	public void inject(MyFragment activity) {
		myFragmentMembersInjector.injectMembers(activity);
	}

	/**
	 * Supplies the new message tab presenter.
	 */
	@Override
	public void inject(NewMessageTabFragment activity) {
		newMessageTabFragmentMembersInjector.injectMembers(activity);
	}

	/**
	 * Supplies the my home apps presenter.
	 */
	@Override
	public void inject(MyHomeAppsFragment activity) {
		myHomeAppsFragmentMembersInjector.injectMembers(activity);
	}

	/**
	 * Collects the inputs for a component. Calling build() again on the same builder yields a new
	 * component with its own scoped instances but the same module objects.
	 */
	public static final class Builder {
		private HomeModule homeModule;
		private ChatModule chatModule;
		private ViewDataModule viewDataModule;
		private ApplicationComponent applicationComponent;

		private Builder() {
		}

		/**
		 * A missing module is replaced by a no-argument instance and stays set on the builder for
		 * later builds. applicationComponent has no default, so leaving it unset makes build()
		 * throw IllegalStateException.
		 */
		public HomeComponent build() {
			if (homeModule == null) {
				this.homeModule = new HomeModule();
			}
			if (chatModule == null) {
				this.chatModule = new ChatModule();
			}
			if (viewDataModule == null) {
				this.viewDataModule = new ViewDataModule();
			}
			if (applicationComponent == null) {
				throw new IllegalStateException("applicationComponent must be set");
			}
			return new DaggerHomeComponent(this);
		}

		/**
		 * Setters reject null with a NullPointerException naming the argument. To get a default
		 * module, skip the call instead of passing null.
		 */
		public Builder homeModule(HomeModule homeModule) {
			if (homeModule == null) {
				throw new NullPointerException("homeModule");
			}
			this.homeModule = homeModule;
			return this;
		}

		/**
		 * Stored on the builder like the other modules. It is not passed to any provider created
		 * in initialize.
		 */
		public Builder chatModule(ChatModule chatModule) {
			if (chatModule == null) {
				throw new NullPointerException("chatModule");
			}
			this.chatModule = chatModule;
			return this;
		}

		/**
		 * Supplies every ViewDataModule factory: the chat, login, company, workflow and APK view
		 * data.
		 */
		public Builder viewDataModule(ViewDataModule viewDataModule) {
			if (viewDataModule == null) {
				throw new NullPointerException("viewDataModule");
			}
			this.viewDataModule = viewDataModule;
			return this;
		}

		/**
		 * Source of every repository and data source. The adapters copy it when initialize runs,
		 * so setting a different one after build() does not affect a component already built.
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
