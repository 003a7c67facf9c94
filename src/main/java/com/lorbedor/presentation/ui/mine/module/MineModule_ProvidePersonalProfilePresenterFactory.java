/*
 * Builds the personal profile presenter for the Dagger graph. Each get() pulls a PassportViewData
 * from its provider, passes it to MineModule.providePersonalProfilePresenter and returns the
 * result, which must not be null.
 */
package com.lorbedor.presentation.ui.mine.module;

import com.lorbedor.domain.viewdata.passport.PassportViewData;
import com.lorbedor.presentation.ui.mine.presenter.IPersonalProfilePresenter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MineModule_ProvidePersonalProfilePresenterFactory implements Factory<IPersonalProfilePresenter> {
  private final MineModule module;

  private final Provider<PassportViewData> passportViewDataProvider;

  public MineModule_ProvidePersonalProfilePresenterFactory(MineModule module, Provider<PassportViewData> passportViewDataProvider) {  
    assert module != null;
    this.module = module;
    assert passportViewDataProvider != null;
    this.passportViewDataProvider = passportViewDataProvider;
  }

  @Override
  public IPersonalProfilePresenter get() {  
    // Nothing is cached here, so two get() calls make two module calls. Whether they share a
    // presenter depends on the module.
    IPersonalProfilePresenter provided = module.providePersonalProfilePresenter(passportViewDataProvider.get());
    if (provided == null) {
      // A null from the module stops injection at once with a NullPointerException, instead of
      // passing null on to the screen.
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<IPersonalProfilePresenter> create(MineModule module, Provider<PassportViewData> passportViewDataProvider) {  
    return new MineModule_ProvidePersonalProfilePresenterFactory(module, passportViewDataProvider);
  }
}
