/*
 * Wires the message screens' presenters to their data sources and injects each presenter into its
 * activity. initialize builds the whole provider graph once. Application-level objects are read
 * from the ApplicationComponent on every get, and a null result is rejected. View data and
 * presenters are wrapped in ScopedProvider, so one component hands out a single instance of each.
 * All eight presenters share the same MessageViewData provider, and each inject method runs the
 * injector prepared for its activity type. The component can only be made through Builder, which
 * requires an ApplicationComponent and supplies default modules.
 */
package com.lorbedor.presentation.ui.message.component;

import com.lorbedor.data.cache.source.app.IAppDataSource;
import com.lorbedor.data.cache.source.chat.IChatDataSource;
import com.lorbedor.data.cache.source.knowledge.IDownloadUploadDataSource;
import com.lorbedor.data.model.global.GlobalEntity;
import com.lorbedor.data.repository.apk.IAPKRepository;
import com.lorbedor.data.repository.knowledge.IKnowledgeRepository;
import com.lorbedor.data.repository.message.IMessageRepository;
import com.lorbedor.data.repository.workflow.IWorkflowRepository;
import com.lorbedor.domain.common.di.module.ViewDataModule;
import com.lorbedor.domain.common.di.module.ViewDataModule_ProvideKnowledgeViewDataFactory;
import com.lorbedor.domain.common.di.module.ViewDataModule_ProvideMessageViewDataFactory;
import com.lorbedor.domain.common.di.module.ViewDataModule_ProvideWorkflowViewDataFactory;
import com.lorbedor.domain.common.di.module.ViewDataModule_ProviderAPKViewDataFactory;
import com.lorbedor.domain.viewdata.apk.APKViewData;
import com.lorbedor.domain.viewdata.knowledge.KnowledgeViewData;
import com.lorbedor.domain.viewdata.message.MessageViewData;
import com.lorbedor.domain.viewdata.workflow.WorkflowViewData;
import com.lorbedor.presentation.common.di.componet.ApplicationComponent;
import com.lorbedor.presentation.ui.message.MessageExamineActivity;
import com.lorbedor.presentation.ui.message.MessageExamineActivity_MembersInjector;
import com.lorbedor.presentation.ui.message.MessageKCActivity;
import com.lorbedor.presentation.ui.message.MessageKCActivity_MembersInjector;
import com.lorbedor.presentation.ui.message.MessagePostActivity;
import com.lorbedor.presentation.ui.message.MessagePostActivity_MembersInjector;
import com.lorbedor.presentation.ui.message.MessageScheduleActivity;
import com.lorbedor.presentation.ui.message.MessageScheduleActivity_MembersInjector;
import com.lorbedor.presentation.ui.message.MessageSystemActivity;
import com.lorbedor.presentation.ui.message.MessageSystemActivity_MembersInjector;
import com.lorbedor.presentation.ui.message.MessageTaskActivity;
import com.lorbedor.presentation.ui.message.MessageTaskActivity_MembersInjector;
import com.lorbedor.presentation.ui.message.MessageWorkflowActivity;
import com.lorbedor.presentation.ui.message.MessageWorkflowActivity_MembersInjector;
import com.lorbedor.presentation.ui.message.MessageWorksheetActivity;
import com.lorbedor.presentation.ui.message.MessageWorksheetActivity_MembersInjector;
import com.lorbedor.presentation.ui.message.module.MessageModule;
import com.lorbedor.presentation.ui.message.module.MessageModule_ProvideMessageExaminePresenterFactory;
import com.lorbedor.presentation.ui.message.module.MessageModule_ProvideMessageKCPresenterFactory;
import com.lorbedor.presentation.ui.message.module.MessageModule_ProvideMessagePostPresenterFactory;
import com.lorbedor.presentation.ui.message.module.MessageModule_ProvideMessageSchedulePresenterFactory;
import com.lorbedor.presentation.ui.message.module.MessageModule_ProvideMessageSystemPresenterFactory;
import com.lorbedor.presentation.ui.message.module.MessageModule_ProvideMessageTaskPresenterFactory;
import com.lorbedor.presentation.ui.message.module.MessageModule_ProviderMessageWorkflowPresenterFactory;
import com.lorbedor.presentation.ui.message.module.MessageModule_ProviderMessageWorksheetPresenterFactory;
import com.lorbedor.presentation.ui.message.presenter.IMessageExaminePresenter;
import com.lorbedor.presentation.ui.message.presenter.IMessageKCPresenter;
import com.lorbedor.presentation.ui.message.presenter.IMessagePostPresenter;
import com.lorbedor.presentation.ui.message.presenter.IMessageSchedulePresenter;
import com.lorbedor.presentation.ui.message.presenter.IMessageSystemPresenter;
import com.lorbedor.presentation.ui.message.presenter.IMessageTaskPresenter;
import com.lorbedor.presentation.ui.message.presenter.MessageWorkflowPresenter;
import com.lorbedor.presentation.ui.message.presenter.MessageWorksheetPresenter;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.ScopedProvider;

