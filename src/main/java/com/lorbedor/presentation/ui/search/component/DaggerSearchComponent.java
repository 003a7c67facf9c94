/*
 * Dagger component that builds the provider graph for the search screen and injects
 * SearchActivity's presenter. initialize wires it bottom-up: anonymous factories forward each call
 * to a method of the ApplicationComponent, module factories turn those into view data, and
 * SearchModule combines the view data into an ISearchPresenter. Search, company, APK and task view
 * data and the presenter are wrapped in ScopedProvider, so each is made once per component, while
 * ContactViewData and ContactPatch are made anew whenever a dependent is built. Builder must
 * receive an ApplicationComponent before build; the two modules fall back to new instances.
 */
package com.lorbedor.presentation.ui.search.component;

import com.lorbedor.data.cache.source.app.IAppDataSource;
import com.lorbedor.data.cache.source.chat.IChatDataSource;
import com.lorbedor.data.cache.source.company.ICompanyDataSource;
import com.lorbedor.data.cache.source.contact.IContactDataSource;
import com.lorbedor.data.model.global.GlobalEntity;
import com.lorbedor.data.repository.apk.IAPKRepository;
import com.lorbedor.data.repository.company.ICompanyRepository;
import com.lorbedor.data.repository.contact.IContactRepository;
import com.lorbedor.data.repository.discussion.IDiscussionRepository;
import com.lorbedor.data.repository.search.ISearchRepository;
import com.lorbedor.data.repository.task.ITaskRepository;
import com.lorbedor.domain.common.di.module.ViewDataModule;
import com.lorbedor.domain.common.di.module.ViewDataModule_ProvideCompanyRViewDataFactory;
import com.lorbedor.domain.common.di.module.ViewDataModule_ProvideSearchViewDataFactory;
import com.lorbedor.domain.common.di.module.ViewDataModule_ProvideTaskViewDataFactory;
import com.lorbedor.domain.common.di.module.ViewDataModule_ProviderAPKViewDataFactory;
import com.lorbedor.domain.interactor.contact.ContactPatch;
import com.lorbedor.domain.interactor.contact.ContactPatch_Factory;
import com.lorbedor.domain.viewdata.apk.APKViewData;
import com.lorbedor.domain.viewdata.company.CompanyViewData;
import com.lorbedor.domain.viewdata.contact.ContactViewData;
import com.lorbedor.domain.viewdata.contact.ContactViewData_Factory;
import com.lorbedor.domain.viewdata.search.SearchViewData;
import com.lorbedor.domain.viewdata.task.TaskViewData;
import com.lorbedor.presentation.common.di.componet.ApplicationComponent;
import com.lorbedor.presentation.ui.search.SearchActivity;
import com.lorbedor.presentation.ui.search.SearchActivity_MembersInjector;
import com.lorbedor.presentation.ui.search.module.SearchModule;
import com.lorbedor.presentation.ui.search.module.SearchModule_ProvideGlobalSearchPresenterFactory;
import com.lorbedor.presentation.ui.search.presenter.ISearchPresenter;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.ScopedProvider;

import javax.inject.Provider;

public final class DaggerSearchComponent implements SearchComponent {
  /**
   * Providers for application-level sources and repositories; each anonymous factory below
   * forwards get() to applicationComponent.
   */
  private Provider<IContactDataSource> contactDataSourceProvider;

  private Provider<ICompanyDataSource> companyDataSourceProvider;

  private Provider<IContactRepository> contactRepositoryProvider;

  private Provider<IChatDataSource> chatDataSourceProvider;

  private Provider<ICompanyRepository> companyRepositoryProvider;

  private Provider<ISearchRepository> searchRepositoryProvider;

  private Provider<IAPKRepository> apkRepositoryProvider;

  private Provider<IAppDataSource> previewAppDataSourceProvider;

  private Provider<ITaskRepository> taskRepositoryProvider;

  private Provider<IDiscussionRepository> discussionRepositoryProvider;

  private Provider<GlobalEntity> globalEntityProvider;

