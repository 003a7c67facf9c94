/*
 * Connects presenters to the app-related activities and fragments using Dagger providers. A
 * Builder collects two modules and an ApplicationComponent. The private constructor then runs
 * initialize, which builds a chain of providers: plain factories that ask the ApplicationComponent
 * for repositories and data sources on every call, scoped providers that build view-data objects
 * from those, scoped presenter providers built from the view data, and members injectors each tied
 * to one presenter provider. Each inject method hands its screen to the matching injector. Because
 * the view-data and presenter providers are scoped, one component instance gives the same instance
 * to every screen it injects.
 */
package com.lorbedor.presentation.ui.apk.component;

import com.lorbedor.data.cache.source.app.IAppDataSource;
import com.lorbedor.data.cache.source.company.ICompanyDataSource;
import com.lorbedor.data.cache.source.knowledge.IDownloadUploadDataSource;
import com.lorbedor.data.model.global.GlobalEntity;
import com.lorbedor.data.repository.apk.IAPKRepository;
import com.lorbedor.data.repository.company.ICompanyRepository;
import com.lorbedor.data.repository.knowledge.IKnowledgeRepository;
import com.lorbedor.data.repository.qiniu.IQiNiuRepository;
import com.lorbedor.domain.common.di.module.ViewDataModule;
import com.lorbedor.domain.common.di.module.ViewDataModule_ProvideCompanyRViewDataFactory;
import com.lorbedor.domain.common.di.module.ViewDataModule_ProvideDiapatchViewDataFactory;
import com.lorbedor.domain.common.di.module.ViewDataModule_ProvideKnowledgeViewDataFactory;
import com.lorbedor.domain.common.di.module.ViewDataModule_ProviderAPKViewDataFactory;
import com.lorbedor.domain.viewdata.apk.APKViewData;
import com.lorbedor.domain.viewdata.company.CompanyViewData;
import com.lorbedor.domain.viewdata.dispatch.DispatchViewData;
import com.lorbedor.domain.viewdata.knowledge.KnowledgeViewData;
import com.lorbedor.presentation.common.di.componet.ApplicationComponent;
import com.lorbedor.presentation.ui.apk.AppEntityFilesListActivity;
import com.lorbedor.presentation.ui.apk.AppEntityFilesListActivity_MembersInjector;
import com.lorbedor.presentation.ui.apk.AppEntityProjectListActivity;
import com.lorbedor.presentation.ui.apk.AppEntityProjectListActivity_MembersInjector;
import com.lorbedor.presentation.ui.apk.AppEntityWorkSheetListActivity;
import com.lorbedor.presentation.ui.apk.AppEntityWorkSheetListActivity_MembersInjector;
import com.lorbedor.presentation.ui.apk.SelectAddApkFolderTemplatesActivity;
import com.lorbedor.presentation.ui.apk.fragment.HRFragment;
import com.lorbedor.presentation.ui.apk.fragment.HRFragment_MembersInjector;
import com.lorbedor.presentation.ui.apk.module.APKModule;
import com.lorbedor.presentation.ui.apk.module.APKModule_ProviderApkLibraryDetailPresenterFactory;
import com.lorbedor.presentation.ui.apk.module.APKModule_ProviderAppEntityFilesListPresenterFactory;
import com.lorbedor.presentation.ui.apk.module.APKModule_ProviderAppEntityProjectsListPresenterFactory;
import com.lorbedor.presentation.ui.apk.module.APKModule_ProviderAppEntityWorkSheetListPresenterFactory;
import com.lorbedor.presentation.ui.apk.module.APKModule_ProviderAppWorksheetListPresenterFactory;
import com.lorbedor.presentation.ui.apk.module.APKModule_ProviderHrPresenterFactory;
import com.lorbedor.presentation.ui.apk.module.APKModule_ProviderIAppApplyRoleManagerPresenterFactory;
import com.lorbedor.presentation.ui.apk.module.APKModule_ProviderIAppBottomGuideStyleMoreSettingPresenterFactory;
import com.lorbedor.presentation.ui.apk.module.APKModule_ProviderIAppDetailPresenterFactory;
import com.lorbedor.presentation.ui.apk.module.APKModule_ProviderIAppGuidePresenterFactory;
import com.lorbedor.presentation.ui.apk.module.APKModule_ProviderIAppLibraryListPresenterFactory;
import com.lorbedor.presentation.ui.apk.module.APKModule_ProviderIAppRoleMemberHideSettingPresenterFactory;
import com.lorbedor.presentation.ui.apk.module.APKModule_ProviderIAppRoleMembersListPresenterFactory;
import com.lorbedor.presentation.ui.apk.module.APKModule_ProviderIAppRolesPresenterFactory;
import com.lorbedor.presentation.ui.apk.module.APKModule_ProviderIAppWorkSheetSectionSortPresenterFactory;
import com.lorbedor.presentation.ui.apk.module.APKModule_ProviderICustomAppGuideConfigPresenterFactory;
import com.lorbedor.presentation.ui.apk.module.APKModule_ProviderIEditAppDescriptionPresenterFactory;
import com.lorbedor.presentation.ui.apk.module.APKModule_ProviderIEditAppDetailPresenterFactory;
import com.lorbedor.presentation.ui.apk.module.APKModule_ProviderIHomeAppCategoryListPresenterFactory;
import com.lorbedor.presentation.ui.apk.presenter.IAppEntityFilesListPresenter;
import com.lorbedor.presentation.ui.apk.presenter.IAppEntityProjectsListPresenter;
import com.lorbedor.presentation.ui.apk.presenter.IAppEntityWorkSheetListPresenter;
import com.lorbedor.presentation.ui.apk.presenter.IHrPresenter;
import com.lorbedor.presentation.ui.app.ApkLibraryDetailActivity;
import com.lorbedor.presentation.ui.app.ApkLibraryDetailActivity_MembersInjector;
import com.lorbedor.presentation.ui.app.AppApplyRoleManagerActivity;
import com.lorbedor.presentation.ui.app.AppApplyRoleManagerActivity_MembersInjector;
import com.lorbedor.presentation.ui.app.AppDetailActivity;
import com.lorbedor.presentation.ui.app.AppDetailActivity_MembersInjector;
import com.lorbedor.presentation.ui.app.AppLibraryListActivity;
import com.lorbedor.presentation.ui.app.AppLibraryListActivity_MembersInjector;
import com.lorbedor.presentation.ui.app.AppRoleMemberHideSettingActivity;
import com.lorbedor.presentation.ui.app.AppRoleMemberHideSettingActivity_MembersInjector;
import com.lorbedor.presentation.ui.app.AppRoleMembersListActivity;
import com.lorbedor.presentation.ui.app.AppRoleMembersListActivity_MembersInjector;
import com.lorbedor.presentation.ui.app.AppRolesActivity;
import com.lorbedor.presentation.ui.app.AppRolesActivity_MembersInjector;
import com.lorbedor.presentation.ui.app.AppWorkSheetSectionSortActivity;
import com.lorbedor.presentation.ui.app.AppWorkSheetSectionSortActivity_MembersInjector;
import com.lorbedor.presentation.ui.app.CustomAppGuideConfigActivity;
import com.lorbedor.presentation.ui.app.CustomAppGuideConfigActivity_MembersInjector;
import com.lorbedor.presentation.ui.app.EditAppDescriptionActivity;
import com.lorbedor.presentation.ui.app.EditAppDescriptionActivity_MembersInjector;
import com.lorbedor.presentation.ui.app.EditAppDetailActivity;
import com.lorbedor.presentation.ui.app.EditAppDetailActivity_MembersInjector;
import com.lorbedor.presentation.ui.app.fragment.AppBottomGuideStyleFragment;
import com.lorbedor.presentation.ui.app.fragment.AppBottomGuideStyleFragment_MembersInjector;
import com.lorbedor.presentation.ui.app.fragment.AppBottomGuideStyleMoreSettingFragment;
import com.lorbedor.presentation.ui.app.fragment.AppBottomGuideStyleMoreSettingFragment_MembersInjector;
import com.lorbedor.presentation.ui.app.fragment.AppWorkSheetListFragment;
import com.lorbedor.presentation.ui.app.fragment.AppWorkSheetListFragment_MembersInjector;
import com.lorbedor.presentation.ui.app.presenter.IApkLibraryDetailPresenter;
import com.lorbedor.presentation.ui.app.presenter.IAppApplyRoleManagerPresenter;
import com.lorbedor.presentation.ui.app.presenter.IAppBottomGuideStyleMoreSettingPresenter;
import com.lorbedor.presentation.ui.app.presenter.IAppDetailPresenter;
import com.lorbedor.presentation.ui.app.presenter.IAppGuidePresenter;
import com.lorbedor.presentation.ui.app.presenter.IAppLibraryListPresenter;
import com.lorbedor.presentation.ui.app.presenter.IAppRoleMemberHideSettingPresenter;
import com.lorbedor.presentation.ui.app.presenter.IAppRoleMembersListPresenter;
import com.lorbedor.presentation.ui.app.presenter.IAppRolesPresenter;
import com.lorbedor.presentation.ui.app.presenter.IAppWorkSheetSectionSortPresenter;
import com.lorbedor.presentation.ui.app.presenter.IAppWorksheetListPresenter;
import com.lorbedor.presentation.ui.app.presenter.ICustomAppGuideConfigPresenter;
import com.lorbedor.presentation.ui.app.presenter.IEditAppDescriptionPresenter;
import com.lorbedor.presentation.ui.app.presenter.IEditAppDetailPresenter;
import com.lorbedor.presentation.ui.home.fragment.HomeAppCategoryListFragment;
import com.lorbedor.presentation.ui.home.fragment.HomeAppCategoryListFragment_MembersInjector;
import com.lorbedor.presentation.ui.home.view.IHomeAppCategoryListPresenter;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.ScopedProvider;

