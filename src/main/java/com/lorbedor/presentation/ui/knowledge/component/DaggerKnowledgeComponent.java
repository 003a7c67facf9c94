/*
 * Builds the object graph for the knowledge screens, two services and two file-picking fragments,
 * then fills their injected members when asked. The Builder collects two modules and an
 * application component. initialize then wires providers in dependency order: application-level
 * sources are pulled through thin Factory wrappers, combined into two shared view-data objects,
 * and those feed the presenter providers handed to each per-class members injector. Every
 * presenter and view-data provider is wrapped in ScopedProvider, so within one component instance
 * each of them yields a single object to all callers. The inject overloads are the public entry
 * points, and each one forwards to the matching injector.
 */
package com.lorbedor.presentation.ui.knowledge.component;

import com.lorbedor.data.cache.source.company.ICompanyDataSource;
import com.lorbedor.data.cache.source.knowledge.IDownloadUploadDataSource;
import com.lorbedor.data.model.global.GlobalEntity;
import com.lorbedor.data.repository.company.ICompanyRepository;
import com.lorbedor.data.repository.knowledge.IKnowledgeRepository;
import com.lorbedor.domain.common.di.module.ViewDataModule;
import com.lorbedor.domain.common.di.module.ViewDataModule_ProvideCompanyRViewDataFactory;
import com.lorbedor.domain.common.di.module.ViewDataModule_ProvideKnowledgeViewDataFactory;
import com.lorbedor.domain.viewdata.company.CompanyViewData;
import com.lorbedor.domain.viewdata.knowledge.KnowledgeViewData;
import com.lorbedor.presentation.common.di.componet.ApplicationComponent;
import com.lorbedor.presentation.ui.knowledge.CreateShareFolderActivity;
import com.lorbedor.presentation.ui.knowledge.CreateShareFolderActivity_MembersInjector;
import com.lorbedor.presentation.ui.knowledge.DownloadedFragment;
import com.lorbedor.presentation.ui.knowledge.DownloadedFragment_MembersInjector;
import com.lorbedor.presentation.ui.knowledge.EditShareFolderActivity;
import com.lorbedor.presentation.ui.knowledge.EditShareFolderActivity_MembersInjector;
import com.lorbedor.presentation.ui.knowledge.FolderMemberActivity;
import com.lorbedor.presentation.ui.knowledge.FolderMemberActivity_MembersInjector;
import com.lorbedor.presentation.ui.knowledge.KCRecentUsedFileFragment;
import com.lorbedor.presentation.ui.knowledge.KCRecentUsedFileFragment_MembersInjector;
import com.lorbedor.presentation.ui.knowledge.KnowledgeActivity;
import com.lorbedor.presentation.ui.knowledge.KnowledgeActivity_MembersInjector;
import com.lorbedor.presentation.ui.knowledge.KnowledgeCenterFragment;
import com.lorbedor.presentation.ui.knowledge.KnowledgeCenterFragment_MembersInjector;
import com.lorbedor.presentation.ui.knowledge.KnowledgeSettingActivity;
import com.lorbedor.presentation.ui.knowledge.KnowledgeSettingActivity_MembersInjector;
import com.lorbedor.presentation.ui.knowledge.LoadingFragment;
import com.lorbedor.presentation.ui.knowledge.LoadingFragment_MembersInjector;
import com.lorbedor.presentation.ui.knowledge.NodeDetailActivity;
import com.lorbedor.presentation.ui.knowledge.NodeDetailActivity_MembersInjector;
import com.lorbedor.presentation.ui.knowledge.NodeListActivity;
import com.lorbedor.presentation.ui.knowledge.NodeListActivity_MembersInjector;
import com.lorbedor.presentation.ui.knowledge.SaveLinkActivity;
import com.lorbedor.presentation.ui.knowledge.SaveLinkActivity_MembersInjector;
import com.lorbedor.presentation.ui.knowledge.SelectFileActivity;
import com.lorbedor.presentation.ui.knowledge.SelectFileActivity_MembersInjector;
import com.lorbedor.presentation.ui.knowledge.SelectFileFragment;
import com.lorbedor.presentation.ui.knowledge.SelectFileFragment_MembersInjector;
import com.lorbedor.presentation.ui.knowledge.SelectFolderActivity;
import com.lorbedor.presentation.ui.knowledge.SelectFolderActivity_MembersInjector;
import com.lorbedor.presentation.ui.knowledge.SelectFolderFragment;
import com.lorbedor.presentation.ui.knowledge.SelectFolderFragment_MembersInjector;
import com.lorbedor.presentation.ui.knowledge.UploadedFragment;
import com.lorbedor.presentation.ui.knowledge.UploadedFragment_MembersInjector;
import com.lorbedor.presentation.ui.knowledge.module.KnowledgeModule;
import com.lorbedor.presentation.ui.knowledge.module.KnowledgeModule_ProvideFolderMemberPresenterFactory;
import com.lorbedor.presentation.ui.knowledge.module.KnowledgeModule_ProvideICreateShareFolderPresenterFactory;
import com.lorbedor.presentation.ui.knowledge.module.KnowledgeModule_ProvideIEditShareFolderPresenterFactory;
import com.lorbedor.presentation.ui.knowledge.module.KnowledgeModule_ProvideIKcActivityPresenterFactory;
import com.lorbedor.presentation.ui.knowledge.module.KnowledgeModule_ProvideIKnowledgeSettingPresenterFactory;
import com.lorbedor.presentation.ui.knowledge.module.KnowledgeModule_ProvideILoadedPresenterFactory;
import com.lorbedor.presentation.ui.knowledge.module.KnowledgeModule_ProvideILoadingPresenterFactory;
import com.lorbedor.presentation.ui.knowledge.module.KnowledgeModule_ProvideINodeDetailPresenterFactory;
import com.lorbedor.presentation.ui.knowledge.module.KnowledgeModule_ProvideISelectFileFragmentPresenterFactory;
import com.lorbedor.presentation.ui.knowledge.module.KnowledgeModule_ProvideISelectFilePresenterFactory;
import com.lorbedor.presentation.ui.knowledge.module.KnowledgeModule_ProvideISelectFolderFragmentPresenterFactory;
import com.lorbedor.presentation.ui.knowledge.module.KnowledgeModule_ProvideISelectFolderPresenterFactory;
import com.lorbedor.presentation.ui.knowledge.module.KnowledgeModule_ProvideKCRecentUsedFilePresenterFactory;
import com.lorbedor.presentation.ui.knowledge.module.KnowledgeModule_ProvideKnowledgePresenterFactory;
import com.lorbedor.presentation.ui.knowledge.module.KnowledgeModule_ProvideNodeListPresenterFactory;
import com.lorbedor.presentation.ui.knowledge.module.KnowledgeModule_ProvideSaveLinkPresenterFactory;
import com.lorbedor.presentation.ui.knowledge.presenter.ICreateShareFolderPresenter;
import com.lorbedor.presentation.ui.knowledge.presenter.IEditShareFolderPresenter;
import com.lorbedor.presentation.ui.knowledge.presenter.IFolderMemberPresenter;
import com.lorbedor.presentation.ui.knowledge.presenter.IKCRecentUsedFilePresenter;
import com.lorbedor.presentation.ui.knowledge.presenter.IKcActivityPresenter;
import com.lorbedor.presentation.ui.knowledge.presenter.IKnowledgePresenter;
import com.lorbedor.presentation.ui.knowledge.presenter.IKnowledgeSettingPresenter;
import com.lorbedor.presentation.ui.knowledge.presenter.ILoadedPresenter;
import com.lorbedor.presentation.ui.knowledge.presenter.ILoadingPresenter;
import com.lorbedor.presentation.ui.knowledge.presenter.INodeDetailPresenter;
import com.lorbedor.presentation.ui.knowledge.presenter.INodeListPresenter;
import com.lorbedor.presentation.ui.knowledge.presenter.ISaveLinkPresenter;
import com.lorbedor.presentation.ui.knowledge.presenter.ISelectFileFragmentPresenter;
import com.lorbedor.presentation.ui.knowledge.presenter.ISelectFilePresenter;
import com.lorbedor.presentation.ui.knowledge.presenter.ISelectFolderFragmentPresenter;
import com.lorbedor.presentation.ui.knowledge.presenter.ISelectFolderPresenter;
import com.lorbedor.presentation.ui.knowledge.service.DownloadUploadService;
import com.lorbedor.presentation.ui.knowledge.service.DownloadUploadService_MembersInjector;
import com.lorbedor.presentation.ui.post.MultipleFileSelectFragment;
import com.lorbedor.presentation.ui.post.MultipleFileSelectFragment_MembersInjector;
import com.lorbedor.presentation.ui.post.SelectFileV4Fragment;
import com.lorbedor.presentation.ui.post.SelectFileV4Fragment_MembersInjector;
import com.lorbedor.presentation.ui.worksheet.service.WorkSheetAttachmentUploadService;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.ScopedProvider;

