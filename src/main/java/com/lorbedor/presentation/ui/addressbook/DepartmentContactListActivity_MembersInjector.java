/*
 * Injects a DepartmentContactListActivity. The supertype injector fills what BaseActivityV2
 * declares, and after that the activity's mPresenter is assigned from the
 * IDepartmentContactListPresenter provider. Both collaborators are only stored by the constructor,
 * which create() wraps. Passing null as the instance throws NullPointerException before any field
 * is touched.
 */
package com.lorbedor.presentation.ui.addressbook;

import com.lorbedor.presentation.ui.addressbook.ipresenter.IDepartmentContactListPresenter;
import com.lorbedor.presentation.ui.base.BaseActivityV2;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DepartmentContactListActivity_MembersInjector implements MembersInjector<DepartmentContactListActivity> {
  private final MembersInjector<BaseActivityV2> supertypeInjector;
  private final Provider<IDepartmentContactListPresenter> mPresenterProvider;

  public DepartmentContactListActivity_MembersInjector(
      MembersInjector<BaseActivityV2> supertypeInjector,
      Provider<IDepartmentContactListPresenter> mPresenterProvider) {
    // These asserts run only with assertions enabled; otherwise a null collaborator fails later,
    // during injectMembers.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  @Override
  public void injectMembers(DepartmentContactListActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The order matters: the base class is injected first, then the subclass field.
    supertypeInjector.injectMembers(instance);
    instance.mPresenter = mPresenterProvider.get();
  }

  public static MembersInjector<DepartmentContactListActivity> create(
      MembersInjector<BaseActivityV2> supertypeInjector,
      Provider<IDepartmentContactListPresenter> mPresenterProvider) {
    return new DepartmentContactListActivity_MembersInjector(supertypeInjector, mPresenterProvider);
  }
}