import javax.inject.Provider;

/**
 * Obtainable only through builder(), since the constructor is private. Every field is written once
 * in initialize and afterwards only read by the inject methods.
 */
public final class DaggerAPKComponent implements APKComponent {
  /**
   * Unscoped: each get() goes back to the ApplicationComponent, so any caching of the repository
   * is the ApplicationComponent's own.
   */
  private Provider<IAPKRepository> apkRepositoryProvider;

  /**
   * Preview app data source from the ApplicationComponent, used only to build the APK view data.
   */
  private Provider<IAppDataSource> previewAppDataSourceProvider;

  /**
   * Scoped, so the first get() builds one APKViewData from the repository and the preview data
   * source, and every later call returns that same object. Every presenter provider below depends
   * on it.
   */
  private Provider<APKViewData> providerAPKViewDataProvider;

  private Provider<ICompanyDataSource> companyDataSourceProvider;

  private Provider<ICompanyRepository> companyRepositoryProvider;

  /**
   * Scoped CompanyViewData built from the company data source and repository. It is shared by the
   * HR, app detail, role members, library list, library detail, worksheet list and guide
   * presenters.
   */
  private Provider<CompanyViewData> provideCompanyRViewDataProvider;

  private Provider<IHrPresenter> providerHrPresenterProvider;

