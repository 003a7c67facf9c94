/*
 * Supplies the presenters for the app, app library, APK entity list, HR and home category screens.
 * Each @Provides method receives view-data objects from the graph and passes them straight into
 * the presenter's constructor. Every method takes APKViewData, and some also take CompanyViewData,
 * KnowledgeViewData or DispatchViewData. All bindings carry @PerActivity, so only a component with
 * that scope can install this module, and such a component keeps one instance of each binding.
 */
package com.lorbedor.presentation.ui.apk.module;

import com.lorbedor.data.scope.PerActivity;
import com.lorbedor.domain.viewdata.apk.APKViewData;
import com.lorbedor.domain.viewdata.company.CompanyViewData;
import com.lorbedor.domain.viewdata.dispatch.DispatchViewData;
import com.lorbedor.domain.viewdata.knowledge.KnowledgeViewData;
import com.lorbedor.presentation.ui.apk.presenter.IAppEntityFilesListPresenter;
import com.lorbedor.presentation.ui.apk.presenter.IAppEntityProjectsListPresenter;
import com.lorbedor.presentation.ui.apk.presenter.IAppEntityWorkSheetListPresenter;
import com.lorbedor.presentation.ui.apk.presenter.IHrPresenter;
import com.lorbedor.presentation.ui.apk.presenter.impl.AppEntityFilesPresenter;
import com.lorbedor.presentation.ui.apk.presenter.impl.AppEntityProjectsPresenter;
import com.lorbedor.presentation.ui.apk.presenter.impl.AppEntityWorkSheetListPresenter;
import com.lorbedor.presentation.ui.apk.presenter.impl.HrPresenter;
import com.lorbedor.presentation.ui.app.presenter.IApkLibraryDetailPresenter;
import com.lorbedor.presentation.ui.app.presenter.IAppApplyRoleManagerPresenter;
import com.lorbedor.presentation.ui.app.presenter.IAppBottomGuideStyleMoreSettingPresenter;
import com.lorbedor.presentation.ui.app.presenter.IAppDetailPresenter;
import com.lorbedor.presentation.ui.app.presenter.IAppGuidePresenter;
import com.lorbedor.presentation.ui.app.presenter.IAppLibraryListPresenter;
import com.lorbedor.presentation.ui.app.presenter.IAppRoleMemberHideSettingPresenter;
import com.lorbedor.presentation.ui.app.presenter.IAppRoleMembersListPresenter;
import com.lorbedor.presentation.ui.app.presenter.IAppRolesPresenter;
import com.lorbedor.presentation.ui.app.presenter.IAppWorkSheetSectionSortPresenter;
import com.lorbedor.presentation.ui.app.presenter.IAppWorksheetListPresenter;
import com.lorbedor.presentation.ui.app.presenter.ICustomAppGuideConfigPresenter;
import com.lorbedor.presentation.ui.app.presenter.IEditAppDescriptionPresenter;
import com.lorbedor.presentation.ui.app.presenter.IEditAppDetailPresenter;
import com.lorbedor.presentation.ui.app.presenter.impl.ApkLibraryDetailPresenter;
import com.lorbedor.presentation.ui.app.presenter.impl.AppApplyRoleManagerPresenter;
import com.lorbedor.presentation.ui.app.presenter.impl.AppBottomGuideStyleMoreSettingPresenter;
import com.lorbedor.presentation.ui.app.presenter.impl.AppDetailPresenter;
import com.lorbedor.presentation.ui.app.presenter.impl.AppLibraryListPresenter;
import com.lorbedor.presentation.ui.app.presenter.impl.AppRoleMemberHideSettingPresenter;
import com.lorbedor.presentation.ui.app.presenter.impl.AppRoleMembersListPresenter;
import com.lorbedor.presentation.ui.app.presenter.impl.AppRolesPresenter;
import com.lorbedor.presentation.ui.app.presenter.impl.AppWorkSheetSectionSortPresenter;
import com.lorbedor.presentation.ui.app.presenter.impl.AppWorksheetListPresenter;
import com.lorbedor.presentation.ui.app.presenter.impl.CustomAppGuideConfigPresenter;
import com.lorbedor.presentation.ui.app.presenter.impl.EditAppDescriptionPresenter;
import com.lorbedor.presentation.ui.app.presenter.impl.EditAppDetailPresenter;
import com.lorbedor.presentation.ui.home.presenter.impl.HomeAppCategoryListPresenter;
import com.lorbedor.presentation.ui.home.view.IHomeAppCategoryListPresenter;

import dagger.Module;
import dagger.Provides;

/**
 * Dagger module that binds each app, app library and APK screen presenter interface to its
 * concrete class.
 */
@Module
public class APKModule {
    /**
     * The library detail presenter gets both APK and company view data; the diamond takes its type
     * argument from the declared return type.
     */
    @Provides
    @PerActivity
    IApkLibraryDetailPresenter providerApkLibraryDetailPresenter(APKViewData apkViewData, CompanyViewData companyViewData) {
        return new ApkLibraryDetailPresenter<>(apkViewData, companyViewData);
    }

    /**
     * The only binding here that takes KnowledgeViewData, which the files list presenter receives
     * alongside the APK data.
     */
    @Provides
    @PerActivity
    IAppEntityFilesListPresenter providerAppEntityFilesListPresenter(APKViewData apkViewData, KnowledgeViewData knowledgeViewData) {
        return new AppEntityFilesPresenter<>(apkViewData, knowledgeViewData);
    }

