/*
 * Supplies ISaveLinkPresenter instances to Dagger: get() obtains a KnowledgeViewData from its
 * provider, gives it to KnowledgeModule.provideSaveLinkPresenter and rejects a null result with an
 * exception.
 */
package com.lorbedor.presentation.ui.knowledge.module;

import com.lorbedor.domain.viewdata.knowledge.KnowledgeViewData;
import com.lorbedor.presentation.ui.knowledge.presenter.ISaveLinkPresenter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class KnowledgeModule_ProvideSaveLinkPresenterFactory implements Factory<ISaveLinkPresenter> {
  private final KnowledgeModule module;
  private final Provider<KnowledgeViewData> knowledgeViewDataProvider;

  /**
   * The asserts only check for null when assertions are enabled; otherwise invalid arguments are
   * kept and fail later.
   */
  public KnowledgeModule_ProvideSaveLinkPresenterFactory(KnowledgeModule module, Provider<KnowledgeViewData> knowledgeViewDataProvider) {  
    assert module != null;
    this.module = module;
    assert knowledgeViewDataProvider != null;
    this.knowledgeViewDataProvider = knowledgeViewDataProvider;
  }

  @Override 
  public ISaveLinkPresenter get() {  
    // The provider is called on every get(), so the module receives whatever instance that
    // provider yields each time.
    ISaveLinkPresenter provided = module.provideSaveLinkPresenter(knowledgeViewDataProvider.get());
    // Turns a null module result into an immediate NullPointerException.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<ISaveLinkPresenter> create(KnowledgeModule module, Provider<KnowledgeViewData> knowledgeViewDataProvider) {  
    return new KnowledgeModule_ProvideSaveLinkPresenterFactory(module, knowledgeViewDataProvider);
  }
}
