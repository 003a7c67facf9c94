/*
 * Supplies the file share presenter to Dagger, built from the dispatch and knowledge view data
 * that the graph provides.
 */
package com.lorbedor.presentation.ui.dispatch.module;

import com.lorbedor.data.scope.PerActivity;
import com.lorbedor.domain.viewdata.dispatch.DispatchViewData;
import com.lorbedor.domain.viewdata.knowledge.KnowledgeViewData;
import com.lorbedor.presentation.ui.dispatch.presenter.IFileDispatchSharePresenter;
import com.lorbedor.presentation.ui.dispatch.presenter.impl.FileDispatchSharePresenter;

import dagger.Module;
import dagger.Provides;

/**
 * Dagger module of the file dispatch screens.
 */
@Module
public class DispatchModule {

    /**
     * PerActivity makes Dagger keep one presenter per scoped component, so everything injected
     * from the same activity component gets the same instance.
     */
    @PerActivity
    @Provides
    IFileDispatchSharePresenter provideFileDispatchSharePresenter(DispatchViewData dispatchViewData,
                                                                  KnowledgeViewData knowledgeViewData) {
        // The diamond lets the presenter's view type parameter be inferred; callers only ever see
        // the interface.
        return new FileDispatchSharePresenter<>(dispatchViewData, knowledgeViewData);
    }
}
