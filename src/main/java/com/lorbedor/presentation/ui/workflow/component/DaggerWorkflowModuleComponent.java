/*
 * Builds the object graph for the workflow screens. The builder collects two modules and an
 * application component, the constructor wires the providers in dependency order, and each inject
 * method fills one activity's or fragment's injected members from that graph. Repositories and the
 * preview data source are fetched from the application component on every request. The two view
 * data objects and the seven presenters are held by ScopedProvider, so one component instance
 * hands the same object to every screen it injects. The builder must have an application component
 * set before build(), and build() must run before any inject call.
 */
package com.lorbedor.presentation.ui.workflow.component;

import com.lorbedor.data.cache.source.app.IAppDataSource;
import com.lorbedor.data.repository.apk.IAPKRepository;
import com.lorbedor.data.repository.workflow.IWorkflowRepository;
import com.lorbedor.domain.common.di.module.ViewDataModule;
import com.lorbedor.domain.common.di.module.ViewDataModule_ProvideWorkflowViewDataFactory;
import com.lorbedor.domain.common.di.module.ViewDataModule_ProviderAPKViewDataFactory;
import com.lorbedor.domain.viewdata.apk.APKViewData;
import com.lorbedor.domain.viewdata.workflow.WorkflowViewData;
import com.lorbedor.presentation.common.di.componet.ApplicationComponent;
import com.lorbedor.presentation.ui.workflow.NewWorkFlowToDoFragment;
import com.lorbedor.presentation.ui.workflow.NewWorkFlowToDoFragment_MembersInjector;
import com.lorbedor.presentation.ui.workflow.NewWorkFlowToDoListFragment;
import com.lorbedor.presentation.ui.workflow.NewWorkFlowToDoListFragment_MembersInjector;
import com.lorbedor.presentation.ui.workflow.WorkflowDetailActivity;
import com.lorbedor.presentation.ui.workflow.WorkflowDetailActivity_MembersInjector;
import com.lorbedor.presentation.ui.workflow.WorkflowTodoActivity;
import com.lorbedor.presentation.ui.workflow.WorkflowTodoActivity_MembersInjector;
import com.lorbedor.presentation.ui.workflow.fragment.SelectWorkFlowAppProcessFragment;
import com.lorbedor.presentation.ui.workflow.fragment.SelectWorkFlowAppProcessFragment_MembersInjector;
import com.lorbedor.presentation.ui.workflow.fragment.SelectWorkFlowFilterAppFragment;
import com.lorbedor.presentation.ui.workflow.fragment.SelectWorkFlowFilterAppFragment_MembersInjector;
import com.lorbedor.presentation.ui.workflow.fragment.WorkFlowToDoFilterFirstFragment;
import com.lorbedor.presentation.ui.workflow.fragment.WorkFlowToDoFilterFirstFragment_MembersInjector;
import com.lorbedor.presentation.ui.workflow.fragment.WorkflowProgressFragment;
import com.lorbedor.presentation.ui.workflow.fragment.WorkflowProgressFragment_MembersInjector;
import com.lorbedor.presentation.ui.workflow.module.WorkflowModule;
import com.lorbedor.presentation.ui.workflow.module.WorkflowModule_ProviderDetailInfoPresenterFactory;
import com.lorbedor.presentation.ui.workflow.module.WorkflowModule_ProviderINewWorkFlowToDoActivityPresenterFactory;
import com.lorbedor.presentation.ui.workflow.module.WorkflowModule_ProviderISelectWorkFlowAppProcessPresenterFactory;
import com.lorbedor.presentation.ui.workflow.module.WorkflowModule_ProviderISelectWorkFlowFilterAppPresenterFactory;
import com.lorbedor.presentation.ui.workflow.module.WorkflowModule_ProviderIWorkFlowToDoFilterFirstPresenterFactory;
import com.lorbedor.presentation.ui.workflow.module.WorkflowModule_ProviderNewWorkFlowToDoLisPresenterFactory;
import com.lorbedor.presentation.ui.workflow.module.WorkflowModule_ProviderPendingPresenterFactory;
import com.lorbedor.presentation.ui.workflow.presenter.INewWorkFlowToDoActivityPresenter;
import com.lorbedor.presentation.ui.workflow.presenter.INewWorkFlowToDoLisPresenter;
import com.lorbedor.presentation.ui.workflow.presenter.ISelectWorkFlowAppProcessPresenter;
import com.lorbedor.presentation.ui.workflow.presenter.ISelectWorkFlowFilterAppPresenter;
import com.lorbedor.presentation.ui.workflow.presenter.IWorkFlowToDoFilterFirstPresenter;
import com.lorbedor.presentation.ui.workflow.presenter.IWorkflowDetailPresenter;
import com.lorbedor.presentation.ui.workflow.presenter.IWorkflowTodoPresenter;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.ScopedProvider;

