/*
 * Assembles the singleton repository graph for tests from the repository, API and data source
 * modules, with FakeUtilModule supplying the utilities.
 */
package com.lorbedor.data.test.component;

import com.lorbedor.data.cache.db.DbHelper;
import com.lorbedor.data.di.component.RepositoryComponent;
import com.lorbedor.data.di.module.ApiConfigModule;
import com.lorbedor.data.di.module.ApiServiceModule;
import com.lorbedor.data.di.module.DataSourceModule;
import com.lorbedor.data.di.module.FakeUtilModule;
import com.lorbedor.data.di.module.RepositoryModule;

import dagger.Component;

import javax.inject.Singleton;

/**
 * The repository graph for tests, which can also reach the database helper.
 */
@Singleton
@Component(modules = {RepositoryModule.class, ApiServiceModule.class, ApiConfigModule.class, DataSourceModule.class, FakeUtilModule.class})
public interface RepoTestComponent extends RepositoryComponent {
    // Dagger lets dependent components, such as the patch and view data test components, use only
    // what this interface declares. This method gives them the DbHelper.
    DbHelper dbHelper();
}
