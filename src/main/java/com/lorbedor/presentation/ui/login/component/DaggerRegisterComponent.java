/*
 * Builds the object graph for four fragments and two activities, each of which receives its
 * presenter through one of the inject methods. Repositories and data sources are fetched from the
 * required ApplicationComponent. View data objects are built from them through ViewDataModule, and
 * presenters are built from the view data through RegisterModule. Every view data and presenter
 * provider is wrapped in ScopedProvider, so one component instance hands out a single instance of
 * each, and screens injected from the same component share the same RegisterViewData,
 * PassportViewData and CurUserViewData. Create it with builder(), set applicationComponent, then
 * call build().
 */
package com.lorbedor.presentation.ui.login.component;

import com.lorbedor.data.cache.source.register.IRegisterDataSource;
import com.lorbedor.data.cache.source.user.IUserDataSource;
import com.lorbedor.data.repository.oauth.IOauthRepository;
import com.lorbedor.data.repository.passport.IPassportRepository;
import com.lorbedor.data.repository.register.IRegisterRepository;
import com.lorbedor.data.repository.user.IUserRepository;
import com.lorbedor.domain.common.di.module.ViewDataModule;
import com.lorbedor.domain.common.di.module.ViewDataModule_ProvideLoginViewDataFactory;
import com.lorbedor.domain.common.di.module.ViewDataModule_ProvideOauthViewDataFactory;
import com.lorbedor.domain.common.di.module.ViewDataModule_ProvidePassportViewDataFactory;
import com.lorbedor.domain.common.di.module.ViewDataModule_ProvideRegisterViewDataFactory;
import com.lorbedor.domain.viewdata.login.CurUserViewData;
import com.lorbedor.domain.viewdata.login.OauthViewData;
import com.lorbedor.domain.viewdata.login.RegisterViewData;
import com.lorbedor.domain.viewdata.passport.PassportViewData;
import com.lorbedor.presentation.common.di.componet.ApplicationComponent;
import com.lorbedor.presentation.ui.login.GuideToContactActivity;
import com.lorbedor.presentation.ui.login.GuideToContactActivity_MembersInjector;
import com.lorbedor.presentation.ui.login.GuideToSelectUserKindActivity;
import com.lorbedor.presentation.ui.login.GuideToSelectUserKindActivity_MembersInjector;
import com.lorbedor.presentation.ui.login.RegisterAccountFragment;
import com.lorbedor.presentation.ui.login.RegisterAccountFragment_MembersInjector;
import com.lorbedor.presentation.ui.login.RegisterIdentifyCodeFragment;
import com.lorbedor.presentation.ui.login.RegisterIdentifyCodeFragment_MembersInjector;
import com.lorbedor.presentation.ui.login.RegisterSetPasswordFragment;
import com.lorbedor.presentation.ui.login.RegisterSetPasswordFragment_MembersInjector;
import com.lorbedor.presentation.ui.login.fragment.CountrySelectFragment;
import com.lorbedor.presentation.ui.login.fragment.CountrySelectFragment_MembersInjector;
import com.lorbedor.presentation.ui.login.module.RegisterModule;
import com.lorbedor.presentation.ui.login.module.RegisterModule_ProvideCountrySelectPresenterFactory;
import com.lorbedor.presentation.ui.login.module.RegisterModule_ProvideGuideToContactPresenterFactory;
import com.lorbedor.presentation.ui.login.module.RegisterModule_ProvideGuideToSelectUserKindPresenterFactory;
import com.lorbedor.presentation.ui.login.module.RegisterModule_ProvideRegisterAccountPresenterFactory;
import com.lorbedor.presentation.ui.login.module.RegisterModule_ProvideRegisterIdentifyCodePresenterFactory;
import com.lorbedor.presentation.ui.login.module.RegisterModule_ProvideRegisterSetPasswordPresenterFactory;
import com.lorbedor.presentation.ui.login.presenter.ICountrySelectPresenter;
import com.lorbedor.presentation.ui.login.presenter.IGuideToContactPresenter;
import com.lorbedor.presentation.ui.login.presenter.IGuideToSelectUserKindPresenter;
import com.lorbedor.presentation.ui.login.presenter.IRegisterAccountPresenter;
import com.lorbedor.presentation.ui.login.presenter.IRegisterIdentifyCodePresenter;
import com.lorbedor.presentation.ui.login.presenter.IRegisterSetPasswordPresenter;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.ScopedProvider;

