/*
 * Wires the two file-dispatch activities to their presenters. A Builder collects the application
 * component and two modules, and the constructor's initialize call builds the provider graph once.
 * Each inject call then hands an activity to a members injector, which pulls its presenter from
 * that graph. Dependencies exported by ApplicationComponent are fetched through small factories,
 * combined by ViewDataModule into view-data objects, and turned into presenters by
 * KnowledgeModule. View data and presenters are wrapped in ScopedProvider, so each is created once
 * per component instance and shared by every injection through it.
 */
package com.lorbedor.presentation.ui.dispatch.component;

import com.lorbedor.data.cache.source.knowledge.IDownloadUploadDataSource;
import com.lorbedor.data.model.global.GlobalEntity;
import com.lorbedor.data.repository.knowledge.IKnowledgeRepository;
import com.lorbedor.data.repository.qiniu.IQiNiuRepository;
import com.lorbedor.domain.common.di.module.ViewDataModule;
import com.lorbedor.domain.common.di.module.ViewDataModule_ProvideDiapatchViewDataFactory;
import com.lorbedor.domain.common.di.module.ViewDataModule_ProvideKnowledgeViewDataFactory;
import com.lorbedor.domain.viewdata.dispatch.DispatchViewData;
import com.lorbedor.domain.viewdata.knowledge.KnowledgeViewData;
import com.lorbedor.presentation.common.di.componet.ApplicationComponent;
import com.lorbedor.presentation.ui.dispatch.FileDispatchAuthorityEditActivity;
import com.lorbedor.presentation.ui.dispatch.FileDispatchAuthorityEditActivity_MembersInjector;
import com.lorbedor.presentation.ui.dispatch.FileDispatchShareActivity;
import com.lorbedor.presentation.ui.dispatch.FileDispatchShareActivity_MembersInjector;
import com.lorbedor.presentation.ui.dispatch.presenter.IFileDispatchAuthorityEditPresenter;
import com.lorbedor.presentation.ui.dispatch.presenter.IFileDispatchSharePresenter;
import com.lorbedor.presentation.ui.knowledge.module.KnowledgeModule;
import com.lorbedor.presentation.ui.knowledge.module.KnowledgeModule_ProvideFileDispatchAuthorityEditPresenterFactory;
import com.lorbedor.presentation.ui.knowledge.module.KnowledgeModule_ProvideFileDispatchSharePresenterFactory;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.ScopedProvider;

import javax.inject.Provider;

public final class DaggerDispatchComponent implements DispatchComponent {
  private MembersInjector<FileDispatchAuthorityEditActivity> fileDispatchAuthorityEditActivityMembersInjector;

  private Provider<IFileDispatchAuthorityEditPresenter> provideFileDispatchAuthorityEditPresenterProvider;

  /**
   * Both presenter chains read this provider, so the authority-edit and share presenters built by
   * one component get the same KnowledgeViewData instance.
   */
  private Provider<KnowledgeViewData> provideKnowledgeViewDataProvider;

  private Provider<IKnowledgeRepository> knowledgeRepositoryProvider;

  private Provider<GlobalEntity> globalEntityProvider;

  private Provider<IDownloadUploadDataSource> downloadUploadDataSourceProvider;

  private MembersInjector<FileDispatchShareActivity> fileDispatchShareActivityMembersInjector;

  private Provider<IFileDispatchSharePresenter> provideFileDispatchSharePresenterProvider;

  private Provider<DispatchViewData> provideDiapatchViewDataProvider;

  private Provider<IQiNiuRepository> qiNiuRepositoryProvider;

