/*
 * Wires the dependencies of five preview activities. A builder collects an application-level
 * component plus two optional modules, and the constructor runs initialize to build a graph of
 * providers. Providers that read repositories, data sources, a global entity and a download
 * interactor from the application component feed view-data providers. Those feed presenter
 * providers, which in turn feed one members injector per activity. Each inject overload hands its
 * activity to the matching injector, which sets the presenter on it. View-data and presenter
 * providers are wrapped in ScopedProvider, so each component instance builds them once and shares
 * them across every activity it injects.
 */
package com.lorbedor.presentation.ui.preview.component;

import com.lorbedor.data.cache.source.chat.IChatDataSource;
import com.lorbedor.data.cache.source.knowledge.IDownloadUploadDataSource;
import com.lorbedor.data.cache.source.preview.IPreviewDataSource;
import com.lorbedor.data.model.global.GlobalEntity;
import com.lorbedor.data.repository.chat.IChatRepository;
import com.lorbedor.data.repository.group.IGroupRepository;
import com.lorbedor.data.repository.knowledge.IKnowledgeRepository;
import com.lorbedor.domain.common.di.module.ViewDataModule;
import com.lorbedor.domain.common.di.module.ViewDataModule_ProvideChatViewDataFactory;
import com.lorbedor.domain.common.di.module.ViewDataModule_ProvideKnowledgeViewDataFactory;
import com.lorbedor.domain.common.di.module.ViewDataModule_ProvidePreviewViewDataFactory;
import com.lorbedor.domain.interactor.download.IDownloadInteractor;
import com.lorbedor.domain.viewdata.chat.ChatViewData;
import com.lorbedor.domain.viewdata.knowledge.KnowledgeViewData;
import com.lorbedor.domain.viewdata.preview.PreviewViewData;
import com.lorbedor.presentation.common.di.componet.ApplicationComponent;
import com.lorbedor.presentation.ui.preview.FilePreviewActivity;
import com.lorbedor.presentation.ui.preview.FilePreviewActivity_MembersInjector;
import com.lorbedor.presentation.ui.preview.H5FilePreviewActivity;
import com.lorbedor.presentation.ui.preview.H5FilePreviewActivity_MembersInjector;
import com.lorbedor.presentation.ui.preview.IMGEditActivity;
import com.lorbedor.presentation.ui.preview.IMGEditActivity_MembersInjector;
import com.lorbedor.presentation.ui.preview.ImageAlbumActivity;
import com.lorbedor.presentation.ui.preview.ImageAlbumActivity_MembersInjector;
import com.lorbedor.presentation.ui.preview.ImagePreviewActivity;
import com.lorbedor.presentation.ui.preview.ImagePreviewActivity_MembersInjector;
import com.lorbedor.presentation.ui.preview.module.PreviewModule;
import com.lorbedor.presentation.ui.preview.module.PreviewModule_ProvideFilePresenterPresenterFactory;
import com.lorbedor.presentation.ui.preview.module.PreviewModule_ProvideIH5FilePreviewPresenterFactory;
import com.lorbedor.presentation.ui.preview.module.PreviewModule_ProvideIImgEditPresenterFactory;
import com.lorbedor.presentation.ui.preview.module.PreviewModule_ProvideImageAlbumPresenterFactory;
import com.lorbedor.presentation.ui.preview.module.PreviewModule_ProvideImagePreviewPresenterFactory;
import com.lorbedor.presentation.ui.preview.presenter.IFilePreviewPresenter;
import com.lorbedor.presentation.ui.preview.presenter.IH5FilePreviewPresenter;
import com.lorbedor.presentation.ui.preview.presenter.IImageAlbumPresenter;
import com.lorbedor.presentation.ui.preview.presenter.IImagePreviewPresenter;
import com.lorbedor.presentation.ui.preview.presenter.IImgEditPresenter;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.ScopedProvider;

import javax.inject.Provider;

