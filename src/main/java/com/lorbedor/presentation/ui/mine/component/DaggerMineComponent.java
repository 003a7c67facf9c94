/*
 * Wires presenters into the account, security, company and push screens of the mine section, using
 * Dagger's provider and injector types. A Builder collects a MineModule, a ViewDataModule and a
 * required ApplicationComponent, then build() constructs this component. Its initialize step
 * chains providers in one direction: application-level repositories and data sources feed
 * view-data objects, these feed presenters, and each presenter feeds one members injector per
 * screen. Each inject overload hands a screen to its injector. Scoped providers keep their first
 * result, so screens injected through one component share view-data and presenter instances.
 */
package com.lorbedor.presentation.ui.mine.component;

import com.lorbedor.data.cache.source.chat.IChatDataSource;
import com.lorbedor.data.cache.source.company.ICompanyDataSource;
import com.lorbedor.data.cache.source.contact.IContactDataSource;
import com.lorbedor.data.cache.source.user.IUserDataSource;
import com.lorbedor.data.repository.chat.IChatRepository;
import com.lorbedor.data.repository.company.ICompanyRepository;
import com.lorbedor.data.repository.contact.IContactRepository;
import com.lorbedor.data.repository.group.IGroupRepository;
import com.lorbedor.data.repository.invitation.IInvitationRepository;
import com.lorbedor.data.repository.oauth.IOauthRepository;
import com.lorbedor.data.repository.passport.IPassportRepository;
import com.lorbedor.data.repository.user.IUserRepository;
import com.lorbedor.domain.common.di.module.ViewDataModule;
import com.lorbedor.domain.common.di.module.ViewDataModule_ProvideChatViewDataFactory;
import com.lorbedor.domain.common.di.module.ViewDataModule_ProvideCompanyRViewDataFactory;
import com.lorbedor.domain.common.di.module.ViewDataModule_ProvideLoginViewDataFactory;
import com.lorbedor.domain.common.di.module.ViewDataModule_ProvideOauthViewDataFactory;
import com.lorbedor.domain.common.di.module.ViewDataModule_ProvidePassportViewDataFactory;
import com.lorbedor.domain.interactor.contact.ContactPatch;
import com.lorbedor.domain.interactor.contact.ContactPatch_Factory;
import com.lorbedor.domain.interactor.download.IDownloadInteractor;
import com.lorbedor.domain.viewdata.chat.ChatViewData;
import com.lorbedor.domain.viewdata.company.CompanyViewData;
import com.lorbedor.domain.viewdata.contact.ContactViewData;
import com.lorbedor.domain.viewdata.contact.ContactViewData_Factory;
import com.lorbedor.domain.viewdata.invitation.InvitationViewData;
import com.lorbedor.domain.viewdata.invitation.InvitationViewData_Factory;
import com.lorbedor.domain.viewdata.login.CurUserViewData;
import com.lorbedor.domain.viewdata.login.OauthViewData;
import com.lorbedor.domain.viewdata.passport.PassportViewData;
import com.lorbedor.presentation.common.di.componet.ApplicationComponent;
import com.lorbedor.presentation.ui.mine.BindEmailFragment;
import com.lorbedor.presentation.ui.mine.BindEmailFragment_MembersInjector;
import com.lorbedor.presentation.ui.mine.CompanyCheckPendingListActivity;
import com.lorbedor.presentation.ui.mine.CompanyCheckPendingListActivity_MembersInjector;
import com.lorbedor.presentation.ui.mine.CompanyInvitationActivity;
import com.lorbedor.presentation.ui.mine.CompanyInvitationActivity_MembersInjector;
import com.lorbedor.presentation.ui.mine.CompanyNetworkActivity;
import com.lorbedor.presentation.ui.mine.CompanyNetworkActivity_MembersInjector;
import com.lorbedor.presentation.ui.mine.CreateCompanyActivity;
import com.lorbedor.presentation.ui.mine.CreateCompanyActivity_MembersInjector;
import com.lorbedor.presentation.ui.mine.CreateCompanySuccessActivity;
import com.lorbedor.presentation.ui.mine.CreateCompanySuccessActivity_MembersInjector;
import com.lorbedor.presentation.ui.mine.EditCompanyCardActivity;
import com.lorbedor.presentation.ui.mine.EditCompanyCardActivity_MembersInjector;
import com.lorbedor.presentation.ui.mine.JoinCompanyActivity;
import com.lorbedor.presentation.ui.mine.JoinCompanyActivity_MembersInjector;
import com.lorbedor.presentation.ui.mine.NewPasswordFragment;
import com.lorbedor.presentation.ui.mine.NewPasswordFragment_MembersInjector;
import com.lorbedor.presentation.ui.mine.OwnPushTestActivity;
import com.lorbedor.presentation.ui.mine.OwnPushTestActivity_MembersInjector;
import com.lorbedor.presentation.ui.mine.PasswordVerifyFragment;
import com.lorbedor.presentation.ui.mine.PasswordVerifyFragment_MembersInjector;
import com.lorbedor.presentation.ui.mine.PersonalProfileActivity;
import com.lorbedor.presentation.ui.mine.PersonalProfileActivity_MembersInjector;
import com.lorbedor.presentation.ui.mine.PrivacySettingActivity;
import com.lorbedor.presentation.ui.mine.PrivacySettingActivity_MembersInjector;
import com.lorbedor.presentation.ui.mine.PushSettingsActivity;
import com.lorbedor.presentation.ui.mine.PushSettingsActivity_MembersInjector;
import com.lorbedor.presentation.ui.mine.SecuritySettingActivity;
import com.lorbedor.presentation.ui.mine.SecuritySettingActivity_MembersInjector;
import com.lorbedor.presentation.ui.mine.SelectDepartmentActivity;
import com.lorbedor.presentation.ui.mine.SelectDepartmentActivity_MembersInjector;
import com.lorbedor.presentation.ui.mine.SelectJobsActivity;
import com.lorbedor.presentation.ui.mine.SelectJobsActivity_MembersInjector;
import com.lorbedor.presentation.ui.mine.SystemSettingActivity;
import com.lorbedor.presentation.ui.mine.SystemSettingActivity_MembersInjector;
import com.lorbedor.presentation.ui.mine.module.MineModule;
import com.lorbedor.presentation.ui.mine.module.MineModule_ProvideBindEmailPresenterFactory;
import com.lorbedor.presentation.ui.mine.module.MineModule_ProvideCompanyCheckPendingListPresenterFactory;
import com.lorbedor.presentation.ui.mine.module.MineModule_ProvideCompanyInvitationPresenterFactory;
import com.lorbedor.presentation.ui.mine.module.MineModule_ProvideCompanyNetworkPresenterFactory;
import com.lorbedor.presentation.ui.mine.module.MineModule_ProvideCreateCompanyPresenterFactory;
import com.lorbedor.presentation.ui.mine.module.MineModule_ProvideCreateCompanySuccessPresenterFactory;
import com.lorbedor.presentation.ui.mine.module.MineModule_ProvideEditCompanyCardPresenterFactory;
import com.lorbedor.presentation.ui.mine.module.MineModule_ProvideJoinCompanyPresenterFactory;
import com.lorbedor.presentation.ui.mine.module.MineModule_ProvideNewPasswordPresenterFactory;
import com.lorbedor.presentation.ui.mine.module.MineModule_ProvideOwnPushTestPresenterFactory;
import com.lorbedor.presentation.ui.mine.module.MineModule_ProvidePasswordVerifyPresenterFactory;
import com.lorbedor.presentation.ui.mine.module.MineModule_ProvidePersonalProfilePresenterFactory;
import com.lorbedor.presentation.ui.mine.module.MineModule_ProvidePrivacySettingPresenterFactory;
import com.lorbedor.presentation.ui.mine.module.MineModule_ProvidePushSettingsPresenterFactory;
import com.lorbedor.presentation.ui.mine.module.MineModule_ProvideSecuritySettingPresenterFactory;
import com.lorbedor.presentation.ui.mine.module.MineModule_ProvideSelectDepartmentPresenterFactory;
import com.lorbedor.presentation.ui.mine.module.MineModule_ProvideSelectJobsPresenterFactory;
import com.lorbedor.presentation.ui.mine.module.MineModule_ProvideSystemSettingPresenterFactory;
import com.lorbedor.presentation.ui.mine.presenter.IBindEmailPresenter;
import com.lorbedor.presentation.ui.mine.presenter.ICompanyCheckPendingListPresenter;
import com.lorbedor.presentation.ui.mine.presenter.ICompanyInvitationPresenter;
import com.lorbedor.presentation.ui.mine.presenter.ICompanyNetworkPresenter;
import com.lorbedor.presentation.ui.mine.presenter.ICreateCompanyPresenter;
import com.lorbedor.presentation.ui.mine.presenter.ICreateCompanySuccessPresenter;
import com.lorbedor.presentation.ui.mine.presenter.IEditCompanyCardPresenter;
import com.lorbedor.presentation.ui.mine.presenter.IJoinCompanyPresenter;
import com.lorbedor.presentation.ui.mine.presenter.INewPasswordPresenter;
import com.lorbedor.presentation.ui.mine.presenter.IOwnPushTestPresenter;
import com.lorbedor.presentation.ui.mine.presenter.IPasswordVerifyPresenter;
import com.lorbedor.presentation.ui.mine.presenter.IPersonalProfilePresenter;
import com.lorbedor.presentation.ui.mine.presenter.IPrivacySettingPresenter;
import com.lorbedor.presentation.ui.mine.presenter.IPushSettingsPresenter;
import com.lorbedor.presentation.ui.mine.presenter.ISecuritySettingPresenter;
import com.lorbedor.presentation.ui.mine.presenter.ISelectDepartmentPresenter;
import com.lorbedor.presentation.ui.mine.presenter.ISelectJobsPresenter;
import com.lorbedor.presentation.ui.mine.presenter.ISystemSettingPresenter;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.ScopedProvider;

