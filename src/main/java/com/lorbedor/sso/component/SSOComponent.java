package com.lorbedor.sso.component;

import com.lorbedor.data.scope.PerActivity;
import com.lorbedor.domain.common.di.module.ViewDataModule;
import com.lorbedor.presentation.common.di.componet.ApplicationComponent;
import com.lorbedor.sso.FirstActivity;
import com.lorbedor.sso.module.SSOModule;

import dagger.Component;

/**
 * Component of the SSO screen: its presenter and the view data it needs, built from bindings of
 * the ApplicationComponent.
 */
@PerActivity
@Component(
    dependencies = ApplicationComponent.class,
    modules = {ViewDataModule.class, SSOModule.class})
public interface SSOComponent {

    void inject(FirstActivity activity);
}
