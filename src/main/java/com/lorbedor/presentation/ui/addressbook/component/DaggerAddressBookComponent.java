/*
 * Builds the object graph behind the address book screens and injects it into their activities and
 * fragments. A Builder gathers an application component and two modules. The constructor then
 * wires a fixed chain of providers in two passes. Each inject method hands one activity or
 * fragment to the members injector prepared for its type. Repositories, data sources and the
 * download interactor are fetched from the application component on each request, and a null
 * result is rejected. Presenter providers and the company, chat, passport and search view data are
 * wrapped in scoped providers, so each is built at most once per component instance, while
 * contact, group, group member, invitation and role view data and the contact patch are built
 * fresh on every request.
 */
package com.lorbedor.presentation.ui.addressbook.component;

import com.lorbedor.data.cache.source.chat.IChatDataSource;
import com.lorbedor.data.cache.source.company.ICompanyDataSource;
import com.lorbedor.data.cache.source.contact.IContactDataSource;
import com.lorbedor.data.cache.source.group.IGroupDataSource;
import com.lorbedor.data.repository.chat.IChatRepository;
import com.lorbedor.data.repository.company.ICompanyRepository;
import com.lorbedor.data.repository.contact.IContactRepository;
import com.lorbedor.data.repository.group.IGroupRepository;
import com.lorbedor.data.repository.invitation.IInvitationRepository;
import com.lorbedor.data.repository.passport.IPassportRepository;
import com.lorbedor.data.repository.role.IRoleRepository;
import com.lorbedor.data.repository.search.ISearchRepository;
import com.lorbedor.domain.common.di.module.ViewDataModule;
import com.lorbedor.domain.common.di.module.ViewDataModule_ProvideChatViewDataFactory;
import com.lorbedor.domain.common.di.module.ViewDataModule_ProvideCompanyRViewDataFactory;
import com.lorbedor.domain.common.di.module.ViewDataModule_ProvidePassportViewDataFactory;
import com.lorbedor.domain.common.di.module.ViewDataModule_ProvideSearchViewDataFactory;
import com.lorbedor.domain.interactor.contact.ContactPatch;
import com.lorbedor.domain.interactor.contact.ContactPatch_Factory;
import com.lorbedor.domain.interactor.download.IDownloadInteractor;
import com.lorbedor.domain.viewdata.chat.ChatViewData;
import com.lorbedor.domain.viewdata.company.CompanyViewData;
import com.lorbedor.domain.viewdata.contact.ContactViewData;
import com.lorbedor.domain.viewdata.contact.ContactViewData_Factory;
import com.lorbedor.domain.viewdata.group.GroupMemberViewData;
import com.lorbedor.domain.viewdata.group.GroupMemberViewData_Factory;
import com.lorbedor.domain.viewdata.group.GroupViewData;
import com.lorbedor.domain.viewdata.group.GroupViewData_Factory;
import com.lorbedor.domain.viewdata.invitation.InvitationViewData;
import com.lorbedor.domain.viewdata.invitation.InvitationViewData_Factory;
import com.lorbedor.domain.viewdata.passport.PassportViewData;
import com.lorbedor.domain.viewdata.role.RoleViewData;
import com.lorbedor.domain.viewdata.role.RoleViewData_Factory;
import com.lorbedor.domain.viewdata.search.SearchViewData;
import com.lorbedor.presentation.common.di.componet.ApplicationComponent;
import com.lorbedor.presentation.ui.addressbook.AddressBookFragment;
import com.lorbedor.presentation.ui.addressbook.AddressBookFragment_MembersInjector;
import com.lorbedor.presentation.ui.addressbook.AddressBookSearchFragment;
import com.lorbedor.presentation.ui.addressbook.AddressBookSearchFragment_MembersInjector;
import com.lorbedor.presentation.ui.addressbook.AddressBookSelectActivity;
import com.lorbedor.presentation.ui.addressbook.AddressBookSelectActivity_MembersInjector;
import com.lorbedor.presentation.ui.addressbook.ChooseCompanyActivity;
import com.lorbedor.presentation.ui.addressbook.ChooseCompanyActivity_MembersInjector;
import com.lorbedor.presentation.ui.addressbook.CompanyColleagueFragment;
import com.lorbedor.presentation.ui.addressbook.CompanyColleagueFragment_MembersInjector;
import com.lorbedor.presentation.ui.addressbook.CompanyFragment;
import com.lorbedor.presentation.ui.addressbook.CompanyFragment_MembersInjector;
import com.lorbedor.presentation.ui.addressbook.CompanyGroupFragment;
import com.lorbedor.presentation.ui.addressbook.CompanyGroupFragment_MembersInjector;
import com.lorbedor.presentation.ui.addressbook.ContactAddActivity;
import com.lorbedor.presentation.ui.addressbook.ContactAddActivity_MembersInjector;
import com.lorbedor.presentation.ui.addressbook.ContactDetailActivity;
import com.lorbedor.presentation.ui.addressbook.ContactDetailActivity_MembersInjector;
import com.lorbedor.presentation.ui.addressbook.ContactMoreInfoActivity;
import com.lorbedor.presentation.ui.addressbook.ContactMoreInfoActivity_MembersInjector;
import com.lorbedor.presentation.ui.addressbook.ContactSearchFragment;
import com.lorbedor.presentation.ui.addressbook.ContactSearchFragment_MembersInjector;
import com.lorbedor.presentation.ui.addressbook.DepartmentContactFragment;
import com.lorbedor.presentation.ui.addressbook.DepartmentContactFragment_MembersInjector;
import com.lorbedor.presentation.ui.addressbook.DepartmentContactListActivity;
import com.lorbedor.presentation.ui.addressbook.DepartmentContactListActivity_MembersInjector;
import com.lorbedor.presentation.ui.addressbook.GroupCreateActivity;
import com.lorbedor.presentation.ui.addressbook.GroupCreateActivity_MembersInjector;
import com.lorbedor.presentation.ui.addressbook.GroupDetailActivity;
import com.lorbedor.presentation.ui.addressbook.GroupDetailActivity_MembersInjector;
import com.lorbedor.presentation.ui.addressbook.GroupMemberActivity;
import com.lorbedor.presentation.ui.addressbook.GroupMemberActivity_MembersInjector;
import com.lorbedor.presentation.ui.addressbook.GroupMemberSelectFragment;
import com.lorbedor.presentation.ui.addressbook.GroupMemberSelectFragment_MembersInjector;
import com.lorbedor.presentation.ui.addressbook.GroupSettingActivity;
import com.lorbedor.presentation.ui.addressbook.GroupSettingActivity_MembersInjector;
import com.lorbedor.presentation.ui.addressbook.InviteContactsFragment;
import com.lorbedor.presentation.ui.addressbook.InviteContactsFragment_MembersInjector;
import com.lorbedor.presentation.ui.addressbook.InviteExtendFragment;
import com.lorbedor.presentation.ui.addressbook.InviteExtendFragment_MembersInjector;
import com.lorbedor.presentation.ui.addressbook.InviteOtherActivity;
import com.lorbedor.presentation.ui.addressbook.InviteOtherActivity_MembersInjector;
import com.lorbedor.presentation.ui.addressbook.InviteRecordsActivity;
import com.lorbedor.presentation.ui.addressbook.InviteRecordsActivity_MembersInjector;
import com.lorbedor.presentation.ui.addressbook.MyContactFilterFragment;
import com.lorbedor.presentation.ui.addressbook.MyContactFilterFragment_MembersInjector;
import com.lorbedor.presentation.ui.addressbook.MyContactFragment;
import com.lorbedor.presentation.ui.addressbook.MyContactFragment_MembersInjector;
import com.lorbedor.presentation.ui.addressbook.MyGroupFragment;
import com.lorbedor.presentation.ui.addressbook.MyGroupFragment_MembersInjector;
import com.lorbedor.presentation.ui.addressbook.NewContactActivity;
import com.lorbedor.presentation.ui.addressbook.NewContactActivity_MembersInjector;
import com.lorbedor.presentation.ui.addressbook.QRCodeScannerActivity;
import com.lorbedor.presentation.ui.addressbook.QRCodeScannerActivity_MembersInjector;
import com.lorbedor.presentation.ui.addressbook.QRScanActivity;
import com.lorbedor.presentation.ui.addressbook.SearAddressActivity;
import com.lorbedor.presentation.ui.addressbook.SendAddressActivity;
import com.lorbedor.presentation.ui.addressbook.SendAddressActivity_MembersInjector;
import com.lorbedor.presentation.ui.addressbook.SendApplyVerifyActivity;
import com.lorbedor.presentation.ui.addressbook.SendApplyVerifyActivity_MembersInjector;
import com.lorbedor.presentation.ui.addressbook.SendWifiActivity;
import com.lorbedor.presentation.ui.addressbook.SendWifiActivity_MembersInjector;
import com.lorbedor.presentation.ui.addressbook.UsingLinksActivity;
import com.lorbedor.presentation.ui.addressbook.UsingLinksActivity_MembersInjector;
import com.lorbedor.presentation.ui.addressbook.fragment.OtherCollaboratorsFragment;
import com.lorbedor.presentation.ui.addressbook.fragment.OtherCollaboratorsFragment_MembersInjector;
import com.lorbedor.presentation.ui.addressbook.ipresenter.IAddressBookPresenter;
import com.lorbedor.presentation.ui.addressbook.ipresenter.IAddressBookSelectPresenter;
import com.lorbedor.presentation.ui.addressbook.ipresenter.IAddressbookSearchPresenter;
import com.lorbedor.presentation.ui.addressbook.ipresenter.IChooseCompanyPresenter;
import com.lorbedor.presentation.ui.addressbook.ipresenter.ICompanyColleaguePresenter;
import com.lorbedor.presentation.ui.addressbook.ipresenter.ICompanyGroupPresenter;
import com.lorbedor.presentation.ui.addressbook.ipresenter.ICompanyPresenter;
import com.lorbedor.presentation.ui.addressbook.ipresenter.IContactAddPresenter;
import com.lorbedor.presentation.ui.addressbook.ipresenter.IContactDetailPresenter;
import com.lorbedor.presentation.ui.addressbook.ipresenter.IContactMoreInfoPresenter;
import com.lorbedor.presentation.ui.addressbook.ipresenter.IContactSearchPresenter;
import com.lorbedor.presentation.ui.addressbook.ipresenter.IDepartmentContactListPresenter;
import com.lorbedor.presentation.ui.addressbook.ipresenter.IDepartmentContactPresenter;
import com.lorbedor.presentation.ui.addressbook.ipresenter.IGroupCreatePresenter;
import com.lorbedor.presentation.ui.addressbook.ipresenter.IGroupDetailPresenter;
import com.lorbedor.presentation.ui.addressbook.ipresenter.IGroupMemberPresenter;
import com.lorbedor.presentation.ui.addressbook.ipresenter.IGroupMemberSelectPresenter;
import com.lorbedor.presentation.ui.addressbook.ipresenter.IGroupSettingPresenter;
import com.lorbedor.presentation.ui.addressbook.ipresenter.IInviteContactsPresenter;
import com.lorbedor.presentation.ui.addressbook.ipresenter.IInviteExtendPresenter;
import com.lorbedor.presentation.ui.addressbook.ipresenter.IInviteOtherPresenter;
import com.lorbedor.presentation.ui.addressbook.ipresenter.IInviteRecordsPresenter;
import com.lorbedor.presentation.ui.addressbook.ipresenter.IMyContactFilterPresenter;
import com.lorbedor.presentation.ui.addressbook.ipresenter.IMyContactPresenter;
import com.lorbedor.presentation.ui.addressbook.ipresenter.IMyGroupPresenter;
import com.lorbedor.presentation.ui.addressbook.ipresenter.INewContactPresenter;
import com.lorbedor.presentation.ui.addressbook.ipresenter.IOtherCollaboratorsPresenter;
import com.lorbedor.presentation.ui.addressbook.ipresenter.IQRScannerPresenter;
import com.lorbedor.presentation.ui.addressbook.ipresenter.ISendAddressPresenter;
import com.lorbedor.presentation.ui.addressbook.ipresenter.ISendApplyVerifyPresenter;
import com.lorbedor.presentation.ui.addressbook.ipresenter.ISendWifiPresenter;
import com.lorbedor.presentation.ui.addressbook.ipresenter.IUsingLinksPresenter;
import com.lorbedor.presentation.ui.addressbook.module.AddressBookModule;
import com.lorbedor.presentation.ui.addressbook.module.AddressBookModule_ProvideAddressBookPresenterFactory;
import com.lorbedor.presentation.ui.addressbook.module.AddressBookModule_ProvideAddressBookSelectPresenterFactory;
import com.lorbedor.presentation.ui.addressbook.module.AddressBookModule_ProvideAddressbookSearchPresenterFactory;
import com.lorbedor.presentation.ui.addressbook.module.AddressBookModule_ProvideChooseCompanyPresenterFactory;
import com.lorbedor.presentation.ui.addressbook.module.AddressBookModule_ProvideCompanyColleaguePresenterFactory;
import com.lorbedor.presentation.ui.addressbook.module.AddressBookModule_ProvideCompanyPresenterFactory;
import com.lorbedor.presentation.ui.addressbook.module.AddressBookModule_ProvideContactAddPresenterFactory;
import com.lorbedor.presentation.ui.addressbook.module.AddressBookModule_ProvideContactDetailPresenterFactory;
import com.lorbedor.presentation.ui.addressbook.module.AddressBookModule_ProvideContactMoreInfoPresenterFactory;
import com.lorbedor.presentation.ui.addressbook.module.AddressBookModule_ProvideContactSearchPresenterFactory;
import com.lorbedor.presentation.ui.addressbook.module.AddressBookModule_ProvideDepartmentContactListPresenterFactory;
import com.lorbedor.presentation.ui.addressbook.module.AddressBookModule_ProvideDepartmentContactPresenterFactory;
import com.lorbedor.presentation.ui.addressbook.module.AddressBookModule_ProvideGroupCreatePresenterFactory;
import com.lorbedor.presentation.ui.addressbook.module.AddressBookModule_ProvideGroupDetailPresenterFactory;
import com.lorbedor.presentation.ui.addressbook.module.AddressBookModule_ProvideGroupMemberPresenterFactory;
import com.lorbedor.presentation.ui.addressbook.module.AddressBookModule_ProvideGroupMemberSelectPresenterFactory;
import com.lorbedor.presentation.ui.addressbook.module.AddressBookModule_ProvideGroupSettingPresenterFactory;
import com.lorbedor.presentation.ui.addressbook.module.AddressBookModule_ProvideInviteContactsPresenterFactory;
import com.lorbedor.presentation.ui.addressbook.module.AddressBookModule_ProvideInviteExtendPresenterFactory;
import com.lorbedor.presentation.ui.addressbook.module.AddressBookModule_ProvideInviteOtherPresenterFactory;
import com.lorbedor.presentation.ui.addressbook.module.AddressBookModule_ProvideInviteRecordsPresenterFactory;
import com.lorbedor.presentation.ui.addressbook.module.AddressBookModule_ProvideMyContactFilterPresenterFactory;
import com.lorbedor.presentation.ui.addressbook.module.AddressBookModule_ProvideMyContactPresenterFactory;
import com.lorbedor.presentation.ui.addressbook.module.AddressBookModule_ProvideMyGroupPresenterFactory;
import com.lorbedor.presentation.ui.addressbook.module.AddressBookModule_ProvideNewContactPresenterFactory;
import com.lorbedor.presentation.ui.addressbook.module.AddressBookModule_ProvideQRScannerPresenterFactory;
import com.lorbedor.presentation.ui.addressbook.module.AddressBookModule_ProvideSendAddressPresenterFactory;
import com.lorbedor.presentation.ui.addressbook.module.AddressBookModule_ProvideSendApplyVerifyPresenterFactory;
import com.lorbedor.presentation.ui.addressbook.module.AddressBookModule_ProvideSendWifiPresenterFactory;
import com.lorbedor.presentation.ui.addressbook.module.AddressBookModule_ProvideUsingLinksPresenterFactory;
import com.lorbedor.presentation.ui.addressbook.module.AddressBookModule_ProviderCompanyGroupPresenterFactory;
import com.lorbedor.presentation.ui.addressbook.module.AddressBookModule_ProviderOtherCollaboratorsPresenterFactory;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.ScopedProvider;

