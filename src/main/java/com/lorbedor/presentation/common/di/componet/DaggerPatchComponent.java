/*
 * Serves the background and widget services: each inject call hands the service a patch whose
 * repositories and data sources are read through ApplicationComponent accessors. Wiring happens
 * once in initialize, in three layers that must be built in order: accessor providers first, then
 * the patch factories that take them, then the members injectors that take the patch providers.
 * The Builder is the only way in, and it requires the application component.
 */
package com.lorbedor.presentation.common.di.componet;

import com.lorbedor.data.cache.source.company.ICompanyDataSource;
import com.lorbedor.data.cache.source.contact.IContactDataSource;
import com.lorbedor.data.cache.source.group.IGroupDataSource;
import com.lorbedor.data.repository.company.ICompanyRepository;
import com.lorbedor.data.repository.contact.IContactRepository;
import com.lorbedor.data.repository.group.IGroupRepository;
import com.lorbedor.data.repository.invitation.IInvitationRepository;
import com.lorbedor.data.repository.oauth.IOauthRepository;
import com.lorbedor.data.repository.passport.IPassportRepository;
import com.lorbedor.data.repository.user.IUserRepository;
import com.lorbedor.data.repository.workflow.IWorkflowRepository;
import com.lorbedor.data.repository.worksheet.IWorksheetRepository;
import com.lorbedor.domain.interactor.contact.ContactPatch;
import com.lorbedor.domain.interactor.contact.ContactPatch_Factory;
import com.lorbedor.domain.interactor.group.GroupPatch;
import com.lorbedor.domain.interactor.group.GroupPatch_Factory;
import com.lorbedor.domain.interactor.invite.GetQrCodePatch;
import com.lorbedor.domain.interactor.invite.GetQrCodePatch_Factory;
import com.lorbedor.domain.interactor.passport.UnReadCountPatch;
import com.lorbedor.domain.interactor.passport.UnReadCountPatch_Factory;
import com.lorbedor.domain.interactor.passport.WidgetDataLoadPatch;
import com.lorbedor.domain.interactor.passport.WidgetDataLoadPatch_Factory;
import com.lorbedor.domain.interactor.service.YouzanPath;
import com.lorbedor.domain.interactor.service.YouzanPath_Factory;
import com.lorbedor.domain.interactor.user.OnBoardPatch;
import com.lorbedor.domain.interactor.user.OnBoardPatch_Factory;
import com.lorbedor.domain.viewdata.util.IPreferenceManager;
import com.lorbedor.presentation.service.ContactIntentService;
import com.lorbedor.presentation.service.ContactIntentService_MembersInjector;
import com.lorbedor.presentation.service.GetQrCodeResultService;
import com.lorbedor.presentation.service.GetQrCodeResultService_MembersInjector;
import com.lorbedor.presentation.service.GroupIntentService;
import com.lorbedor.presentation.service.GroupIntentService_MembersInjector;
import com.lorbedor.presentation.service.OnBoardIntentService;
import com.lorbedor.presentation.service.OnBoardIntentService_MembersInjector;
import com.lorbedor.presentation.service.UnReadCountIntentService;
import com.lorbedor.presentation.service.UnReadCountIntentService_MembersInjector;
import com.lorbedor.presentation.service.other.YouzanIntentService;
import com.lorbedor.presentation.service.other.YouzanIntentService_MembersInjector;
import com.lorbedor.widget.service.WidgetCustomBtnService;
import com.lorbedor.widget.service.WidgetCustomBtnService_MembersInjector;
import com.lorbedor.widget.service.WidgetNumberService;
import com.lorbedor.widget.service.WidgetNumberService_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

/**
 * Generated form of PatchComponent. The repositories and data sources come from the application
 * component on every get; each patch is built anew for every injection.
 */
public final class DaggerPatchComponent implements PatchComponent {
  /**
   * Each of these thirteen providers wraps one accessor of the application component and calls it
   * on every get. Whatever scope that component gives a binding is therefore kept.
   */
  private Provider<IUserRepository> useRepositoryProvider;

  private Provider<IGroupDataSource> groupDataSourceProvider;

  private Provider<IGroupRepository> groupRepositoryProvider;

  private Provider<IContactDataSource> contactDataSourceProvider;

  private Provider<ICompanyDataSource> companyDataSourceProvider;

