/*
 * Builds the object graph for the login screens and injects presenters into LoginActivity,
 * WelcomeActivity, RouterActivity and PrivateDeploySettingActivity. Repositories and data sources
 * are fetched from the ApplicationComponent on every request. The view data objects, the
 * presenters and the activity are wrapped in ScopedProvider, so each component instance creates
 * them once and then returns the same object. initialize must wire the providers in dependency
 * order, because providers created later read the fields set earlier. A component is obtained only
 * through builder(), which requires an ActivityModule and an ApplicationComponent.
 */
package com.lorbedor.presentation.ui.login.component;

import android.app.Activity;

import com.lorbedor.data.cache.source.app.IAppDataSource;
import com.lorbedor.data.cache.source.company.ICompanyDataSource;
import com.lorbedor.data.cache.source.knowledge.IDownloadUploadDataSource;
import com.lorbedor.data.cache.source.user.IUserDataSource;
import com.lorbedor.data.model.global.GlobalEntity;
import com.lorbedor.data.repository.apk.IAPKRepository;
import com.lorbedor.data.repository.company.ICompanyRepository;
import com.lorbedor.data.repository.knowledge.IKnowledgeRepository;
import com.lorbedor.data.repository.oauth.IOauthRepository;
import com.lorbedor.data.repository.user.IUserRepository;
import com.lorbedor.domain.common.di.module.ViewDataModule;
import com.lorbedor.domain.common.di.module.ViewDataModule_ProvideCompanyRViewDataFactory;
import com.lorbedor.domain.common.di.module.ViewDataModule_ProvideKnowledgeViewDataFactory;
import com.lorbedor.domain.common.di.module.ViewDataModule_ProvideLoginViewDataFactory;
import com.lorbedor.domain.common.di.module.ViewDataModule_ProvideOauthViewDataFactory;
import com.lorbedor.domain.common.di.module.ViewDataModule_ProviderAPKViewDataFactory;
import com.lorbedor.domain.viewdata.apk.APKViewData;
import com.lorbedor.domain.viewdata.company.CompanyViewData;
import com.lorbedor.domain.viewdata.knowledge.KnowledgeViewData;
import com.lorbedor.domain.viewdata.login.CurUserViewData;
import com.lorbedor.domain.viewdata.login.OauthViewData;
import com.lorbedor.presentation.common.di.componet.ApplicationComponent;
import com.lorbedor.presentation.common.di.module.ActivityModule;
import com.lorbedor.presentation.common.di.module.ActivityModule_ActivityFactory;
import com.lorbedor.presentation.ui.login.LoginActivity;
import com.lorbedor.presentation.ui.login.LoginActivity_MembersInjector;
import com.lorbedor.presentation.ui.login.PrivateDeploySettingActivity;
import com.lorbedor.presentation.ui.login.PrivateDeploySettingActivity_MembersInjector;
import com.lorbedor.presentation.ui.login.RouterActivity;
import com.lorbedor.presentation.ui.login.RouterActivity_MembersInjector;
import com.lorbedor.presentation.ui.login.WelcomeActivity;
import com.lorbedor.presentation.ui.login.WelcomeActivity_MembersInjector;
import com.lorbedor.presentation.ui.login.module.LoginModule;
import com.lorbedor.presentation.ui.login.module.LoginModule_ProvideIPrivateDeploySettingPresenterFactory;
import com.lorbedor.presentation.ui.login.module.LoginModule_ProvideLoginPresenterFactory;
import com.lorbedor.presentation.ui.login.module.LoginModule_ProvideRouterPresenterFactory;
import com.lorbedor.presentation.ui.login.module.LoginModule_ProvideWelcomePresenterFactory;
import com.lorbedor.presentation.ui.login.presenter.ILoginPresenter;
import com.lorbedor.presentation.ui.login.presenter.IPrivateDeploySettingPresenter;
import com.lorbedor.presentation.ui.login.presenter.IRouterPresenter;
import com.lorbedor.presentation.ui.login.presenter.IWelcomePresenter;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.ScopedProvider;

import javax.inject.Provider;

@SuppressWarnings("unchecked")
public final class DaggerLoginComponent implements LoginComponent {
  /**
   * Scoped, so activity() returns the same Activity from the ActivityModule on each call.
   */
  private Provider<Activity> activityProvider;

  /**
   * This and the other repository and data source providers are unscoped bridges to
   * ApplicationComponent methods that ask again on each get. They feed the scoped view data
   * providers.
   */
  private Provider<IUserRepository> useRepositoryProvider;

  private Provider<IUserDataSource> userDataSourceProvider;

  /**
   * Shared by the login, welcome and private deploy setting presenters, so all three see the same
   * CurUserViewData instance within one component.
   */
  private Provider<CurUserViewData> provideLoginViewDataProvider;

