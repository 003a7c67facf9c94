/*
 * Builds the view-data objects used in tests (current user, register, contact, company, group and
 * group member) on top of the data sources and repositories a RepoTestComponent exposes.
 * initialize adapts each RepoTestComponent accessor into a Provider, then combines those into
 * view-data Providers in dependency order. The current-user, register and company view data come
 * from ViewDataModule factories wrapped in ScopedProvider, so each component instance hands out
 * one shared object for each of them. Contact, group and group-member view data come from their
 * own factories without that wrapper. The Builder requires a RepoTestComponent and defaults the
 * module.
 */
package com.lorbedor.domain.common.di.component.test;

import com.lorbedor.data.cache.source.chat.IChatDataSource;
import com.lorbedor.data.cache.source.company.ICompanyDataSource;
import com.lorbedor.data.cache.source.contact.IContactDataSource;
import com.lorbedor.data.cache.source.group.IGroupDataSource;
import com.lorbedor.data.cache.source.register.IRegisterDataSource;
import com.lorbedor.data.cache.source.user.IUserDataSource;
import com.lorbedor.data.repository.company.ICompanyRepository;
import com.lorbedor.data.repository.contact.IContactRepository;
import com.lorbedor.data.repository.group.IGroupRepository;
import com.lorbedor.data.repository.register.IRegisterRepository;
import com.lorbedor.data.repository.user.IUserRepository;
import com.lorbedor.data.test.component.RepoTestComponent;
import com.lorbedor.domain.common.di.module.ViewDataModule;
import com.lorbedor.domain.common.di.module.ViewDataModule_ProvideCompanyRViewDataFactory;
import com.lorbedor.domain.common.di.module.ViewDataModule_ProvideLoginViewDataFactory;
import com.lorbedor.domain.common.di.module.ViewDataModule_ProvideRegisterViewDataFactory;
import com.lorbedor.domain.viewdata.company.CompanyViewData;
import com.lorbedor.domain.viewdata.contact.ContactViewData;
import com.lorbedor.domain.viewdata.contact.ContactViewData_Factory;
import com.lorbedor.domain.viewdata.group.GroupMemberViewData;
import com.lorbedor.domain.viewdata.group.GroupMemberViewData_Factory;
import com.lorbedor.domain.viewdata.group.GroupViewData;
import com.lorbedor.domain.viewdata.group.GroupViewData_Factory;
import com.lorbedor.domain.viewdata.login.CurUserViewData;
import com.lorbedor.domain.viewdata.login.RegisterViewData;

import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.ScopedProvider;

import javax.inject.Provider;

public final class DaggerViewDataTestComponent implements ViewDataTestComponent {
  /**
   * Each Provider field is assigned once in initialize and read by the accessor methods below.
   */
  private Provider<CurUserViewData> provideLoginViewDataProvider;
  private Provider<RegisterViewData> provideRegisterViewDataProvider;
  private Provider<IUserRepository> useRepositoryProvider;
  private Provider<IUserDataSource> userDataSourceProvider;
  private Provider<IRegisterDataSource> registerDataSourceProvider;
  private Provider<IRegisterRepository> registerRepositoryProvider;
  private Provider<ContactViewData> contactViewDataProvider;
  private Provider<CompanyViewData> provideCompanyRViewDataProvider;
  private Provider<GroupViewData> groupViewDataProvider;
  private Provider<GroupMemberViewData> groupMemberViewDataProvider;
  private Provider<IContactDataSource> contactDataSourceProvider;
  private Provider<ICompanyDataSource> companyDataSourceProvider;
  private Provider<IContactRepository> contactRepositoryProvider;
  private Provider<ICompanyRepository> companyRepositoryProvider;
  private Provider<IGroupRepository> groupRepositoryProvider;
  private Provider<IGroupDataSource> groupDataSourceProvider;
  private Provider<IChatDataSource> chatDataSourceProvider;

