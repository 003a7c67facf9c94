/*
 * Adapts provideDiscussionViewData to a Factory. Each get() resolves an IDiscussionRepository from
 * its Provider, passes it to the module and null-checks the DiscussionViewData it returns.
 */
package com.lorbedor.domain.common.di.module;

import com.lorbedor.data.repository.discussion.IDiscussionRepository;
import com.lorbedor.domain.viewdata.discussion.DiscussionViewData;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ViewDataModule_ProvideDiscussionViewDataFactory implements Factory<DiscussionViewData> {
  private final ViewDataModule module;
  private final Provider<IDiscussionRepository> discussionRepositoryProvider;

  public ViewDataModule_ProvideDiscussionViewDataFactory(ViewDataModule module, Provider<IDiscussionRepository> discussionRepositoryProvider) {  
    assert module != null;
    this.module = module;
    assert discussionRepositoryProvider != null;
    this.discussionRepositoryProvider = discussionRepositoryProvider;
  }

  @Override 
  public DiscussionViewData get() {  
    // The module builds a new DiscussionViewData on each call; this class does no caching of its
    // own.
    DiscussionViewData provided = module.provideDiscussionViewData(discussionRepositoryProvider.get());
    // The method is not @Nullable, so a null here ends provision with a NullPointerException.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<DiscussionViewData> create(ViewDataModule module, Provider<IDiscussionRepository> discussionRepositoryProvider) {  
    return new ViewDataModule_ProvideDiscussionViewDataFactory(module, discussionRepositoryProvider);
  }
}
