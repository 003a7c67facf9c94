/*
 * Binds each presenter interface of the mine screens to its concrete presenter, eighteen bindings
 * in all, each built from view-data or patch objects found elsewhere in the component. Dagger
 * calls a method only when a screen's injector first asks for that presenter; under @PerActivity
 * the result is then cached for the life of the component. The diamond on each constructor lets
 * Java infer the presenter's type argument from the declared return type, so the interface is all
 * that callers see.
 */
package com.lorbedor.presentation.ui.mine.module;

import com.lorbedor.data.scope.PerActivity;
import com.lorbedor.domain.interactor.contact.ContactPatch;
import com.lorbedor.domain.viewdata.chat.ChatViewData;
import com.lorbedor.domain.viewdata.company.CompanyViewData;
import com.lorbedor.domain.viewdata.contact.ContactViewData;
import com.lorbedor.domain.viewdata.invitation.InvitationViewData;
import com.lorbedor.domain.viewdata.login.CurUserViewData;
import com.lorbedor.domain.viewdata.login.OauthViewData;
import com.lorbedor.domain.viewdata.passport.PassportViewData;
import com.lorbedor.presentation.ui.mine.presenter.BindEmailPresenter;
import com.lorbedor.presentation.ui.mine.presenter.CompanyCheckPendingListPresenter;
import com.lorbedor.presentation.ui.mine.presenter.CompanyInvitationPresenter;
import com.lorbedor.presentation.ui.mine.presenter.CompanyNetworkPresenter;
import com.lorbedor.presentation.ui.mine.presenter.CreateCompanyPresenter;
import com.lorbedor.presentation.ui.mine.presenter.CreateCompanySuccessPresenter;
import com.lorbedor.presentation.ui.mine.presenter.EditCompanyCardPresenter;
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
import com.lorbedor.presentation.ui.mine.presenter.JoinCompanyPresenter;
import com.lorbedor.presentation.ui.mine.presenter.NewPasswordPresenter;
import com.lorbedor.presentation.ui.mine.presenter.OwnPushTestPresenter;
import com.lorbedor.presentation.ui.mine.presenter.PasswordVerifyPresenter;
import com.lorbedor.presentation.ui.mine.presenter.PersonalProfilePresenter;
import com.lorbedor.presentation.ui.mine.presenter.PrivacySettingPresenter;
import com.lorbedor.presentation.ui.mine.presenter.PushSettingsPresenter;
import com.lorbedor.presentation.ui.mine.presenter.SecuritySettingPresenter;
import com.lorbedor.presentation.ui.mine.presenter.SelectDepartmentPresenter;
import com.lorbedor.presentation.ui.mine.presenter.SelectJobsPresenter;
import com.lorbedor.presentation.ui.mine.presenter.SystemSettingPresenter;

import dagger.Provides;

/**
 * Presenters of the "mine" screens. Each is scoped to one component instance, so the screens
 * injected through the same component share it.
 */
@dagger.Module
public class MineModule {

    /**
     * Used by PersonalProfileActivity. It is built from PassportViewData alone, the same
     * dependency that backs the security, password and email presenters below.
     */
    @Provides
    @PerActivity
    IPersonalProfilePresenter providePersonalProfilePresenter(PassportViewData passportViewData) {
        return new PersonalProfilePresenter<>(passportViewData);
    }

    /**
     * Takes three collaborators; ContactPatch also goes to the check-pending list, and
     * ChatViewData to the push screens.
     */
    @Provides
    @PerActivity
    ISystemSettingPresenter provideSystemSettingPresenter(
            ContactPatch contactPatch,
            ChatViewData chatViewData,
            CompanyViewData companyViewData) {
        return new SystemSettingPresenter<>(contactPatch, chatViewData, companyViewData);
    }

    /**
     * Same single dependency as the profile presenter, but a separate binding, so each screen gets
     * its own instance.
     */
    @Provides
    @PerActivity
    ISecuritySettingPresenter provideSecuritySettingPresenter(PassportViewData passportViewData) {
        return new SecuritySettingPresenter<>(passportViewData);
    }

    /**
     * Injected into PasswordVerifyFragment; the fragment gets its presenter through the same scope
     * rules as the activities.
     */
    @Provides
    @PerActivity
    IPasswordVerifyPresenter providePasswordVerifyPresenter(PassportViewData passportViewData) {
        return new PasswordVerifyPresenter<>(passportViewData);
    }

