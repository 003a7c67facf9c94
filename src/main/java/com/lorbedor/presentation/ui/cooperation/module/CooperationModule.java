/*
 * Binds each cooperation presenter interface to its implementation, built from the view data
 * objects the component supplies. All four providers are scoped per activity, which matches
 * CooperationComponent's scope. One component instance therefore hands out a single presenter of
 * each kind to every place it injects.
 */
package com.lorbedor.presentation.ui.cooperation.module;

import com.lorbedor.data.scope.PerActivity;
import com.lorbedor.domain.viewdata.apk.APKViewData;
import com.lorbedor.domain.viewdata.app.ApplicationViewData;
import com.lorbedor.domain.viewdata.company.CompanyViewData;
import com.lorbedor.domain.viewdata.knowledge.KnowledgeViewData;
import com.lorbedor.domain.viewdata.login.CurUserViewData;
import com.lorbedor.domain.viewdata.post.PostViewData;
import com.lorbedor.domain.viewdata.schedule.ScheduleListViewData;
import com.lorbedor.domain.viewdata.schedule.ScheduleViewData;
import com.lorbedor.domain.viewdata.task.TaskViewData;
import com.lorbedor.presentation.ui.cooperation.presenter.IExtendAppsPresenter;
import com.lorbedor.presentation.ui.cooperation.presenter.INewCooperationPresenter;
import com.lorbedor.presentation.ui.cooperation.presenter.INewCooperationV5Presenter;
import com.lorbedor.presentation.ui.cooperation.presenter.ISetScheduleCategoryPresenter;
import com.lorbedor.presentation.ui.cooperation.presenter.impl.ExtendAppsPresenter;
import com.lorbedor.presentation.ui.cooperation.presenter.impl.NewCooperationPresenter;
import com.lorbedor.presentation.ui.cooperation.presenter.impl.NewCooperationV5Presenter;
import com.lorbedor.presentation.ui.cooperation.presenter.impl.SetScheduleCategoryPresenter;

import dagger.Module;
import dagger.Provides;

/**
 * Dagger module of the cooperation screens.
 */
@Module
public class CooperationModule {

    /**
     * The current user's view data is part of the binding but the presenter reads the user through
     * its base class, so only the application and APK view data are passed on.
     */
    @PerActivity
    @Provides
    INewCooperationPresenter provideNewCooperationPresenter(ApplicationViewData applicationViewData,
                                                            CurUserViewData curUserViewData,
                                                            APKViewData apkViewData) {
        // The unused curUserViewData parameter still makes Dagger resolve a CurUserViewData
        // binding, so the graph fails to build without one even though the value is never passed
        // on.
        return new NewCooperationPresenter<>(applicationViewData, apkViewData);
    }

    @PerActivity
    @Provides
    IExtendAppsPresenter provideExtendAppsPresenter(ApplicationViewData applicationViewData) {
        // Built from the application view data alone.
        return new ExtendAppsPresenter<>(applicationViewData);
    }

    @PerActivity
    @Provides
    INewCooperationV5Presenter provideNewCooperationV5Presenter(ScheduleListViewData scheduleViewData,
                                                                TaskViewData taskViewData,
                                                                PostViewData postViewData,
                                                                KnowledgeViewData knowledgeViewData,
                                                                CompanyViewData companyViewData) {
        // Receives ScheduleListViewData under the parameter name scheduleViewData. The arguments
        // go to the constructor in the order schedule, task, post, knowledge, company.
        return new NewCooperationV5Presenter<>(scheduleViewData, taskViewData, postViewData, knowledgeViewData, companyViewData);
    }

    @PerActivity
    @Provides
    ISetScheduleCategoryPresenter provideSetScheduleCategoryPresenter(ScheduleViewData scheduleViewData) {
        // Unlike the V5 presenter, this one is built from ScheduleViewData rather than
        // ScheduleListViewData.
        return new SetScheduleCategoryPresenter<>(scheduleViewData);
    }
}
