/*
 * Supplies WorksheetViewData built from three inputs. create or the constructor captures the
 * module with providers of the worksheet repository, the discussion repository and the
 * GlobalEntity; get() draws one value from each provider and passes them to the module's
 * provideWorksheetViewData, rejecting a null result.
 */
package com.lorbedor.domain.common.di.module;

import com.lorbedor.data.model.global.GlobalEntity;
import com.lorbedor.data.repository.discussion.IDiscussionRepository;
import com.lorbedor.data.repository.worksheet.IWorksheetRepository;
import com.lorbedor.domain.viewdata.worksheet.WorksheetViewData;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Wraps provideWorksheetViewData. No instance is retained, so each get() returns a new WorksheetViewData.
 */
public final class ViewDataModule_ProvideWorksheetViewDataFactory implements Factory<WorksheetViewData> {
  private final ViewDataModule module;
  private final Provider<IWorksheetRepository> worksheetRepositoryProvider;
  private final Provider<IDiscussionRepository> discussionRepositoryProvider;
  private final Provider<GlobalEntity> globalEntityProvider;

  public ViewDataModule_ProvideWorksheetViewDataFactory(ViewDataModule module, Provider<IWorksheetRepository> worksheetRepositoryProvider, Provider<IDiscussionRepository> discussionRepositoryProvider, Provider<GlobalEntity> globalEntityProvider) {  
    // Each null check here is an assert, so it runs only with assertions enabled; a null that
    // slips through shows up as a NullPointerException in get().
    assert module != null;
    this.module = module;
    assert worksheetRepositoryProvider != null;
    this.worksheetRepositoryProvider = worksheetRepositoryProvider;
    assert discussionRepositoryProvider != null;
    this.discussionRepositoryProvider = discussionRepositoryProvider;
    assert globalEntityProvider != null;
    this.globalEntityProvider = globalEntityProvider;
  }

  @Override 
  public WorksheetViewData get() {  
    // Java evaluates the arguments left to right, so the worksheet repository is fetched first,
    // then the discussion repository, then the GlobalEntity; if any provider throws, the later
    // ones and the module method are not called.
    WorksheetViewData provided = module.provideWorksheetViewData(worksheetRepositoryProvider.get(), discussionRepositoryProvider.get(), globalEntityProvider.get());
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<WorksheetViewData> create(ViewDataModule module, Provider<IWorksheetRepository> worksheetRepositoryProvider, Provider<IDiscussionRepository> discussionRepositoryProvider, Provider<GlobalEntity> globalEntityProvider) {  
    return new ViewDataModule_ProvideWorksheetViewDataFactory(module, worksheetRepositoryProvider, discussionRepositoryProvider, globalEntityProvider);
  }
}
