/*
 * Dagger module that builds the presenter for each preview screen, passing in the view data that
 * screen needs. Every provider is PerActivity-scoped, so each component instance creates a
 * presenter at most once and reuses it. The presenters' generic type is inferred from the
 * interface each method returns.
 */
package com.lorbedor.presentation.ui.preview.module;

import com.lorbedor.data.scope.PerActivity;
import com.lorbedor.domain.viewdata.chat.ChatViewData;
import com.lorbedor.domain.viewdata.knowledge.KnowledgeViewData;
import com.lorbedor.domain.viewdata.preview.PreviewViewData;
import com.lorbedor.presentation.ui.preview.presenter.FilePreviewPresenter;
import com.lorbedor.presentation.ui.preview.presenter.H5FilePreviewPresenter;
import com.lorbedor.presentation.ui.preview.presenter.IFilePreviewPresenter;
import com.lorbedor.presentation.ui.preview.presenter.IH5FilePreviewPresenter;
import com.lorbedor.presentation.ui.preview.presenter.IImageAlbumPresenter;
import com.lorbedor.presentation.ui.preview.presenter.IImagePreviewPresenter;
import com.lorbedor.presentation.ui.preview.presenter.IImgEditPresenter;
import com.lorbedor.presentation.ui.preview.presenter.ImageAlbumPresenter;
import com.lorbedor.presentation.ui.preview.presenter.ImagePreviewPresenter;
import com.lorbedor.presentation.ui.preview.presenter.ImgEditPresenter;

import dagger.Module;
import dagger.Provides;

/**
 * Dagger module of the preview screens; each provider builds the screen's presenter from the view
 * data it needs.
 */
@Module
public class PreviewModule {

    /**
     * The knowledge and preview view data arrive from the component's graph; this module does not
     * build them.
     */
    @PerActivity
    @Provides
    IImagePreviewPresenter provideImagePreviewPresenter(KnowledgeViewData knowledgeViewData, PreviewViewData previewViewData) {
        return new ImagePreviewPresenter<>(knowledgeViewData, previewViewData);
    }

    /**
     * Needs no view data, so it takes no parameters.
     */
    @PerActivity
    @Provides
    IImageAlbumPresenter provideImageAlbumPresenter() {
        return new ImageAlbumPresenter<>();
    }

    /**
     * Takes the same two view data as the image preview presenter.
     */
    @PerActivity
    @Provides
    IFilePreviewPresenter provideFilePresenterPresenter(KnowledgeViewData knowledgeViewData, PreviewViewData previewViewData) {
        return new FilePreviewPresenter<>(knowledgeViewData, previewViewData);
    }

    /**
     * Adds ChatViewData to the knowledge and preview view data.
     */
    @PerActivity
    @Provides
    IImgEditPresenter provideIImgEditPresenter(KnowledgeViewData knowledgeViewData, PreviewViewData previewViewData,
                                               ChatViewData chatViewData) {
        return new ImgEditPresenter<>(knowledgeViewData, previewViewData, chatViewData);
    }

    /**
     * Takes the same three view data as the image editor presenter.
     */
    @PerActivity
    @Provides
    IH5FilePreviewPresenter provideIH5FilePreviewPresenter(KnowledgeViewData knowledgeViewData, PreviewViewData previewViewData,
                                                           ChatViewData chatViewData) {
        return new H5FilePreviewPresenter<>(knowledgeViewData, previewViewData, chatViewData);
    }
}
