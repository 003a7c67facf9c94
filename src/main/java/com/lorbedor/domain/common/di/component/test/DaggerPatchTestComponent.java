/*
 * Wires a ContactPatch for tests from the contact and company data sources and repositories that a
 * RepoTestComponent exposes. builder() collects the dependencies and build() checks them.
 * initialize then wraps each RepoTestComponent accessor in a Provider and hands the four Providers
 * to ContactPatch_Factory. Each contactPatch() call asks that factory again, nothing in this class
 * caches the result, and every dependency lookup goes back to the RepoTestComponent at that
 * moment.
 */
package com.lorbedor.domain.common.di.component.test;

import com.lorbedor.data.cache.source.company.ICompanyDataSource;
import com.lorbedor.data.cache.source.contact.IContactDataSource;
import com.lorbedor.data.repository.company.ICompanyRepository;
import com.lorbedor.data.repository.contact.IContactRepository;
import com.lorbedor.data.test.component.RepoTestComponent;
import com.lorbedor.domain.common.di.module.PatchModule;
import com.lorbedor.domain.interactor.contact.ContactPatch;
import com.lorbedor.domain.interactor.contact.ContactPatch_Factory;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DaggerPatchTestComponent implements PatchTestComponent {
  private Provider<IContactDataSource> contactDataSourceProvider;
  private Provider<ICompanyDataSource> companyDataSourceProvider;
  private Provider<IContactRepository> contactRepositoryProvider;
  private Provider<ICompanyRepository> companyRepositoryProvider;
  private Provider<ContactPatch> contactPatchProvider;

  private DaggerPatchTestComponent(Builder builder) {  
    // This check only runs when the JVM has assertions on; build() is the only caller and always
    // passes itself.
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {  
    return new Builder();
  }

  private void initialize(final Builder builder) {  
  
    
    // Each adapter copies the builder's RepoTestComponent when initialize runs, so later changes
    // to the builder do not reach this component. It queries the repo component on every get()
    // instead of caching, and a null answer fails fast with a NullPointerException.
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
  
    // The four Providers must already be assigned above, because the factory receives the field
    // values present at this moment.
    this.contactPatchProvider = ContactPatch_Factory.create(contactDataSourceProvider, companyDataSourceProvider, contactRepositoryProvider, companyRepositoryProvider);
  }

  @Override
  public ContactPatch contactPatch() {  
    return contactPatchProvider.get();
  }

  /**
   * Both fields start null: repoTestComponent has no default, while patchModule gets one in
   * build().
   */
  public static final class Builder {
    private PatchModule patchModule;
    private RepoTestComponent repoTestComponent;
  
    private Builder() {  
    }
  
    public PatchTestComponent build() {  
      // A missing PatchModule is replaced with a new instance, so callers may leave it out.
      if (patchModule == null) {
        this.patchModule = new PatchModule();
      }
      if (repoTestComponent == null) {
        // Without the repo component, none of the Providers would have anything to query, so
        // build() refuses with an IllegalStateException.
        throw new IllegalStateException("repoTestComponent must be set");
      }
      return new DaggerPatchTestComponent(this);
    }
  
    public Builder patchModule(PatchModule patchModule) {  
      // Passing null explicitly throws at once, whereas leaving the field unset lets build()
      // supply a default.
      if (patchModule == null) {
        throw new NullPointerException("patchModule");
      }
      this.patchModule = patchModule;
    return this;
    }
  
    public Builder repoTestComponent(RepoTestComponent repoTestComponent) {  
      if (repoTestComponent == null) {
        throw new NullPointerException("repoTestComponent");
      }
      this.repoTestComponent = repoTestComponent;
    return this;
    }
  }
}
