/*
 * Builds the object graph that gives an AmbassadorActivity its presenter. initialize chains four
 * providers: the repository comes from the application component, AmbassadorData is made from the
 * view data module and that repository, the presenter is made from the ambassador module and that
 * data, and the activity injector sets the presenter into the activity. Builder must get an
 * application component before build. The two modules are optional and are created with their
 * no-argument constructors when absent. The data and presenter providers keep their first
 * instance, so every inject call on one component gets the same presenter.
 */
package com.lorbedor.presentation.ui.share.component;

import com.lorbedor.data.repository.share.IAmbassadorRepository;
import com.lorbedor.domain.common.di.module.ViewDataModule;
import com.lorbedor.domain.common.di.module.ViewDataModule_ProvideAmbassadorDataFactory;
import com.lorbedor.domain.viewdata.share.AmbassadorData;
import com.lorbedor.presentation.common.di.componet.ApplicationComponent;
import com.lorbedor.presentation.ui.share.AmbassadorActivity;
import com.lorbedor.presentation.ui.share.AmbassadorActivity_MembersInjector;
import com.lorbedor.presentation.ui.share.module.AmbassadorModule;
import com.lorbedor.presentation.ui.share.module.AmbassadorModule_ProvideAmbassadorPresenterFactory;
import com.lorbedor.presentation.ui.share.presenter.IAmbassadorPresenter;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.ScopedProvider;

import javax.inject.Provider;

public final class DaggerAmbassadorModuleComponent implements AmbassadorModuleComponent {
  private Provider<IAmbassadorRepository> ambassadorRepositoryProvider;

  private Provider<AmbassadorData> provideAmbassadorDataProvider;

  private Provider<IAmbassadorPresenter> provideAmbassadorPresenterProvider;

  private MembersInjector<AmbassadorActivity> ambassadorActivityMembersInjector;

  private DaggerAmbassadorModuleComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters: each create call receives the current value of the provider field assigned just
   * before it. Moving a step earlier would pass a null provider down the chain.
   */
  private void initialize(final Builder builder) {

    // This provider is not cached: each get asks the application component again and rejects a
    // null result.
    this.ambassadorRepositoryProvider =
        new Factory<IAmbassadorRepository>() {
          private final ApplicationComponent applicationComponent = builder.applicationComponent;

          @Override
          public IAmbassadorRepository get() {
            IAmbassadorRepository provided = applicationComponent.ambassadorRepository();
            if (provided == null) {
              throw new NullPointerException(
                  "Cannot return null from a non-@Nullable component method");
            }
            return provided;
          }
        };

    this.provideAmbassadorDataProvider =
        ScopedProvider.create(
            ViewDataModule_ProvideAmbassadorDataFactory.create(
                builder.viewDataModule, ambassadorRepositoryProvider));

    this.provideAmbassadorPresenterProvider =
        ScopedProvider.create(
            AmbassadorModule_ProvideAmbassadorPresenterFactory.create(
                builder.ambassadorModule, provideAmbassadorDataProvider));

    // noOp means the activity's supertypes get nothing injected, and only the cached presenter
    // provider is passed in.
    this.ambassadorActivityMembersInjector =
        AmbassadorActivity_MembersInjector.create(
            MembersInjectors.noOp(), provideAmbassadorPresenterProvider);
  }

  @Override
  public void inject(AmbassadorActivity activity) {
    ambassadorActivityMembersInjector.injectMembers(activity);
  }

  public static final class Builder {
    private AmbassadorModule ambassadorModule;

    private ViewDataModule viewDataModule;

    private ApplicationComponent applicationComponent;

    private Builder() {}

    /**
     * Example: builder().applicationComponent(app).build() uses a fresh AmbassadorModule and
     * ViewDataModule. Leaving out applicationComponent throws IllegalStateException.
     */
    public AmbassadorModuleComponent build() {
      if (ambassadorModule == null) {
        this.ambassadorModule = new AmbassadorModule();
      }
      if (viewDataModule == null) {
        this.viewDataModule = new ViewDataModule();
      }
      if (applicationComponent == null) {
        throw new IllegalStateException("applicationComponent must be set");
      }
      return new DaggerAmbassadorModuleComponent(this);
    }

    /**
     * Setters reject null at once, so build never sees a null module that was passed in
     * explicitly.
     */
    public Builder ambassadorModule(AmbassadorModule ambassadorModule) {
      if (ambassadorModule == null) {
        throw new NullPointerException("ambassadorModule");
      }
      this.ambassadorModule = ambassadorModule;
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