  private Provider<IContactRepository> contactRepositoryProvider;

  private Provider<ICompanyRepository> companyRepositoryProvider;

  private Provider<IOauthRepository> oauthRepositoryProvider;

  private Provider<IPreferenceManager> preferenceManagerProvider;

  private Provider<IPassportRepository> passportRepositoryProvider;

  private Provider<IWorkflowRepository> workflowRepositoryProvider;

  private Provider<IWorksheetRepository> worksheetRepositoryProvider;

  private Provider<IInvitationRepository> invitationRepositoryProvider;

  /**
   * Patch providers, one per patch type. Each builds its patch from the providers above at the
   * moment of injection.
   */
  private Provider<OnBoardPatch> onBoardPatchProvider;

  private Provider<GroupPatch> groupPatchProvider;

  private Provider<ContactPatch> contactPatchProvider;

  private Provider<YouzanPath> youzanPathProvider;

  private Provider<UnReadCountPatch> unReadCountPatchProvider;

  private Provider<WidgetDataLoadPatch> widgetDataLoadPatchProvider;

  private Provider<GetQrCodePatch> getQrCodePatchProvider;

  /**
   * One members injector per service type, each setting that service's injected fields from one
   * patch provider.
   */
  private MembersInjector<UnReadCountIntentService> unReadCountIntentServiceMembersInjector;

  private MembersInjector<ContactIntentService> contactIntentServiceMembersInjector;

  private MembersInjector<GroupIntentService> groupIntentServiceMembersInjector;

  private MembersInjector<OnBoardIntentService> onBoardIntentServiceMembersInjector;

  private MembersInjector<YouzanIntentService> youzanIntentServiceMembersInjector;

  private MembersInjector<GetQrCodeResultService> getQrCodeResultServiceMembersInjector;

  private MembersInjector<WidgetCustomBtnService> widgetCustomBtnServiceMembersInjector;

  private MembersInjector<WidgetNumberService> widgetNumberServiceMembersInjector;

