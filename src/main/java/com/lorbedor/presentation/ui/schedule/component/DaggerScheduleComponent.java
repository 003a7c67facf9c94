/*
 * Builds the object graph for the schedule screens. A Builder collects two modules and an
 * ApplicationComponent, build() fills in default modules, and the private constructor's initialize
 * wires providers that feed presenters into activities and fragments. Values from
 * ApplicationComponent pass through unscoped factories that ask it again on every get() and reject
 * null. View data and presenters are wrapped in ScopedProvider, so each is created once and then
 * reused for this component's lifetime. Each inject method hands its target to a prepared
 * MembersInjector, so several screens share the same presenter and view-data instances.
 */
package com.lorbedor.presentation.ui.schedule.component;

import com.lorbedor.data.cache.source.company.ICompanyDataSource;
import com.lorbedor.data.model.global.GlobalEntity;
import com.lorbedor.data.repository.company.ICompanyRepository;
import com.lorbedor.data.repository.discussion.IDiscussionRepository;
import com.lorbedor.data.repository.schedule.IScheduleRepository;
import com.lorbedor.data.util.IResUtil;
import com.lorbedor.domain.common.di.module.ViewDataModule;
import com.lorbedor.domain.common.di.module.ViewDataModule_ProvideCompanyRViewDataFactory;
import com.lorbedor.domain.common.di.module.ViewDataModule_ProvideDiscussionViewDataFactory;
import com.lorbedor.domain.common.di.module.ViewDataModule_ProvideScheduleListViewDataFactory;
import com.lorbedor.domain.common.di.module.ViewDataModule_ProvideScheduleViewDataFactory;
import com.lorbedor.domain.viewdata.company.CompanyViewData;
import com.lorbedor.domain.viewdata.discussion.DiscussionViewData;
import com.lorbedor.domain.viewdata.schedule.ScheduleListViewData;
import com.lorbedor.domain.viewdata.schedule.ScheduleViewData;
import com.lorbedor.domain.viewdata.util.IPreferenceManager;
import com.lorbedor.presentation.common.di.componet.ApplicationComponent;
import com.lorbedor.presentation.ui.schedule.ScheduleActivity;
import com.lorbedor.presentation.ui.schedule.ScheduleActivity_MembersInjector;
import com.lorbedor.presentation.ui.schedule.ScheduleCalendarFragment;
import com.lorbedor.presentation.ui.schedule.ScheduleCalendarFragment_MembersInjector;
import com.lorbedor.presentation.ui.schedule.ScheduleCategoryEditActivity;
import com.lorbedor.presentation.ui.schedule.ScheduleCategoryEditActivity_MembersInjector;
import com.lorbedor.presentation.ui.schedule.ScheduleCategorySelectActivity;
import com.lorbedor.presentation.ui.schedule.ScheduleCategorySelectActivity_MembersInjector;
import com.lorbedor.presentation.ui.schedule.ScheduleCommentFilesFragment;
import com.lorbedor.presentation.ui.schedule.ScheduleCommentFilesFragment_MembersInjector;
import com.lorbedor.presentation.ui.schedule.ScheduleCommentsFragment;
import com.lorbedor.presentation.ui.schedule.ScheduleCommentsFragment_MembersInjector;
import com.lorbedor.presentation.ui.schedule.ScheduleCreateOrEditActivity;
import com.lorbedor.presentation.ui.schedule.ScheduleCreateOrEditActivity_MembersInjector;
import com.lorbedor.presentation.ui.schedule.ScheduleDateListFragment;
import com.lorbedor.presentation.ui.schedule.ScheduleDateListFragment_MembersInjector;
import com.lorbedor.presentation.ui.schedule.ScheduleDateSelectListFragment;
import com.lorbedor.presentation.ui.schedule.ScheduleDateSelectListFragment_MembersInjector;
import com.lorbedor.presentation.ui.schedule.ScheduleDetailActivity;
import com.lorbedor.presentation.ui.schedule.ScheduleDetailActivity_MembersInjector;
import com.lorbedor.presentation.ui.schedule.ScheduleListFragment;
import com.lorbedor.presentation.ui.schedule.ScheduleListFragment_MembersInjector;
import com.lorbedor.presentation.ui.schedule.ScheduleMemberFragment;
import com.lorbedor.presentation.ui.schedule.ScheduleMemberFragment_MembersInjector;
import com.lorbedor.presentation.ui.schedule.ScheduleSelectActivity;
import com.lorbedor.presentation.ui.schedule.ScheduleUnconfirmedFragment;
import com.lorbedor.presentation.ui.schedule.ScheduleUnconfirmedFragment_MembersInjector;
import com.lorbedor.presentation.ui.schedule.SearchScheduleDataListFragment;
import com.lorbedor.presentation.ui.schedule.SearchScheduleDataListFragment_MembersInjector;
import com.lorbedor.presentation.ui.schedule.module.ScheduleModule;
import com.lorbedor.presentation.ui.schedule.module.ScheduleModule_ProvideSchedlueCommentFilePresenterFactory;
import com.lorbedor.presentation.ui.schedule.module.ScheduleModule_ProvideScheduleCalendarPresenterFactory;
import com.lorbedor.presentation.ui.schedule.module.ScheduleModule_ProvideScheduleCategoryEditPresenterFactory;
import com.lorbedor.presentation.ui.schedule.module.ScheduleModule_ProvideScheduleCategorySelectPresenterFactory;
import com.lorbedor.presentation.ui.schedule.module.ScheduleModule_ProvideScheduleCommentsPresenterFactory;
import com.lorbedor.presentation.ui.schedule.module.ScheduleModule_ProvideScheduleCreateOrEditPresenterFactory;
import com.lorbedor.presentation.ui.schedule.module.ScheduleModule_ProvideScheduleDateListPresenterFactory;
import com.lorbedor.presentation.ui.schedule.module.ScheduleModule_ProvideScheduleDetailPresenterFactory;
import com.lorbedor.presentation.ui.schedule.module.ScheduleModule_ProvideScheduleListPresenterFactory;
import com.lorbedor.presentation.ui.schedule.module.ScheduleModule_ProvideScheduleMemberPresenterFactory;
import com.lorbedor.presentation.ui.schedule.module.ScheduleModule_ProvideSchedulePagePresenterFactory;
import com.lorbedor.presentation.ui.schedule.module.ScheduleModule_ProvideScheduleUnconfirmedPresenterFactory;
import com.lorbedor.presentation.ui.schedule.module.ScheduleModule_ProviderScheduleSeachPresenterFactory;
import com.lorbedor.presentation.ui.schedule.presenter.ISchedlueCommentFilePresenter;
import com.lorbedor.presentation.ui.schedule.presenter.IScheduleCalendarPresenter;
import com.lorbedor.presentation.ui.schedule.presenter.IScheduleCategoryEditPresenter;
import com.lorbedor.presentation.ui.schedule.presenter.IScheduleCategorySelectPresenter;
import com.lorbedor.presentation.ui.schedule.presenter.IScheduleCommentsPresenter;
import com.lorbedor.presentation.ui.schedule.presenter.IScheduleCreateOrEditPresenter;
import com.lorbedor.presentation.ui.schedule.presenter.IScheduleDateListPresenter;
import com.lorbedor.presentation.ui.schedule.presenter.IScheduleDetailPresenter;
import com.lorbedor.presentation.ui.schedule.presenter.IScheduleListPresenter;
import com.lorbedor.presentation.ui.schedule.presenter.IScheduleMemberPresenter;
import com.lorbedor.presentation.ui.schedule.presenter.ISchedulePagePresenter;
import com.lorbedor.presentation.ui.schedule.presenter.IScheduleSearchPresenter;
import com.lorbedor.presentation.ui.schedule.presenter.IScheduleUnconfirmedPresenter;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.ScopedProvider;

