/*
 * Declares a Dagger component that builds objects from APKModule and ViewDataModule and takes
 * further dependencies from ApplicationComponent. Each inject method fills the injectable members
 * of one activity or fragment, so a screen can be injected here only if it is listed. A caller
 * builds the component with an ApplicationComponent instance before calling inject. Objects bound
 * with the @PerActivity scope are shared among all targets injected through that one component
 * instance.
 */
package com.lorbedor.presentation.ui.apk.component;

import com.lorbedor.data.scope.PerActivity;
import com.lorbedor.domain.common.di.module.ViewDataModule;
import com.lorbedor.presentation.common.di.componet.ApplicationComponent;
import com.lorbedor.presentation.ui.apk.AppEntityFilesListActivity;
import com.lorbedor.presentation.ui.apk.AppEntityProjectListActivity;
import com.lorbedor.presentation.ui.apk.AppEntityWorkSheetListActivity;
import com.lorbedor.presentation.ui.apk.SelectAddApkFolderTemplatesActivity;
import com.lorbedor.presentation.ui.apk.fragment.HRFragment;
import com.lorbedor.presentation.ui.apk.module.APKModule;
import com.lorbedor.presentation.ui.app.ApkLibraryDetailActivity;
import com.lorbedor.presentation.ui.app.AppApplyRoleManagerActivity;
import com.lorbedor.presentation.ui.app.AppDetailActivity;
import com.lorbedor.presentation.ui.app.AppLibraryListActivity;
import com.lorbedor.presentation.ui.app.AppRoleMemberHideSettingActivity;
import com.lorbedor.presentation.ui.app.AppRoleMembersListActivity;
import com.lorbedor.presentation.ui.app.AppRolesActivity;
import com.lorbedor.presentation.ui.app.AppWorkSheetSectionSortActivity;
import com.lorbedor.presentation.ui.app.CustomAppGuideConfigActivity;
import com.lorbedor.presentation.ui.app.EditAppDescriptionActivity;
import com.lorbedor.presentation.ui.app.EditAppDetailActivity;
import com.lorbedor.presentation.ui.app.fragment.AppBottomGuideStyleFragment;
import com.lorbedor.presentation.ui.app.fragment.AppBottomGuideStyleMoreSettingFragment;
import com.lorbedor.presentation.ui.app.fragment.AppWorkSheetListFragment;
import com.lorbedor.presentation.ui.home.fragment.HomeAppCategoryListFragment;

import dagger.Component;

/**
 * The scope ties scoped bindings to a single component instance, so building a new component for
 * each activity gives each activity its own copies.
 */
@PerActivity
@Component(modules = {APKModule.class, ViewDataModule.class}, dependencies = ApplicationComponent.class)
public interface APKComponent {

    // Dagger injects members of the declared parameter type and its supertypes only, so a subclass
    // passed here gets none of its own @Inject fields.
    void inject(AppEntityFilesListActivity activity);

    void inject(AppEntityProjectListActivity activity);

    void inject(AppEntityWorkSheetListActivity activity);

    void inject(SelectAddApkFolderTemplatesActivity activity);

    void inject(HRFragment hrFragment);

    void inject(ApkLibraryDetailActivity activity);

    void inject(AppApplyRoleManagerActivity activity);

    void inject(AppDetailActivity activity);

    void inject(AppLibraryListActivity activity);

    void inject(AppRoleMemberHideSettingActivity activity);

    void inject(AppRoleMembersListActivity activity);

    void inject(AppRolesActivity activity);

    void inject(AppWorkSheetSectionSortActivity activity);

    void inject(CustomAppGuideConfigActivity activity);

    void inject(EditAppDescriptionActivity activity);

    void inject(EditAppDetailActivity activity);

    // Fragments are injected through the same component type as the activities above; they share
    // scoped objects only when the same component instance is used.
    void inject(AppBottomGuideStyleFragment fragment);

    void inject(AppBottomGuideStyleMoreSettingFragment fragment);

    void inject(AppWorkSheetListFragment fragment);

    // This fragment belongs to the home package yet is injected here, so all its dependencies must
    // come from these two modules or from ApplicationComponent.
    void inject(HomeAppCategoryListFragment fragment);
}