import javax.inject.Provider;

/**
 * Every field is assigned exactly once, inside initialize, and nothing in this class reassigns
 * them later. A component is therefore ready for any inject call as soon as build() returns, and
 * it keeps the same provider graph for its whole life.
 */
public final class DaggerMineComponent implements MineComponent {
  /**
   * Unscoped bridge to ApplicationComponent.companyRepository(). It is read by two places:
   * contactPatchProvider and provideCompanyRViewDataProvider.
   */
  private Provider<ICompanyRepository> companyRepositoryProvider;

  /**
   * Unscoped bridge to ApplicationComponent.contactRepository(). It is read by
   * contactPatchProvider and contactViewDataProvider.
   */
  private Provider<IContactRepository> contactRepositoryProvider;

  /**
   * Unscoped bridge to ApplicationComponent.chatDataSource(). It feeds provideChatViewDataProvider
   * and contactViewDataProvider, so both must be created after it is assigned.
   */
  private Provider<IChatDataSource> chatDataSourceProvider;

  /**
   * Only provideChatViewDataProvider reads this provider.
   */
  private Provider<IGroupRepository> groupRepositoryProvider;

  /**
   * Bridges ApplicationComponent.useRepository() and feeds provideLoginViewDataProvider.
   */
  private Provider<IUserRepository> useRepositoryProvider;

