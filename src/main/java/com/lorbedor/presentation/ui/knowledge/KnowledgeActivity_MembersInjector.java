/*
 * Injects a KnowledgeActivity, whose supertype here is BaseModuleActivity rather than
 * BaseActivityV2. The supertype injector fills the inherited fields, after which mPresenter is set
 * from the IKnowledgePresenter provider. create wraps the constructor, which only stores the two
 * arguments.
 */
package com.lorbedor.presentation.ui.knowledge;

import com.lorbedor.presentation.ui.base.BaseModuleActivity;
import com.lorbedor.presentation.ui.knowledge.presenter.IKnowledgePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class KnowledgeActivity_MembersInjector implements MembersInjector<KnowledgeActivity> {
  private final MembersInjector<BaseModuleActivity> supertypeInjector;
  private final Provider<IKnowledgePresenter> mPresenterProvider;

  public KnowledgeActivity_MembersInjector(
      MembersInjector<BaseModuleActivity> supertypeInjector,
      Provider<IKnowledgePresenter> mPresenterProvider) {
    // Enforced only when assertions are enabled at run time.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  @Override
  public void injectMembers(KnowledgeActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    // The provider is queried once per injectMembers call, and its result is stored directly in
    // the activity's field.
    instance.mPresenter = mPresenterProvider.get();
  }

  public static MembersInjector<KnowledgeActivity> create(
      MembersInjector<BaseModuleActivity> supertypeInjector,
      Provider<IKnowledgePresenter> mPresenterProvider) {
    return new KnowledgeActivity_MembersInjector(supertypeInjector, mPresenterProvider);
  }
}
