package com.lorbedor.domain.common.di.component.test;

import com.lorbedor.data.scope.PerActivity;
import com.lorbedor.data.test.component.RepoTestComponent;
import com.lorbedor.domain.common.di.module.PatchModule;
import com.lorbedor.domain.interactor.contact.ContactPatch;

import dagger.Component;

/**
 * Builds patches over the repositories and data sources of a RepoTestComponent, for tests.
 */
@PerActivity
@Component(dependencies = RepoTestComponent.class, modules = PatchModule.class)
public interface PatchTestComponent {
    ContactPatch contactPatch();
}