import javax.inject.Provider;

/**
 * Implements AddressBookComponent with one provider per dependency and one members injector per
 * screen type that receives a presenter. Every field is assigned exactly once, inside initialize
 * or initialize1, and never reassigned afterwards. A component is therefore fully wired by the
 * time Builder.build returns it, and inject calls only read fields.
 */
public final class DaggerAddressBookComponent implements AddressBookComponent {
  /**
   * Injects AddressBookFragment from the scoped address book presenter provider. It is assigned in
   * initialize only after that provider exists, because the injector keeps the provider reference
   * it is given at creation.
   */
  private MembersInjector<AddressBookFragment> addressBookFragmentMembersInjector;

  /**
   * Wraps applicationComponent.companyDataSource(). The same wrapper instance is passed to the
   * company view data factory, the contact view data factory and the contact patch factory, but it
   * caches nothing, so each of them gets whatever the application component returns at the time of
   * the call.
   */
  private Provider<ICompanyDataSource> companyDataSourceProvider;

  private Provider<ICompanyRepository> companyRepositoryProvider;

  /**
   * Scoped provider whose single CompanyViewData is shared by nine presenter providers: address
   * book, my group, QR scanner, group create, choose company, company colleague, my contact
   * filter, send wifi and send address. All of them therefore see the same company view data
   * object for the lifetime of this component.
   */
  private Provider<CompanyViewData> provideCompanyRViewDataProvider;