  /**
   * Pairs HRFragment with the HR presenter provider. Each MembersInjector field here serves
   * exactly one screen type and is read only by the matching inject method.
   */
  private MembersInjector<HRFragment> hRFragmentMembersInjector;

  private Provider<IKnowledgeRepository> knowledgeRepositoryProvider;

  /**
   * Comes from the ApplicationComponent like the repositories and feeds only the knowledge view
   * data.
   */
  private Provider<GlobalEntity> globalEntityProvider;

  private Provider<IDownloadUploadDataSource> downloadUploadDataSourceProvider;

  /**
   * Scoped; it combines the knowledge repository, the global entity and the download/upload data
   * source, and only the entity files-list presenter uses it.
   */
  private Provider<KnowledgeViewData> provideKnowledgeViewDataProvider;

  private Provider<IAppEntityFilesListPresenter> providerAppEntityFilesListPresenterProvider;

  private MembersInjector<AppEntityFilesListActivity> appEntityFilesListActivityMembersInjector;

  private Provider<IAppEntityProjectsListPresenter> providerAppEntityProjectsListPresenterProvider;

  private MembersInjector<AppEntityProjectListActivity>
      appEntityProjectListActivityMembersInjector;

  private Provider<IAppEntityWorkSheetListPresenter>
      providerAppEntityWorkSheetListPresenterProvider;

  private MembersInjector<AppEntityWorkSheetListActivity>
      appEntityWorkSheetListActivityMembersInjector;

  private Provider<IAppDetailPresenter> providerIAppDetailPresenterProvider;

  private MembersInjector<AppDetailActivity> appDetailActivityMembersInjector;

  private Provider<IQiNiuRepository> qiNiuRepositoryProvider;

  /**
   * Scoped view data built from the QiNiu repository alone; only the edit-description presenter
   * uses it.
   */
  private Provider<DispatchViewData> provideDiapatchViewDataProvider;

  private Provider<IEditAppDescriptionPresenter> providerIEditAppDescriptionPresenterProvider;