import javax.inject.Provider;

/**
 * Implements ScheduleComponent by holding one provider per binding and one members injector per
 * injectable screen; all of them are assigned once in initialize and only read afterwards, so
 * inject calls depend on construction having completed.
 */
public final class DaggerScheduleComponent implements ScheduleComponent {
  /**
   * Unscoped: each get() calls applicationComponent.companyDataSource() again, so no instance is
   * held here.
   */
  private Provider<ICompanyDataSource> companyDataSourceProvider;

  private Provider<ICompanyRepository> companyRepositoryProvider;

  /**
   * Scoped company view data; the page, detail and create-or-edit presenters all receive this
   * provider, so once it is first requested they see the same CompanyViewData object.
   */
  private Provider<CompanyViewData> provideCompanyRViewDataProvider;

  private Provider<IScheduleRepository> scheduleRepositoryProvider;

  /**
   * Unscoped pass-through to the parent component, read only by the schedule view data binding.
   */
  private Provider<GlobalEntity> globalEntityProvider;

  /**
   * Scoped schedule view data built from the schedule repository and the global entity; every
   * presenter in this graph except the calendar one is given this provider, so all of them share
   * one ScheduleViewData instance.
   */
  private Provider<ScheduleViewData> provideScheduleViewDataProvider;

  /**
   * Scoped, so repeated injections of ScheduleActivity within one component get the same presenter
   * instance instead of a new one per inject call.
   */
  private Provider<ISchedulePagePresenter> provideSchedulePagePresenterProvider;

