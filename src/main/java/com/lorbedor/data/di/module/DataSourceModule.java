/*
 * Binds each local data-source interface to its DbHelper-backed implementation. provideDbHelper
 * builds the DbHelper from the GlobalEntity, and every other provider takes that DbHelper as its
 * first argument, so the graph must resolve the DbHelper before any data source. Three providers
 * also take the GlobalEntity, and one takes an IResUtil. Every method is @Singleton, so within a
 * singleton-scoped component each binding is built once and reused, even though each method body
 * creates a new object whenever it is called.
 */
package com.lorbedor.data.di.module;

import com.lorbedor.data.cache.db.DbHelper;
import com.lorbedor.data.cache.db.app.AppDataSource;
import com.lorbedor.data.cache.db.app.ApplicationDataSourceDb;
import com.lorbedor.data.cache.db.chat.ChatDataSourceDb;
import com.lorbedor.data.cache.db.company.CompanyDataSourceDb;
import com.lorbedor.data.cache.db.contact.ContactDataSourceDb;
import com.lorbedor.data.cache.db.group.GroupDataSourceDb;
import com.lorbedor.data.cache.db.knowledge.DownloadUploadDataSourceDb;
import com.lorbedor.data.cache.db.preview.PreviewDataSourceDb;
import com.lorbedor.data.cache.db.qiniu.QiNiuDataSourceDb;
import com.lorbedor.data.cache.db.register.RegisterDataSourceDb;
import com.lorbedor.data.cache.db.role.RoleDataSourceDb;
import com.lorbedor.data.cache.db.token.TokenDataSourceDb;
import com.lorbedor.data.cache.db.user.UserDataSourceDb;
import com.lorbedor.data.cache.source.app.IAppDataSource;
import com.lorbedor.data.cache.source.app.IApplicationDataSource;
import com.lorbedor.data.cache.source.chat.IChatDataSource;
import com.lorbedor.data.cache.source.company.ICompanyDataSource;
import com.lorbedor.data.cache.source.contact.IContactDataSource;
import com.lorbedor.data.cache.source.group.IGroupDataSource;
import com.lorbedor.data.cache.source.knowledge.IDownloadUploadDataSource;
import com.lorbedor.data.cache.source.preview.IPreviewDataSource;
import com.lorbedor.data.cache.source.qiniu.IQiNiuDataSource;
import com.lorbedor.data.cache.source.register.IRegisterDataSource;
import com.lorbedor.data.cache.source.role.IRoleDataSources;
import com.lorbedor.data.cache.source.token.ITokenDataSource;
import com.lorbedor.data.cache.source.user.IUserDataSource;
import com.lorbedor.data.model.global.GlobalEntity;
import com.lorbedor.data.util.IResUtil;

import dagger.Provides;

import javax.inject.Singleton;

/**
 * The local data sources, all over the one shared DbHelper.
 */
@dagger.Module
public class DataSourceModule {

    @Provides @Singleton DbHelper provideDbHelper(GlobalEntity globalEntity) {
        return new DbHelper(globalEntity);
    }

    @Provides @Singleton ITokenDataSource provideTokenDataSource(DbHelper dbHelper) {
        return new TokenDataSourceDb(dbHelper);
    }

    /**
     * Unlike the token data source, the user data source also gets the GlobalEntity alongside the
     * DbHelper. The contact and group data sources follow the same pattern.
     */
    @Provides @Singleton IUserDataSource provideUserDataSource(DbHelper dbHelper, GlobalEntity globalEntity) {
        return new UserDataSourceDb(dbHelper, globalEntity);
    }

    @Provides @Singleton IRegisterDataSource provideRegisterDataSource(DbHelper dbHelper) {
        return new RegisterDataSourceDb(dbHelper);
    }

    @Provides @Singleton IContactDataSource provideContactDataSource(DbHelper dbHelper, GlobalEntity globalEntity) {
        return new ContactDataSourceDb(dbHelper, globalEntity);
    }

    @Provides @Singleton ICompanyDataSource provideCompanyDataSource(DbHelper dbHelper) {
        return new CompanyDataSourceDb(dbHelper);
    }

    @Provides @Singleton IGroupDataSource provideGroupDataSource(DbHelper dbHelper, GlobalEntity globalEntity) {
        return new GroupDataSourceDb(dbHelper, globalEntity);
    }

    /**
     * The chat data source is the only one here that takes an IResUtil in addition to the
     * DbHelper.
     */
    @Provides @Singleton IChatDataSource provideChatDataSource(DbHelper dbHelper, IResUtil resUtil) {
        return new ChatDataSourceDb(dbHelper, resUtil);
    }

    @Provides @Singleton IApplicationDataSource provideApplicationDataSource(DbHelper dbHelper) {
        return new ApplicationDataSourceDb(dbHelper);
    }

    @Provides @Singleton IDownloadUploadDataSource provideDownloadUploadDataSource(DbHelper dbHelper) {
        return new DownloadUploadDataSourceDb(dbHelper);
    }

    @Provides @Singleton IPreviewDataSource providePreviewDataSource(DbHelper dbHelper) {
        return new PreviewDataSourceDb(dbHelper);
    }

    @Provides @Singleton IAppDataSource provideIAppDataSource(DbHelper dbHelper) {
        return new AppDataSource(dbHelper);
    }

    @Provides @Singleton IQiNiuDataSource provideQiNiuDataSource(DbHelper dbHelper) {
        return new QiNiuDataSourceDb(dbHelper);
    }

    /**
     * The bound interface is IRoleDataSources, in the plural, while the implementation is
     * RoleDataSourceDb. Callers must request the plural type to receive this binding.
     */
    @Provides @Singleton IRoleDataSources provideRoleDataSource(DbHelper dbHelper) {
        return new RoleDataSourceDb(dbHelper);
    }
}