  private Provider<IContactDataSource> contactDataSourceProvider;

  private Provider<IContactRepository> contactRepositoryProvider;

  /**
   * Wraps applicationComponent.chatDataSource(). It feeds three consumers: the contact view data,
   * the group view data and the scoped chat view data.
   */
  private Provider<IChatDataSource> chatDataSourceProvider;

  /**
   * Unscoped, so each get builds a new ContactViewData. Every presenter that takes it ends up
   * holding its own instance, and state kept inside one instance is not visible to another
   * presenter.
   */
  private Provider<ContactViewData> contactViewDataProvider;

  private Provider<IGroupRepository> groupRepositoryProvider;

  private Provider<IGroupDataSource> groupDataSourceProvider;

  /**
   * Unscoped like the contact view data. The group detail, group member select, group create,
   * company colleague, company group, group setting, group member, my group and address book
   * presenters each receive a separate GroupViewData.
   */
  private Provider<GroupViewData> groupViewDataProvider;

  private Provider<IAddressBookPresenter> provideAddressBookPresenterProvider;

  private Provider<IInvitationRepository> invitationRepositoryProvider;

  /**
   * Unscoped InvitationViewData built from the invitation repository alone. Each presenter that
   * depends on it gets its own instance.
   */
  private Provider<InvitationViewData> invitationViewDataProvider;

  private Provider<IPassportRepository> passportRepositoryProvider;

  /**
   * Unscoped ContactPatch built from the contact and company data sources and repositories. The
   * invite contacts presenter is its only consumer.
   */
  private Provider<ContactPatch> contactPatchProvider;

  private Provider<ICompanyPresenter> provideCompanyPresenterProvider;

  private MembersInjector<CompanyFragment> companyFragmentMembersInjector;

  private Provider<IMyContactPresenter> provideMyContactPresenterProvider;

  private MembersInjector<MyContactFragment> myContactFragmentMembersInjector;

  private Provider<IMyGroupPresenter> provideMyGroupPresenterProvider;

  private MembersInjector<MyGroupFragment> myGroupFragmentMembersInjector;

  private Provider<INewContactPresenter> provideNewContactPresenterProvider;

  private MembersInjector<NewContactActivity> newContactActivityMembersInjector;

  private Provider<IContactDetailPresenter> provideContactDetailPresenterProvider;

  private MembersInjector<ContactDetailActivity> contactDetailActivityMembersInjector;

  private Provider<IContactMoreInfoPresenter> provideContactMoreInfoPresenterProvider;

  private MembersInjector<ContactMoreInfoActivity> contactMoreInfoActivityMembersInjector;

  private Provider<IInviteExtendPresenter> provideInviteExtendPresenterProvider;

  private MembersInjector<InviteExtendFragment> inviteExtendFragmentMembersInjector;

  private Provider<IContactSearchPresenter> provideContactSearchPresenterProvider;

  private MembersInjector<ContactSearchFragment> contactSearchFragmentMembersInjector;

  private Provider<IInviteContactsPresenter> provideInviteContactsPresenterProvider;

  private MembersInjector<InviteContactsFragment> inviteContactsFragmentMembersInjector;

  private Provider<IQRScannerPresenter> provideQRScannerPresenterProvider;

  private MembersInjector<QRCodeScannerActivity> qRCodeScannerActivityMembersInjector;

  private Provider<IInviteOtherPresenter> provideInviteOtherPresenterProvider;

  private MembersInjector<InviteOtherActivity> inviteOtherActivityMembersInjector;

  private Provider<IUsingLinksPresenter> provideUsingLinksPresenterProvider;

  private MembersInjector<UsingLinksActivity> usingLinksActivityMembersInjector;

  private Provider<IInviteRecordsPresenter> provideInviteRecordsPresenterProvider;

  private MembersInjector<InviteRecordsActivity> inviteRecordsActivityMembersInjector;

  private Provider<IGroupDetailPresenter> provideGroupDetailPresenterProvider;

  private MembersInjector<GroupDetailActivity> groupDetailActivityMembersInjector;

  private Provider<IGroupMemberSelectPresenter> provideGroupMemberSelectPresenterProvider;

  private MembersInjector<GroupMemberSelectFragment> groupMemberSelectFragmentMembersInjector;

  private Provider<IGroupCreatePresenter> provideGroupCreatePresenterProvider;

  private MembersInjector<GroupCreateActivity> groupCreateActivityMembersInjector;

  private Provider<IChooseCompanyPresenter> provideChooseCompanyPresenterProvider;

  private MembersInjector<ChooseCompanyActivity> chooseCompanyActivityMembersInjector;

  /**
   * Wraps applicationComponent.roleRepository(). Its only use is to build RoleViewData, which in
   * turn only the company colleague presenter takes.
   */
  private Provider<IRoleRepository> roleRepositoryProvider;