  /**
   * Sets the page presenter into ScheduleActivity; its supertype injector is noOp, so no members
   * declared on superclasses are filled.
   */
  private MembersInjector<ScheduleActivity> scheduleActivityMembersInjector;

  private Provider<IScheduleListPresenter> provideScheduleListPresenterProvider;

  private MembersInjector<ScheduleListFragment> scheduleListFragmentMembersInjector;

  private Provider<IScheduleCategorySelectPresenter> provideScheduleCategorySelectPresenterProvider;

  private MembersInjector<ScheduleCategorySelectActivity>
      scheduleCategorySelectActivityMembersInjector;

  private Provider<IScheduleCategoryEditPresenter> provideScheduleCategoryEditPresenterProvider;

  private MembersInjector<ScheduleCategoryEditActivity>
      scheduleCategoryEditActivityMembersInjector;

  private Provider<IScheduleDetailPresenter> provideScheduleDetailPresenterProvider;

  private MembersInjector<ScheduleDetailActivity> scheduleDetailActivityMembersInjector;

  private Provider<IScheduleCreateOrEditPresenter> provideScheduleCreateOrEditPresenterProvider;

  private MembersInjector<ScheduleCreateOrEditActivity> scheduleCreateOrEditActivityMembersInjector;

  private Provider<IScheduleMemberPresenter> provideScheduleMemberPresenterProvider;

  private MembersInjector<ScheduleMemberFragment> scheduleMemberFragmentMembersInjector;

  private Provider<IScheduleUnconfirmedPresenter> provideScheduleUnconfirmedPresenterProvider;

  private MembersInjector<ScheduleUnconfirmedFragment> scheduleUnconfirmedFragmentMembersInjector;

  /**
   * Unscoped pass-through to applicationComponent.preferenceManager(); it is assigned after
   * resProvider in initialize, and both must exist before the schedule list view data is wired.
   */
  private Provider<IPreferenceManager> preferenceManagerProvider;

  /**
   * Unscoped pass-through to applicationComponent.res(), used only by the schedule list view data.
   */
  private Provider<IResUtil> resProvider;

  /**
   * Scoped list view data built from the repository, resources and preferences; the calendar,
   * date-list and search presenters share it.
   */
  private Provider<ScheduleListViewData> provideScheduleListViewDataProvider;

  private Provider<IScheduleCalendarPresenter> provideScheduleCalendarPresenterProvider;

  private MembersInjector<ScheduleCalendarFragment> scheduleCalendarFragmentMembersInjector;

  /**
   * One presenter provider serves two injectors, so ScheduleDateListFragment and
   * ScheduleDateSelectListFragment receive the identical presenter object within this component.
   */
  private Provider<IScheduleDateListPresenter> provideScheduleDateListPresenterProvider;

