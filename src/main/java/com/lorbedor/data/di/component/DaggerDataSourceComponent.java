/*
 * Builds the app's local data sources and hands each one out through its own provider. Each
 * provider is wrapped in ScopedProvider, so the first request creates the object and every later
 * request on this component returns that same object. A shared GlobalEntity feeds DbHelper, and
 * every data source takes that one DbHelper. The user, contact and group sources also take
 * GlobalEntity, and the chat source takes an IResUtil from FakeUtilModule. Creation runs Builder,
 * then the private constructor, then initialize, which must wire each provider after the ones it
 * reads; after that, the accessors only call get().
 */
package com.lorbedor.data.di.component;

import com.lorbedor.data.cache.db.DbHelper;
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
import com.lorbedor.data.di.module.DataSourceModule_ProvideApplicationDataSourceFactory;
import com.lorbedor.data.di.module.DataSourceModule_ProvideChatDataSourceFactory;
import com.lorbedor.data.di.module.DataSourceModule_ProvideCompanyDataSourceFactory;
import com.lorbedor.data.di.module.DataSourceModule_ProvideContactDataSourceFactory;
import com.lorbedor.data.di.module.DataSourceModule_ProvideDbHelperFactory;
import com.lorbedor.data.di.module.DataSourceModule_ProvideDownloadUploadDataSourceFactory;
import com.lorbedor.data.di.module.DataSourceModule_ProvideGroupDataSourceFactory;
import com.lorbedor.data.di.module.DataSourceModule_ProvideIAppDataSourceFactory;
import com.lorbedor.data.di.module.DataSourceModule_ProvidePreviewDataSourceFactory;
import com.lorbedor.data.di.module.DataSourceModule_ProvideQiNiuDataSourceFactory;
import com.lorbedor.data.di.module.DataSourceModule_ProvideRegisterDataSourceFactory;
import com.lorbedor.data.di.module.DataSourceModule_ProvideTokenDataSourceFactory;
import com.lorbedor.data.di.module.DataSourceModule_ProvideUserDataSourceFactory;
import com.lorbedor.data.di.module.FakeUtilModule;
import com.lorbedor.data.di.module.FakeUtilModule_ProvideResUtilFactory;
import com.lorbedor.data.model.global.GlobalEntity;
import com.lorbedor.data.model.global.GlobalEntity_Factory;
import com.lorbedor.data.util.IResUtil;

import dagger.internal.ScopedProvider;

import javax.inject.Provider;

public final class DaggerDataSourceComponent implements DataSourceComponent {
  /**
   * Each field is set once in initialize and never reassigned, and each holds a ScopedProvider.
   */
  private Provider<GlobalEntity> globalEntityProvider;

  private Provider<DbHelper> provideDbHelperProvider;

  private Provider<ITokenDataSource> provideTokenDataSourceProvider;

  private Provider<IUserDataSource> provideUserDataSourceProvider;

  private Provider<IRegisterDataSource> provideRegisterDataSourceProvider;

  private Provider<IContactDataSource> provideContactDataSourceProvider;

  private Provider<ICompanyDataSource> provideCompanyDataSourceProvider;

  private Provider<IGroupDataSource> provideGroupDataSourceProvider;

  private Provider<IResUtil> provideResUtilProvider;

  private Provider<IChatDataSource> provideChatDataSourceProvider;

  private Provider<IApplicationDataSource> provideApplicationDataSourceProvider;

  private Provider<IDownloadUploadDataSource> provideDownloadUploadDataSourceProvider;

  private Provider<IPreviewDataSource> providePreviewDataSourceProvider;

  private Provider<IAppDataSource> provideIAppDataSourceProvider;

  private Provider<IQiNiuDataSource> provideQiNiuDataSourceProvider;

