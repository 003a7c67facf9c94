/*
 * Dagger Factory that gets the IApiSettingPresenter from OtherModule.provideApiSettingPresenter on
 * each get call.
 */
package com.lorbedor.presentation.ui.other.module;

import com.lorbedor.presentation.ui.other.presenter.IApiSettingPresenter;

import dagger.internal.Factory;

public final class OtherModule_ProvideApiSettingPresenterFactory implements Factory<IApiSettingPresenter> {
  private final OtherModule module;

  public OtherModule_ProvideApiSettingPresenterFactory(OtherModule module) {  
    assert module != null;
    this.module = module;
  }

  @Override
  public IApiSettingPresenter get() {  
    IApiSettingPresenter provided = module.provideApiSettingPresenter();
    // A null from the module is rejected because the provides method is not marked @Nullable, so
    // the NullPointerException surfaces at injection time.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<IApiSettingPresenter> create(OtherModule module) {  
    return new OtherModule_ProvideApiSettingPresenterFactory(module);
  }
}