  private MembersInjector<ScheduleDateListFragment> scheduleDateListFragmentMembersInjector;

  private MembersInjector<ScheduleDateSelectListFragment>
      scheduleDateSelectListFragmentMembersInjector;

  private Provider<IDiscussionRepository> discussionRepositoryProvider;

  /**
   * Scoped discussion view data, used only by the comments and comment-files presenters, each
   * alongside the schedule view data.
   */
  private Provider<DiscussionViewData> provideDiscussionViewDataProvider;

  private Provider<IScheduleCommentsPresenter> provideScheduleCommentsPresenterProvider;

  private MembersInjector<ScheduleCommentsFragment> scheduleCommentsFragmentMembersInjector;

  private Provider<ISchedlueCommentFilePresenter> provideSchedlueCommentFilePresenterProvider;

  private MembersInjector<ScheduleCommentFilesFragment> scheduleCommentFilesFragmentMembersInjector;

  /**
   * Search presenter built from both list view data and schedule view data, so it holds the same
   * list view data as the calendar and date-list presenters and the same schedule view data as the
   * others.
   */
  private Provider<IScheduleSearchPresenter> providerScheduleSeachPresenterProvider;

  private MembersInjector<SearchScheduleDataListFragment> searchScheduleDataListFragmentMembersInjector;

  /**
   * Private, so instances come only from Builder.build(), which has already filled both modules
   * and checked the application component.
   */
  private DaggerScheduleComponent(Builder builder) {
    // Checked only when JVM assertions are enabled; otherwise a null builder fails with a
    // NullPointerException inside initialize.
    assert builder != null;
    initialize(builder);
  }

