/*
 * Builds the camera recording presenter binding from a module and one provider per view-data type.
 * Each get() pulls a value from all four providers and hands them to
 * OtherModule.provideICamera2RecordPresenter in its parameter order. The module method calls new,
 * so this factory returns a fresh presenter on every call. Reusing one instance is left to
 * whatever wraps the factory.
 */
package com.lorbedor.presentation.ui.other.module;

import com.lorbedor.domain.viewdata.company.CompanyViewData;
import com.lorbedor.domain.viewdata.invitation.InvitationViewData;
import com.lorbedor.domain.viewdata.knowledge.KnowledgeViewData;
import com.lorbedor.domain.viewdata.worksheet.WorksheetViewData;
import com.lorbedor.presentation.ui.camera2.presenter.ICamera2RecordPresenter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OtherModule_ProvideICamera2RecordPresenterFactory
  implements Factory<ICamera2RecordPresenter> {
  private final OtherModule module;

  private final Provider<InvitationViewData> invitationViewDataProvider;

  private final Provider<WorksheetViewData> worksheetViewDataProvider;

  private final Provider<CompanyViewData> companyViewDataProvider;

  private final Provider<KnowledgeViewData> knowledgeViewDataProvider;

  public OtherModule_ProvideICamera2RecordPresenterFactory(OtherModule module, Provider<InvitationViewData> invitationViewDataProvider, Provider<WorksheetViewData> worksheetViewDataProvider, Provider<CompanyViewData> companyViewDataProvider, Provider<KnowledgeViewData> knowledgeViewDataProvider) {  
    // Assertions fire only when enabled. With them off, a null module or provider is kept and
    // surfaces as a NullPointerException at the first get().
    assert module != null;
    this.module = module;
    assert invitationViewDataProvider != null;
    this.invitationViewDataProvider = invitationViewDataProvider;
    assert worksheetViewDataProvider != null;
    this.worksheetViewDataProvider = worksheetViewDataProvider;
    assert companyViewDataProvider != null;
    this.companyViewDataProvider = companyViewDataProvider;
    assert knowledgeViewDataProvider != null;
    this.knowledgeViewDataProvider = knowledgeViewDataProvider;
  }

  @Override
  public ICamera2RecordPresenter get() {  
    // The four providers are read left to right before the module method runs, so each get() asks
    // every provider once, even for values the presenter may not use.
    ICamera2RecordPresenter provided = module.provideICamera2RecordPresenter(invitationViewDataProvider.get(), worksheetViewDataProvider.get(), companyViewDataProvider.get(), knowledgeViewDataProvider.get());
    // A null from the module method becomes an immediate NullPointerException, so no caller ever
    // receives null for this non-nullable binding.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<ICamera2RecordPresenter> create(OtherModule module, Provider<InvitationViewData> invitationViewDataProvider, Provider<WorksheetViewData> worksheetViewDataProvider, Provider<CompanyViewData> companyViewDataProvider, Provider<KnowledgeViewData> knowledgeViewDataProvider) {  
    return new OtherModule_ProvideICamera2RecordPresenterFactory(module, invitationViewDataProvider, worksheetViewDataProvider, companyViewDataProvider, knowledgeViewDataProvider);
  }
}
