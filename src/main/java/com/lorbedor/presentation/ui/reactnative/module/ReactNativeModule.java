/*
 * Dagger module that supplies the attachment upload presenter for the per-activity component. The
 * task, knowledge and company view data it needs come from the component's graph.
 */
package com.lorbedor.presentation.ui.reactnative.module;

import com.lorbedor.data.scope.PerActivity;
import com.lorbedor.domain.viewdata.company.CompanyViewData;
import com.lorbedor.domain.viewdata.knowledge.KnowledgeViewData;
import com.lorbedor.domain.viewdata.task.TaskViewData;
import com.lorbedor.presentation.ui.reactnative.presenter.IAttachmentUploadPresenter;
import com.lorbedor.presentation.ui.reactnative.presenter.impl.AttachmentUploadPresenter;

import dagger.Module;
import dagger.Provides;

/**
 * Dagger module of the screens opened from React Native pages.
 */
@Module
public class ReactNativeModule {

    /**
     * PerActivity scope means one component instance builds this presenter at most once; the
     * generic type is inferred from the returned interface.
     */
    @PerActivity
    @Provides
    IAttachmentUploadPresenter provideAttachmentUploadPresenter(TaskViewData taskViewData,
                                                                KnowledgeViewData knowledgeViewData,
                                                                CompanyViewData companyViewData) {
        return new AttachmentUploadPresenter<>(taskViewData, knowledgeViewData, companyViewData);
    }
}