  /**
   * Together with useRepositoryProvider, this is one of the two inputs of
   * provideLoginViewDataProvider.
   */
  private Provider<IUserDataSource> userDataSourceProvider;

  /**
   * The single upstream input of providePassportViewDataProvider.
   */
  private Provider<IPassportRepository> passportRepositoryProvider;

  /**
   * Scoped, so one PassportViewData per component is shared by seven presenters: personal profile,
   * security setting, password verify, new password, bind email, edit company card and privacy
   * setting.
   */
  private Provider<PassportViewData> providePassportViewDataProvider;

  /**
   * Scoped like every presenter provider here. Two PersonalProfileActivity instances injected
   * through the same component therefore receive the same presenter object.
   */
  private Provider<IPersonalProfilePresenter> providePersonalProfilePresenterProvider;

  /**
   * Built once in initialize and reused by each inject(PersonalProfileActivity) call.
   */
  private MembersInjector<PersonalProfileActivity> personalProfileActivityMembersInjector;

  private Provider<IContactDataSource> contactDataSourceProvider;

  private Provider<ICompanyDataSource> companyDataSourceProvider;

  /**
   * This provider is not wrapped in ScopedProvider, so this component does not cache ContactPatch.
   * It is read by the system setting and company check pending list presenter factories.
   */
  private Provider<ContactPatch> contactPatchProvider;

  private Provider<IChatRepository> chatRepositoryProvider;

  private Provider<IDownloadInteractor> downloadInteractorProvider;

  /**
   * Scoped ChatViewData shared by three presenters: system setting, push settings and own push
   * test.
   */
  private Provider<ChatViewData> provideChatViewDataProvider;

  /**
   * Scoped CompanyViewData, the most widely shared input in this component. Ten presenter
   * factories read it, from system setting through select jobs.
   */
  private Provider<CompanyViewData> provideCompanyRViewDataProvider;

  private Provider<ISystemSettingPresenter> provideSystemSettingPresenterProvider;

  private MembersInjector<SystemSettingActivity> systemSettingActivityMembersInjector;

  private Provider<ISecuritySettingPresenter> provideSecuritySettingPresenterProvider;

  private MembersInjector<SecuritySettingActivity> securitySettingActivityMembersInjector;

  private Provider<IPasswordVerifyPresenter> providePasswordVerifyPresenterProvider;

  private MembersInjector<PasswordVerifyFragment> passwordVerifyFragmentMembersInjector;

  private Provider<INewPasswordPresenter> provideNewPasswordPresenterProvider;

  private MembersInjector<NewPasswordFragment> newPasswordFragmentMembersInjector;

  private Provider<IBindEmailPresenter> provideBindEmailPresenterProvider;

  private MembersInjector<BindEmailFragment> bindEmailFragmentMembersInjector;

  private Provider<ICompanyNetworkPresenter> provideCompanyNetworkPresenterProvider;

  private MembersInjector<CompanyNetworkActivity> companyNetworkActivityMembersInjector;

  private Provider<IOauthRepository> oauthRepositoryProvider;

  /**
   * Scoped OauthViewData, read only by the join company and edit company card presenter factories.
   */
  private Provider<OauthViewData> provideOauthViewDataProvider;

  private Provider<IJoinCompanyPresenter> provideJoinCompanyPresenterProvider;

  private MembersInjector<JoinCompanyActivity> joinCompanyActivityMembersInjector;

  /**
   * Unscoped ContactViewData provider, read by the edit company card and company check pending
   * list presenter factories.
   */
  private Provider<ContactViewData> contactViewDataProvider;

  private Provider<IEditCompanyCardPresenter> provideEditCompanyCardPresenterProvider;

