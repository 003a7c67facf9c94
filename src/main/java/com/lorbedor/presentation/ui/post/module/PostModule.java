/*
 * Tells Dagger how to build each presenter interface of the post screens. Every @Provides method
 * constructs one concrete presenter from the view-data objects it needs, and the component
 * supplies those objects. All nine bindings are @PerActivity, so within one PostComponent each
 * presenter is built on first request and reused afterwards. The module holds no state, so one
 * instance can serve all of its factories.
 */
package com.lorbedor.presentation.ui.post.module;

import com.lorbedor.data.scope.PerActivity;
import com.lorbedor.domain.viewdata.company.CompanyViewData;
import com.lorbedor.domain.viewdata.contact.ContactViewData;
import com.lorbedor.domain.viewdata.discussion.DiscussionViewData;
import com.lorbedor.domain.viewdata.knowledge.KnowledgeViewData;
import com.lorbedor.domain.viewdata.post.PostViewData;
import com.lorbedor.domain.viewdata.schedule.ScheduleViewData;
import com.lorbedor.domain.viewdata.task.TaskViewData;
import com.lorbedor.domain.viewdata.worksheet.WorksheetViewData;
import com.lorbedor.presentation.ui.post.ipresenter.IAllPostPresenter;
import com.lorbedor.presentation.ui.post.ipresenter.IPostDetailPresenter;
import com.lorbedor.presentation.ui.post.ipresenter.IPostFilterPresenter;
import com.lorbedor.presentation.ui.post.ipresenter.IPostListPresenter;
import com.lorbedor.presentation.ui.post.ipresenter.ISelectAtMemberPresenter;
import com.lorbedor.presentation.ui.post.ipresenter.ISelectPostAddressPresenter;
import com.lorbedor.presentation.ui.post.ipresenter.ISelectPostRangePresenter;
import com.lorbedor.presentation.ui.post.ipresenter.ISelectPostTagPresenter;
import com.lorbedor.presentation.ui.post.ipresenter.ISendPostPresenter;
import com.lorbedor.presentation.ui.post.presenter.AllPostPresenter;
import com.lorbedor.presentation.ui.post.presenter.PostDetailPresenter;
import com.lorbedor.presentation.ui.post.presenter.PostFilterPresenter;
import com.lorbedor.presentation.ui.post.presenter.PostListPresenter;
import com.lorbedor.presentation.ui.post.presenter.SelectAtMemberPresenter;
import com.lorbedor.presentation.ui.post.presenter.SelectPostAddressPresenter;
import com.lorbedor.presentation.ui.post.presenter.SelectPostRangePresenter;
import com.lorbedor.presentation.ui.post.presenter.SelectPostTagPresenter;
import com.lorbedor.presentation.ui.post.presenter.SendPostPresenter;

import dagger.Module;
import dagger.Provides;

/**
 * Dagger module binding the presenters of the post screens, with one instance per activity scope.
 */
@Module
public class PostModule {

    /**
     * The filter presenter needs post data only, both for the selectable groups and projects and
     * for the date-range label.
     */
    @PerActivity
    @Provides
    IPostFilterPresenter providePostFilterPresenter(PostViewData postViewData) {
        return new PostFilterPresenter(postViewData);
    }

    /**
     * Six view-data objects are all resolved before the send presenter is built. If any one is
     * absent from the graph, Dagger fails at compile time, not at run time.
     */
    @PerActivity
    @Provides
    ISendPostPresenter provideSendPostPresenter(PostViewData postViewData, TaskViewData taskViewData, WorksheetViewData worksheetViewData, DiscussionViewData discussionViewData, KnowledgeViewData knowledgeViewData, CompanyViewData companyViewData) {
        return new SendPostPresenter(postViewData, taskViewData, worksheetViewData, discussionViewData, knowledgeViewData, companyViewData);
    }

    /**
     * The range picker reads its groups and projects from post data alone.
     */
    @PerActivity
    @Provides
    ISelectPostRangePresenter provideSelectPostRangePresenter(PostViewData postViewData) {
        return new SelectPostRangePresenter(postViewData);
    }

    /**
     * Tag lookup, with or without a keyword, goes through post data only.
     */
    @PerActivity
    @Provides
    ISelectPostTagPresenter provideSelectPostTagPresenter(PostViewData postViewData) {
        return new SelectPostTagPresenter(postViewData);
    }

    /**
     * The detail presenter also receives contact data, which the list presenter does not get.
     */
    @PerActivity
    @Provides
    IPostDetailPresenter providePostDetailPresenter(PostViewData postViewData, ContactViewData contactViewData) {
        return new PostDetailPresenter(postViewData, contactViewData);
    }

    /**
     * One presenter serves every list kind in IPostListPresenter (all, tag, group, user,
     * replied-by-me), all backed by post data.
     */
    @PerActivity
    @Provides
    IPostListPresenter providePostListPresenter(PostViewData postViewData) {
        return new PostListPresenter(postViewData);
    }

    /**
     * The all-posts presenter depends on company data only, not on post data.
     */
    @PerActivity
    @Provides
    IAllPostPresenter provideAllPostPresenter(CompanyViewData companyViewData) {
        return new AllPostPresenter(companyViewData);
    }

    /**
     * This presenter takes no constructor arguments, so its factory needs only the module.
     */
    @PerActivity
    @Provides
    ISelectPostAddressPresenter provideSelectPostAddressPresenter() {
        return new SelectPostAddressPresenter();
    }

    /**
     * The three view-data objects match the three source types that getMembers distinguishes:
     * task, schedule and worksheet.
     */
    @PerActivity
    @Provides
    ISelectAtMemberPresenter provideSelectAtMemberPresenter(TaskViewData taskViewData, ScheduleViewData scheduleViewData, WorksheetViewData worksheetViewData) {
        return new SelectAtMemberPresenter(taskViewData, scheduleViewData, worksheetViewData);
    }
}