  /**
   * Entry point for callers; the returned Builder must receive an ApplicationComponent before
   * build(), or build() throws.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Assignment order matters: each provider is passed by value into a factory create call, so it
   * must already be assigned. Moving companyDataSourceProvider below
   * provideCompanyRViewDataProvider, for example, would hand null to the view-data factory.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    // Anonymous factory bridging to the parent ApplicationComponent; the parent is not asked for
    // anything here, only when get() is called.
    this.companyDataSourceProvider = new Factory<ICompanyDataSource>() {
      // Captures the component reference at wiring time, so later changes to the builder do not
      // affect this factory.
      private final ApplicationComponent applicationComponent = builder.applicationComponent;

      @Override
      public ICompanyDataSource get() {
        ICompanyDataSource provided = applicationComponent.companyDataSource();
        // A null from the parent becomes a NullPointerException at get(), which surfaces while a
        // dependent view data or presenter is being built.
        if (provided == null) {
          throw new NullPointerException(
              "Cannot return null from a non-@Nullable component method");
        }
        return provided;
      }
    };

    // Same unscoped pattern for the company repository: a fresh parent call and a null check on
    // every get().
    this.companyRepositoryProvider = new Factory<ICompanyRepository>() {
      private final ApplicationComponent applicationComponent = builder.applicationComponent;

      @Override
      public ICompanyRepository get() {
        ICompanyRepository provided = applicationComponent.companyRepository();
        if (provided == null) {
          throw new NullPointerException(
              "Cannot return null from a non-@Nullable component method");
        }
        return provided;
      }
    };

    // ScopedProvider caches the first result; ViewDataModule builds CompanyViewData from the
    // company data source and repository providers assigned just above.
    this.provideCompanyRViewDataProvider =
        ScopedProvider.create(ViewDataModule_ProvideCompanyRViewDataFactory.create(
            builder.viewDataModule, companyDataSourceProvider, companyRepositoryProvider));

    // A fresh call to applicationComponent.scheduleRepository() on each get(), with null rejected;
    // both the schedule and the schedule list view data read it.
    this.scheduleRepositoryProvider = new Factory<IScheduleRepository>() {
      private final ApplicationComponent applicationComponent = builder.applicationComponent;

      @Override
      public IScheduleRepository get() {
        IScheduleRepository provided = applicationComponent.scheduleRepository();
        if (provided == null) {
          throw new NullPointerException(
              "Cannot return null from a non-@Nullable component method");
        }
        return provided;
      }
    };

    // Global entity from the parent component, consumed only by the schedule view data binding
    // below.
    this.globalEntityProvider = new Factory<GlobalEntity>() {
      private final ApplicationComponent applicationComponent = builder.applicationComponent;

      @Override
      public GlobalEntity get() {
        GlobalEntity provided = applicationComponent.globalEntity();
        if (provided == null) {
          throw new NullPointerException(
              "Cannot return null from a non-@Nullable component method");
        }
        return provided;
      }
    };

    // Requires scheduleRepositoryProvider and globalEntityProvider to be assigned first; most
    // later presenter bindings depend on this provider in turn, so it must stay ahead of them.
    this.provideScheduleViewDataProvider =
        ScopedProvider.create(ViewDataModule_ProvideScheduleViewDataFactory.create(
            builder.viewDataModule, scheduleRepositoryProvider, globalEntityProvider));

    // The page presenter needs both company and schedule view data; because both are scoped, it
    // shares them with the detail and create-or-edit presenters.
    this.provideSchedulePagePresenterProvider =
        ScopedProvider.create(ScheduleModule_ProvideSchedulePagePresenterFactory.create(
            builder.scheduleModule, provideCompanyRViewDataProvider,
            provideScheduleViewDataProvider));

    // Pairs noOp for superclass members with the scoped page presenter; ScheduleActivity's own
    // field receives what provideSchedulePagePresenterProvider.get() returns.
    this.scheduleActivityMembersInjector = ScheduleActivity_MembersInjector.create(
        MembersInjectors.noOp(), provideSchedulePagePresenterProvider);

    // The list presenter depends only on the schedule view data.
    this.provideScheduleListPresenterProvider = ScopedProvider.create(
        ScheduleModule_ProvideScheduleListPresenterFactory.create(builder.scheduleModule,
            provideScheduleViewDataProvider));

    // Only the list presenter is injected here; superclass members are left untouched by the noOp
    // injector.
    this.scheduleListFragmentMembersInjector = ScheduleListFragment_MembersInjector.create(
        MembersInjectors.noOp(),
        provideScheduleListPresenterProvider);

    // Category select and category edit are separate scoped bindings over the same schedule view
    // data, so the two screens hold distinct presenters but one ScheduleViewData.
    this.provideScheduleCategorySelectPresenterProvider =
        ScopedProvider.create(ScheduleModule_ProvideScheduleCategorySelectPresenterFactory.create(
            builder.scheduleModule, provideScheduleViewDataProvider));

    this.scheduleCategorySelectActivityMembersInjector =
        ScheduleCategorySelectActivity_MembersInjector.create(MembersInjectors.noOp(),
            provideScheduleCategorySelectPresenterProvider);

    this.provideScheduleCategoryEditPresenterProvider =
        ScopedProvider.create(ScheduleModule_ProvideScheduleCategoryEditPresenterFactory.create(
            builder.scheduleModule, provideScheduleViewDataProvider));

    this.scheduleCategoryEditActivityMembersInjector =
        ScheduleCategoryEditActivity_MembersInjector.create(MembersInjectors.noOp(),
            provideScheduleCategoryEditPresenterProvider);

    // The detail and create-or-edit presenters take the same two view-data providers, so both
    // receive the same ScheduleViewData and CompanyViewData instances.
    this.provideScheduleDetailPresenterProvider =
        ScopedProvider.create(ScheduleModule_ProvideScheduleDetailPresenterFactory.create(
            builder.scheduleModule, provideScheduleViewDataProvider,
            provideCompanyRViewDataProvider));

    this.scheduleDetailActivityMembersInjector =
        ScheduleDetailActivity_MembersInjector.create(MembersInjectors.noOp(),
            provideScheduleDetailPresenterProvider);

    this.provideScheduleCreateOrEditPresenterProvider =
        ScopedProvider.create(ScheduleModule_ProvideScheduleCreateOrEditPresenterFactory.create(
            builder.scheduleModule, provideScheduleViewDataProvider,
            provideCompanyRViewDataProvider));

    this.scheduleCreateOrEditActivityMembersInjector =
        ScheduleCreateOrEditActivity_MembersInjector.create(MembersInjectors.noOp(),
            provideScheduleCreateOrEditPresenterProvider);

    // The member and unconfirmed presenters each wrap only the schedule view data, in their own
    // scoped providers.
    this.provideScheduleMemberPresenterProvider =
        ScopedProvider.create(ScheduleModule_ProvideScheduleMemberPresenterFactory.create(
            builder.scheduleModule, provideScheduleViewDataProvider));

    this.scheduleMemberFragmentMembersInjector = ScheduleMemberFragment_MembersInjector.create(
        MembersInjectors.noOp(),
        provideScheduleMemberPresenterProvider);

    this.provideScheduleUnconfirmedPresenterProvider = ScopedProvider.create(
        ScheduleModule_ProvideScheduleUnconfirmedPresenterFactory.create(builder.scheduleModule,
            provideScheduleViewDataProvider));

    this.scheduleUnconfirmedFragmentMembersInjector = ScheduleUnconfirmedFragment_MembersInjector
        .create(MembersInjectors.noOp(),
            provideScheduleUnconfirmedPresenterProvider);

    // The resource utility from the parent is assigned before the preference manager even though
    // its field is declared after it; only assignment order matters for the wiring below.
    this.resProvider = new Factory<IResUtil>() {
      private final ApplicationComponent applicationComponent = builder.applicationComponent;

      @Override
      public IResUtil get() {
        IResUtil provided = applicationComponent.res();
        if (provided == null) {
          throw new NullPointerException(
              "Cannot return null from a non-@Nullable component method");
        }
        return provided;
      }
    };

    // Preference manager from the parent, with the same null check; it must be assigned before
    // provideScheduleListViewDataProvider is created.
    this.preferenceManagerProvider = new Factory<IPreferenceManager>() {
      private final ApplicationComponent applicationComponent = builder.applicationComponent;

      @Override
      public IPreferenceManager get() {
        IPreferenceManager provided = applicationComponent.preferenceManager();
        if (provided == null) {
          throw new NullPointerException(
              "Cannot return null from a non-@Nullable component method");
        }
        return provided;
      }
    };

    // Needs scheduleRepositoryProvider, resProvider and preferenceManagerProvider already
    // assigned. The repository provider is reused, so the list and single-schedule view data each
    // ask the parent for the repository independently.
    this.provideScheduleListViewDataProvider =
        ScopedProvider.create(ViewDataModule_ProvideScheduleListViewDataFactory.create(
            builder.viewDataModule, scheduleRepositoryProvider, resProvider,
            preferenceManagerProvider));

    // The calendar presenter is the only one here built from list view data alone, without
    // ScheduleViewData.
    this.provideScheduleCalendarPresenterProvider =
        ScopedProvider.create(ScheduleModule_ProvideScheduleCalendarPresenterFactory.create(
            builder.scheduleModule, provideScheduleListViewDataProvider));

    this.scheduleCalendarFragmentMembersInjector = ScheduleCalendarFragment_MembersInjector
        .create(MembersInjectors.noOp(),
            provideScheduleCalendarPresenterProvider);

    // Built from list and single-schedule view data; the same scoped instance feeds both date-list
    // injectors below.
    this.provideScheduleDateListPresenterProvider =
        ScopedProvider.create(ScheduleModule_ProvideScheduleDateListPresenterFactory.create(
            builder.scheduleModule, provideScheduleListViewDataProvider,
            provideScheduleViewDataProvider));

    this.scheduleDateListFragmentMembersInjector = ScheduleDateListFragment_MembersInjector.create(
        MembersInjectors.noOp(),
        provideScheduleDateListPresenterProvider);

    // Reuses provideScheduleDateListPresenterProvider rather than a dedicated binding, so the
    // selection fragment and the plain date-list fragment share one presenter.
    this.scheduleDateSelectListFragmentMembersInjector =
        ScheduleDateSelectListFragment_MembersInjector.create(
            MembersInjectors.noOp(),
            provideScheduleDateListPresenterProvider);

    // Discussion repository from the parent, read only through the discussion view data binding.
    this.discussionRepositoryProvider = new Factory<IDiscussionRepository>() {
      private final ApplicationComponent applicationComponent = builder.applicationComponent;

      @Override
      public IDiscussionRepository get() {
        IDiscussionRepository provided = applicationComponent.discussionRepository();
        if (provided == null) {
          throw new NullPointerException(
              "Cannot return null from a non-@Nullable component method");
        }
        return provided;
      }
    };

    // Scoped, so the comments and comment-files presenters get the same DiscussionViewData.
    this.provideDiscussionViewDataProvider =
        ScopedProvider.create(ViewDataModule_ProvideDiscussionViewDataFactory.create(
            builder.viewDataModule, discussionRepositoryProvider));

    // The comments presenter combines schedule view data with discussion view data.
    this.provideScheduleCommentsPresenterProvider =
        ScopedProvider.create(ScheduleModule_ProvideScheduleCommentsPresenterFactory.create(
            builder.scheduleModule, provideScheduleViewDataProvider,
            provideDiscussionViewDataProvider));

    this.scheduleCommentsFragmentMembersInjector = ScheduleCommentsFragment_MembersInjector.create(
        MembersInjectors.noOp(),
        provideScheduleCommentsPresenterProvider);

    // Takes the same two providers as the comments presenter but is a separate scoped binding, so
    // the two fragments hold different presenter objects.
    this.provideSchedlueCommentFilePresenterProvider =
        ScopedProvider.create(ScheduleModule_ProvideSchedlueCommentFilePresenterFactory.create(
            builder.scheduleModule, provideScheduleViewDataProvider,
            provideDiscussionViewDataProvider));

    this.scheduleCommentFilesFragmentMembersInjector = ScheduleCommentFilesFragment_MembersInjector
        .create(MembersInjectors.noOp(),
            provideSchedlueCommentFilePresenterProvider);

    // The search presenter is wired from list view data and schedule view data, in that argument
    // order.
    this.providerScheduleSeachPresenterProvider =
        ScopedProvider.create(ScheduleModule_ProviderScheduleSeachPresenterFactory.create(
            builder.scheduleModule, provideScheduleListViewDataProvider,
            provideScheduleViewDataProvider));

    // The last injector wired; inject(SearchScheduleDataListFragment) relies on it being assigned
    // here.
    this.searchScheduleDataListFragmentMembersInjector =
        SearchScheduleDataListFragment_MembersInjector.create(
            MembersInjectors.noOp(),
            providerScheduleSeachPresenterProvider);
  }

  /**
   * Each inject method delegates to its prebuilt injector, so new screen instances injected from
   * the same component receive the same scoped presenter.
   */
  @Override
  public void inject(ScheduleActivity scheduleActivity) {
    scheduleActivityMembersInjector.injectMembers(scheduleActivity);
  }