  private Provider<IOauthRepository> oauthRepositoryProvider;

  private Provider<OauthViewData> provideOauthViewDataProvider;

  private Provider<ILoginPresenter> provideLoginPresenterProvider;

  /**
   * Each members injector pairs one scoped presenter provider with one activity type served by an
   * inject method.
   */
  private MembersInjector<LoginActivity> loginActivityMembersInjector;

  private Provider<IWelcomePresenter> provideWelcomePresenterProvider;

  private MembersInjector<WelcomeActivity> welcomeActivityMembersInjector;

  private Provider<IKnowledgeRepository> knowledgeRepositoryProvider;

  private Provider<GlobalEntity> globalEntityProvider;

  private Provider<IDownloadUploadDataSource> downloadUploadDataSourceProvider;

  private Provider<KnowledgeViewData> provideKnowledgeViewDataProvider;

  private Provider<IAPKRepository> apkRepositoryProvider;

  private Provider<IAppDataSource> previewAppDataSourceProvider;

  private Provider<APKViewData> providerAPKViewDataProvider;

  private Provider<ICompanyDataSource> companyDataSourceProvider;

  private Provider<ICompanyRepository> companyRepositoryProvider;

  private Provider<CompanyViewData> provideCompanyRViewDataProvider;

  private Provider<IRouterPresenter> provideRouterPresenterProvider;

  private MembersInjector<RouterActivity> routerActivityMembersInjector;

  private Provider<IPrivateDeploySettingPresenter> provideIPrivateDeploySettingPresenterProvider;

  private MembersInjector<PrivateDeploySettingActivity> privateDeploySettingActivityMembersInjector;

