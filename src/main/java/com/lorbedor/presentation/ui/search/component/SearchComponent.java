/*
 * Dagger component that depends on ApplicationComponent and draws on SearchModule and
 * ViewDataModule. Its PerActivity scope keeps one search presenter per component instance.
 */
package com.lorbedor.presentation.ui.search.component;

import com.lorbedor.data.scope.PerActivity;
import com.lorbedor.domain.common.di.module.ViewDataModule;
import com.lorbedor.presentation.common.di.componet.ApplicationComponent;
import com.lorbedor.presentation.ui.search.SearchActivity;
import com.lorbedor.presentation.ui.search.module.SearchModule;

import dagger.Component;

/**
 * Per-activity component of the global search screen.
 */
@PerActivity
@Component(dependencies = ApplicationComponent.class, modules = {SearchModule.class, ViewDataModule.class})
public interface SearchComponent {

    // Call this before the activity uses its injected presenter.
    void inject(SearchActivity searchActivity);
}
