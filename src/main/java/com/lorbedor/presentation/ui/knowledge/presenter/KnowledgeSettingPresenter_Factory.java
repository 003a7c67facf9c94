/*
 * Builds KnowledgeSettingPresenter instances for dependency injection. Each get() takes a
 * KnowledgeViewData from the provider, constructs the presenter and then runs the members injector
 * on it; create wraps the two inputs.
 */
package com.lorbedor.presentation.ui.knowledge.presenter;

import com.lorbedor.domain.viewdata.knowledge.KnowledgeViewData;
import com.lorbedor.presentation.ui.knowledge.view.IKnowledgeSettingView;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class KnowledgeSettingPresenter_Factory<T extends IKnowledgeSettingView> implements Factory<KnowledgeSettingPresenter<T>> {
  private final MembersInjector<KnowledgeSettingPresenter<T>> membersInjector;

  private final Provider<KnowledgeViewData> knowledgeViewDataProvider;

  public KnowledgeSettingPresenter_Factory(MembersInjector<KnowledgeSettingPresenter<T>> membersInjector, Provider<KnowledgeViewData> knowledgeViewDataProvider) {  
    // These checks run only when Java assertions are enabled, so without them a null input is
    // stored and fails later in get().
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert knowledgeViewDataProvider != null;
    this.knowledgeViewDataProvider = knowledgeViewDataProvider;
  }

  @Override
  public KnowledgeSettingPresenter<T> get() {  
    KnowledgeSettingPresenter<T> instance = new KnowledgeSettingPresenter<T>(knowledgeViewDataProvider.get());
    // Injection runs after the constructor, so injected fields cannot be used inside it.
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static <T extends IKnowledgeSettingView> Factory<KnowledgeSettingPresenter<T>> create(MembersInjector<KnowledgeSettingPresenter<T>> membersInjector, Provider<KnowledgeViewData> knowledgeViewDataProvider) {  
    return new KnowledgeSettingPresenter_Factory<T>(membersInjector, knowledgeViewDataProvider);
  }
}
