/*
 * Supplies Dagger with one presenter for each calendar screen interface, so screens depend only on
 * the interfaces and never on the concrete classes. Every provider is scoped @PerActivity, so a
 * component of that scope builds each presenter once and hands the same instance to every
 * injection point within it. The view-data objects the constructors need are not built here:
 * Dagger resolves them from other bindings of the same graph, and the build fails if one of them
 * has no binding. Dagger matches each provider by its return type, not by its method name, and two
 * providers for one interface would be a duplicate binding error.
 */
package com.lorbedor.presentation.ui.schedule.module;

import com.lorbedor.data.scope.PerActivity;
import com.lorbedor.domain.viewdata.company.CompanyViewData;
import com.lorbedor.domain.viewdata.discussion.DiscussionViewData;
import com.lorbedor.domain.viewdata.schedule.ScheduleListViewData;
import com.lorbedor.domain.viewdata.schedule.ScheduleViewData;
import com.lorbedor.presentation.ui.schedule.presenter.ISchedlueCommentFilePresenter;
import com.lorbedor.presentation.ui.schedule.presenter.IScheduleCalendarPresenter;
import com.lorbedor.presentation.ui.schedule.presenter.IScheduleCategoryEditPresenter;
import com.lorbedor.presentation.ui.schedule.presenter.IScheduleCategorySelectPresenter;
import com.lorbedor.presentation.ui.schedule.presenter.IScheduleCommentsPresenter;
import com.lorbedor.presentation.ui.schedule.presenter.IScheduleCreateOrEditPresenter;
import com.lorbedor.presentation.ui.schedule.presenter.IScheduleDateListPresenter;
import com.lorbedor.presentation.ui.schedule.presenter.IScheduleDetailPresenter;
import com.lorbedor.presentation.ui.schedule.presenter.IScheduleListPresenter;
import com.lorbedor.presentation.ui.schedule.presenter.IScheduleMemberPresenter;
import com.lorbedor.presentation.ui.schedule.presenter.ISchedulePagePresenter;
import com.lorbedor.presentation.ui.schedule.presenter.IScheduleSearchPresenter;
import com.lorbedor.presentation.ui.schedule.presenter.IScheduleUnconfirmedPresenter;
import com.lorbedor.presentation.ui.schedule.presenter.impl.ScheduleCalendarPresenter;
import com.lorbedor.presentation.ui.schedule.presenter.impl.ScheduleCategoryEditPresenter;
import com.lorbedor.presentation.ui.schedule.presenter.impl.ScheduleCategorySelectPresenter;
import com.lorbedor.presentation.ui.schedule.presenter.impl.ScheduleCommentFilePresenter;
import com.lorbedor.presentation.ui.schedule.presenter.impl.ScheduleCommentsPresenter;
import com.lorbedor.presentation.ui.schedule.presenter.impl.ScheduleCreateOrEditPresenter;
import com.lorbedor.presentation.ui.schedule.presenter.impl.ScheduleDateListPresenter;
import com.lorbedor.presentation.ui.schedule.presenter.impl.ScheduleDetailPresenter;
import com.lorbedor.presentation.ui.schedule.presenter.impl.ScheduleListPresenter;
import com.lorbedor.presentation.ui.schedule.presenter.impl.ScheduleMemberPresenter;
import com.lorbedor.presentation.ui.schedule.presenter.impl.SchedulePagePresenter;
import com.lorbedor.presentation.ui.schedule.presenter.impl.ScheduleSearchPresenter;
import com.lorbedor.presentation.ui.schedule.presenter.impl.ScheduleUnconfirmedPresenter;

import dagger.Module;
import dagger.Provides;

/**
 * Dagger module that binds each calendar screen presenter interface to its concrete class.
 */
@Module
public class ScheduleModule {
    /**
     * Dagger fills the parameters by type, so their order here only has to match the constructor
     * call below, not any order in the graph.
     */
    @Provides
    @PerActivity
    ISchedulePagePresenter provideSchedulePagePresenter(CompanyViewData companyViewData, ScheduleViewData scheduleViewData) {
        return new SchedulePagePresenter(companyViewData, scheduleViewData);
    }

