/*
 * Sets the injectable fields of a SelectAtMembersActivity with Dagger's MembersInjector contract.
 * The fields declared by BaseActivityV2 are filled first through the supertype injector, and then
 * the activity's own mPresenter is taken from the provider. Every injectMembers call asks the
 * provider again, so the scope of that provider decides whether a presenter instance is shared.
 */
package com.lorbedor.presentation.ui.post;

import com.lorbedor.presentation.ui.base.BaseActivityV2;
import com.lorbedor.presentation.ui.post.ipresenter.ISelectAtMemberPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SelectAtMembersActivity_MembersInjector implements MembersInjector<SelectAtMembersActivity> {
  private final MembersInjector<BaseActivityV2> supertypeInjector;
  private final Provider<ISelectAtMemberPresenter> mPresenterProvider;

  public SelectAtMembersActivity_MembersInjector(
      MembersInjector<BaseActivityV2> supertypeInjector,
      Provider<ISelectAtMemberPresenter> mPresenterProvider) {
    // These asserts only run when assertions are enabled. Otherwise a null argument is stored and
    // fails later, on the first injectMembers call.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  @Override
  public void injectMembers(SelectAtMembersActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The base-class fields are set before the subclass field, so the hierarchy is injected from
    // the top down.
    supertypeInjector.injectMembers(instance);
    instance.mPresenter = mPresenterProvider.get();
  }

  public static MembersInjector<SelectAtMembersActivity> create(
      MembersInjector<BaseActivityV2> supertypeInjector,
      Provider<ISelectAtMemberPresenter> mPresenterProvider) {
    return new SelectAtMembersActivity_MembersInjector(supertypeInjector, mPresenterProvider);
  }
}
