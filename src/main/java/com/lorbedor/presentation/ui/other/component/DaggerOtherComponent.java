/*
 * Wires the presenters of the company list, API setting, web view, dialog, rich text editor and
 * camera recording screens into those screens. Builder.build fills in any missing modules and
 * requires an ApplicationComponent before it calls the private constructor. The constructor's
 * initialize step then builds a chain of providers. Anonymous Factory objects pull repositories
 * and data sources from the ApplicationComponent. ScopedProvider wrappers turn view-data and
 * presenter factories into one-instance-per-component providers. MembersInjector objects hand
 * those presenters to each screen. Every inject method only delegates to an injector that
 * initialize prepared, so a component is ready to use as soon as build returns.
 */
package com.lorbedor.presentation.ui.other.component;

import com.lorbedor.data.cache.source.app.IAppDataSource;
import com.lorbedor.data.cache.source.company.ICompanyDataSource;
import com.lorbedor.data.cache.source.knowledge.IDownloadUploadDataSource;
import com.lorbedor.data.model.global.GlobalEntity;
import com.lorbedor.data.repository.apk.IAPKRepository;
import com.lorbedor.data.repository.company.ICompanyRepository;
import com.lorbedor.data.repository.discussion.IDiscussionRepository;
import com.lorbedor.data.repository.invitation.IInvitationRepository;
import com.lorbedor.data.repository.knowledge.IKnowledgeRepository;
import com.lorbedor.data.repository.qiniu.IQiNiuRepository;
import com.lorbedor.data.repository.task.ITaskRepository;
import com.lorbedor.data.repository.worksheet.IWorksheetRepository;
import com.lorbedor.domain.common.di.module.ViewDataModule;
import com.lorbedor.domain.common.di.module.ViewDataModule_ProvideCompanyRViewDataFactory;
import com.lorbedor.domain.common.di.module.ViewDataModule_ProvideDiapatchViewDataFactory;
import com.lorbedor.domain.common.di.module.ViewDataModule_ProvideKnowledgeViewDataFactory;
import com.lorbedor.domain.common.di.module.ViewDataModule_ProvideTaskViewDataFactory;
import com.lorbedor.domain.common.di.module.ViewDataModule_ProvideWorksheetViewDataFactory;
import com.lorbedor.domain.common.di.module.ViewDataModule_ProviderAPKViewDataFactory;
import com.lorbedor.domain.viewdata.apk.APKViewData;
import com.lorbedor.domain.viewdata.company.CompanyViewData;
import com.lorbedor.domain.viewdata.dispatch.DispatchViewData;
import com.lorbedor.domain.viewdata.invitation.InvitationViewData;
import com.lorbedor.domain.viewdata.invitation.InvitationViewData_Factory;
import com.lorbedor.domain.viewdata.knowledge.KnowledgeViewData;
import com.lorbedor.domain.viewdata.task.TaskViewData;
import com.lorbedor.domain.viewdata.worksheet.WorksheetViewData;
import com.lorbedor.presentation.common.di.componet.ApplicationComponent;
import com.lorbedor.presentation.ui.camera2.Camera2PicListPreviewActivity;
import com.lorbedor.presentation.ui.camera2.Camera2RecordActivity;
import com.lorbedor.presentation.ui.camera2.Camera2RecordActivity_MembersInjector;
import com.lorbedor.presentation.ui.camera2.presenter.ICamera2RecordPresenter;
import com.lorbedor.presentation.ui.knowledge.module.KnowledgeModule;
import com.lorbedor.presentation.ui.knowledge.module.KnowledgeModule_ProviderIGetNodePresenterFactory;
import com.lorbedor.presentation.ui.other.ApiSettingActivity;
import com.lorbedor.presentation.ui.other.ApiSettingActivity_MembersInjector;
import com.lorbedor.presentation.ui.other.CompanyListActivity;
import com.lorbedor.presentation.ui.other.CompanyListActivity_MembersInjector;
import com.lorbedor.presentation.ui.other.CompanyListFragment;
import com.lorbedor.presentation.ui.other.CompanyListFragment_MembersInjector;
import com.lorbedor.presentation.ui.other.DialogActivity;
import com.lorbedor.presentation.ui.other.DialogActivity_MembersInjector;
import com.lorbedor.presentation.ui.other.RichTextEditorActivity;
import com.lorbedor.presentation.ui.other.RichTextEditorActivity_MembersInjector;
import com.lorbedor.presentation.ui.other.TakePhotoActivity;
import com.lorbedor.presentation.ui.other.WebViewActivity;
import com.lorbedor.presentation.ui.other.WebViewActivity_MembersInjector;
import com.lorbedor.presentation.ui.other.module.OtherModule;
import com.lorbedor.presentation.ui.other.module.OtherModule_ProvideApiSettingPresenterFactory;
import com.lorbedor.presentation.ui.other.module.OtherModule_ProvideCompanyListPresenterFactory;
import com.lorbedor.presentation.ui.other.module.OtherModule_ProvideICamera2RecordPresenterFactory;
import com.lorbedor.presentation.ui.other.module.OtherModule_ProvideIRichTextPresenterFactory;
import com.lorbedor.presentation.ui.other.module.OtherModule_ProvideWebViewPresenterFactory;
import com.lorbedor.presentation.ui.other.presenter.IApiSettingPresenter;
import com.lorbedor.presentation.ui.other.presenter.ICompanyListPresenter;
import com.lorbedor.presentation.ui.other.presenter.IDialogActivityPresenter;
import com.lorbedor.presentation.ui.other.presenter.IRichTextPresenter;
import com.lorbedor.presentation.ui.other.presenter.IWebViewPresenter;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.ScopedProvider;