  /**
   * Private: only Builder.build reaches it, and only after checking that applicationComponent is
   * set. The assert, active only when assertions are enabled, cannot fail on that path.
   */
  private DaggerPatchComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  /**
   * Entry point. Set applicationComponent on the returned Builder before calling build.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters. A provider must be assigned before any factory or injector that takes it is
   * created, because create receives the field's current value, and a field still unassigned would
   * be passed as null.
   */
  private void initialize(final Builder builder) {
    // Each anonymous Factory copies builder.applicationComponent into its own final field when it
    // is created. Calling the builder's setter again after build therefore does not change this
    // component.
    this.useRepositoryProvider = new Factory<IUserRepository>() {
      private final ApplicationComponent applicationComponent = builder.applicationComponent;

      @Override
      public IUserRepository get() {
        // A null from the accessor fails here with a NullPointerException instead of reaching a
        // patch constructor. Every accessor provider below repeats this check.
        IUserRepository provided = applicationComponent.useRepository();
        if (provided == null) {
          throw new NullPointerException("Cannot return null from a non-@Nullable component method");
        }
        return provided;
      }
    };
    // The group data source and the group repository feed GroupPatch only.
    this.groupDataSourceProvider = new Factory<IGroupDataSource>() {
      private final ApplicationComponent applicationComponent = builder.applicationComponent;

      @Override
      public IGroupDataSource get() {
        IGroupDataSource provided = applicationComponent.groupDataSource();
        if (provided == null) {
          throw new NullPointerException("Cannot return null from a non-@Nullable component method");
        }
        return provided;
      }
    };
    this.groupRepositoryProvider = new Factory<IGroupRepository>() {
      private final ApplicationComponent applicationComponent = builder.applicationComponent;

      @Override
      public IGroupRepository get() {
        IGroupRepository provided = applicationComponent.groupRepository();
        if (provided == null) {
          throw new NullPointerException("Cannot return null from a non-@Nullable component method");
        }
        return provided;
      }
    };
    // This contact data source, together with the company data source and the contact and company
    // repositories below, feeds ContactPatch.
    this.contactDataSourceProvider = new Factory<IContactDataSource>() {
      private final ApplicationComponent applicationComponent = builder.applicationComponent;

      @Override
      public IContactDataSource get() {
        IContactDataSource provided = applicationComponent.contactDataSource();
        if (provided == null) {
          throw new NullPointerException("Cannot return null from a non-@Nullable component method");
        }
        return provided;
      }
    };
    this.companyDataSourceProvider = new Factory<ICompanyDataSource>() {
      private final ApplicationComponent applicationComponent = builder.applicationComponent;

      @Override
      public ICompanyDataSource get() {
        ICompanyDataSource provided = applicationComponent.companyDataSource();
        if (provided == null) {
          throw new NullPointerException("Cannot return null from a non-@Nullable component method");
        }
        return provided;
      }
    };
    this.contactRepositoryProvider = new Factory<IContactRepository>() {
      private final ApplicationComponent applicationComponent = builder.applicationComponent;

      @Override
      public IContactRepository get() {
        IContactRepository provided = applicationComponent.contactRepository();
        if (provided == null) {
          throw new NullPointerException("Cannot return null from a non-@Nullable component method");
        }
        return provided;
      }
    };
    this.companyRepositoryProvider = new Factory<ICompanyRepository>() {
      private final ApplicationComponent applicationComponent = builder.applicationComponent;

      @Override
      public ICompanyRepository get() {
        ICompanyRepository provided = applicationComponent.companyRepository();
        if (provided == null) {
          throw new NullPointerException("Cannot return null from a non-@Nullable component method");
        }
        return provided;
      }
    };
    // The oauth repository and the preference manager below feed YouzanPath only.
    this.oauthRepositoryProvider = new Factory<IOauthRepository>() {
      private final ApplicationComponent applicationComponent = builder.applicationComponent;

      @Override
      public IOauthRepository get() {
        IOauthRepository provided = applicationComponent.oauthRepository();
        if (provided == null) {
          throw new NullPointerException("Cannot return null from a non-@Nullable component method");
        }
        return provided;
      }
    };
    this.preferenceManagerProvider = new Factory<IPreferenceManager>() {
      private final ApplicationComponent applicationComponent = builder.applicationComponent;

      @Override
      public IPreferenceManager get() {
        IPreferenceManager provided = applicationComponent.preferenceManager();
        if (provided == null) {
          throw new NullPointerException("Cannot return null from a non-@Nullable component method");
        }
        return provided;
      }
    };
    // The passport repository feeds UnReadCountPatch. The workflow repository below is shared by
    // UnReadCountPatch and WidgetDataLoadPatch, with each get calling the accessor again.
    this.passportRepositoryProvider = new Factory<IPassportRepository>() {
      private final ApplicationComponent applicationComponent = builder.applicationComponent;

      @Override
      public IPassportRepository get() {
        IPassportRepository provided = applicationComponent.passportRepository();
        if (provided == null) {
          throw new NullPointerException("Cannot return null from a non-@Nullable component method");
        }
        return provided;
      }
    };
    this.workflowRepositoryProvider = new Factory<IWorkflowRepository>() {
      private final ApplicationComponent applicationComponent = builder.applicationComponent;

      @Override
      public IWorkflowRepository get() {
        IWorkflowRepository provided = applicationComponent.workflowRepository();
        if (provided == null) {
          throw new NullPointerException("Cannot return null from a non-@Nullable component method");
        }
        return provided;
      }
    };
    // The worksheet repository feeds WidgetDataLoadPatch, and the invitation repository below
    // feeds GetQrCodePatch.
    this.worksheetRepositoryProvider = new Factory<IWorksheetRepository>() {
      private final ApplicationComponent applicationComponent = builder.applicationComponent;

      @Override
      public IWorksheetRepository get() {
        IWorksheetRepository provided = applicationComponent.worksheetRepository();
        if (provided == null) {
          throw new NullPointerException("Cannot return null from a non-@Nullable component method");
        }
        return provided;
      }
    };
    this.invitationRepositoryProvider = new Factory<IInvitationRepository>() {
      private final ApplicationComponent applicationComponent = builder.applicationComponent;

      @Override
      public IInvitationRepository get() {
        IInvitationRepository provided = applicationComponent.invitationRepository();
        if (provided == null) {
          throw new NullPointerException("Cannot return null from a non-@Nullable component method");
        }
        return provided;
      }
    };
    // Each X_Factory.create takes providers rather than instances, so the accessors above run only
    // when a patch is built during an inject call, not here.
    this.onBoardPatchProvider = OnBoardPatch_Factory.create(useRepositoryProvider);
    this.groupPatchProvider = GroupPatch_Factory.create(groupDataSourceProvider, groupRepositoryProvider);
    this.contactPatchProvider = ContactPatch_Factory.create(contactDataSourceProvider, companyDataSourceProvider, contactRepositoryProvider, companyRepositoryProvider);
    this.youzanPathProvider = YouzanPath_Factory.create(oauthRepositoryProvider, preferenceManagerProvider);
    this.unReadCountPatchProvider = UnReadCountPatch_Factory.create(passportRepositoryProvider, workflowRepositoryProvider);
    this.widgetDataLoadPatchProvider = WidgetDataLoadPatch_Factory.create(worksheetRepositoryProvider, workflowRepositoryProvider);
    this.getQrCodePatchProvider = GetQrCodePatch_Factory.create(invitationRepositoryProvider);
    // MembersInjectors.noOp() as the first argument means nothing is injected for the services'
    // superclasses; only each service's own fields are set.
    this.unReadCountIntentServiceMembersInjector = UnReadCountIntentService_MembersInjector.create(MembersInjectors.noOp(), unReadCountPatchProvider);
    this.contactIntentServiceMembersInjector = ContactIntentService_MembersInjector.create(MembersInjectors.noOp(), contactPatchProvider);
    this.groupIntentServiceMembersInjector = GroupIntentService_MembersInjector.create(MembersInjectors.noOp(), groupPatchProvider);
    this.onBoardIntentServiceMembersInjector = OnBoardIntentService_MembersInjector.create(MembersInjectors.noOp(), onBoardPatchProvider);
    this.youzanIntentServiceMembersInjector = YouzanIntentService_MembersInjector.create(MembersInjectors.noOp(), youzanPathProvider);
    this.getQrCodeResultServiceMembersInjector = GetQrCodeResultService_MembersInjector.create(MembersInjectors.noOp(), getQrCodePatchProvider);
    // Both widget services share this patch provider, yet each injection still gets its own
    // WidgetDataLoadPatch because the provider is unscoped.
    this.widgetCustomBtnServiceMembersInjector = WidgetCustomBtnService_MembersInjector.create(MembersInjectors.noOp(), widgetDataLoadPatchProvider);
    this.widgetNumberServiceMembersInjector = WidgetNumberService_MembersInjector.create(MembersInjectors.noOp(), widgetDataLoadPatchProvider);
  }

