/*
 * Dagger component scoped per activity for five preview screens. Outside bindings come from
 * ApplicationComponent, and the rest come from PreviewModule and ViewDataModule. The PerActivity
 * providers therefore give one instance per component instance.
 */
package com.lorbedor.presentation.ui.preview.component;

import com.lorbedor.data.scope.PerActivity;
import com.lorbedor.domain.common.di.module.ViewDataModule;
import com.lorbedor.presentation.common.di.componet.ApplicationComponent;
import com.lorbedor.presentation.ui.preview.FilePreviewActivity;
import com.lorbedor.presentation.ui.preview.H5FilePreviewActivity;
import com.lorbedor.presentation.ui.preview.IMGEditActivity;
import com.lorbedor.presentation.ui.preview.ImageAlbumActivity;
import com.lorbedor.presentation.ui.preview.ImagePreviewActivity;
import com.lorbedor.presentation.ui.preview.module.PreviewModule;

import dagger.Component;

/**
 * Per-activity component of these screens; each inject method fills that screen's presenter.
 */
@PerActivity
@Component(dependencies = ApplicationComponent.class, modules = {PreviewModule.class, ViewDataModule.class})
public interface PreviewComponent {

    // Each overload takes the exact activity class; Dagger fills only the members of the declared
    // type, so a subclass passed in gets none of its own fields.
    void inject(ImagePreviewActivity imagePreviewActivity);

    void inject(ImageAlbumActivity imageAlbumActivity);

    void inject(FilePreviewActivity filePreviewActivity);

    void inject(IMGEditActivity iMGEditActivity);

    void inject(H5FilePreviewActivity h5FilePreviewActivity);
}