import javax.inject.Provider;

public final class DaggerMessageComponent implements MessageComponent {
  /**
   * Factory-backed fields such as this one ask the ApplicationComponent again on each get. The
   * ScopedProvider fields, for view data and presenters, keep their first result for the life of
   * this component.
   */
  private Provider<IMessageRepository> messageRepositoryProvider;
  private Provider<MessageViewData> provideMessageViewDataProvider;
  private Provider<IChatDataSource> chatDataSourceProvider;
  private Provider<IAPKRepository> apkRepositoryProvider;
  private Provider<IAppDataSource> previewAppDataSourceProvider;
  private Provider<APKViewData> providerAPKViewDataProvider;
  private Provider<IMessageSystemPresenter>
      provideMessageSystemPresenterProvider;
  /**
   * Each injector field pairs one activity type with its presenter provider and is used only by
   * the matching inject method.
   */
  private MembersInjector<MessageSystemActivity>
      messageSystemActivityMembersInjector;
  private Provider<IMessageSchedulePresenter>
      provideMessageSchedulePresenterProvider;
  private MembersInjector<MessageScheduleActivity>
      messageScheduleActivityMembersInjector;
  private Provider<IKnowledgeRepository> knowledgeRepositoryProvider;
  private Provider<GlobalEntity> globalEntityProvider;
  private Provider<IDownloadUploadDataSource> downloadUploadDataSourceProvider;
  private Provider<KnowledgeViewData> provideKnowledgeViewDataProvider;
  private Provider<IMessageKCPresenter> provideMessageKCPresenterProvider;
  private MembersInjector<MessageKCActivity> messageKCActivityMembersInjector;
  private Provider<IMessageTaskPresenter> provideMessageTaskPresenterProvider;
  private MembersInjector<MessageTaskActivity> messageTaskActivityMembersInjector;
  private Provider<IMessagePostPresenter> provideMessagePostPresenterProvider;
  private MembersInjector<MessagePostActivity> messagePostActivityMembersInjector;
  private Provider<IMessageExaminePresenter>
      provideMessageExaminePresenterProvider;
  private MembersInjector<MessageExamineActivity>
      messageExamineActivityMembersInjector;
  private Provider<MessageWorksheetPresenter>
      providerMessageWorksheetPresenterProvider;
  private MembersInjector<MessageWorksheetActivity>
      messageWorksheetActivityMembersInjector;
  private Provider<IWorkflowRepository> workflowRepositoryProvider;
  private Provider<WorkflowViewData> provideWorkflowViewDataProvider;
  private Provider<MessageWorkflowPresenter> providerMessageWorkflowPresenterProvider;
  private MembersInjector<MessageWorkflowActivity> messageWorkflowActivityMembersInjector;