  private MembersInjector<EditAppDescriptionActivity> editAppDescriptionActivityMembersInjector;

  private Provider<IEditAppDetailPresenter> providerIEditAppDetailPresenterProvider;

  private MembersInjector<EditAppDetailActivity> editAppDetailActivityMembersInjector;

  private Provider<IAppWorkSheetSectionSortPresenter>
      providerIAppWorkSheetSectionSortPresenterProvider;

  private MembersInjector<AppWorkSheetSectionSortActivity>
      appWorkSheetSectionSortActivityMembersInjector;

  private Provider<IAppRolesPresenter> providerIAppRolesPresenterProvider;

  private MembersInjector<AppRolesActivity> appRolesActivityMembersInjector;

  private Provider<IAppRoleMembersListPresenter> providerIAppRoleMembersListPresenterProvider;

  private MembersInjector<AppRoleMembersListActivity> appRoleMembersListActivityMembersInjector;

  private Provider<IAppApplyRoleManagerPresenter> providerIAppApplyRoleManagerPresenterProvider;

  private MembersInjector<AppApplyRoleManagerActivity>
      appApplyRoleManagerActivityMembersInjector;

  /**
   * Presenter for a fragment in the home package, still built here from APK view data.
   */
  private Provider<IHomeAppCategoryListPresenter> providerIHomeAppCategoryListPresenterProvider;

  private MembersInjector<HomeAppCategoryListFragment>
      homeAppCategoryListFragmentMembersInjector;

  private Provider<IAppLibraryListPresenter> providerIAppLibraryListPresenterProvider;

  private MembersInjector<AppLibraryListActivity> appLibraryListActivityMembersInjector;

  private Provider<IAppRoleMemberHideSettingPresenter>
      providerIAppRoleMemberHideSettingPresenterProvider;

  private MembersInjector<AppRoleMemberHideSettingActivity>
      appRoleMemberHideSettingActivityMembersInjector;

  private Provider<IApkLibraryDetailPresenter> providerApkLibraryDetailPresenterProvider;

  private MembersInjector<ApkLibraryDetailActivity> apkLibraryDetailActivityMembersInjector;

  private Provider<IAppWorksheetListPresenter> providerAppWorksheetListPresenterProvider;

  private MembersInjector<AppWorkSheetListFragment> appWorkSheetListFragmentMembersInjector;

  private Provider<IAppGuidePresenter> providerIAppGuidePresenterProvider;

  private MembersInjector<AppBottomGuideStyleFragment>
      appBottomGuideStyleFragmentMembersInjector;

  private Provider<IAppBottomGuideStyleMoreSettingPresenter>
      providerIAppBottomGuideStyleMoreSettingPresenterProvider;

  private MembersInjector<AppBottomGuideStyleMoreSettingFragment>
      appBottomGuideStyleMoreSettingFragmentMembersInjector;

  private Provider<ICustomAppGuideConfigPresenter> providerICustomAppGuideConfigPresenterProvider;

  private MembersInjector<CustomAppGuideConfigActivity>
      customAppGuideConfigActivityMembersInjector;

