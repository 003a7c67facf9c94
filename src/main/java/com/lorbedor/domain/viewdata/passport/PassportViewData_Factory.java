/*
 * Lets Dagger build PassportViewData: get() takes the repository from its provider, constructs the
 * object with it and then applies the members injector, returning a new instance on each call.
 * create() only wraps the two collaborators in a new factory.
 */
package com.lorbedor.domain.viewdata.passport;

import com.lorbedor.data.repository.passport.IPassportRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class PassportViewData_Factory implements Factory<PassportViewData> {
  private final MembersInjector<PassportViewData> membersInjector;
  private final Provider<IPassportRepository> passportRepositoryProvider;

  public PassportViewData_Factory(
      MembersInjector<PassportViewData> membersInjector,
      Provider<IPassportRepository> passportRepositoryProvider) {
    // Asserts run only with assertions enabled; otherwise a null argument surfaces as a
    // NullPointerException in get().
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert passportRepositoryProvider != null;
    this.passportRepositoryProvider = passportRepositoryProvider;
  }

  @Override
  public PassportViewData get() {
    PassportViewData instance = new PassportViewData(passportRepositoryProvider.get());
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<PassportViewData> create(
      MembersInjector<PassportViewData> membersInjector,
      Provider<IPassportRepository> passportRepositoryProvider) {
    return new PassportViewData_Factory(membersInjector, passportRepositoryProvider);
  }
}