import javax.inject.Provider;

/**
 * Instances come only from Builder.build, which passes itself to the private constructor. Every
 * provider and injector field below is assigned once in initialize, and the inject methods only
 * read those fields.
 */
public final class DaggerKnowledgeComponent implements KnowledgeComponent {
    /**
     * Unscoped wrapper: each get() asks the application component again, so any caching of the
     * repository depends on that component, not on this one.
     */
    private Provider<IKnowledgeRepository> knowledgeRepositoryProvider;

    private Provider<GlobalEntity> globalEntityProvider;

    private Provider<IDownloadUploadDataSource> downloadUploadDataSourceProvider;

    /**
     * Scoped knowledge view data built from the repository, the global entity and the
     * download/upload source. It is the input most presenter providers share, so those presenters
     * are all handed the same provider instance.
     */
    private Provider<KnowledgeViewData> provideKnowledgeViewDataProvider;

    private Provider<ICompanyDataSource> companyDataSourceProvider;

    private Provider<ICompanyRepository> companyRepositoryProvider;

    /**
     * Scoped company view data built from the company data source and repository. Only the
     * create-share-folder, select-folder, select-file and IKcActivity presenter providers receive
     * it.
     */
    private Provider<CompanyViewData> provideCompanyRViewDataProvider;

    private Provider<IKnowledgeSettingPresenter> provideIKnowledgeSettingPresenterProvider;

