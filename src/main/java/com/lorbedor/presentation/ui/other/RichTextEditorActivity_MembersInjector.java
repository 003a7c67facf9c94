/*
 * Dagger MembersInjector for RichTextEditorActivity. It injects the fields inherited from
 * BaseActivityV2 through the supertype injector, then assigns mPresenter from an
 * IRichTextPresenter provider.
 */
package com.lorbedor.presentation.ui.other;

import com.lorbedor.presentation.ui.base.BaseActivityV2;
import com.lorbedor.presentation.ui.other.presenter.IRichTextPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RichTextEditorActivity_MembersInjector implements MembersInjector<RichTextEditorActivity> {
  private final MembersInjector<BaseActivityV2> supertypeInjector;
  private final Provider<IRichTextPresenter> mPresenterProvider;

  public RichTextEditorActivity_MembersInjector(
      MembersInjector<BaseActivityV2> supertypeInjector,
      Provider<IRichTextPresenter> mPresenterProvider) {
    // These null checks run only when assertions are enabled; otherwise a null argument fails
    // later, in injectMembers.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  @Override
  public void injectMembers(RichTextEditorActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Base class injection comes first, before mPresenter is set.
    supertypeInjector.injectMembers(instance);
    // Whether a fresh presenter is returned depends on the provider's binding.
    instance.mPresenter = mPresenterProvider.get();
  }

  /**
   * Static factory with the same effect as the constructor.
   */
  public static MembersInjector<RichTextEditorActivity> create(
      MembersInjector<BaseActivityV2> supertypeInjector,
      Provider<IRichTextPresenter> mPresenterProvider) {
    return new RichTextEditorActivity_MembersInjector(supertypeInjector, mPresenterProvider);
  }
}
