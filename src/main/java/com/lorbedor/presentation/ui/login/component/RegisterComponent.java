/*
 * Dagger component that injects the three registration fragments, the country picker and two guide
 * activities, using RegisterModule and ViewDataModule. Because it carries @PerActivity, bindings
 * with that scope are built once for each component instance.
 */
package com.lorbedor.presentation.ui.login.component;

import com.lorbedor.data.scope.PerActivity;
import com.lorbedor.domain.common.di.module.ViewDataModule;
import com.lorbedor.presentation.common.di.componet.ApplicationComponent;
import com.lorbedor.presentation.ui.login.GuideToContactActivity;
import com.lorbedor.presentation.ui.login.GuideToSelectUserKindActivity;
import com.lorbedor.presentation.ui.login.RegisterAccountFragment;
import com.lorbedor.presentation.ui.login.RegisterIdentifyCodeFragment;
import com.lorbedor.presentation.ui.login.RegisterSetPasswordFragment;
import com.lorbedor.presentation.ui.login.fragment.CountrySelectFragment;
import com.lorbedor.presentation.ui.login.module.RegisterModule;

import dagger.Component;

/**
 * Per-activity component for the registration screens and the guides shown after sign-up. It
 * depends on ApplicationComponent for the repositories and data sources.
 */
@PerActivity
@Component(dependencies = ApplicationComponent.class, modules = {RegisterModule.class, ViewDataModule.class})
public interface RegisterComponent {
    // Each inject method fills the @Inject fields of the object passed in, so call it before that
    // object uses them.
    void inject(RegisterAccountFragment registerAccountFragment);

    void inject(RegisterIdentifyCodeFragment registerIdentifyCodeFragment);

    void inject(RegisterSetPasswordFragment registerSetPasswordFragment);

    void inject(CountrySelectFragment fragment);

    void inject(GuideToContactActivity guideToContactActivity);

    void inject(GuideToSelectUserKindActivity guideToSelectUserKindActivity);
}
