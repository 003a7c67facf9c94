/*
 * Dagger module that binds each address-book presenter interface to its concrete presenter,
 * constructing it from view-data objects the component injects. Dagger calls these provider
 * methods rather than app code, and each parameter type needs its own binding elsewhere in the
 * graph. Every provider carries @PerActivity, so within a component of that scope a presenter is
 * built once and reused at each injection site. ContactAddPresenter and InviteOtherPresenter are
 * the two presenters built with no dependencies. The return type, not the method name, is the
 * binding key, so two providers here can never return the same interface.
 */
package com.lorbedor.presentation.ui.addressbook.module;

import com.lorbedor.data.scope.PerActivity;
import com.lorbedor.domain.interactor.contact.ContactPatch;
import com.lorbedor.domain.viewdata.chat.ChatViewData;
import com.lorbedor.domain.viewdata.company.CompanyViewData;
import com.lorbedor.domain.viewdata.contact.ContactViewData;
import com.lorbedor.domain.viewdata.group.GroupMemberViewData;
import com.lorbedor.domain.viewdata.group.GroupViewData;
import com.lorbedor.domain.viewdata.invitation.InvitationViewData;
import com.lorbedor.domain.viewdata.passport.PassportViewData;
import com.lorbedor.domain.viewdata.role.RoleViewData;
import com.lorbedor.domain.viewdata.search.SearchViewData;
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
import com.lorbedor.presentation.ui.addressbook.presenter.AddressBookPresenter;
import com.lorbedor.presentation.ui.addressbook.presenter.AddressBookSelectPresenter;
import com.lorbedor.presentation.ui.addressbook.presenter.AddressbookSearchPresenter;
import com.lorbedor.presentation.ui.addressbook.presenter.ChooseCompanyPresenter;
import com.lorbedor.presentation.ui.addressbook.presenter.CompanyColleaguePresenter;
import com.lorbedor.presentation.ui.addressbook.presenter.CompanyGroupPresenter;
import com.lorbedor.presentation.ui.addressbook.presenter.CompanyPresenter;
import com.lorbedor.presentation.ui.addressbook.presenter.ContactAddPresenter;
import com.lorbedor.presentation.ui.addressbook.presenter.ContactDetailPresenter;
import com.lorbedor.presentation.ui.addressbook.presenter.ContactMoreInfoPresenter;
import com.lorbedor.presentation.ui.addressbook.presenter.ContactSearchPresenter;
import com.lorbedor.presentation.ui.addressbook.presenter.DepartmentContactListPresenter;
import com.lorbedor.presentation.ui.addressbook.presenter.DepartmentContactPresenter;
import com.lorbedor.presentation.ui.addressbook.presenter.GroupCreatePresenter;
import com.lorbedor.presentation.ui.addressbook.presenter.GroupDetailPresenter;
import com.lorbedor.presentation.ui.addressbook.presenter.GroupMemberPresenter;
import com.lorbedor.presentation.ui.addressbook.presenter.GroupMemberSelectPresenter;
import com.lorbedor.presentation.ui.addressbook.presenter.GroupSettingPresenter;
import com.lorbedor.presentation.ui.addressbook.presenter.InviteContactsPresenter;
import com.lorbedor.presentation.ui.addressbook.presenter.InviteExtendPresenter;
import com.lorbedor.presentation.ui.addressbook.presenter.InviteOtherPresenter;
import com.lorbedor.presentation.ui.addressbook.presenter.InviteRecordsPresenter;
import com.lorbedor.presentation.ui.addressbook.presenter.MyContactFilterPresenter;
import com.lorbedor.presentation.ui.addressbook.presenter.MyContactPresenter;
import com.lorbedor.presentation.ui.addressbook.presenter.MyGroupPresenter;
import com.lorbedor.presentation.ui.addressbook.presenter.NewContactPresenter;
import com.lorbedor.presentation.ui.addressbook.presenter.OtherCollaboratorsPresenter;
import com.lorbedor.presentation.ui.addressbook.presenter.QRScannerPresenter;
import com.lorbedor.presentation.ui.addressbook.presenter.SendAddressPresenter;
import com.lorbedor.presentation.ui.addressbook.presenter.SendApplyVerifyPresenter;
import com.lorbedor.presentation.ui.addressbook.presenter.SendWifiPresenter;
import com.lorbedor.presentation.ui.addressbook.presenter.UsingLinksPresenter;

