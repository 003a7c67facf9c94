/*
 * Dagger MembersInjector for MultipleFileSelectFragment. It injects the fields inherited from
 * BaseDialogFragment, then sets mPresenter from a provider of IKCRecentUsedFilePresenter, a
 * presenter type from the knowledge package.
 */
package com.lorbedor.presentation.ui.post;

import com.lorbedor.presentation.ui.base.BaseDialogFragment;
import com.lorbedor.presentation.ui.knowledge.presenter.IKCRecentUsedFilePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MultipleFileSelectFragment_MembersInjector implements MembersInjector<MultipleFileSelectFragment> {
  private final MembersInjector<BaseDialogFragment> supertypeInjector;
  private final Provider<IKCRecentUsedFilePresenter> mPresenterProvider;

  public MultipleFileSelectFragment_MembersInjector(
      MembersInjector<BaseDialogFragment> supertypeInjector,
      Provider<IKCRecentUsedFilePresenter> mPresenterProvider) {
    // These null checks run only when assertions are enabled; otherwise a null argument fails
    // later, in injectMembers.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  @Override
  public void injectMembers(MultipleFileSelectFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Dialog fragment base fields are injected before mPresenter is set.
    supertypeInjector.injectMembers(instance);
    // The provider's binding decides whether this fragment gets its own presenter instance.
    instance.mPresenter = mPresenterProvider.get();
  }

  /**
   * Static factory with the same effect as the constructor.
   */
  public static MembersInjector<MultipleFileSelectFragment> create(
      MembersInjector<BaseDialogFragment> supertypeInjector,
      Provider<IKCRecentUsedFilePresenter> mPresenterProvider) {
    return new MultipleFileSelectFragment_MembersInjector(supertypeInjector, mPresenterProvider);
  }
}