public final class DaggerPreviewComponent implements PreviewComponent {
    /**
     * Every provider and injector field is assigned exactly once, inside initialize, before the
     * constructor returns, so no inject call can see a null field.
     */
    private Provider<IGroupRepository> groupRepositoryProvider;
    private MembersInjector<FilePreviewActivity> filePreviewActivityMembersInjector;
    private Provider<IDownloadUploadDataSource> downloadUploadDataSourceProvider;
    private Provider<ChatViewData> provideChatViewDataProvider;
    private Provider<IImgEditPresenter> provideIImgEditPresenterProvider;
    private Provider<IChatDataSource> chatDataSourceProvider;
    private Provider<PreviewViewData> providePreviewViewDataProvider;
    private MembersInjector<H5FilePreviewActivity> h5FilePreviewActivityMembersInjector;
    private MembersInjector<IMGEditActivity> iMGEditActivityMembersInjector;
    private Provider<IKnowledgeRepository> knowledgeRepositoryProvider;
    private Provider<IChatRepository> chatRepositoryProvider;
    private Provider<KnowledgeViewData> provideKnowledgeViewDataProvider;
    private Provider<IFilePreviewPresenter> provideFilePresenterPresenterProvider;
    private MembersInjector<ImagePreviewActivity> imagePreviewActivityMembersInjector;
    private Provider<IPreviewDataSource> previewDataSourceProvider;
    private Provider<IDownloadInteractor> downloadInteractorProvider;
    private Provider<IH5FilePreviewPresenter> provideIH5FilePreviewPresenterProvider;
    private Provider<IImageAlbumPresenter> provideImageAlbumPresenterProvider;
    private Provider<IImagePreviewPresenter> provideImagePreviewPresenterProvider;
    private Provider<GlobalEntity> globalEntityProvider;
    private MembersInjector<ImageAlbumActivity> imageAlbumActivityMembersInjector;

    /**
     * Only Builder.build calls this, after it has checked that applicationComponent is present and
     * filled in default modules; the assert only runs when assertions are enabled.
     */
    private DaggerPreviewComponent(Builder builder) {
        assert builder != null;
        initialize(builder);
    }

    /**
     * Entry point for callers: set applicationComponent, and optionally the modules, then call
     * build.
     */
    public static Builder builder() {
        return new Builder();
    }