import dagger.Module;
import dagger.Provides;

/**
 * Holds no fields, so its methods depend only on their arguments and one module instance can back
 * every factory that calls it.
 */
@Module
public class AddressBookModule {

    /**
     * Takes company, contact and group view data; the three types differ, so a wrong argument
     * order fails to compile instead of miswiring the presenter.
     */
    @PerActivity
    @Provides
    IAddressBookPresenter provideAddressBookPresenter(CompanyViewData companyViewData, ContactViewData contactViewData, GroupViewData groupViewData) {
        return new AddressBookPresenter(companyViewData, contactViewData, groupViewData);
    }

    /**
     * Pairs contact and invitation view data; InvitationViewData is also requested by eight other
     * providers below, all served from that type's single binding.
     */
    @PerActivity
    @Provides
    ICompanyPresenter provideCompanyPresenter(ContactViewData contactViewData, InvitationViewData invitationViewData) {
        return new CompanyPresenter(contactViewData, invitationViewData);
    }

    /**
     * Contact view data alone; ContactViewData is requested by 15 of the 32 providers, so changing
     * its binding touches most presenters here.
     */
    @PerActivity
    @Provides
    IMyContactPresenter provideMyContactPresenter(ContactViewData contactViewData) {
        return new MyContactPresenter(contactViewData);
    }

    /**
     * Takes group and company view data; MyGroupPresenter and GroupCreatePresenter are the two
     * presenters built from exactly this pair, in this order.
     */
    @PerActivity
    @Provides
    IMyGroupPresenter provideMyGroupPresenter(GroupViewData groupViewData, CompanyViewData companyViewData) {
        return new MyGroupPresenter(groupViewData, companyViewData);
    }

    /**
     * Single ContactViewData dependency; if NewContactPresenter gains a constructor parameter, it
     * must be added here as well so Dagger can supply it.
     */
    @PerActivity
    @Provides
    INewContactPresenter provideNewContactPresenter(ContactViewData contactViewData) {
        return new NewContactPresenter(contactViewData);
    }

    /**
     * Contact view data only; nothing is cached inside this method, so reuse of the presenter
     * comes solely from the scope annotation.
     */
    @PerActivity
    @Provides
    IContactDetailPresenter provideContactDetailPresenter(ContactViewData contactViewData) {
        return new ContactDetailPresenter(contactViewData);
    }

    /**
     * Contact view data only; Dagger resolves it from the graph and reports a missing binding at
     * build time rather than at runtime.
     */
    @PerActivity
    @Provides
    IContactMoreInfoPresenter provideContactMoreInfoPresenter(ContactViewData contactViewData) {
        return new ContactMoreInfoPresenter(contactViewData);
    }

    /**
     * Only invitation view data is injected; the invite type, source id and source name arrive
     * later through the presenter's setters, not through this provider.
     */
    @PerActivity
    @Provides
    IInviteExtendPresenter provideInviteExtendPresenter(InvitationViewData invitationViewData) {
        return new InviteExtendPresenter(invitationViewData);
    }

    /**
     * Besides invitation view data it takes ContactPatch, the one interactor-layer dependency in
     * this module; every other parameter here is a view-data type.
     */
    @PerActivity
    @Provides
    IInviteContactsPresenter provideInviteContactsPresenter(InvitationViewData invitationViewData
            , ContactPatch contactPatch) {
        return new InviteContactsPresenter(invitationViewData, contactPatch);
    }

