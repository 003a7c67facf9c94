/*
 * Dagger component that builds every local data source from DataSourceModule and FakeUtilModule
 * and exposes each one through a getter to the rest of the app.
 */
package com.lorbedor.data.di.component;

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
import com.lorbedor.data.cache.source.token.ITokenDataSource;
import com.lorbedor.data.cache.source.user.IUserDataSource;
import com.lorbedor.data.di.module.DataSourceModule;
import com.lorbedor.data.di.module.FakeUtilModule;

import dagger.Component;

import javax.inject.Singleton;

@Singleton
@Component(modules = {DataSourceModule.class, FakeUtilModule.class})
public interface DataSourceComponent {
    ITokenDataSource tokenDataSource();
    IUserDataSource userDataSource();
    IRegisterDataSource registerDataSource();
    IContactDataSource contactDataSource();
    ICompanyDataSource companyDataSource();
    IGroupDataSource groupDataSource();
    IChatDataSource chatDataSource();
    IApplicationDataSource applicationDataSource();
    IDownloadUploadDataSource downloadUploadDataSource();
    IPreviewDataSource previewDataSource();
    // The IAppDataSource is exposed under the name previewAppDataSource; callers wanting the app
    // data source must use this getter.
    IAppDataSource previewAppDataSource();
    IQiNiuDataSource qiNiuDataSource();
}