  private MembersInjector<EditCompanyCardActivity> editCompanyCardActivityMembersInjector;

  private Provider<ICompanyInvitationPresenter> provideCompanyInvitationPresenterProvider;

  private MembersInjector<CompanyInvitationActivity> companyInvitationActivityMembersInjector;

  private Provider<ICreateCompanyPresenter> provideCreateCompanyPresenterProvider;

  private MembersInjector<CreateCompanyActivity> createCompanyActivityMembersInjector;

  private Provider<IInvitationRepository> invitationRepositoryProvider;

  /**
   * Unscoped InvitationViewData provider. Only the create company success presenter factory reads
   * it.
   */
  private Provider<InvitationViewData> invitationViewDataProvider;

  private Provider<ICreateCompanySuccessPresenter> provideCreateCompanySuccessPresenterProvider;

  private MembersInjector<CreateCompanySuccessActivity> createCompanySuccessActivityMembersInjector;

  /**
   * Yields a CurUserViewData despite its field name. The privacy setting presenter factory is its
   * only reader.
   */
  private Provider<CurUserViewData> provideLoginViewDataProvider;

  private Provider<IPrivacySettingPresenter> providePrivacySettingPresenterProvider;

  private MembersInjector<PrivacySettingActivity> privacySettingActivityMembersInjector;

  private Provider<ICompanyCheckPendingListPresenter> provideCompanyCheckPendingListPresenterProvider;

  private MembersInjector<CompanyCheckPendingListActivity> companyCheckPendingListActivityMembersInjector;

  private Provider<ISelectDepartmentPresenter> provideSelectDepartmentPresenterProvider;

  private MembersInjector<SelectDepartmentActivity> selectDepartmentActivityMembersInjector;

  private Provider<ISelectJobsPresenter> provideSelectJobsPresenterProvider;

  private MembersInjector<SelectJobsActivity> selectJobsActivityMembersInjector;

  private Provider<IPushSettingsPresenter> providePushSettingsPresenterProvider;

  private MembersInjector<PushSettingsActivity> pushSettingsActivityMembersInjector;

  private Provider<IOwnPushTestPresenter> provideOwnPushTestPresenterProvider;

  private MembersInjector<OwnPushTestActivity> ownPushTestActivityMembersInjector;