  /**
   * The assert runs only when assertions are enabled. With them off, a null builder fails inside
   * initialize instead, at its first read of a builder field.
   */
  private DaggerAPKComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  /**
   * A component is made by setting at least applicationComponent on the returned Builder and then
   * calling build.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order of assignments matters. Each create call reads the provider fields as they are at that
   * moment, so a provider must be assigned above any line that passes it on. Moving a dependent
   * line higher would pass null. For example, providerAPKViewDataProvider needs
   * apkRepositoryProvider and previewAppDataSourceProvider already set.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    // The anonymous Factory stores builder.applicationComponent in its own field when it is
    // created. Its get() asks that component on every call and never caches the result.
    this.apkRepositoryProvider = new Factory<IAPKRepository>() {
      private final ApplicationComponent applicationComponent = builder.applicationComponent;

      @Override
      public IAPKRepository get() {
        IAPKRepository provided = applicationComponent.apkRepository();
        // A null from the application component becomes a NullPointerException right here on
        // get(), instead of null reaching a view-data or presenter constructor later.
        if (provided == null) {
          throw new NullPointerException(
              "Cannot return null from a non-@Nullable component method");
        }
        return provided;
      }
    };

    // Same unscoped pattern as the repository factory above, for the preview app data source.
    this.previewAppDataSourceProvider = new Factory<IAppDataSource>() {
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

    // ScopedProvider wraps the module factory, so the view data is built lazily, once per
    // component, on first use. Nothing is constructed while initialize runs.
    this.providerAPKViewDataProvider =
        ScopedProvider.create(
            ViewDataModule_ProviderAPKViewDataFactory.create(
                builder.viewDataModule, apkRepositoryProvider, previewAppDataSourceProvider));

    // Both company factories must exist before the company view data line below, which captures
    // them.
    this.companyDataSourceProvider = new Factory<ICompanyDataSource>() {
      private final ApplicationComponent applicationComponent = builder.applicationComponent;

      @Override
      public ICompanyDataSource get() {
        ICompanyDataSource provided = applicationComponent.companyDataSource();
        if (provided == null) {
          throw new NullPointerException(
              "Cannot return null from a non-@Nullable component method");
        }
        return provided;
      }
    };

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

    // Same lazy, build-once pattern as the APK view data, fed by the two company providers
    // assigned just above.
    this.provideCompanyRViewDataProvider =
        ScopedProvider.create(
            ViewDataModule_ProvideCompanyRViewDataFactory.create(
                builder.viewDataModule, companyDataSourceProvider, companyRepositoryProvider));

    // The HR presenter takes both shared view-data objects. Because those are scoped, it sees the
    // same APKViewData as every other presenter from this component.
    this.providerHrPresenterProvider =
        ScopedProvider.create(
            APKModule_ProviderHrPresenterFactory.create(
                builder.aPKModule, providerAPKViewDataProvider, provideCompanyRViewDataProvider));

    // MembersInjectors.noOp() covers the supertype step and injects nothing there, so only the
    // fragment's own fields receive the presenter.
    this.hRFragmentMembersInjector =
        HRFragment_MembersInjector.create(
            MembersInjectors.noOp(), providerHrPresenterProvider);

    // The knowledge repository, global entity and download/upload source are all unscoped. Each is
    // fetched from the ApplicationComponent when the scoped knowledge view data is first built.
    this.knowledgeRepositoryProvider = new Factory<IKnowledgeRepository>() {
      private final ApplicationComponent applicationComponent = builder.applicationComponent;

      @Override
      public IKnowledgeRepository get() {
        IKnowledgeRepository provided = applicationComponent.knowledgeRepository();
        if (provided == null) {
          throw new NullPointerException(
              "Cannot return null from a non-@Nullable component method");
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
          throw new NullPointerException(
              "Cannot return null from a non-@Nullable component method");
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
          throw new NullPointerException(
              "Cannot return null from a non-@Nullable component method");
        }
        return provided;
      }
    };

    // Three sources feed this view data. It is built only if the entity files-list presenter is
    // requested.
    this.provideKnowledgeViewDataProvider =
        ScopedProvider.create(
            ViewDataModule_ProvideKnowledgeViewDataFactory.create(
                builder.viewDataModule,
                knowledgeRepositoryProvider,
                globalEntityProvider,
                downloadUploadDataSourceProvider));

    // This is the only presenter that takes knowledge view data, which makes it the sole consumer
    // of the knowledge, global-entity and download/upload providers.
    this.providerAppEntityFilesListPresenterProvider =
        ScopedProvider.create(
            APKModule_ProviderAppEntityFilesListPresenterFactory.create(
                builder.aPKModule,
                providerAPKViewDataProvider,
                provideKnowledgeViewDataProvider));

    // Used only by inject(AppEntityFilesListActivity). Until that call happens, neither this
    // presenter nor the knowledge view data is created.
    this.appEntityFilesListActivityMembersInjector =
        AppEntityFilesListActivity_MembersInjector.create(
            MembersInjectors.noOp(),
            providerAppEntityFilesListPresenterProvider);

    // Needs APK view data only. The entity worksheet-list, edit-detail, section-sort, roles,
    // apply-role-manager, home category, hide-setting, bottom-guide more-setting and custom guide
    // config presenters follow the same single-dependency pattern.
    this.providerAppEntityProjectsListPresenterProvider =
        ScopedProvider.create(
            APKModule_ProviderAppEntityProjectsListPresenterFactory.create(
                builder.aPKModule, providerAPKViewDataProvider));

    this.appEntityProjectListActivityMembersInjector =
        AppEntityProjectListActivity_MembersInjector.create(
            MembersInjectors.noOp(),
            providerAppEntityProjectsListPresenterProvider);

    this.providerAppEntityWorkSheetListPresenterProvider =
        ScopedProvider.create(
            APKModule_ProviderAppEntityWorkSheetListPresenterFactory.create(
                builder.aPKModule, providerAPKViewDataProvider));

    this.appEntityWorkSheetListActivityMembersInjector =
        AppEntityWorkSheetListActivity_MembersInjector.create(
            MembersInjectors.noOp(),
            providerAppEntityWorkSheetListPresenterProvider);

    // The app detail presenter shares both view-data objects. Once built, it is the same instance
    // for every AppDetailActivity injected by this component, so whatever it keeps is shared
    // across those activities.
    this.providerIAppDetailPresenterProvider =
        ScopedProvider.create(
            APKModule_ProviderIAppDetailPresenterFactory.create(
                builder.aPKModule, providerAPKViewDataProvider, provideCompanyRViewDataProvider));

    this.appDetailActivityMembersInjector =
        AppDetailActivity_MembersInjector.create(
            MembersInjectors.noOp(), providerIAppDetailPresenterProvider);

    // Fetched from the ApplicationComponent on each call like the other factories, and used only
    // for the dispatch view data.
    this.qiNiuRepositoryProvider = new Factory<IQiNiuRepository>() {
      private final ApplicationComponent applicationComponent = builder.applicationComponent;

      @Override
      public IQiNiuRepository get() {
        IQiNiuRepository provided = applicationComponent.qiNiuRepository();
        if (provided == null) {
          throw new NullPointerException(
              "Cannot return null from a non-@Nullable component method");
        }
        return provided;
      }
    };

    this.provideDiapatchViewDataProvider =
        ScopedProvider.create(
            ViewDataModule_ProvideDiapatchViewDataFactory.create(
                builder.viewDataModule, qiNiuRepositoryProvider));

    // This is the only presenter that combines APK view data with dispatch view data, so the QiNiu
    // provider above exists for it alone.
    this.providerIEditAppDescriptionPresenterProvider =
        ScopedProvider.create(
            APKModule_ProviderIEditAppDescriptionPresenterFactory.create(
                builder.aPKModule,
                providerAPKViewDataProvider,
                provideDiapatchViewDataProvider));

    this.editAppDescriptionActivityMembersInjector =
        EditAppDescriptionActivity_MembersInjector.create(
            MembersInjectors.noOp(),
            providerIEditAppDescriptionPresenterProvider);

    this.providerIEditAppDetailPresenterProvider =
        ScopedProvider.create(
            APKModule_ProviderIEditAppDetailPresenterFactory.create(
                builder.aPKModule, providerAPKViewDataProvider));

    this.editAppDetailActivityMembersInjector =
        EditAppDetailActivity_MembersInjector.create(
            MembersInjectors.noOp(), providerIEditAppDetailPresenterProvider);

    this.providerIAppWorkSheetSectionSortPresenterProvider =
        ScopedProvider.create(
            APKModule_ProviderIAppWorkSheetSectionSortPresenterFactory.create(
                builder.aPKModule, providerAPKViewDataProvider));

    this.appWorkSheetSectionSortActivityMembersInjector =
        AppWorkSheetSectionSortActivity_MembersInjector.create(
            MembersInjectors.noOp(),
            providerIAppWorkSheetSectionSortPresenterProvider);

    this.providerIAppRolesPresenterProvider =
        ScopedProvider.create(
            APKModule_ProviderIAppRolesPresenterFactory.create(
                builder.aPKModule, providerAPKViewDataProvider));

    this.appRolesActivityMembersInjector =
        AppRolesActivity_MembersInjector.create(
            MembersInjectors.noOp(), providerIAppRolesPresenterProvider);

    // The role members presenter also needs company view data, unlike the roles and hide-setting
    // presenters on either side of it.
    this.providerIAppRoleMembersListPresenterProvider =
        ScopedProvider.create(
            APKModule_ProviderIAppRoleMembersListPresenterFactory.create(
                builder.aPKModule, providerAPKViewDataProvider, provideCompanyRViewDataProvider));

    this.appRoleMembersListActivityMembersInjector =
        AppRoleMembersListActivity_MembersInjector.create(
            MembersInjectors.noOp(),
            providerIAppRoleMembersListPresenterProvider);

    this.providerIAppApplyRoleManagerPresenterProvider =
        ScopedProvider.create(
            APKModule_ProviderIAppApplyRoleManagerPresenterFactory.create(
                builder.aPKModule, providerAPKViewDataProvider));

    this.appApplyRoleManagerActivityMembersInjector =
        AppApplyRoleManagerActivity_MembersInjector.create(
            MembersInjectors.noOp(),
            providerIAppApplyRoleManagerPresenterProvider);

    this.providerIHomeAppCategoryListPresenterProvider =
        ScopedProvider.create(
            APKModule_ProviderIHomeAppCategoryListPresenterFactory.create(
                builder.aPKModule, providerAPKViewDataProvider));

    this.homeAppCategoryListFragmentMembersInjector =
        HomeAppCategoryListFragment_MembersInjector.create(
            MembersInjectors.noOp(),
            providerIHomeAppCategoryListPresenterProvider);

    // The library list and library detail presenters below both take APK and company view data,
    // and so share the same two scoped objects.
    this.providerIAppLibraryListPresenterProvider =
        ScopedProvider.create(
            APKModule_ProviderIAppLibraryListPresenterFactory.create(
                builder.aPKModule, providerAPKViewDataProvider, provideCompanyRViewDataProvider));

    this.appLibraryListActivityMembersInjector =
        AppLibraryListActivity_MembersInjector.create(
            MembersInjectors.noOp(),
            providerIAppLibraryListPresenterProvider);

    this.providerIAppRoleMemberHideSettingPresenterProvider =
        ScopedProvider.create(
            APKModule_ProviderIAppRoleMemberHideSettingPresenterFactory.create(
                builder.aPKModule, providerAPKViewDataProvider));

    this.appRoleMemberHideSettingActivityMembersInjector =
        AppRoleMemberHideSettingActivity_MembersInjector.create(
            MembersInjectors.noOp(),
            providerIAppRoleMemberHideSettingPresenterProvider);

    this.providerApkLibraryDetailPresenterProvider =
        ScopedProvider.create(
            APKModule_ProviderApkLibraryDetailPresenterFactory.create(
                builder.aPKModule, providerAPKViewDataProvider, provideCompanyRViewDataProvider));

    this.apkLibraryDetailActivityMembersInjector =
        ApkLibraryDetailActivity_MembersInjector.create(
            MembersInjectors.noOp(),
            providerApkLibraryDetailPresenterProvider);

    // This worksheet-list presenter uses APK and company view data. It is distinct from the
    // APK-only entity worksheet-list presenter assigned earlier.
    this.providerAppWorksheetListPresenterProvider =
        ScopedProvider.create(
            APKModule_ProviderAppWorksheetListPresenterFactory.create(
                builder.aPKModule, providerAPKViewDataProvider, provideCompanyRViewDataProvider));

    this.appWorkSheetListFragmentMembersInjector =
        AppWorkSheetListFragment_MembersInjector.create(
            MembersInjectors.noOp(),
            providerAppWorksheetListPresenterProvider);

    // The guide presenter feeds AppBottomGuideStyleFragment, whose name does not match the
    // presenter's. Trace this pair by the provider field, not by the screen name.
    this.providerIAppGuidePresenterProvider =
        ScopedProvider.create(
            APKModule_ProviderIAppGuidePresenterFactory.create(
                builder.aPKModule, providerAPKViewDataProvider, provideCompanyRViewDataProvider));

    this.appBottomGuideStyleFragmentMembersInjector =
        AppBottomGuideStyleFragment_MembersInjector.create(
            MembersInjectors.noOp(), providerIAppGuidePresenterProvider);

    this.providerIAppBottomGuideStyleMoreSettingPresenterProvider =
        ScopedProvider.create(
            APKModule_ProviderIAppBottomGuideStyleMoreSettingPresenterFactory.create(
                builder.aPKModule, providerAPKViewDataProvider));

    this.appBottomGuideStyleMoreSettingFragmentMembersInjector =
        AppBottomGuideStyleMoreSettingFragment_MembersInjector.create(
            MembersInjectors.noOp(),
            providerIAppBottomGuideStyleMoreSettingPresenterProvider);

    // This is the last provider in the chain. It depends only on the APK view data assigned near
    // the top.
    this.providerICustomAppGuideConfigPresenterProvider =
        ScopedProvider.create(
            APKModule_ProviderICustomAppGuideConfigPresenterFactory.create(
                builder.aPKModule, providerAPKViewDataProvider));

    this.customAppGuideConfigActivityMembersInjector =
        CustomAppGuideConfigActivity_MembersInjector.create(
            MembersInjectors.noOp(),
            providerICustomAppGuideConfigPresenterProvider);
  }

  /**
   * Each inject method forwards to the injector built in initialize. Calling it again on the same
   * object supplies the same scoped presenter instance.
   */
  @Override
  public void inject(HRFragment fragment) {
    hRFragmentMembersInjector.injectMembers(fragment);
  }

