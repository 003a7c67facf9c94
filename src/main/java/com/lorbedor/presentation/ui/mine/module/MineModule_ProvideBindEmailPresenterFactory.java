/*
 * Supplies IBindEmailPresenter objects for injection. It holds a MineModule and a PassportViewData
 * provider, and each get call takes a PassportViewData from that provider and hands it to
 * provideBindEmailPresenter. The static create method builds the same factory as the constructor.
 */
package com.lorbedor.presentation.ui.mine.module;

import com.lorbedor.domain.viewdata.passport.PassportViewData;
import com.lorbedor.presentation.ui.mine.presenter.IBindEmailPresenter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MineModule_ProvideBindEmailPresenterFactory implements Factory<IBindEmailPresenter> {
  private final MineModule module;

  private final Provider<PassportViewData> passportViewDataProvider;

  public MineModule_ProvideBindEmailPresenterFactory(MineModule module, Provider<PassportViewData> passportViewDataProvider) {  
    assert module != null;
    this.module = module;
    assert passportViewDataProvider != null;
    this.passportViewDataProvider = passportViewDataProvider;
  }

  @Override
  public IBindEmailPresenter get() {  
    IBindEmailPresenter provided = module.provideBindEmailPresenter(passportViewDataProvider.get());
    // A null presenter from the module is rejected here, so the injection site never receives
    // null.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<IBindEmailPresenter> create(MineModule module, Provider<PassportViewData> passportViewDataProvider) {  
    return new MineModule_ProvideBindEmailPresenterFactory(module, passportViewDataProvider);
  }
}
