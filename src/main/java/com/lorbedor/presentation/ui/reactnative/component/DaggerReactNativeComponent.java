/*
 * Builds the object graph that gives an AttachmentUploadActivity its attachment-upload presenter,
 * using Dagger's runtime types. Builder collects two modules and a required ApplicationComponent.
 * initialize() then wires the providers: repositories and data sources come from the
 * ApplicationComponent, ViewDataModule turns them into task, knowledge and company view data, and
 * ReactNativeModule makes the presenter from those. inject() hands that presenter to the activity.
 * While initialize() runs, the Factory and ScopedProvider objects only hold references; nothing is
 * asked of the ApplicationComponent until a get() call happens.
 */
package com.lorbedor.presentation.ui.reactnative.component;

import com.lorbedor.data.cache.source.company.ICompanyDataSource;
import com.lorbedor.data.cache.source.knowledge.IDownloadUploadDataSource;
import com.lorbedor.data.model.global.GlobalEntity;
import com.lorbedor.data.repository.company.ICompanyRepository;
import com.lorbedor.data.repository.discussion.IDiscussionRepository;
import com.lorbedor.data.repository.knowledge.IKnowledgeRepository;
import com.lorbedor.data.repository.task.ITaskRepository;
import com.lorbedor.domain.common.di.module.ViewDataModule;
import com.lorbedor.domain.common.di.module.ViewDataModule_ProvideCompanyRViewDataFactory;
import com.lorbedor.domain.common.di.module.ViewDataModule_ProvideKnowledgeViewDataFactory;
import com.lorbedor.domain.common.di.module.ViewDataModule_ProvideTaskViewDataFactory;
import com.lorbedor.domain.viewdata.company.CompanyViewData;
import com.lorbedor.domain.viewdata.knowledge.KnowledgeViewData;
import com.lorbedor.domain.viewdata.task.TaskViewData;
import com.lorbedor.presentation.common.di.componet.ApplicationComponent;
import com.lorbedor.presentation.ui.reactnative.AttachmentUploadActivity;
import com.lorbedor.presentation.ui.reactnative.AttachmentUploadActivity_MembersInjector;
import com.lorbedor.presentation.ui.reactnative.module.ReactNativeModule;
import com.lorbedor.presentation.ui.reactnative.module.ReactNativeModule_ProvideAttachmentUploadPresenterFactory;
import com.lorbedor.presentation.ui.reactnative.presenter.IAttachmentUploadPresenter;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.ScopedProvider;

import javax.inject.Provider;

public final class DaggerReactNativeComponent implements ReactNativeComponent {
  /**
   * This and the other anonymous Factory providers ask the ApplicationComponent again on every
   * get() and cache nothing, so whether the same repository comes back each time depends on the
   * ApplicationComponent.
   */
  private Provider<ITaskRepository> taskRepositoryProvider;

  private Provider<IDiscussionRepository> discussionRepositoryProvider;

  private Provider<GlobalEntity> globalEntityProvider;

  /**
   * Wrapped in ScopedProvider, which keeps the first value it builds, so all consumers within one
   * DaggerReactNativeComponent share a single TaskViewData, while a component built from another
   * Builder gets its own.
   */
  private Provider<TaskViewData> provideTaskViewDataProvider;

  private Provider<IKnowledgeRepository> knowledgeRepositoryProvider;

  private Provider<IDownloadUploadDataSource> downloadUploadDataSourceProvider;

  private Provider<KnowledgeViewData> provideKnowledgeViewDataProvider;

  private Provider<ICompanyDataSource> companyDataSourceProvider;

  private Provider<ICompanyRepository> companyRepositoryProvider;

  private Provider<CompanyViewData> provideCompanyRViewDataProvider;

  /**
   * Also scoped, so repeated inject() calls on the same component hand out one presenter; two
   * AttachmentUploadActivity instances injected by one component share it.
   */
  private Provider<IAttachmentUploadPresenter> provideAttachmentUploadPresenterProvider;

  private MembersInjector<AttachmentUploadActivity> attachmentUploadActivityMembersInjector;