    /**
     * Several presenters take only ScheduleViewData; whether they receive the same
     * ScheduleViewData object depends on how that type itself is scoped, not on this module.
     */
    @Provides
    @PerActivity
    IScheduleListPresenter provideScheduleListPresenter(ScheduleViewData scheduleViewData) {
        return new ScheduleListPresenter(scheduleViewData);
    }

    @Provides
    @PerActivity
    IScheduleCategorySelectPresenter provideScheduleCategorySelectPresenter(ScheduleViewData scheduleViewData) {
        return new ScheduleCategorySelectPresenter(scheduleViewData);
    }

    @Provides
    @PerActivity
    IScheduleCategoryEditPresenter provideScheduleCategoryEditPresenter(ScheduleViewData scheduleViewData) {
        return new ScheduleCategoryEditPresenter(scheduleViewData);
    }

    @Provides
    @PerActivity
    IScheduleDetailPresenter provideScheduleDetailPresenter(ScheduleViewData scheduleViewData, CompanyViewData companyViewData) {
        return new ScheduleDetailPresenter(scheduleViewData, companyViewData);
    }

    /**
     * Because of the activity scope, every injection of this interface within one activity
     * component gets the same create-or-edit presenter, and with it the same state.
     */
    @Provides
    @PerActivity
    IScheduleCreateOrEditPresenter provideScheduleCreateOrEditPresenter(ScheduleViewData scheduleViewData, CompanyViewData companyViewData) {
        return new ScheduleCreateOrEditPresenter(scheduleViewData, companyViewData);
    }

    @Provides
    @PerActivity
    IScheduleMemberPresenter provideScheduleMemberPresenter(ScheduleViewData scheduleViewData) {
        return new ScheduleMemberPresenter(scheduleViewData);
    }

    @Provides
    @PerActivity
    IScheduleUnconfirmedPresenter provideScheduleUnconfirmedPresenter(ScheduleViewData scheduleViewData) {
        return new ScheduleUnconfirmedPresenter(scheduleViewData);
    }

    /**
     * The calendar presenter is built from ScheduleListViewData alone, while the date list and
     * search presenters below take both the list and the schedule view data.
     */
    @Provides
    @PerActivity
    IScheduleCalendarPresenter provideScheduleCalendarPresenter(ScheduleListViewData scheduleListViewData) {
        return new ScheduleCalendarPresenter(scheduleListViewData);
    }

    @Provides
    @PerActivity
    IScheduleDateListPresenter provideScheduleDateListPresenter(ScheduleListViewData scheduleListViewData, ScheduleViewData scheduleViewData) {
        return new ScheduleDateListPresenter(scheduleListViewData, scheduleViewData);
    }

    /**
     * The diamond lets the compiler infer the generic presenter class's type arguments from the
     * constructor call; the comment file and search providers below rely on the same inference.
     */
    @Provides
    @PerActivity
    IScheduleCommentsPresenter provideScheduleCommentsPresenter(ScheduleViewData scheduleViewData, DiscussionViewData discussionViewData) {
        return new ScheduleCommentsPresenter<>(scheduleViewData, discussionViewData);
    }

    @Provides
    @PerActivity
    ISchedlueCommentFilePresenter provideSchedlueCommentFilePresenter(ScheduleViewData scheduleViewData, DiscussionViewData discussionViewData) {
        return new ScheduleCommentFilePresenter<>(scheduleViewData, discussionViewData);
    }

    /**
     * Dagger ignores this method's name, so it binds IScheduleSearchPresenter like the other
     * providers even though its name differs from their provide pattern.
     */
    @Provides
    @PerActivity
    IScheduleSearchPresenter providerScheduleSeachPresenter(ScheduleListViewData scheduleListViewData, ScheduleViewData scheduleViewData) {
        return new ScheduleSearchPresenter<>(scheduleListViewData, scheduleViewData);
    }
}
