/*
 * Wires the single-sign-on screen's object graph. Data sources and repositories come from a parent
 * ApplicationComponent and feed ViewDataModule, which builds the company and application view
 * data. SSOModule takes both view data objects to build the account presenter, and that presenter
 * is injected into FirstActivity. Every provider is created once in initialize, in dependency
 * order, from the modules and parent component held by the Builder. The three module-backed
 * providers are wrapped in ScopedProvider, so one component instance builds each view data object
 * and the presenter once and then reuses it.
 */
package com.lorbedor.sso.component;

import com.lorbedor.data.cache.source.app.IApplicationDataSource;
import com.lorbedor.data.cache.source.company.ICompanyDataSource;
import com.lorbedor.data.repository.app.IApplicationRepository;
import com.lorbedor.data.repository.company.ICompanyRepository;
import com.lorbedor.domain.common.di.module.ViewDataModule;
import com.lorbedor.domain.common.di.module.ViewDataModule_ProvideApplicationViewDataFactory;
import com.lorbedor.domain.common.di.module.ViewDataModule_ProvideCompanyRViewDataFactory;
import com.lorbedor.domain.viewdata.app.ApplicationViewData;
import com.lorbedor.domain.viewdata.company.CompanyViewData;
import com.lorbedor.presentation.common.di.componet.ApplicationComponent;
import com.lorbedor.sso.FirstActivity;
import com.lorbedor.sso.FirstActivity_MembersInjector;
import com.lorbedor.sso.module.SSOModule;
import com.lorbedor.sso.module.SSOModule_ProvideSSOAccountPresenterFactory;
import com.lorbedor.sso.presenter.ISSOAccountPresenter;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.ScopedProvider;

import javax.inject.Provider;

public final class DaggerSSOComponent implements SSOComponent {
  private Provider<IApplicationDataSource> applicationDataSourceProvider;

  private Provider<IApplicationRepository> applicationRepositoryProvider;

  private MembersInjector<FirstActivity> firstActivityMembersInjector;

  private Provider<ApplicationViewData> provideApplicationViewDataProvider;

  private Provider<CompanyViewData> provideCompanyRViewDataProvider;

  /**
   * Scoped, so every FirstActivity injected through the same component instance receives the same
   * presenter object.
   */
  private Provider<ISSOAccountPresenter> provideSSOAccountPresenterProvider;

  private Provider<ICompanyDataSource> companyDataSourceProvider;

  private Provider<ICompanyRepository> companyRepositoryProvider;

  /**
   * Only reached through Builder.build, which has already checked applicationComponent and filled
   * in any missing modules.
   */
  private DaggerSSOComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters: each factory captures the current value of the provider fields it is given, so
   * a provider must be assigned before any factory that takes it as an argument. Building the
   * presenter provider first would hand it null references.
   */
  private void initialize(final Builder builder) {

    // Each get() asks the parent component again on every call, with no caching. A null answer
    // becomes a NullPointerException, so a missing binding fails at the point of use.
    this.companyDataSourceProvider =
        new Factory<ICompanyDataSource>() {
          // The reference is copied out of the builder when the factory is created, so later
          // changes to the builder do not reach this provider.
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

    this.companyRepositoryProvider =
        new Factory<ICompanyRepository>() {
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

    // Company view data is built from the company data source and repository providers. The first
    // get() builds it and later calls return the same object.
    this.provideCompanyRViewDataProvider =
        ScopedProvider.create(
            ViewDataModule_ProvideCompanyRViewDataFactory.create(
                builder.viewDataModule, companyDataSourceProvider, companyRepositoryProvider));
    this.applicationDataSourceProvider =
        new Factory<IApplicationDataSource>() {
          private final ApplicationComponent applicationComponent = builder.applicationComponent;

          @Override
          public IApplicationDataSource get() {
            IApplicationDataSource provided = applicationComponent.applicationDataSource();
            if (provided == null) {
              throw new NullPointerException(
                  "Cannot return null from a non-@Nullable component method");
            }
            return provided;
          }
        };

    this.applicationRepositoryProvider =
        new Factory<IApplicationRepository>() {
          private final ApplicationComponent applicationComponent = builder.applicationComponent;

          @Override
          public IApplicationRepository get() {
            IApplicationRepository provided = applicationComponent.applicationRepository();
            if (provided == null) {
              throw new NullPointerException(
                  "Cannot return null from a non-@Nullable component method");
            }
            return provided;
          }
        };

    // Same pattern for application view data, built from the application data source and
    // repository providers.
    this.provideApplicationViewDataProvider =
        ScopedProvider.create(
            ViewDataModule_ProvideApplicationViewDataFactory.create(
                builder.viewDataModule,
                applicationDataSourceProvider,
                applicationRepositoryProvider));

    // The presenter factory pulls both view data objects through their scoped providers, so it
    // receives the cached instances.
    this.provideSSOAccountPresenterProvider =
        ScopedProvider.create(SSOModule_ProvideSSOAccountPresenterFactory.create(
                builder.sSOModule,
                provideCompanyRViewDataProvider,
                provideApplicationViewDataProvider));

    // The no-op injector covers supertype members, so FirstActivity's own injector gets only the
    // presenter provider.
    this.firstActivityMembersInjector =
        FirstActivity_MembersInjector.create(
            MembersInjectors.noOp(), provideSSOAccountPresenterProvider);
  }

  /**
   *
   * @param ssoAccountActivity 注入的目标对象
   */
  @Override
  public void inject(FirstActivity ssoAccountActivity) {
    // May be called for several FirstActivity instances. Each one gets the same presenter because
    // its provider is scoped.
    firstActivityMembersInjector.injectMembers(ssoAccountActivity);
  }

  public static final class Builder {
    private ViewDataModule viewDataModule;

    private SSOModule sSOModule;

    private ApplicationComponent applicationComponent;

    private Builder() {}

    /**
     * Missing modules are replaced with defaults. The parent component has no default, so leaving
     * it out fails here with IllegalStateException rather than later inside a factory.
     */
    public SSOComponent build() {
      if (viewDataModule == null) {
        this.viewDataModule = new ViewDataModule();
      }
      if (sSOModule == null) {
        this.sSOModule = new SSOModule();
      }
      if (applicationComponent == null) {
        throw new IllegalStateException("applicationComponent must be set");
      }
      return new DaggerSSOComponent(this);
    }

    /**
     * Setters reject null outright; to use the default module, skip the call instead.
     */
    public Builder viewDataModule(ViewDataModule viewDataModule) {
      if (viewDataModule == null) {
        throw new NullPointerException("viewDataModule");
      }
      this.viewDataModule = viewDataModule;
      return this;
    }

    public Builder sSOModule(SSOModule sSOModule) {
      if (sSOModule == null) {
        throw new NullPointerException("sSOModule");
      }
      this.sSOModule = sSOModule;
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
