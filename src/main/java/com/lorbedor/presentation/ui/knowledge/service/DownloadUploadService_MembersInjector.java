/*
 * Dagger members injector for DownloadUploadService. It fills the base service's fields through
 * the supertype injector, then sets mPresenter from a provider of IKnowledgeSettingPresenter.
 */
package com.lorbedor.presentation.ui.knowledge.service;

import com.lorbedor.presentation.service.common.BaseService;
import com.lorbedor.presentation.ui.knowledge.presenter.IKnowledgeSettingPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DownloadUploadService_MembersInjector implements MembersInjector<DownloadUploadService> {
  private final MembersInjector<BaseService> supertypeInjector;
  private final Provider<IKnowledgeSettingPresenter> mPresenterProvider;

  public DownloadUploadService_MembersInjector(
      MembersInjector<BaseService> supertypeInjector,
      Provider<IKnowledgeSettingPresenter> mPresenterProvider) {
    // These assert checks run only when Java assertions are enabled.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  @Override
  public void injectMembers(DownloadUploadService instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Supertype fields go in first, so mPresenter is set after everything BaseService receives.
    supertypeInjector.injectMembers(instance);
    // The provider is asked once for each injected service object.
    instance.mPresenter = mPresenterProvider.get();
  }

  public static MembersInjector<DownloadUploadService> create(
      MembersInjector<BaseService> supertypeInjector,
      Provider<IKnowledgeSettingPresenter> mPresenterProvider) {
    return new DownloadUploadService_MembersInjector(supertypeInjector, mPresenterProvider);
  }
}