  private Provider<RoleViewData> roleViewDataProvider;

  private Provider<ICompanyColleaguePresenter> provideCompanyColleaguePresenterProvider;

  private MembersInjector<CompanyColleagueFragment> companyColleagueFragmentMembersInjector;

  private Provider<ICompanyGroupPresenter> providerCompanyGroupPresenterProvider;

  private MembersInjector<CompanyGroupFragment> companyGroupFragmentMembersInjector;

  private Provider<IChatRepository> chatRepositoryProvider;

  /**
   * Wraps applicationComponent.downloadInteractor(). The chat view data factory is its only
   * consumer.
   */
  private Provider<IDownloadInteractor> downloadInteractorProvider;

  /**
   * Scoped ChatViewData built from the chat and group repositories, the chat data source and the
   * download interactor. The group setting presenter is the only presenter wired to it.
   */
  private Provider<ChatViewData> provideChatViewDataProvider;

  private Provider<IGroupSettingPresenter> provideGroupSettingPresenterProvider;

  private MembersInjector<GroupSettingActivity> groupSettingActivityMembersInjector;

  private Provider<IDepartmentContactPresenter> provideDepartmentContactPresenterProvider;

  private MembersInjector<DepartmentContactFragment> departmentContactFragmentMembersInjector;

  private Provider<IContactAddPresenter> provideContactAddPresenterProvider;

  private MembersInjector<ContactAddActivity> contactAddActivityMembersInjector;

  /**
   * Scoped PassportViewData built from the passport repository. The send apply verify presenter is
   * its only consumer.
   */
  private Provider<PassportViewData> providePassportViewDataProvider;

  private Provider<ISendApplyVerifyPresenter> provideSendApplyVerifyPresenterProvider;

  private MembersInjector<SendApplyVerifyActivity> sendApplyVerifyActivityMembersInjector;

  private Provider<IAddressBookSelectPresenter> provideAddressBookSelectPresenterProvider;

  private MembersInjector<AddressBookSelectActivity> addressBookSelectActivityMembersInjector;

  /**
   * Unscoped GroupMemberViewData built only from the group repository. It is used only by the
   * group member presenter.
   */
  private Provider<GroupMemberViewData> groupMemberViewDataProvider;

  /**
   * Declared before the presenter provider it uses. Field order has no effect; what matters is
   * that initialize assigns provideGroupMemberPresenterProvider before this injector is created.
   */
  private MembersInjector<GroupMemberActivity> groupMemberActivityMembersInjector;

  private Provider<IGroupMemberPresenter> provideGroupMemberPresenterProvider;

  private Provider<IMyContactFilterPresenter> provideMyContactFilterPresenterProvider;

  private MembersInjector<MyContactFilterFragment> myContactFilterFragmentMembersInjector;

  private Provider<ISearchRepository> searchRepositoryProvider;

  /**
   * Scoped SearchViewData built from the search repository. It is used only by the address book
   * search presenter.
   */
  private Provider<SearchViewData> provideSearchViewDataProvider;

  private Provider<IAddressbookSearchPresenter> provideAddressbookSearchPresenterProvider;

  private MembersInjector<AddressBookSearchFragment> addressBookSearchFragmentMembersInjector;

  private Provider<ISendWifiPresenter> provideSendWifiPresenterProvider;

  private MembersInjector<SendWifiActivity> sendWifiActivityMembersInjector;

  private Provider<ISendAddressPresenter> provideSendAddressPresenterProvider;

  private MembersInjector<SendAddressActivity> sendAddressActivityMembersInjector;

  private Provider<IDepartmentContactListPresenter> provideDepartmentContactListPresenterProvider;

  private MembersInjector<DepartmentContactListActivity> departmentContactListActivityMembersInjector;

  private Provider<IOtherCollaboratorsPresenter> providerOtherCollaboratorsPresenterProvider;

  private MembersInjector<OtherCollaboratorsFragment> otherCollaboratorsFragmentMembersInjector;

  /**
   * Private, so instances come only from Builder.build. build throws before reaching this
   * constructor when no application component is set, which means the wrappers below never capture
   * a missing one.
   */
  private DaggerAddressBookComponent(Builder builder) {
    // The assert is checked only when assertions are enabled. build always passes itself here, so
    // it does not fire on that path.
    assert builder != null;
    // The order of these two calls matters. initialize1 passes provideCompanyRViewDataProvider and
    // contactViewDataProvider to its factories, and those fields are assigned only in initialize;
    // calling initialize1 first would hand null fields to those factories.
    initialize(builder);
    initialize1(builder);
  }

