/*
 * Dagger factory that asks RegisterModule for the guide-to-contact presenter on each get call.
 */
package com.lorbedor.presentation.ui.login.module;

import com.lorbedor.presentation.ui.login.presenter.IGuideToContactPresenter;

import dagger.internal.Factory;

public final class RegisterModule_ProvideGuideToContactPresenterFactory implements Factory<IGuideToContactPresenter> {
  private final RegisterModule module;

  public RegisterModule_ProvideGuideToContactPresenterFactory(RegisterModule module) {  
    assert module != null;
    this.module = module;
  }

  @Override
  public IGuideToContactPresenter get() {  
    // This class does no scoping of its own, and each get calls the module method again.
    IGuideToContactPresenter provided = module.provideGuideToContactPresenter();
    // A null from the module is rejected at once, because the method is not marked @Nullable.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<IGuideToContactPresenter> create(RegisterModule module) {  
    return new RegisterModule_ProvideGuideToContactPresenterFactory(module);
  }
}