    /**
     * Assignment order matters here: each factory receives Provider references when create is
     * called, so every provider must be assigned before any later line passes it on. For example,
     * the three providers assigned first are all arguments to the knowledge view-data factory, and
     * a field still null at that point would be stored as a null dependency.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final Builder builder) {
        // Bridges one application-component method into this graph. The component reference is
        // copied into a final field when the provider is built, so later changes to the builder do
        // not reach it. get() calls through on every request with no caching of its own, and a
        // null result is rejected instead of being injected.
        this.knowledgeRepositoryProvider = new Factory<IKnowledgeRepository>() {
            private final ApplicationComponent applicationComponent = builder.applicationComponent;

            @Override
            public IKnowledgeRepository get() {
                IKnowledgeRepository provided = applicationComponent.knowledgeRepository();
                // Component methods without @Nullable promise a non-null value, so a null here
                // fails fast at lookup time instead of surfacing later inside a presenter.
                if (provided == null) {
                    throw new NullPointerException("Cannot return null from a non-@Nullable component method");
                }
                return provided;
            }
        };
        // Same bridging pattern for the global entity, which the knowledge view data needs.
        this.globalEntityProvider = new Factory<GlobalEntity>() {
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
        // Same bridging pattern for the download/upload data source, the third input to the
        // knowledge view data.
        this.downloadUploadDataSourceProvider = new Factory<IDownloadUploadDataSource>() {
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
        // The first get() builds the knowledge view data from the module and the three upstream
        // providers, and ScopedProvider returns that same instance afterwards. As a result, the
        // image, file, image-edit and H5 presenters all share one KnowledgeViewData per component.
        this.provideKnowledgeViewDataProvider = ScopedProvider.create(ViewDataModule_ProvideKnowledgeViewDataFactory.create(builder.viewDataModule, knowledgeRepositoryProvider, globalEntityProvider, downloadUploadDataSourceProvider));
        // Same bridging pattern; this data source is the only input the preview view data needs
        // besides its module.
        this.previewDataSourceProvider = new Factory<IPreviewDataSource>() {
            private final ApplicationComponent applicationComponent = builder.applicationComponent;

            @Override
            public IPreviewDataSource get() {
                IPreviewDataSource provided = applicationComponent.previewDataSource();
                if (provided == null) {
                    throw new NullPointerException("Cannot return null from a non-@Nullable component method");
                }
                return provided;
            }
        };
        // Also scoped, so the four presenters that take preview view data share a single instance.
        this.providePreviewViewDataProvider = ScopedProvider.create(ViewDataModule_ProvidePreviewViewDataFactory.create(builder.viewDataModule, previewDataSourceProvider));
        // The image preview presenter depends on both the knowledge and preview view data, so both
        // must already be assigned above.
        this.provideImagePreviewPresenterProvider = ScopedProvider.create(PreviewModule_ProvideImagePreviewPresenterFactory.create(builder.previewModule, provideKnowledgeViewDataProvider, providePreviewViewDataProvider));
        // The noOp injector stands in for the supertype step, meaning nothing is injected from a
        // superclass; the activity injector then sets the presenter taken from the scoped
        // provider.
        this.imagePreviewActivityMembersInjector = ImagePreviewActivity_MembersInjector.create(MembersInjectors.<ImagePreviewActivity>noOp(), provideImagePreviewPresenterProvider);
        // The album presenter is built from the module alone, with no view-data dependencies.
        this.provideImageAlbumPresenterProvider = ScopedProvider.create(PreviewModule_ProvideImageAlbumPresenterFactory.create(builder.previewModule));
        this.imageAlbumActivityMembersInjector = ImageAlbumActivity_MembersInjector.create(MembersInjectors.<ImageAlbumActivity>noOp(), provideImageAlbumPresenterProvider);
        // The file presenter takes the same two view-data inputs as the image preview presenter
        // and gets the same shared instances.
        this.provideFilePresenterPresenterProvider = ScopedProvider.create(PreviewModule_ProvideFilePresenterPresenterFactory.create(builder.previewModule, provideKnowledgeViewDataProvider, providePreviewViewDataProvider));
        this.filePreviewActivityMembersInjector = FilePreviewActivity_MembersInjector.create(MembersInjectors.<FilePreviewActivity>noOp(), provideFilePresenterPresenterProvider);
        // These four bridges are created this late because only the chat view data uses them.
        this.chatRepositoryProvider = new Factory<IChatRepository>() {
            private final ApplicationComponent applicationComponent = builder.applicationComponent;

            @Override
            public IChatRepository get() {
                IChatRepository provided = applicationComponent.chatRepository();
                if (provided == null) {
                    throw new NullPointerException("Cannot return null from a non-@Nullable component method");
                }
                return provided;
            }
        };
        this.groupRepositoryProvider = new Factory<IGroupRepository>() {
            private final ApplicationComponent applicationComponent = builder.applicationComponent;

            @Override
            public IGroupRepository get() {
                IGroupRepository provided = applicationComponent.groupRepository();
                if (provided == null) {
                    throw new NullPointerException("Cannot return null from a non-@Nullable component method");
                }
                return provided;
            }
        };
        this.chatDataSourceProvider = new Factory<IChatDataSource>() {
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
        this.downloadInteractorProvider = new Factory<IDownloadInteractor>() {
            private final ApplicationComponent applicationComponent = builder.applicationComponent;

            @Override
            public IDownloadInteractor get() {
                IDownloadInteractor provided = applicationComponent.downloadInteractor();
                if (provided == null) {
                    throw new NullPointerException("Cannot return null from a non-@Nullable component method");
                }
                return provided;
            }
        };
        // Chat view data combines chat and group repositories, the chat data source and the
        // download interactor; once scoped, it is shared by the image-edit and H5 presenters.
        this.provideChatViewDataProvider = ScopedProvider.create(ViewDataModule_ProvideChatViewDataFactory.create(builder.viewDataModule, chatRepositoryProvider, groupRepositoryProvider, chatDataSourceProvider, downloadInteractorProvider));
        // The image-edit presenter is the first that needs all three view-data objects, so it must
        // come after the chat view data line.
        this.provideIImgEditPresenterProvider = ScopedProvider.create(PreviewModule_ProvideIImgEditPresenterFactory.create(builder.previewModule, provideKnowledgeViewDataProvider, providePreviewViewDataProvider, provideChatViewDataProvider));
        this.iMGEditActivityMembersInjector = IMGEditActivity_MembersInjector.create(MembersInjectors.<IMGEditActivity>noOp(), provideIImgEditPresenterProvider);
        // The H5 preview presenter has the same three inputs as the image-edit presenter and
        // receives the same shared instances.
        this.provideIH5FilePreviewPresenterProvider = ScopedProvider.create(PreviewModule_ProvideIH5FilePreviewPresenterFactory.create(builder.previewModule, provideKnowledgeViewDataProvider, providePreviewViewDataProvider, provideChatViewDataProvider));
        this.h5FilePreviewActivityMembersInjector = H5FilePreviewActivity_MembersInjector.create(MembersInjectors.<H5FilePreviewActivity>noOp(), provideIH5FilePreviewPresenterProvider);
    }

    /**
     * Each inject overload only delegates to its injector. Injecting two activities of the same
     * type through one component gives both the same presenter, because the presenter provider is
     * scoped.
     */
    @Override
    public void inject(ImagePreviewActivity activity) {
        imagePreviewActivityMembersInjector.injectMembers(activity);
    }

