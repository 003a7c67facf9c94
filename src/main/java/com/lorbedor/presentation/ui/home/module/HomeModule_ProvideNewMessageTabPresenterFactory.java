/*
 * Supplies INewMessageTabPresenter instances by resolving the same four view-data dependencies as
 * the home presenter factory and passing them to HomeModule.provideNewMessageTabPresenter. The
 * constructor and create just store the module and the providers. Each get() resolves all four
 * providers and calls the module method, which creates a new presenter every time unless scoping
 * around this factory reuses it.
 */
package com.lorbedor.presentation.ui.home.module;

import com.lorbedor.domain.viewdata.chat.ChatViewData;
import com.lorbedor.domain.viewdata.company.CompanyViewData;
import com.lorbedor.domain.viewdata.invitation.InvitationViewData;
import com.lorbedor.domain.viewdata.login.CurUserViewData;
import com.lorbedor.presentation.ui.home.presenter.INewMessageTabPresenter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HomeModule_ProvideNewMessageTabPresenterFactory implements Factory<INewMessageTabPresenter> {
  private final HomeModule module;

  private final Provider<ChatViewData> chatViewDataProvider;

  private final Provider<CurUserViewData> curUserViewDataProvider;

  private final Provider<CompanyViewData> companyViewDataProvider;

  private final Provider<InvitationViewData> invitationViewDataProvider;

  public HomeModule_ProvideNewMessageTabPresenterFactory(
      HomeModule module,
      Provider<ChatViewData> chatViewDataProvider,
      Provider<CurUserViewData> curUserViewDataProvider,
      Provider<CompanyViewData> companyViewDataProvider,
      Provider<InvitationViewData> invitationViewDataProvider) {
    // The asserts apply only when assertions are enabled; otherwise a null provider is kept and
    // fails when get() calls it.
    assert module != null;
    this.module = module;
    assert chatViewDataProvider != null;
    this.chatViewDataProvider = chatViewDataProvider;
    assert curUserViewDataProvider != null;
    this.curUserViewDataProvider = curUserViewDataProvider;
    assert companyViewDataProvider != null;
    this.companyViewDataProvider = companyViewDataProvider;
    assert invitationViewDataProvider != null;
    this.invitationViewDataProvider = invitationViewDataProvider;
  }

  @Override
  public INewMessageTabPresenter get() {
    // This factory and the home presenter factory resolve their providers separately. The two
    // presenters share a view-data instance only if that binding itself is scoped.
    INewMessageTabPresenter provided = module.provideNewMessageTabPresenter(chatViewDataProvider.get(), curUserViewDataProvider.get(), companyViewDataProvider.get(), invitationViewDataProvider.get());
    // Rejects a null return, because provideNewMessageTabPresenter is not declared @Nullable.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  /**
   * Equivalent to the public constructor, returning the instance typed as
   * Factory<INewMessageTabPresenter>.
   */
  public static Factory<INewMessageTabPresenter> create(
      HomeModule module,
      Provider<ChatViewData> chatViewDataProvider,
      Provider<CurUserViewData> curUserViewDataProvider,
      Provider<CompanyViewData> companyViewDataProvider,
      Provider<InvitationViewData> invitationViewDataProvider) {
    return new HomeModule_ProvideNewMessageTabPresenterFactory(module, chatViewDataProvider, curUserViewDataProvider, companyViewDataProvider, invitationViewDataProvider);
  }
}