  /**
   * Private so that instances come only from Builder.build(), which has already filled in both
   * modules and checked applicationComponent.
   */
  private DaggerReactNativeComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Assignment order matters because each create() call receives the provider fields as they are
   * at that moment. A field must be set before any provider that depends on it is built; moving
   * provideTaskViewDataProvider above taskRepositoryProvider would pass it null.
   */
  private void initialize(final Builder builder) {

    this.taskRepositoryProvider = new Factory<ITaskRepository>() {
      // Reads builder.applicationComponent once, when the Factory is constructed, so later setter
      // calls on the same Builder do not change this component.
      private final ApplicationComponent applicationComponent = builder.applicationComponent;

      @Override
      public ITaskRepository get() {
        ITaskRepository provided = applicationComponent.taskRepository();
        // A null from the ApplicationComponent surfaces here as NullPointerException at injection
        // time, not when build() runs; the same check repeats in each Factory below.
        if (provided == null) {
          throw new NullPointerException("Cannot return null from a non-@Nullable component method");
        }
        return provided;
      }
    };

    this.discussionRepositoryProvider = new Factory<IDiscussionRepository>() {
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

    // ViewDataModule's factory receives the three providers themselves, not repository instances,
    // and the result is wrapped in a scope.
    this.provideTaskViewDataProvider =
        ScopedProvider.create(
            ViewDataModule_ProvideTaskViewDataFactory.create(
                builder.viewDataModule,
                taskRepositoryProvider,
                discussionRepositoryProvider,
                globalEntityProvider));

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

    // globalEntityProvider is reused here, so TaskViewData and KnowledgeViewData both take
    // GlobalEntity from the same ApplicationComponent method.
    this.provideKnowledgeViewDataProvider =
        ScopedProvider.create(
            ViewDataModule_ProvideKnowledgeViewDataFactory.create(
                builder.viewDataModule,
                knowledgeRepositoryProvider,
                globalEntityProvider,
                downloadUploadDataSourceProvider));

    this.companyDataSourceProvider = new Factory<ICompanyDataSource>() {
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

    this.companyRepositoryProvider = new Factory<ICompanyRepository>() {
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

    this.provideCompanyRViewDataProvider =
        ScopedProvider.create(
            ViewDataModule_ProvideCompanyRViewDataFactory.create(
                builder.viewDataModule,
                companyDataSourceProvider,
                companyRepositoryProvider));

    // The presenter is built only from the three scoped view-data providers, so it sees the same
    // view-data instances this component caches.
    this.provideAttachmentUploadPresenterProvider =
        ScopedProvider.create(
            ReactNativeModule_ProvideAttachmentUploadPresenterFactory.create(
                builder.reactNativeModule,
                provideTaskViewDataProvider,
                provideKnowledgeViewDataProvider,
                provideCompanyRViewDataProvider));

    // MembersInjectors.noOp() stands in for the superclass injector, so no inherited members of
    // AttachmentUploadActivity are injected; only the presenter provider feeds its own members.
    this.attachmentUploadActivityMembersInjector =
        AttachmentUploadActivity_MembersInjector.create(
            MembersInjectors.noOp(),
            provideAttachmentUploadPresenterProvider);
  }

  @Override
  public void inject(AttachmentUploadActivity attachmentUploadActivity) {
    // Must run before the activity uses its injected presenter, since this is where the scoped
    // presenter provider is asked for its value.
    attachmentUploadActivityMembersInjector.injectMembers(attachmentUploadActivity);
  }

  public static final class Builder {
    private ReactNativeModule reactNativeModule;

    private ViewDataModule viewDataModule;

    private ApplicationComponent applicationComponent;

    private Builder() {
    }

    /**
     * Modules get default instances when none were supplied, but ApplicationComponent has no
     * default, so build() throws IllegalStateException if applicationComponent(...) was never
     * called.
     */
    public ReactNativeComponent build() {
      if (reactNativeModule == null) {
        this.reactNativeModule = new ReactNativeModule();
      }
      if (viewDataModule == null) {
        this.viewDataModule = new ViewDataModule();
      }
      if (applicationComponent == null) {
        throw new IllegalStateException("applicationComponent must be set");
      }
      return new DaggerReactNativeComponent(this);
    }

    /**
     * Setters reject null at once with a NullPointerException naming the argument, so a null can
     * reach build() only as an unset field, which build() then handles.
     */
    public Builder reactNativeModule(ReactNativeModule reactNativeModule) {
      if (reactNativeModule == null) {
        throw new NullPointerException("reactNativeModule");
      }
      this.reactNativeModule = reactNativeModule;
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