import javax.inject.Provider;

/**
 * The fields are assigned once in initialize and only read afterwards. Together they form a chain
 * in which each provider is built from providers assigned before it.
 */
public final class DaggerRegisterComponent implements RegisterComponent {
  /**
   * Unscoped: every get() asks applicationComponent again and passes on whatever it returns.
   */
  private Provider<IRegisterDataSource> registerDataSourceProvider;

  private Provider<IRegisterRepository> registerRepositoryProvider;

  /**
   * Scoped: the first get() builds the RegisterViewData, and later calls return that same object
   * for the life of this component. It feeds four presenter providers: account, identify code, set
   * password and country select.
   */
  private Provider<RegisterViewData> provideRegisterViewDataProvider;

  private Provider<IPassportRepository> passportRepositoryProvider;

  /**
   * A single cached PassportViewData is shared by the account, identify code and
   * guide-to-select-user-kind presenters.
   */
  private Provider<PassportViewData> providePassportViewDataProvider;

  private Provider<IRegisterAccountPresenter> provideRegisterAccountPresenterProvider;

  private MembersInjector<RegisterAccountFragment> registerAccountFragmentMembersInjector;

  private Provider<IRegisterIdentifyCodePresenter> provideRegisterIdentifyCodePresenterProvider;

  private MembersInjector<RegisterIdentifyCodeFragment> registerIdentifyCodeFragmentMembersInjector;

  private Provider<IUserRepository> useRepositoryProvider;

  private Provider<IUserDataSource> userDataSourceProvider;

  /**
   * A single cached CurUserViewData is shared by the set password and guide-to-select-user-kind
   * presenters.
   */
  private Provider<CurUserViewData> provideLoginViewDataProvider;

  private Provider<IOauthRepository> oauthRepositoryProvider;

  private Provider<OauthViewData> provideOauthViewDataProvider;

  private Provider<IRegisterSetPasswordPresenter> provideRegisterSetPasswordPresenterProvider;

  private MembersInjector<RegisterSetPasswordFragment>
      registerSetPasswordFragmentMembersInjector;

  private Provider<ICountrySelectPresenter> provideCountrySelectPresenterProvider;

  private MembersInjector<CountrySelectFragment> countrySelectFragmentMembersInjector;

  private Provider<IGuideToContactPresenter> provideGuideToContactPresenterProvider;

  private MembersInjector<GuideToContactActivity> guideToContactActivityMembersInjector;

  private Provider<IGuideToSelectUserKindPresenter>
      provideGuideToSelectUserKindPresenterProvider;

  private MembersInjector<GuideToSelectUserKindActivity>
      guideToSelectUserKindActivityMembersInjector;