    private MembersInjector<KnowledgeSettingActivity> knowledgeSettingActivityMembersInjector;

    private Provider<INodeDetailPresenter> provideINodeDetailPresenterProvider;

    private MembersInjector<NodeDetailActivity> nodeDetailActivityMembersInjector;

    private Provider<ICreateShareFolderPresenter> provideICreateShareFolderPresenterProvider;

    private MembersInjector<CreateShareFolderActivity> createShareFolderActivityMembersInjector;

    private Provider<IEditShareFolderPresenter> provideIEditShareFolderPresenterProvider;

    private MembersInjector<EditShareFolderActivity> editShareFolderActivityMembersInjector;

    private Provider<ISelectFolderPresenter> provideISelectFolderPresenterProvider;

    private MembersInjector<SelectFolderActivity> selectFolderActivityMembersInjector;

    private Provider<ISelectFilePresenter> provideISelectFilePresenterProvider;

    private MembersInjector<SelectFileActivity> selectFileActivityMembersInjector;

    private Provider<ISelectFolderFragmentPresenter> provideISelectFolderFragmentPresenterProvider;

    private MembersInjector<SelectFolderFragment> selectFolderFragmentMembersInjector;

    private Provider<ISelectFileFragmentPresenter> provideISelectFileFragmentPresenterProvider;

    private MembersInjector<SelectFileFragment> selectFileFragmentMembersInjector;

    /**
     * Has no presenter provider of its own; it is built from the knowledge-setting presenter
     * provider.
     */
    private MembersInjector<DownloadUploadService> downloadUploadServiceMembersInjector;

    /**
     * A single scoped provider used by both the DownloadedFragment and UploadedFragment injectors,
     * so both fragment types receive the same presenter object.
     */
    private Provider<ILoadedPresenter> provideILoadedPresenterProvider;

    private MembersInjector<DownloadedFragment> downloadedFragmentMembersInjector;

    private MembersInjector<UploadedFragment> uploadedFragmentMembersInjector;

    private Provider<ILoadingPresenter> provideILoadingPresenterProvider;

    private MembersInjector<LoadingFragment> loadingFragmentMembersInjector;

    private Provider<IKnowledgePresenter> provideKnowledgePresenterProvider;

    private MembersInjector<KnowledgeActivity> knowledgeActivityMembersInjector;

    /**
     * Also feeds the SelectFileV4Fragment and MultipleFileSelectFragment injectors, so those two
     * and KCRecentUsedFileFragment share one presenter instance.
     */
    private Provider<IKCRecentUsedFilePresenter> provideKCRecentUsedFilePresenterProvider;

