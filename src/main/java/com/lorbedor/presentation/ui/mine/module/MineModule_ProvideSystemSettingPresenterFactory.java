/*
 * Supplies the system settings presenter from three inputs: a ContactPatch, a ChatViewData and a
 * CompanyViewData, each read from its own provider. get() collects the three at call time and
 * passes them, in that order, to MineModule.provideSystemSettingPresenter. A null result throws a
 * NullPointerException, so a caller receives either a presenter or an exception.
 */
package com.lorbedor.presentation.ui.mine.module;

import com.lorbedor.domain.interactor.contact.ContactPatch;
import com.lorbedor.domain.viewdata.chat.ChatViewData;
import com.lorbedor.domain.viewdata.company.CompanyViewData;
import com.lorbedor.presentation.ui.mine.presenter.ISystemSettingPresenter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MineModule_ProvideSystemSettingPresenterFactory implements Factory<ISystemSettingPresenter> {
  private final MineModule module;

  private final Provider<ContactPatch> contactPatchProvider;

  private final Provider<ChatViewData> chatViewDataProvider;

  private final Provider<CompanyViewData> companyViewDataProvider;

  /**
   * After the module, the parameter order is contact patch, chat data, company data, and create()
   * keeps the same order. Because the three providers have different types, swapping them would
   * not compile.
   */
  public MineModule_ProvideSystemSettingPresenterFactory(MineModule module, Provider<ContactPatch> contactPatchProvider, Provider<ChatViewData> chatViewDataProvider, Provider<CompanyViewData> companyViewDataProvider) {  
    assert module != null;
    this.module = module;
    assert contactPatchProvider != null;
    this.contactPatchProvider = contactPatchProvider;
    assert chatViewDataProvider != null;
    this.chatViewDataProvider = chatViewDataProvider;
    assert companyViewDataProvider != null;
    this.companyViewDataProvider = companyViewDataProvider;
  }

  @Override
  public ISystemSettingPresenter get() {  
    // Java evaluates arguments left to right, so the contact patch provider is asked first and the
    // company data provider last. A provider that throws stops the later ones from running.
    ISystemSettingPresenter provided = module.provideSystemSettingPresenter(contactPatchProvider.get(), chatViewDataProvider.get(), companyViewDataProvider.get());
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<ISystemSettingPresenter> create(MineModule module, Provider<ContactPatch> contactPatchProvider, Provider<ChatViewData> chatViewDataProvider, Provider<CompanyViewData> companyViewDataProvider) {  
    return new MineModule_ProvideSystemSettingPresenterFactory(module, contactPatchProvider, chatViewDataProvider, companyViewDataProvider);
  }
}
