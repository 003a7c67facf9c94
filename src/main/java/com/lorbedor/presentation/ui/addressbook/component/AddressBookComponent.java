/*
 * Declares the Dagger component that supplies the address-book screens with their dependencies.
 * App-wide objects come from ApplicationComponent, and screen-level bindings come from
 * AddressBookModule and ViewDataModule. A screen builds the component and passes itself to the
 * matching inject overload, and Dagger then fills its @Inject fields. OtherCollaboratorsFragment
 * does this in initInjector through
 * DaggerAddressBookComponent.builder().applicationComponent(...).build().inject(this). Each built
 * instance is @PerActivity, so per-activity scoped bindings are shared only among objects injected
 * by that same instance.
 */
package com.lorbedor.presentation.ui.addressbook.component;

import com.lorbedor.data.scope.PerActivity;
import com.lorbedor.domain.common.di.module.ViewDataModule;
import com.lorbedor.presentation.common.di.componet.ApplicationComponent;
import com.lorbedor.presentation.ui.addressbook.AddressBookFragment;
import com.lorbedor.presentation.ui.addressbook.AddressBookSearchFragment;
import com.lorbedor.presentation.ui.addressbook.AddressBookSelectActivity;
import com.lorbedor.presentation.ui.addressbook.ChooseCompanyActivity;
import com.lorbedor.presentation.ui.addressbook.CompanyColleagueFragment;
import com.lorbedor.presentation.ui.addressbook.CompanyFragment;
import com.lorbedor.presentation.ui.addressbook.CompanyGroupFragment;
import com.lorbedor.presentation.ui.addressbook.ContactAddActivity;
import com.lorbedor.presentation.ui.addressbook.ContactDetailActivity;
import com.lorbedor.presentation.ui.addressbook.ContactMoreInfoActivity;
import com.lorbedor.presentation.ui.addressbook.ContactSearchFragment;
import com.lorbedor.presentation.ui.addressbook.DepartmentContactFragment;
import com.lorbedor.presentation.ui.addressbook.DepartmentContactListActivity;
import com.lorbedor.presentation.ui.addressbook.GroupCreateActivity;
import com.lorbedor.presentation.ui.addressbook.GroupDetailActivity;
import com.lorbedor.presentation.ui.addressbook.GroupMemberActivity;
import com.lorbedor.presentation.ui.addressbook.GroupMemberSelectFragment;
import com.lorbedor.presentation.ui.addressbook.GroupSettingActivity;
import com.lorbedor.presentation.ui.addressbook.InviteContactsFragment;
import com.lorbedor.presentation.ui.addressbook.InviteExtendFragment;
import com.lorbedor.presentation.ui.addressbook.InviteOtherActivity;
import com.lorbedor.presentation.ui.addressbook.InviteRecordsActivity;
import com.lorbedor.presentation.ui.addressbook.MyContactFilterFragment;
import com.lorbedor.presentation.ui.addressbook.MyContactFragment;
import com.lorbedor.presentation.ui.addressbook.MyGroupFragment;
import com.lorbedor.presentation.ui.addressbook.NewContactActivity;
import com.lorbedor.presentation.ui.addressbook.QRCodeScannerActivity;
import com.lorbedor.presentation.ui.addressbook.QRScanActivity;
import com.lorbedor.presentation.ui.addressbook.SearAddressActivity;
import com.lorbedor.presentation.ui.addressbook.SendAddressActivity;
import com.lorbedor.presentation.ui.addressbook.SendApplyVerifyActivity;
import com.lorbedor.presentation.ui.addressbook.SendWifiActivity;
import com.lorbedor.presentation.ui.addressbook.UsingLinksActivity;
import com.lorbedor.presentation.ui.addressbook.fragment.OtherCollaboratorsFragment;
import com.lorbedor.presentation.ui.addressbook.module.AddressBookModule;

import dagger.Component;

/**
 * Dagger requires every scoped binding in the listed modules to use this same scope. From
 * ApplicationComponent, this component can see only what that component exposes through its
 * provision methods.
 */
@PerActivity
@Component(dependencies = ApplicationComponent.class, modules = {AddressBookModule.class, ViewDataModule.class})
public interface AddressBookComponent {
    // Dagger picks members injection by the parameter's static type, so each screen needs its own
    // overload. If a new screen has no overload here, either the call does not compile or it
    // resolves to a supertype overload and the subclass's @Inject fields stay null.
    void inject(SearAddressActivity searAddressActivity);

    void inject(SendAddressActivity sendAddressActivity);

    void inject(AddressBookFragment addressBookFragment);

    void inject(ContactSearchFragment contactSearchFragment);

    void inject(CompanyFragment companyFragment);

    void inject(MyContactFragment myContactFragment);

    void inject(CompanyColleagueFragment companyColleagueFragment);

    void inject(DepartmentContactFragment departmentContactFragment);

    void inject(DepartmentContactListActivity departmentContactListActivity);

    void inject(AddressBookSearchFragment addressBookSearchFragment);

    void inject(MyGroupFragment myGroupFragment);

    void inject(GroupMemberActivity groupMemberActivity);

    void inject(GroupSettingActivity groupSettingActivity);

    void inject(NewContactActivity newContactActivity);

    void inject(ContactDetailActivity contactDetailActivity);

    void inject(QRCodeScannerActivity qrCodeScannerActivity);

    void inject(GroupCreateActivity groupCreateActivity);

    void inject(UsingLinksActivity usingLinksActivity);

    void inject(ContactAddActivity contactAddActivity);

    void inject(ContactMoreInfoActivity contactMoreInfoActivity);

    void inject(SendWifiActivity sendWifiActivity);

    void inject(GroupDetailActivity groupDetailActivity);

    void inject(SendApplyVerifyActivity sendApplyVerifyActivity);

    void inject(GroupMemberSelectFragment groupMemberSelectFragment);

    void inject(AddressBookSelectActivity addressBookSelectActivity);

    void inject(CompanyGroupFragment companyGroupFragment);

    void inject(InviteRecordsActivity inviteRecordsActivity);

    void inject(InviteOtherActivity inviteOtherActivity);

    void inject(QRScanActivity qrScanActivity);

    void inject(ChooseCompanyActivity chooseCompanyActivity);

    void inject(InviteContactsFragment inviteContactsFragment);

    void inject(InviteExtendFragment inviteExtendFragment);

    void inject(MyContactFilterFragment myContactFilterFragment);

    // OtherCollaboratorsFragment sits in the fragment subpackage, but its package-private @Inject
    // field can still be injected because Dagger fills fields from the target class's own package.
    void inject(OtherCollaboratorsFragment otherCollaboratorsFragment);
}
