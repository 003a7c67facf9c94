/*
 * Declares the home screen injector: a per-activity component that takes repositories from
 * ApplicationComponent and bindings from the home, chat and view data modules, then sets them on
 * two activities and three fragments.
 */
package com.lorbedor.presentation.ui.home.component;

import com.lorbedor.data.scope.PerActivity;
import com.lorbedor.domain.common.di.module.ViewDataModule;
import com.lorbedor.presentation.common.di.componet.ApplicationComponent;
import com.lorbedor.presentation.ui.chat.module.ChatModule;
import com.lorbedor.presentation.ui.home.NewHomeActivity;
import com.lorbedor.presentation.ui.home.OldHomeActivity;
import com.lorbedor.presentation.ui.home.fragment.MyFragment;
import com.lorbedor.presentation.ui.home.fragment.MyHomeAppsFragment;
import com.lorbedor.presentation.ui.home.fragment.NewMessageTabFragment;
import com.lorbedor.presentation.ui.home.module.HomeModule;

import dagger.Component;

@PerActivity
@Component(
    dependencies = ApplicationComponent.class,
    modules = {HomeModule.class, ChatModule.class, ViewDataModule.class}
)
public interface HomeComponent {

    // Each overload fills the injectable fields of the given object; build the component first.
    void inject(OldHomeActivity homeActivity);

    void inject(NewHomeActivity homeActivity);

    void inject(MyFragment activity);

    void inject(NewMessageTabFragment activity);

    void inject(MyHomeAppsFragment activity);

}
