/*
 * Supplies an INewCooperationV5Presenter by fetching schedule list, task, post, knowledge and
 * company view data from five providers and passing them to
 * CooperationModule.provideNewCooperationV5Presenter. The providers are queried on every get call,
 * with no caching in this class, so any sharing of view data comes from how the providers
 * themselves are bound. A null presenter from the module is turned into a NullPointerException
 * rather than returned.
 */
package com.lorbedor.presentation.ui.cooperation.module;

import com.lorbedor.domain.viewdata.company.CompanyViewData;
import com.lorbedor.domain.viewdata.knowledge.KnowledgeViewData;
import com.lorbedor.domain.viewdata.post.PostViewData;
import com.lorbedor.domain.viewdata.schedule.ScheduleListViewData;
import com.lorbedor.domain.viewdata.task.TaskViewData;
import com.lorbedor.presentation.ui.cooperation.presenter.INewCooperationV5Presenter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CooperationModule_ProvideNewCooperationV5PresenterFactory implements Factory<INewCooperationV5Presenter> {
    private final CooperationModule module;
    /**
     * The schedule dependency here is ScheduleListViewData, not the ScheduleViewData used by the
     * schedule-category factory.
     */
    private final Provider<ScheduleListViewData> scheduleViewDataProvider;
    private final Provider<TaskViewData> taskViewDataProvider;
    private final Provider<PostViewData> postViewDataProvider;
    private final Provider<KnowledgeViewData> knowledgeViewDataProvider;
    private final Provider<CompanyViewData> companyViewDataProvider;
    public CooperationModule_ProvideNewCooperationV5PresenterFactory(CooperationModule module,
                                                                     Provider<ScheduleListViewData> scheduleViewDataProvider, Provider<TaskViewData> taskViewDataProvider,
                                                                     Provider<PostViewData> postViewDataProvider, Provider<KnowledgeViewData> knowledgeViewDataProvider,
                                                                     Provider<CompanyViewData> companyViewDataProvider) {
        // Each assert runs only when assertions are enabled; without them a null provider is
        // stored and fails at the first get.
        assert module != null;
        this.module = module;
        assert scheduleViewDataProvider != null;
        this.scheduleViewDataProvider = scheduleViewDataProvider;
        assert taskViewDataProvider != null;
        this.taskViewDataProvider = taskViewDataProvider;
        assert postViewDataProvider != null;
        this.postViewDataProvider = postViewDataProvider;
        assert knowledgeViewDataProvider != null;
        this.knowledgeViewDataProvider = knowledgeViewDataProvider;
        assert companyViewDataProvider != null;
        this.companyViewDataProvider = companyViewDataProvider;
    }
    @Override
    public INewCooperationV5Presenter get() {
        // Arguments go to the module in the order schedule, task, post, knowledge, company, and
        // each provider's get runs here once per presenter request.
        INewCooperationV5Presenter provided = module.provideNewCooperationV5Presenter(scheduleViewDataProvider.get(), taskViewDataProvider.get(), postViewDataProvider.get(), knowledgeViewDataProvider.get(), companyViewDataProvider.get());
        if (provided == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
        return provided;
    }

    /**
     * Static helper that returns a new factory instance on each call rather than reusing one.
     */
    public static Factory<INewCooperationV5Presenter> create(CooperationModule module,
                                                             Provider<ScheduleListViewData> scheduleViewDataProvider, Provider<TaskViewData> taskViewDataProvider,
                                                             Provider<PostViewData> postViewDataProvider, Provider<KnowledgeViewData> knowledgeViewDataProvider,
                                                             Provider<CompanyViewData> companyViewDataProvider) {
        return new CooperationModule_ProvideNewCooperationV5PresenterFactory(module, scheduleViewDataProvider, taskViewDataProvider, postViewDataProvider, knowledgeViewDataProvider, companyViewDataProvider);
    }
}
