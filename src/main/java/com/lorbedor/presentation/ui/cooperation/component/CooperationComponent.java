/*
 * Declares the Dagger graph for the cooperation screens. It takes ApplicationComponent's exposed
 * bindings as a dependency and adds CooperationModule's presenters and ViewDataModule, all inside
 * the per-activity scope.
 */
package com.lorbedor.presentation.ui.cooperation.component;

import com.lorbedor.data.scope.PerActivity;
import com.lorbedor.domain.common.di.module.ViewDataModule;
import com.lorbedor.presentation.common.di.componet.ApplicationComponent;
import com.lorbedor.presentation.ui.cooperation.ExtendAppsActivity;
import com.lorbedor.presentation.ui.cooperation.NewCooperationFragment;
import com.lorbedor.presentation.ui.cooperation.NewCooperationFragmentV5;
import com.lorbedor.presentation.ui.cooperation.SetScheduleCategoryActivity;
import com.lorbedor.presentation.ui.cooperation.module.CooperationModule;

import dagger.Component;

/**
 * Per-activity component of these screens; each inject method fills that screen's presenter.
 */
@PerActivity
@Component(dependencies = ApplicationComponent.class, modules = {CooperationModule.class, ViewDataModule.class})
public interface CooperationComponent {

    // Dagger picks the overload by argument type, so each screen must be passed as its own
    // declared class to reach its injector.
    void inject(NewCooperationFragment newCooperationFragment);

    void inject(ExtendAppsActivity extendAppsActivity);

    void inject(NewCooperationFragmentV5 newCooperationFragmentV5);

    void inject(SetScheduleCategoryActivity setScheduleCategoryActivity);
}