  /**
   * Scoped: the first get() builds the instance and later calls return that same one.
   */
  private Provider<SearchViewData> provideSearchViewDataProvider;

  private Provider<CompanyViewData> provideCompanyRViewDataProvider;

  /**
   * Unscoped factories, so each get() builds a new instance.
   */
  private Provider<ContactViewData> contactViewDataProvider;

  private Provider<ContactPatch> contactPatchProvider;

  private Provider<APKViewData> providerAPKViewDataProvider;

  private Provider<TaskViewData> provideTaskViewDataProvider;

  /**
   * Scoped, so one presenter is shared by every SearchActivity injected through this component.
   */
  private Provider<ISearchPresenter> provideGlobalSearchPresenterProvider;

  /**
   * Sets mPresenter on SearchActivity; its supertype step is a no-op.
   */
  private MembersInjector<SearchActivity> searchActivityMembersInjector;

  /**
   * Reached only from Builder.build, after its checks.
   */
  private DaggerSearchComponent(Builder builder) {  
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {  
    return new Builder();
  }

  /**
   * Order matters: each factory receives the provider objects held in the fields at the moment it
   * is created, so a provider must be assigned before any line that passes it on.
   */
  private void initialize(final Builder builder) {  
    this.contactDataSourceProvider = new Factory<IContactDataSource>(){
      // Read once when the factory is made, so a later change to the builder's field does not
      // reach it; every anonymous factory below does the same.
      private final ApplicationComponent applicationComponent = builder.applicationComponent;

      @Override
      public IContactDataSource get() {
        IContactDataSource provided = applicationComponent.contactDataSource();
        // The component methods are not marked @Nullable, so a null from the application component
        // becomes an exception here instead of being injected.
        if (provided == null) {
          throw new NullPointerException("Cannot return null from a non-@Nullable component method");
        }
        return provided;
      }
    };

    // Company data source: used by company view data, ContactViewData and ContactPatch.
    this.companyDataSourceProvider = new Factory<ICompanyDataSource>(){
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

    // Contact repository: feeds ContactViewData and ContactPatch.
    this.contactRepositoryProvider = new Factory<IContactRepository>(){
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

    // Chat data source: only ContactViewData uses it.
    this.chatDataSourceProvider = new Factory<IChatDataSource>(){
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

    // Company repository: feeds company view data and ContactPatch.
    this.companyRepositoryProvider = new Factory<ICompanyRepository>(){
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

    // Search repository: only the search view data uses it.
    this.searchRepositoryProvider = new Factory<ISearchRepository>(){
      private final ApplicationComponent applicationComponent = builder.applicationComponent;

      @Override
      public ISearchRepository get() {
        ISearchRepository provided = applicationComponent.searchRepository();
        if (provided == null) {
          throw new NullPointerException("Cannot return null from a non-@Nullable component method");
        }
        return provided;
      }
    };

    // Each ViewDataModule factory calls the module method with values taken from the providers
    // passed in; ScopedProvider then caches the result.
    this.provideSearchViewDataProvider = ScopedProvider.create(ViewDataModule_ProvideSearchViewDataFactory.create(builder.viewDataModule, searchRepositoryProvider));

    this.provideCompanyRViewDataProvider = ScopedProvider.create(ViewDataModule_ProvideCompanyRViewDataFactory.create(builder.viewDataModule, companyDataSourceProvider, companyRepositoryProvider));

    // The noOp members injector means nothing beyond the constructor arguments is injected into
    // ContactViewData.
    this.contactViewDataProvider = ContactViewData_Factory.create(MembersInjectors.<ContactViewData>noOp(), contactDataSourceProvider, companyDataSourceProvider, contactRepositoryProvider, chatDataSourceProvider);

    this.contactPatchProvider = ContactPatch_Factory.create(contactDataSourceProvider, companyDataSourceProvider, contactRepositoryProvider, companyRepositoryProvider);

    // The APK repository and the preview app source feed only the APK view data below.
    this.apkRepositoryProvider = new Factory<IAPKRepository>(){
      private final ApplicationComponent applicationComponent = builder.applicationComponent;

      @Override
      public IAPKRepository get() {
        IAPKRepository provided = applicationComponent.apkRepository();
        if (provided == null) {
          throw new NullPointerException("Cannot return null from a non-@Nullable component method");
        }
        return provided;
      }
    };

    this.previewAppDataSourceProvider = new Factory<IAppDataSource>(){
      private final ApplicationComponent applicationComponent = builder.applicationComponent;

      @Override
      public IAppDataSource get() {
        IAppDataSource provided = applicationComponent.previewAppDataSource();
        if (provided == null) {
          throw new NullPointerException("Cannot return null from a non-@Nullable component method");
        }
        return provided;
      }
    };

    this.providerAPKViewDataProvider = ScopedProvider.create(ViewDataModule_ProviderAPKViewDataFactory.create(builder.viewDataModule, apkRepositoryProvider, previewAppDataSourceProvider));

    // The task, discussion and global-entity providers feed only the task view data.
    this.taskRepositoryProvider = new Factory<ITaskRepository>(){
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

    this.discussionRepositoryProvider = new Factory<IDiscussionRepository>(){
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

    this.globalEntityProvider = new Factory<GlobalEntity>(){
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

    this.provideTaskViewDataProvider = ScopedProvider.create(ViewDataModule_ProvideTaskViewDataFactory.create(builder.viewDataModule, taskRepositoryProvider, discussionRepositoryProvider, globalEntityProvider));

    // Built last because it takes six of the providers above; being scoped, the SearchModule
    // method runs at most once per component.
    this.provideGlobalSearchPresenterProvider = ScopedProvider.create(SearchModule_ProvideGlobalSearchPresenterFactory.create(builder.searchModule, provideSearchViewDataProvider, provideCompanyRViewDataProvider, contactViewDataProvider, contactPatchProvider, providerAPKViewDataProvider, provideTaskViewDataProvider));

    // The raw cast lets the generic no-op injector serve as BaseActivityV2's injector, so no
    // base-class fields are set.
    this.searchActivityMembersInjector = SearchActivity_MembersInjector.create((MembersInjector) MembersInjectors.noOp(), provideGlobalSearchPresenterProvider);
  }

  @Override
  public void inject(SearchActivity searchActivity) {  
    // The first injection triggers creation of the presenter and, through it, the scoped view data
    // it depends on.
    searchActivityMembersInjector.injectMembers(searchActivity);
  }

  /**
   * Collects the modules and the application component; each setter rejects null at once, and
   * build checks what is still missing.
   */
  public static final class Builder {
    private SearchModule searchModule;

    private ViewDataModule viewDataModule;

    private ApplicationComponent applicationComponent;

    private Builder() {  
    }

    public SearchComponent build() {  
      // Modules left unset default to fresh instances built with no arguments.
      if (searchModule == null) {
        this.searchModule = new SearchModule();
      }
      if (viewDataModule == null) {
        this.viewDataModule = new ViewDataModule();
      }
      // The application component has no default, so build fails without it.
      if (applicationComponent == null) {
        throw new IllegalStateException("applicationComponent must be set");
      }
      // Each build call makes a new component with its own scoped instances.
      return new DaggerSearchComponent(this);
    }

    public Builder searchModule(SearchModule searchModule) {  
      if (searchModule == null) {
        throw new NullPointerException("searchModule");
      }
      this.searchModule = searchModule;
      return this;
    }

    public Builder viewDataModule(ViewDataModule viewDataModule) {  
      if (viewDataModule == null) {
        throw new NullPointerException("viewDataModule");
      }
      this.viewDataModule = viewDataModule;
      return this;
    }

    public Builder applicationComponent(ApplicationComponent applicationComponent) {  
      if (applicationComponent == null) {
        throw new NullPointerException("applicationComponent");
      }
      this.applicationComponent = applicationComponent;
      return this;
    }
  }
}
