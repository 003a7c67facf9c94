/*
 * On each get(), takes a DispatchViewData from its provider and returns the rich text presenter
 * that OtherModule builds from it. A null result is refused. create() is the static way to build
 * the factory.
 */
package com.lorbedor.presentation.ui.other.module;

import com.lorbedor.domain.viewdata.dispatch.DispatchViewData;
import com.lorbedor.presentation.ui.other.presenter.IRichTextPresenter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OtherModule_ProvideIRichTextPresenterFactory
  implements Factory<IRichTextPresenter> {
  private final OtherModule module;

  private final Provider<DispatchViewData> dispatchViewDataProvider;

  public OtherModule_ProvideIRichTextPresenterFactory(OtherModule module, Provider<DispatchViewData> dispatchViewDataProvider) {  
    // With assertions disabled these checks are skipped, and a null is only noticed when get()
    // uses it.
    assert module != null;
    this.module = module;
    assert dispatchViewDataProvider != null;
    this.dispatchViewDataProvider = dispatchViewDataProvider;
  }

  @Override
  public IRichTextPresenter get() {  
    IRichTextPresenter provided = module.provideIRichTextPresenter(dispatchViewDataProvider.get());
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<IRichTextPresenter> create(OtherModule module, Provider<DispatchViewData> dispatchViewDataProvider) {  
    return new OtherModule_ProvideIRichTextPresenterFactory(module, dispatchViewDataProvider);
  }
}