  /**
   * Starts a fresh Builder. The caller must set applicationComponent before calling build, while
   * both modules are optional.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Assigns providers in dependency order: every field is assigned before a later statement passes
   * it on. For example, companyDataSourceProvider and companyRepositoryProvider must exist before
   * the CompanyViewData provider captures them. Moving a statement above the one that assigns its
   * inputs would capture null. The wrappers built inline here contact the application component
   * only inside get, so no repository or data source is requested during construction.
   */
  private void initialize(final Builder builder) {
    // Each inline Factory below follows the same pattern. It adapts one application component
    // accessor into a Provider so that view data and presenter factories can depend on it like any
    // other binding.
    this.companyDataSourceProvider = new Factory<ICompanyDataSource>() {
      // Copied from the builder when this wrapper is created. Later changes to the builder's
      // applicationComponent therefore do not affect this component.
      private final ApplicationComponent applicationComponent = builder.applicationComponent;

      @Override
      public ICompanyDataSource get() {
        // Called on every get with no caching in this wrapper. Whether the same object comes back
        // each time depends entirely on the application component.
        ICompanyDataSource provided = applicationComponent.companyDataSource();
        // A null result is rejected at once with a NullPointerException. A missing dependency
        // therefore fails at the get that asked for it, rather than later inside a view data or
        // presenter that received null.
        if (provided == null) {
          throw new NullPointerException("Cannot return null from a non-@Nullable component method");
        }
        return provided;
      }
    };

    // Same pattern for the company repository. It is a second input to the CompanyViewData and an
    // input to the contact patch.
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

    // On its first get, ScopedProvider asks the view data module's company factory to build a
    // CompanyViewData from the company data source and repository, then caches the result. Every
    // later get returns that same object, no matter which presenter provider asks.
    this.provideCompanyRViewDataProvider =
        ScopedProvider.create(
            ViewDataModule_ProvideCompanyRViewDataFactory.create(
                builder.viewDataModule, companyDataSourceProvider, companyRepositoryProvider));

    // Same pattern for the contact data source. It is an input to the contact view data and the
    // contact patch.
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

    // Same pattern for the contact repository. It is used by the contact view data and the contact
    // patch.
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

    // Assigned before contactViewDataProvider and groupViewDataProvider because both factories
    // capture it as an argument.
    this.chatDataSourceProvider = new Factory<IChatDataSource>() {
      private final ApplicationComponent applicationComponent = builder.applicationComponent;

      @Override
      public IChatDataSource get() {
        IChatDataSource provided = applicationComponent.chatDataSource();
        if (provided == null) {
          throw new NullPointerException("Cannot return null from a non-@Nullable component method");
        }
        return provided;
      }
    };

    // A no-op members injector is passed, so nothing beyond the four constructor inputs is set on
    // a new ContactViewData. For example, when the my contact and contact detail presenters are
    // each first requested, each triggers one get here and receives a different ContactViewData
    // backed by the same application component accessors.
    this.contactViewDataProvider =
        ContactViewData_Factory.create(
            MembersInjectors.<ContactViewData>noOp(),
            contactDataSourceProvider,
            companyDataSourceProvider,
            contactRepositoryProvider,
            chatDataSourceProvider);

    // Same pattern for the group repository. It also feeds the group member view data and the chat
    // view data later in this method.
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

    // Same pattern for the group data source. Its only consumer is the group view data.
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

    // Builds a new GroupViewData on each get from the group repository, the group data source and
    // the chat data source, with a no-op members injector.
    this.groupViewDataProvider =
        GroupViewData_Factory.create(
            MembersInjectors.<GroupViewData>noOp(),
            groupRepositoryProvider,
            groupDataSourceProvider,
            chatDataSourceProvider);

    // The address book presenter combines the shared CompanyViewData with a fresh contact view
    // data and a fresh group view data. ScopedProvider keeps the first presenter built, so every
    // AddressBookFragment injected through this component receives that same presenter.
    this.provideAddressBookPresenterProvider =
        ScopedProvider.create(
            AddressBookModule_ProvideAddressBookPresenterFactory.create(
                builder.addressBookModule,
                provideCompanyRViewDataProvider,
                contactViewDataProvider,
                groupViewDataProvider));

    // The first argument is a no-op injector for inherited members, so this injector sets only
    // what AddressBookFragment itself declares, drawing the presenter from the scoped provider.
    this.addressBookFragmentMembersInjector =
        AddressBookFragment_MembersInjector.create(
            MembersInjectors.noOp(),
            provideAddressBookPresenterProvider);

    // Same pattern for the invitation repository. It is the sole input of the invitation view
    // data.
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

    // Assigned before the company, contact search, invite extend, invite contacts, QR scanner,
    // using links, invite records, group setting and group member presenters, all of which capture
    // it.
    this.invitationViewDataProvider =
        InvitationViewData_Factory.create(
            MembersInjectors.<InvitationViewData>noOp(),
            invitationRepositoryProvider);

    // The company presenter takes contact and invitation view data but not the shared
    // CompanyViewData.
    this.provideCompanyPresenterProvider =
        ScopedProvider.create(
            AddressBookModule_ProvideCompanyPresenterFactory.create(
                builder.addressBookModule, contactViewDataProvider, invitationViewDataProvider));

    this.companyFragmentMembersInjector =
        CompanyFragment_MembersInjector.create(
            MembersInjectors.noOp(),
            provideCompanyPresenterProvider);

    // The my contact presenter depends only on contact view data. The new contact, contact detail,
    // contact more info, department contact, address book select, department contact list and
    // other collaborators presenters are wired the same way, each getting its own contact view
    // data.
    this.provideMyContactPresenterProvider =
        ScopedProvider.create(
            AddressBookModule_ProvideMyContactPresenterFactory.create(
                builder.addressBookModule, contactViewDataProvider));

    this.myContactFragmentMembersInjector =
        MyContactFragment_MembersInjector.create(
            MembersInjectors.noOp(),
            provideMyContactPresenterProvider);

    // The my group presenter receives a fresh group view data together with the shared
    // CompanyViewData.
    this.provideMyGroupPresenterProvider =
        ScopedProvider.create(
            AddressBookModule_ProvideMyGroupPresenterFactory.create(
                builder.addressBookModule, groupViewDataProvider, provideCompanyRViewDataProvider));

    this.myGroupFragmentMembersInjector =
        MyGroupFragment_MembersInjector.create(
            MembersInjectors.noOp(),
            provideMyGroupPresenterProvider);

    this.provideNewContactPresenterProvider =
        ScopedProvider.create(
            AddressBookModule_ProvideNewContactPresenterFactory.create(
                builder.addressBookModule, contactViewDataProvider));

    this.newContactActivityMembersInjector =
        NewContactActivity_MembersInjector.create(
            MembersInjectors.noOp(),
            provideNewContactPresenterProvider);

    this.provideContactDetailPresenterProvider =
        ScopedProvider.create(
            AddressBookModule_ProvideContactDetailPresenterFactory.create(
                builder.addressBookModule, contactViewDataProvider));

    this.contactDetailActivityMembersInjector =
        ContactDetailActivity_MembersInjector.create(
            MembersInjectors.noOp(),
            provideContactDetailPresenterProvider);

    this.provideContactMoreInfoPresenterProvider =
        ScopedProvider.create(
            AddressBookModule_ProvideContactMoreInfoPresenterFactory.create(
                builder.addressBookModule, contactViewDataProvider));

    this.contactMoreInfoActivityMembersInjector =
        ContactMoreInfoActivity_MembersInjector.create(
            MembersInjectors.noOp(),
            provideContactMoreInfoPresenterProvider);

    // The invite extend presenter depends only on invitation view data. The using links and invite
    // records presenters below follow the same shape.
    this.provideInviteExtendPresenterProvider =
        ScopedProvider.create(
            AddressBookModule_ProvideInviteExtendPresenterFactory.create(
                builder.addressBookModule, invitationViewDataProvider));

    this.inviteExtendFragmentMembersInjector =
        InviteExtendFragment_MembersInjector.create(
            MembersInjectors.noOp(),
            provideInviteExtendPresenterProvider);

    // The contact search presenter pairs contact view data with invitation view data, both
    // unscoped, so its instances are separate from those held by the company presenter.
    this.provideContactSearchPresenterProvider =
        ScopedProvider.create(
            AddressBookModule_ProvideContactSearchPresenterFactory.create(
                builder.addressBookModule, contactViewDataProvider, invitationViewDataProvider));

    this.contactSearchFragmentMembersInjector =
        ContactSearchFragment_MembersInjector.create(
            MembersInjectors.noOp(),
            provideContactSearchPresenterProvider);

    // Assigned here, after all four of its input providers exist. It must also come before the
    // invite contacts presenter that captures it.
    this.contactPatchProvider =
        ContactPatch_Factory.create(
            contactDataSourceProvider,
            companyDataSourceProvider,
            contactRepositoryProvider,
            companyRepositoryProvider);

    // The invite contacts presenter is the only one wired to ContactPatch. Because the presenter
    // is scoped, one ContactPatch is built when the presenter is first built and then kept with
    // it.
    this.provideInviteContactsPresenterProvider =
        ScopedProvider.create(
            AddressBookModule_ProvideInviteContactsPresenterFactory.create(
                builder.addressBookModule, invitationViewDataProvider, contactPatchProvider));

    this.inviteContactsFragmentMembersInjector =
        InviteContactsFragment_MembersInjector.create(
            MembersInjectors.noOp(),
            provideInviteContactsPresenterProvider);

    // The QR scanner presenter receives invitation view data plus the shared CompanyViewData. It
    // serves QRCodeScannerActivity only; QRScanActivity receives nothing from this component.
    this.provideQRScannerPresenterProvider =
        ScopedProvider.create(
            AddressBookModule_ProvideQRScannerPresenterFactory.create(
                builder.addressBookModule,
                invitationViewDataProvider,
                provideCompanyRViewDataProvider));

    this.qRCodeScannerActivityMembersInjector =
        QRCodeScannerActivity_MembersInjector.create(
            MembersInjectors.noOp(),
            provideQRScannerPresenterProvider);

    // Takes the module alone: this provider passes no view data or repository to the invite other
    // presenter.
    this.provideInviteOtherPresenterProvider =
        ScopedProvider.create(
            AddressBookModule_ProvideInviteOtherPresenterFactory.create(
                builder.addressBookModule));

    this.inviteOtherActivityMembersInjector =
        InviteOtherActivity_MembersInjector.create(
            MembersInjectors.noOp(),
            provideInviteOtherPresenterProvider);

    this.provideUsingLinksPresenterProvider =
        ScopedProvider.create(
            AddressBookModule_ProvideUsingLinksPresenterFactory.create(
                builder.addressBookModule, invitationViewDataProvider));

    this.usingLinksActivityMembersInjector =
        UsingLinksActivity_MembersInjector.create(
            MembersInjectors.noOp(),
            provideUsingLinksPresenterProvider);

    this.provideInviteRecordsPresenterProvider =
        ScopedProvider.create(
            AddressBookModule_ProvideInviteRecordsPresenterFactory.create(
                builder.addressBookModule, invitationViewDataProvider));

    this.inviteRecordsActivityMembersInjector =
        InviteRecordsActivity_MembersInjector.create(
            MembersInjectors.noOp(),
            provideInviteRecordsPresenterProvider);

    // The group detail and group member select presenters both take group view data, yet each
    // receives a separate instance because the group view data provider is unscoped.
    this.provideGroupDetailPresenterProvider =
        ScopedProvider.create(
            AddressBookModule_ProvideGroupDetailPresenterFactory.create(
                builder.addressBookModule, groupViewDataProvider));

    this.groupDetailActivityMembersInjector =
        GroupDetailActivity_MembersInjector.create(
            MembersInjectors.noOp(),
            provideGroupDetailPresenterProvider);

    this.provideGroupMemberSelectPresenterProvider =
        ScopedProvider.create(
            AddressBookModule_ProvideGroupMemberSelectPresenterFactory.create(
                builder.addressBookModule, groupViewDataProvider));

    this.groupMemberSelectFragmentMembersInjector =
        GroupMemberSelectFragment_MembersInjector.create(
            MembersInjectors.noOp(),
            provideGroupMemberSelectPresenterProvider);

    // The group create presenter receives a fresh group view data and the shared CompanyViewData.
    this.provideGroupCreatePresenterProvider =
        ScopedProvider.create(
            AddressBookModule_ProvideGroupCreatePresenterFactory.create(
                builder.addressBookModule,
                groupViewDataProvider,
                provideCompanyRViewDataProvider));

    this.groupCreateActivityMembersInjector =
        GroupCreateActivity_MembersInjector.create(
            MembersInjectors.noOp(),
            provideGroupCreatePresenterProvider);

    // The choose company presenter depends only on the shared CompanyViewData.
    this.provideChooseCompanyPresenterProvider =
        ScopedProvider.create(
            AddressBookModule_ProvideChooseCompanyPresenterFactory.create(
                builder.addressBookModule, provideCompanyRViewDataProvider));

    this.chooseCompanyActivityMembersInjector =
        ChooseCompanyActivity_MembersInjector.create(
            MembersInjectors.noOp(),
            provideChooseCompanyPresenterProvider);

    // Same pattern for the role repository. It must be assigned before roleViewDataProvider, which
    // captures it on the next statement.
    this.roleRepositoryProvider = new Factory<IRoleRepository>() {
      private final ApplicationComponent applicationComponent = builder.applicationComponent;

      @Override
      public IRoleRepository get() {
        IRoleRepository provided = applicationComponent.roleRepository();
        if (provided == null) {
          throw new NullPointerException("Cannot return null from a non-@Nullable component method");
        }
        return provided;
      }
    };

    // Builds a new RoleViewData per get from the role repository, with a no-op members injector.
    this.roleViewDataProvider =
        RoleViewData_Factory.create(
            MembersInjectors.<RoleViewData>noOp(),
            roleRepositoryProvider);

    // This presenter has the widest inputs in this file. For example, the first inject of a
    // CompanyColleagueFragment triggers one build that receives a new ContactViewData, a new
    // GroupViewData, the shared CompanyViewData and a new RoleViewData. A second
    // CompanyColleagueFragment injected later gets that same presenter, with no new view data
    // built.
    this.provideCompanyColleaguePresenterProvider =
        ScopedProvider.create(
            AddressBookModule_ProvideCompanyColleaguePresenterFactory.create(
                builder.addressBookModule,
                contactViewDataProvider,
                groupViewDataProvider,
                provideCompanyRViewDataProvider,
                roleViewDataProvider));

    this.companyColleagueFragmentMembersInjector =
        CompanyColleagueFragment_MembersInjector.create(
            MembersInjectors.noOp(),
            provideCompanyColleaguePresenterProvider);

    // The company group presenter takes group and contact view data, each a fresh instance.
    this.providerCompanyGroupPresenterProvider =
        ScopedProvider.create(
            AddressBookModule_ProviderCompanyGroupPresenterFactory.create(
                builder.addressBookModule, groupViewDataProvider, contactViewDataProvider));

    this.companyGroupFragmentMembersInjector =
        CompanyGroupFragment_MembersInjector.create(
            MembersInjectors.noOp(),
            providerCompanyGroupPresenterProvider);

    // Same pattern for the chat repository. Its only consumer is the chat view data.
    this.chatRepositoryProvider = new Factory<IChatRepository>() {
      private final ApplicationComponent applicationComponent = builder.applicationComponent;

      @Override
      public IChatRepository get() {
        IChatRepository provided = applicationComponent.chatRepository();
        if (provided == null) {
          throw new NullPointerException("Cannot return null from a non-@Nullable component method");
        }
        return provided;
      }
    };

    // Same pattern for the download interactor, whose only consumer is the chat view data below.
    this.downloadInteractorProvider = new Factory<IDownloadInteractor>() {
      private final ApplicationComponent applicationComponent = builder.applicationComponent;

      @Override
      public IDownloadInteractor get() {
        IDownloadInteractor provided = applicationComponent.downloadInteractor();
        if (provided == null) {
          throw new NullPointerException("Cannot return null from a non-@Nullable component method");
        }
        return provided;
      }
    };

    // Scoped: built once from four inputs on the first get and cached afterwards. It must be
    // assigned before provideGroupSettingPresenterProvider, which captures it.
    this.provideChatViewDataProvider =
        ScopedProvider.create(
            ViewDataModule_ProvideChatViewDataFactory.create(
                builder.viewDataModule,
                chatRepositoryProvider,
                groupRepositoryProvider,
                chatDataSourceProvider,
                downloadInteractorProvider));

    // The group setting presenter is the only presenter here wired to ChatViewData. It also gets
    // fresh group and invitation view data.
    this.provideGroupSettingPresenterProvider =
        ScopedProvider.create(
            AddressBookModule_ProvideGroupSettingPresenterFactory.create(
                builder.addressBookModule,
                groupViewDataProvider,
                provideChatViewDataProvider,
                invitationViewDataProvider));

    this.groupSettingActivityMembersInjector =
        GroupSettingActivity_MembersInjector.create(
            MembersInjectors.noOp(),
            provideGroupSettingPresenterProvider);

    // The department contact presenter depends only on contact view data.
    this.provideDepartmentContactPresenterProvider =
        ScopedProvider.create(
            AddressBookModule_ProvideDepartmentContactPresenterFactory.create(
                builder.addressBookModule, contactViewDataProvider));

    this.departmentContactFragmentMembersInjector =
        DepartmentContactFragment_MembersInjector.create(
            MembersInjectors.noOp(),
            provideDepartmentContactPresenterProvider);

    // Like the invite other presenter, this one is built from the module with no other inputs.
    this.provideContactAddPresenterProvider =
        ScopedProvider.create(
            AddressBookModule_ProvideContactAddPresenterFactory.create(
                builder.addressBookModule));

    this.contactAddActivityMembersInjector =
        ContactAddActivity_MembersInjector.create(
            MembersInjectors.noOp(),
            provideContactAddPresenterProvider);

    // Same pattern for the passport repository. It is assigned this late because the passport view
    // data right after it is its only consumer.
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

    // Cached after the first get, so every consumer of this component shares one PassportViewData.
    this.providePassportViewDataProvider =
        ScopedProvider.create(
            ViewDataModule_ProvidePassportViewDataFactory.create(
                builder.viewDataModule, passportRepositoryProvider));

    // The send apply verify presenter pairs a fresh contact view data with the shared
    // PassportViewData.
    this.provideSendApplyVerifyPresenterProvider =
        ScopedProvider.create(
            AddressBookModule_ProvideSendApplyVerifyPresenterFactory.create(
                builder.addressBookModule, contactViewDataProvider, providePassportViewDataProvider));

    this.sendApplyVerifyActivityMembersInjector =
        SendApplyVerifyActivity_MembersInjector.create(
            MembersInjectors.noOp(),
            provideSendApplyVerifyPresenterProvider);

    // The address book select presenter depends only on contact view data.
    this.provideAddressBookSelectPresenterProvider =
        ScopedProvider.create(
            AddressBookModule_ProvideAddressBookSelectPresenterFactory.create(
                builder.addressBookModule, contactViewDataProvider));

    this.addressBookSelectActivityMembersInjector =
        AddressBookSelectActivity_MembersInjector.create(
            MembersInjectors.noOp(),
            provideAddressBookSelectPresenterProvider);

    // Builds a new GroupMemberViewData per get from the group repository alone, with a no-op
    // members injector.
    this.groupMemberViewDataProvider =
        GroupMemberViewData_Factory.create(
            MembersInjectors.<GroupMemberViewData>noOp(),
            groupRepositoryProvider);

    // The group member presenter takes group, group member and invitation view data. It must be
    // assigned before groupMemberActivityMembersInjector, which captures it on the next statement.
    this.provideGroupMemberPresenterProvider =
        ScopedProvider.create(
            AddressBookModule_ProvideGroupMemberPresenterFactory.create(
                builder.addressBookModule,
                groupViewDataProvider,
                groupMemberViewDataProvider,
                invitationViewDataProvider));

    this.groupMemberActivityMembersInjector =
        GroupMemberActivity_MembersInjector.create(
            MembersInjectors.noOp(),
            provideGroupMemberPresenterProvider);

    // The my contact filter presenter depends only on the shared CompanyViewData.
    this.provideMyContactFilterPresenterProvider =
        ScopedProvider.create(
            AddressBookModule_ProvideMyContactFilterPresenterFactory.create(
                builder.addressBookModule, provideCompanyRViewDataProvider));

    this.myContactFilterFragmentMembersInjector =
        MyContactFilterFragment_MembersInjector.create(
            MembersInjectors.noOp(),
            provideMyContactFilterPresenterProvider);

    // Same pattern for the search repository, which only the search view data uses.
    this.searchRepositoryProvider = new Factory<ISearchRepository>() {
      private final ApplicationComponent applicationComponent = builder.applicationComponent;

      @Override
      public ISearchRepository get() {
        ISearchRepository provided = applicationComponent.searchRepository();
        if (provided == null) {
          throw new NullPointerException("Cannot return null from a non-@Nullable component method");
        }
        return provided;
      }
    };

    // Scoped: one SearchViewData per component, used only by the address book search presenter.
    this.provideSearchViewDataProvider =
        ScopedProvider.create(
            ViewDataModule_ProvideSearchViewDataFactory.create(
                builder.viewDataModule, searchRepositoryProvider));

    // The address book search presenter combines a fresh contact view data with the shared
    // SearchViewData.
    this.provideAddressbookSearchPresenterProvider =
        ScopedProvider.create(
            AddressBookModule_ProvideAddressbookSearchPresenterFactory.create(
                builder.addressBookModule, contactViewDataProvider, provideSearchViewDataProvider));

    this.addressBookSearchFragmentMembersInjector =
        AddressBookSearchFragment_MembersInjector.create(
            MembersInjectors.noOp(),
            provideAddressbookSearchPresenterProvider);
  }

