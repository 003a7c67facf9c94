/*
 * Declares the Dagger graph that injects the two file dispatch screens. It draws on
 * ApplicationComponent's exposed bindings, KnowledgeModule and ViewDataModule within the
 * per-activity scope.
 */
package com.lorbedor.presentation.ui.dispatch.component;

import com.lorbedor.data.scope.PerActivity;
import com.lorbedor.domain.common.di.module.ViewDataModule;
import com.lorbedor.presentation.common.di.componet.ApplicationComponent;
import com.lorbedor.presentation.ui.dispatch.FileDispatchAuthorityEditActivity;
import com.lorbedor.presentation.ui.dispatch.FileDispatchShareActivity;
import com.lorbedor.presentation.ui.knowledge.module.KnowledgeModule;

import dagger.Component;

/**
 * Per-activity component of these screens; each inject method fills that screen's presenter.
 */
@PerActivity
@Component(dependencies = ApplicationComponent.class, modules = {KnowledgeModule.class, ViewDataModule.class})
public interface DispatchComponent {

    // The presenters for both screens must be bound in one of these three sources, or the graph
    // fails to compile.
    void inject(FileDispatchAuthorityEditActivity fileDispatchAuthorityEditActivity);

    void inject(FileDispatchShareActivity fileDispatchShareActivity);
}