    /**
     * Contact plus invitation view data, the same pair and order that CompanyPresenter receives.
     */
    @PerActivity
    @Provides
    IContactSearchPresenter provideContactSearchPresenter(ContactViewData contactViewData
            , InvitationViewData invitationViewData) {
        return new ContactSearchPresenter(contactViewData, invitationViewData);
    }

    /**
     * No dependencies, so Dagger needs nothing from the graph; the scope annotation still limits
     * it to one instance per scoped component.
     */
    @PerActivity
    @Provides
    IContactAddPresenter provideContactAddPresenter() {
        return new ContactAddPresenter();
    }

    /**
     * Invitation and company view data; this is the only provider combining those two types.
     */
    @PerActivity
    @Provides
    IQRScannerPresenter provideQRScannerPresenter(InvitationViewData invitationViewData,
                                                  CompanyViewData companyViewData) {
        return new QRScannerPresenter(invitationViewData, companyViewData);
    }

    /**
     * Built with no arguments, like ContactAddPresenter; the two are the module's only
     * dependency-free presenters.
     */
    @PerActivity
    @Provides
    IInviteOtherPresenter provideInviteOtherPresenter() {
        return new InviteOtherPresenter();
    }

    /**
     * The parameter is just named viewData; the InvitationViewData type, not the name, decides
     * what Dagger injects.
     */
    @PerActivity
    @Provides
    IUsingLinksPresenter provideUsingLinksPresenter(InvitationViewData viewData) {
        return new UsingLinksPresenter(viewData);
    }

    /**
     * Same single InvitationViewData dependency as the provider above; Dagger serves both from one
     * binding of that type.
     */
    @PerActivity
    @Provides
    IInviteRecordsPresenter provideInviteRecordsPresenter(InvitationViewData viewData) {
        return new InviteRecordsPresenter(viewData);
    }

    /**
     * Group view data only; GroupDetailPresenter and GroupMemberSelectPresenter are the two
     * presenters built from GroupViewData alone.
     */
    @PerActivity
    @Provides
    IGroupDetailPresenter provideGroupDetailPresenter(GroupViewData groupViewData) {
        return new GroupDetailPresenter(groupViewData);
    }

    /**
     * Group view data alone; Dagger uses this method for every IGroupMemberSelectPresenter
     * injection in the scope.
     */
    @PerActivity
    @Provides
    IGroupMemberSelectPresenter provideGroupMemberSelectPresenter(GroupViewData groupViewData) {
        return new GroupMemberSelectPresenter(groupViewData);
    }

    /**
     * Group and company view data, the same pair and order as MyGroupPresenter's provider.
     */
    @PerActivity
    @Provides
    IGroupCreatePresenter provideGroupCreatePresenter(GroupViewData groupViewData, CompanyViewData companyViewData) {
        return new GroupCreatePresenter(groupViewData, companyViewData);
    }

    /**
     * Company view data only; ChooseCompanyPresenter, MyContactFilterPresenter, SendWifiPresenter
     * and SendAddressPresenter are the four presenters built from it alone.
     */
    @PerActivity
    @Provides
    IChooseCompanyPresenter provideChooseCompanyPresenter(CompanyViewData companyViewData) {
        return new ChooseCompanyPresenter(companyViewData);
    }

    /**
     * The widest provider, taking four view-data types, and the only one needing RoleViewData; the
     * resulting presenter is then driven per providerId through its interface methods.
     */
    @PerActivity
    @Provides
    ICompanyColleaguePresenter provideCompanyColleaguePresenter(ContactViewData contactViewData,
                                                                GroupViewData groupViewData,
                                                                CompanyViewData companyViewData,
                                                                RoleViewData roleViewData) {
        return new CompanyColleaguePresenter(contactViewData, groupViewData, companyViewData, roleViewData);
    }