    private MembersInjector<KCRecentUsedFileFragment> kCRecentUsedFileFragmentMembersInjector;

    private Provider<IKcActivityPresenter> provideIKcActivityPresenterProvider;

    private MembersInjector<KnowledgeCenterFragment> knowledgeCenterFragmentMembersInjector;

    private Provider<IFolderMemberPresenter> provideFolderMemberPresenterProvider;

    private MembersInjector<FolderMemberActivity> folderMemberActivityMembersInjector;

    private Provider<INodeListPresenter> provideNodeListPresenterProvider;

    private MembersInjector<NodeListActivity> nodeListActivityMembersInjector;

    private Provider<ISaveLinkPresenter> provideSaveLinkPresenterProvider;

    private MembersInjector<SaveLinkActivity> saveLinkActivityMembersInjector;

    private MembersInjector<SelectFileV4Fragment> selectFileV4FragmentMembersInjector;

    private MembersInjector<MultipleFileSelectFragment> multipleFileSelectFragmentMembersInjector;

    /**
     * The assert only runs when JVM assertions are enabled. build always passes its own non-null
     * builder, so the check cannot fail through the shown path.
     */
    private DaggerKnowledgeComponent(Builder builder) {
        assert builder != null;
        initialize(builder);
    }

    /**
     * A fresh Builder has no application component, so build throws until one is supplied.
     */
    public static Builder builder() {
        return new Builder();
    }

