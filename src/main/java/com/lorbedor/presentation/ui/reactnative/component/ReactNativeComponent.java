/*
 * Dagger component scoped per activity for the attachment upload screen. Outside bindings come
 * from ApplicationComponent, and the rest come from ReactNativeModule and ViewDataModule.
 */
package com.lorbedor.presentation.ui.reactnative.component;

import com.lorbedor.data.scope.PerActivity;
import com.lorbedor.domain.common.di.module.ViewDataModule;
import com.lorbedor.presentation.common.di.componet.ApplicationComponent;
import com.lorbedor.presentation.ui.reactnative.AttachmentUploadActivity;
import com.lorbedor.presentation.ui.reactnative.module.ReactNativeModule;

import dagger.Component;

/**
 * Per-activity component of these screens; each inject method fills that screen's presenter.
 */
@PerActivity
@Component(dependencies = ApplicationComponent.class, modules = {ReactNativeModule.class, ViewDataModule.class})
public interface ReactNativeComponent {

    // Takes the exact activity class; only members declared for that type are filled.
    void inject(AttachmentUploadActivity attachmentUploadActivity);
}