  /**
   * Each inject method delegates to the injector built for that exact type. A subclass of a
   * service passed here gets only the fields this injector knows.
   */
  @Override
  public void inject(UnReadCountIntentService service) {
    unReadCountIntentServiceMembersInjector.injectMembers(service);
  }

  @Override
  public void inject(ContactIntentService service) {
    contactIntentServiceMembersInjector.injectMembers(service);
  }

  @Override
  public void inject(GroupIntentService service) {
    groupIntentServiceMembersInjector.injectMembers(service);
  }

  @Override
  public void inject(OnBoardIntentService service) {
    onBoardIntentServiceMembersInjector.injectMembers(service);
  }

  @Override
  public void inject(YouzanIntentService service) {
    youzanIntentServiceMembersInjector.injectMembers(service);
  }

  @Override
  public void inject(GetQrCodeResultService service) {
    getQrCodeResultServiceMembersInjector.injectMembers(service);
  }

  @Override
  public void inject(WidgetCustomBtnService service) {
    widgetCustomBtnServiceMembersInjector.injectMembers(service);
  }

  @Override
  public void inject(WidgetNumberService service) {
    widgetNumberServiceMembersInjector.injectMembers(service);
  }

  /**
   * The Builder's constructor is private, so instances come only from builder().
   */
  public static final class Builder {
    private ApplicationComponent applicationComponent;

    private Builder() {
    }

    /**
     * Fails fast when the application component was never set, since every accessor provider reads
     * it.
     */
    public PatchComponent build() {
      if (applicationComponent == null) {
        throw new IllegalStateException("applicationComponent must be set");
      }
      return new DaggerPatchComponent(this);
    }

    /**
     * Null is rejected at once rather than at build. A second call replaces the earlier value, and
     * returning this allows chaining.
     */
    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      if (applicationComponent == null) {
        throw new NullPointerException("applicationComponent");
      }
      this.applicationComponent = applicationComponent;
      return this;
    }
  }
}