    /**
     * Order matters: a field that is read before it is assigned is still null, and that null would
     * be handed to the factory or injector being created. For example, companyDataSourceProvider
     * and companyRepositoryProvider are set before provideCompanyRViewDataProvider, which is
     * itself set before the create-share-folder presenter provider that takes it.
     */
    private void initialize(final Builder builder) {
        // Adapts one application-component method to a Provider. The component is read from the
        // builder once, when this anonymous factory is constructed, so later builder changes do
        // not reach it.
        this.knowledgeRepositoryProvider = new Factory<IKnowledgeRepository>() {
            private final ApplicationComponent applicationComponent = builder.applicationComponent;

            @Override
            public IKnowledgeRepository get() {
                IKnowledgeRepository provided = applicationComponent.knowledgeRepository();
                // A null from the application component is rejected at get() time with
                // NullPointerException rather than being passed on to a view-data factory.
                if (provided == null) {
                    throw new NullPointerException(
                            "Cannot return null from a non-@Nullable component method");
                }
                return provided;
            }
        };
        // Same adapter pattern as above, for the global entity; it has the same null check.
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
        // Same adapter pattern for the download/upload data source; that source is consumed only
        // by the knowledge view-data factory below.
        this.downloadUploadDataSourceProvider = new Factory<IDownloadUploadDataSource>() {
            private final ApplicationComponent applicationComponent = builder.applicationComponent;

            @Override
            public IDownloadUploadDataSource get() {
                IDownloadUploadDataSource provided =
                        applicationComponent.downloadUploadDataSource();
                if (provided == null) {
                    throw new NullPointerException(
                            "Cannot return null from a non-@Nullable component method");
                }
                return provided;
            }
        };
        // ScopedProvider caches the result of the first get. For example, if the node-detail
        // presenter and the knowledge-setting presenter both call get on this provider, both
        // receive the KnowledgeViewData created by the first call.
        this.provideKnowledgeViewDataProvider = ScopedProvider.create(ViewDataModule_ProvideKnowledgeViewDataFactory.create(builder.viewDataModule, knowledgeRepositoryProvider, globalEntityProvider, downloadUploadDataSourceProvider));
        // Needs provideKnowledgeViewDataProvider, which was assigned on the line above.
        this.provideIKnowledgeSettingPresenterProvider = ScopedProvider.create(KnowledgeModule_ProvideIKnowledgeSettingPresenterFactory.create(builder.knowledgeModule, provideKnowledgeViewDataProvider));
        // The first argument is Dagger's no-op injector, and every injector in this method uses
        // it. The presenter comes from a scoped provider, so each KnowledgeSettingActivity
        // injected through this component receives the same presenter object.
        this.knowledgeSettingActivityMembersInjector = KnowledgeSettingActivity_MembersInjector.create(MembersInjectors.noOp(), provideIKnowledgeSettingPresenterProvider);
        this.provideINodeDetailPresenterProvider = ScopedProvider.create(KnowledgeModule_ProvideINodeDetailPresenterFactory.create(builder.knowledgeModule, provideKnowledgeViewDataProvider));
        this.nodeDetailActivityMembersInjector = NodeDetailActivity_MembersInjector.create(MembersInjectors.noOp(), provideINodeDetailPresenterProvider);
        // The company sources appear only here, in the middle of the list, because only the
        // company view data and the presenters after it need them.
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
        // Must stay after the two company factories above, because it captures their current field
        // values.
        this.provideCompanyRViewDataProvider = ScopedProvider.create(ViewDataModule_ProvideCompanyRViewDataFactory.create(builder.viewDataModule, companyDataSourceProvider, companyRepositoryProvider));
        // Takes both view-data providers, unlike the edit-share-folder presenter provider on the
        // next lines, which takes knowledge view data only.
        this.provideICreateShareFolderPresenterProvider = ScopedProvider.create(KnowledgeModule_ProvideICreateShareFolderPresenterFactory.create(builder.knowledgeModule, provideKnowledgeViewDataProvider, provideCompanyRViewDataProvider));
        this.createShareFolderActivityMembersInjector = CreateShareFolderActivity_MembersInjector.create(MembersInjectors.noOp(), provideICreateShareFolderPresenterProvider);
        this.provideIEditShareFolderPresenterProvider = ScopedProvider.create(KnowledgeModule_ProvideIEditShareFolderPresenterFactory.create(builder.knowledgeModule, provideKnowledgeViewDataProvider));
        this.editShareFolderActivityMembersInjector = EditShareFolderActivity_MembersInjector.create(MembersInjectors.noOp(), provideIEditShareFolderPresenterProvider);
        this.provideISelectFolderPresenterProvider = ScopedProvider.create(KnowledgeModule_ProvideISelectFolderPresenterFactory.create(builder.knowledgeModule, provideKnowledgeViewDataProvider, provideCompanyRViewDataProvider));
        this.selectFolderActivityMembersInjector = SelectFolderActivity_MembersInjector.create(MembersInjectors.noOp(), provideISelectFolderPresenterProvider);
        // Receives company view data alone, whereas the select-folder presenter provider above
        // takes both view-data providers.
        this.provideISelectFilePresenterProvider = ScopedProvider.create(KnowledgeModule_ProvideISelectFilePresenterFactory.create(builder.knowledgeModule, provideCompanyRViewDataProvider));
        this.selectFileActivityMembersInjector = SelectFileActivity_MembersInjector.create(MembersInjectors.noOp(), provideISelectFilePresenterProvider);
        this.provideISelectFolderFragmentPresenterProvider = ScopedProvider.create(KnowledgeModule_ProvideISelectFolderFragmentPresenterFactory.create(builder.knowledgeModule, provideKnowledgeViewDataProvider));
        this.selectFolderFragmentMembersInjector = SelectFolderFragment_MembersInjector.create(MembersInjectors.noOp(), provideISelectFolderFragmentPresenterProvider);
        this.provideISelectFileFragmentPresenterProvider = ScopedProvider.create(KnowledgeModule_ProvideISelectFileFragmentPresenterFactory.create(builder.knowledgeModule, provideKnowledgeViewDataProvider));
        this.selectFileFragmentMembersInjector = SelectFileFragment_MembersInjector.create(MembersInjectors.noOp(), provideISelectFileFragmentPresenterProvider);
        // Reuses provideIKnowledgeSettingPresenterProvider, so the service and
        // KnowledgeSettingActivity share one scoped presenter instance.
        this.downloadUploadServiceMembersInjector = DownloadUploadService_MembersInjector.create(MembersInjectors.noOp(), provideIKnowledgeSettingPresenterProvider);
        this.provideILoadedPresenterProvider = ScopedProvider.create(KnowledgeModule_ProvideILoadedPresenterFactory.create(builder.knowledgeModule, provideKnowledgeViewDataProvider));
        this.downloadedFragmentMembersInjector = DownloadedFragment_MembersInjector.create(MembersInjectors.noOp(), provideILoadedPresenterProvider);
        // Uses the same provider as the line above, so both fragments get one loaded-presenter
        // object.
        this.uploadedFragmentMembersInjector = UploadedFragment_MembersInjector.create(MembersInjectors.noOp(), provideILoadedPresenterProvider);
        this.provideILoadingPresenterProvider = ScopedProvider.create(KnowledgeModule_ProvideILoadingPresenterFactory.create(builder.knowledgeModule, provideKnowledgeViewDataProvider));
        this.loadingFragmentMembersInjector = LoadingFragment_MembersInjector.create(MembersInjectors.noOp(), provideILoadingPresenterProvider);
        // Built from the knowledge module alone; this presenter provider takes no view data.
        this.provideKnowledgePresenterProvider = ScopedProvider.create(KnowledgeModule_ProvideKnowledgePresenterFactory.create(builder.knowledgeModule));
        this.knowledgeActivityMembersInjector = KnowledgeActivity_MembersInjector.create(MembersInjectors.noOp(), provideKnowledgePresenterProvider);
        this.provideKCRecentUsedFilePresenterProvider = ScopedProvider.create(KnowledgeModule_ProvideKCRecentUsedFilePresenterFactory.create(builder.knowledgeModule, provideKnowledgeViewDataProvider));
        this.kCRecentUsedFileFragmentMembersInjector = KCRecentUsedFileFragment_MembersInjector.create(MembersInjectors.noOp(), provideKCRecentUsedFilePresenterProvider);
        // One of the four consumers of the company view data.
        this.provideIKcActivityPresenterProvider = ScopedProvider.create(KnowledgeModule_ProvideIKcActivityPresenterFactory.create(builder.knowledgeModule, provideKnowledgeViewDataProvider, provideCompanyRViewDataProvider));
        this.knowledgeCenterFragmentMembersInjector = KnowledgeCenterFragment_MembersInjector.create(MembersInjectors.noOp(), provideIKcActivityPresenterProvider);
        this.provideFolderMemberPresenterProvider = ScopedProvider.create(KnowledgeModule_ProvideFolderMemberPresenterFactory.create(builder.knowledgeModule, provideKnowledgeViewDataProvider));
        this.folderMemberActivityMembersInjector = FolderMemberActivity_MembersInjector.create(MembersInjectors.noOp(), provideFolderMemberPresenterProvider);
        this.provideNodeListPresenterProvider = ScopedProvider.create(KnowledgeModule_ProvideNodeListPresenterFactory.create(builder.knowledgeModule, provideKnowledgeViewDataProvider));
        this.nodeListActivityMembersInjector = NodeListActivity_MembersInjector.create(MembersInjectors.noOp(), provideNodeListPresenterProvider);
        this.provideSaveLinkPresenterProvider = ScopedProvider.create(KnowledgeModule_ProvideSaveLinkPresenterFactory.create(builder.knowledgeModule, provideKnowledgeViewDataProvider));
        this.saveLinkActivityMembersInjector = SaveLinkActivity_MembersInjector.create(MembersInjectors.noOp(), provideSaveLinkPresenterProvider);
        // Both this injector and the next reuse the recent-used-file presenter provider instead of
        // having their own.
        this.selectFileV4FragmentMembersInjector = SelectFileV4Fragment_MembersInjector.create(MembersInjectors.noOp(), provideKCRecentUsedFilePresenterProvider);
        this.multipleFileSelectFragmentMembersInjector = MultipleFileSelectFragment_MembersInjector.create(MembersInjectors.noOp(), provideKCRecentUsedFilePresenterProvider);
    }

