/*
 * Fills a KnowledgeCenterFragment. The BaseFragmentV2 injector first handles the inherited fields,
 * then mPresenter is set to what the IKcActivityPresenter provider returns. Both collaborators are
 * fixed at construction and reused for every instance injected.
 */
package com.lorbedor.presentation.ui.knowledge;

import com.lorbedor.presentation.ui.base.BaseFragmentV2;
import com.lorbedor.presentation.ui.knowledge.presenter.IKcActivityPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class KnowledgeCenterFragment_MembersInjector implements MembersInjector<KnowledgeCenterFragment> {
  private final MembersInjector<BaseFragmentV2> supertypeInjector;
  private final Provider<IKcActivityPresenter> mPresenterProvider;

  public KnowledgeCenterFragment_MembersInjector(
      MembersInjector<BaseFragmentV2> supertypeInjector,
      Provider<IKcActivityPresenter> mPresenterProvider) {
    // With assertions off, a null argument is stored as is and fails only when injectMembers uses
    // it.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  @Override
  public void injectMembers(KnowledgeCenterFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    // This is a direct field assignment, so mPresenter must not be private and must accept an
    // IKcActivityPresenter.
    instance.mPresenter = mPresenterProvider.get();
  }

  public static MembersInjector<KnowledgeCenterFragment> create(
      MembersInjector<BaseFragmentV2> supertypeInjector,
      Provider<IKcActivityPresenter> mPresenterProvider) {
    return new KnowledgeCenterFragment_MembersInjector(supertypeInjector, mPresenterProvider);
  }
}