  /**
   * Private, so Builder.build() is the only way to create a component. The assert only runs when
   * assertions are enabled; build() never passes null anyway. The component does not leave this
   * constructor until initialize has filled every field.
   */
  private DaggerMineComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  /**
   * Returns a fresh Builder on each call, so separate builds never share builder state.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Java passes each provider's current reference when a later factory is created, so every
   * provider must be assigned above the first line that passes it. Moving contactPatchProvider
   * above contactDataSourceProvider, for example, would hand ContactPatch_Factory.create a null.
   * The anonymous factories below do not query the application component here; they only call it
   * from get().
   */
  private void initialize(final Builder builder) {

    // Each get() asks the application component again, and this level caches nothing. The same
    // shape repeats for every upstream repository, data source and interactor below; only the
    // called method and the type differ.
    this.passportRepositoryProvider =
        new Factory<IPassportRepository>() {
          // Copies builder.applicationComponent into a final field when the factory is
          // constructed. Later changes to the Builder therefore cannot reach this factory, and
          // build() has already ensured the value is non-null.
          private final ApplicationComponent applicationComponent = builder.applicationComponent;

          @Override
          public IPassportRepository get() {
            IPassportRepository provided = applicationComponent.passportRepository();
            // The component method is not marked @Nullable. A null result is turned into an
            // immediate NullPointerException at lookup time, rather than being passed on to a
            // view-data object or presenter.
            if (provided == null) {
              throw new NullPointerException(
                  "Cannot return null from a non-@Nullable component method");
            }
            return provided;
          }
        };

    // ScopedProvider builds the PassportViewData on the first get() and returns that same instance
    // on every later get() for this component. Example: injecting PersonalProfileActivity and then
    // SecuritySettingActivity builds the view data once, and both presenters use it.
    this.providePassportViewDataProvider =
        ScopedProvider.create(
            ViewDataModule_ProvidePassportViewDataFactory.create(
                builder.viewDataModule, passportRepositoryProvider));

    // Needs providePassportViewDataProvider, which is assigned just above. The presenter is cached
    // by ScopedProvider, so re-injecting the activity reuses it.
    this.providePersonalProfilePresenterProvider =
        ScopedProvider.create(
            MineModule_ProvidePersonalProfilePresenterFactory.create(
                builder.mineModule, providePassportViewDataProvider));

    // MembersInjectors.noOp() stands in for the supertype injector, so only the presenter member
    // is filled, from the scoped provider.
    this.personalProfileActivityMembersInjector =
        PersonalProfileActivity_MembersInjector.create(
            MembersInjectors.noOp(), providePersonalProfilePresenterProvider);

    // Three providers read this one: contactPatchProvider and contactViewDataProvider read it
    // directly, but provideCompanyRViewDataProvider does not.
    this.contactDataSourceProvider =
        new Factory<IContactDataSource>() {
          private final ApplicationComponent applicationComponent = builder.applicationComponent;

          @Override
          public IContactDataSource get() {
            IContactDataSource provided = applicationComponent.contactDataSource();
            if (provided == null) {
              throw new NullPointerException(
                  "Cannot return null from a non-@Nullable component method");
            }
            return provided;
          }
        };

    // Read by three providers: contactPatchProvider, provideCompanyRViewDataProvider and
    // contactViewDataProvider.
    this.companyDataSourceProvider =
        new Factory<ICompanyDataSource>() {
          private final ApplicationComponent applicationComponent = builder.applicationComponent;
          @Override
          public ICompanyDataSource get() {
            ICompanyDataSource provided = applicationComponent.companyDataSource();
            if (provided == null) {
              throw new NullPointerException(
                  "Cannot return null from a non-@Nullable component method");
            }
            return provided;
          }
        };

    this.contactRepositoryProvider =
        new Factory<IContactRepository>() {
          private final ApplicationComponent applicationComponent = builder.applicationComponent;

          @Override
          public IContactRepository get() {
            IContactRepository provided = applicationComponent.contactRepository();
            if (provided == null) {
              throw new NullPointerException(
                  "Cannot return null from a non-@Nullable component method");
            }
            return provided;
          }
        };

      // Must be assigned before ContactPatch_Factory.create is called, because ContactPatch needs
      // it as its fourth argument.
      this.companyRepositoryProvider =
              new Factory<ICompanyRepository>() {
                  private final ApplicationComponent applicationComponent = builder.applicationComponent;

                  @Override
                  public ICompanyRepository get() {
                      ICompanyRepository provided = applicationComponent.companyRepository();
                      if (provided == null) {
                          throw new NullPointerException(
                                  "Cannot return null from a non-@Nullable component method");
                      }
                      return provided;
                  }
              };

    // All four arguments are assigned above. The argument order is the contact data source, the
    // company data source, the contact repository and the company repository. The result is not
    // scoped here.
    this.contactPatchProvider =
            ContactPatch_Factory.create(
                    contactDataSourceProvider, companyDataSourceProvider, contactRepositoryProvider, companyRepositoryProvider);

    // The chat repository, group repository, chat data source and download interactor bridges must
    // all exist before provideChatViewDataProvider is created.
    this.chatRepositoryProvider =
            new Factory<IChatRepository>() {
              private final ApplicationComponent applicationComponent = builder.applicationComponent;

              @Override
              public IChatRepository get() {
                IChatRepository provided = applicationComponent.chatRepository();
                if (provided == null) {
                  throw new NullPointerException(
                          "Cannot return null from a non-@Nullable component method");
                }
                return provided;
              }
            };

    this.groupRepositoryProvider =
            new Factory<IGroupRepository>() {
              private final ApplicationComponent applicationComponent = builder.applicationComponent;

              @Override
              public IGroupRepository get() {
                IGroupRepository provided = applicationComponent.groupRepository();
                if (provided == null) {
                  throw new NullPointerException(
                          "Cannot return null from a non-@Nullable component method");
                }
                return provided;
              }
            };

    // Also read later by contactViewDataProvider, so it must stay above that provider's creation.
    this.chatDataSourceProvider =
            new Factory<IChatDataSource>() {
              private final ApplicationComponent applicationComponent = builder.applicationComponent;

              @Override
              public IChatDataSource get() {
                IChatDataSource provided = applicationComponent.chatDataSource();
                if (provided == null) {
                  throw new NullPointerException(
                          "Cannot return null from a non-@Nullable component method");
                }
                return provided;
              }
            };

    // Bridges ApplicationComponent.downloadInteractor(); ChatViewData is its only consumer in this
    // component.
    this.downloadInteractorProvider =
            new Factory<IDownloadInteractor>() {
              private final ApplicationComponent applicationComponent = builder.applicationComponent;

              @Override
              public IDownloadInteractor get() {
                IDownloadInteractor provided = applicationComponent.downloadInteractor();
                if (provided == null) {
                  throw new NullPointerException(
                          "Cannot return null from a non-@Nullable component method");
                }
                return provided;
              }
            };

    // Scoped ChatViewData built from four upstream providers. The presenters that read it all see
    // one instance per component.
    this.provideChatViewDataProvider =
        ScopedProvider.create(
            ViewDataModule_ProvideChatViewDataFactory.create(
                builder.viewDataModule, chatRepositoryProvider, groupRepositoryProvider, chatDataSourceProvider, downloadInteractorProvider));

    // Scoped CompanyViewData built from the company data source and the company repository. The
    // field name is kept as it stands by the fields declared above.
    this.provideCompanyRViewDataProvider =
        ScopedProvider.create(
            ViewDataModule_ProvideCompanyRViewDataFactory.create(
                builder.viewDataModule, companyDataSourceProvider, companyRepositoryProvider));

    // Mixes one unscoped input, contactPatchProvider, with two scoped view-data providers. Only
    // the view data are cached by this component; the presenter itself is cached by
    // ScopedProvider.
    this.provideSystemSettingPresenterProvider =
        ScopedProvider.create(
            MineModule_ProvideSystemSettingPresenterFactory.create(
                builder.mineModule, contactPatchProvider, provideChatViewDataProvider, provideCompanyRViewDataProvider));

    // SystemSettingActivity receives only its presenter; the supertype injector is a no-op.
    this.systemSettingActivityMembersInjector =
        SystemSettingActivity_MembersInjector.create(
            MembersInjectors.noOp(), provideSystemSettingPresenterProvider);

    // Shares the same PassportViewData instance as the personal profile presenter.
    this.provideSecuritySettingPresenterProvider =
        ScopedProvider.create(
            MineModule_ProvideSecuritySettingPresenterFactory.create(
                builder.mineModule, providePassportViewDataProvider));

    this.securitySettingActivityMembersInjector =
        SecuritySettingActivity_MembersInjector.create(
            MembersInjectors.noOp(), provideSecuritySettingPresenterProvider);

    // The password verify, new password and bind email fragment presenters all read
    // providePassportViewDataProvider. All three therefore work against one PassportViewData
    // instance per component.
    this.providePasswordVerifyPresenterProvider =
        ScopedProvider.create(
            MineModule_ProvidePasswordVerifyPresenterFactory.create(
                builder.mineModule, providePassportViewDataProvider));

    // Fragments are injected the same way as activities: one presenter member and a no-op
    // supertype injector.
    this.passwordVerifyFragmentMembersInjector =
        PasswordVerifyFragment_MembersInjector.create(
            MembersInjectors.noOp(), providePasswordVerifyPresenterProvider);

    this.provideNewPasswordPresenterProvider =
        ScopedProvider.create(
            MineModule_ProvideNewPasswordPresenterFactory.create(
                builder.mineModule, providePassportViewDataProvider));

    this.newPasswordFragmentMembersInjector =
        NewPasswordFragment_MembersInjector.create(
            MembersInjectors.noOp(), provideNewPasswordPresenterProvider);

    this.provideBindEmailPresenterProvider =
        ScopedProvider.create(
            MineModule_ProvideBindEmailPresenterFactory.create(
                builder.mineModule, providePassportViewDataProvider));

    this.bindEmailFragmentMembersInjector =
        BindEmailFragment_MembersInjector.create(
            MembersInjectors.noOp(), provideBindEmailPresenterProvider);

    // The first of several presenters that depend only on the shared CompanyViewData.
    this.provideCompanyNetworkPresenterProvider =
        ScopedProvider.create(
            MineModule_ProvideCompanyNetworkPresenterFactory.create(
                builder.mineModule, provideCompanyRViewDataProvider));

    this.companyNetworkActivityMembersInjector =
        CompanyNetworkActivity_MembersInjector.create(
            MembersInjectors.noOp(), provideCompanyNetworkPresenterProvider);

      // Must be assigned before provideOauthViewDataProvider, which reads it.
      this.oauthRepositoryProvider =
              new Factory<IOauthRepository>() {
                  private final ApplicationComponent applicationComponent = builder.applicationComponent;

                  @Override
                  public IOauthRepository get() {
                      IOauthRepository provided = applicationComponent.oauthRepository();
                      if (provided == null) {
                          throw new NullPointerException(
                                  "Cannot return null from a non-@Nullable component method");
                      }
                      return provided;
                  }
              };

    // Scoped, so the join company and edit company card presenters share one OauthViewData within
    // this component.
    this.provideOauthViewDataProvider =
            ScopedProvider.create(
                    ViewDataModule_ProvideOauthViewDataFactory.create(
                            builder.viewDataModule, oauthRepositoryProvider));

    // Takes the company view data and the oauth view data, both scoped and both assigned above.
    this.provideJoinCompanyPresenterProvider =
            ScopedProvider.create(
                    MineModule_ProvideJoinCompanyPresenterFactory.create(
                            builder.mineModule, provideCompanyRViewDataProvider, provideOauthViewDataProvider));

    this.joinCompanyActivityMembersInjector =
            JoinCompanyActivity_MembersInjector.create(
                    MembersInjectors.noOp(), provideJoinCompanyPresenterProvider);

    // The no-op members injector means ContactViewData receives nothing beyond its constructor
    // arguments. This provider is also assigned after chatDataSourceProvider, which it needs.
    this.contactViewDataProvider =
            ContactViewData_Factory.create(
                    MembersInjectors.noOp(), contactDataSourceProvider, companyDataSourceProvider, contactRepositoryProvider, chatDataSourceProvider);

    // The widest presenter here, with four inputs. Three of them are scoped view-data providers,
    // and contactViewDataProvider is unscoped.
    this.provideEditCompanyCardPresenterProvider =
            ScopedProvider.create(
                    MineModule_ProvideEditCompanyCardPresenterFactory.create(
                            builder.mineModule, provideCompanyRViewDataProvider, providePassportViewDataProvider, contactViewDataProvider, provideOauthViewDataProvider));

    this.editCompanyCardActivityMembersInjector =
            EditCompanyCardActivity_MembersInjector.create(
                    MembersInjectors.noOp(), provideEditCompanyCardPresenterProvider);

    // Company invitation and create company presenters each depend only on the shared
    // CompanyViewData.
    this.provideCompanyInvitationPresenterProvider =
            ScopedProvider.create(
                    MineModule_ProvideCompanyInvitationPresenterFactory.create(
                            builder.mineModule, provideCompanyRViewDataProvider));

    this.companyInvitationActivityMembersInjector =
            CompanyInvitationActivity_MembersInjector.create(
                    MembersInjectors.noOp(), provideCompanyInvitationPresenterProvider);

    this.provideCreateCompanyPresenterProvider =
            ScopedProvider.create(
                    MineModule_ProvideCreateCompanyPresenterFactory.create(
                            builder.mineModule, provideCompanyRViewDataProvider));

    this.createCompanyActivityMembersInjector =
            CreateCompanyActivity_MembersInjector.create(
                    MembersInjectors.noOp(), provideCreateCompanyPresenterProvider);

    // Must precede invitationViewDataProvider, which reads it.
    this.invitationRepositoryProvider =
            new Factory<IInvitationRepository>() {
              private final ApplicationComponent applicationComponent = builder.applicationComponent;

              @Override
              public IInvitationRepository get() {
                IInvitationRepository provided = applicationComponent.invitationRepository();
                if (provided == null) {
                  throw new NullPointerException(
                          "Cannot return null from a non-@Nullable component method");
                }
                return provided;
              }
            };

    // Unscoped, with a no-op members injector, in the same way as contactViewDataProvider.
    this.invitationViewDataProvider = InvitationViewData_Factory.create(
            MembersInjectors.noOp(), invitationRepositoryProvider);

    // Combines the scoped CompanyViewData with the unscoped invitationViewDataProvider.
    this.provideCreateCompanySuccessPresenterProvider =
            ScopedProvider.create(
                    MineModule_ProvideCreateCompanySuccessPresenterFactory.create(
                            builder.mineModule, provideCompanyRViewDataProvider, invitationViewDataProvider));

    this.createCompanySuccessActivityMembersInjector =
            CreateCompanySuccessActivity_MembersInjector.create(
                    MembersInjectors.noOp(), provideCreateCompanySuccessPresenterProvider);

    // The ApplicationComponent method is called useRepository(), and this field mirrors that name.
    this.useRepositoryProvider =
            new Factory<IUserRepository>() {
              private final ApplicationComponent applicationComponent = builder.applicationComponent;

              @Override
              public IUserRepository get() {
                IUserRepository provided = applicationComponent.useRepository();
                if (provided == null) {
                  throw new NullPointerException(
                          "Cannot return null from a non-@Nullable component method");
                }
                return provided;
              }
            };

    // Must be assigned before provideLoginViewDataProvider, which reads it alongside
    // useRepositoryProvider.
    this.userDataSourceProvider =
            new Factory<IUserDataSource>() {
              private final ApplicationComponent applicationComponent = builder.applicationComponent;

              @Override
              public IUserDataSource get() {
                IUserDataSource provided = applicationComponent.userDataSource();
                if (provided == null) {
                  throw new NullPointerException(
                          "Cannot return null from a non-@Nullable component method");
                }
                return provided;
              }
            };

      // Scoped CurUserViewData built from the user repository and user data source bridges.
      this.provideLoginViewDataProvider =
              ScopedProvider.create(
                      ViewDataModule_ProvideLoginViewDataFactory.create(
                              builder.viewDataModule, useRepositoryProvider, userDataSourceProvider));


              // Needs both providePassportViewDataProvider and provideLoginViewDataProvider, so it
              // must stay below both assignments.
              this.providePrivacySettingPresenterProvider =
            ScopedProvider.create(
                    MineModule_ProvidePrivacySettingPresenterFactory.create(
                            builder.mineModule, providePassportViewDataProvider, provideLoginViewDataProvider));

    this.privacySettingActivityMembersInjector =
            PrivacySettingActivity_MembersInjector.create(
                    MembersInjectors.noOp(), providePrivacySettingPresenterProvider);

    // Reuses contactViewDataProvider and contactPatchProvider, which were created earlier for
    // other presenters, together with the shared CompanyViewData.
    this.provideCompanyCheckPendingListPresenterProvider =
            ScopedProvider.create(
                    MineModule_ProvideCompanyCheckPendingListPresenterFactory.create(
                            builder.mineModule, provideCompanyRViewDataProvider, contactViewDataProvider, contactPatchProvider));

    this.companyCheckPendingListActivityMembersInjector =
            CompanyCheckPendingListActivity_MembersInjector.create(
                    MembersInjectors.noOp(), provideCompanyCheckPendingListPresenterProvider);

    // The select department and select jobs presenters each depend only on CompanyViewData.
    this.provideSelectDepartmentPresenterProvider =
            ScopedProvider.create(
                    MineModule_ProvideSelectDepartmentPresenterFactory.create(
                            builder.mineModule, provideCompanyRViewDataProvider));

    this.selectDepartmentActivityMembersInjector =
            SelectDepartmentActivity_MembersInjector.create(
                    MembersInjectors.noOp(), provideSelectDepartmentPresenterProvider);

    this.provideSelectJobsPresenterProvider =
            ScopedProvider.create(
                    MineModule_ProvideSelectJobsPresenterFactory.create(
                            builder.mineModule, provideCompanyRViewDataProvider));

    this.selectJobsActivityMembersInjector =
            SelectJobsActivity_MembersInjector.create(
                    MembersInjectors.noOp(), provideSelectJobsPresenterProvider);

    // The push settings and own push test presenters both depend only on the shared ChatViewData.
    this.providePushSettingsPresenterProvider =
            ScopedProvider.create(
                    MineModule_ProvidePushSettingsPresenterFactory.create(
                            builder.mineModule, provideChatViewDataProvider));

    this.pushSettingsActivityMembersInjector =
            PushSettingsActivity_MembersInjector.create(
                    MembersInjectors.noOp(), providePushSettingsPresenterProvider);

    this.provideOwnPushTestPresenterProvider =
            ScopedProvider.create(
                    MineModule_ProvideOwnPushTestPresenterFactory.create(
                            builder.mineModule, provideChatViewDataProvider));

    this.ownPushTestActivityMembersInjector =
            OwnPushTestActivity_MembersInjector.create(
                    MembersInjectors.noOp(), provideOwnPushTestPresenterProvider);
  }

