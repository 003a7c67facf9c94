/*
 * Creates RegisterViewData objects for Dagger: get() takes a repository and a data source from
 * their providers, passes them to the constructor, then runs the members injector on the new
 * object before returning it, so every call yields a fresh, fully injected instance. create() only
 * wraps the three collaborators in a new factory.
 */
package com.lorbedor.domain.viewdata.login;

import com.lorbedor.data.cache.source.register.IRegisterDataSource;
import com.lorbedor.data.repository.register.IRegisterRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class RegisterViewData_Factory implements Factory<RegisterViewData> {
  private final MembersInjector<RegisterViewData> membersInjector;
  private final Provider<IRegisterRepository> registerRepositoryProvider;
  private final Provider<IRegisterDataSource> registerDataSourceProvider;

  public RegisterViewData_Factory(MembersInjector<RegisterViewData> membersInjector,
      Provider<IRegisterRepository> registerRepositoryProvider,
      Provider<IRegisterDataSource> registerDataSourceProvider) {
    // These checks are assert statements and run only when assertions are enabled; otherwise a
    // null argument fails later, with a NullPointerException in get().
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert registerRepositoryProvider != null;
    this.registerRepositoryProvider = registerRepositoryProvider;
    assert registerDataSourceProvider != null;
    this.registerDataSourceProvider = registerDataSourceProvider;
  }

  @Override
  public RegisterViewData get() {
    RegisterViewData instance =
        new RegisterViewData(registerRepositoryProvider.get(), registerDataSourceProvider.get());
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<RegisterViewData> create(
      MembersInjector<RegisterViewData> membersInjector,
      Provider<IRegisterRepository> registerRepositoryProvider,
      Provider<IRegisterDataSource> registerDataSourceProvider) {
    return new RegisterViewData_Factory(
        membersInjector, registerRepositoryProvider, registerDataSourceProvider);
  }
}