    /**
     * Dagger binds by return type, so the "provider" prefix on this name changes nothing but the
     * name; group view data comes before contact view data.
     */
    @PerActivity
    @Provides
    ICompanyGroupPresenter providerCompanyGroupPresenter(GroupViewData groupViewData,
                                                         ContactViewData contactViewData) {
        return new CompanyGroupPresenter(groupViewData, contactViewData);
    }

    /**
     * Group, chat and invitation view data; ChatViewData is requested by no other provider.
     */
    @PerActivity
    @Provides
    IGroupSettingPresenter provideGroupSettingPresenter(GroupViewData groupViewData,
                                                        ChatViewData chatViewData,
                                                        InvitationViewData invitationViewData) {
        return new GroupSettingPresenter(groupViewData, chatViewData, invitationViewData);
    }

    /**
     * Contact view data only, the same single dependency DepartmentContactListPresenter receives
     * further down.
     */
    @PerActivity
    @Provides
    IDepartmentContactPresenter provideDepartmentContactPresenter(ContactViewData contactViewData) {
        return new DepartmentContactPresenter(contactViewData);
    }

    /**
     * Contact and passport view data; PassportViewData appears in no other provider.
     */
    @PerActivity
    @Provides
    ISendApplyVerifyPresenter provideSendApplyVerifyPresenter(ContactViewData contactViewData,
                                                              PassportViewData passportViewData) {
        return new SendApplyVerifyPresenter(contactViewData, passportViewData);
    }

    /**
     * Group, group-member and invitation view data; GroupMemberViewData is needed by this
     * presenter alone.
     */
    @PerActivity
    @Provides
    IGroupMemberPresenter provideGroupMemberPresenter(GroupViewData groupViewData,
                                                      GroupMemberViewData groupMemberViewData,
                                                      InvitationViewData invitationViewData) {
        return new GroupMemberPresenter(groupViewData, groupMemberViewData, invitationViewData);
    }

    /**
     * Company view data only, one of the four presenters resting on that lone dependency.
     */
    @PerActivity
    @Provides
    IMyContactFilterPresenter provideMyContactFilterPresenter(CompanyViewData companyViewData) {
        return new MyContactFilterPresenter(companyViewData);
    }

    /**
     * Contact and search view data; SearchViewData is requested nowhere else in this module.
     */
    @PerActivity
    @Provides
    IAddressbookSearchPresenter provideAddressbookSearchPresenter(ContactViewData contactViewData, SearchViewData searchViewData) {
        return new AddressbookSearchPresenter(contactViewData, searchViewData);
    }

    /**
     * Contact view data only; its factory passes a fresh contactViewDataProvider.get() into this
     * method on each call.
     */
    @PerActivity
    @Provides
    IAddressBookSelectPresenter provideAddressBookSelectPresenter(ContactViewData contactViewData) {
        return new AddressBookSelectPresenter(contactViewData);
    }

    /**
     * Company view data only; it shares its exact signature shape with the address-sending
     * provider below.
     */
    @PerActivity
    @Provides
    ISendWifiPresenter provideSendWifiPresenter(CompanyViewData companyViewData) {
        return new SendWifiPresenter(companyViewData);
    }

    /**
     * Company view data only, mirroring the Wi-Fi provider above.
     */
    @PerActivity
    @Provides
    ISendAddressPresenter provideSendAddressPresenter(CompanyViewData companyViewData) {
        return new SendAddressPresenter(companyViewData);
    }

    /**
     * Contact view data only, matching the department contact provider above.
     */
    @PerActivity
    @Provides
    IDepartmentContactListPresenter provideDepartmentContactListPresenter(ContactViewData contactViewData) {
        return new DepartmentContactListPresenter(contactViewData);
    }

    /**
     * Second "provider"-prefixed method; only IOtherCollaboratorsPresenter as the return type
     * matters to Dagger.
     */
    @PerActivity
    @Provides
    IOtherCollaboratorsPresenter providerOtherCollaboratorsPresenter(ContactViewData contactViewData) {
        return new OtherCollaboratorsPresenter(contactViewData);
    }
}