    @Override
    public void inject(KnowledgeSettingActivity knowledgeSettingActivity) {
        // Each inject overload forwards to the injector that initialize prepared for that exact
        // type.
        knowledgeSettingActivityMembersInjector.injectMembers(knowledgeSettingActivity);
    }

    @Override
    public void inject(NodeDetailActivity nodeDetailActivity) {
        nodeDetailActivityMembersInjector.injectMembers(nodeDetailActivity);
    }

    @Override
    public void inject(CreateShareFolderActivity createShareFolderActivity) {
        createShareFolderActivityMembersInjector.injectMembers(createShareFolderActivity);
    }

    @Override
    public void inject(EditShareFolderActivity editShareFolderActivity) {
        editShareFolderActivityMembersInjector.injectMembers(editShareFolderActivity);
    }

    @Override
    public void inject(SelectFolderActivity selectFolderActivity) {
        selectFolderActivityMembersInjector.injectMembers(selectFolderActivity);
    }

    @Override
    public void inject(SelectFileActivity selectFileActivity) {
        selectFileActivityMembersInjector.injectMembers(selectFileActivity);
    }

    @Override
    public void inject(SelectFolderFragment selectFolderFragment) {
        selectFolderFragmentMembersInjector.injectMembers(selectFolderFragment);
    }