  @Override
  public void inject(AppEntityFilesListActivity activity) {
    appEntityFilesListActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(AppEntityProjectListActivity activity) {
    appEntityProjectListActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(AppEntityWorkSheetListActivity activity) {
    appEntityWorkSheetListActivityMembersInjector.injectMembers(activity);
  }

  /**
   * No presenter or injector is built for this activity. The no-op injector leaves it untouched,
   * and the method exists only to meet the APKComponent contract.
   */
  @Override
  public void inject(SelectAddApkFolderTemplatesActivity activity) {
    MembersInjectors.noOp().injectMembers(activity);
  }

  @Override
  public void inject(AppDetailActivity activity) {
    appDetailActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(EditAppDescriptionActivity activity) {
    editAppDescriptionActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(EditAppDetailActivity activity) {
    editAppDetailActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(AppWorkSheetSectionSortActivity activity) {
    appWorkSheetSectionSortActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(AppRolesActivity activity) {
    appRolesActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(AppRoleMembersListActivity activity) {
    appRoleMembersListActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(AppApplyRoleManagerActivity activity) {
    appApplyRoleManagerActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(HomeAppCategoryListFragment activity) {
    homeAppCategoryListFragmentMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(AppLibraryListActivity activity) {
    appLibraryListActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(AppRoleMemberHideSettingActivity activity) {
    appRoleMemberHideSettingActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(ApkLibraryDetailActivity activity) {
    apkLibraryDetailActivityMembersInjector.injectMembers(activity);
  }

  /**
   * This fragment receives the presenter built from both APK and company view data, not the
   * APK-only one used by AppEntityWorkSheetListActivity.
   */
  @Override
  public void inject(AppWorkSheetListFragment activity) {
    appWorkSheetListFragmentMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(AppBottomGuideStyleFragment activity) {
    // Supplies the guide presenter held in providerIAppGuidePresenterProvider.
    appBottomGuideStyleFragmentMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(AppBottomGuideStyleMoreSettingFragment activity) {
    appBottomGuideStyleMoreSettingFragmentMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(CustomAppGuideConfigActivity activity) {
    // Last of the inject methods. Like the others, it relies on initialize having run in the
    // constructor.
    customAppGuideConfigActivityMembersInjector.injectMembers(activity);
  }

  /**
   * Collects the two modules and the ApplicationComponent. Setters can be called in any order and
   * repeated; the last value wins. Calling build more than once makes a new component each time,
   * with its own scoped instances, while sharing the same module objects and ApplicationComponent.
   */
  public static final class Builder {
    private APKModule aPKModule;
    private ViewDataModule viewDataModule;
    private ApplicationComponent applicationComponent;

    private Builder() {}

    /**
     * Unset modules default to fresh no-argument instances, and those defaults are stored back
     * into the builder, so a later build reuses them. Only applicationComponent is required; if it
     * is missing, the IllegalStateException is raised here rather than on a first get().
     */
    public APKComponent build() {
      if (aPKModule == null) {
        this.aPKModule = new APKModule();
      }
      if (viewDataModule == null) {
        this.viewDataModule = new ViewDataModule();
      }
      if (applicationComponent == null) {
        throw new IllegalStateException("applicationComponent must be set");
      }
      return new DaggerAPKComponent(this);
    }

    /**
     * Rejects null immediately with a NullPointerException named after the argument, so build's
     * defaulting never sees an explicit null. Pass a module only to replace the default.
     */
    public Builder aPKModule(APKModule aPKModule) {
      if (aPKModule == null) {
        throw new NullPointerException("aPKModule");
      }
      this.aPKModule = aPKModule;
      return this;
    }

    /**
     * Same null check as the APK module setter. The view data providers in initialize all take
     * this module.
     */
    public Builder viewDataModule(ViewDataModule viewDataModule) {
      if (viewDataModule == null) {
        throw new NullPointerException("viewDataModule");
      }
      this.viewDataModule = viewDataModule;
      return this;
    }

    /**
     * Required, because every unscoped factory in initialize reads its repository or data source
     * from this component.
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
