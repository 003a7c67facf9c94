/*
 * Supplies OnBoardPatch objects to Dagger: every get() asks the stored Provider for an
 * IUserRepository and constructs a new OnBoardPatch around it, and create() just wraps the
 * constructor.
 */
package com.lorbedor.domain.interactor.user;

import com.lorbedor.data.repository.user.IUserRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OnBoardPatch_Factory implements Factory<OnBoardPatch> {
  private final Provider<IUserRepository> userRepositoryProvider;

  public OnBoardPatch_Factory(Provider<IUserRepository> userRepositoryProvider) {
    // Checked only when assertions are enabled.
    assert userRepositoryProvider != null;
    this.userRepositoryProvider = userRepositoryProvider;
  }

  @Override
  public OnBoardPatch get() {
    return new OnBoardPatch(userRepositoryProvider.get());
  }

  public static Factory<OnBoardPatch> create(Provider<IUserRepository> userRepositoryProvider) {
    return new OnBoardPatch_Factory(userRepositoryProvider);
  }
}