  @Override
  public void inject(ScheduleListFragment scheduleListFragment) {
    scheduleListFragmentMembersInjector.injectMembers(scheduleListFragment);
  }

  @Override
  public void inject(ScheduleCategorySelectActivity categorySelectActivity) {
    scheduleCategorySelectActivityMembersInjector.injectMembers(categorySelectActivity);
  }

  @Override
  public void inject(ScheduleCategoryEditActivity categoryEditActivity) {
    scheduleCategoryEditActivityMembersInjector.injectMembers(categoryEditActivity);
  }

  @Override
  public void inject(ScheduleDetailActivity scheduleDetailActivity) {
    scheduleDetailActivityMembersInjector.injectMembers(scheduleDetailActivity);
  }

  @Override
  public void inject(ScheduleCreateOrEditActivity scheduleCreateOrEditActivity) {
    scheduleCreateOrEditActivityMembersInjector.injectMembers(scheduleCreateOrEditActivity);
  }

  @Override
  public void inject(ScheduleMemberFragment scheduleMemberFragment) {
    scheduleMemberFragmentMembersInjector.injectMembers(scheduleMemberFragment);
  }

  @Override
  public void inject(ScheduleUnconfirmedFragment scheduleUnconfirmedFragment) {
    scheduleUnconfirmedFragmentMembersInjector.injectMembers(scheduleUnconfirmedFragment);
  }