  /**
   * Second wiring pass, run after initialize. Every provider it passes on (the shared
   * CompanyViewData and the contact view data) was assigned there, so this method must not run
   * first.
   */
  private void initialize1(final Builder builder) {
    // The send wifi and send address presenters are each built from the shared CompanyViewData
    // alone.
    this.provideSendWifiPresenterProvider =
        ScopedProvider.create(
            AddressBookModule_ProvideSendWifiPresenterFactory.create(
                builder.addressBookModule, provideCompanyRViewDataProvider));

    this.sendWifiActivityMembersInjector =
        SendWifiActivity_MembersInjector.create(
            MembersInjectors.noOp(),
            provideSendWifiPresenterProvider);

    this.provideSendAddressPresenterProvider =
        ScopedProvider.create(
            AddressBookModule_ProvideSendAddressPresenterFactory.create(
                builder.addressBookModule, provideCompanyRViewDataProvider));

    this.sendAddressActivityMembersInjector =
        SendAddressActivity_MembersInjector.create(
            MembersInjectors.noOp(),
            provideSendAddressPresenterProvider);

    // The department contact list presenter depends only on contact view data.
    this.provideDepartmentContactListPresenterProvider =
        ScopedProvider.create(
            AddressBookModule_ProvideDepartmentContactListPresenterFactory.create(
                builder.addressBookModule, contactViewDataProvider));

    this.departmentContactListActivityMembersInjector =
        DepartmentContactListActivity_MembersInjector.create(
            MembersInjectors.noOp(),
            provideDepartmentContactListPresenterProvider);

    // The other collaborators presenter depends only on contact view data. Its fragment lives in a
    // separate package but is injected through this component like the rest.
    this.providerOtherCollaboratorsPresenterProvider =
        ScopedProvider.create(
            AddressBookModule_ProviderOtherCollaboratorsPresenterFactory.create(
                builder.addressBookModule,
                contactViewDataProvider));

    this.otherCollaboratorsFragmentMembersInjector =
        OtherCollaboratorsFragment_MembersInjector.create(
            MembersInjectors.noOp(),
            providerOtherCollaboratorsPresenterProvider);
  }

