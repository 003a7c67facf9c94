package com.lorbedor.presentation.ui.hr.component;

import com.lorbedor.data.scope.PerActivity;
import com.lorbedor.domain.common.di.module.ViewDataModule;
import com.lorbedor.presentation.common.di.componet.ApplicationComponent;
import com.lorbedor.presentation.ui.hr.HRSuiteGuideActivity;
import com.lorbedor.presentation.ui.hr.module.HRSuiteModule;

import dagger.Component;

/**
 * Per-activity component of these screens; each inject method fills that screen's presenter.
 */
@PerActivity
@Component(dependencies = ApplicationComponent.class, modules = {HRSuiteModule.class, ViewDataModule.class})
public interface HRSuiteComponent {

    void inject(HRSuiteGuideActivity hRSuiteGuideActivity);
}