    @Override
    public void inject(SelectFileFragment selectFileFragment) {
        selectFileFragmentMembersInjector.injectMembers(selectFileFragment);
    }

    @Override
    public void inject(DownloadUploadService downloadUploadService) {
        // Receives the knowledge-setting presenter type, through the injector built from that
        // shared provider.
        downloadUploadServiceMembersInjector.injectMembers(downloadUploadService);
    }

    @Override
    public void inject(DownloadedFragment loadedFragment) {
        // Shares its presenter provider with the UploadedFragment injector.
        downloadedFragmentMembersInjector.injectMembers(loadedFragment);
    }

    @Override
    public void inject(UploadedFragment uploadedFragment) {
        uploadedFragmentMembersInjector.injectMembers(uploadedFragment);
    }

    @Override
    public void inject(LoadingFragment loadingFragment) {
        loadingFragmentMembersInjector.injectMembers(loadingFragment);
    }

    @Override
    public void inject(KnowledgeActivity knowledgeActivity) {
        // The KnowledgeActivity presenter depends on no view data, so injecting it does not touch
        // the view-data providers.
        knowledgeActivityMembersInjector.injectMembers(knowledgeActivity);
    }

    @Override
    public void inject(KCRecentUsedFileFragment kCRecentUsedFileFragment) {
        kCRecentUsedFileFragmentMembersInjector.injectMembers(kCRecentUsedFileFragment);
    }

    @Override
    public void inject(KnowledgeCenterFragment knowledgeCenterFragment) {
        knowledgeCenterFragmentMembersInjector.injectMembers(knowledgeCenterFragment);
    }

    @Override
    public void inject(FolderMemberActivity folderMemberActivity) {
        folderMemberActivityMembersInjector.injectMembers(folderMemberActivity);
    }

    @Override
    public void inject(NodeListActivity nodeListActivity) {
        nodeListActivityMembersInjector.injectMembers(nodeListActivity);
    }

    @Override
    public void inject(SaveLinkActivity saveLinkActivity) {
        saveLinkActivityMembersInjector.injectMembers(saveLinkActivity);
    }

    @Override
    public void inject(SelectFileV4Fragment fragment) {
        // Gets the recent-used-file presenter, the same scoped instance as
        // KCRecentUsedFileFragment.
        selectFileV4FragmentMembersInjector.injectMembers(fragment);
    }

    @Override
    public void inject(MultipleFileSelectFragment fragment) {
        multipleFileSelectFragmentMembersInjector.injectMembers(fragment);
    }

    @Override
    public void inject(WorkSheetAttachmentUploadService service) {
        // No injector field exists for this type; a typed no-op injector is applied, so the
        // service passes through with nothing set.
        MembersInjectors.<WorkSheetAttachmentUploadService>noOp().injectMembers(service);
    }

    /**
     * Both modules are optional and fall back to new instances; the application component is
     * required.
     */
    public static final class Builder {
        private KnowledgeModule knowledgeModule;

        private ViewDataModule viewDataModule;

        private ApplicationComponent applicationComponent;

        private Builder() {}

        /**
         * Defaults are written back into the builder fields, so a second build reuses those same
         * module objects but creates a new component with its own scoped instances. For example,
         * builder().applicationComponent(app).build() creates a KnowledgeModule and a
         * ViewDataModule, then constructs the component.
         */
        public KnowledgeComponent build() {
            if (knowledgeModule == null) {
                this.knowledgeModule = new KnowledgeModule();
            }
            if (viewDataModule == null) {
                this.viewDataModule = new ViewDataModule();
            }
            // This check runs after the defaults, so a failed build still leaves the default
            // modules stored in the builder.
            if (applicationComponent == null) {
                throw new IllegalStateException("applicationComponent must be set");
            }
            return new DaggerKnowledgeComponent(this);
        }

        public Builder knowledgeModule(KnowledgeModule knowledgeModule) {
            // Null is rejected at once, so the default in build applies only when this setter was
            // never called.
            if (knowledgeModule == null) {
                throw new NullPointerException("knowledgeModule");
            }
            this.knowledgeModule = knowledgeModule;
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
         * Required input; every unscoped factory in initialize reads this value from the builder.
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