    /**
     * Injected into NewPasswordFragment, also through PassportViewData.
     */
    @Provides
    @PerActivity
    INewPasswordPresenter provideNewPasswordPresenter(PassportViewData passportViewData) {
        return new NewPasswordPresenter<>(passportViewData);
    }

    /**
     * Injected into BindEmailFragment.
     */
    @Provides
    @PerActivity
    IBindEmailPresenter provideBindEmailPresenter(PassportViewData passportViewData) {
        return new BindEmailPresenter<>(passportViewData);
    }

    /**
     * Built from CompanyViewData only, like the invitation, create, department and jobs
     * presenters.
     */
    @Provides
    @PerActivity
    ICompanyNetworkPresenter provideCompanyNetworkPresenter(CompanyViewData companyViewData) {
        return new CompanyNetworkPresenter<>(companyViewData);
    }

    /**
     * Also needs OauthViewData besides the company data.
     */
    @Provides
    @PerActivity
    IJoinCompanyPresenter provideJoinCompanyPresenter(
            CompanyViewData companyViewData,
            OauthViewData oauthViewData) {
        return new JoinCompanyPresenter<>(companyViewData, oauthViewData);
    }

    /**
     * Uses the most collaborators of any binding here: four view-data objects.
     */
    @Provides
    @PerActivity
    IEditCompanyCardPresenter provideEditCompanyCardPresenter(
            CompanyViewData companyViewData,
            PassportViewData passportViewData,
            ContactViewData contactViewData,
            OauthViewData oauthViewData) {
        return new EditCompanyCardPresenter<>(companyViewData, passportViewData, contactViewData, oauthViewData);
    }

    /**
     * CompanyViewData only.
     */
    @Provides
    @PerActivity
    ICompanyInvitationPresenter provideCompanyInvitationPresenter(CompanyViewData companyViewData) {
        return new CompanyInvitationPresenter<>(companyViewData);
    }

    /**
     * CompanyViewData only.
     */
    @Provides
    @PerActivity
    ICreateCompanyPresenter provideCreateCompanyPresenter(CompanyViewData companyViewData) {
        return new CreateCompanyPresenter<>(companyViewData);
    }

    /**
     * InvitationViewData appears only in this binding.
     */
    @Provides
    @PerActivity
    ICreateCompanySuccessPresenter provideCreateCompanySuccessPresenter(
            CompanyViewData companyViewData,
            InvitationViewData invitationViewData) {
        return new CreateCompanySuccessPresenter<>(companyViewData, invitationViewData);
    }

    /**
     * CurUserViewData appears only in this binding, alongside PassportViewData.
     */
    @Provides
    @PerActivity
    IPrivacySettingPresenter providePrivacySettingPresenter(
            PassportViewData passportViewData,
            CurUserViewData curUserViewData) {
        return new PrivacySettingPresenter<>(passportViewData, curUserViewData);
    }

    /**
     * Uses two view-data objects plus ContactPatch.
     */
    @Provides
    @PerActivity
    ICompanyCheckPendingListPresenter provideCompanyCheckPendingListPresenter(
            CompanyViewData companyViewData,
            ContactViewData contactViewData,
            ContactPatch contactPatch) {
        return new CompanyCheckPendingListPresenter<>(companyViewData, contactViewData, contactPatch);
    }

    /**
     * Used by SelectDepartmentActivity.
     */
    @Provides
    @PerActivity
    ISelectDepartmentPresenter provideSelectDepartmentPresenter(CompanyViewData companyViewData) {
        return new SelectDepartmentPresenter<>(companyViewData);
    }

    /**
     * Used by SelectJobsActivity, whose list rows are CompanyJobVM.
     */
    @Provides
    @PerActivity
    ISelectJobsPresenter provideSelectJobsPresenter(CompanyViewData companyViewData) {
        return new SelectJobsPresenter<>(companyViewData);
    }

    /**
     * Uses ChatViewData only, the same dependency as the push test presenter.
     */
    @Provides
    @PerActivity
    IPushSettingsPresenter providePushSettingsPresenter(ChatViewData chatViewData) {
        return new PushSettingsPresenter<>(chatViewData);
    }

    /**
     * Used by OwnPushTestActivity.
     */
    @Provides
    @PerActivity
    IOwnPushTestPresenter provideOwnPushTestPresenter(ChatViewData chatViewData) {
        return new OwnPushTestPresenter<>(chatViewData);
    }
}
