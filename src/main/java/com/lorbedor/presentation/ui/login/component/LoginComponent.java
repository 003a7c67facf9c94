/*
 * Declares the per-activity injector for LoginActivity, WelcomeActivity, RouterActivity and
 * PrivateDeploySettingActivity, drawing on ApplicationComponent and the activity, login and view
 * data modules.
 */
package com.lorbedor.presentation.ui.login.component;

import com.lorbedor.data.scope.PerActivity;
import com.lorbedor.domain.common.di.module.ViewDataModule;
import com.lorbedor.presentation.common.di.componet.ActivityComponent;
import com.lorbedor.presentation.common.di.componet.ApplicationComponent;
import com.lorbedor.presentation.common.di.module.ActivityModule;
import com.lorbedor.presentation.ui.login.LoginActivity;
import com.lorbedor.presentation.ui.login.PrivateDeploySettingActivity;
import com.lorbedor.presentation.ui.login.RouterActivity;
import com.lorbedor.presentation.ui.login.WelcomeActivity;
import com.lorbedor.presentation.ui.login.module.LoginModule;

import dagger.Component;

@PerActivity
@Component(dependencies = ApplicationComponent.class, modules = {ActivityModule.class, LoginModule.class, ViewDataModule.class})
public interface LoginComponent extends ActivityComponent {
    void inject(LoginActivity loginActivity);

    void inject(WelcomeActivity welcomeActivity);

    void inject(RouterActivity routerActivity);

    void inject(PrivateDeploySettingActivity stringListActivity);
}
