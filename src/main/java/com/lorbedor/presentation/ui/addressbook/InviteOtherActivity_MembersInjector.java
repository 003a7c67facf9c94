/*
 * Injects an InviteOtherActivity. The supertype injector fills the BaseActivityV2 members, and
 * then mPresenter is assigned from the IInviteOtherPresenter provider. create() and the
 * constructor only keep references, so no presenter exists before injectMembers runs. A null
 * activity throws NullPointerException before any field is set.
 */
package com.lorbedor.presentation.ui.addressbook;

import com.lorbedor.presentation.ui.addressbook.ipresenter.IInviteOtherPresenter;
import com.lorbedor.presentation.ui.base.BaseActivityV2;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class InviteOtherActivity_MembersInjector implements MembersInjector<InviteOtherActivity> {
  private final MembersInjector<BaseActivityV2> supertypeInjector;
  private final Provider<IInviteOtherPresenter> mPresenterProvider;

  public InviteOtherActivity_MembersInjector(
      MembersInjector<BaseActivityV2> supertypeInjector,
      Provider<IInviteOtherPresenter> mPresenterProvider) {
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  @Override
  public void injectMembers(InviteOtherActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Injecting the parent first leaves the base activity complete before its subclass field is
    // assigned.
    supertypeInjector.injectMembers(instance);
    // The presenter is taken from a new provider call each time the activity is injected.
    instance.mPresenter = mPresenterProvider.get();
  }

  public static MembersInjector<InviteOtherActivity> create(
      MembersInjector<BaseActivityV2> supertypeInjector,
      Provider<IInviteOtherPresenter> mPresenterProvider) {
    return new InviteOtherActivity_MembersInjector(supertypeInjector, mPresenterProvider);
  }
}
