/*
 * Builds KcActivityPresenter instances for dependency injection. Each get() takes fresh values
 * from the two providers, passes them to the constructor and then runs the members injector on the
 * new object. create is the static way to wrap the three inputs.
 */
package com.lorbedor.presentation.ui.knowledge.presenter;

import com.lorbedor.domain.viewdata.company.CompanyViewData;
import com.lorbedor.domain.viewdata.knowledge.KnowledgeViewData;
import com.lorbedor.presentation.ui.knowledge.view.IKcHomeView;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class KcActivityPresenter_Factory<T extends IKcHomeView> implements Factory<KcActivityPresenter<T>> {
  private final MembersInjector<KcActivityPresenter<T>> membersInjector;

  private final Provider<KnowledgeViewData> knowledgeViewDataProvider;

  private final Provider<CompanyViewData> companyViewDataProvider;

  public KcActivityPresenter_Factory(MembersInjector<KcActivityPresenter<T>> membersInjector, Provider<KnowledgeViewData> knowledgeViewDataProvider, Provider<CompanyViewData> companyViewDataProvider) {  
    // These null checks run only when Java assertions are enabled; otherwise a null input is
    // stored as it is.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert knowledgeViewDataProvider != null;
    this.knowledgeViewDataProvider = knowledgeViewDataProvider;
    assert companyViewDataProvider != null;
    this.companyViewDataProvider = companyViewDataProvider;
  }

  @Override
  public KcActivityPresenter<T> get() {  
    // Both providers are asked again on each call, so whether their values are shared between
    // presenters depends on the providers.
    KcActivityPresenter<T> instance = new KcActivityPresenter<T>(knowledgeViewDataProvider.get(), companyViewDataProvider.get());
    // Member injection runs after construction, so injected fields are not yet set while the
    // constructor runs.
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static <T extends IKcHomeView> Factory<KcActivityPresenter<T>> create(MembersInjector<KcActivityPresenter<T>> membersInjector, Provider<KnowledgeViewData> knowledgeViewDataProvider, Provider<CompanyViewData> companyViewDataProvider) {  
    return new KcActivityPresenter_Factory<T>(membersInjector, knowledgeViewDataProvider, companyViewDataProvider);
  }
}