import javax.inject.Provider;

public final class DaggerOtherComponent implements OtherComponent {
  /**
   * Each Provider or MembersInjector field below is assigned exactly once, in initialize, and
   * afterwards only read, by the inject methods or by later providers that captured it.
   */
  private Provider<ICompanyDataSource> companyDataSourceProvider;

  private Provider<ICompanyRepository> companyRepositoryProvider;

  private Provider<CompanyViewData> provideCompanyRViewDataProvider;

  private Provider<ICompanyListPresenter> provideCompanyListPresenterProvider;

  private MembersInjector<CompanyListActivity> companyListActivityMembersInjector;

  private MembersInjector<CompanyListFragment> companyListFragmentMembersInjector;

  private Provider<IApiSettingPresenter> provideApiSettingPresenterProvider;

  private MembersInjector<ApiSettingActivity> apiSettingActivityMembersInjector;

  private Provider<IKnowledgeRepository> knowledgeRepositoryProvider;

  private Provider<GlobalEntity> globalEntityProvider;

  private Provider<IDownloadUploadDataSource> downloadUploadDataSourceProvider;

  private Provider<KnowledgeViewData> provideKnowledgeViewDataProvider;

  private Provider<ITaskRepository> taskRepositoryProvider;

  private Provider<IDiscussionRepository> discussionRepositoryProvider;

  private Provider<TaskViewData> provideTaskViewDataProvider;

  private Provider<IWorksheetRepository> worksheetRepositoryProvider;

  private Provider<WorksheetViewData> provideWorksheetViewDataProvider;

  private Provider<IAPKRepository> apkRepositoryProvider;

  private Provider<IAppDataSource> previewAppDataSourceProvider;

  private Provider<APKViewData> providerAPKViewDataProvider;

  private Provider<IWebViewPresenter> provideWebViewPresenterProvider;

  private MembersInjector<WebViewActivity> webViewActivityMembersInjector;

  /**
   * Despite its name, this field holds the DialogActivity presenter, and it is built from
   * KnowledgeModule rather than OtherModule.
   */
  private Provider<IDialogActivityPresenter> providerIGetNodePresenterProvider;

  private MembersInjector<DialogActivity> dialogActivityMembersInjector;

  private Provider<IQiNiuRepository> qiNiuRepositoryProvider;

  private Provider<DispatchViewData> provideDiapatchViewDataProvider;