  /**
   * The assert only runs when assertions are enabled; build() is the only caller, and it has
   * already filled every Builder field before getting here.
   */
  private DaggerDispatchComponent(Builder builder) {  
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {  
    return new Builder();
  }

  /**
   * Order matters because each factory captures the current field values it is given, so a
   * provider assigned after its consumer would be captured as null.
   */
  private void initialize(final Builder builder) {  
    // Unscoped: each get() asks the application component again, leaving any caching to that
    // component, and a null answer becomes a NullPointerException instead of being injected.
    this.knowledgeRepositoryProvider = new Factory<IKnowledgeRepository>() {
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
    // ScopedProvider keeps the first KnowledgeViewData it obtains and returns that same object on
    // every later get() for the life of this component.
    this.provideKnowledgeViewDataProvider = ScopedProvider.create(ViewDataModule_ProvideKnowledgeViewDataFactory.create(builder.viewDataModule, knowledgeRepositoryProvider, globalEntityProvider, downloadUploadDataSourceProvider));
    this.provideFileDispatchAuthorityEditPresenterProvider = ScopedProvider.create(KnowledgeModule_ProvideFileDispatchAuthorityEditPresenterFactory.create(builder.knowledgeModule, provideKnowledgeViewDataProvider));
    // MembersInjectors.noOp() stands in for the supertype's injector, so only the presenter field
    // declared on the activity is filled.
    this.fileDispatchAuthorityEditActivityMembersInjector = FileDispatchAuthorityEditActivity_MembersInjector.create(MembersInjectors.noOp(), provideFileDispatchAuthorityEditPresenterProvider);
    this.qiNiuRepositoryProvider = new Factory<IQiNiuRepository>() {
      private final ApplicationComponent applicationComponent = builder.applicationComponent;
      @Override
      public IQiNiuRepository get() {
        IQiNiuRepository provided = applicationComponent.qiNiuRepository();
        if (provided == null) {
          throw new NullPointerException("Cannot return null from a non-@Nullable component method");
        }
        return provided;
      }
    };
    // This chain depends only on qiNiuRepositoryProvider and does not touch the knowledge
    // repository, global entity or download-upload source.
    this.provideDiapatchViewDataProvider = ScopedProvider.create(ViewDataModule_ProvideDiapatchViewDataFactory.create(builder.viewDataModule, qiNiuRepositoryProvider));
    // The share presenter takes both the dispatch view data and the scoped
    // provideKnowledgeViewDataProvider created earlier, so it sees the same KnowledgeViewData as
    // the authority-edit presenter.
    this.provideFileDispatchSharePresenterProvider = ScopedProvider.create(KnowledgeModule_ProvideFileDispatchSharePresenterFactory.create(builder.knowledgeModule, provideDiapatchViewDataProvider, provideKnowledgeViewDataProvider));
    this.fileDispatchShareActivityMembersInjector = FileDispatchShareActivity_MembersInjector.create(MembersInjectors.noOp(), provideFileDispatchSharePresenterProvider);
  }

  @Override
  public void inject(FileDispatchAuthorityEditActivity fileDispatchAuthorityEditActivity) {  
    // The first inject call constructs the scoped presenter and its view data; later calls on this
    // component receive that same presenter.
    fileDispatchAuthorityEditActivityMembersInjector.injectMembers(fileDispatchAuthorityEditActivity);
  }

  @Override
  public void inject(FileDispatchShareActivity fileDispatchShareActivity) {  
    fileDispatchShareActivityMembersInjector.injectMembers(fileDispatchShareActivity);
  }

  public static final class Builder {
    private KnowledgeModule knowledgeModule;
  
    private ViewDataModule viewDataModule;
  
    private ApplicationComponent applicationComponent;
  
    private Builder() {  
    }
  
    /**
     * The two modules fall back to fresh default instances when not supplied, but
     * applicationComponent has no default, so build() throws IllegalStateException until
     * applicationComponent(...) has been called.
     */
    public DispatchComponent build() {  
      if (knowledgeModule == null) {
        this.knowledgeModule = new KnowledgeModule();
      }
      if (viewDataModule == null) {
        this.viewDataModule = new ViewDataModule();
      }
      if (applicationComponent == null) {
        throw new IllegalStateException("applicationComponent must be set");
      }
      return new DaggerDispatchComponent(this);
    }
  
    /**
     * A null module is rejected at once rather than being replaced later by the default that
     * build() would create.
     */
    public Builder knowledgeModule(KnowledgeModule knowledgeModule) {  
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
  
    public Builder applicationComponent(ApplicationComponent applicationComponent) {  
      if (applicationComponent == null) {
        throw new NullPointerException("applicationComponent");
      }
      this.applicationComponent = applicationComponent;
      return this;
    }
  }
}