import javax.inject.Provider;

/**
 * Every field is private and is assigned only inside initialize, so the graph is fixed once the
 * constructor returns.
 */
public final class DaggerWorkflowModuleComponent implements WorkflowModuleComponent {
  /**
   * Unscoped: each get() asks the application component again instead of caching the result.
   */
  private Provider<IAPKRepository> apkRepositoryProvider;

  private Provider<IAppDataSource> previewAppDataSourceProvider;

  /**
   * Shared by the filter-app presenter and the filter-first presenter, so both see one APKViewData
   * per component.
   */
  private Provider<APKViewData> providerAPKViewDataProvider;

  private MembersInjector<NewWorkFlowToDoFragment> newWorkFlowToDoFragmentMembersInjector;

  private Provider<IWorkflowRepository> workflowRepositoryProvider;

  private Provider<INewWorkFlowToDoActivityPresenter>
      providerINewWorkFlowToDoActivityPresenterProvider;

  private MembersInjector<NewWorkFlowToDoListFragment> newWorkFlowToDoListFragmentMembersInjector;

  private MembersInjector<SelectWorkFlowAppProcessFragment>
      selectWorkFlowAppProcessFragmentMembersInjector;

  private Provider<ISelectWorkFlowAppProcessPresenter> providerISelectWorkFlowAppProcessPresenterProvider;

  /**
   * WorkflowDetailActivity and WorkflowProgressFragment both read this one scoped provider, so
   * they receive the same presenter instance when injected by the same component.
   */
  private Provider<IWorkflowDetailPresenter> providerDetailInfoPresenterProvider;

  private MembersInjector<WorkflowDetailActivity> workflowDetailActivityMembersInjector;

  private MembersInjector<WorkflowProgressFragment> workflowProgressFragmentMembersInjector;

  private Provider<IWorkflowTodoPresenter> providerPendingPresenterProvider;

  private MembersInjector<WorkflowTodoActivity> workflowTodoActivityMembersInjector;

  private Provider<ISelectWorkFlowFilterAppPresenter> providerISelectWorkFlowFilterAppPresenterProvider;

  private MembersInjector<SelectWorkFlowFilterAppFragment>
      selectWorkFlowFilterAppFragmentMembersInjector;

  /**
   * Six of the seven presenters take this single WorkflowViewData instance; only the filter-app
   * presenter does not.
   */
  private Provider<WorkflowViewData> provideWorkflowViewDataProvider;

  private Provider<IWorkFlowToDoFilterFirstPresenter> providerIWorkFlowToDoFilterFirstPresenterProvider;

  private Provider<INewWorkFlowToDoLisPresenter> providerNewWorkFlowToDoLisPresenterProvider;

  private MembersInjector<WorkFlowToDoFilterFirstFragment>
      workFlowToDoFilterFirstFragmentMembersInjector;

