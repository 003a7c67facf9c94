/*
 * Supplies an IAmbassadorPresenter by asking AmbassadorModule to make one from the current
 * AmbassadorData. Each get first pulls the data from its provider and then calls the module. A
 * null presenter is rejected with NullPointerException rather than injected. The component above
 * wraps this factory in a ScopedProvider, so there it runs at most once per component.
 */
package com.lorbedor.presentation.ui.share.module;

import com.lorbedor.domain.viewdata.share.AmbassadorData;
import com.lorbedor.presentation.ui.share.presenter.IAmbassadorPresenter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AmbassadorModule_ProvideAmbassadorPresenterFactory implements Factory<IAmbassadorPresenter> {
  private final AmbassadorModule module;

  private final Provider<AmbassadorData> dataProvider;

  public AmbassadorModule_ProvideAmbassadorPresenterFactory(AmbassadorModule module, Provider<AmbassadorData> dataProvider) {
    assert module != null;
    this.module = module;
    assert dataProvider != null;
    this.dataProvider = dataProvider;
  }

  @Override
  public IAmbassadorPresenter get() {
    IAmbassadorPresenter provided = module.provideAmbassadorPresenter(dataProvider.get());
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<IAmbassadorPresenter> create(AmbassadorModule module, Provider<AmbassadorData> dataProvider) {
    return new AmbassadorModule_ProvideAmbassadorPresenterFactory(module, dataProvider);
  }
}