  @Override
  public void inject(ScheduleCalendarFragment scheduleCalendarFragment) {
    scheduleCalendarFragmentMembersInjector.injectMembers(scheduleCalendarFragment);
  }

  @Override
  public void inject(ScheduleDateListFragment scheduleDateListFragment) {
    scheduleDateListFragmentMembersInjector.injectMembers(scheduleDateListFragment);
  }

  /**
   * Fills the fragment with the same date-list presenter given to ScheduleDateListFragment.
   */
  @Override
  public void inject(ScheduleDateSelectListFragment fragment) {
    scheduleDateSelectListFragmentMembersInjector.injectMembers(fragment);
  }

  /**
   * No injector field exists for ScheduleSelectActivity; the noOp injector sets no members, so the
   * activity receives nothing from this graph.
   */
  @Override
  public void inject(ScheduleSelectActivity scheduleSelectActivity) {
    MembersInjectors.noOp().injectMembers(scheduleSelectActivity);
  }

  @Override
  public void inject(ScheduleCommentsFragment scheduleCommentsFragment) {
    scheduleCommentsFragmentMembersInjector.injectMembers(scheduleCommentsFragment);
  }

  @Override
  public void inject(ScheduleCommentFilesFragment scheduleCommentFilesFragment) {
    scheduleCommentFilesFragmentMembersInjector.injectMembers(scheduleCommentFilesFragment);
  }