  private Provider<IRichTextPresenter> provideIRichTextPresenterProvider;

  private MembersInjector<RichTextEditorActivity> richTextEditorActivityMembersInjector;

  private Provider<IInvitationRepository> invitationRepositoryProvider;

  private Provider<InvitationViewData> invitationViewDataProvider;

  private Provider<ICamera2RecordPresenter> provideICamera2RecordPresenterProvider;

  private MembersInjector<Camera2RecordActivity> camera2RecordActivityMembersInjector;

  /**
   * Only Builder.build calls this constructor, and it does so after checking applicationComponent.
   * The assert runs only when assertions are enabled, so the builder's own checks are what
   * actually guard the input.
   */
  private DaggerOtherComponent(Builder builder) {  
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {  
    return new Builder();
  }

  /**
   * Statement order matters here. Each module factory receives provider fields at creation time,
   * so a provider must be assigned before any line that passes it on. Moving a line above one of
   * its inputs would hand a null provider to the factory.
   */
  private void initialize(final Builder builder) {  
    // The adapter copies builder.applicationComponent once, when it is created. Its get() is not
    // cached: every call asks the ApplicationComponent again, so the lifetime of the data source
    // is decided there. A null result is turned into a NullPointerException instead of being
    // passed downstream.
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

    // ScopedProvider keeps the first CompanyViewData it obtains and returns that same object on
    // every later get(). The company list presenter, the web view presenter and the camera record
    // presenter therefore share one instance per component.
    this.provideCompanyRViewDataProvider = ScopedProvider.create(ViewDataModule_ProvideCompanyRViewDataFactory.create(builder.viewDataModule, companyDataSourceProvider, companyRepositoryProvider));

    // The activity and fragment injectors below both receive this same scoped provider. A
    // CompanyListActivity and a CompanyListFragment injected by one component therefore get the
    // identical presenter object.
    this.provideCompanyListPresenterProvider = ScopedProvider.create(OtherModule_ProvideCompanyListPresenterFactory.create(builder.otherModule, provideCompanyRViewDataProvider));

    // The no-op injector covers the superclass step, so only the screen's own presenter field is
    // set, taken from the scoped provider.
    this.companyListActivityMembersInjector = CompanyListActivity_MembersInjector.create((MembersInjector) MembersInjectors.noOp(), provideCompanyListPresenterProvider);

    this.companyListFragmentMembersInjector = CompanyListFragment_MembersInjector.create((MembersInjector) MembersInjectors.noOp(), provideCompanyListPresenterProvider);

    // The API setting presenter needs nothing but the module, so it has no provider inputs and can
    // be created at any point in this sequence.
    this.provideApiSettingPresenterProvider = ScopedProvider.create(OtherModule_ProvideApiSettingPresenterFactory.create(builder.otherModule));

    this.apiSettingActivityMembersInjector = ApiSettingActivity_MembersInjector.create((MembersInjector) MembersInjectors.noOp(), provideApiSettingPresenterProvider);

    this.knowledgeRepositoryProvider = new Factory<IKnowledgeRepository>(){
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

    // GlobalEntity is read through this unscoped adapter. It feeds the knowledge, task and
    // worksheet view data, which are each created once and then keep whatever instance they
    // received first.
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

    this.downloadUploadDataSourceProvider = new Factory<IDownloadUploadDataSource>(){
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

    // Knowledge view data combines three ApplicationComponent sources. Because it is scoped, the
    // web view, dialog and camera record presenters all see the same KnowledgeViewData within one
    // component.
    this.provideKnowledgeViewDataProvider = ScopedProvider.create(ViewDataModule_ProvideKnowledgeViewDataFactory.create(builder.viewDataModule, knowledgeRepositoryProvider, globalEntityProvider, downloadUploadDataSourceProvider));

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

    // The discussion repository is consumed by both the task and the worksheet view data. Each of
    // those calls get() separately, so whether they share one repository depends on
    // ApplicationComponent.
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

    this.provideTaskViewDataProvider = ScopedProvider.create(ViewDataModule_ProvideTaskViewDataFactory.create(builder.viewDataModule, taskRepositoryProvider, discussionRepositoryProvider, globalEntityProvider));

    this.worksheetRepositoryProvider = new Factory<IWorksheetRepository>(){
      private final ApplicationComponent applicationComponent = builder.applicationComponent;

      @Override
      public IWorksheetRepository get() {
        IWorksheetRepository provided = applicationComponent.worksheetRepository();
        if (provided == null) {
          throw new NullPointerException("Cannot return null from a non-@Nullable component method");
        }
        return provided;
      }
    };

    // The worksheet view data must exist before the web view and camera record presenters are
    // built, since both take this provider.
    this.provideWorksheetViewDataProvider = ScopedProvider.create(ViewDataModule_ProvideWorksheetViewDataFactory.create(builder.viewDataModule, worksheetRepositoryProvider, discussionRepositoryProvider, globalEntityProvider));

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

    // APK view data draws on the APK repository and the preview app data source. Only the web view
    // presenter uses it.
    this.providerAPKViewDataProvider = ScopedProvider.create(ViewDataModule_ProviderAPKViewDataFactory.create(builder.viewDataModule, apkRepositoryProvider, previewAppDataSourceProvider));

    // The web view presenter takes five view-data providers, all assigned above. Reordering any of
    // those five lines below this one would pass null into the factory.
    this.provideWebViewPresenterProvider = ScopedProvider.create(OtherModule_ProvideWebViewPresenterFactory.create(builder.otherModule, provideKnowledgeViewDataProvider, provideTaskViewDataProvider, provideWorksheetViewDataProvider, providerAPKViewDataProvider, provideCompanyRViewDataProvider));

    this.webViewActivityMembersInjector = WebViewActivity_MembersInjector.create((MembersInjector) MembersInjectors.noOp(), provideWebViewPresenterProvider);

    // The dialog presenter depends only on the shared knowledge view data. Since that view data is
    // scoped, a dialog and a web view injected by one component work on the same
    // KnowledgeViewData.
    this.providerIGetNodePresenterProvider = ScopedProvider.create(KnowledgeModule_ProviderIGetNodePresenterFactory.create(builder.knowledgeModule, provideKnowledgeViewDataProvider));

    this.dialogActivityMembersInjector = DialogActivity_MembersInjector.create((MembersInjector) MembersInjectors.noOp(), providerIGetNodePresenterProvider);

    this.qiNiuRepositoryProvider = new Factory<IQiNiuRepository>(){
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

    // Dispatch view data wraps only the QiNiu repository. The rich text editor presenter is its
    // sole consumer here.
    this.provideDiapatchViewDataProvider = ScopedProvider.create(ViewDataModule_ProvideDiapatchViewDataFactory.create(builder.viewDataModule, qiNiuRepositoryProvider));

    this.provideIRichTextPresenterProvider = ScopedProvider.create(OtherModule_ProvideIRichTextPresenterFactory.create(builder.otherModule, provideDiapatchViewDataProvider));

    this.richTextEditorActivityMembersInjector = RichTextEditorActivity_MembersInjector.create((MembersInjector) MembersInjectors.noOp(), provideIRichTextPresenterProvider);

    this.invitationRepositoryProvider = new Factory<IInvitationRepository>(){
      private final ApplicationComponent applicationComponent = builder.applicationComponent;

      @Override
      public IInvitationRepository get() {
        IInvitationRepository provided = applicationComponent.invitationRepository();
        if (provided == null) {
          throw new NullPointerException("Cannot return null from a non-@Nullable component method");
        }
        return provided;
      }
    };

    // Unlike every other view data here, this one is not wrapped in ScopedProvider, so each get()
    // builds a new InvitationViewData. As a result, only the camera record presenter's single
    // scoped creation decides how many instances exist.
    this.invitationViewDataProvider = InvitationViewData_Factory.create(MembersInjectors.<InvitationViewData>noOp(), invitationRepositoryProvider);

    // The camera record presenter combines invitation, worksheet, company and knowledge view data.
    // The last three are the same scoped instances the other presenters receive.
    this.provideICamera2RecordPresenterProvider = ScopedProvider.create(OtherModule_ProvideICamera2RecordPresenterFactory.create(builder.otherModule, invitationViewDataProvider, provideWorksheetViewDataProvider, provideCompanyRViewDataProvider, provideKnowledgeViewDataProvider));

    this.camera2RecordActivityMembersInjector = Camera2RecordActivity_MembersInjector.create((MembersInjector) MembersInjectors.noOp(), provideICamera2RecordPresenterProvider);
  
  }

  /**
   * Injecting the same activity twice sets the field again, but with the same scoped presenter,
   * because the provider returns its cached instance.
   */
  @Override
  public void inject(CompanyListActivity companyListActivity) {  
    companyListActivityMembersInjector.injectMembers(companyListActivity);
  }

  @Override
  public void inject(CompanyListFragment companyListFragment) {  
    companyListFragmentMembersInjector.injectMembers(companyListFragment);
  }

  @Override
  public void inject(ApiSettingActivity apiSettingActivity) {  
    apiSettingActivityMembersInjector.injectMembers(apiSettingActivity);
  }

  /**
   * TakePhotoActivity has nothing to inject, so this call leaves the activity untouched. It exists
   * only so the screen can use the same inject call as the others.
   */
  @Override
  public void inject(TakePhotoActivity takePhotoActivity) {  
    MembersInjectors.noOp().injectMembers(takePhotoActivity);
  }

  @Override
  public void inject(WebViewActivity webViewActivity) {  
    webViewActivityMembersInjector.injectMembers(webViewActivity);
  }

  @Override
  public void inject(DialogActivity activity) {  
    dialogActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(RichTextEditorActivity activity) {  
    richTextEditorActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(Camera2RecordActivity activity) {  
    camera2RecordActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(Camera2PicListPreviewActivity activity) {  
    // As with TakePhotoActivity, nothing is injected here and the activity is left as it was.
    MembersInjectors.noOp().injectMembers(activity);
  }

  /**
   * The three modules are optional, while applicationComponent is mandatory. Setters may be called
   * in any order before build, and a repeated call simply replaces the earlier value.
   */
  public static final class Builder {
    private OtherModule otherModule;

    private ViewDataModule viewDataModule;

    private KnowledgeModule knowledgeModule;

    private ApplicationComponent applicationComponent;

    private Builder() {  
    }

    /**
     * Example: builder().applicationComponent(app).build() creates a default OtherModule,
     * ViewDataModule and KnowledgeModule, then returns a new component. Leaving out
     * applicationComponent makes this method throw IllegalStateException instead. Each call
     * returns a separate component with its own set of scoped instances.
     */
    public OtherComponent build() {  
      if (otherModule == null) {
        this.otherModule = new OtherModule();
      }
      if (viewDataModule == null) {
        this.viewDataModule = new ViewDataModule();
      }
      if (knowledgeModule == null) {
        this.knowledgeModule = new KnowledgeModule();
      }
      if (applicationComponent == null) {
        throw new IllegalStateException("applicationComponent must be set");
      }
      return new DaggerOtherComponent(this);
    }

    /**
     * A null module is rejected at once with a NullPointerException naming the argument, so a null
     * can never reach build and be silently swapped for a default.
     */
    public Builder otherModule(OtherModule otherModule) {  
      if (otherModule == null) {
        throw new NullPointerException("otherModule");
      }
      this.otherModule = otherModule;
      return this;
    }

    public Builder viewDataModule(ViewDataModule viewDataModule) {  
      if (viewDataModule == null) {
        throw new NullPointerException("viewDataModule");
      }
      this.viewDataModule = viewDataModule;
      return this;
    }

    public Builder knowledgeModule(KnowledgeModule knowledgeModule) {  
      if (knowledgeModule == null) {
        throw new NullPointerException("knowledgeModule");
      }
      this.knowledgeModule = knowledgeModule;
      return this;
    }

    /**
     * Null is refused here as well; the only way to reach build without this value is never to
     * call this setter, which build then reports.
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