  /**
   * Each inject overload forwards to the injector built for that exact type. Java picks the
   * overload from the argument's static type, so an instance passed through a parent type receives
   * only the parent's members.
   */
  @Override
  public void inject(PersonalProfileActivity activity) {
    personalProfileActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(SystemSettingActivity activity) {
    systemSettingActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(SecuritySettingActivity activity) {
    securitySettingActivityMembersInjector.injectMembers(activity);
  }

  /**
   * Fragment overloads work the same way, each forwarding to its own injector.
   */
  @Override
  public void inject(PasswordVerifyFragment fragment) {
    passwordVerifyFragmentMembersInjector.injectMembers(fragment);
  }

  @Override
  public void inject(NewPasswordFragment fragment) {
    newPasswordFragmentMembersInjector.injectMembers(fragment);
  }

  @Override
  public void inject(BindEmailFragment fragment) {
    bindEmailFragmentMembersInjector.injectMembers(fragment);
  }

  @Override
  public void inject(CompanyNetworkActivity activity) {
    companyNetworkActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(JoinCompanyActivity activity) {
    joinCompanyActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(EditCompanyCardActivity activity) {
    editCompanyCardActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(CompanyInvitationActivity activity) {
    companyInvitationActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(CreateCompanyActivity activity) {
    createCompanyActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(CreateCompanySuccessActivity activity) {
    createCompanySuccessActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(PrivacySettingActivity activity) {
    privacySettingActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(CompanyCheckPendingListActivity activity) {
    companyCheckPendingListActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(SelectDepartmentActivity activity) {
    selectDepartmentActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(SelectJobsActivity activity) {
    selectJobsActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(PushSettingsActivity activity) {
    pushSettingsActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(OwnPushTestActivity activity) {
    ownPushTestActivityMembersInjector.injectMembers(activity);
  }

  /**
   * Collects the three inputs that initialize reads. Only builder() can create one, because the
   * constructor is private.
   */
  public static final class Builder {
    private MineModule mineModule;

    private ViewDataModule viewDataModule;

    private ApplicationComponent applicationComponent;

    private Builder() {}

    /**
     * Example: builder().applicationComponent(app).build() creates a default MineModule and a
     * default ViewDataModule. Omitting applicationComponent throws IllegalStateException instead.
     * Calling build() twice on one Builder yields two components that share the same modules but
     * have separate scoped instances.
     */
    public MineComponent build() {
      if (mineModule == null) {
        this.mineModule = new MineModule();
      }
      if (viewDataModule == null) {
        this.viewDataModule = new ViewDataModule();
      }
      if (applicationComponent == null) {
        throw new IllegalStateException("applicationComponent must be set");
      }
      return new DaggerMineComponent(this);
    }

    /**
     * Rejects null eagerly with a NullPointerException. A null argument therefore never falls back
     * to the default module that build() would create.
     */
    public Builder mineModule(MineModule mineModule) {
      if (mineModule == null) {
        throw new NullPointerException("mineModule");
      }
      this.mineModule = mineModule;
      return this;
    }

    /**
     * Same null rule as mineModule: an explicit null throws rather than selecting the default
     * ViewDataModule.
     */
    public Builder viewDataModule(ViewDataModule viewDataModule) {
      if (viewDataModule == null) {
        throw new NullPointerException("viewDataModule");
      }
      this.viewDataModule = viewDataModule;
      return this;
    }

    /**
     * The one required input. Every anonymous factory in initialize copies this value, so it must
     * be set before build().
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
