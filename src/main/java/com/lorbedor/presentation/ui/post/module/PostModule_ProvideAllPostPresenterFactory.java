/*
 * Factory behind the IAllPostPresenter binding. get() pulls a CompanyViewData from its provider,
 * passes it to PostModule.provideAllPostPresenter and returns the result. No instance is cached
 * here, and each get() builds a new presenter, so any reuse under @PerActivity must come from
 * whoever holds this factory.
 */
package com.lorbedor.presentation.ui.post.module;

import com.lorbedor.domain.viewdata.company.CompanyViewData;
import com.lorbedor.presentation.ui.post.ipresenter.IAllPostPresenter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PostModule_ProvideAllPostPresenterFactory implements Factory<IAllPostPresenter> {
  private final PostModule module;
  private final Provider<CompanyViewData> companyViewDataProvider;

  public PostModule_ProvideAllPostPresenterFactory(
      PostModule module,
      Provider<CompanyViewData> companyViewDataProvider) {
    assert module != null;
    this.module = module;
    assert companyViewDataProvider != null;
    this.companyViewDataProvider = companyViewDataProvider;
  }

  @Override
  public IAllPostPresenter get() {
    IAllPostPresenter provided = module.provideAllPostPresenter(companyViewDataProvider.get());
    // The binding is not @Nullable, so a null from the module fails right here and does not reach
    // an injected field.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<IAllPostPresenter> create(
      PostModule module,
      Provider<CompanyViewData> companyViewDataProvider) {
    return new PostModule_ProvideAllPostPresenterFactory(module, companyViewDataProvider);
  }
}
