/*
 * Builds an IHomeV2Presenter on demand by pulling one value from each of eight providers and
 * handing them to HomeModule.provideHome2Presenter. The constructor and the static create method
 * only store the module and the providers, so no dependency is resolved until get() runs. Each
 * get() asks every provider again and calls the module method again. Any reuse of the presenter
 * therefore comes from scoping around this factory, not from the factory itself.
 */
package com.lorbedor.presentation.ui.home.module;

import com.lorbedor.data.repository.passport.IPassportRepository;
import com.lorbedor.domain.interactor.contact.ContactPatch;
import com.lorbedor.domain.viewdata.chat.ChatViewData;
import com.lorbedor.domain.viewdata.company.CompanyViewData;
import com.lorbedor.domain.viewdata.contact.ContactViewData;
import com.lorbedor.domain.viewdata.invitation.InvitationViewData;
import com.lorbedor.domain.viewdata.login.CurUserViewData;
import com.lorbedor.domain.viewdata.workflow.WorkflowViewData;
import com.lorbedor.presentation.ui.home.presenter.IHomeV2Presenter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HomeModule_ProvideHome2PresenterFactory implements Factory<IHomeV2Presenter> {
  private final HomeModule module;

  private final Provider<ChatViewData> chatViewDataProvider;

  private final Provider<CurUserViewData> curUserViewDataProvider;

  private final Provider<CompanyViewData> companyViewDataProvider;

  private final Provider<InvitationViewData> invitationViewDataProvider;

  /**
   * Despite its general name, this provider supplies the IPassportRepository, the fifth argument
   * of provideHome2Presenter.
   */
  private final Provider<IPassportRepository> repositoryProvider;

  private final Provider<WorkflowViewData> workflowViewDataProvider;

  private final Provider<ContactPatch> contactPatchProvider;

  private final Provider<ContactViewData> contactViewDataProvider;

  public HomeModule_ProvideHome2PresenterFactory(
      HomeModule module,
      Provider<ChatViewData> chatViewDataProvider,
      Provider<CurUserViewData> curUserViewDataProvider,
      Provider<CompanyViewData> companyViewDataProvider,
      Provider<InvitationViewData> invitationViewDataProvider,
      Provider<IPassportRepository> repositoryProvider,
      Provider<WorkflowViewData> workflowViewDataProvider,
      Provider<ContactPatch> contactPatchProvider,
      Provider<ContactViewData> contactViewDataProvider) {
    // These assert checks run only when the JVM has assertions enabled. Without them a null
    // argument is stored unchanged and surfaces as a NullPointerException when get() calls through
    // it.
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
    assert repositoryProvider != null;
    this.repositoryProvider = repositoryProvider;
    assert workflowViewDataProvider != null;
    this.workflowViewDataProvider = workflowViewDataProvider;
    assert contactPatchProvider != null;
    this.contactPatchProvider = contactPatchProvider;
    assert contactViewDataProvider != null;
    this.contactViewDataProvider = contactViewDataProvider;
  }

  @Override
  public IHomeV2Presenter get() {
    // Providers are called left to right in the module method's parameter order. A provider that
    // throws stops construction before provideHome2Presenter runs.
    IHomeV2Presenter provided = module.provideHome2Presenter(
        chatViewDataProvider.get(), 
        curUserViewDataProvider.get(), 
        companyViewDataProvider.get(), 
        invitationViewDataProvider.get(), 
        repositoryProvider.get(), 
        workflowViewDataProvider.get(), 
        contactPatchProvider.get(), 
        contactViewDataProvider.get());
    // A module method without @Nullable must not yield null. Raising the exception here stops a
    // null presenter from reaching any injection site.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  /**
   * Static entry point equivalent to the public constructor, returning the instance typed as
   * Factory<IHomeV2Presenter>.
   */
  public static Factory<IHomeV2Presenter> create(
      HomeModule module,
      Provider<ChatViewData> chatViewDataProvider,
      Provider<CurUserViewData> curUserViewDataProvider,
      Provider<CompanyViewData> companyViewDataProvider,
      Provider<InvitationViewData> invitationViewDataProvider,
      Provider<IPassportRepository> repositoryProvider,
      Provider<WorkflowViewData> workflowViewDataProvider,
      Provider<ContactPatch> contactPatchProvider,
      Provider<ContactViewData> contactViewDataProvider) {
    return new HomeModule_ProvideHome2PresenterFactory(module, chatViewDataProvider, curUserViewDataProvider, companyViewDataProvider, invitationViewDataProvider, repositoryProvider, workflowViewDataProvider, contactPatchProvider, contactViewDataProvider);
  }
}
