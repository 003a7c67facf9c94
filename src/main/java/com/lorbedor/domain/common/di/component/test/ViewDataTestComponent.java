/*
 * Builds view data objects for tests from ViewDataModule, taking repositories and data sources
 * from the RepoTestComponent it depends on. Its PerActivity scope differs from that component's
 * Singleton scope, as Dagger requires of a dependent component.
 */
package com.lorbedor.domain.common.di.component.test;

import com.lorbedor.data.scope.PerActivity;
import com.lorbedor.data.test.component.RepoTestComponent;
import com.lorbedor.domain.common.di.module.ViewDataModule;
import com.lorbedor.domain.viewdata.company.CompanyViewData;
import com.lorbedor.domain.viewdata.contact.ContactViewData;
import com.lorbedor.domain.viewdata.group.GroupMemberViewData;
import com.lorbedor.domain.viewdata.group.GroupViewData;
import com.lorbedor.domain.viewdata.login.CurUserViewData;
import com.lorbedor.domain.viewdata.login.RegisterViewData;

import dagger.Component;

/**
 * Builds view data over the repositories and data sources of a RepoTestComponent, for tests.
 */
@PerActivity
@Component(dependencies = RepoTestComponent.class, modules = ViewDataModule.class)
public interface ViewDataTestComponent {
    /**
     * Only the six view data types listed here can be requested from this component.
     */
    CurUserViewData curUserViewData();

    RegisterViewData registerViewData();

    ContactViewData contactViewData();

    CompanyViewData companyViewData();

    GroupViewData groupViewData();

    GroupMemberViewData groupMemberViewData();
}