  /**
   * The assert runs only when JVM assertions are enabled. build() is the only caller and passes
   * its own Builder.
   */
  private DaggerMessageComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters here: each provider is passed by its current field value. A provider must
   * therefore be assigned before any factory that uses it is created. Moving
   * provideMessageViewDataProvider above messageRepositoryProvider, for example, would hand its
   * factory null.
   */
  private void initialize(final Builder builder) {

    this.messageRepositoryProvider =
        new Factory<IMessageRepository>() {
          // The application component is copied from the builder when this factory is created, so
          // later builder changes do not reach it.
          private final ApplicationComponent applicationComponent =
              builder.applicationComponent;

          @Override
          public IMessageRepository get() {
            IMessageRepository provided =
                applicationComponent.messageRepository();
            // A null from the application component fails here at once instead of travelling into
            // view data or presenters.
            if (provided == null) {
              throw new NullPointerException(
                  "Cannot return null from a non-@Nullable component method");
            }
            return provided;
          }
        };

    // ScopedProvider keeps the first MessageViewData the factory builds, so every presenter from
    // this component shares that one instance.
    this.provideMessageViewDataProvider =
        ScopedProvider.create(
            ViewDataModule_ProvideMessageViewDataFactory.create(
                builder.viewDataModule, messageRepositoryProvider));

    // Used by all eight presenters. Because it is not scoped, each get calls chatDataSource() on
    // the application component.
    this.chatDataSourceProvider =
        new Factory<IChatDataSource>() {
          private final ApplicationComponent applicationComponent =
              builder.applicationComponent;

          @Override
          public IChatDataSource get() {
            IChatDataSource provided = applicationComponent.chatDataSource();
            if (provided == null) {
              throw new NullPointerException(
                  "Cannot return null from a non-@Nullable component method");
            }
            return provided;
          }
        };

    // The APK repository and the preview app data source below feed only the APK view data, which
    // only the system presenter uses.
    this.apkRepositoryProvider =
        new Factory<IAPKRepository>() {
          private final ApplicationComponent applicationComponent =
              builder.applicationComponent;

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
          private final ApplicationComponent applicationComponent =
              builder.applicationComponent;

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

    // Scoped, so the system presenter is given one APKViewData built from the APK repository and
    // the preview app data source.
    this.providerAPKViewDataProvider =
        ScopedProvider.create(
            ViewDataModule_ProviderAPKViewDataFactory.create(
                builder.viewDataModule, apkRepositoryProvider, previewAppDataSourceProvider));

    // The system presenter is the only one that takes APK view data in addition to message view
    // data and the chat data source.
    this.provideMessageSystemPresenterProvider =
        ScopedProvider.create(
            MessageModule_ProvideMessageSystemPresenterFactory.create(
                builder.messageModule, provideMessageViewDataProvider,
                    chatDataSourceProvider, providerAPKViewDataProvider));

    // The first argument injects nothing for the activity's superclass. The second supplies the
    // presenter, which is the same scoped object for every activity injected through this
    // component.
    this.messageSystemActivityMembersInjector =
        MessageSystemActivity_MembersInjector.create(
            MembersInjectors.noOp(), provideMessageSystemPresenterProvider);

    // The schedule, task, post, examine and worksheet presenters all take the same two inputs:
    // message view data and the chat data source.
    this.provideMessageSchedulePresenterProvider =
        ScopedProvider.create(
            MessageModule_ProvideMessageSchedulePresenterFactory.create(
                builder.messageModule, provideMessageViewDataProvider, chatDataSourceProvider));

    this.messageScheduleActivityMembersInjector =
        MessageScheduleActivity_MembersInjector.create(
            MembersInjectors.noOp(), provideMessageSchedulePresenterProvider);

    // This repository, the global entity and the download/upload source are used only to build the
    // knowledge view data for the KC presenter.
    this.knowledgeRepositoryProvider =
        new Factory<IKnowledgeRepository>() {
          private final ApplicationComponent applicationComponent =
              builder.applicationComponent;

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

    this.globalEntityProvider =
        new Factory<GlobalEntity>() {
          private final ApplicationComponent applicationComponent =
              builder.applicationComponent;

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

    this.downloadUploadDataSourceProvider =
        new Factory<IDownloadUploadDataSource>() {
          private final ApplicationComponent applicationComponent =
              builder.applicationComponent;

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

    // Scoped like the other view data, so one KnowledgeViewData is built from the three sources
    // above and then reused.
    this.provideKnowledgeViewDataProvider =
        ScopedProvider.create(
            ViewDataModule_ProvideKnowledgeViewDataFactory.create(
                builder.viewDataModule,
                knowledgeRepositoryProvider,
                globalEntityProvider,
                downloadUploadDataSourceProvider));

    // Adds knowledge view data to the shared message view data and chat inputs.
    this.provideMessageKCPresenterProvider =
        ScopedProvider.create(
            MessageModule_ProvideMessageKCPresenterFactory.create(
                builder.messageModule,
                provideMessageViewDataProvider,
                chatDataSourceProvider,
                provideKnowledgeViewDataProvider));

    this.messageKCActivityMembersInjector =
        MessageKCActivity_MembersInjector.create(
            MembersInjectors.noOp(), provideMessageKCPresenterProvider);

    this.provideMessageTaskPresenterProvider =
        ScopedProvider.create(
            MessageModule_ProvideMessageTaskPresenterFactory.create(
                builder.messageModule, provideMessageViewDataProvider, chatDataSourceProvider));

    this.messageTaskActivityMembersInjector =
        MessageTaskActivity_MembersInjector.create(
            MembersInjectors.noOp(), provideMessageTaskPresenterProvider);

    this.provideMessagePostPresenterProvider =
        ScopedProvider.create(
            MessageModule_ProvideMessagePostPresenterFactory.create(
                builder.messageModule, provideMessageViewDataProvider, chatDataSourceProvider));

    this.messagePostActivityMembersInjector =
        MessagePostActivity_MembersInjector.create(
            MembersInjectors.noOp(), provideMessagePostPresenterProvider);

    this.provideMessageExaminePresenterProvider =
        ScopedProvider.create(
            MessageModule_ProvideMessageExaminePresenterFactory.create(
                builder.messageModule, provideMessageViewDataProvider, chatDataSourceProvider));

    this.messageExamineActivityMembersInjector =
        MessageExamineActivity_MembersInjector.create(
            MembersInjectors.noOp(), provideMessageExaminePresenterProvider);

    this.providerMessageWorksheetPresenterProvider =
        ScopedProvider.create(
            MessageModule_ProviderMessageWorksheetPresenterFactory.create(
                builder.messageModule, provideMessageViewDataProvider, chatDataSourceProvider));

    this.messageWorksheetActivityMembersInjector =
        MessageWorksheetActivity_MembersInjector.create(
            MembersInjectors.noOp(), providerMessageWorksheetPresenterProvider);

    // The workflow repository feeds only the workflow view data.
    this.workflowRepositoryProvider =
        new Factory<IWorkflowRepository>() {
          private final ApplicationComponent applicationComponent = builder.applicationComponent;

          @Override
          public IWorkflowRepository get() {
            IWorkflowRepository provided = applicationComponent.workflowRepository();
            if (provided == null) {
              throw new NullPointerException(
                  "Cannot return null from a non-@Nullable component method");
            }
            return provided;
          }
        };

    // Scoped, so the workflow presenter is given one WorkflowViewData per component.
    this.provideWorkflowViewDataProvider =
        ScopedProvider.create(
            ViewDataModule_ProvideWorkflowViewDataFactory.create(builder.viewDataModule,
                workflowRepositoryProvider));

    // Takes message view data, workflow view data and the chat data source, in that order. This is
    // the only presenter that depends on workflow data.
    this.providerMessageWorkflowPresenterProvider =
        ScopedProvider.create(
            MessageModule_ProviderMessageWorkflowPresenterFactory.create(
                builder.messageModule, provideMessageViewDataProvider, provideWorkflowViewDataProvider,
                    chatDataSourceProvider));

    // Comes last because it needs the workflow presenter provider built just above.
    this.messageWorkflowActivityMembersInjector =
        MessageWorkflowActivity_MembersInjector.create(MembersInjectors.noOp(),
            providerMessageWorkflowPresenterProvider);


  }

  /**
   * Each inject call fills one activity's members from its prepared injector. Injecting a second
   * activity of the same type hands it the same scoped presenter.
   */
  @Override
  public void inject(MessageSystemActivity messageSystemActivity) {
    messageSystemActivityMembersInjector.injectMembers(messageSystemActivity);
  }

  @Override
  public void inject(MessageScheduleActivity messageScheduleActivity) {
    messageScheduleActivityMembersInjector.injectMembers(messageScheduleActivity);
  }

  @Override
  public void inject(MessageKCActivity messageKCActivity) {
    messageKCActivityMembersInjector.injectMembers(messageKCActivity);
  }

  @Override
  public void inject(MessageTaskActivity messageTaskActivity) {
    messageTaskActivityMembersInjector.injectMembers(messageTaskActivity);
  }

  @Override
  public void inject(MessagePostActivity messagePostActivity) {
    messagePostActivityMembersInjector.injectMembers(messagePostActivity);
  }

  @Override
  public void inject(MessageExamineActivity messageExamineActivity) {
    messageExamineActivityMembersInjector.injectMembers(messageExamineActivity);
  }

  @Override
  public void inject(MessageWorksheetActivity activity) {
    messageWorksheetActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(MessageWorkflowActivity activity) {
    messageWorkflowActivityMembersInjector.injectMembers(activity);
  }

  /**
   * Collects the two modules and the application component for build. Only the application
   * component must be set.
   */
  public static final class Builder {
    private ViewDataModule viewDataModule;
    private MessageModule messageModule;
    private ApplicationComponent applicationComponent;

    private Builder() {}

    /**
     * Unset modules default to new instances, but a missing application component is an error
     * because every repository and data source comes from it. For example,
     * builder().applicationComponent(app).build() succeeds, while builder().build() throws
     * IllegalStateException.
     */
    public MessageComponent build() {
      if (viewDataModule == null) {
        this.viewDataModule = new ViewDataModule();
      }
      if (messageModule == null) {
        this.messageModule = new MessageModule();
      }
      if (applicationComponent == null) {
        throw new IllegalStateException("applicationComponent must be set");
      }
      return new DaggerMessageComponent(this);
    }

    /**
     * Each setter rejects null at once and names the argument in the NullPointerException, so
     * build only falls back to defaults for setters that were never called.
     */
    public Builder viewDataModule(ViewDataModule viewDataModule) {
      if (viewDataModule == null) {
        throw new NullPointerException("viewDataModule");
      }
      this.viewDataModule = viewDataModule;
      return this;
    }

    public Builder messageModule(MessageModule messageModule) {
      if (messageModule == null) {
        throw new NullPointerException("messageModule");
      }
      this.messageModule = messageModule;
      return this;
    }

    /**
     * Required: build fails without it, and every Factory in initialize reads its dependencies
     * from it.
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
