/*
 * Supplies IH5FilePreviewPresenter instances to Dagger. Each get() pulls the current knowledge,
 * preview and chat view data from their providers and passes them, in that order, to
 * PreviewModule.provideIH5FilePreviewPresenter. Nothing is cached here, so how often a presenter
 * is rebuilt depends on the providers and the module.
 */
package com.lorbedor.presentation.ui.preview.module;

import com.lorbedor.domain.viewdata.chat.ChatViewData;
import com.lorbedor.domain.viewdata.knowledge.KnowledgeViewData;
import com.lorbedor.domain.viewdata.preview.PreviewViewData;
import com.lorbedor.presentation.ui.preview.presenter.IH5FilePreviewPresenter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PreviewModule_ProvideIH5FilePreviewPresenterFactory implements Factory<IH5FilePreviewPresenter> {
  private final PreviewModule module;
  private final Provider<KnowledgeViewData> knowledgeViewDataProvider;
  private final Provider<PreviewViewData> previewViewDataProvider;
  private final Provider<ChatViewData> chatViewDataProvider;

  public PreviewModule_ProvideIH5FilePreviewPresenterFactory(PreviewModule module, Provider<KnowledgeViewData> knowledgeViewDataProvider, Provider<PreviewViewData> previewViewDataProvider, Provider<ChatViewData> chatViewDataProvider) {  
    // These checks hold only with Java assertions enabled; without them a null provider is stored
    // and fails later inside get().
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
  public IH5FilePreviewPresenter get() {  
    // Argument order must match the module method's parameters: knowledge, then preview, then chat
    // view data.
    IH5FilePreviewPresenter provided = module.provideIH5FilePreviewPresenter(knowledgeViewDataProvider.get(), previewViewDataProvider.get(), chatViewDataProvider.get());
    // A null result raises NullPointerException instead of reaching the injected field.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<IH5FilePreviewPresenter> create(PreviewModule module, Provider<KnowledgeViewData> knowledgeViewDataProvider, Provider<PreviewViewData> previewViewDataProvider, Provider<ChatViewData> chatViewDataProvider) {  
    return new PreviewModule_ProvideIH5FilePreviewPresenterFactory(module, knowledgeViewDataProvider, previewViewDataProvider, chatViewDataProvider);
  }
}