  /**
   * Each inject method below forwards to the injector prepared for its type. The first call for a
   * type builds that type's scoped presenter; later calls on the same component reuse it. A new
   * component, built by another build call, starts with fresh scoped instances.
   */
  @Override
  public void inject(AddressBookFragment addressBookFragment) {
    addressBookFragmentMembersInjector.injectMembers(addressBookFragment);
  }

  @Override
  public void inject(CompanyFragment companyFragment) {
    companyFragmentMembersInjector.injectMembers(companyFragment);
  }

  @Override
  public void inject(MyContactFragment myContactFragment) {
    myContactFragmentMembersInjector.injectMembers(myContactFragment);
  }

  @Override
  public void inject(MyGroupFragment myGroupFragment) {
    myGroupFragmentMembersInjector.injectMembers(myGroupFragment);
  }

  @Override
  public void inject(NewContactActivity newContactActivity) {
    newContactActivityMembersInjector.injectMembers(newContactActivity);
  }

  @Override
  public void inject(ContactDetailActivity contactDetailActivity) {
    contactDetailActivityMembersInjector.injectMembers(contactDetailActivity);
  }

  @Override
  public void inject(ContactMoreInfoActivity contactMoreInfoActivity) {
    contactMoreInfoActivityMembersInjector.injectMembers(contactMoreInfoActivity);
  }

  @Override
  public void inject(InviteExtendFragment inviteExtendFragment) {
    inviteExtendFragmentMembersInjector.injectMembers(inviteExtendFragment);
  }

