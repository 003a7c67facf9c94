/*
 * Dagger component, scoped PerActivity and depending on ApplicationComponent, that uses
 * AmbassadorModule and ViewDataModule to supply the ambassador page's presenter.
 */
package com.lorbedor.presentation.ui.share.component;

import com.lorbedor.data.scope.PerActivity;
import com.lorbedor.domain.common.di.module.ViewDataModule;
import com.lorbedor.presentation.common.di.componet.ApplicationComponent;
import com.lorbedor.presentation.ui.share.AmbassadorActivity;
import com.lorbedor.presentation.ui.share.module.AmbassadorModule;

import dagger.Component;

/**
 * Per-activity component of these screens; each inject method fills that screen's presenter.
 */
@PerActivity
@Component(dependencies = ApplicationComponent.class, modules = {AmbassadorModule.class, ViewDataModule.class})
public interface AmbassadorModuleComponent {

    // The presenter is set once this returns.
    void inject(AmbassadorActivity ambassadorActivity);
}