  private DaggerViewDataTestComponent(Builder builder) {  
    // This check only runs with assertions enabled; the private constructor is reached only
    // through build().
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {  
    return new Builder();
  }

  private void initialize(final Builder builder) {  
  
    
    // Each repo adapter below copies builder.repoTestComponent at this moment and calls its
    // accessor on every get(). A null result becomes a NullPointerException instead of reaching a
    // view-data constructor.
    this.useRepositoryProvider = new Factory<IUserRepository>(){
      private final RepoTestComponent repoTestComponent = builder.repoTestComponent;
      @Override public IUserRepository get() {
        IUserRepository provided = repoTestComponent.useRepository();
        if (provided == null) {
          throw new NullPointerException("Cannot return null from a non-@Nullable component method");
        }
        return provided;
      }
    };
  
    this.userDataSourceProvider = new Factory<IUserDataSource>(){
      private final RepoTestComponent repoTestComponent = builder.repoTestComponent;
      @Override public IUserDataSource get() {
        IUserDataSource provided = repoTestComponent.userDataSource();
        if (provided == null) {
          throw new NullPointerException("Cannot return null from a non-@Nullable component method");
        }
        return provided;
      }
    };
  
    // This needs both user Providers assigned above. ScopedProvider calls the module factory once,
    // on the first curUserViewData(), and returns that same CurUserViewData afterwards; the module
    // it captures is whatever build() left in the builder.
    this.provideLoginViewDataProvider = ScopedProvider.create(ViewDataModule_ProvideLoginViewDataFactory.create(builder.viewDataModule, useRepositoryProvider, userDataSourceProvider));
  
    this.registerDataSourceProvider = new Factory<IRegisterDataSource>(){
      private final RepoTestComponent repoTestComponent = builder.repoTestComponent;
      @Override public IRegisterDataSource get() {
        IRegisterDataSource provided = repoTestComponent.registerDataSource();
        if (provided == null) {
          throw new NullPointerException("Cannot return null from a non-@Nullable component method");
        }
        return provided;
      }
    };
  
    this.registerRepositoryProvider = new Factory<IRegisterRepository>(){
      private final RepoTestComponent repoTestComponent = builder.repoTestComponent;
      @Override public IRegisterRepository get() {
        IRegisterRepository provided = repoTestComponent.registerRepository();
        if (provided == null) {
          throw new NullPointerException("Cannot return null from a non-@Nullable component method");
        }
        return provided;
      }
    };
  
    // Caches the same way as the login provider: the first registerViewData() call pulls the
    // register source and repository once, and later calls reuse the result.
    this.provideRegisterViewDataProvider = ScopedProvider.create(ViewDataModule_ProvideRegisterViewDataFactory.create(builder.viewDataModule, registerDataSourceProvider, registerRepositoryProvider));
  
    this.contactDataSourceProvider = new Factory<IContactDataSource>(){
      private final RepoTestComponent repoTestComponent = builder.repoTestComponent;
      @Override public IContactDataSource get() {
        IContactDataSource provided = repoTestComponent.contactDataSource();
        if (provided == null) {
          throw new NullPointerException("Cannot return null from a non-@Nullable component method");
        }
        return provided;
      }
    };
  
    this.companyDataSourceProvider = new Factory<ICompanyDataSource>(){
      private final RepoTestComponent repoTestComponent = builder.repoTestComponent;
      @Override public ICompanyDataSource get() {
        ICompanyDataSource provided = repoTestComponent.companyDataSource();
        if (provided == null) {
          throw new NullPointerException("Cannot return null from a non-@Nullable component method");
        }
        return provided;
      }
    };
  
    this.contactRepositoryProvider = new Factory<IContactRepository>(){
      private final RepoTestComponent repoTestComponent = builder.repoTestComponent;
      @Override public IContactRepository get() {
        IContactRepository provided = repoTestComponent.contactRepository();
        if (provided == null) {
          throw new NullPointerException("Cannot return null from a non-@Nullable component method");
        }
        return provided;
      }
    };
  
    // Must be set before the contact and group factories below read this field, since they take
    // the Provider value present at that moment.
    this.chatDataSourceProvider = new Factory<IChatDataSource>(){
      private final RepoTestComponent repoTestComponent = builder.repoTestComponent;
      @Override public IChatDataSource get() {
        IChatDataSource provided = repoTestComponent.chatDataSource();
        if (provided == null) {
          throw new NullPointerException("Cannot return null from a non-@Nullable component method");
        }
        return provided;
      }
    };
  
    // The no-op members injector adds nothing beyond the constructor arguments. There is no
    // ScopedProvider here, so this class keeps no ContactViewData between contactViewData() calls.
    this.contactViewDataProvider = ContactViewData_Factory.create(MembersInjectors.<ContactViewData>noOp(), contactDataSourceProvider, companyDataSourceProvider, contactRepositoryProvider, chatDataSourceProvider);
  
    // Assigned after the contact wiring because only the company view data below uses it; what
    // matters is that each Provider is assigned before it is passed on.
    this.companyRepositoryProvider = new Factory<ICompanyRepository>(){
      private final RepoTestComponent repoTestComponent = builder.repoTestComponent;
      @Override public ICompanyRepository get() {
        ICompanyRepository provided = repoTestComponent.companyRepository();
        if (provided == null) {
          throw new NullPointerException("Cannot return null from a non-@Nullable component method");
        }
        return provided;
      }
    };
  
    // Reuses companyDataSourceProvider from the contact wiring, which still queries
    // RepoTestComponent on each get() even though the result here is cached.
    this.provideCompanyRViewDataProvider = ScopedProvider.create(ViewDataModule_ProvideCompanyRViewDataFactory.create(builder.viewDataModule, companyDataSourceProvider, companyRepositoryProvider));
  
    this.groupRepositoryProvider = new Factory<IGroupRepository>(){
      private final RepoTestComponent repoTestComponent = builder.repoTestComponent;
      @Override public IGroupRepository get() {
        IGroupRepository provided = repoTestComponent.groupRepository();
        if (provided == null) {
          throw new NullPointerException("Cannot return null from a non-@Nullable component method");
        }
        return provided;
      }
    };
  
    this.groupDataSourceProvider = new Factory<IGroupDataSource>(){
      private final RepoTestComponent repoTestComponent = builder.repoTestComponent;
      @Override public IGroupDataSource get() {
        IGroupDataSource provided = repoTestComponent.groupDataSource();
        if (provided == null) {
          throw new NullPointerException("Cannot return null from a non-@Nullable component method");
        }
        return provided;
      }
    };
  
    // groupRepositoryProvider feeds both group factories, and chatDataSourceProvider is shared
    // with the contact view data.
    this.groupViewDataProvider = GroupViewData_Factory.create(MembersInjectors.<GroupViewData>noOp(), groupRepositoryProvider, groupDataSourceProvider, chatDataSourceProvider);
  
    this.groupMemberViewDataProvider = GroupMemberViewData_Factory.create(MembersInjectors.<GroupMemberViewData>noOp(), groupRepositoryProvider);
  }

  /**
   * Returns the same CurUserViewData on every call for this component instance.
   */
  @Override
  public CurUserViewData curUserViewData() {  
    return provideLoginViewDataProvider.get();
  }

  @Override
  public RegisterViewData registerViewData() {  
    return provideRegisterViewDataProvider.get();
  }

  @Override
  public ContactViewData contactViewData() {  
    // Delegates to the unscoped factory; this class holds no ContactViewData of its own.
    return contactViewDataProvider.get();
  }

  @Override
  public CompanyViewData companyViewData() {  
    return provideCompanyRViewDataProvider.get();
  }

  @Override
  public GroupViewData groupViewData() {  
    return groupViewDataProvider.get();
  }

  @Override
  public GroupMemberViewData groupMemberViewData() {  
    return groupMemberViewDataProvider.get();
  }

  /**
   * Collects the module and the repo component; build() checks them before any Provider is
   * created.
   */
  public static final class Builder {
    private ViewDataModule viewDataModule;
    private RepoTestComponent repoTestComponent;
  
    private Builder() {  
    }
  
    public ViewDataTestComponent build() {  
      // An unset module becomes a new ViewDataModule, which the three scoped providers then use.
      if (viewDataModule == null) {
        this.viewDataModule = new ViewDataModule();
      }
      if (repoTestComponent == null) {
        // Every adapter reads from this component, so it is mandatory.
        throw new IllegalStateException("repoTestComponent must be set");
      }
      return new DaggerViewDataTestComponent(this);
    }
  
    public Builder viewDataModule(ViewDataModule viewDataModule) {  
      // An explicit null is rejected here instead of being defaulted, so a bad argument fails at
      // the call site.
      if (viewDataModule == null) {
        throw new NullPointerException("viewDataModule");
      }
      this.viewDataModule = viewDataModule;
    return this;
    }
  
    public Builder repoTestComponent(RepoTestComponent repoTestComponent) {  
      // This also rejects null at once; leaving the field unset fails later, in build().
      if (repoTestComponent == null) {
        throw new NullPointerException("repoTestComponent");
      }
      this.repoTestComponent = repoTestComponent;
    return this;
    }
  }
}