    @Override
    public void inject(ImageAlbumActivity activity) {
        imageAlbumActivityMembersInjector.injectMembers(activity);
    }

    @Override
    public void inject(FilePreviewActivity activity) {
        filePreviewActivityMembersInjector.injectMembers(activity);
    }

    @Override
    public void inject(IMGEditActivity activity) {
        iMGEditActivityMembersInjector.injectMembers(activity);
    }

    @Override
    public void inject(H5FilePreviewActivity activity) {
        h5FilePreviewActivityMembersInjector.injectMembers(activity);
    }

    /**
     * Holds the component's inputs until build. The modules are optional and get defaults, but the
     * application component is required.
     */
    public static final class Builder {
        private ViewDataModule viewDataModule;
        private PreviewModule previewModule;
        private ApplicationComponent applicationComponent;

        private Builder() {
        }

        /**
         * Missing modules are replaced with new default instances, so initialize never sees a null
         * module. A missing application component cannot be defaulted and stops the build. Each
         * call creates a new component whose scoped caches are independent of any earlier one.
         */
        public PreviewComponent build() {
            if (previewModule == null) {
                this.previewModule = new PreviewModule();
            }
            if (viewDataModule == null) {
                this.viewDataModule = new ViewDataModule();
            }
            if (applicationComponent == null) {
                throw new IllegalStateException("applicationComponent must be set");
            }
            return new DaggerPreviewComponent(this);
        }

        /**
         * Null is rejected at once so it is never confused with the absent value that build later
         * replaces with a default. A repeated call replaces the earlier module, and returning this
         * allows chained calls.
         */
        public Builder previewModule(PreviewModule previewModule) {
            if (previewModule == null) {
                throw new NullPointerException("previewModule");
            }
            this.previewModule = previewModule;
            return this;
        }

        /**
         * Same contract as previewModule: null throws, and the last value set is the one used.
         */
        public Builder viewDataModule(ViewDataModule viewDataModule) {
            if (viewDataModule == null) {
                throw new NullPointerException("viewDataModule");
            }
            this.viewDataModule = viewDataModule;
            return this;
        }

        /**
         * Null throws here, while never calling this method makes build throw
         * IllegalStateException instead.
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