  /**
   * Only reached through Builder.build(), which has already defaulted the modules and checked
   * applicationComponent. The assert takes effect only when assertions are enabled.
   */
  private DaggerRegisterComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Assignment order matters. Each factory is created with the provider fields it depends on and
   * reads their values at that moment, so a provider used as input must be assigned above its
   * consumer. For example, moving provideRegisterViewDataProvider below the account presenter
   * provider would hand a null provider to that presenter's factory.
   */
  private void initialize(final Builder builder) {

    this.registerDataSourceProvider =
        new Factory<IRegisterDataSource>() {
          // Captured once when this factory is created, so it keeps using the component the
          // builder held when the graph was built, even if the builder is changed later.
          private final ApplicationComponent applicationComponent =
              builder.applicationComponent;

          @Override
          public IRegisterDataSource get() {
            IRegisterDataSource provided = applicationComponent.registerDataSource();
            // A null from the application component fails here, at injection time, instead of
            // ending up as a null dependency inside a view data object.
            if (provided == null) {
              throw new NullPointerException(
                  "Cannot return null from a non-@Nullable component method");
            }
            return provided;
          }
        };

    this.registerRepositoryProvider =
        new Factory<IRegisterRepository>() {
          private final ApplicationComponent applicationComponent =
              builder.applicationComponent;

          @Override
          public IRegisterRepository get() {
            IRegisterRepository provided = applicationComponent.registerRepository();
            if (provided == null) {
              throw new NullPointerException(
                  "Cannot return null from a non-@Nullable component method");
            }
            return provided;
          }
        };

    // ScopedProvider caches the result, so the inner factory, and through it registerDataSource()
    // and registerRepository(), is asked only on the first get(). Every later get() returns the
    // cached RegisterViewData.
    this.provideRegisterViewDataProvider =
        ScopedProvider.create(
            ViewDataModule_ProvideRegisterViewDataFactory.create(
                builder.viewDataModule,
                registerDataSourceProvider,
                registerRepositoryProvider));

    this.passportRepositoryProvider =
        new Factory<IPassportRepository>() {
          private final ApplicationComponent applicationComponent =
              builder.applicationComponent;

          @Override
          public IPassportRepository get() {
            IPassportRepository provided = applicationComponent.passportRepository();
            if (provided == null) {
              throw new NullPointerException(
                  "Cannot return null from a non-@Nullable component method");
            }
            return provided;
          }
        };

    this.providePassportViewDataProvider =
        ScopedProvider.create(
            ViewDataModule_ProvidePassportViewDataFactory.create(
                builder.viewDataModule, passportRepositoryProvider));

    // The presenter gets the same RegisterViewData and PassportViewData instances that the other
    // presenters in this component receive.
    this.provideRegisterAccountPresenterProvider =
        ScopedProvider.create(
            RegisterModule_ProvideRegisterAccountPresenterFactory.create(
                builder.registerModule,
                provideRegisterViewDataProvider,
                providePassportViewDataProvider));

    // noOp() serves as the injector for the fragment's supertype, so nothing declared above
    // RegisterAccountFragment is injected. The fragment's own dependency comes from the scoped
    // presenter provider, so repeated injections get the same presenter.
    this.registerAccountFragmentMembersInjector =
        RegisterAccountFragment_MembersInjector.create(
            MembersInjectors.noOp(),
            provideRegisterAccountPresenterProvider);

    this.provideRegisterIdentifyCodePresenterProvider =
        ScopedProvider.create(
            RegisterModule_ProvideRegisterIdentifyCodePresenterFactory.create(
                builder.registerModule,
                provideRegisterViewDataProvider,
                providePassportViewDataProvider));

    this.registerIdentifyCodeFragmentMembersInjector =
        RegisterIdentifyCodeFragment_MembersInjector.create(
            MembersInjectors.noOp(),
            provideRegisterIdentifyCodePresenterProvider);

    this.useRepositoryProvider =
        new Factory<IUserRepository>() {
          private final ApplicationComponent applicationComponent =
              builder.applicationComponent;

          @Override
          public IUserRepository get() {
            IUserRepository provided = applicationComponent.useRepository();
            if (provided == null) {
              throw new NullPointerException(
                  "Cannot return null from a non-@Nullable component method");
            }
            return provided;
          }
        };

    this.userDataSourceProvider =
        new Factory<IUserDataSource>() {
          private final ApplicationComponent applicationComponent =
              builder.applicationComponent;

          @Override
          public IUserDataSource get() {
            IUserDataSource provided = applicationComponent.userDataSource();
            if (provided == null) {
              throw new NullPointerException(
                  "Cannot return null from a non-@Nullable component method");
            }
            return provided;
          }
        };

    // Both inputs are unscoped, but because this provider is scoped, useRepository() and
    // userDataSource() are each called only once per component.
    this.provideLoginViewDataProvider =
        ScopedProvider.create(
            ViewDataModule_ProvideLoginViewDataFactory.create(
                builder.viewDataModule, useRepositoryProvider, userDataSourceProvider));

    this.oauthRepositoryProvider =
        new Factory<IOauthRepository>() {
          private final ApplicationComponent applicationComponent =
              builder.applicationComponent;

          @Override
          public IOauthRepository get() {
            IOauthRepository provided = applicationComponent.oauthRepository();
            if (provided == null) {
              throw new NullPointerException(
                  "Cannot return null from a non-@Nullable component method");
            }
            return provided;
          }
        };

    // OauthViewData is consumed only by the set password presenter below.
    this.provideOauthViewDataProvider =
        ScopedProvider.create(
            ViewDataModule_ProvideOauthViewDataFactory.create(
                builder.viewDataModule, oauthRepositoryProvider));

    // This is the only presenter built from three view data objects; it combines the shared
    // register and login view data with the OAuth one.
    this.provideRegisterSetPasswordPresenterProvider =
        ScopedProvider.create(
            RegisterModule_ProvideRegisterSetPasswordPresenterFactory.create(
                builder.registerModule,
                provideRegisterViewDataProvider,
                provideLoginViewDataProvider,
                provideOauthViewDataProvider));

    this.registerSetPasswordFragmentMembersInjector =
        RegisterSetPasswordFragment_MembersInjector.create(
            MembersInjectors.noOp(),
            provideRegisterSetPasswordPresenterProvider);

    this.provideCountrySelectPresenterProvider =
        ScopedProvider.create(
            RegisterModule_ProvideCountrySelectPresenterFactory.create(
                builder.registerModule, provideRegisterViewDataProvider));

    this.countrySelectFragmentMembersInjector =
        CountrySelectFragment_MembersInjector.create(
            MembersInjectors.noOp(),
            provideCountrySelectPresenterProvider);

    // This presenter needs nothing beyond the module itself, so no view data provider is passed.
    this.provideGuideToContactPresenterProvider =
        ScopedProvider.create(
            RegisterModule_ProvideGuideToContactPresenterFactory.create(
                builder.registerModule));

    this.guideToContactActivityMembersInjector =
        GuideToContactActivity_MembersInjector.create(
            MembersInjectors.noOp(),
            provideGuideToContactPresenterProvider);

    // It reuses the cached PassportViewData and CurUserViewData, so state held there is shared
    // with the account, identify code and set password screens.
    this.provideGuideToSelectUserKindPresenterProvider =
        ScopedProvider.create(
            RegisterModule_ProvideGuideToSelectUserKindPresenterFactory.create(
                builder.registerModule,
                providePassportViewDataProvider,
                provideLoginViewDataProvider));

    this.guideToSelectUserKindActivityMembersInjector =
        GuideToSelectUserKindActivity_MembersInjector.create(
            MembersInjectors.noOp(),
            provideGuideToSelectUserKindPresenterProvider);
  }