    /**
     * Needs only APKViewData; this interface is the type of AppEntityProjectListActivity's
     * mPresenter field.
     */
    @Provides
    @PerActivity
    IAppEntityProjectsListPresenter providerAppEntityProjectsListPresenter(APKViewData apkViewData) {
        return new AppEntityProjectsPresenter<>(apkViewData);
    }

    /**
     * Also APK data only; IAppEntityWorkSheetListPresenter is the type
     * AppEntityWorkSheetListActivity's injector assigns to mPresenter.
     */
    @Provides
    @PerActivity
    IAppEntityWorkSheetListPresenter providerAppEntityWorkSheetListPresenter(APKViewData apkViewData) {
        return new AppEntityWorkSheetListPresenter<>(apkViewData);
    }

    /**
     * The app worksheet list reads company view data as well as APK data, in that argument order.
     */
    @Provides
    @PerActivity
    IAppWorksheetListPresenter providerAppWorksheetListPresenter(APKViewData apkViewData, CompanyViewData companyViewData) {
        return new AppWorksheetListPresenter<>(apkViewData, companyViewData);
    }

    /**
     * IHrPresenter is the type injected into HRFragment's mPresenter; the presenter is given both
     * APK and company view data.
     */
    @Provides
    @PerActivity
    IHrPresenter providerHrPresenter(APKViewData apkViewData, CompanyViewData companyViewData) {
        return new HrPresenter<>(apkViewData, companyViewData);
    }

    /**
     * The role-manager application presenter is built from APK view data alone.
     */
    @Provides
    @PerActivity
    IAppApplyRoleManagerPresenter providerIAppApplyRoleManagerPresenter(APKViewData apkViewData) {
        return new AppApplyRoleManagerPresenter<>(apkViewData);
    }

    /**
     * The more-settings presenter for the bottom guide style likewise needs only APK view data.
     */
    @Provides
    @PerActivity
    IAppBottomGuideStyleMoreSettingPresenter providerIAppBottomGuideStyleMoreSettingPresenter(APKViewData apkViewData) {
        return new AppBottomGuideStyleMoreSettingPresenter<>(apkViewData);
    }

    /**
     * App detail takes company data as its second constructor argument, after the APK data.
     */
    @Provides
    @PerActivity
    IAppDetailPresenter providerIAppDetailPresenter(APKViewData apkViewData, CompanyViewData companyViewData) {
        return new AppDetailPresenter<>(apkViewData, companyViewData);
    }

    @Provides
    @PerActivity
    IAppGuidePresenter providerIAppGuidePresenter(APKViewData apkViewData, CompanyViewData companyViewData) {
        return new AppWorksheetListPresenter<>(apkViewData, companyViewData);
    }

    /**
     * The app library list presenter receives the APK data first, then the company data.
     */
    @Provides
    @PerActivity
    IAppLibraryListPresenter providerIAppLibraryListPresenter(APKViewData apkViewData, CompanyViewData companyViewData) {
        return new AppLibraryListPresenter<>(apkViewData, companyViewData);
    }

    /**
     * Hide-setting for role members depends only on APK view data.
     */
    @Provides
    @PerActivity
    IAppRoleMemberHideSettingPresenter providerIAppRoleMemberHideSettingPresenter(APKViewData apkViewData) {
        return new AppRoleMemberHideSettingPresenter<>(apkViewData);
    }

    /**
     * The role member list needs company data too, alongside the APK data.
     */
    @Provides
    @PerActivity
    IAppRoleMembersListPresenter providerIAppRoleMembersListPresenter(APKViewData apkViewData, CompanyViewData companyViewData) {
        return new AppRoleMembersListPresenter<>(apkViewData, companyViewData);
    }

    /**
     * The roles presenter is built from APK view data alone.
     */
    @Provides
    @PerActivity
    IAppRolesPresenter providerIAppRolesPresenter(APKViewData apkViewData) {
        return new AppRolesPresenter<>(apkViewData);
    }

    /**
     * Sorting worksheet sections uses only APK view data.
     */
    @Provides
    @PerActivity
    IAppWorkSheetSectionSortPresenter providerIAppWorkSheetSectionSortPresenter(APKViewData apkViewData) {
        return new AppWorkSheetSectionSortPresenter<>(apkViewData);
    }

    /**
     * The custom guide config presenter is constructed with APK view data only.
     */
    @Provides
    @PerActivity
    ICustomAppGuideConfigPresenter providerICustomAppGuideConfigPresenter(APKViewData apkViewData) {
        return new CustomAppGuideConfigPresenter<>(apkViewData);
    }

    /**
     * The only binding that takes DispatchViewData, passed after the APK data.
     */
    @Provides
    @PerActivity
    IEditAppDescriptionPresenter providerIEditAppDescriptionPresenter(APKViewData apkViewData, DispatchViewData dispatchViewData) {
        return new EditAppDescriptionPresenter<>(apkViewData, dispatchViewData);
    }

    /**
     * The edit-detail presenter needs APK view data only.
     */
    @Provides
    @PerActivity
    IEditAppDetailPresenter providerIEditAppDetailPresenter(APKViewData apkViewData) {
        return new EditAppDetailPresenter<>(apkViewData);
    }

    /**
     * The home category list interface lives in the home view package but is bound here, built
     * from APK view data.
     */
    @Provides
    @PerActivity
    IHomeAppCategoryListPresenter providerIHomeAppCategoryListPresenter(APKViewData apkViewData) {
        return new HomeAppCategoryListPresenter<>(apkViewData);
    }
}