  @Override
  public void inject(SearchScheduleDataListFragment fragment) {
    searchScheduleDataListFragmentMembersInjector.injectMembers(fragment);
  }

  /**
   * Collects the graph's inputs; only the application component is mandatory, and the two modules
   * fall back to fresh default instances.
   */
  public static final class Builder {
    private ViewDataModule viewDataModule;

    private ScheduleModule scheduleModule;

    /**
     * Supplies the repositories, data source, global entity, resources and preferences that the
     * factories in initialize read.
     */
    private ApplicationComponent applicationComponent;

    /**
     * Private, so a Builder is obtained only through DaggerScheduleComponent.builder().
     */
    private Builder() {}

    /**
     * Each call constructs a new DaggerScheduleComponent with new scoped providers, so calling
     * build() twice gives two components that do not share presenters or view data, though they
     * share the same module objects.
     */
    public ScheduleComponent build() {
      if (viewDataModule == null) {
        this.viewDataModule = new ViewDataModule();
      }
      if (scheduleModule == null) {
        this.scheduleModule = new ScheduleModule();
      }
      // A missing parent component is reported as IllegalStateException, unlike the setters, which
      // throw NullPointerException for an explicit null.
      if (applicationComponent == null) {
        throw new IllegalStateException("applicationComponent must be set");
      }
      return new DaggerScheduleComponent(this);
    }

    /**
     * Rejects null immediately; a later call overwrites an earlier module, and if it is never
     * called build() uses new ViewDataModule().
     */
    public Builder viewDataModule(ViewDataModule viewDataModule) {
      if (viewDataModule == null) {
        throw new NullPointerException("viewDataModule");
      }
      this.viewDataModule = viewDataModule;
      return this;
    }

    /**
     * Same contract as viewDataModule: null throws, and if it is never called build() falls back
     * to new ScheduleModule().
     */
    public Builder scheduleModule(ScheduleModule scheduleModule) {
      if (scheduleModule == null) {
        throw new NullPointerException("scheduleModule");
      }
      this.scheduleModule = scheduleModule;
      return this;
    }

    /**
     * Must be called with a non-null value before build(); the last value set wins.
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
