/*
 * Performs member injection for KnowledgeSettingActivity. The BaseActivityV2 injector is applied
 * to the instance first, then mPresenter is filled from the IKnowledgeSettingPresenter provider.
 * The static create method is the factory that builds this pairing.
 */
package com.lorbedor.presentation.ui.knowledge;

import com.lorbedor.presentation.ui.base.BaseActivityV2;
import com.lorbedor.presentation.ui.knowledge.presenter.IKnowledgeSettingPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class KnowledgeSettingActivity_MembersInjector implements MembersInjector<KnowledgeSettingActivity> {
  private final MembersInjector<BaseActivityV2> supertypeInjector;
  private final Provider<IKnowledgeSettingPresenter> mPresenterProvider;

  public KnowledgeSettingActivity_MembersInjector(
      MembersInjector<BaseActivityV2> supertypeInjector,
      Provider<IKnowledgeSettingPresenter> mPresenterProvider) {
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  @Override
  public void injectMembers(KnowledgeSettingActivity instance) {
    // A null target fails fast with a NullPointerException instead of reaching the supertype
    // injector.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    // Each call obtains the presenter anew from the provider, so injecting the same activity twice
    // replaces the field with whatever the second get() returns.
    instance.mPresenter = mPresenterProvider.get();
  }

  public static MembersInjector<KnowledgeSettingActivity> create(
      MembersInjector<BaseActivityV2> supertypeInjector,
      Provider<IKnowledgeSettingPresenter> mPresenterProvider) {
    return new KnowledgeSettingActivity_MembersInjector(supertypeInjector, mPresenterProvider);
  }
}