  @Override
  public void inject(ContactSearchFragment contactSearchFragment) {
    contactSearchFragmentMembersInjector.injectMembers(contactSearchFragment);
  }

  @Override
  public void inject(InviteContactsFragment inviteContactsFragment) {
    inviteContactsFragmentMembersInjector.injectMembers(inviteContactsFragment);
  }

  @Override
  public void inject(QRCodeScannerActivity qrCodeScannerActivity) {
    qRCodeScannerActivityMembersInjector.injectMembers(qrCodeScannerActivity);
  }

  @Override
  public void inject(InviteOtherActivity inviteOtherActivity) {
    inviteOtherActivityMembersInjector.injectMembers(inviteOtherActivity);
  }

  @Override
  public void inject(UsingLinksActivity usingLinksActivity) {
    usingLinksActivityMembersInjector.injectMembers(usingLinksActivity);
  }

  @Override
  public void inject(InviteRecordsActivity inviteRecordsActivity) {
    inviteRecordsActivityMembersInjector.injectMembers(inviteRecordsActivity);
  }

  @Override
  public void inject(GroupDetailActivity groupDetailActivity) {
    groupDetailActivityMembersInjector.injectMembers(groupDetailActivity);
  }

  /**
   * Uses the injector for GroupMemberSelectFragment. GroupMemberActivity has its own inject
   * overload, which goes to a different presenter provider.
   */
  @Override
  public void inject(GroupMemberSelectFragment groupMemberFragment) {
    groupMemberSelectFragmentMembersInjector.injectMembers(groupMemberFragment);
  }

  @Override
  public void inject(GroupCreateActivity groupCreateActivity) {
    groupCreateActivityMembersInjector.injectMembers(groupCreateActivity);
  }

  @Override
  public void inject(ChooseCompanyActivity chooseCompanyActivity) {
    chooseCompanyActivityMembersInjector.injectMembers(chooseCompanyActivity);
  }

  @Override
  public void inject(CompanyColleagueFragment companyColleagueFragment) {
    companyColleagueFragmentMembersInjector.injectMembers(companyColleagueFragment);
  }

  @Override
  public void inject(CompanyGroupFragment companyGroupFragment) {
    companyGroupFragmentMembersInjector.injectMembers(companyGroupFragment);
  }

  @Override
  public void inject(GroupSettingActivity groupSettingActivity) {
    groupSettingActivityMembersInjector.injectMembers(groupSettingActivity);
  }

  @Override
  public void inject(DepartmentContactFragment departmentContactFragment) {
    departmentContactFragmentMembersInjector.injectMembers(departmentContactFragment);
  }

  @Override
  public void inject(ContactAddActivity contactAddActivity) {
    contactAddActivityMembersInjector.injectMembers(contactAddActivity);
  }

  @Override
  public void inject(SendApplyVerifyActivity sendApplyVerifyActivity) {
    sendApplyVerifyActivityMembersInjector.injectMembers(sendApplyVerifyActivity);
  }

  /**
   * Feeds the activity from the scoped address book select presenter provider. Every
   * AddressBookSelectActivity injected through this component shares one presenter.
   */
  @Override
  public void inject(AddressBookSelectActivity activity) {
    addressBookSelectActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(GroupMemberActivity groupMemberActivity) {
    groupMemberActivityMembersInjector.injectMembers(groupMemberActivity);
  }

  @Override
  public void inject(MyContactFilterFragment myContactFilterFragment) {
    myContactFilterFragmentMembersInjector.injectMembers(myContactFilterFragment);
  }

  @Override
  public void inject(AddressBookSearchFragment addressBookSearchFragment) {
    addressBookSearchFragmentMembersInjector.injectMembers(addressBookSearchFragment);
  }

  /**
   * Nothing is set on QRScanActivity here. A no-op injector ignores the instance, and no provider
   * of this component is touched.
   */
  @Override
  public void inject(QRScanActivity qrScanActivity) {
    MembersInjectors.<QRScanActivity>noOp().injectMembers(qrScanActivity);
  }

  @Override
  public void inject(SendWifiActivity wifiActivity) {
    sendWifiActivityMembersInjector.injectMembers(wifiActivity);
  }

  @Override
  public void inject(SendAddressActivity sendAddressActivity) {
    sendAddressActivityMembersInjector.injectMembers(sendAddressActivity);
  }

  /**
   * Like the QRScanActivity overload, this performs no injection into SearAddressActivity.
   */
  @Override
  public void inject(SearAddressActivity searAddressActivity) {
    MembersInjectors.<SearAddressActivity>noOp().injectMembers(searAddressActivity);
  }

  /**
   * Feeds the activity from the scoped department contact list presenter provider, assigned in
   * initialize1.
   */
  @Override
  public void inject(DepartmentContactListActivity activity) {
    departmentContactListActivityMembersInjector.injectMembers(activity);
  }

  /**
   * Feeds the fragment from the scoped other collaborators presenter provider, assigned in
   * initialize1.
   */
  @Override
  public void inject(OtherCollaboratorsFragment fragment) {
    otherCollaboratorsFragmentMembersInjector.injectMembers(fragment);
  }

  /**
   * Collects the inputs for a component. Each setter stores its argument, and build fills in
   * defaults before constructing the component.
   */
  public static final class Builder {
    /**
     * Optional. build creates a default AddressBookModule when none was set; every presenter
     * provider reads this module.
     */
    private AddressBookModule addressBookModule;

    /**
     * Optional. build creates a default ViewDataModule when none was set; the company, chat,
     * passport and search view data providers read it.
     */
    private ViewDataModule viewDataModule;

    /**
     * Required, because every repository, data source and the download interactor is fetched from
     * it. build refuses to continue while it is null.
     */
    private ApplicationComponent applicationComponent;

    /**
     * Private, so a Builder is obtained only through DaggerAddressBookComponent.builder().
     */
    private Builder() {
    }

    /**
     * The defaults are written back into this builder, so calling build twice reuses the same
     * module objects. Each call still returns a separate component with its own scoped presenters
     * and view data.
     */
    public AddressBookComponent build() {
      // Defaults are filled in before the application component check. A build that then fails
      // still leaves the default modules stored in this builder.
      if (addressBookModule == null) {
        this.addressBookModule = new AddressBookModule();
      }
      if (viewDataModule == null) {
        this.viewDataModule = new ViewDataModule();
      }
      // No default exists for the application component: without it no data source or repository
      // could be supplied, so build fails before creating anything.
      if (applicationComponent == null) {
        throw new IllegalStateException("applicationComponent must be set");
      }
      // The constructor reads the three fields directly from this builder, so they are complete at
      // this point.
      return new DaggerAddressBookComponent(this);
    }

    /**
     * Rejects null with a NullPointerException instead of letting build substitute a default.
     * Calling it again replaces the earlier module, and returning this allows chained calls.
     */
    public Builder addressBookModule(AddressBookModule addressBookModule) {
      if (addressBookModule == null) {
        throw new NullPointerException("addressBookModule");
      }
      this.addressBookModule = addressBookModule;
      return this;
    }

    /**
     * Same rules as the address book module setter: null is rejected and the last value set wins.
     */
    public Builder viewDataModule(ViewDataModule viewDataModule) {
      if (viewDataModule == null) {
        throw new NullPointerException("viewDataModule");
      }
      this.viewDataModule = viewDataModule;
      return this;
    }

    /**
     * Null is rejected here with a NullPointerException, whereas never calling this setter makes
     * build throw IllegalStateException. The last value set before build is the one the providers
     * capture.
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
