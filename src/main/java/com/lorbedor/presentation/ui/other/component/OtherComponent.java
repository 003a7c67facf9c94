/*
 * Declares the per-activity injection component for the screens listed below. It draws shared
 * repositories and data sources from ApplicationComponent and combines them with three modules to
 * build view data and presenters. Each inject method fills the fields of one screen type.
 */
package com.lorbedor.presentation.ui.other.component;

import com.lorbedor.data.scope.PerActivity;
import com.lorbedor.domain.common.di.module.ViewDataModule;
import com.lorbedor.presentation.common.di.componet.ApplicationComponent;
import com.lorbedor.presentation.ui.camera2.Camera2PicListPreviewActivity;
import com.lorbedor.presentation.ui.camera2.Camera2RecordActivity;
import com.lorbedor.presentation.ui.knowledge.module.KnowledgeModule;
import com.lorbedor.presentation.ui.other.ApiSettingActivity;
import com.lorbedor.presentation.ui.other.CompanyListActivity;
import com.lorbedor.presentation.ui.other.CompanyListFragment;
import com.lorbedor.presentation.ui.other.DialogActivity;
import com.lorbedor.presentation.ui.other.RichTextEditorActivity;
import com.lorbedor.presentation.ui.other.TakePhotoActivity;
import com.lorbedor.presentation.ui.other.WebViewActivity;
import com.lorbedor.presentation.ui.other.module.OtherModule;

import dagger.Component;

/**
 * The PerActivity scope lets the scoped bindings be created once per component instance. The
 * dependency on ApplicationComponent is why a builder must receive one before build.
 */
@PerActivity
@Component(
    dependencies = ApplicationComponent.class,
    modules = {OtherModule.class, ViewDataModule.class, KnowledgeModule.class})
public interface OtherComponent {

    // Each screen must call its matching inject method after obtaining a built component, so that
    // its presenter fields are set before they are used.
    void inject(CompanyListActivity activity);

    void inject(CompanyListFragment fragment);

    void inject(ApiSettingActivity activity);

    void inject(TakePhotoActivity activity);

    void inject(WebViewActivity activity);

    void inject(DialogActivity activity);

    void inject(RichTextEditorActivity activity);

    void inject(Camera2RecordActivity activity);

    void inject(Camera2PicListPreviewActivity activity);
}
