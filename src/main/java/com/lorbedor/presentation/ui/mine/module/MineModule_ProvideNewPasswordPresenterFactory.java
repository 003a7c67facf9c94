/*
 * Produces INewPasswordPresenter objects for injection. Each get call takes a PassportViewData
 * from the stored provider, passes it to provideNewPasswordPresenter on the stored MineModule, and
 * returns the presenter only if it is non-null.
 */
package com.lorbedor.presentation.ui.mine.module;

import com.lorbedor.domain.viewdata.passport.PassportViewData;
import com.lorbedor.presentation.ui.mine.presenter.INewPasswordPresenter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MineModule_ProvideNewPasswordPresenterFactory implements Factory<INewPasswordPresenter> {
  private final MineModule module;

  private final Provider<PassportViewData> passportViewDataProvider;

  public MineModule_ProvideNewPasswordPresenterFactory(MineModule module, Provider<PassportViewData> passportViewDataProvider) {  
    assert module != null;
    this.module = module;
    assert passportViewDataProvider != null;
    this.passportViewDataProvider = passportViewDataProvider;
  }

  @Override
  public INewPasswordPresenter get() {  
    INewPasswordPresenter provided = module.provideNewPasswordPresenter(passportViewDataProvider.get());
    // Null is refused because the module method is not marked as nullable, so the injection site
    // never sees null.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<INewPasswordPresenter> create(MineModule module, Provider<PassportViewData> passportViewDataProvider) {  
    return new MineModule_ProvideNewPasswordPresenterFactory(module, passportViewDataProvider);
  }
}