  /**
   * Private, so instances come only from Builder.build, which has already checked or defaulted
   * every module.
   */
  private DaggerLoginComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  /**
   * The only way to create this component.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters: each create call receives the provider fields as they are at that moment, so
   * moving a line above the providers it uses would hand it null.
   */
  private void initialize(final Builder builder) {
    // ScopedProvider caches the first result, so repeated activity() calls return one Activity.
    this.activityProvider = ScopedProvider.create(ActivityModule_ActivityFactory.create(builder.activityModule));
    this.useRepositoryProvider = new Factory<IUserRepository>() {
      // The application component is read from the builder once and kept inside the anonymous
      // factory.
      private final ApplicationComponent applicationComponent = builder.applicationComponent;

      @Override
      public IUserRepository get() {
        IUserRepository provided = applicationComponent.useRepository();
        // A null from the application graph fails here, at the point of lookup, rather than later
        // in a consumer.
        if (provided == null) {
          throw new NullPointerException("Cannot return null from a non-@Nullable component method");
        }
        return provided;
      }
    };
    this.userDataSourceProvider = new Factory<IUserDataSource>() {
      private final ApplicationComponent applicationComponent = builder.applicationComponent;

      @Override
      public IUserDataSource get() {
        IUserDataSource provided = applicationComponent.userDataSource();
        if (provided == null) {
          throw new NullPointerException("Cannot return null from a non-@Nullable component method");
        }
        return provided;
      }
    };
    // CurUserViewData is built from the user repository and the user data source and then cached
    // for the life of this component.
    this.provideLoginViewDataProvider = ScopedProvider.create(ViewDataModule_ProvideLoginViewDataFactory.create(builder.viewDataModule, useRepositoryProvider, userDataSourceProvider));
    this.oauthRepositoryProvider = new Factory<IOauthRepository>() {
      private final ApplicationComponent applicationComponent = builder.applicationComponent;

      @Override
      public IOauthRepository get() {
        IOauthRepository provided = applicationComponent.oauthRepository();
        if (provided == null) {
          throw new NullPointerException("Cannot return null from a non-@Nullable component method");
        }
        return provided;
      }
    };
    this.provideOauthViewDataProvider = ScopedProvider.create(ViewDataModule_ProvideOauthViewDataFactory.create(builder.viewDataModule, oauthRepositoryProvider));
    // The login presenter needs both CurUserViewData and OauthViewData, so both providers must
    // already exist.
    this.provideLoginPresenterProvider = ScopedProvider.create(LoginModule_ProvideLoginPresenterFactory.create(builder.loginModule, provideLoginViewDataProvider, provideOauthViewDataProvider));
    // Passing the no-op injector means this component injects no members declared in
    // LoginActivity's superclasses.
    this.loginActivityMembersInjector = LoginActivity_MembersInjector.create(MembersInjectors.noOp(), provideLoginPresenterProvider);
    // The welcome presenter reuses the cached CurUserViewData that the login presenter also
    // receives.
    this.provideWelcomePresenterProvider = ScopedProvider.create(LoginModule_ProvideWelcomePresenterFactory.create(builder.loginModule, provideLoginViewDataProvider));
    this.welcomeActivityMembersInjector = WelcomeActivity_MembersInjector.create(MembersInjectors.noOp(), provideWelcomePresenterProvider);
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
    // KnowledgeViewData combines three application-level sources: the knowledge repository, the
    // GlobalEntity and the download and upload data source.
    this.provideKnowledgeViewDataProvider = ScopedProvider.create(ViewDataModule_ProvideKnowledgeViewDataFactory.create(builder.viewDataModule, knowledgeRepositoryProvider, globalEntityProvider, downloadUploadDataSourceProvider));
    this.apkRepositoryProvider = new Factory<IAPKRepository>() {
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
    this.previewAppDataSourceProvider = new Factory<IAppDataSource>() {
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
    // APKViewData is built from the APK repository and the preview app data source.
    this.providerAPKViewDataProvider = ScopedProvider.create(ViewDataModule_ProviderAPKViewDataFactory.create(builder.viewDataModule, apkRepositoryProvider, previewAppDataSourceProvider));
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
    // CompanyViewData takes the company data source first and the repository second, the argument
    // order the factory's create expects.
    this.provideCompanyRViewDataProvider = ScopedProvider.create(ViewDataModule_ProvideCompanyRViewDataFactory.create(builder.viewDataModule, companyDataSourceProvider, companyRepositoryProvider));
    // The router presenter is the only one fed by the knowledge, APK and company view data. All
    // three are scoped, so repeated injections reuse them.
    this.provideRouterPresenterProvider = ScopedProvider.create(LoginModule_ProvideRouterPresenterFactory.create(builder.loginModule, provideKnowledgeViewDataProvider, providerAPKViewDataProvider, provideCompanyRViewDataProvider));
    this.routerActivityMembersInjector = RouterActivity_MembersInjector.create(MembersInjectors.noOp(), provideRouterPresenterProvider);
    // The private deploy setting presenter also gets the shared CurUserViewData.
    this.provideIPrivateDeploySettingPresenterProvider = ScopedProvider.create(LoginModule_ProvideIPrivateDeploySettingPresenterFactory.create(builder.loginModule, provideLoginViewDataProvider));
    this.privateDeploySettingActivityMembersInjector = PrivateDeploySettingActivity_MembersInjector.create(MembersInjectors.noOp(), provideIPrivateDeploySettingPresenterProvider);
  }

  @Override
  public Activity activity() {
    // Returns the cached Activity, not a new one.
    return activityProvider.get();
  }

  @Override
  public void inject(LoginActivity loginActivity) {
    // Each inject call hands over the scoped presenter, so two LoginActivity instances injected by
    // one component get the same presenter instance.
    loginActivityMembersInjector.injectMembers(loginActivity);
  }

  @Override
  public void inject(WelcomeActivity welcomeActivity) {
    welcomeActivityMembersInjector.injectMembers(welcomeActivity);
  }

  @Override
  public void inject(RouterActivity routerActivity) {
    routerActivityMembersInjector.injectMembers(routerActivity);
  }

  @Override
  public void inject(PrivateDeploySettingActivity privateDeploySettingActivity) {
    privateDeploySettingActivityMembersInjector.injectMembers(privateDeploySettingActivity);
  }

  /**
   * Collects the modules and the parent ApplicationComponent. Each setter rejects null at once,
   * and build validates or fills in the rest.
   */
  public static final class Builder {
    private ActivityModule activityModule;

    private LoginModule loginModule;

    private ViewDataModule viewDataModule;

    private ApplicationComponent applicationComponent;

    private Builder() {
    }

    public LoginComponent build() {
      // ActivityModule and ApplicationComponent have no defaults and must be set. activityModule
      // is checked first, so when both are missing the error names it.
      if (activityModule == null) {
        throw new IllegalStateException("activityModule must be set");
      }
      // LoginModule and ViewDataModule fall back to new instances made with their no-argument
      // constructors when they are not set.
      if (loginModule == null) {
        this.loginModule = new LoginModule();
      }
      if (viewDataModule == null) {
        this.viewDataModule = new ViewDataModule();
      }
      if (applicationComponent == null) {
        throw new IllegalStateException("applicationComponent must be set");
      }
      return new DaggerLoginComponent(this);
    }

    public Builder activityModule(ActivityModule activityModule) {
      // Null is refused here with the argument name as the message, so a missing module shows up
      // at the call site rather than in build.
      if (activityModule == null) {
        throw new NullPointerException("activityModule");
      }
      this.activityModule = activityModule;
      return this;
    }

    public Builder loginModule(LoginModule loginModule) {
      if (loginModule == null) {
        throw new NullPointerException("loginModule");
      }
      this.loginModule = loginModule;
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
     * The application component supplies every repository and data source, which are fetched from
     * it on each get rather than at build time.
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