  private DaggerWorkflowModuleComponent(Builder builder) {
    // Checked only when the JVM runs with assertions enabled; build() is the only caller and
    // always passes itself.
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters here: each factory receives the provider fields as values, so a provider must be
   * assigned before any later line passes it on. Moving the APKViewData line above
   * apkRepositoryProvider, for example, would hand that factory null.
   */
  private void initialize(final Builder builder) {
    this.workflowRepositoryProvider =
        new Factory<IWorkflowRepository>() {
          // Reads builder.applicationComponent once, when the provider is created, so this graph
          // keeps that component for its whole life.
          private final ApplicationComponent applicationComponent = builder.applicationComponent;

          @Override
          public IWorkflowRepository get() {
            IWorkflowRepository provided = applicationComponent.workflowRepository();
            // A null from the application component fails here, at the first get(), rather than
            // reaching the view data module.
            if (provided == null) {
              throw new NullPointerException(
                  "Cannot return null from a non-@Nullable component method");
            }
            return provided;
          }
        };

    // ScopedProvider builds the WorkflowViewData on the first get() and returns that same object
    // afterwards, so the repository is looked up only once for it.
    this.provideWorkflowViewDataProvider =
        ScopedProvider.create(
            ViewDataModule_ProvideWorkflowViewDataFactory.create(
                builder.viewDataModule, workflowRepositoryProvider));

    // The first presenter wired to the shared workflow view data; it must follow
    // provideWorkflowViewDataProvider, which it takes as an argument.
    this.providerPendingPresenterProvider =
        ScopedProvider.create(
            WorkflowModule_ProviderPendingPresenterFactory.create(
                builder.workflowModule, provideWorkflowViewDataProvider));

    this.workflowTodoActivityMembersInjector =
        WorkflowTodoActivity_MembersInjector.create(
            MembersInjectors.noOp(), providerPendingPresenterProvider);

    this.providerDetailInfoPresenterProvider =
        ScopedProvider.create(
            WorkflowModule_ProviderDetailInfoPresenterFactory.create(
                builder.workflowModule, provideWorkflowViewDataProvider));

    this.workflowDetailActivityMembersInjector =
        WorkflowDetailActivity_MembersInjector.create(
            MembersInjectors.noOp(),
            providerDetailInfoPresenterProvider);

    this.workflowProgressFragmentMembersInjector =
        WorkflowProgressFragment_MembersInjector.create(
            MembersInjectors.noOp(),
            providerDetailInfoPresenterProvider);

    // Scoped like the others, so every NewWorkFlowToDoListFragment injected by one component gets
    // the same list presenter.
    this.providerNewWorkFlowToDoLisPresenterProvider =
        ScopedProvider.create(
            WorkflowModule_ProviderNewWorkFlowToDoLisPresenterFactory.create(
                builder.workflowModule, provideWorkflowViewDataProvider));

    this.newWorkFlowToDoListFragmentMembersInjector =
        NewWorkFlowToDoListFragment_MembersInjector.create(
            MembersInjectors.noOp(),
            providerNewWorkFlowToDoLisPresenterProvider);

    // Assigned before providerAPKViewDataProvider, which takes this provider and the next one as
    // arguments.
    this.apkRepositoryProvider =
        new Factory<IAPKRepository>() {
          private final ApplicationComponent applicationComponent = builder.applicationComponent;

          @Override
          public IAPKRepository get() {
            IAPKRepository provided = applicationComponent.apkRepository();
            if (provided == null) {
              throw new NullPointerException(
                  "Cannot return null from a non-@Nullable component method");
            }
            return provided;
          }
        };

    this.previewAppDataSourceProvider =
        new Factory<IAppDataSource>() {
          private final ApplicationComponent applicationComponent = builder.applicationComponent;

          @Override
          public IAppDataSource get() {
            IAppDataSource provided = applicationComponent.previewAppDataSource();
            if (provided == null) {
              throw new NullPointerException(
                  "Cannot return null from a non-@Nullable component method");
            }
            return provided;
          }
        };

    // APKViewData takes both the APK repository and the preview app data source. Because it is
    // scoped, each is fetched only once per component for this object.
    this.providerAPKViewDataProvider =
        ScopedProvider.create(
            ViewDataModule_ProviderAPKViewDataFactory.create(
                builder.viewDataModule, apkRepositoryProvider, previewAppDataSourceProvider));

    this.providerISelectWorkFlowFilterAppPresenterProvider =
        ScopedProvider.create(
            WorkflowModule_ProviderISelectWorkFlowFilterAppPresenterFactory.create(
                builder.workflowModule, providerAPKViewDataProvider));

    // The only injector built on APKViewData alone, through the filter-app presenter.
    this.selectWorkFlowFilterAppFragmentMembersInjector =
        SelectWorkFlowFilterAppFragment_MembersInjector.create(
            MembersInjectors.noOp(),
            providerISelectWorkFlowFilterAppPresenterProvider);

    this.providerINewWorkFlowToDoActivityPresenterProvider =
        ScopedProvider.create(
            WorkflowModule_ProviderINewWorkFlowToDoActivityPresenterFactory.create(
                builder.workflowModule, provideWorkflowViewDataProvider));

    this.newWorkFlowToDoFragmentMembersInjector =
        NewWorkFlowToDoFragment_MembersInjector.create(
            MembersInjectors.noOp(),
            providerINewWorkFlowToDoActivityPresenterProvider);

    // This is the only presenter that takes both view data providers. It therefore shares the same
    // WorkflowViewData and APKViewData instances with the workflow presenters and the filter-app
    // presenter.
    this.providerIWorkFlowToDoFilterFirstPresenterProvider =
        ScopedProvider.create(
            WorkflowModule_ProviderIWorkFlowToDoFilterFirstPresenterFactory.create(
                builder.workflowModule,
                provideWorkflowViewDataProvider,
                providerAPKViewDataProvider));

    this.workFlowToDoFilterFirstFragmentMembersInjector =
        WorkFlowToDoFilterFirstFragment_MembersInjector.create(
            MembersInjectors.noOp(),
            providerIWorkFlowToDoFilterFirstPresenterProvider);

    // Assigned before the fragment injector below, which would otherwise capture a null provider.
    this.providerISelectWorkFlowAppProcessPresenterProvider =
        ScopedProvider.create(
            WorkflowModule_ProviderISelectWorkFlowAppProcessPresenterFactory.create(
                builder.workflowModule, provideWorkflowViewDataProvider));

    this.selectWorkFlowAppProcessFragmentMembersInjector =
        SelectWorkFlowAppProcessFragment_MembersInjector.create(
            MembersInjectors.noOp(),
            providerISelectWorkFlowAppProcessPresenterProvider);
  }

  /**
   * Calls for several activities on one component give each of them the same presenter instance,
   * since the provider behind this injector is scoped.
   */
  @Override
  public void inject(WorkflowTodoActivity activity) {
    workflowTodoActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(WorkflowDetailActivity activity) {
    workflowDetailActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(WorkflowProgressFragment fragment) {
    workflowProgressFragmentMembersInjector.injectMembers(fragment);
  }

  @Override
  public void inject(NewWorkFlowToDoListFragment fragment) {
    newWorkFlowToDoListFragmentMembersInjector.injectMembers(fragment);
  }

  @Override
  public void inject(SelectWorkFlowFilterAppFragment fragment) {
    selectWorkFlowFilterAppFragmentMembersInjector.injectMembers(fragment);
  }

  @Override
  public void inject(NewWorkFlowToDoFragment fragment) {
    newWorkFlowToDoFragmentMembersInjector.injectMembers(fragment);
  }

  @Override
  public void inject(WorkFlowToDoFilterFirstFragment fragment) {
    workFlowToDoFilterFirstFragmentMembersInjector.injectMembers(fragment);
  }

  @Override
  public void inject(SelectWorkFlowAppProcessFragment fragment) {
    selectWorkFlowAppProcessFragmentMembersInjector.injectMembers(fragment);
  }

  public static final class Builder {
    private WorkflowModule workflowModule;

    private ViewDataModule viewDataModule;

    private ApplicationComponent applicationComponent;

    private Builder() {}

    /**
     * Modules that were not supplied default to fresh instances. The application component has no
     * default, so leaving it unset fails with IllegalStateException. Each call returns a new
     * component with its own scoped instances.
     */
    public WorkflowModuleComponent build() {
      if (workflowModule == null) {
        this.workflowModule = new WorkflowModule();
      }
      if (viewDataModule == null) {
        this.viewDataModule = new ViewDataModule();
      }
      if (applicationComponent == null) {
        throw new IllegalStateException("applicationComponent must be set");
      }
      // The builder itself is handed over; initialize reads its three fields once, so later setter
      // calls do not change a component that is already built.
      return new DaggerWorkflowModuleComponent(this);
    }

    public Builder workflowModule(WorkflowModule workflowModule) {
      // Null is rejected at once, so build() only ever sees a module that was set or defaulted.
      if (workflowModule == null) {
        throw new NullPointerException("workflowModule");
      }
      this.workflowModule = workflowModule;
      return this;
    }

    public Builder viewDataModule(ViewDataModule viewDataModule) {
      if (viewDataModule == null) {
        throw new NullPointerException("viewDataModule");
      }
      this.viewDataModule = viewDataModule;
      return this;
    }

    /**
     * Required before build(). Its repository and data source methods must not return null, or the
     * first get() on the matching provider throws NullPointerException.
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
