/*
 * Supplies IImgEditPresenter instances to Dagger. Each get() draws knowledge, preview and chat
 * view data from their providers and hands them to PreviewModule.provideIImgEditPresenter. Nothing
 * is stored between calls, so each request reaches the module again.
 */
package com.lorbedor.presentation.ui.preview.module;

import com.lorbedor.domain.viewdata.chat.ChatViewData;
import com.lorbedor.domain.viewdata.knowledge.KnowledgeViewData;
import com.lorbedor.domain.viewdata.preview.PreviewViewData;
import com.lorbedor.presentation.ui.preview.presenter.IImgEditPresenter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PreviewModule_ProvideIImgEditPresenterFactory implements Factory<IImgEditPresenter> {
  private final PreviewModule module;
  private final Provider<KnowledgeViewData> knowledgeViewDataProvider;
  private final Provider<PreviewViewData> previewViewDataProvider;
  private final Provider<ChatViewData> chatViewDataProvider;

  public PreviewModule_ProvideIImgEditPresenterFactory(PreviewModule module, Provider<KnowledgeViewData> knowledgeViewDataProvider, Provider<PreviewViewData> previewViewDataProvider, Provider<ChatViewData> chatViewDataProvider) {  
    // Asserts are active only when Java assertions are enabled; otherwise nulls are accepted here.
    assert module != null;
    this.module = module;
    assert knowledgeViewDataProvider != null;
    this.knowledgeViewDataProvider = knowledgeViewDataProvider;
    assert previewViewDataProvider != null;
    this.previewViewDataProvider = previewViewDataProvider;
    assert chatViewDataProvider != null;
    this.chatViewDataProvider = chatViewDataProvider;
  }

  @Override
  public IImgEditPresenter get() {  
    // Providers are queried at call time, not at construction, so each presenter sees whatever
    // view data the providers currently supply.
    IImgEditPresenter provided = module.provideIImgEditPresenter(knowledgeViewDataProvider.get(), previewViewDataProvider.get(), chatViewDataProvider.get());
    // A module that returns null stops injection with a NullPointerException.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  /**
   * Static entry point that wraps the module and three providers in a new factory; it performs no
   * injection itself.
   */
  public static Factory<IImgEditPresenter> create(PreviewModule module, Provider<KnowledgeViewData> knowledgeViewDataProvider, Provider<PreviewViewData> previewViewDataProvider, Provider<ChatViewData> chatViewDataProvider) {  
    return new PreviewModule_ProvideIImgEditPresenterFactory(module, knowledgeViewDataProvider, previewViewDataProvider, chatViewDataProvider);
  }
}
