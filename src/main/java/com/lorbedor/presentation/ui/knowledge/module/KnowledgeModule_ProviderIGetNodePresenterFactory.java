/*
 * Supplies an IDialogActivityPresenter to Dagger through
 * KnowledgeModule.providerIGetNodePresenter, which is fed a KnowledgeViewData fetched from its
 * provider on each get(); a null result throws.
 */
package com.lorbedor.presentation.ui.knowledge.module;

import com.lorbedor.domain.viewdata.knowledge.KnowledgeViewData;
import com.lorbedor.presentation.ui.other.presenter.IDialogActivityPresenter;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * The bound type is IDialogActivityPresenter, the return type of providerIGetNodePresenter, so
 * injection sites must ask for that interface.
 */
public final class KnowledgeModule_ProviderIGetNodePresenterFactory implements Factory<IDialogActivityPresenter> {
  private final KnowledgeModule module;
  private final Provider<KnowledgeViewData> dataProvider;

  /**
   * Null checks here only take effect with Java assertions enabled.
   */
  public KnowledgeModule_ProviderIGetNodePresenterFactory(KnowledgeModule module, Provider<KnowledgeViewData> dataProvider) {  
    assert module != null;
    this.module = module;
    assert dataProvider != null;
    this.dataProvider = dataProvider;
  }

  @Override 
  public IDialogActivityPresenter get() {  
    IDialogActivityPresenter provided = module.providerIGetNodePresenter(dataProvider.get());
    // A null from the module method is refused so injected presenters are never null.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<IDialogActivityPresenter> create(KnowledgeModule module, Provider<KnowledgeViewData> dataProvider) {  
    return new KnowledgeModule_ProviderIGetNodePresenterFactory(module, dataProvider);
  }
}
