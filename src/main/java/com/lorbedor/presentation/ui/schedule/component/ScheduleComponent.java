/*
 * Dagger builds this component from ScheduleModule and ViewDataModule plus the provision methods
 * ApplicationComponent exposes, and each of its fifteen inject methods fills the injected members
 * of one calendar screen. Bindings marked PerActivity are kept once per component instance, so
 * screens injected through the same instance share them. A screen must be passed with its own
 * declared type, because Dagger injects only the members of the parameter type and its supertypes.
 */
package com.lorbedor.presentation.ui.schedule.component;

import com.lorbedor.data.scope.PerActivity;
import com.lorbedor.domain.common.di.module.ViewDataModule;
import com.lorbedor.presentation.common.di.componet.ApplicationComponent;
import com.lorbedor.presentation.ui.schedule.ScheduleActivity;
import com.lorbedor.presentation.ui.schedule.ScheduleCalendarFragment;
import com.lorbedor.presentation.ui.schedule.ScheduleCategoryEditActivity;
import com.lorbedor.presentation.ui.schedule.ScheduleCategorySelectActivity;
import com.lorbedor.presentation.ui.schedule.ScheduleCommentFilesFragment;
import com.lorbedor.presentation.ui.schedule.ScheduleCommentsFragment;
import com.lorbedor.presentation.ui.schedule.ScheduleCreateOrEditActivity;
import com.lorbedor.presentation.ui.schedule.ScheduleDateListFragment;
import com.lorbedor.presentation.ui.schedule.ScheduleDateSelectListFragment;
import com.lorbedor.presentation.ui.schedule.ScheduleDetailActivity;
import com.lorbedor.presentation.ui.schedule.ScheduleListFragment;
import com.lorbedor.presentation.ui.schedule.ScheduleMemberFragment;
import com.lorbedor.presentation.ui.schedule.ScheduleSelectActivity;
import com.lorbedor.presentation.ui.schedule.ScheduleUnconfirmedFragment;
import com.lorbedor.presentation.ui.schedule.SearchScheduleDataListFragment;
import com.lorbedor.presentation.ui.schedule.module.ScheduleModule;

import dagger.Component;

/**
 * Injects the presenters of the calendar screens.
 */
@PerActivity
@Component(dependencies = ApplicationComponent.class, modules = {ScheduleModule.class, ViewDataModule.class})
public interface ScheduleComponent {
    void inject(ScheduleActivity scheduleActivity);

    void inject(ScheduleListFragment scheduleListFragment);

    void inject(ScheduleCategorySelectActivity categorySelectActivity);

    void inject(ScheduleCategoryEditActivity categoryEditActivity);

    void inject(ScheduleDetailActivity scheduleDetailActivity);

    void inject(ScheduleCreateOrEditActivity scheduleCreateOrEditActivity);

    void inject(ScheduleMemberFragment scheduleMemberFragment);

    void inject(ScheduleUnconfirmedFragment scheduleUnconfirmedFragment);

    void inject(ScheduleCalendarFragment scheduleCalendarFragment);

    void inject(ScheduleDateListFragment scheduleDateListFragment);

    // The parameter type is ScheduleDateSelectListFragment, so a subclass passed here gets only
    // that class's members injected.
    void inject(ScheduleDateSelectListFragment fragment);

    void inject(ScheduleSelectActivity scheduleSelectActivity);

    void inject(ScheduleCommentsFragment scheduleCommentsFragment);

    void inject(ScheduleCommentFilesFragment scheduleCommentFilesFragment);

    // For this fragment the injection runs SearchScheduleDataListFragment_MembersInjector:
    // BaseFragmentV2 members first, then mPresenter from the IScheduleSearchPresenter binding,
    // which these modules or ApplicationComponent must supply.
    void inject(SearchScheduleDataListFragment fragment);
}
