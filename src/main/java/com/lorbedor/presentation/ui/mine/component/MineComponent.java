/*
 * Declares one inject method for each screen of the mine package, eighteen in all, each taking an
 * activity or fragment whose @Inject fields are filled in turn. Objects that MineModule and
 * ViewDataModule need but do not create come from the ApplicationComponent dependency. Because the
 * component is @PerActivity, every scoped presenter lives as long as the component instance that
 * made it.
 */
package com.lorbedor.presentation.ui.mine.component;

import com.lorbedor.data.scope.PerActivity;
import com.lorbedor.domain.common.di.module.ViewDataModule;
import com.lorbedor.presentation.common.di.componet.ApplicationComponent;
import com.lorbedor.presentation.ui.mine.BindEmailFragment;
import com.lorbedor.presentation.ui.mine.CompanyCheckPendingListActivity;
import com.lorbedor.presentation.ui.mine.CompanyInvitationActivity;
import com.lorbedor.presentation.ui.mine.CompanyNetworkActivity;
import com.lorbedor.presentation.ui.mine.CreateCompanyActivity;
import com.lorbedor.presentation.ui.mine.CreateCompanySuccessActivity;
import com.lorbedor.presentation.ui.mine.EditCompanyCardActivity;
import com.lorbedor.presentation.ui.mine.JoinCompanyActivity;
import com.lorbedor.presentation.ui.mine.NewPasswordFragment;
import com.lorbedor.presentation.ui.mine.OwnPushTestActivity;
import com.lorbedor.presentation.ui.mine.PasswordVerifyFragment;
import com.lorbedor.presentation.ui.mine.PersonalProfileActivity;
import com.lorbedor.presentation.ui.mine.PrivacySettingActivity;
import com.lorbedor.presentation.ui.mine.PushSettingsActivity;
import com.lorbedor.presentation.ui.mine.SecuritySettingActivity;
import com.lorbedor.presentation.ui.mine.SelectDepartmentActivity;
import com.lorbedor.presentation.ui.mine.SelectJobsActivity;
import com.lorbedor.presentation.ui.mine.SystemSettingActivity;
import com.lorbedor.presentation.ui.mine.module.MineModule;

import dagger.Component;

/**
 * Per-activity component for the "mine" screens: profile, settings, account security and the
 * company screens. Shared objects come from ApplicationComponent.
 */
@PerActivity
@Component(dependencies = ApplicationComponent.class, modules = {MineModule.class, ViewDataModule.class})
public interface MineComponent {
    // PersonalProfileActivity builds a new component in initInjector and calls this, so its
    // presenter is tied to that one activity.
    void inject(PersonalProfileActivity activity);

    void inject(SystemSettingActivity activity);

    void inject(SecuritySettingActivity activity);

    // Fragments are injected the same way; a fragment shares scoped objects with another screen
    // only when both go through the same component instance.
    void inject(PasswordVerifyFragment fragment);

    void inject(NewPasswordFragment fragment);

    void inject(BindEmailFragment fragment);

    void inject(CompanyNetworkActivity activity);

    void inject(JoinCompanyActivity activity);

    void inject(EditCompanyCardActivity activity);

    void inject(CompanyInvitationActivity activity);

    void inject(CreateCompanyActivity activity);

    void inject(CreateCompanySuccessActivity activity);

    void inject(PrivacySettingActivity activity);

    void inject(CompanyCheckPendingListActivity activity);

    void inject(SelectDepartmentActivity activity);

    // The matching injector first fills the BaseLoadMoreActivity fields and only then the
    // presenter.
    void inject(SelectJobsActivity activity);

    void inject(PushSettingsActivity activity);

    void inject(OwnPushTestActivity activity);
}
