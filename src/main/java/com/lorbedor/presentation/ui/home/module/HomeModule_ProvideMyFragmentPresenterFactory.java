/*
 * Supplies IMyFragmentPresenter instances by reading the current-user view data from its single
 * provider and passing it to HomeModule.provideMyFragmentPresenter. This happens once per get()
 * call; the constructor and create only keep references.
 */
package com.lorbedor.presentation.ui.home.module;

import com.lorbedor.domain.viewdata.login.CurUserViewData;
import com.lorbedor.presentation.ui.home.presenter.IMyFragmentPresenter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HomeModule_ProvideMyFragmentPresenterFactory implements Factory<IMyFragmentPresenter> {
  private final HomeModule module;

  private final Provider<CurUserViewData> curUserViewDataProvider;

  public HomeModule_ProvideMyFragmentPresenterFactory(
      HomeModule module, Provider<CurUserViewData> curUserViewDataProvider) {
    assert module != null;
    this.module = module;
    assert curUserViewDataProvider != null;
    this.curUserViewDataProvider = curUserViewDataProvider;
  }

  @Override
  public IMyFragmentPresenter get() {
    // The provider is resolved on every call, so the presenter receives whatever value the
    // provider returns at that moment.
    IMyFragmentPresenter provided = module.provideMyFragmentPresenter(curUserViewDataProvider.get());
    // A null from the module method is turned into an immediate exception.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<IMyFragmentPresenter> create(
      HomeModule module, Provider<CurUserViewData> curUserViewDataProvider) {
    return new HomeModule_ProvideMyFragmentPresenterFactory(module, curUserViewDataProvider);
  }
}