  /**
   * Each inject method only delegates to its matching injector. Because the presenter providers
   * are scoped, injecting two screens of the same type from one component gives both the same
   * presenter.
   */
  @Override
  public void inject(RegisterAccountFragment registerAccountFragment) {
    registerAccountFragmentMembersInjector.injectMembers(registerAccountFragment);
  }

  @Override
  public void inject(RegisterIdentifyCodeFragment registerIdentifyCodeFragment) {
    registerIdentifyCodeFragmentMembersInjector.injectMembers(registerIdentifyCodeFragment);
  }

  @Override
  public void inject(RegisterSetPasswordFragment registerSetPasswordFragment) {
    registerSetPasswordFragmentMembersInjector.injectMembers(registerSetPasswordFragment);
  }

  @Override
  public void inject(CountrySelectFragment fragment) {
    countrySelectFragmentMembersInjector.injectMembers(fragment);
  }

  @Override
  public void inject(GuideToContactActivity guideToContactActivity) {
    guideToContactActivityMembersInjector.injectMembers(guideToContactActivity);
  }

  @Override
  public void inject(GuideToSelectUserKindActivity guideToSelectUserKindActivity) {
    guideToSelectUserKindActivityMembersInjector.injectMembers(guideToSelectUserKindActivity);
  }

  /**
   * Collects the two modules and the application component. Only applicationComponent is
   * mandatory, because the modules fall back to new default instances in build().
   */
  public static final class Builder {
    private RegisterModule registerModule;

    private ViewDataModule viewDataModule;

    private ApplicationComponent applicationComponent;

    private Builder() {}

    /**
     * Example: builder().applicationComponent(app).build() creates a fresh RegisterModule and
     * ViewDataModule, while builder().build() throws IllegalStateException. Calling build() again
     * on the same builder reuses its modules but produces a new component with its own cached
     * presenters and view data.
     */
    public RegisterComponent build() {
      if (registerModule == null) {
        this.registerModule = new RegisterModule();
      }
      if (viewDataModule == null) {
        this.viewDataModule = new ViewDataModule();
      }
      if (applicationComponent == null) {
        throw new IllegalStateException("applicationComponent must be set");
      }
      return new DaggerRegisterComponent(this);
    }

    /**
     * The setters reject null immediately, so a field can only be null if it was left unset, which
     * build() then resolves or rejects.
     */
    public Builder registerModule(RegisterModule registerModule) {
      if (registerModule == null) {
        throw new NullPointerException("registerModule");
      }
      this.registerModule = registerModule;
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