  private DaggerDataSourceComponent(Builder builder) {
    // This check only runs when the JVM has assertions enabled; the constructor is private and
    // build() passes itself, so the shown path never supplies null.
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Shortcut for a component with both default modules, the same as builder().build() with no
   * setters called.
   */
  public static DataSourceComponent create() {
    return builder().build();
  }

  

  /**
   * Order matters: each create(...) call reads the provider fields passed to it at that moment, so
   * a provider must be assigned before any statement that passes it. Moving the DbHelper statement
   * below the token statement, for example, would hand the token factory a null provider.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    // GlobalEntity has its own factory and no module; because it is scoped, one instance is shared
    // by DbHelper and by the user, contact and group sources.
    this.globalEntityProvider = ScopedProvider.create(GlobalEntity_Factory.create());
    // Every data source below takes this provider, so they all share one DbHelper per component.
    this.provideDbHelperProvider = ScopedProvider.create(DataSourceModule_ProvideDbHelperFactory
        .create(builder.dataSourceModule, globalEntityProvider));
    this.provideTokenDataSourceProvider =
        ScopedProvider.create(
            DataSourceModule_ProvideTokenDataSourceFactory.create(
                builder.dataSourceModule, provideDbHelperProvider));
    this.provideUserDataSourceProvider =
        ScopedProvider.create(
            DataSourceModule_ProvideUserDataSourceFactory.create(
                builder.dataSourceModule, provideDbHelperProvider, globalEntityProvider));
    this.provideRegisterDataSourceProvider =
        ScopedProvider.create(
            DataSourceModule_ProvideRegisterDataSourceFactory.create(
                builder.dataSourceModule, provideDbHelperProvider));
    this.provideContactDataSourceProvider =
        ScopedProvider.create(
            DataSourceModule_ProvideContactDataSourceFactory.create(
                builder.dataSourceModule, provideDbHelperProvider, globalEntityProvider));
    this.provideCompanyDataSourceProvider =
        ScopedProvider.create(
            DataSourceModule_ProvideCompanyDataSourceFactory.create(
                builder.dataSourceModule, provideDbHelperProvider));
    this.provideGroupDataSourceProvider =
        ScopedProvider.create(
            DataSourceModule_ProvideGroupDataSourceFactory.create(
                builder.dataSourceModule, provideDbHelperProvider, globalEntityProvider));
    // Must be assigned before the chat provider in the next statement, which is the only one in
    // this component that takes it.
    this.provideResUtilProvider =
        ScopedProvider.create(FakeUtilModule_ProvideResUtilFactory.create(builder.fakeUtilModule));
    this.provideChatDataSourceProvider =
        ScopedProvider.create(
            DataSourceModule_ProvideChatDataSourceFactory.create(
                builder.dataSourceModule, provideDbHelperProvider, provideResUtilProvider));
    this.provideApplicationDataSourceProvider =
        ScopedProvider.create(
            DataSourceModule_ProvideApplicationDataSourceFactory.create(
                builder.dataSourceModule, provideDbHelperProvider));
    this.provideDownloadUploadDataSourceProvider =
        ScopedProvider.create(
            DataSourceModule_ProvideDownloadUploadDataSourceFactory.create(
                builder.dataSourceModule, provideDbHelperProvider));
    this.providePreviewDataSourceProvider =
        ScopedProvider.create(
            DataSourceModule_ProvidePreviewDataSourceFactory.create(
                builder.dataSourceModule, provideDbHelperProvider));
    this.provideIAppDataSourceProvider =
        ScopedProvider.create(
            DataSourceModule_ProvideIAppDataSourceFactory.create(
                builder.dataSourceModule, provideDbHelperProvider));
    this.provideQiNiuDataSourceProvider =
        ScopedProvider.create(
            DataSourceModule_ProvideQiNiuDataSourceFactory.create(
                builder.dataSourceModule, provideDbHelperProvider));
  }

  /**
   * Each accessor just calls get(): the first call builds the data source, plus its DbHelper and
   * GlobalEntity if they are not built yet, and later calls return the cached instance. Two
   * separately built components do not share these cached instances.
   */
  @Override
  public ITokenDataSource tokenDataSource() {
    return provideTokenDataSourceProvider.get();
  }

  @Override
  public IUserDataSource userDataSource() {
    return provideUserDataSourceProvider.get();
  }

  @Override
  public IRegisterDataSource registerDataSource() {
    return provideRegisterDataSourceProvider.get();
  }

  @Override
  public IContactDataSource contactDataSource() {
    return provideContactDataSourceProvider.get();
  }

  @Override
  public ICompanyDataSource companyDataSource() {
    return provideCompanyDataSourceProvider.get();
  }

  @Override
  public IGroupDataSource groupDataSource() {
    return provideGroupDataSourceProvider.get();
  }

  @Override
  public IChatDataSource chatDataSource() {
    return provideChatDataSourceProvider.get();
  }

  @Override
  public IApplicationDataSource applicationDataSource() {
    return provideApplicationDataSourceProvider.get();
  }

  @Override
  public IDownloadUploadDataSource downloadUploadDataSource() {
    return provideDownloadUploadDataSourceProvider.get();
  }

  @Override
  public IPreviewDataSource previewDataSource() {
    return providePreviewDataSourceProvider.get();
  }

  /**
   * Named previewAppDataSource, but it returns the IAppDataSource from
   * provideIAppDataSourceProvider, not the IPreviewDataSource of previewDataSource().
   */
  @Override
  public IAppDataSource previewAppDataSource() {
    return provideIAppDataSourceProvider.get();
  }

  @Override
  public IQiNiuDataSource qiNiuDataSource() {
    return provideQiNiuDataSourceProvider.get();
  }

  /**
   * Collects optional module instances; build() replaces any module left unset with a new default
   * one.
   */
  public static final class Builder {
    private DataSourceModule dataSourceModule;

    private FakeUtilModule fakeUtilModule;

    private Builder() {}

    /**
     * Each call creates a fresh component with its own set of scoped providers, so instances
     * cached by one component are not seen by another.
     */
    public DataSourceComponent build() {
      if (dataSourceModule == null) {
        this.dataSourceModule = new DataSourceModule();
      }
      if (fakeUtilModule == null) {
        this.fakeUtilModule = new FakeUtilModule();
      }
      return new DaggerDataSourceComponent(this);
    }

    /**
     * Rejects null right away with NullPointerException; to use the default module, skip this call
     * instead of passing null.
     */
    public Builder dataSourceModule(DataSourceModule dataSourceModule) {
      if (dataSourceModule == null) {
        throw new NullPointerException("dataSourceModule");
      }
      this.dataSourceModule = dataSourceModule;
      return this;
    }

    /**
     * Same null rule as dataSourceModule; the module set here supplies the IResUtil given to the
     * chat data source.
     */
    public Builder fakeUtilModule(FakeUtilModule fakeUtilModule) {
      if (fakeUtilModule == null) {
        throw new NullPointerException("fakeUtilModule");
      }
      this.fakeUtilModule = fakeUtilModule;
      return this;
    }
  }
}
