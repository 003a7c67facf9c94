/*
 * Turns LoginModule.provideRouterPresenter into a Dagger Factory. It holds the module and three
 * providers for knowledge, APK and company view data. Each get() asks all three providers for a
 * value, hands them to the module method in that order, and returns the presenter, throwing if it
 * is null. Because nothing is cached here, each get() builds a new RouterPresenterImpl through the
 * module.
 */
package com.lorbedor.presentation.ui.login.module;

import com.lorbedor.domain.viewdata.apk.APKViewData;
import com.lorbedor.domain.viewdata.company.CompanyViewData;
import com.lorbedor.domain.viewdata.knowledge.KnowledgeViewData;
import com.lorbedor.presentation.ui.login.presenter.IRouterPresenter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LoginModule_ProvideRouterPresenterFactory implements Factory<IRouterPresenter> {
  private final LoginModule module;
  private final Provider<KnowledgeViewData> knowledgeViewDataProvider;
  private final Provider<APKViewData> apkViewDataProvider;
  private final Provider<CompanyViewData> companyViewDataProvider;

  public LoginModule_ProvideRouterPresenterFactory(LoginModule module, Provider<KnowledgeViewData> knowledgeViewDataProvider, 
      Provider<APKViewData> apkViewDataProvider, 
      Provider<CompanyViewData> companyViewDataProvider) {  
    // Each assert is disabled unless the JVM runs with -ea; in that case a null argument is kept
    // silently.
    assert module != null;
    this.module = module;
    assert knowledgeViewDataProvider != null;
    this.knowledgeViewDataProvider = knowledgeViewDataProvider;
    assert apkViewDataProvider != null;
    this.apkViewDataProvider = apkViewDataProvider;
    assert companyViewDataProvider != null;
    this.companyViewDataProvider = companyViewDataProvider;
  }

  @Override
  public IRouterPresenter get() {  
    // The three providers are called in argument order, knowledge first, then APK, then company;
    // an exception from an earlier provider skips the later ones and the module call.
    IRouterPresenter provided = module.provideRouterPresenter(knowledgeViewDataProvider.get(), apkViewDataProvider.get(), companyViewDataProvider.get());
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  /**
   * Static entry point that wires the module and the three providers into a factory; it performs
   * no work beyond the constructor.
   */
  public static Factory<IRouterPresenter> create(LoginModule module, Provider<KnowledgeViewData> knowledgeViewDataProvider, Provider<APKViewData> apkViewDataProvider, Provider<CompanyViewData> companyViewDataProvider) {  
    return new LoginModule_ProvideRouterPresenterFactory(module, knowledgeViewDataProvider, apkViewDataProvider, companyViewDataProvider);
  }
}
